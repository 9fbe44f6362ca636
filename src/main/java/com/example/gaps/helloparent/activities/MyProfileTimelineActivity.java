/*
 * Shows a user's timeline in two tabs, their own posts and the items they liked or commented on,
 * in one RecyclerView backed by a single displayed list. Each tab keeps its own paging state (the
 * last page reply, whose NextPage picks the next request), its own cache of every item fetched,
 * and its own in-flight flag. Scrolling near the end asks for the next page of the tab on screen.
 * Replies always extend their tab's cache but reach the displayed list only if that tab is still
 * shown. Switching tabs empties the displayed list and refills it from the cache or by a fetch,
 * and onResume re-fetches one item when a shared refresh flag is set.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.adapters.MyProfileTimelineAdapter;
import com.example.gaps.helloparent.services.TimeLineServices;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileTimelineActivity extends BaseActivity {
    @BindView(R.id.txt_my_post)
    TextView txtMyPost;
    @BindView(R.id.txt_like_comment)
    TextView txtLikeComment;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    LinearLayoutManager layoutManager;
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    private MyProfileTimelineAdapter adapter;
    TimeLineServices timeLineServices = new TimeLineServices();
    /**
     * This list is handed to the adapter in onCreate and is only cleared, appended to or set in
     * place, never reassigned, so the adapter picks up each change on notifyDataSetChanged.
     */
    List<TimeLineData> mDataList = new ArrayList<>();
    /**
     * Holds the last page reply for each tab; its NextPage is the page the next request asks for,
     * and a null NextPage stops further loads for that tab.
     */
    CollectionResponse<TimeLineData> collectionResponseMyPost;
    CollectionResponse<TimeLineData> collectionResponseLike;
    /**
     * Holds everything fetched per tab, in arrival order. These lists are never cleared, so a tab
     * switch can redraw without a network call.
     */
    List<TimeLineData> mDataListMyPost = new ArrayList<>();
    List<TimeLineData> mDataListLikeComment = new ArrayList<>();
    /**
     * Used only for the delayed tab redraws, so removing all its callbacks cancels just those
     * redraws.
     */
    Handler handler = new Handler();

    /**
     * True while the my-posts tab is on screen; every reply and redraw checks it before touching
     * the displayed list.
     */
    private boolean isMyPost = true;
    /**
     * Each flag is set just before its tab's page request is enqueued and cleared first thing in
     * that request's callbacks, so a tab switch never sends a second request for a page already on
     * its way.
     */
    private boolean isLoadingMyPost;
    private boolean isLoadingLike;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profile_timeline;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_timeline);
        initToolBar();
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("MyTimeline Likes/Comments");
        // Both tabs start at page 1, so the first request for each asks for the first page.
        collectionResponseMyPost = new CollectionResponse<>();
        collectionResponseMyPost.NextPage = 1;
        collectionResponseLike = new CollectionResponse<>();
        collectionResponseLike.NextPage = 1;

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyProfileTimelineAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        loadMoreScroll = new RecyclerViewLoadMoreScroll(layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the tab on screen loads more. A loading row is added before the request and
                // is removed by the reply or by onPageFailed; no request goes out once that tab's
                // NextPage is null.
                if (isMyPost) {
                    if (collectionResponseMyPost != null && collectionResponseMyPost.NextPage != null) {
                        adapter.addLoadingView();
                        getTimeLineProfilePaging();
                    }
                } else {
                    if (collectionResponseLike != null && collectionResponseLike.NextPage != null) {
                        adapter.addLoadingView();
                        getMyTimeLineProfileLikeCommentPaging();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(loadMoreScroll);

        // The spinner covers the first my-posts page, and that request's callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        getTimeLineProfilePaging();

        txtMyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMyPost) {
                    isMyPost = true;
                    txtLikeComment.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    txtLikeComment.setTextColor(getResources().getColor(R.color.green));
                    txtMyPost.setBackgroundResource(R.drawable.rounded_left_toggle);
                    txtMyPost.setTextColor(getResources().getColor(R.color.white));

                    clearData();
                    // This drops a redraw still pending from an earlier switch. For example,
                    // switching to likes at 0 ms and back at 100 ms cancels the likes redraw due
                    // at 400 ms, which would otherwise append the likes cache to the posts tab.
                    handler.removeCallbacksAndMessages(null);
                    progressBar.setVisibility(View.VISIBLE);

                    // A cached tab is redrawn from memory after 400 ms, with the spinner up
                    // meanwhile. An empty cache fetches the page in that tab's NextPage, unless
                    // that request is already in flight.
                    if (mDataListMyPost.size() > 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addDataStatic(mDataListMyPost);
                            }
                        }, 400);
                    } else if (!isLoadingMyPost) {
                        // If the request is already in flight, its reply fills the list itself
                        // because isMyPost is now true, and it also hides the spinner.
                        getTimeLineProfilePaging();
                    }
                }
            }
        });

        txtLikeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMyPost) {
                    isMyPost = false;
                    txtMyPost.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    txtMyPost.setTextColor(getResources().getColor(R.color.green));
                    txtLikeComment.setBackgroundResource(R.drawable.rounded_right_toggle);
                    txtLikeComment.setTextColor(getResources().getColor(R.color.white));

                    clearData();
                    handler.removeCallbacksAndMessages(null);
                    progressBar.setVisibility(View.VISIBLE);

                    // Mirrors the my-posts branch, using the likes tab's cache and in-flight flag.
                    if (mDataListLikeComment.size() > 0) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addDataStatic(mDataListLikeComment);
                            }
                        }, 400);

                    } else if (!isLoadingLike) {
                        getMyTimeLineProfileLikeCommentPaging();
                    }

                }
            }
        });
    }

    /**
     * The adapter is notified only when there was something to remove, so an already empty list
     * causes no redraw.
     */
    public void clearData() {
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a cached tab to the displayed list. Callers empty the list first; otherwise items
     * would show twice. The spinner is hidden even if nothing is added.
     */
    public void addDataStatic(List<TimeLineData> dataList) {
        if (dataList != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            mDataList.addAll(dataList);
            if (mDataList.size() > 0 && adapter != null) {
                adapter.notifyDataSetChanged();
                loadMoreScroll.setLoaded();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A RefreshPosition of -1 means there is no item to refresh. For example, with
        // RefreshPosition 2 the item at index 2 is re-fetched by its Id. The shared values are
        // reset only once a request is sent, so with an empty list they stay set and are checked
        // again on the next resume.
        if (AppConstants.TimeLineRefresh && AppConstants.RefreshPosition != -1) {
            if (mDataList != null && mDataList.size() > 0) {
                getTimeLineSingleData(isMyPost, mDataList.get(AppConstants.RefreshPosition).Id, AppConstants.RefreshPosition);
                AppConstants.TimeLineRefresh = false;
                AppConstants.TimeLineRefreshProfile = false;
                AppConstants.RefreshPosition = -1;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * myPostTab records which tab was shown when the request went out.
     */
    private void getTimeLineSingleData(final boolean myPostTab, String id, final int position) {
        Call<TimeLineData> call = timeLineServices.getComment(AppUtil.getUserId(), id);
        call.enqueue(new Callback<TimeLineData>() {
            @Override
            public void onResponse(Call<TimeLineData> call, Response<TimeLineData> response) {
                // A late reply does not touch the views of an activity that is closing.
                if (isFinishing()) return;
                // The reply is applied only if the same tab is still shown, because position
                // indexes the list that tab filled; after a switch, index 2 would point at an
                // unrelated item of the other tab.
                if (myPostTab == isMyPost) {
                    if (response.isSuccessful()) {
                        TimeLineData dataResponse = response.body();
                        // The index must still be in range and the item must be a Post or Poll;
                        // other types and any failure leave the list unchanged.
                        if (dataResponse != null && mDataList != null && mDataList.size() > 0 && position <= mDataList.size() - 1 &&
                                (dataResponse.TypeLabel.equalsIgnoreCase("Post") || dataResponse.TypeLabel.equalsIgnoreCase("Poll"))) {
                            // Only the displayed copy is replaced; the tab's cache keeps the item
                            // as first fetched.
                            mDataList.set(position, dataResponse);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TimeLineData> call, Throwable t) {

            }
        });
    }

    private void onPageFailed(boolean myPostTab) {
        // The loading row and the scroll listener belong to the tab on screen.
        if (myPostTab == isMyPost) {
            adapter.removeLoadingView();
            loadMoreScroll.setLoaded();
        }
    }

    private void getTimeLineProfilePaging() {
        // Asks for the page in the my-posts NextPage. The first call sends 1, and each later call
        // sends whatever NextPage the previous reply carried.
        Call<CollectionResponse<TimeLineData>> call = timeLineServices.getTimeLineProfilePaging(AppUtil.getUserId(),collectionResponseMyPost.NextPage);
        isLoadingMyPost = true;
        call.enqueue(new Callback<CollectionResponse<TimeLineData>>() {
            @Override
            public void onResponse(Call<CollectionResponse<TimeLineData>> call, Response<CollectionResponse<TimeLineData>> response) {
                // The flag is cleared before the finishing check so it cannot stay set after the
                // activity closes.
                isLoadingMyPost = false;
                if (isFinishing()) return;
                // The spinner is hidden on every outcome, whichever tab is shown.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    CollectionResponse<TimeLineData> data = response.body();
                    if (data != null) {
                        // The whole reply replaces this tab's paging state, so its NextPage drives
                        // the next scroll-triggered load.
                        collectionResponseMyPost = data;
                        adapter.removeLoadingView();
                        // The cache grows even while the other tab is shown, so switching back
                        // later shows this page without a new request.
                        mDataListMyPost.addAll(collectionResponseMyPost.Data);
                        if (isMyPost) {
                            // The append and notify are posted to the RecyclerView's queue, so
                            // they run after this callback returns.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDataList.addAll(collectionResponseMyPost.Data);
                                    adapter.notifyDataSetChanged();
                                    loadMoreScroll.setLoaded();
                                }
                            });
                        }
                    }
                } else {
                    // showError and onFailureHandle belong to the base activity; onPageFailed then
                    // removes the loading row only if my-posts is still shown.
                    showError(response);
                    onPageFailed(true);
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<TimeLineData>> call, Throwable t) {
                isLoadingMyPost = false;
                if (isFinishing()) return;
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                onPageFailed(true);
                onFailureHandle(t);
            }
        });
    }

    private void getMyTimeLineProfileLikeCommentPaging() {
        // Follows the same flow as the my-posts request, but with the likes tab's NextPage,
        // in-flight flag and cache, and its reply reaches the display only while isMyPost is
        // false.
        Call<CollectionResponse<TimeLineData>> call = timeLineServices.getMyTimeLineProfileLikeCommentPaging(AppUtil.getUserId(), collectionResponseLike.NextPage);
        isLoadingLike = true;
        call.enqueue(new Callback<CollectionResponse<TimeLineData>>() {
            @Override
            public void onResponse(Call<CollectionResponse<TimeLineData>> call, Response<CollectionResponse<TimeLineData>> response) {
                isLoadingLike = false;
                if (isFinishing()) return;
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    CollectionResponse<TimeLineData> data = response.body();
                    if (data != null) {
                        collectionResponseLike = data;
                        adapter.removeLoadingView();
                        mDataListLikeComment.addAll(collectionResponseLike.Data);
                        // This reply is shown only if the likes tab is still on screen; otherwise
                        // it waits in the cache for the next switch.
                        if (!isMyPost) {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDataList.addAll(collectionResponseLike.Data);
                                    adapter.notifyDataSetChanged();
                                    loadMoreScroll.setLoaded();
                                }
                            });
                        }
                    }
                } else {
                    showError(response);
                    onPageFailed(false);
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<TimeLineData>> call, Throwable t) {
                isLoadingLike = false;
                if (isFinishing()) return;
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                // Passing false means the loading row is removed only while the likes tab is
                // shown.
                onPageFailed(false);
                onFailureHandle(t);
            }
        });
    }

}
