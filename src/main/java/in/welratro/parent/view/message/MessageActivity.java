package in.welratro.parent.view.message;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.OnSwipeListener;
import in.welratro.parent.listener.RecyclerItemTouchHelperSwipe;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.listener.WrapLinearLayoutManager;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * Paged inbox list, 15 per request, filtered by search text, starred or unread. A swipe toward
 * START marks a message read and a swipe toward END archives it with undo.
 */
public class MessageActivity extends BaseNavigationActivity implements OnSwipeListener {

    private static String TAG = MessageActivity.class.getSimpleName();
    @BindView(R.id.layout_search)
    public View layoutSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.floatingActionButton)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.txt_menu_message)
    public TextView txtMessageMenu;
    @BindView(R.id.txt_icon_message)
    public TextView txtIconMessage;
    @BindView(R.id.layout_not_message)
    public LinearLayout layoutNotMessage;
    @BindView(R.id.txt_title_message)
    public TextView txtTitleMessage;
    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.layout_tooltip_archive)
    public RelativeLayout layoutTooltipArchive;
    public LinearLayoutManager layoutManager;
    public String searchText;
    public CollectionResponse<Message> collectionResponse;
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    private RecyclerItemTouchHelperSwipe helperSwipe;
    private MessageAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place and never reassigned. Each
     * change must be followed by an adapter notification.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();
    private MessageViewModel messageViewModel;
    private boolean isStar, isUnreadMessage;
    private SearchView finalSearchView;
    private Snackbar snackbar;                         // Used for undo purpose
    private Message deletedItem;                       // Used for undo purpose
    /**
     * This is the index the item had before removal, and undo reinserts it there. Only the latest
     * archived item is kept, so a second swipe overwrites the first.
     */
    private int deletedItemPosition;                      // Used for undo purpose

    @OnClick(R.id.menu_home)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.menu_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    @OnClick(R.id.menu_message)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.menu_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();
        txtMessageMenu.setSelected(true);
        txtIconMessage.setSelected(true);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        collectionResponse = new CollectionResponse<>();
        // Pages start at 1. Page 1 replaces the list and later pages are appended.
        collectionResponse.setPageNo(1);
        layoutManager = new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        helperSwipe = new RecyclerItemTouchHelperSwipe(this);
        new ItemTouchHelper(helperSwipe).attachToRecyclerView(recyclerView);
        loadMoreScroll = new RecyclerViewLoadMoreScroll(layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when some items are already shown and AppUtil.isScroll allows it
                // for numFound against the loaded count. An empty first page therefore never
                // triggers page 2.
                if (mDataList.size() > 0 && AppUtil.isScroll(collectionResponse.getNumFound(), mDataList.size())) {
                    // Posted so the adapter is not changed inside the scroll callback, which
                    // RecyclerView rejects.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addLoadingView();
                            // The page number is raised before getMessage because getRequest reads
                            // it from collectionResponse.
                            collectionResponse.setPageNo(collectionResponse.getPageNo() + 1);
                            getMessage();
                        }
                    });
                }
            }
        });
        recyclerView.addOnScrollListener(loadMoreScroll);
        layoutTooltipArchive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch-down on the tooltip dismisses it for good. Other touch actions are not
                // consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideTooltip();
                    return true;
                }
                return false;
            }
        });
        clickListener();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studentID = bundle.getString(AppConstants.STUDENT_ID);
            // A student id from the intent replaces the stored one only when it differs.
            if (studentID != null && !studentID.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentID);
            }
            NotificationGroup.removeAllMessageNotification();
        }
        Student student = AppUtil.getStudentById();
        // The compose button is hidden when no student is found or when the student or school is
        // deactivated.
        floatingActionButton.setVisibility(student == null || student.isSchoolDeactivated() || student.isDeactivated() ? View.GONE : View.VISIBLE);
        showProgressBar();
        refreshMessage();
    }

    private void clickListener() {
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTooltip();
                Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                startActivity(intent);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the filter panel drops search, star and unread filters before
                // reloading.
                searchText = null;
                isStar = false;
                isUnreadMessage = false;
                layoutSearchVisibility(false);
                refreshMessage();
            }
        });
    }

    private void hideTooltip() {
        layoutTooltipArchive.setVisibility(View.GONE);
        // This persisted flag stops showTooltip from ever showing it again.
        PreferenceService.getInstance().setBoolean("PFToolTipArchive", true);
    }

    private void showTooltip() {
        if (!PreferenceService.getInstance().getBoolean("PFToolTipArchive")) {
            layoutTooltipArchive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the filter panel, then collapses an open search, and only then leaves
        // the screen.
        if (layoutSearch.getVisibility() == View.VISIBLE) {
            isStar = false;
            isUnreadMessage = false;
            layoutSearchVisibility(false);
            refreshMessage();
        } else if (finalSearchView != null && !finalSearchView.isIconified()) {
            finalSearchView.setQuery("", false);
            finalSearchView.onActionViewCollapsed();
            finalSearchView.setIconified(true);
            MainApplication.getInstance().LogEvent("Search Message", "Click", "Open MessageCreate Search");
        } else {
            super.onBackPressed();
        }
    }

    private void layoutSearchVisibility(boolean isOpen) {
        // Search text is cleared both when opening and when closing, so a star or unread filter
        // never combines with a search.
        searchText = null;
        if (isOpen) {
            if (finalSearchView != null && !finalSearchView.isIconified()) {
                finalSearchView.setQuery("", false);
                finalSearchView.onActionViewCollapsed();
                finalSearchView.setIconified(true);
            }
        }
        // The drawer stays locked closed while the filter panel is open.
        drawerLayout.setDrawerLockMode(isOpen ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        layoutSearch.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (helperSwipe != null) {
            // Callers set isStar before calling this, so the swipe helper sees the current filter.
            helperSwipe.setStarMessageShow(isStar);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String studentID = bundle.getString(AppConstants.STUDENT_ID);
            if (studentID != null && !studentID.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentID);
            }
            NotificationGroup.removeAllMessageNotification();
            showProgressBar();
            refreshMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full reload takes precedence over syncing a single object. The object is nulled after
        // use so it is applied only once.
        if (AppConstants.IS_MESSAGE_LIST_REFRESH) {
            AppConstants.IS_MESSAGE_LIST_REFRESH = false;
            refreshMessage();
        } else if (AppConstants.MESSAGE_LOCAL_OBJECT != null) {
            refreshMessageObject(AppConstants.MESSAGE_LOCAL_OBJECT);
            AppConstants.MESSAGE_LOCAL_OBJECT = null;
        }
    }


    private void getMessage() {
        RequestMessageCall requestMessageCall = getRequest();

        messageViewModel.getInboxMessageList(requestMessageCall).observe(this, new Observer<CollectionResponse<Message>>() {
            @Override
            public void onChanged(CollectionResponse<Message> messageCollectionResponse) {
                // Results that arrive after the activity starts finishing are ignored.
                if (!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    hideProgressBar();
                    if (messageCollectionResponse.getBaseErrorResponse() == null) {
                        if (messageCollectionResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            // The server response replaces the local state, so the next page
                            // number and numFound come from it.
                            collectionResponse = messageCollectionResponse;
                            final CollectionResponse<Message> page = messageCollectionResponse;
                            // The list changes and their notify run together on the RecyclerView's
                            // queue.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (page.getPageNo() == 1) {
                                        mDataList.clear();
                                    }
                                    // The loading row is removed before new items are appended, keeping it
                                    // out of the data positions.
                                    adapter.removeLoadingView();
                                    if (page.getData() != null) {
                                        mDataList.addAll(page.getData());
                                    }
                                    adapter.notifyDataSetChanged();
                                    // setLoaded runs after the notify so the scroll listener can
                                    // request the next page again.
                                    loadMoreScroll.setLoaded();
                                    layoutNotMessage.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });

                        } else {

                            // Only page 1 changes the screen on a non-success status. "Failed"
                            // means an empty list, and any other status shows a retry warning.
                            // Failures on later pages leave the list as it is.
                            if (collectionResponse.getPageNo() == 1) {
                                if (messageCollectionResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                    mDataList.clear();
                                    adapter.notifyDataSetChanged();
                                    layoutNotMessage.setVisibility(View.VISIBLE);
                                } else {
                                    showToastWarning(getResources().getString(R.string.tryAgain));
                                }
                            } else {
                                resetLoadMore();
                            }

                        }
                    } else if (collectionResponse.getPageNo() == 1) {
                        if (messageCollectionResponse.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(messageCollectionResponse.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(messageCollectionResponse.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        resetLoadMore();
                    }

                }
            }
        });
    }

    private void resetLoadMore() {
        adapter.removeLoadingView();
        collectionResponse.setPageNo(collectionResponse.getPageNo() - 1);
        loadMoreScroll.setLoaded();
    }

    private void refreshMessage() {
        if (collectionResponse == null) {
            collectionResponse = new CollectionResponse<>();
        }
        // Every refresh restarts at page 1 with the current filters.
        collectionResponse.setPageNo(1);
        progressBar.setVisibility(View.VISIBLE);
        getMessage();
    }

    public void openDetailsPage(Message pojoMessage, int position) {
        try {
            MainApplication.getInstance().LogEvent("Message", "Click", "open message details page");
            // In the unread filter, an opened message no longer belongs to the list and is
            // removed. Otherwise it is only given a read time locally.
            if (isUnreadMessage) {
                mDataList.remove(position);
                adapter.notifyItemRemoved(position);
            } else if (pojoMessage.getReadTime() == null) {
                pojoMessage.setReadTime(new DateTime());
                adapter.notifyItemChanged(position);
            }
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.ID, pojoMessage.getMessageId());
            bundle.putString(AppConstants.DOC_ID, pojoMessage.getId());
            // The message's receiver id is passed on as the student id.
            bundle.putString(AppConstants.STUDENT_ID, pojoMessage.getReceiverId());
            Intent intent = new Intent(getApplicationContext(), MessageDisplayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("Error", "Exception");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        toolbar.inflateMenu(R.menu.menu_message_listing);
        menu.findItem(R.id.menu_star_filter).setIcon(isStar ? R.drawable.ic_star_border_white_24dp : R.drawable.ic_star_fill_white_24dp);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search view is taken from the menu once and reused on later menu creation.
        if (finalSearchView == null) {
            finalSearchView = (SearchView) menuItem.getActionView();
        }
        if (finalSearchView != null) {
            finalSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            AutoCompleteTextView searchTextView = (AutoCompleteTextView) finalSearchView.findViewById(R.id.search_src_text);
            try {
                Drawable mCursorDrawable = getResources().getDrawable(R.drawable.under_line_search);
                searchTextView.setBackground(mCursorDrawable);
                searchTextView.setMaxWidth(Integer.MAX_VALUE);
            } catch (Exception e) {
                Log.e("cursor", "Error");
            }
        }
        ImageView searchClose = (ImageView) finalSearchView.findViewById(R.id.search_close_btn);
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only text longer than two characters triggers a search; "ab" keeps the previous
                // search and "abc" searches. Shorter text never clears searchText.
                if (!newText.trim().isEmpty() && newText.length() > 2) {
                    searchText = newText;
                    refreshMessage();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.trim().isEmpty() && query.length() > 2) {
                    searchText = query;
                    refreshMessage();
                }
                finalSearchView.clearFocus();
                return true;
            }

        };

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button clears the search and reloads the unfiltered list.
                searchText = null;
                refreshMessage();
                finalSearchView.setQuery("", false);
                finalSearchView.onActionViewCollapsed();
                menuItem.collapseActionView();
                MainApplication.getInstance().LogEvent("Search Message", "Click", "Open Message Search");
            }
        });
        finalSearchView.setOnQueryTextListener(queryTextListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_star_filter:
                MainApplication.getInstance().LogEvent("Search Star Message", "Click", "Find star message");
                isStar = true;
                layoutSearchVisibility(true);
                txtTitleMessage.setText("Starred Messages");
                refreshMessage();
                break;
            case R.id.menu_unread:
                isUnreadMessage = true;
                layoutSearchVisibility(true);
                txtTitleMessage.setText("Unread Messages");
                refreshMessage();
                break;

            case R.id.menu_archive:
                Intent intent = new Intent(this, ArchiveMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.readAll:
                MainApplication.getInstance().LogEvent("Message", "Click", "read all message");
                readAllMessage();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private RequestMessageCall getRequest() {
        RequestMessageCall requestMessageCall = new RequestMessageCall();
        // is_search is true exactly when searchText is non-null. page_no follows
        // collectionResponse.
        requestMessageCall.is_search = searchText != null;
        requestMessageCall.searched_text = searchText;
        requestMessageCall.is_starred = isStar;
        requestMessageCall.is_unread_message = isUnreadMessage;
        requestMessageCall.page_no = collectionResponse.getPageNo();
        requestMessageCall.page_size = 15;
        return requestMessageCall;
    }


    @Override
    public void onSwiped(int position, int swipeDir) {
        // NO_POSITION is ignored, as is any swipe on an empty list.
        if (position != RecyclerView.NO_POSITION && mDataList != null && mDataList.size() > 0) {
            if (swipeDir == ItemTouchHelper.START) {
                messageReadMark(position);
            } else if (swipeDir == ItemTouchHelper.END) {
                AppConstants.IS_DASHBOARD_FRESH = true;
                deleteItem(position);
            }
        }
    }

    private void messageReadMark(int position) {
        try {
            // Only an unread message is updated and sent to the server. A read one just gets a
            // warning and is redrawn.
            if (mDataList.get(position).getReadTime() == null) {
                AppConstants.IS_DASHBOARD_FRESH = true;
                mDataList.get(position).setReadTime(mDataList.get(position).getReadTime() == null ? new DateTime() : null);
                StaticAPI.readAndReadAllMessage(mDataList.get(position).getMessageId());
                showToastSuccess("Marked as Read");
            } else {
                showToastWarning("Message already Marked.");
            }
            notifyItemChange(position);
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    private void deleteItem(final int position) {
        MainApplication.getInstance().LogEvent("Message", "Swipe", "Message swipe to unarchive");
        try {
            // Bounds check: with 5 items, positions 0 to 4 pass.
            if (mDataList.size() - 1 >= position) {
                deletedItem = mDataList.get(position);
                deletedItemPosition = position;
                mDataList.remove(position);
                notifyItemRemove(position);
                // The item is removed locally before the server call. Undo sends the same call
                // with false.
                StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, true);
                showUndoSnackBar();
            }
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "IndexOutOfBoundsException");
        }

    }

    private void showUndoSnackBar() {
        if (coordinatorLayout != null) {
            // The snackbar is built once and reused. Its action reads deletedItem when clicked, so
            // it always undoes the latest archive.
            if (snackbar == null) {
                // Snack bar will be display only one time
                snackbar = Snackbar.make(coordinatorLayout, "Archived successfully.", Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", view -> undoDelete());
                snackbar.setActionTextColor(Color.WHITE);
            }
            snackbar.show();
        }
    }

    private void undoDelete() {
        // Reinserts the item at its original index and notifies after a post, matching the removal
        // path.
        if (deletedItem != null && deletedItemPosition != -1) {
            StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, false);
            mDataList.add(deletedItemPosition, deletedItem);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemInserted(deletedItemPosition);
                }
            });
        }
    }

    private void readAllMessage() {
        RequestMessageCall requestMessageCall = new RequestMessageCall();
        requestMessageCall.is_read = true;
        showProgressBar();
        messageViewModel.readAndReadAllMessage(requestMessageCall).observe(this, new Observer<CommonResponse<ResponseBody>>() {
            @Override
            public void onChanged(CommonResponse<ResponseBody> commonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    // The list is reloaded after read-all whatever the response holds.
                    refreshMessage();
                }
            }
        });
    }

    // Sync message object into list
    private void refreshMessageObject(Message pojoMessage) {
        if (pojoMessage == null) return;
        for (int i = 0; i < mDataList.size(); i++) {
            // Messages are matched by getId, and only the first match is handled. An archived date
            // removes the row; otherwise the row is replaced.
            if (mDataList.get(i).getId().equals(pojoMessage.getId())) {
                if (pojoMessage.getArchivedDate() != null) {
                    mDataList.remove(i);
                    notifyItemRemove(i);
                } else {
                    mDataList.set(i, pojoMessage);
                    notifyItemChange(i);
                }
                break;
            }
        }
    }

    /**
     * The position is captured now and applied on the next frame, after the list change already
     * made.
     */
    private void notifyItemChange(int position) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }

    private void notifyItemRemove(int position) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRemoved(position);
            }
        });
    }
}
