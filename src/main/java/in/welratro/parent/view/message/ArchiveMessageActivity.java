/*
 * Shows the user's archived messages in a paged list and lets them act on rows by swiping.
 * onCreate wires the adapter, the swipe helper and a load-more scroll listener, then requests page
 * 1. getArchiveMessage observes each response: page 1 replaces the list and later pages append. On
 * failure it shows an error for page 1, or rolls the page number back through stopLoadMore.
 * collectionResponse holds the page number and total shared by the request builder, the load-more
 * check and the response handler. A left swipe marks a row read; a right swipe unarchives it with
 * an undo snackbar; onResume applies changes made on the details screen.
 */
package in.welratro.parent.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.snackbar.Snackbar;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.OnSwipeListener;
import in.welratro.parent.listener.RecyclerItemTouchHelperSwipe;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ArchiveMessageActivity extends BaseActivity implements OnSwipeListener {
    private static String TAG = ArchiveMessageActivity.class.getSimpleName();

    @BindView(R.id.archive_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_not_message)
    public LinearLayout layoutNotMessage;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the page number being requested and the last successful response's total, which
     * decides whether more pages exist.
     */
    public CollectionResponse<Message> collectionResponse;
    @BindView(R.id.overview_coordinator_layout)
    public CoordinatorLayout layoutCoordinate;

    /**
     * The adapter reads this same list, so every change here must be followed by a notify call.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    private MessageViewModel messageViewModel;
    private RecyclerItemTouchHelperSwipe helperSwipe;
    /**
     * The last unarchived message and its index, kept so undo can reinsert it where it was.
     */
    private Message deletedItem;
    private int deletedItemPosition;
    private Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        //SET View Model
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        // Paging starts at page 1 before any response arrives, so the first getRequest has a page
        // number.
        collectionResponse = new CollectionResponse<>();
        collectionResponse.setPageNo(1);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        //Swipe features enable
        helperSwipe = new RecyclerItemTouchHelperSwipe(this);
        helperSwipe.setArchiveMessageShow(true);
        new ItemTouchHelper(helperSwipe).attachToRecyclerView(recyclerView);

        loadMoreScroll = new RecyclerViewLoadMoreScroll(layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when rows are already shown and AppUtil.isScroll, given the
                // total found and the loaded count, allows it.
                if (mDataList.size() > 0 && AppUtil.isScroll(collectionResponse.getNumFound(), mDataList.size())) {
                    // The loading row and the next request are posted so the adapter changes after
                    // the current scroll callback rather than during it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addLoadingView();
                            // The page is bumped before the request so getRequest sends the new
                            // number; stopLoadMore undoes the bump if the request fails.
                            collectionResponse.setPageNo(collectionResponse.getPageNo() + 1);
                            getArchiveMessage();
                        }
                    });
                }
            }
        });

        recyclerView.addOnScrollListener(loadMoreScroll);
        //Show Progress bar
        showProgressBar();
        getArchiveMessage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getArchiveMessage() {
        RequestMessageCall requestMessageCall = getRequest();

        // Each call observes a fresh LiveData with this activity as owner, so the observer stays
        // attached until the activity is destroyed.
        messageViewModel.getArchiveMessageList(requestMessageCall).observe(this, new Observer<CollectionResponse<Message>>() {
            @Override
            public void onChanged(CollectionResponse<Message> statusResponse) {
                // Responses arriving while the activity is finishing are ignored.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (statusResponse.getBaseErrorResponse() == null) {
                        if (statusResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            // Later requests and the load-more check now use this response's page
                            // number and total.
                            collectionResponse = statusResponse;
                            final CollectionResponse<Message> page = statusResponse;
                            // The list changes and the refresh run together on the RecyclerView's
                            // queue; setLoaded runs after them so the scroll listener can request
                            // the next page again.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Page 1 replaces the list; later pages append, so two pages
                                    // of 15 give 30 rows.
                                    if (page.getPageNo() == 1) {
                                        mDataList.clear();
                                    }
                                    adapter.removeLoadingView();
                                    if (page.getData() != null) {
                                        mDataList.addAll(page.getData());
                                    }
                                    adapter.notifyDataSetChanged();
                                    loadMoreScroll.setLoaded();
                                    layoutNotMessage.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });
                        }else {
                            // collectionResponse was not replaced on this path, so its page number
                            // is the page just requested. Errors on later pages only remove the
                            // loading row so the page can be requested again.
                            if (collectionResponse.getPageNo() == 1) {
                                // On page 1 a Failed status is shown as an empty list with the
                                // empty-state view; any other status only warns.
                                if (statusResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                    mDataList.clear();
                                    adapter.notifyDataSetChanged();
                                    layoutNotMessage.setVisibility(View.VISIBLE);
                                } else {
                                    showToastWarning(getResources().getString(R.string.tryAgain));
                                }
                            } else {
                                stopLoadMore();
                            }
                        }
                    } else {
                        // First-page errors go to the base activity's handlers: thrown errors to
                        // onFailureHandle, HTTP failures to showError with their status.
                        if (collectionResponse.getPageNo() == 1) {
                            if (statusResponse.getBaseErrorResponse().getThrowable() != null) {
                                onFailureHandle(statusResponse.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(statusResponse.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            stopLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Undoes a failed load-more. It removes the loading row and steps the page back, for example
     * from 3 to 2, so the next scroll asks for page 3 again. It re-arms the scroll listener after
     * the refresh.
     */
    private void stopLoadMore() {
        adapter.removeLoadingView();
        collectionResponse.setPageNo(collectionResponse.getPageNo() - 1);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                loadMoreScroll.setLoaded();
            }
        });
    }

    /**
     * Requests 15 messages for the current page number.
     */
    private RequestMessageCall getRequest() {
        RequestMessageCall requestMessageCall = new RequestMessageCall();
        requestMessageCall.page_no = collectionResponse.getPageNo();
        requestMessageCall.page_size = 15;
        return requestMessageCall;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_message;
    }

    @Override
    public void onSwiped(int position, int direction) {
        // A swipe can report NO_POSITION for a row that is already gone.
        if (position != RecyclerView.NO_POSITION) {
            // Swipes on an empty list are ignored.
            if (mDataList != null && mDataList.size() > 0) {
                if (direction == ItemTouchHelper.START) { //left swipe
                    messageReadMark(position);
                } else if (direction == ItemTouchHelper.END) { //right swipe
                    AppConstants.IS_DASHBOARD_FRESH = true;
                    deleteItem(position);
                }
            }
        }
    }

    /**
     * Marks an unread message read locally and redraws its row. It then opens
     * MessageDisplayActivity with the message, document and receiver ids and a flag saying it was
     * opened from the archive.
     */
    public void openDetailsPage(Message item, int position) {
        try {
            MainApplication.getInstance().LogEvent("Message", "Click", "open message details page");
            if (item.getReadTime() == null) {
                //change read status
                item.setReadTime(new DateTime());
                adapter.notifyItemChanged(position);
            }

            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.ID, item.getMessageId());
            bundle.putString(AppConstants.DOC_ID, item.getId());
            bundle.putString(AppConstants.STUDENT_ID, item.getReceiverId());
            bundle.putBoolean(MessageDisplayActivity.IsArchiveMessageOpen, true);

            Intent intent = new Intent(getApplicationContext(), MessageDisplayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {
            android.util.Log.e("Error", "Exception");
        }
    }

    /**
     * Marks an unread message read both locally and on the server; an already-read message only
     * gets a warning. The row is redrawn either way, so the swiped row returns to its place.
     */
    private void messageReadMark(int position) {
        try {
            if (mDataList.get(position).getReadTime() == null) {
                AppConstants.IS_DASHBOARD_FRESH = true;
                mDataList.get(position).setReadTime((mDataList.get(position).getReadTime() == null ? new DateTime() : null));
                StaticAPI.readAndReadAllMessage(mDataList.get(position).getMessageId());
                showToastSuccess("Marked as Read");
            } else {
                showToastWarning("Message already Marked.");
            }
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            android.util.Log.d(TAG, "Exception");
        }
    }

    private void deleteItem(int position) {
        try {
            // Skips positions past the end, for example index 10 in a 10-row list.
            if ((mDataList.size() - 1) >= position) {
                MainApplication.getInstance().LogEvent("Archive MessageCreate", "Swipe", "MessageCreate swipe to unarchive");
                AppConstants.IS_MESSAGE_LIST_REFRESH = true;
                deletedItem = mDataList.get(position);
                deletedItemPosition = position;
                // The row is removed locally first, then the server call unarchives the message
                // with the archive flag false.
                mDataList.remove(position);
                adapter.notifyItemRemoved(position);
                StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, false);

                showUndoSnackBar();
            }
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.d(TAG, "Exception");
        }
    }

    /**
     * Builds the snackbar once and reshows it for later unarchives. Its UNDO action reads
     * deletedItem when pressed, so it restores the most recent unarchive. setDuration replaces the
     * LENGTH_LONG given to make, so it shows for the short duration.
     */
    private void showUndoSnackBar() {
        if (layoutCoordinate != null) {
            if (snackbar == null) {
                String msgInfo = "Unarchived successfully.";
                snackbar = Snackbar.make(layoutCoordinate, msgInfo, Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", view -> undoDelete());
                snackbar.setDuration(Snackbar.LENGTH_SHORT);
                snackbar.show();
            } else {
                snackbar.show();
            }
        }
    }

    /**
     * Re-archives the message on the server with the flag true and reinserts the row at its old
     * index.
     */
    private void undoDelete() {
        if (deletedItem != null && deletedItemPosition != -1) {
            StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, true);
            mDataList.add(deletedItemPosition, deletedItem);
            adapter.notifyItemInserted(deletedItemPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A message changed on another screen comes back through
        // AppConstants.MESSAGE_LOCAL_OBJECT; it is applied once and then cleared so later resumes
        // do not apply it again.
        if (AppConstants.MESSAGE_LOCAL_OBJECT != null) {
            refreshMessageObject(AppConstants.MESSAGE_LOCAL_OBJECT);
            AppConstants.MESSAGE_LOCAL_OBJECT = null;
        }
    }

    /**
     * Finds the row with the same id. If the message is no longer archived the row is removed;
     * otherwise it is replaced and redrawn. Messages not in the list are ignored.
     */
    private void refreshMessageObject(Message message) {
        if (message != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getId().equals(message.getId())) {
                    if (message.getArchivedDate() == null) {
                        mDataList.remove(i);
                        adapter.notifyItemRemoved(i);
                        return;
                    } else {
                        mDataList.set(i, message);
                    }
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
