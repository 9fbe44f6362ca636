/*
 * Shows one student's events for a calendar month, lets the user page between months, and hands a
 * chosen event to the device calendar. onCreate binds the views and sets fromDate to the first day
 * of the current month and currentDate1 to yesterday at midnight. It then clears any pending event
 * notification named in the launch extras and calls getEvents, which fetches the month, puts
 * upcoming events ahead of past ones in _events and rebuilds the list through bindEvents. The back
 * and forward arrows shift fromDate by one month and fetch again. checkPermission asks for
 * calendar read access; once it is granted, addEventInDevice either opens a matching device event
 * or starts a new one.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.EventAdapter;
import com.example.gaps.helloparent.domain.Event;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Notifications;
import com.example.gaps.helloparent.services.EventService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.PermissionHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Inherits drawerLayout, preferenceService and the progress, toast and error helpers called below
 * from BaseNavigationActivity.
 */
public class EventActivity extends BaseNavigationActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.noEvents)
    TextView noEvents;
    @BindView(R.id.txt_permission)
    TextView txtPermission;
    @BindView(R.id.txt_near_you)
    TextView txtNearYou;
    @BindView(R.id.layout_tag)
    LinearLayout layoutTagHide;

    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;

    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;

    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;

    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;

    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;

    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;

    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;

    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;

    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;

    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;

    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;

    /**
     * Both are replaced with new instances on every bindEvents call, so references held elsewhere
     * go stale after each fetch.
     */
    public EventAdapter eventAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Backing list for the adapter, with upcoming events first and past ones after them. Each
     * successful fetch clears and refills it in place, so the adapter and this activity share the
     * same list object.
     */
    private ArrayList<Event> _events = new ArrayList<>();

    private EventService _eventService = new EventService();

    /**
     * Midnight at the start of yesterday; events dated before it count as past. Example: opening
     * the screen on day 15 gives day 14 at 00:00, so an event on day 14 still counts as upcoming
     * while one on day 13 is past.
     */
    private DateTime currentDate1;
    /**
     * First day of the month being shown, at 00:00. The arrows move it, and getEvents reads it as
     * the query start and as the guard against stale replies.
     */
    private DateTime fromDate;
    /**
     * Key of the group-notification entry for the student named in the latest intent; it is set
     * just before updateNotifications reads it.
     */
    private int notificationId;
    /**
     * Created on each checkPermission call and kept so onRequestPermissionsResult can forward
     * results to it; it stays null until the first call.
     */
    PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just inflated; every view field used below depends on it.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Calendar");

        drawerLayout = findViewById(R.id.drawerLayout);

        set();

        txtPermission.setVisibility(View.GONE);
        txtNearYou.setVisibility(View.GONE);

        //set font
        MainApplication.getInstance().setFontRegular(noEvents);
        MainApplication.getInstance().setFontSemiBold(month);
        MainApplication.getInstance().setFontIconMoon(back);
        MainApplication.getInstance().setFontIconMoon(forward);

        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);

        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        Calendar calendar = Calendar.getInstance();

        DateTime today = new DateTime();
        // The time of day is fixed at 00:00, so the end date getEvents derives from it is also at
        // midnight.
        fromDate = new DateTime(today.getYear(), today.getMonthOfYear(), 1, 0, 0);
        // Calendar months run from 0 to 11 while Joda months run from 1 to 12, hence the +1.
        currentDate1 = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE), 0, 0);

        currentDate1 = currentDate1.minusDays(1);

        // When the intent carries a studentId, a student different from the current one is stored
        // under "PFStudentId" before the first fetch runs, and that student's event notification
        // is cleared.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if(studentId != null){
                if(!studentId.equals(AppUtil.getStudentId())){
                    preferenceService.setString("PFStudentId", studentId);

                }
                notificationId = AppUtil.createNotificationId(studentId, "Event");
                updateNotifications();
            }
        }

        // Must run after fromDate and currentDate1 are set, because getEvents and its callback
        // read both.
        getEvents();
        clickListeners();
        bottomMenuClick();
    }

    @Override
    protected void onResume() {
        // Badge counts are reread from preferences on every resume so that counts changed on other
        // screens show here; a count of zero or less hides the badge.
        super.onResume();
        //Unread Messages Count
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }

        //discussion count on icon
        if (preferenceService.getInt("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }

        //timeline count on icon
        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }

        if (layoutTagHide.getVisibility() == View.VISIBLE) {
            layoutTagHide.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the bottom bar. Each tab passes a key string to AppUtil.bottomMenuClick, which
     * performs the navigation.
     */
    public void bottomMenuClick() {

        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(EventActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(EventActivity.this, "message_school_event");
            }
        });

        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening discussions while unread items exist resets the badge count to 0 and
                // saves a filter sorted by "Newest", creating a default ForumFilter when none is
                // stored. With no unread items, the saved filter is left untouched.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(EventActivity.this, "discussions");
            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the timeline badge count before leaving; nothing on this screen resets
                // the message badge.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(EventActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(EventActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if(studentId != null){
                if(!studentId.equals(AppUtil.getStudentId())){
                    preferenceService.setString("PFStudentId", studentId);
                }
                notificationId = AppUtil.createNotificationId(studentId, "Event");
                updateNotifications();
            }
        }
    }

    /**
     * Removes this screen's entry from both the status bar and the saved group map, then saves the
     * map. Nothing happens when no group notifications were ever stored or the map holds no entry
     * for notificationId.
     */
    public void updateNotifications() {
        if(preferenceService.getString("PFGroupNotifications") == null){
            return;
        }

        Notifications notifications = AppUtil.getGroupNotifications();
        if (notifications != null){
            if(notifications.notificationHashMap.get(notificationId) != null){
                MainApplication.cancelNotification(MainApplication.getAppContext(), notificationId);
                notifications.notificationHashMap.remove(notificationId);
                AppUtil.saveGroupNotifications(notifications);
            }
        }
    }

    /**
     * Loads the current student's events from the first day of fromDate's month to its last day at
     * 00:00.
     */
    public void getEvents() {

        // Example: a fromDate on day 1 of a 30-day month gives an endDate of day 30 at 00:00.
        DateTime endDate = fromDate.dayOfMonth().withMaximumValue();
        // Copy of fromDate taken when the request is sent; the callback compares it with the field
        // to detect that the user has moved to another month in the meantime.
        final DateTime requestedFrom = fromDate;

        showProgressBar();

        _eventService.getEvents(AppUtil.getStudentId(), fromDate, endDate, 1).enqueue(new retrofit2.Callback<CollectionResponse<Event>>() {

            @Override
            public void onResponse(Call<CollectionResponse<Event>> call, Response<CollectionResponse<Event>> response) {
                // The response can arrive after the activity has closed. Its views must not be
                // touched then.
                // A reply for a month that is no longer shown is ignored.
                if(!isFinishing() && requestedFrom.equals(fromDate)) {

                    // Only the reply for the month still shown hides the progress bar; a stale
                    // reply leaves it for the newer request to hide.
                    hideProgressBar();

                    if (response.isSuccessful()) {

                        CollectionResponse<Event> events = response.body();

                        // A successful reply with no body or no Data leaves the previous list and
                        // month label unchanged.
                        if (events != null && events.Data != null) {

                            ArrayList<Event> oldDataList = new ArrayList<>();
                            ArrayList<Event> dataList = new ArrayList<>();

                            for (Event event : events.Data) {
                                // The split uses currentDate1, which is fixed when the activity is
                                // created, not the time the reply arrives.
                                if (event.Date.isBefore(currentDate1)) {
                                    oldDataList.add(event);
                                } else {
                                    dataList.add(event);
                                }
                            }

                            // Both lists are ordered by their "dd/MM/yyyy" text, so the day of the
                            // month is compared first. Events on the same day compare equal and
                            // keep the order the server sent them, because Collections.sort is
                            // stable.
                            Collections.sort(oldDataList, new Comparator<Event>() {
                                @Override
                                public int compare(Event o1, Event o2) {
                                    return o1.Date.toString("dd/MM/yyyy").compareTo(o2.Date.toString("dd/MM/yyyy"));
                                }
                            });
                            Collections.sort(dataList, new Comparator<Event>() {
                                @Override
                                public int compare(Event o1, Event o2) {
                                    return o1.Date.toString("dd/MM/yyyy").compareTo(o2.Date.toString("dd/MM/yyyy"));
                                }
                            });
                            // Upcoming events are added before past ones, so past events end up at
                            // the bottom of the list.
                            _events.clear();
                            _events.addAll(dataList);
                            _events.addAll(oldDataList);

                            bindEvents();

                            // noEvents is shown only when a successful reply produced an empty
                            // list.
                            if (_events.size() == 0) {
                                noEvents.setVisibility(View.VISIBLE);
                            } else {
                                noEvents.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<Event>> call, Throwable t) {
                // Failures go to the shared handler whether or not the month has changed or the
                // activity is finishing.
                onFailureHandle(t);
            }
        });
    }

    /**
     * Sets the month label and attaches a new layout manager and adapter over _events each time,
     * so the list starts again from its top.
     */
    public void bindEvents() {

        month.setText(fromDate.toString("MMMM, YYYY"));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        eventAdapter = new EventAdapter(this, _events);
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.notifyDataSetChanged();
    }

    public void clickListeners() {
        // Each tap moves fromDate by one month and fetches again. Several quick taps send several
        // requests, and only the reply for the final month is applied.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate = fromDate.minusMonths(1);
                getEvents();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate = fromDate.plusMonths(1);
                getEvents();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results that arrive before any checkPermission call are not forwarded anywhere.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode,
                    permissions, grantResults);
        }
    }

    /**
     * Request code 402 identifies this request when the result comes back through
     * onRequestPermissionsResult. The event is added only when access is granted; a warning toast
     * shows on either kind of denial.
     */
    public void checkPermission(Event event) {
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.READ_CALENDAR}, 402);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                addEventInDevice(event);
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow calender permission.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow calender permission.");
            }
        });
    }

    /**
     * Events without a Date are ignored. Otherwise the start is the event's time converted to the
     * current time zone and the end is one hour later, and an existing device event is opened in
     * preference to inserting a new one.
     */
    private void addEventInDevice(Event event) {

        if (event.Date != null) {

            DateTime event_dt = null;
            event_dt = AppUtil.convertToCurrentTimeZone(event.Date);

            Calendar cal = Calendar.getInstance();
            // Joda months run from 1 to 12 but Calendar months from 0 to 11, hence the -1. Seconds
            // and milliseconds keep the values Calendar.getInstance() gave them.
            cal.set(event_dt.getYear(), event_dt.getMonthOfYear() - 1,
                    event_dt.getDayOfMonth(), event_dt.getHourOfDay(),
                    event_dt.getMinuteOfHour());

            // 60 * 60 * 1000 is one hour in milliseconds, so the search window and the new event
            // both span one hour.
            long id = getEventId(event.Subject, cal.getTimeInMillis(), cal.getTimeInMillis() + 60 * 60 * 1000);

            // -1 means no device event with this title overlaps the window. A found id opens that
            // event instead of inserting a second one.
            if (id != -1) {
                Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                Intent intent =
                        new Intent(Intent.ACTION_VIEW).setData(uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("Activity", "Not found");
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setData(CalendarContract.Events.CONTENT_URI);
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis() + 60 * 60 * 1000);
                // A missing subject or body falls back to "New Event" or "Description"; the
                // location extra is added only when a location is present.
                intent.putExtra(CalendarContract.Events.TITLE,
                        event.Subject != null ? event.Subject + " (Hello Parent)" : "New Event");
                intent.putExtra(CalendarContract.Events.DESCRIPTION,
                        event.Body != null ? event.Body : "Description");
                if (event.Location != null) {
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.Location);
                }
                // Marks the new event as free time in the device calendar.
                intent.putExtra(CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_FREE);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("Activity", "Not found");
                }
            }
        }
    }

    /**
     * Returns the EVENT_ID of the first instance between startL and endL whose title equals title,
     * ignoring case, or -1 when nothing matches or the query fails.
     */
    private long getEventId(String title, long startL, long endL) {

        long MyEventId = -1;
        try {
            // The column order fixes the indices below: TITLE is column 2 and EVENT_ID is column
            // 3, so reordering this array means changing both.
            String[] INSTANCE_PROJECTION = new String[]{
                    CalendarContract.Instances.BEGIN,
                    CalendarContract.Instances.END,
                    CalendarContract.Instances.TITLE,
                    CalendarContract.Instances.EVENT_ID
            };
            // The indices for the projection array above.
            int PROJECTION_ID_INDEX = 3;
            int PROJECTION_TITLE_INDEX = 2;
            ContentResolver cr = this.getContentResolver();
            final Cursor cur;

            // Instances.query returns each occurrence overlapping the window, so recurring events
            // are matched through their individual instances.
            cur = CalendarContract.Instances.query(cr, INSTANCE_PROJECTION, startL, endL);
            if (cur != null) {
                try {
                    if (cur.moveToFirst()) {
                        do {
                            if ((cur.getString(PROJECTION_TITLE_INDEX)).equalsIgnoreCase(title)) {
                                MyEventId = cur.getLong(PROJECTION_ID_INDEX);
                                break;
                            }
                        } while (cur.moveToNext());
                    }
                } finally {
                    // Closing in finally releases the cursor both on the break after a match and
                    // when an exception is thrown.
                    cur.close();
                }
            }

        } catch (Exception ex) {
            // Any exception, such as a missing calendar permission or a row whose title is null,
            // is logged and leaves the result at -1.
            Log.d("Error", "google calender");
        }

        return MyEventId;

    }
}
