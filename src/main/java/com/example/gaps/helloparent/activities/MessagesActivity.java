/*
 * Shows the selected student's inbox as a paged, swipe-to-archive list and routes notification
 * extras to the matching dialog. onResume resets the paging state and redraws the cached first
 * page, then getMessages fetches page 1 from MessageService. Further pages load from the scroll
 * listener, and search, the star filter and read-all restart at page 1 through the same method.
 * The fields page, currentPage, previousTotal, netPreviousTotal, isLoading and requestToken are
 * shared by the scroll listener and the network callbacks. They decide when the next page is
 * requested, which response may update the list, and how a failed page is rolled back so it can be
 * retried. onCreate and onNewIntent hand their extras to the same set of dialog methods.
 */
package com.example.gaps.helloparent.activities;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AddReviewAdapter;
import com.example.gaps.helloparent.adapters.MessagesAdapter;
import com.example.gaps.helloparent.adapters.OptionsAdapter;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.CacheData;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.Notifications;
import com.example.gaps.helloparent.domain.QuestionOption;
import com.example.gaps.helloparent.domain.Review;
import com.example.gaps.helloparent.domain.ReviewData;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.listener.OnSwipeListener;
import com.example.gaps.helloparent.listener.SwipeToArchiveCallback;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.Helper;
import com.example.gaps.helloparent.utility.SnackbarHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesActivity extends BaseNavigationActivity {

    @BindView(R.id.progressBarLoadingData)
    ProgressBar progressBarLoadingData;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottonMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottonMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottonMenu;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottonMenu;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;
    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_message_menu)
    TextView txtMessageMenu;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    @BindView(R.id.layout_tooltip_click)
    RelativeLayout layoutTooltipArchive;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    /**
     * Created once in onCreate over mDataList. Every later change goes through this instance's
     * notify calls.
     */
    public MessagesAdapter messagesAdapter;
    /**
     * Copied in resumeProcess from the stored student whose Id matches the current student id. It
     * decides whether the compose button opens ComposeMessageActivity or the not-allowed dialog.
     */
    private boolean IsSchoolDeactivated;
    /**
     * Sent with every getMessages call. The search listeners set it only for queries longer than
     * two characters, and only the close button clears it back to "".
     */
    public String searchText = "";
    /**
     * Starts true, so the first downward scroll only records previousTotal and does not request
     * page 2 at once. It is set true again after each page request and turns false once the
     * adapter holds more items than previousTotal.
     */
    private Boolean isLoading = true;
    /**
     * page is the page to request next, and currentPage is the last page that loaded with a body.
     * previousTotal is the item count the scroll listener saw when a load finished, and
     * netPreviousTotal holds the value before that. On failure page is set back to currentPage and
     * previousTotal to netPreviousTotal, so the same page is requested again.
     */
    private int page = 1, currentPage = 1, previousTotal = 0, netPreviousTotal = 0;
    /**
     * The next page is requested once the first visible item is within this many items of the last
     * unseen one.
     */
    private int visibleThreshold = 2;
    public LinearLayoutManager layoutManager;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Backing list for the adapter. It is only changed in place (clear, addAll, add, remove) and
     * never reassigned.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();
    /**
     * Either null (all messages) or "starred". It is sent with getMessages and readAllMessages and
     * picks the star icon in the menu.
     */
    private String messageType = null;
    private SearchView finalSearchView;
    private Snackbar snackbar;
    /**
     * Holds only the most recent swipe. A second swipe overwrites it, so UNDO restores only the
     * last archived message.
     */
    private Message deletedItem;
    private int deletedItemPosition;
    /**
     * Filled from the review notification payload. When it stays null, Submit just closes the
     * dialog.
     */
    ReviewData reviewData;
    /**
     * Collects the ratings through setRating. Name, UserId, Content and DeviceType are filled only
     * when Submit passes validation.
     */
    private Review _review = new Review();
    private MessageService _messageService = new MessageService();
    private UserService _userService = new UserService();
    /**
     * Replaced from the "CacheData" file on every resume. Its inboxMessages are rewritten whenever
     * page 1 loads.
     */
    private CacheData cacheData = new CacheData();
    /**
     * Set only on the notification-tap branch and then used by updateNotifications to find the
     * group entry to remove.
     */
    private int notificationId;
    /**
     * Incremented by each getMessages call. A callback whose captured token no longer matches is
     * ignored, so only the newest request can change the list or the paging counters.
     */
    private int requestToken = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Inbox Messages");
        drawerLayout = findViewById(R.id.drawerLayout);

        set();

        // Sends the user to login only when both the auth key and the student id are missing.
        if (AppUtil.getAuthKey() == null
                && AppUtil.getStudentId() == null) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i);
            finish();
        }

        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);

        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // Colours the bottom bar so that the message tab shows as selected and the home tab as not
        // selected.
        txtHomeMenu.setTextColor(this.getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(this.getResources().getColor(R.color.theme_text_primary));

        txtIconMessage.setTextColor(this.getResources().getColor(R.color.colorPrimary));
        txtMessageMenu.setTextColor(this.getResources().getColor(R.color.colorPrimary));

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        messagesAdapter = new MessagesAdapter(this, mDataList);
        recyclerView.setAdapter(messagesAdapter);

        // Swiping a row archives it through deleteItem, which receives the swiped adapter
        // position.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToArchiveCallback(this, new OnSwipeListener() {
            @Override
            public void onSwiped(int position) {
                deleteItem(position);
            }
        }));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The same extras handling appears in onNewIntent, so a change to the routing has to be
        // made in both places.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            String type = extras.getString("type");
            String data = extras.getString("data");
            String feature = extras.getString("feature");
            boolean refresh = extras.getBoolean("refresh");

            if (studentId != null) {
                // When the extras name a different student, that id is stored under PFStudentId
                // before any dialog or load runs.
                if (!studentId.equals(AppUtil.getStudentId()))
                    preferenceService.setString("PFStudentId", studentId);

                // A typed payload that is not a refresh opens a dialog. For example, type
                // "Question" maps to flag 2 and calls showDialogForQuestionNotification. Any other
                // type leaves flag at -1, so no dialog is shown.
                if (type != null && data != null && !refresh) {
                    // notification
                    int flag = -1;
                    switch (type) {
                        case "Alert":
                            flag = 0;
                            break;
                        case "Response":
                            flag = 1;
                            break;
                        case "Question":
                            flag = 2;
                            break;
                        case "ReviewRequest":
                            flag = 3;
                            break;
                    }
                    switch (flag) {
                        case 0:
                            showDialogForAlertNotification(data);
                            break;
                        case 1:
                            showDialogForResponseNotification(data);
                            break;
                        case 2:
                            showDialogForQuestionNotification(data);
                            break;
                        case 3:
                            showDialogForReviewNotification(extras);
                            break;
                    }
                } else if (feature != null && feature.equals("createmessage")) {
                    startCreateMessageTutorial();
                } else {
                    // on Tap
                    notificationId = AppUtil.createNotificationId(studentId, "Message");
                    // A plain tap clears this student's grouped "Message" notification from the
                    // tray and from the saved map.
                    updateNotifications();
                }
            }
        }

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any tap on the compose button also hides the archive tooltip for good.
                hideTooltip();

                if (!IsSchoolDeactivated) {
                    Intent i = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                    startActivity(i);
                } else {
                    AppUtil.showDialogNotRight(MessagesActivity.this, null);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a page load. Scrolling up never
                // requests more.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (isLoading) {
                        // The count has grown, so the earlier request has landed. The old total is
                        // kept in netPreviousTotal so a later failure can roll back to it.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            netPreviousTotal = previousTotal;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 20 items, 8 visible, first visible 10 gives 20 - 8 = 12 <= 10 + 2 =
                    // 12, so page 2 is requested. isLoading is then set so further scrolls wait
                    // until the count grows past 20.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        page += 1;
                        getMessages();
                        isLoading = true;
                    }
                }
            }
        });

        // A touch on the tooltip overlay hides it and consumes ACTION_DOWN. Other actions pass
        // through.
        layoutTooltipArchive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideTooltip();
                    return true;
                }
                return false;
            }
        });

        bottomMenuClick();
    }

    /**
     * Archives at once through AppUtil.toggleArchive, removes the row locally, and offers UNDO. A
     * position of -1 or an empty list does nothing.
     */
    public void deleteItem(int position) {
        MainApplication.getInstance().trackEvent("Archive Message", "Swipe", "Message swipe to archive");

        if (position != -1) {
            if (mDataList != null && mDataList.size() > 0) {
                deletedItem = mDataList.get(position);
                deletedItemPosition = position;
                AppUtil.toggleArchive(true, deletedItem.Id);
                mDataList.remove(position);
                messagesAdapter.notifyItemRemoved(position);

                showUndoSnackbar();
            }
        }
    }

    /**
     * The snackbar is built once and reused. Its UNDO action reads deletedItem and
     * deletedItemPosition when pressed, so a reused snackbar undoes whichever message was swiped
     * last.
     */
    private void showUndoSnackbar() {
        if (layoutMain != null) {
            if (snackbar == null) {
                snackbar = Snackbar.make(layoutMain, "Archived successfully.", Snackbar.LENGTH_LONG);
                snackbar.setAction("UNDO", view -> undoDelete());
                SnackbarHelper.configSnackbar(this, snackbar);
                snackbar.show();
            } else {
                snackbar.show();
            }
        }
    }

    /**
     * Reverses the archive toggle and puts the message back at its old index, provided an item and
     * position were recorded.
     */
    private void undoDelete() {
        if (deletedItem != null) {
            if (deletedItemPosition != -1) {
                AppUtil.toggleArchive(false, deletedItem.Id);
                mDataList.add(deletedItemPosition, deletedItem);
                messagesAdapter.notifyItemInserted(deletedItemPosition);
            }
        }
    }

    /**
     * Shown only until PFToolTipArchive is true. hideTooltip sets that flag, so once dismissed the
     * tooltip never returns.
     */
    private void showTooltip() {
        if (!preferenceService.getBoolean("PFToolTipArchive"))
            layoutTooltipArchive.setVisibility(View.VISIBLE);
    }

    private void hideTooltip() {
        layoutTooltipArchive.setVisibility(View.GONE);
        preferenceService.setBoolean("PFToolTipArchive", true);
    }

    /**
     * Wires each bottom tab to AppUtil.bottomMenuClick with its key. Every tab except home also
     * hides the archive tooltip.
     */
    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(MessagesActivity.this, "home");
            }
        });

        messageBottonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTooltip();

                AppUtil.bottomMenuClick(MessagesActivity.this, "message_school_event");
            }
        });

        discussionBottonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTooltip();

                // Entering discussions with a non-zero unread count clears the count and saves a
                // forum filter sorted by "Newest". A new ForumFilter is created when none is
                // stored.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);

                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null)
                        forumFilter = new ForumFilter();

                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(MessagesActivity.this, "discussions");
            }
        });

        timelineBottonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTooltip();

                // Opening the timeline clears its unread counter before navigating.
                if (preferenceService.getInt("PFTimlineNoti") != 0)
                    preferenceService.setInt("PFTimlineNoti", 0);

                AppUtil.bottomMenuClick(MessagesActivity.this, "timeline");
            }
        });

        blogBottonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTooltip();
                AppUtil.bottomMenuClick(MessagesActivity.this, "blog");
            }
        });
    }

    /**
     * Runs when an already running instance receives a new intent. The routing matches onCreate.
     * getBoolean falls back to false, so a missing "refresh" counts as not a refresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            String type = extras.getString("type");
            String data = extras.getString("data");
            String feature = extras.getString("feature");
            Boolean refresh = extras.getBoolean("refresh");

            if (studentId != null) {
                if (!studentId.equals(AppUtil.getStudentId()))
                    preferenceService.setString("PFStudentId", studentId);

                if (type != null && data != null && !refresh) {
                    // notification
                    int flag = -1;
                    switch (type) {
                        case "Alert":
                            flag = 0;
                            break;
                        case "Response":
                            flag = 1;
                            break;
                        case "Question":
                            flag = 2;
                            break;
                        case "ReviewRequest":
                            flag = 3;
                            break;
                    }
                    switch (flag) {
                        case 0:
                            showDialogForAlertNotification(data);
                            break;
                        case 1:
                            showDialogForResponseNotification(data);
                            break;
                        case 2:
                            showDialogForQuestionNotification(data);
                            break;
                        case 3:
                            showDialogForReviewNotification(extras);
                            break;
                    }
                } else if (feature != null && feature.equals("createmessage")) {
                    startCreateMessageTutorial();
                } else {
                    // notification Tap
                    notificationId = AppUtil.createNotificationId(studentId, "Message");
                    updateNotifications();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the screen rebuilds the list, so the list is not restored from saved
        // state.
        resumeProcess();
    }

    /**
     * Sets compose permission and button visibility from the current student, resets the paging
     * and star filter, and shows the cached inbox at once. It then refreshes the badges and starts
     * a fresh page-1 request.
     */
    private void resumeProcess() {
        User user = AppUtil.getUser();
        if (user != null && user.Students != null && user.Students.size() != 0) {
            for (Student student : user.Students) {
                if (student.Id.equals(AppUtil.getStudentId())) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    // The compose button is shown only when neither the student nor their class
                    // has a DeactivateDate, and IsOfActiveSession and CanParentReply are both
                    // non-null and true. A null Boolean hides it.
                    if (student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession && student.CanParentReply != null && student.CanParentReply)
                        floatingActionButton.show();
                    else
                        floatingActionButton.hide();

                    break;
                }
            }
        }

        // Same reset as callSearching, but messageType is also cleared, so the star filter is
        // dropped on resume while searchText is kept.
        page = 1;
        currentPage = 1;
        previousTotal = 0;
        netPreviousTotal = 0;
        messageType = null;

        try {
            // Draws the cached first page before the network reply arrives. An unreadable cache is
            // only logged, and the list keeps its current contents.
            cacheData = BaseEntity.fromJson(Helper.read(getBaseContext(), "CacheData"), CacheData.class);
            if (cacheData != null) {
                mDataList.clear();
                mDataList.addAll(cacheData.inboxMessages);

                bindMessages();
            }
        } catch (IOException e) {
            Log.e("Error", "IOException");
        }

        progressBarLoadingData.setVisibility(View.VISIBLE);

        // Each badge is shown with its stored count only when that count is above zero.
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }
        if (preferenceService.getInt("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }
        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }

        // Redraws the menu so the star icon matches the messageType that was just reset.
        invalidateOptionsMenu();

        getMessages();
    }

    /**
     * Runs a blocking showcase over the compose button. The button itself is unclickable until the
     * showcase's own button is pressed.
     */
    public void startCreateMessageTutorial() {
        floatingActionButton.setClickable(false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        float dpi = getResources().getDisplayMetrics().density;
        // The showcase button's margin is 12dp converted to pixels, for example 36px at density
        // 3.0.
        int margin = Float.valueOf(12 * dpi).intValue();
        params.setMargins(margin, margin, margin, margin);

        ViewTarget target = new ViewTarget(R.id.fab, this);
        final ShowcaseView showcaseView = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(target)
                .setContentTitle("Create Message")
                .setContentText("Tap on the button to start creating message.")
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();

        showcaseView.setButtonPosition(params);
        showcaseView.show();
        // Closing the showcase re-enables the compose button and opens ComposeMessageActivity with
        // isMessageTutorial set to true.
        showcaseView.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                i.putExtra("isMessageTutorial", true);
                showcaseView.hide();
                floatingActionButton.setClickable(true);
                startActivity(i);
            }
        });
    }

    /**
     * Removes the entry for notificationId from the stored group notifications and cancels the
     * matching system notification. It saves the map only when an entry was removed, and returns
     * early when nothing is stored under PFGroupNotifications.
     */
    public void updateNotifications() {
        // update group notifications
        if (preferenceService.getString("PFGroupNotifications") == null)
            return;

        Notifications groupNotifications = AppUtil.getGroupNotifications();
        if (groupNotifications != null) {
            if (groupNotifications.notificationHashMap.get(notificationId) != null) {
                MainApplication.cancelNotification(MainApplication.getAppContext(), notificationId);
                groupNotifications.notificationHashMap.remove(notificationId);

                AppUtil.saveGroupNotifications(groupNotifications);
            }
        }
    }

    /**
     * Shows the payload's "message" text with an OK button. If the JSON cannot be parsed, the
     * dialog still appears with an empty message.
     */
    public void showDialogForAlertNotification(String data) {
        String message = "";
        try {
            JSONObject jsonObj = new JSONObject(data);
            message = jsonObj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.txt_alert)).setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MainApplication.getInstance().trackEvent("Engagement", "Alert", AppUtil.getStudentId());
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reads message, responseText, responseTitle and objectId in that order. A missing key stops
     * parsing, so every field after it stays "".
     */
    public void showDialogForResponseNotification(String data) {
        String engagementId = "";
        String message = "";
        String responseTitle = "";
        String addText = "";

        try {
            JSONObject jsonObj = new JSONObject(data);
            message = jsonObj.getString("message");
            addText = jsonObj.getString("responseText");
            responseTitle = jsonObj.getString("responseTitle");
            engagementId = jsonObj.getString("objectId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The effectively final copies are needed because the anonymous listener can only capture
        // effectively final locals.
        String finalEngagementId = engagementId;
        String finalAddText = addText;
        String finalResponseTitle = responseTitle;
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.txt_alert)).setMessage(message)
                .setPositiveButton(getResources().getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setEngagementMessageSent(finalEngagementId);
                        MainApplication.getInstance().trackEvent("Engagement", "Response", AppUtil.getStudentId());

                        Intent i = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                        i.putExtra("responseText", finalAddText);
                        i.putExtra("responseTitle", finalResponseTitle);
                        startActivity(i);
                    }
                }).setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Fire-and-forget call: success and failure are both ignored, and nothing waits for the
     * result.
     */
    public void setEngagementMessageSent(String engagementId) {
        _userService.setEngagementMessageSent(engagementId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // do nothing
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // do nothing
            }
        });
    }

    /**
     * Lists the payload's options in a two-column grid inside the dialog. The dialog adds no
     * buttons of its own.
     */
    public void showDialogForQuestionNotification(String data) {
        String message = "";
        ArrayList<QuestionOption> options = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(data);
            message = jsonObj.getString("message");
            // The value is discarded, but getString throws when "questionId" is missing, which
            // skips the option parsing.
            jsonObj.getString("questionId");
            JSONArray jsonArray = jsonObj.getJSONArray("options");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                QuestionOption questionOption = BaseEntity.fromJson(object.toString(), QuestionOption.class);
                options.add(questionOption);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_question_notification, null);
        alert.setTitle(this.getResources().getString(R.string.txt_alert)).setView(alertLayout).setMessage(message);

        RecyclerView buttonsRecycler = alertLayout.findViewById(R.id.buttonsRecycler);
        buttonsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        buttonsRecycler.setAdapter(new OptionsAdapter(options));

        AlertDialog diag = alert.create();
        diag.show();
    }

    /**
     * Builds a non-cancelable review form from the payload. The form has rating rows per criterion
     * and a free-text review that is posted with _userService.addReview.
     */
    public void showDialogForReviewNotification(Bundle extras) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_review_request, null);

        TextView title = alertLayout.findViewById(R.id.title);
        TextView txtMessage = alertLayout.findViewById(R.id.text_message);
        RecyclerView ratings = alertLayout.findViewById(R.id.ratings);
        EditText review = alertLayout.findViewById(R.id.review);

        MainApplication.getInstance().setFontRegular(title);
        MainApplication.getInstance().setFontRegular(txtMessage);
        MainApplication.getInstance().setFontRegular(review);

        String data = extras.getString("data");
        if (data != null) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                reviewData = new ReviewData();
                // Keys are looked up without regard to case through AppUtil.getIgnoreCase.
                // ratingKeys arrives as JSON text and is turned into a List<String> by Gson.
                reviewData.schoolId = (String) AppUtil.getIgnoreCase(jsonObj, "schoolId");
                reviewData.schoolName = (String) AppUtil.getIgnoreCase(jsonObj, "schoolName");
                String ratingKeys = AppUtil.getIgnoreCase(jsonObj, "ratingKeys").toString();
                if (ratingKeys != null) {
                    Gson gson = new Gson();
                    reviewData.ratingKeys = gson.fromJson(ratingKeys, new TypeToken<List<String>>() {
                    }.getType());
                }
                // Only the first word of the school name is shown. For example, "Green Valley"
                // gives "Please rate Green's school…", because '' in a MessageFormat pattern
                // prints one apostrophe.
                if (reviewData.schoolName != null) {
                    String schoolName = reviewData.schoolName;
                    if (schoolName.contains(" "))
                        schoolName = reviewData.schoolName.substring(0, reviewData.schoolName.indexOf(" "));

                    txtMessage.setText(MessageFormat.format("Please rate {0}''s school on the following criteria.", schoolName));
                }
                // The rating list gets a layout manager and adapter only when at least one
                // criterion key is present.
                if (reviewData.ratingKeys != null && reviewData.ratingKeys.size() > 0) {
                    ratings.setLayoutManager(new LinearLayoutManager(this));
                    ratings.setHasFixedSize(true);
                    ratings.setAdapter(new AddReviewAdapter(this, reviewData.ratingKeys));
                }
            } catch (JSONException e) {
                Log.e("Error", "JSONException");
            }
        }

        // The empty positive listener is replaced after show(), because AlertDialog buttons exist
        // only once the dialog is shown. The replacement does not auto-dismiss, so the form stays
        // open when validation fails.
        alert.setView(alertLayout).setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setNegativeButton("Not now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false);

        AlertDialog dialog = alert.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewData == null) {
                    dialog.dismiss();
                } else {
                    // Every criterion needs a rating. For example, 3 keys with 2 entries in
                    // _review.Rating shows the toast and keeps the dialog open.
                    if (_review.Rating.size() != reviewData.ratingKeys.size()) {
                        showToastError("Please rate all criterias");
                        return;
                    }

                    // Disabled so that repeated taps cannot post twice. An error response or a
                    // network failure enables it again.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

                    if (reviewData.schoolId != null) {
                        User user = AppUtil.getUser();
                        _review.Name = user != null && user.Name != null ? user.Name : "";
                        _review.UserId = AppUtil.getUserId();
                        _review.Content = review.getText().toString();
                        _review.DeviceType = "Android";

                        showProgressBar();
                        _userService.addReview(reviewData.schoolId, _review).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                hideProgressBar();

                                // The dialog is closed only on a successful response. Otherwise it
                                // stays open with its inputs kept so the user can try again.
                                if (response.isSuccessful()) {
                                    showToastSuccess("Thank you for sharing your valuable feedback. The same has been sent to the school.");
                                    dialog.dismiss();
                                } else {
                                    showError(response);
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                onFailureHandle(t);
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Replaces the whole rating map. Submit compares the size of this map with the number of
     * criteria.
     */
    public void setRating(HashMap<String, Float> rating) {
        _review.Rating = rating;
    }

    /**
     * Stores the server's unread count under PFUnreadMessagesCount and refreshes the inherited
     * listAdapter when it exists. Failures are ignored.
     */
    private void getMessageCount() {
        _messageService.getUnreadMessageCount(AppUtil.getStudentId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    Integer count = response.body();
                    if (count != null) {
                        try {
                            preferenceService.setInt("PFUnreadMessagesCount", count);
                            if (!isFinishing()) {
                                if (listAdapter != null)
                                    listAdapter.notifyDataSetChanged();
                            }
                        } catch (NumberFormatException e) {
                            Log.e("getMessageCount", "Number Format exception");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                // do nothing
            }
        });
    }

    /**
     * Requests one page for the current student with the current page, messageType and searchText.
     * Page 1 replaces the list and rewrites the cache, and later pages append.
     */
    public void getMessages() {
        final long startTime = System.currentTimeMillis();
        final int token = ++requestToken;
        progressBarLoadingData.setVisibility(View.VISIBLE);

        _messageService.getMessages(AppUtil.getStudentId(), page, messageType, searchText).enqueue(new Callback<CollectionResponse<Message>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {
                // Responses that arrive after finishing, or after a newer request has started, are
                // dropped without touching the list or the counters.
                if (!isFinishing() && token == requestToken) {
                    progressBarLoadingData.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        CollectionResponse<Message> collection = response.body();
                        if (collection != null && collection.Data != null) {
                            // Page 1 also refreshes the unread count, so the count is fetched only
                            // on first-page loads.
                            if (page == 1) {
                                // clear all data
                                getMessageCount();

                                mDataList.clear();
                                mDataList.addAll(collection.Data);
                                if (cacheData == null)
                                    cacheData = new CacheData();

                                cacheData.inboxMessages = collection.Data;
                                try {
                                    Helper.write(getBaseContext(), "CacheData", cacheData.toJson());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mDataList.addAll(collection.Data);
                            }
                            // Recorded only when a body arrives, so a failure rolls back to the
                            // last page that actually loaded.
                            currentPage = page;

                            bindMessages();

                            if (mDataList != null) {
                                // An empty first page, or any page that leaves the list empty,
                                // shows the no-messages warning.
                                if (mDataList.size() == 0) {
                                    showToastWarning(MessagesActivity.this.getResources().getString(R.string.txt_no_message));
                                }
                            }
                        } else {
                            showToastWarning(MessagesActivity.this.getResources().getString(R.string.txt_no_message));
                        }
                    } else {
                        showError(response);
                        // Example: page 3 fails while currentPage is 2. page returns to 2 and
                        // previousTotal to its earlier value, so the next qualifying scroll
                        // requests page 3 again.
                        page = currentPage;
                        if (previousTotal != 0)
                            previousTotal = netPreviousTotal;
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
                if (!isFinishing() && token == requestToken) {
                    progressBarLoadingData.setVisibility(View.GONE);
                    page = currentPage;
                    if (previousTotal != 0)
                        previousTotal = netPreviousTotal;
                }
            }
        });
    }

    /**
     * Redraws the whole list, which is cheaper to keep correct than item ranges after a clear
     * followed by addAll. It shows the archive tooltip whenever the list is non-empty.
     */
    public void bindMessages() {
        if (!isFinishing()) {
            messagesAdapter.notifyDataSetChanged();
            if (mDataList != null && mDataList.size() > 0) {
                showTooltip();
            }
        }
    }

    /**
     * Marks every message of the current messageType as read on the server. On success it clears
     * the badge and stored count and reloads page 1, and on failure it hands the error to
     * onFailureHandle.
     */
    public void readAllMessages() {
        showProgressBar();

        _messageService.readAllMessages(AppUtil.getStudentId(), messageType).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();

                    if (response.isSuccessful()) {
                        txtMessageNoti.setVisibility(View.GONE);
                        preferenceService.setInt("PFUnreadMessagesCount", 0);

                        page = 1;
                        currentPage = 1;
                        getMessages();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_message_listing);

        // The outlined star means no filter is active, and the filled star means the "starred"
        // filter is on.
        if (messageType == null)
            menu.findItem(R.id.menu_star_filter).setIcon(R.drawable.ic_star_border_white_24dp);
        else
            menu.findItem(R.id.menu_star_filter).setIcon(R.drawable.ic_star_white_24dp);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchMenuItem != null)
            searchView = (SearchView) searchMenuItem.getActionView();

        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        finalSearchView = searchView;

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Searching starts only from three characters. For example, "ab" does nothing and
                // "abc" reloads page 1. Clearing the text does not reset the search; only the
                // close button does.
                if (newText.trim().isEmpty()) return true;
                if (newText.length() > 2) {
                    searchText = newText;
                    callSearching();
                }
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                if (!query.trim().isEmpty() && query.length() > 2) {
                    searchText = query;
                    callSearching();
                }
                // Focus is cleared on every submit, including the short queries that do not
                // search.
                finalSearchView.clearFocus();
                return true;
            }
        };

        // The close button clears searchText, reloads the unfiltered list, and collapses the
        // search view and its menu item.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = "";
                callSearching();

                finalSearchView.setQuery("", false);
                finalSearchView.onActionViewCollapsed();
                searchMenuItem.collapseActionView();

                MainApplication.getInstance().trackEvent("Search Message", "Click", "Open Message Search");
            }
        });

        searchView.setOnQueryTextListener(queryTextListener);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.readAll) {
            readAllMessages();
        } else if (item.getItemId() == R.id.menu_archive) {
            Intent i = new Intent(MessagesActivity.this, MessageArchiveActivity.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.menu_star_filter) {
            if (messageType == null) {
                MainApplication.getInstance().trackEvent("Search Star Message", "Click", "Find star message");
                messageType = "starred";
            } else messageType = null;

            invalidateOptionsMenu();
            callSearching();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the search view is open, Back collapses it and clears the field instead of leaving
        // the screen.
        if (finalSearchView != null && !finalSearchView.isIconified()) {
            finalSearchView.setQuery("", false);
            finalSearchView.onActionViewCollapsed();
            finalSearchView.setIconified(true);

            MainApplication.getInstance().trackEvent("Search Message", "Click", "Open Message Search");
        } else
            super.onBackPressed();
    }

    /**
     * Resets all paging counters so the scroll listener measures from a fresh list. The page-1
     * response then replaces the list and the cache.
     */
    private void callSearching() {
        page = 1;
        currentPage = 1;
        previousTotal = 0;
        netPreviousTotal = 0;
        getMessages();
    }

}
