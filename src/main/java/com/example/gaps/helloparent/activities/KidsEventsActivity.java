/*
 * Shows one month of public kids events, filtered by tags the user picks from separate age and
 * topic lists. Startup and every resume call getBlogTagsNew, which loads the tag list, splits it
 * by type, and loads the saved filter or creates one that selects every tag. It then calls
 * getEvents, which fetches the month starting at fromDate with whatever coordinates are known. It
 * keeps events sharing at least one tag with the filter, puts near ones before others, and refills
 * _publicEvents for the adapter. The month arrows shift fromDate and refetch through checkGPS, and
 * the filter panel edits selectedTag until Save persists it and refetches.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.adapters.AdapterFilter;
import com.example.gaps.helloparent.adapters.KidsEventAdapter;
import com.example.gaps.helloparent.location.SimpleLocation;
import com.example.gaps.welratro.domain.PublicEvent;
import com.example.gaps.welratro.domain.PublicEventBean;
import com.example.gaps.welratro.services.BlogService;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.model.TagFilter;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.CalendarService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.customview.TextViewAwesomeWebFont;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is held in fields shared by the async callbacks, which all run on the main thread
 * and ignore results once the activity is finishing.
 */
public class KidsEventsActivity extends BaseNavigationActivity {

    //region Fields
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Shown only when the filtered event list comes back empty.
     */
    @BindView(R.id.noEvents)
    TextView noEvents;

    @BindView(R.id.txt_save_tag)
    TextView txtSaveTag;

    /**
     * Displays fromDate as month and year, but is refreshed only in onCreate and bindEvents, so it
     * changes after the new month's response arrives.
     */
    @BindView(R.id.month)
    TextView month;
    /**
     * Shows the near-me count, or a no-events text when no near event passed the filter.
     */
    @BindView(R.id.txt_near_you)
    TextView txtNearYou;

    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.back)
    TextView back;

    /**
     * Horizontal list of tag chips for the open filter panel, backed by showTagList.
     */
    @BindView(R.id.recycler_filter)
    RecyclerView recyclerViewFilter;

    /**
     * Built once over showTagList, which notifyTagFilter refills in place so the adapter keeps the
     * same list.
     */
    AdapterFilter adapterFilter;

    /**
     * Filter panel; GONE means closed, and opening it resets selectedTag from the saved filter.
     */
    @BindView(R.id.layout_filter)
    RelativeLayout layoutFilter;


    @BindView(R.id.txt_filter_age_by)
    TextView txtFilterAgeBy;

    @BindView(R.id.txt_filter_topic_by)
    TextView txtFilterTopicBy;

    /**
     * Built over _publicEvents; getEvents refills that list and bindEvents notifies this adapter.
     */
    KidsEventAdapter eventAdapter;
    /**
     * First day of the shown month at midnight; the arrows move it by whole months and getEvents
     * uses it both to build a request and to reject stale responses.
     */
    private DateTime fromDate;
    /**
     * Cleared and refilled rather than reassigned, so the adapter built in onCreate stays bound to
     * this instance.
     */
    private List<PublicEvent> _publicEvents = new ArrayList<>();

    /**
     * Pending tag names while the filter panel is open; copied into _eventFilter only when Save is
     * pressed with at least one tag.
     */
    public ArrayList<String> selectedTag = new ArrayList<>();
    /**
     * Null until the first tag load or getEvents; its selectedForumTags are the names an event
     * must match at least one of.
     */
    private ForumFilter _eventFilter;

    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;

    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;

    @BindView(R.id.txt_permission)
    TextView txtPermission;

    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;

    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;

    boolean isFirst = true;
    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    /**
     * Null until a location read succeeds, and then passed to the events request as they are.
     */
    private Double Latitude, Longitude;

    /**
     * Names of every tag from the last load, including tags typed neither Age nor Topic; used as
     * the default all-tags selection.
     */
    private ArrayList<String> _blogTags = new ArrayList<>();
    /**
     * Whichever of ageTagList or topicsTagList the panel currently shows, with isCheck set per
     * tag.
     */
    private ArrayList<TagFilter> showTagList = new ArrayList<>();
    private ArrayList<TagFilter> ageTagList = new ArrayList<>();
    private ArrayList<TagFilter> topicsTagList = new ArrayList<>();
    /**
     * True shows age tags in the panel, false shows topic tags.
     */
    private boolean isAgeFilter = true;
    //endregion

    //region Services
    BlogService _blogService = new BlogService();
    /**
     * Retrofit proxy for the calendar endpoints, built from BaseService's shared rest client.
     */
    private CalendarService _eventService = new BaseService().getRestClient().create(CalendarService.class);
    //endregion

    //region Override Methods
    @Override
    public int getLayoutId() {
        // Same layout that onCreate passes to setContentView.
        return R.layout.activity_event;
    }

    /**
     * Order matters: views must be bound before fonts and adapters touch them, and fromDate must
     * be set before any fetch, since getLocation at the end can start the tag and event loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // Binding after setContentView fills the @BindView fields; every later view access relies
        // on it.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Public Events");

        // Assigned to the inherited drawer field ahead of initSideMenu.
        drawerLayout = findViewById(R.id.drawer_layout);
        initSideMenu();

        //Set Font
        MainApplication.getInstance().setFontSemiBold(month);
        MainApplication.getInstance().setFontRegular(noEvents);
        MainApplication.getInstance().setFontIconMoon(back);
        MainApplication.getInstance().setFontIconMoon(forward);
        MainApplication.getInstance().setFontRegular(txtPermission);

        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);

        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        DateTime date = new DateTime();
        // Truncates now to the month start, so any moment in March becomes the first of March at
        // 00:00, which getEvents uses as the range start.
        fromDate = new DateTime(date.getYear(), date.getMonthOfYear(), 1, 0, 0);
        month.setText(fromDate.toString("MMMM, YYYY"));

        // Adapter over the shared _publicEvents list, which starts empty until the first events
        // response.
        eventAdapter = new KidsEventAdapter(this, _publicEvents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(eventAdapter);

        //Set Filter Recycler View
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewFilter.setHasFixedSize(true);
        // Filter adapter over showTagList, which stays empty until a filter button fills it.
        adapterFilter = new AdapterFilter(this, showTagList);
        recyclerViewFilter.setAdapter(adapterFilter);


        clickListeners();
        bottomMenuClick();
        // Last step of setup; every branch of getLocation except the GPS-disabled one starts the
        // tag load right away.
        getLocation();

        // Age Filter
        txtFilterAgeBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainApplication.getInstance().trackEvent("Kid Events","Click","click on Filter AGE GROUP");
                // Does nothing until the first tag load has set _eventFilter.
                if (_eventFilter != null) {
                    // Copying the saved selection only on opening means switching between age and
                    // topic keeps pending, unsaved ticks.
                    if (layoutFilter.getVisibility() == View.GONE) {
                        layoutFilter.setVisibility(View.VISIBLE);
                        selectedTag.clear();
                        selectedTag.addAll(_eventFilter.selectedForumTags);
                    }
                    // Chooses the list before notifyTagFilter rebuilds the chips from it.
                    isAgeFilter = true;
                    notifyTagFilter();
                }
            }
        });

        // Topic Filter
        txtFilterTopicBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Kid Events","Click","click on Filter TOPIC");
                // Same guard and reset as the age filter, but switches the panel to topic tags.
                if (_eventFilter != null) {
                    if (layoutFilter.getVisibility() == View.GONE) {
                        layoutFilter.setVisibility(View.VISIBLE);
                        selectedTag.clear();
                        selectedTag.addAll(_eventFilter.selectedForumTags);
                    }
                    isAgeFilter = false;
                    notifyTagFilter();
                }
            }
        });


        //Save Filter
        txtSaveTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes whether or not the selection is applied.
                layoutFilter.setVisibility(View.GONE);

                // An empty selection is never saved; instead the tags reload, which reapplies the
                // saved filter (or all tags if that is empty) and refetches events.
                if (_eventFilter != null && selectedTag.size() > 0) {
                    _eventFilter.selectedForumTags.clear();
                    _eventFilter.selectedForumTags.addAll(selectedTag);
                    // Persisted before refetching, so the next tag load via AppUtil.getKidsFilter
                    // returns this selection.
                    AppUtil.saveKidsFilter(_eventFilter);
                    getEvents();
                } else {
                    getBlogTagsNew();
                }
            }
        });
    }

    /**
     * Refills showTagList from the chosen type's list and ticks each tag whose name is in
     * selectedTag by exact string match. For example, if selectedTag holds only "Music", only the
     * topic tag named "Music" is ticked. The TagFilter objects are shared with the source lists,
     * so isCheck is changed on them too.
     */
    private void notifyTagFilter() {
        if (adapterFilter != null) {
            showTagList.clear();
            if (isAgeFilter) {
                for (TagFilter data : ageTagList) {
                    data.isCheck = selectedTag.contains(data.Name);
                    showTagList.add(data);
                }

            } else {
                for (TagFilter data : topicsTagList) {
                    data.isCheck = selectedTag.contains(data.Name);
                    showTagList.add(data);
                }
            }
            // Full refresh, since the list contents and the check marks may both have changed.
            adapterFilter.notifyDataSetChanged();
        }

    }

    /**
     * Wires the bottom navigation; each item passes a destination key to AppUtil.bottomMenuClick.
     */
    public void bottomMenuClick() {

        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(KidsEventsActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(KidsEventsActivity.this, "message_school_event");
            }
        });

        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only when a discussion badge count is pending: the counter is zeroed and the
                // saved forum filter is switched to Newest, creating a filter if none is saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter filter = AppUtil.getForumFilter();
                    if (filter == null) {
                        filter = new ForumFilter();
                    }
                    filter.sortBy = "Newest";
                    AppUtil.saveForumFilter(filter);
                }

                AppUtil.bottomMenuClick(KidsEventsActivity.this, "discussions");
            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes the timeline badge counter before leaving; the badge itself is refreshed
                // in onResume.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);

                }
                AppUtil.bottomMenuClick(KidsEventsActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(KidsEventsActivity.this, "blog");
            }
        });

    }

    /**
     * Reloads tags, and with them events, on every resume, then refreshes the three badges from
     * stored counters; a count of zero or less hides its badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBlogTagsNew();
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            // MessageFormat formats the int with locale grouping, so 1234 shows as "1,234" in an
            // English locale.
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
    }

    /**
     * Reads coordinates only when both location permissions are granted and location is enabled.
     * Without permission, the notice is shown and tags load without coordinates. With location
     * disabled, the settings dialog decides when tags load.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SimpleLocation locationHelper = new SimpleLocation(KidsEventsActivity.this);
            if (locationHelper.hasLocationEnabled()) {
                Latitude = locationHelper.getLatitude();
                Longitude = locationHelper.getLongitude();
                getBlogTagsNew();
                txtPermission.setVisibility(View.GONE);
            } else {
                txtPermission.setVisibility(View.VISIBLE);
                txtPermission.setText(getResources().getString(R.string.txt_please_enable_GPS));

                // No tag load happens in this branch until the dialog's Cancel button is pressed.
                showSettingsAlert(KidsEventsActivity.this);
            }

        } else {
            txtPermission.setVisibility(View.VISIBLE);
            getBlogTagsNew();
        }

    }

    /**
     * Function to show settings alert dialog
     */
    public void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.txt_alert));

        // Setting Dialog Message
        alertDialog
                .setMessage(getResources().getString(R.string.txt_location_currently_disabled));

        // Not cancelable, so the dialog can only close through one of its two buttons.
        alertDialog.setCancelable(false);

        // On pressing Settings button
        alertDialog.setPositiveButton(R.string.action_settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Leaves for system settings without loading; on return onResume reloads
                        // tags, but coordinates are read again only through getLocation or
                        // checkGPS.
                        mContext.startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton(getResources().getString(R.string.text_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Continues without location by loading tags and events with the current
                        // coordinates.
                        getBlogTagsNew();

                    }
                });

        alertDialog.show();
    }

    /**
     * Requests any of the two location permissions not yet granted and returns false. It returns
     * true only when both are already granted.
     */
    private boolean checkForMarsPermission() {
        int accessFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int accessCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (accessFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (accessCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 222 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 222);
            return false;
        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 111, location is read again unless the activity is finishing.
        if (requestCode == 111) {
            if (!isFinishing()) {
                getLocation();
            }
        }

        if (requestCode == 222) {
            // Only the first result is checked; it is fine location when that was missing,
            // otherwise coarse.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // On denial only a toast is shown; no data is reloaded here.
                Toast.makeText(KidsEventsActivity.this, getResources().getString(R.string.txt_please_enable_GPS), Toast.LENGTH_LONG).show();

            }
        }

    }

    /**
     * Loads all blog tags, rebuilds the age, topic and all-name lists, restores the filter, then
     * chains into getEvents. Failures go to the inherited error handlers, and a null body leaves
     * every list unchanged.
     */
    public void getBlogTagsNew() {
        _blogService.getBlogTagsNew().enqueue(new Callback<ArrayList<TagFilter>>() {
            @Override
            public void onResponse(Call<ArrayList<TagFilter>> call, Response<ArrayList<TagFilter>> response) {
                // Results arriving after the activity started finishing are dropped.
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        ArrayList<TagFilter> body = response.body();
                        if (body != null) {
                            ageTagList.clear();
                            topicsTagList.clear();
                            _blogTags.clear();
                            for (TagFilter data : body) {
                                // Type labels are compared trimmed and case-insensitive, so " age
                                // " counts as Age; tags of other types still reach _blogTags.
                                if (data.TypeLabel.trim().equalsIgnoreCase("Age")) {
                                    ageTagList.add(data);
                                } else if (data.TypeLabel.trim().equalsIgnoreCase("Topic")) {
                                    topicsTagList.add(data);
                                }

                                _blogTags.add(data.Name);
                            }

                            //sort the tag filter
                            Collections.sort(ageTagList, new Comparator<TagFilter>() {
                                @Override
                                public int compare(TagFilter lhs, TagFilter rhs) {
                                    return lhs.Name.toString().trim().toLowerCase().compareTo(rhs.Name.toString().trim().toLowerCase());
                                }
                            });
                            Collections.sort(topicsTagList, new Comparator<TagFilter>() {
                                @Override
                                public int compare(TagFilter lhs, TagFilter rhs) {
                                    return lhs.Name.toString().trim().toLowerCase().compareTo(rhs.Name.toString().trim().toLowerCase());
                                }
                            });

                            // The saved filter is read again on each load; on first use a filter
                            // selecting every tag is created and saved.
                            _eventFilter = AppUtil.getKidsFilter();
                            if (_eventFilter == null) {
                                _eventFilter = new ForumFilter();
                                _eventFilter.selectedForumTags.addAll(_blogTags);
                                AppUtil.saveKidsFilter(_eventFilter);
                            }

                            //after null filter
                            if (_eventFilter != null) {
                                //if need set all tag
                                if (_eventFilter.selectedForumTags != null && _eventFilter.selectedForumTags.size() == 0) {

                                    _eventFilter.selectedForumTags.addAll(_blogTags);
                                }
                                getEvents();

                            }


                        }
                    } else {

                        // Non-2xx responses go to the inherited error display, and no events are
                        // fetched.
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TagFilter>> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }


    /**
     * Fetches public events for the whole month at fromDate and rebuilds the list from the
     * tag-filtered results. A missing filter is first replaced by a saved all-tags filter, so the
     * filtering below always has one.
     */
    public void getEvents() {

        if (_eventFilter == null) {
            _eventFilter = new ForumFilter();
            _eventFilter.selectedForumTags.addAll(_blogTags);
            AppUtil.saveKidsFilter(_eventFilter);

        }
        if (!isFinishing()) {

            // Last day of the month, such as the 29th for February in a leap year; both ends are
            // sent as yyyy-MM-dd.
            DateTime toDate = fromDate.dayOfMonth().withMaximumValue();
            // Snapshot of the month this request is for, compared against fromDate when the
            // response arrives.
            final DateTime requestedFrom = fromDate;
            showProgressBar();
            // Sends the user id, the possibly null coordinates, a null fourth argument and the
            // date range.
            _eventService.getPublicEvents(AppUtil.getUserId(), Latitude, Longitude, null, fromDate.toString("yyyy-MM-dd"), toDate.toDateTimeISO().toString("yyyy-MM-dd"))
                    .enqueue(new Callback<PublicEventBean>() {
                        @Override
                        public void onResponse(Call<PublicEventBean> call, Response<PublicEventBean> response) {
                            // Drops stale responses: after two quick forward taps, the first
                            // month's response arrives when fromDate has moved on, so it is
                            // ignored.
                            if (!isFinishing() && requestedFrom.equals(fromDate)) {
                                if (response.isSuccessful()) {
                                    PublicEventBean body = response.body();
                                    if (body != null) {

                                        // Progress bar is hidden before the list is rebuilt from
                                        // this body.
                                        hideProgressBar();
                                        List<PublicEvent> near = new ArrayList<>();
                                        List<PublicEvent> other = new ArrayList<>();

                                        // An event is kept if any of its tags is a selected name;
                                        // events with null Tags are dropped, and the break stops a
                                        // multi-match event being added twice.
                                        for (PublicEvent data : body.NearMe) {

                                            if (data.Tags != null) {
                                                for (String tag : data.Tags) {
                                                    if (_eventFilter.selectedForumTags.contains(tag)) {
                                                        near.add(data);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        for (PublicEvent data : body.Others) {
                                            if (data.Tags != null) {

                                                for (String tag : data.Tags) {
                                                    if (_eventFilter.selectedForumTags.contains(tag)) {
                                                        other.add(data);
                                                        break;
                                                    }
                                                }
                                            }
                                        }


                                        if (near.size() > 0) {
                                            // String.valueOf passes the count as text, so
                                            // MessageFormat does not group digits, and 1500 stays
                                            // "1500".
                                            txtNearYou.setText(MessageFormat.format(getResources().getString(R.string.txt_event_near_you),String.valueOf(near.size())));
                                        } else {
                                            txtNearYou.setText(getResources().getString(R.string.txt_event_near_you_no));
                                        }


                                        // Near events first, then the others, refilled in place
                                        // for the adapter.
                                        _publicEvents.clear();
                                        _publicEvents.addAll(near);
                                        _publicEvents.addAll(other);
                                        bindEvents();


                                        // Empty state reflects the filtered list, not the raw
                                        // response.
                                        if (_publicEvents.size() == 0) {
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
                        public void onFailure(Call<PublicEventBean> call, Throwable t) {
                            onFailureHandle(t);
                        }
                    });
        }

    }

    /**
     * Inflates into the inherited toolbar rather than the menu passed in.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_kids_event);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_get_permission) {
            MainApplication.getInstance().trackEvent("Kid Events","Click","click on Location");
            // When both permissions are already granted, location is read now; otherwise a granted
            // request result calls getLocation later.
            if (checkForMarsPermission()) {
                getLocation();

            }




        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the month label together with the list, so both change at the same time.
     */
    public void bindEvents() {
        if (!isFinishing()) {
            month.setText(fromDate.toString("MMMM, YYYY"));
            eventAdapter.notifyDataSetChanged();
        }

    }

    //endregion

    //region Helper Methods
    private void clickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifting a first-of-month date by one month keeps day 1 at midnight.
                fromDate = fromDate.minusMonths(1);
                checkGPS();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate = fromDate.plusMonths(1);
                checkGPS();
            }
        });
    }

    /**
     * Like getLocation but without the dialog: when location is usable, tags reload and chain to
     * events. Otherwise events are fetched straight away with the last known coordinates and the
     * current filter.
     */
    private void checkGPS() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SimpleLocation locationHelper = new SimpleLocation(KidsEventsActivity.this);
            if (locationHelper.hasLocationEnabled()) {
                Latitude = locationHelper.getLatitude();
                Longitude = locationHelper.getLongitude();
                getBlogTagsNew();
                txtPermission.setVisibility(View.GONE);
            } else {
                txtPermission.setVisibility(View.VISIBLE);
                txtPermission.setText(getResources().getString(R.string.txt_please_enable_GPS));

                getEvents();
            }

        } else {
            txtPermission.setVisibility(View.VISIBLE);
            // Here the notice text asks for the permission, unlike getLocation, which leaves the
            // notice's text unchanged in this case.
            txtPermission.setText(getResources().getString(R.string.txt_allow_permission_location));
            getEvents();
        }
    }
    //endregion

}
