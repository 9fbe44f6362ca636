/*
 * Shows the signed-in user's timeline as a paged list of posts and polls, with a birthday strip, a
 * bottom navigation bar and buttons that start a new post from the gallery or the camera. Data
 * comes from TimeLineServices through Retrofit callbacks into mDataList, which the adapter
 * renders. getTimeLine appends the next page as the user scrolls down. getTimeLineRefresh reloads
 * and replaces the list on swipe refresh, on a new intent or on an update broadcast. The scroll
 * listener and the callbacks share the paging state (page, currentPage, previousTotal,
 * netPreviousTotal, isLoading): it is rolled back when a request fails and reset by resetPost
 * before a full reload. Loading starts only when the timeline feature preference is on; otherwise
 * onResume shows the enable panel until it is tapped.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.TimeLineAdapter;
import com.example.gaps.helloparent.adapters.TimelineBirthDayAdapter;
import com.example.gaps.helloparent.domain.BirthDayNotification;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.listener.RatingListener;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.PopUpWindowRateApp;
import com.example.gaps.helloparent.utility.PrefFeatureSetting;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeLineActivity extends BaseNavigationActivity {
    private static String TAG = "TimeLineActivity";
    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;
    @BindView(R.id.recycler_time_line)
    RecyclerView recyclerView;
    @BindView(R.id.img_user)
    ImageView userImage;
    @BindView(R.id.txt_gallery_click)
    TextView txtGalleryClick;
    @BindView(R.id.txt_camera_click)
    TextView txtCameraClick;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    /**
     * Recreated on every gallery or camera tap, so onRequestPermissionsResult forwards results
     * only to the most recent request.
     */
    PermissionHelper permissionHelper;
    @BindView(R.id.txt_timeline_menu)
    TextView txtTimelineMenu;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_thank_you_click)
    TextView txtThankYouClick;
    @BindView(R.id.progressbar_timeline)
    FrameLayout progressBar;
    @BindView(R.id.layout_feature)
    LinearLayout layoutFeature;
    @BindView(R.id.txt_feature_enable)
    TextView txtFeatureEnable;
    @BindView(R.id.txt_feature_disable)
    TextView txtFeatureDisable;
    @BindView(R.id.recycleview_birthday)
    RecyclerView recyclerViewBirthDay;
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;
    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created and registered in onResume and unregistered in onPause, so update broadcasts reach
     * this screen only while it is in the foreground.
     */
    private UpdateUIReceiver updateUIReceiver;
    private TimeLineAdapter adapter;
    /**
     * Shared with the scroll listener, which reads the child count, item count and first visible
     * position from it to decide when to request the next page.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Item count seen when the loading lock was last released; a larger count from the layout
     * manager means the requested page has been added.
     */
    private int previousTotal = 0;
    /**
     * Value previousTotal held before its last update, restored when a page request fails so the
     * lock can release again and the page can be retried.
     */
    private int netPreviousTotal = 0;
    private int firstVisibleItem;
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * Mirrors the "Feature_TIMELINE" preference; onResume shows the enable panel when it is false.
     */
    private boolean isFeature = true;
    /**
     * Starts true so that the first downward scroll showing more items than previousTotal (0)
     * releases the lock; set back to true right after each page request.
     */
    private Boolean isLoading = true;
    /**
     * visibleThreshold is how many items before the end the next page is requested; page is the
     * page being asked for, and currentPage is the last page that loaded, used to roll page back
     * on failure.
     */
    private int visibleThreshold = 1, page = 1, currentPage = 1;
    /**
     * Backing list handed to the adapter in onCreate; every append, replace or removal below is
     * followed by a notify call on the adapter.
     */
    List<TimeLineData> mDataList = new ArrayList<>();
    TimeLineServices services = new TimeLineServices();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line);
        // Must run before any bound view is touched, since it fills the @BindView fields.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("TimeLine Messages");

        drawerLayout = findViewById(R.id.drawerLayout);
        set();

        MainApplication.getInstance().setFontSemiBold(txtFeatureDisable);
        MainApplication.getInstance().setFontRegular(txtFeatureEnable);

        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // The home entry gets the normal text colour and the timeline entry the primary colour,
        // marking this tab as the active one in the bottom bar.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        txtTimelineMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtIconTimeline.setTextColor(getResources().getColor(R.color.colorPrimary));

        recyclerViewBirthDay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerViewBirthDay.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built over the same mDataList that the network callbacks later change.
        adapter = new TimeLineAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        // The avatar is loaded only when both the user and the user's image are non-null;
        // otherwise the view keeps the drawable from its layout.
        if (AppUtil.getUser() != null && AppUtil.getUser().Image != null) {
            GlideApp.with(MainApplication.getAppContext()).load(AppUtil.getUser().Image)
                    .placeholder(R.drawable.user).override(200, 200).circleCrop()
                    .into(userImage);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls (dy > 0) can trigger paging; upward scrolls and layout
                // passes with dy 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    //------------- lock loading
                    if (isLoading && (totalItemCount > previousTotal)) {
                        // The item count has grown past the last seen total, so the requested page
                        // has arrived. For example, with 20 items and previousTotal 0,
                        // netPreviousTotal becomes 0 and previousTotal becomes 20.
                        isLoading = false;
                        netPreviousTotal = previousTotal;
                        previousTotal = totalItemCount;
                    }

                    // End has been reached, load the next page
                    if (!isLoading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {

                        // Example: 20 items, 5 visible, first visible at 14 gives 20 - 5 = 15 <=
                        // 14 + 1 = 15, so page goes from 1 to 2. It is raised before the call so
                        // that getTimeLine requests the new page.
                        page++;

                        getTimeLine();

                        // Stays locked until totalItemCount exceeds previousTotal, which happens
                        // only after a response adds items; a failure rolls previousTotal back so
                        // the lock can release on the next scroll.
                        isLoading = true;
                    }
                }

            }
        });

        txtGalleryClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Timeline", "Gallery", "Tap to open gallery to pick image");
                // Asks for both storage permissions; when they are granted, the post screen opens
                // in gallery mode.
                permissionHelper = new PermissionHelper(TimeLineActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openTimelinePost("gallery");
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A plain denial is only logged; the user sees no message.
                        Log.d(TAG, "onPermissionDenied() called");

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        // When the system reports the denial, a toast asks the user to allow the
                        // required permission.
                        showToastError(getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {
                    }
                });
            }
        });

        txtCameraClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Timeline", "Camera", "Tap to open Camera to click image");
                // Same flow as the gallery button, but the camera permission is requested as well
                // and the post screen opens in camera mode.
                permissionHelper = new PermissionHelper(TimeLineActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openTimelinePost("camera");
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        showToastError(getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {
                    }
                });
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // resetPost must run before the reload so that getTimeLineRefresh requests page 1
                // and scroll paging starts again from zero; the spinner is cleared in the refresh
                // callback.
                resetPost();
                getTimeLineRefresh();
            }
        });

        bottomMenuClick();

        AppUtil.deleteDirWelraTro();
        BaseActivity.deleteCache(this);

        // Loading depends on the stored feature flag; when it is off, nothing is fetched here and
        // onResume shows the enable panel instead.
        isFeature = PrefFeatureSetting.isFeature(TimeLineActivity.this, "Feature_TIMELINE");

        if (isFeature) {
            setWishes();
            showProgressBar();
            getTimeLine();
            AppUtil.sendUnreadTimeline();
        }

        txtFeatureEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Timeline", "Feature", "Enable Feature timeline");
                // Enabling sets the flag, hides the panel and stores the preference, then runs the
                // same start-up loads as onCreate.
                isFeature = true;
                layoutFeature.setVisibility(View.GONE);
                PrefFeatureSetting.enableFeature(TimeLineActivity.this, "Feature_TIMELINE");

                setWishes();

                // get timeline list
                showProgressBar();
                getTimeLine();
                AppUtil.sendUnreadTimeline();
            }
        });
    }


    /**
     * Wires each of the five bottom entries to AppUtil.bottomMenuClick with its destination key.
     */
    public void bottomMenuClick() {

        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(TimeLineActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(TimeLineActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there were unread discussions, the counter is cleared and the saved forum
                // filter is set to sort by "Newest", with a new default filter created when none
                // is saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);

                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(TimeLineActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the unread timeline counter before navigating, so the badge is gone on
                // the next onResume.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(TimeLineActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(TimeLineActivity.this, "blog");
            }
        });
    }

    /**
     * Listens only for the UPDATE action; called on each onResume.
     */
    private void registerReceiver() {
        updateUIReceiver = new UpdateUIReceiver();
        IntentFilter intentActionFilter = new IntentFilter();
        intentActionFilter.addAction("com.example.gaps.helloparent.Util.action.UPDATE");
        registerReceiver(updateUIReceiver, intentActionFilter);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the most recently created helper, which calls back into the listener
        // attached in the matching click handler.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume.
        if (updateUIReceiver != null)
            unregisterReceiver(updateUIReceiver);
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Re-reads the flag because this activity instance is reused for the new intent rather
        // than recreated.
        isFeature = PrefFeatureSetting.isFeature(TimeLineActivity.this, "Feature_TIMELINE");

        // Reloads only when AppConstants.TimeLineRefreshBottom is set; getTimeLineRefresh clears
        // it, so a later new intent does not reload again unless the flag is set once more.
        if (isFeature && AppConstants.TimeLineRefreshBottom) {
            //get timeline list
            swipeRefreshLayout.setRefreshing(true);
            // The old posts are cleared and the adapter notified before the request, so the list
            // is empty while the spinner shows.
            mDataList.clear();
            adapter.notifyDataSetChanged();
            resetPost();
            getTimeLineRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes one item after returning from another screen, but only when RefreshPosition
        // falls inside the loaded list. For example, position 3 with 10 items refetches item 3.
        // The flags are cleared only in that case, so an out-of-range position stays pending.
        if (AppConstants.TimeLineRefresh && AppConstants.RefreshPosition != -1) {
            if (mDataList != null && mDataList.size() > 0 && AppConstants.RefreshPosition < mDataList.size()) {
                getTimeLineSingleData(mDataList.get(AppConstants.RefreshPosition).Id, AppConstants.RefreshPosition);
                AppConstants.TimeLineRefresh = false;
                AppConstants.TimeLineRefreshProfile = false;
                AppConstants.RefreshPosition = -1;
            }
        }

        registerReceiver();

        // Each badge shows its stored count when above zero and is hidden otherwise.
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

        // The enable panel is shown exactly when the feature flag is off.
        if (isFeature)
            layoutFeature.setVisibility(View.GONE);
        else
            layoutFeature.setVisibility(View.VISIBLE);

    }

    /**
     * Reads the stored birthday notifications, keeps those dated today, removes repeats per
     * student, saves the pruned list back and shows it with a thank-you button. When no birthday
     * remains, the button is hidden.
     */
    private void setWishes() {

        ArrayList<BirthDayNotification> birthDayNotifications = AppUtil.getBirthDayNotifications();

        if (birthDayNotifications != null && birthDayNotifications.size() > 0) {

            Calendar cal = Calendar.getInstance();

            // The date is compared as text in day-month-year form with two-digit day and month, so
            // a stored date matches only if it uses the same form.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String dateNow = dateFormat.format(cal.getTime());

            // keep only today's birthdays
            for (int i = 0; i < birthDayNotifications.size(); i++) {
                // After a removal, i is stepped back so the element that slid into slot i is
                // checked too.
                if (!birthDayNotifications.get(i).date.equalsIgnoreCase(dateNow)) {
                    birthDayNotifications.remove(i);
                    i--;
                }
            }

            ArrayList<BirthDayNotification> uniqueBirthdayNotification = removeDuplicates(birthDayNotifications);

            // Saving the filtered list drops past-dated entries from storage, even when nothing is
            // left to show.
            AppUtil.saveBirthDayNotifications(uniqueBirthdayNotification);

            if (uniqueBirthdayNotification.size() > 0) {

                TimelineBirthDayAdapter timelineBirthDayAdapter = new TimelineBirthDayAdapter(TimeLineActivity.this, uniqueBirthdayNotification);

                recyclerViewBirthDay.setAdapter(timelineBirthDayAdapter);

                timelineBirthDayAdapter.notifyDataSetChanged();

                txtThankYouClick.setVisibility(View.VISIBLE);

            } else {
                txtThankYouClick.setVisibility(View.GONE);

            }
        } else {
            txtThankYouClick.setVisibility(View.GONE);
        }
        // Tapping thank-you empties the stored list and hides both the strip and the button.
        txtThankYouClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Timeline", "Birthday", "Say, thank you");
                AppUtil.saveBirthDayNotifications(new ArrayList<>());
                recyclerViewBirthDay.setVisibility(View.GONE);
                txtThankYouClick.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Keeps the first notification for each studentId and preserves order; for example, ids A, B,
     * A, C give A, B, C. It works on a copy, so the list passed in is not changed.
     */
    private ArrayList<BirthDayNotification> removeDuplicates(ArrayList<BirthDayNotification> list) {

        ArrayList<BirthDayNotification> newList = new ArrayList<>(list);

        for (int i = 0, n = newList.size(); i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                if ((newList.get(i).studentId).equals(newList.get(j).studentId)) {
                    newList.remove(j);
                    // n and j are stepped back so the loop bound follows the shrunk list and the
                    // element shifted into slot j is compared as well.
                    n--;
                    j--;
                }
            }
        }

        return newList;
    }

    /**
     * Requests the page in page, appends only Post and Poll items and records currentPage on
     * success; on an error response or failure it rolls the paging state back so scrolling can
     * retry.
     */
    private void getTimeLine() {

        // The small progress bar is used only for later pages; the first load relies on
        // showProgressBar, which hideProgressBar clears in the response.
        if (mDataList != null && mDataList.size() > 0)
            progressBar.setVisibility(View.VISIBLE);

        services.getTimeLine(AppUtil.getUserId(), page).enqueue(new Callback<CollectionResponse<TimeLineData>>() {
            @Override
            public void onResponse(Call<CollectionResponse<TimeLineData>> call, Response<CollectionResponse<TimeLineData>> response) {
                // Returns without touching views or data when the activity is closing.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                hideProgressBar();
                if (response.isSuccessful()) {
                    CollectionResponse<TimeLineData> collectionResponse = response.body();

                    if (collectionResponse != null) {
                        if (collectionResponse.Data != null) {
                            // currentPage advances when the body has data, even if no item passes
                            // the Post/Poll filter.
                            currentPage = page;
                            for (TimeLineData timeline : collectionResponse.Data) {
                                if(timeline.TypeLabel.equalsIgnoreCase("Post")
                                    || timeline.TypeLabel.equalsIgnoreCase("Poll")) {
                                    mDataList.add(timeline);
                                }
                            }
                            bindData();
                        }
                    }
                } else {
                    showError(response);

                    // Rollback example: page 2 fails after page 1 loaded 20 items, so page returns
                    // to 1 and previousTotal goes from 20 back to netPreviousTotal 0. The next
                    // downward scroll then releases the lock and requests page 2 again. The != 0
                    // guard leaves previousTotal alone when it was never raised.
                    page = currentPage;
                    if (previousTotal != 0) {
                        previousTotal = netPreviousTotal;
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<TimeLineData>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                onFailureHandle(t);

                page = currentPage;
                if (previousTotal != 0) {
                    previousTotal = netPreviousTotal;
                }
            }
        });
    }

    /**
     * Requests the page in page (callers reset it to 1 first) and replaces the whole list with its
     * Post and Poll items.
     */
    private void getTimeLineRefresh() {
        // Cleared before the request so that onNewIntent does not start another refresh for the
        // same flag.
        AppConstants.TimeLineRefreshBottom = false;

        services.getTimeLine(AppUtil.getUserId(), page).enqueue(new Callback<CollectionResponse<TimeLineData>>() {
            @Override
            public void onResponse(Call<CollectionResponse<TimeLineData>> call, Response<CollectionResponse<TimeLineData>> response) {
                if (isFinishing()) {
                    return;
                }
                hideProgressBar();

                // The swipe spinner stops whether or not the response succeeded.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (response.isSuccessful()) {
                    CollectionResponse<TimeLineData> collectionResponse = response.body();

                    if (collectionResponse != null) {
                        if (collectionResponse.Data != null) {
                            // The list is cleared only once new data has arrived, so an error
                            // response or an empty body leaves the old posts on screen.
                            mDataList.clear();
                            for (TimeLineData timeline : collectionResponse.Data) {
                                if(timeline.TypeLabel.equalsIgnoreCase("Post")
                                        || timeline.TypeLabel.equalsIgnoreCase("Poll")) {
                                    mDataList.add(timeline);
                                }
                            }
                            bindData();
                        }
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<TimeLineData>> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                onFailureHandle(t);
            }
        });
    }

    /**
     * Fetches one item through getComment and puts it in place at postion, which must still point
     * to the same item when the response arrives; failures are ignored.
     */
    private void getTimeLineSingleData(String timeLineId, int postion) {
        services.getComment(AppUtil.getUserId(), timeLineId).enqueue(new Callback<TimeLineData>() {
            @Override
            public void onResponse(Call<TimeLineData> call, Response<TimeLineData> response) {
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful()) {
                    TimeLineData timeLineData = response.body();
                    // Replaced only when the item is a Post or Poll, the same filter used when
                    // pages are loaded; otherwise the existing entry is kept.
                    if (timeLineData != null &&
                            (timeLineData.TypeLabel.equalsIgnoreCase("Post")
                                    || timeLineData.TypeLabel.equalsIgnoreCase("Poll"))) {
                        mDataList.set(postion, timeLineData);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<TimeLineData> call, Throwable t) {
            }
        });
    }

    private void bindData() {
        // Posts a full data-set change to the UI thread; it does nothing if the adapter has not
        // been created.
        TimeLineActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Resets paging so that the next request is page 1 and the scroll lock measures from zero;
     * isLoading is left as it is.
     */
    private void resetPost() {
        page = 1;

        currentPage = 1;
        previousTotal = 0;
        netPreviousTotal = 0;
    }

    /**
     * Opens TimelinePostActivity with "gallery" or "camera" in the "type" extra; does nothing if
     * the activity is closing.
     */
    private void openTimelinePost(String type) {
        if (isFinishing()) {
            return;
        }

        Intent timelinePost = new Intent(getApplicationContext(), TimelinePostActivity.class);
        timelinePost.putExtra("type", type);
        startActivity(timelinePost);
    }

    /**
     * Shows the report dialog for the post at postion; Back dismisses it, and Send needs non-blank
     * text.
     */
    public void showReportDialog(String timeLineId, int postion) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(TimeLineActivity.this);

        View view = View.inflate(TimeLineActivity.this, R.layout.item_timeline_report, null);

        dialogBuilder.setView(view);

        AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.show();

        EditText edtReport = (EditText) view.findViewById(R.id.edt_report);
        TextView txtReportBack = (TextView) view.findViewById(R.id.txt_back_report);
        TextView txtReport = (TextView) view.findViewById(R.id.txt_send_report);

        txtReportBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        txtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and the
                // dialog stays open.
                if (edtReport.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(TimeLineActivity.this, getResources().getString(R.string.txt_enter_report), Toast.LENGTH_SHORT).show();
                } else {

                    MainApplication.getInstance().trackEvent("Timeline", "Report", "post");

                    alertDialog.dismiss();
                    Toast.makeText(TimeLineActivity.this, getResources().getString(R.string.txt_send_report_success), Toast.LENGTH_SHORT).show();

                    // The post is removed from the list and the adapter before the request is
                    // sent, and the request's outcome is not acted on, so the post stays hidden
                    // locally either way.
                    mDataList.remove(postion);
                    adapter.notifyItemRemoved(postion);

                    services.sendReport(AppUtil.getUserId(), timeLineId, edtReport.getText().toString().trim()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                }

            }
        });
        // Hides the keyboard right after the dialog is shown.
        AppUtil.hideSoftKeyboard(this);
    }

    /**
     * On the UPDATE broadcast, reloads from page 1 and then checks whether to show the rating
     * prompt.
     */
    private class UpdateUIReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.example.gaps.helloparent.Util.action.UPDATE") && !isFinishing()) {
                resetPost();
                getTimeLineRefresh();

                isRateCheck();
            }
        }
    }

    /**
     * Removes the item at postion only after the server confirms the delete; a failure leaves the
     * list unchanged and shows nothing.
     */
    public void deletePost(String userId, String postId, int postion) {
        services.deletePost(userId, postId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful()) {
                    mDataList.remove(postion);
                    adapter.notifyItemRemoved(postion);
                    showToastSuccess(getResources().getString(R.string.txt_post_delete_successfully));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Submits a poll vote behind the progress overlay; on success it shows a toast and refetches
     * that single item so the poll shows its new state.
     */
    public void votingSubmit(String id, String saveId, int position) {
        showProgressBar();
        services.votingSubmit(AppUtil.getUserId(), id, saveId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing()) {
                    return;
                }
                hideProgressBar();
                if (response.isSuccessful()) {
                    AppUtil.showToastSuccess(getApplicationContext(), "Successfully voted.");
                    getTimeLineSingleData(id, position);
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Does nothing once a five-star rating has been recorded or the activity is closing.
     */
    private void isRateCheck() {
        if (isFinishing())
            return;
        if(!preferenceService.getBoolean("PFIsRateFiveStar")) {
            // first prompt at an open count of 20, then at every multiple of 50
            int countVal = preferenceService.getInt("PFOpenCount");

            if(!preferenceService.getBoolean("PFFeedbackScreen")) {
                // Before the feedback flag is set, the prompt shows only at a count of exactly 20;
                // the count is then reset to 0 and the flag set, so later checks use the
                // multiple-of-50 rule.
                if (countVal == 20) {
                    showRatePopup();
                    preferenceService.setInt("PFOpenCount", 0);
                    preferenceService.setBoolean("PFFeedbackScreen", true);
                }
            } else {
                if((countVal % 50) == 0) {
                    showRatePopup();
                }
            }
        }
    }

    /**
     * A five-star rating stores the flag that stops all future prompts and opens the app's store
     * listing; any lower score is passed to showDialogToShareFeedback.
     */
    private void showRatePopup() {
        PopUpWindowRateApp popUpWindowRateApp = new PopUpWindowRateApp(TimeLineActivity.this);
        popUpWindowRateApp.setOnRatingListener(new RatingListener() {
            @Override
            public void onRate(float ratingScore) {
                if (ratingScore == 5.0) {
                    preferenceService.setBoolean("PFIsRateFiveStar", true);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en")));
                } else {
                    showDialogToShareFeedback(ratingScore);
                }
            }
        });
        // The popup is anchored on the user image view.
        popUpWindowRateApp.mShow(userImage, "Congratulations for the successful timeline post.");
    }
}
