/*
 * Shows the user's discussion items in one RecyclerView split across two tabs, their own posts and
 * items they liked or commented on, loaded page by page from DiscussionService. The adapter
 * renders mDataList; each tab keeps its own page cursor, a cache of every page it has loaded, and
 * an in-flight flag. Switching tabs empties mDataList, then refills it from the other tab's cache
 * after a short delay, or requests that tab's first page when its cache is empty and no request is
 * running. Each paging callback checks isMyPost so that a late response only reaches the screen
 * while its own tab is shown, and onResume can swap in a fresh copy of one item.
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

import com.example.gaps.helloparent.adapters.MyProfileDiscussionAdapter;
import com.example.gaps.welratro.services.DiscussionService;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileDiscussionActivity extends BaseActivity {
    DiscussionService discussionService = new DiscussionService();
    /**
     * The only list handed to the adapter; it holds what the visible tab shows and is emptied on
     * every tab switch.
     */
    ArrayList<DiscussionBean> mDataList = new ArrayList<>();
    /**
     * Per-tab caches that grow with each successful page and are never cleared, so switching back
     * replays them without a new request.
     */
    ArrayList<DiscussionBean> mDataListMyPost = new ArrayList<>();
    ArrayList<DiscussionBean> mDataListLikeComment = new ArrayList<>();
    /**
     * Last page response per tab; its NextPage is the page the next request asks for, and a null
     * NextPage stops further loading for that tab.
     */
    CollectionResponse<DiscussionBean> collectionResponseMyPost;
    CollectionResponse<DiscussionBean> collectionResponseLike;
    @BindView(R.id.txt_my_post)
    TextView txtMyPost;
    @BindView(R.id.txt_like_comment)
    TextView txtLikeComment;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    /**
     * Created with the activity on the main thread, so delayed tab replays run on the UI thread;
     * clearData cancels any still pending.
     */
    Handler handler = new Handler();
    private MyProfileDiscussionAdapter adapter;
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    /**
     * True while the my-posts tab is shown; callbacks compare against it to decide whether their
     * data may touch mDataList.
     */
    private boolean isMyPost = true;
    /**
     * True while a page request for that tab is running; tab switches check it so they don't start
     * a second request for the same page.
     */
    private boolean isLoadingMyPost;
    private boolean isLoadingLike;
    LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profile_discussion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_discussion);
        initToolBar();
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("MyTimeline Likes/Comments");
        // Both cursors start at page 1; without these objects the first getMyForumPaging call
        // would dereference null.
        collectionResponseMyPost=new CollectionResponse<>();
        collectionResponseMyPost.NextPage=1;
        collectionResponseLike=new CollectionResponse<>();
        collectionResponseLike.NextPage=1;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyProfileDiscussionAdapter(MyProfileDiscussionActivity.this, mDataList);
        recyclerView.setAdapter(adapter);
        loadMoreScroll = new RecyclerViewLoadMoreScroll(
                layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Loads the next page of the tab on screen. Example: after a my-posts response
                // carrying NextPage 3, reaching the end adds a loading row and requests page 3;
                // once a response has NextPage null, scrolling adds nothing.
                if(isMyPost){
                    if(collectionResponseMyPost!=null && collectionResponseMyPost.NextPage!=null){
                        adapter.addLoadingView();
                        getMyForumPaging();
                    }
                }
                else{
                    if(collectionResponseLike!=null&&collectionResponseLike.NextPage!=null){
                        adapter.addLoadingView();
                        getMyForumLikeCommentsPaging();
                    }
                }


            }
        });
        recyclerView.addOnScrollListener(loadMoreScroll);
        progressBar.setVisibility(View.VISIBLE);
        // Only my-posts is fetched at start; the likes/comments tab requests its first page on its
        // first selection.
        getMyForumPaging();

        txtMyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the tab that is already selected does nothing.
                if (!isMyPost) {
                    isMyPost = true;
                    txtLikeComment.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    txtLikeComment.setTextColor(getResources().getColor(R.color.green));
                    txtMyPost.setBackgroundResource(R.drawable.rounded_left_toggle);
                    txtMyPost.setTextColor(getResources().getColor(R.color.white));
                    clearData();
                    progressBar.setVisibility(View.VISIBLE);
                    // Example: with 20 cached posts the list is emptied, the spinner shows, and
                    // 400 ms later addDataStatic copies the 20 back. With no cache and a request
                    // still running, nothing starts here; that request's response fills the list
                    // because isMyPost is true again.
                    if(mDataListMyPost.size()>0){
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                addDataStatic(mDataListMyPost);
                            }
                        }, 400L);

                    }
                    else if (!isLoadingMyPost) {
                        getMyForumPaging();
                    }

                }
            }
        });

        txtLikeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyPost) {
                    isMyPost = false;
                    txtMyPost.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    txtMyPost.setTextColor(getResources().getColor(R.color.green));
                    txtLikeComment.setBackgroundResource(R.drawable.rounded_right_toggle);
                    txtLikeComment.setTextColor(getResources().getColor(R.color.white));
                    clearData();
                    progressBar.setVisibility(View.VISIBLE);
                    // Same steps as the my-posts branch, using the likes/comments cache, flag and
                    // request.
                    if(mDataListLikeComment.size()>0) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                addDataStatic(mDataListLikeComment);
                            }
                        }, 400L);
                    }
                    else if (!isLoadingLike) {
                        getMyForumLikeCommentsPaging();
                    }
                }
            }
        });
    }

    /**
     * Empties only the shown list; both tab caches keep their items.
     */
    public void clearData() {
        // A pending replay from the previously shown tab is dropped.
        handler.removeCallbacksAndMessages(null);
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a cached tab list to the shown list and hides the spinner; a null argument changes
     * nothing, and the scroll listener is reset only when the list ends up non-empty.
     */
    public void addDataStatic(ArrayList<DiscussionBean> mdata) {
        if (mdata != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            mDataList.addAll(mdata);
            if (mDataList.size() > 0 && adapter != null) {
                adapter.notifyDataSetChanged();
                loadMoreScroll.setLoaded();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored position indexes mDataList of the tab shown now. Both statics are reset only
        // after a request is sent, so with an empty list they stay set until a later resume.
        if (AppConstants.DISCUSSION_REFRESH && AppConstants.DISCUSSION_REFRESH_POSITION != -1) {
            if (mDataList != null && mDataList.size() > 0) {
                getForumById(isMyPost, mDataList.get(AppConstants.DISCUSSION_REFRESH_POSITION).Id, AppConstants.DISCUSSION_REFRESH_POSITION);
                AppConstants.DISCUSSION_REFRESH = false;
                AppConstants.DISCUSSION_REFRESH_POSITION = -1;

            }
        }
    }
    /**
     * Replaces one shown item with a fresh copy. myPostTab records the tab at request time, and
     * the result is dropped if the user switched tabs before it arrived.
     */
    public void getForumById(final boolean myPostTab, String id, final int position) {
        // Failures are ignored and the old item stays in place.
        discussionService.getForumById(id, null).enqueue(new Callback<DiscussionBean>() {
            @Override
            public void onResponse(Call<DiscussionBean> call, Response<DiscussionBean> response) {
                if (!isFinishing()) {
                    // The bounds check keeps a list that shrank since the request from being
                    // indexed out of range; a result for position 5 is dropped when the list holds
                    // 5 items.
                    if (response.isSuccessful() && myPostTab == isMyPost) {
                        DiscussionBean data = response.body();
                        if (data != null && mDataList != null && mDataList.size() > 0 && position <= mDataList.size()-1) {
                            mDataList.set(position, data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DiscussionBean> call, Throwable t) {
            }
        });
    }

    /**
     * Called after a failed or rejected page request for the given tab.
     */
    private void onPageFailed(boolean myPostTab) {
        // The loading row and the scroll listener belong to the tab on screen.
        if (myPostTab == isMyPost) {
            adapter.removeLoadingView();
            loadMoreScroll.setLoaded();
        }
    }

    //paging pagination
    private void getMyForumPaging(){
        // Cleared in both callbacks before the isFinishing check, so the flag is reset even while
        // the activity is closing.
        isLoadingMyPost = true;
        discussionService.getMyForumPaging(AppUtil.getUserId(),null,null,collectionResponseMyPost.NextPage).enqueue(new Callback<CollectionResponse<DiscussionBean>>() {
            @Override
            public void onResponse(Call<CollectionResponse<DiscussionBean>> call, Response<CollectionResponse<DiscussionBean>> response) {
                isLoadingMyPost = false;
                if (!isFinishing()) {
                    if(progressBar.getVisibility()==View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                    if (response.isSuccessful()) {
                        CollectionResponse<DiscussionBean> data = response.body();
                        if(data!=null){
                            // Storing the new response advances the cursor to the server's
                            // NextPage.
                            collectionResponseMyPost=data;
                            adapter.removeLoadingView();
                            // The page is cached even while the other tab is shown, so switching
                            // back displays it without refetching.
                            mDataListMyPost.addAll(collectionResponseMyPost.Data);
                            if(isMyPost){
                                // The append is queued on the RecyclerView's message queue and
                                // runs after this callback returns; the runnable reads
                                // collectionResponseMyPost when it runs.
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
                        // On an HTTP error the loading row is removed only if my-posts is still on
                        // screen.
                        onPageFailed(true);
                    }
                }
            }
            @Override
            public void onFailure(Call<CollectionResponse<DiscussionBean>> call, Throwable t) {
                isLoadingMyPost = false;
                if (!isFinishing()) {
                    if(progressBar.getVisibility()==View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                    onPageFailed(true);
                }

            }
        });
    }

    private void getMyForumLikeCommentsPaging(){
        isLoadingLike = true;
        // Same flow as getMyForumPaging with the likes/comments cursor, cache and flag; data
        // reaches the screen only while isMyPost is false.
        discussionService.getMyForumLikeCommentsPaging(AppUtil.getUserId(),null,null,collectionResponseLike.NextPage).enqueue(new Callback<CollectionResponse<DiscussionBean>>() {
            @Override
            public void onResponse(Call<CollectionResponse<DiscussionBean>> call, Response<CollectionResponse<DiscussionBean>> response) {
                isLoadingLike = false;
                if (!isFinishing()) {
                    if(progressBar.getVisibility()==View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                    if (response.isSuccessful()) {
                        CollectionResponse<DiscussionBean> data = response.body();

                        if(data!=null){
                            collectionResponseLike=data;
                            adapter.removeLoadingView();
                            mDataListLikeComment.addAll(collectionResponseLike.Data);

                            if(!isMyPost){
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
                        onPageFailed(false);
                    }
                }
            }
            @Override
            public void onFailure(Call<CollectionResponse<DiscussionBean>> call, Throwable t) {
                isLoadingLike = false;
                if (!isFinishing()) {
                    if(progressBar.getVisibility()==View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                    onPageFailed(false);
                }

            }
        });
    }

}
