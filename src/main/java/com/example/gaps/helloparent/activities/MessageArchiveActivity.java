/*
 * Lists the student's archived messages page by page and lets the user swipe one away to unarchive
 * it, with an undo action in a snackbar. onResume resets paging and reloads page 1. After that, a
 * scroll listener raises page and calls getMessageArchive as the user nears the end of the list.
 * The scroll listener and the request callback share page, currentPage, previousTotal and
 * netPreviousTotal. The callback commits a page on success and rolls these counters back when a
 * request fails, so the same page is asked for again on the next scroll.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.MessageArchiveAdapter;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.listener.OnSwipeListener;
import com.example.gaps.helloparent.listener.SwipeToArchiveCallback;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.SnackbarHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MessageArchiveActivity extends BaseActivity{

    @BindView(R.id.txt_no_message)
    TextView txtNoMessage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.archive_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    RelativeLayout layoutMain;

    private MessageArchiveAdapter adapter;
    private int deletedItemPosition;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Starts true, so scrolling waits until the first load has grown the list beyond
     * previousTotal.
     */
    private Boolean isLoading = true;
    private int page = 1;
    private int currentPage = 1;
    private int previousTotal = 0;
    private int netPreviousTotal = 0;
    /**
     * How many rows beyond the visible ones remain when the next page is requested.
     */
    private int visibleThreshold = 2;
    private LinearLayoutManager linearLayoutManager;
    private Message deletedItem;
    private Snackbar snackbar;
    private ArrayList<Message> mDataList = new ArrayList<>();
    private MessageService messageService = new MessageService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_archive);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Archive Message");
        initToolbar();
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MessageArchiveAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // A swipe passes the adapter position to deleteItem, which unarchives that message and
        // removes its row.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(new SwipeToArchiveCallback(this, new OnSwipeListener() {
            @Override
            public void onSwiped(int position) {
                deleteItem(position);
            }
        }));
        itemTouchhelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never starts a page load.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // A pending load counts as finished once the item count grows past
                    // previousTotal. The old total is kept in netPreviousTotal so a failed request
                    // can restore it.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            netPreviousTotal = previousTotal;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Requests the next page when the rows left after the visible ones fall within
                    // the threshold. For example, 20 total, 6 visible and a first visible position
                    // of 12 give 14 <= 14. isLoading is set just after, so further scrolls wait
                    // for the list to grow.
                    if (!isLoading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        page++;
                        getMessageArchive();
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen restarts at page 1, whose response replaces the list rather
        // than appending to it.
        page = 1;
        currentPage = 1;
        previousTotal = 0;
        netPreviousTotal = 0;
        getMessageArchive();
    }

    public void deleteItem(int position) {
        MainApplication.getInstance().trackEvent("Archive Message", "Swipe", "Message swipe to unarchive");
        // -1 is the no-position value, and the size check keeps an empty list from being indexed.
        // Only the most recently removed message and its index are kept, so undo restores just
        // that one.
        if (position != -1 && mDataList != null && mDataList.size() > 0) {
            deletedItem = mDataList.get(position);
            deletedItemPosition = position;
            AppUtil.toggleArchive(false, deletedItem.Id);
            mDataList.remove(position);
            adapter.notifyItemRemoved(position);
            showUndoSnackbar();
        }
    }

    private void showUndoSnackbar() {
        if (layoutMain != null) {
            // The snackbar is built once and reused. Its UNDO action reads deletedItem when
            // tapped, so it restores the most recent removal.
            if (snackbar == null) {
                snackbar = Snackbar.make(layoutMain, "Unarchived successfully.", Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", view -> undoDelete());
                SnackbarHelper.configSnackbar(this, snackbar);
                snackbar.show();
            } else {
                snackbar.show();
            }
        }
    }

    private void undoDelete() {
        if (deletedItem != null && deletedItemPosition != -1) {
            // Re-archive the message that was just unarchived
            AppUtil.toggleArchive(true, deletedItem.Id);
            // Puts the message back at the index it was removed from.
            mDataList.add(deletedItemPosition, deletedItem);
            adapter.notifyItemInserted(deletedItemPosition);
        }
    }

    private void getMessageArchive() {
        progressBar.setVisibility(View.VISIBLE);
        // Records which page this request is for. The page field may already be higher by the time
        // the response arrives.
        final int requestedPage = page;
        messageService.getMessageArchive(AppUtil.getStudentId(), page).enqueue(new retrofit2.Callback<CollectionResponse<Message>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {
                if (!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        CollectionResponse<Message> body = response.body();
                        if (body != null && body.Data != null) {
                            // Page 1 replaces the list. Later pages append their rows to it.
                            if (requestedPage == 1) {
                                mDataList.clear();
                                mDataList.addAll(body.Data);
                            } else {
                                mDataList.addAll(body.Data);
                            }
                            adapter.notifyDataSetChanged();
                            // Marks the page as loaded, using the current page field rather than
                            // requestedPage.
                            currentPage = page;
                            if (mDataList.size() > 0) {
                                txtNoMessage.setVisibility(View.GONE);
                            } else {
                                txtNoMessage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A missing body or Data marks the list empty only on the first page.
                            // On later pages the existing rows stay.
                            if (page == 1)
                                txtNoMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Rolls back so the same page is requested again. For example, with
                        // netPreviousTotal 10, previousTotal 20, currentPage 2 and page 3 failing,
                        // page becomes 2 and previousTotal becomes 10. The next scroll then sees
                        // 20 > 10, clears isLoading and asks for page 3 again. previousTotal is
                        // left alone while it is still 0.
                        page = currentPage;
                        if (previousTotal != 0) {
                            previousTotal = netPreviousTotal;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
                if (!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    // Same rollback as for a response that is not successful.
                    page = currentPage;
                    if (previousTotal != 0) {
                        previousTotal = netPreviousTotal;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen, and the item is still passed on to the base
        // handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
