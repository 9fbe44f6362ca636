/*
 * Shows one day's daycare schedule for the selected student by merging the activities and meals
 * from UserService.getSchedule into one list ordered by time of day, displayed through
 * DayCareAdapter. The shown day is kept in fromDate and today's midnight in currentDate. The back
 * and forward arrows, the date picker and an incoming "date" extra each change fromDate and then
 * call getMeals. Its callback rebuilds mDataList through setDate, setSorting and bindMeals in that
 * order, and bindMeals also refreshes the date header and the forward arrow. The bottom bar routes
 * through AppUtil.bottomMenuClick, and onResume refreshes its unread badges from
 * preferenceService.
 */
package com.example.gaps.helloparent.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.DayCareAdapter;
import com.example.gaps.helloparent.domain.ActivitiesMeals;
import com.example.gaps.helloparent.domain.ChildMeals;
import com.example.gaps.helloparent.domain.DayCareBean;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayCareActivity extends BaseNavigationActivity {

    private static String TAG = DayCareActivity.class.getCanonicalName();

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.forward)
    TextView forward;

    @BindView(R.id.month)
    TextView txtMonth;

    @BindView(R.id.noEvents)
    TextView noEvents;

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

    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;

    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;

    /**
     * Issues every schedule request; one instance is created per activity in the constructor.
     */
    private UserService _userService;

    /**
     * Merged activities and meals for fromDate, sorted by time of day; replaced by a new list on
     * each successful response for the shown day.
     */
    public ArrayList<ActivitiesMeals> mDataList = new ArrayList<>();

    /**
     * Day currently shown and requested; every navigation path writes it before calling getMeals,
     * and the response callback compares against it.
     */
    private DateTime fromDate;
    /**
     * Today at midnight, set once in onCreate; it caps forward navigation and the picker's maximum
     * date.
     */
    private DateTime currentDate;

    public DayCareActivity() {
        _userService = new UserService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_care);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Child Schedule");

        drawerLayout = findViewById(R.id.drawerLayout);

        set();

        MainApplication.getInstance().setFontSemiBold(txtMonth);
        MainApplication.getInstance().setFontRegular(noEvents);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A "studentId" extra is saved under "PFStudentId" before the first schedule request
            // is made.
            String StudentId = extras.getString("studentId");
            if (StudentId != null) {
                preferenceService.setString("PFStudentId", StudentId);
            }
        }

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        // Calendar months count from 0 and Joda months from 1, so a Calendar month of 0 (January)
        // becomes 1 here.
        currentDate = new DateTime(year, month + 1, day, 0, 0);
        fromDate = new DateTime(year, month + 1, day, 0, 0);
        txtMonth.setText(currentDate.toString("dd MMM, YYYY"));

        Bundle extras1 = getIntent().getExtras();

        if (extras1 != null) {

            String studentId = extras1.getString("studentId");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                preferenceService.setString("PFStudentId", studentId);
            }

            String date = extras1.getString("date");

            try {

                // Expects day-month-year separated by dashes; if the extra is absent or does not
                // parse, the exception is caught and fromDate keeps today's value.
                fromDate = DateTimeFormat.forPattern("dd-MM-yyyy").parseDateTime(date);
                getMeals(fromDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Requests the schedule for fromDate, which is either today or the date parsed from the
        // extras above.
        getMeals(fromDate);
        clickListeners();

        bottomMenuClick();
    }

    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DayCareActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DayCareActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening discussions with unread items clears the count and saves a forum filter
                // sorted by "Newest", creating a filter if none was saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);

                    ForumFilter filter = AppUtil.getForumFilter();
                    if (filter == null) {
                        filter = new ForumFilter();
                    }
                    filter.sortBy = "Newest";
                    AppUtil.saveForumFilter(filter);
                }
                AppUtil.bottomMenuClick(DayCareActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the timeline clears its unread count so the badge is hidden on the next
                // onResume.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(DayCareActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DayCareActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each badge is shown only for a positive stored count; zero or a negative count hides it.
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            // MessageFormat formats the int with locale grouping, so a count of 1234 shows as
            // "1,234" in an English locale.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            String StudentId = extras.getString("studentId");
            if (StudentId != null) {
                preferenceService.setString("PFStudentId", StudentId);
            }

            String date = extras.getString("date");
            try {

                // Same parsing as in onCreate; on failure fromDate keeps the day already shown and
                // no new request is sent.
                fromDate = DateTimeFormat.forPattern("dd-MM-yyyy").parseDateTime(date);
                getMeals(fromDate);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The header is set at once here, whereas the other navigation paths update it only in
            // bindMeals after a response arrives.
            txtMonth.setText(fromDate.toString("dd MMM, YYYY"));
        }
    }

    private DatePickerDialog.OnDateSetListener fromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months count from 0, so the picker's 2 (March) becomes Joda month 3.
            fromDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
            getMeals(fromDate);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {

        // The picker opens on fromDate; its month argument is 0-based, so Joda month 3 is passed
        // as 2.
        DatePickerDialog dialog = new DatePickerDialog(this, fromDateSetListener, fromDate.getYear(), fromDate.getMonthOfYear() - 1, fromDate.getDayOfMonth());

        // On API 22 the latest selectable day is set to tomorrow's midnight; on every other
        // version it is today's midnight.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {

            DateTime pickerDatePlusOne = currentDate.plusDays(1);
            dialog.getDatePicker().setMaxDate(pickerDatePlusOne.toLocalDateTime().toDate().getTime());
        } else {
            dialog.getDatePicker().setMaxDate(currentDate.toLocalDateTime().toDate().getTime());
        }
        dialog.show();
        return super.onCreateDialog(id);
    }

    public void getMeals(DateTime date) {
        // The schedule endpoint receives the day as year-month-day, for example "yyyy-MM-dd".
        String dateString = date.toString("yyyy-MM-dd");
        showProgressBar();

        _userService.getSchedule(AppUtil.getStudentId(), dateString).enqueue(new Callback<DayCareBean>() {
            @Override
            public void onResponse(Call<DayCareBean> call, Response<DayCareBean> response) {
                // If the activity is finishing, the callback returns at once without hiding the
                // progress bar or touching views.
                if (!isFinishing()) {
                    hideProgressBar();
                } else {
                    return;
                }

                // A response for a day that is no longer shown is ignored.
                if (!date.equals(fromDate)) {
                    return;
                }

                // A successful response with an empty body leaves the list and views unchanged; a
                // failed status is passed to showError.
                if (response.isSuccessful()) {

                    DayCareBean responseBody = response.body();

                    if (responseBody != null) {

                        // The old list is emptied before the field is pointed at the new list
                        // built by setDate.
                        mDataList.clear();
                        mDataList = setDate(responseBody);
                        setSorting();
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<DayCareBean> call, Throwable t) {
                // Network and conversion failures go to the inherited handler; the list and header
                // are left as they were.
                onFailureHandle(t);
            }
        });
    }

    public void clickListeners() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower bound; the header changes only when bindMeals runs for
                // the new day's response.
                fromDate = fromDate.minusDays(1);
                getMeals(fromDate);
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves forward only while the shown day is earlier than today, so viewing
                // yesterday moves to today and viewing today does nothing.
                if (fromDate.toLocalDateTime().toDate().getTime() < currentDate.toLocalDateTime().toDate().getTime()) {
                    fromDate = fromDate.plusDays(1);
                    getMeals(fromDate);
                }
            }
        });

        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 reaches onCreateDialog, which builds and shows the date picker.
                showDialog(0);
            }
        });
    }

    public void setPublicTxtMounth(DateTime dateTime) {
        txtMonth.setText(dateTime.toString("dd MMM, YYYY"));
    }

    private ArrayList<ActivitiesMeals> setDate(DayCareBean bean) {

        ArrayList<ActivitiesMeals> arrayList = new ArrayList<>();

        // Activities are added first, unchanged; meals follow, converted to the same type.
        ArrayList<ActivitiesMeals> mActivities = bean.Activities;
        ArrayList<ChildMeals> mChildMeals = bean.Meals;

        if (mActivities != null && !mActivities.isEmpty()) {
            arrayList.addAll(mActivities);
        }
        // Each meal becomes an ActivitiesMeals with its name, remark, time as StartDate, quantity
        // and attachments, flagged isActivity = false.
        if (mChildMeals != null) {
            for (ChildMeals meals : mChildMeals) {
                ActivitiesMeals activitiesMeals = new ActivitiesMeals();
                activitiesMeals.Name = meals.MealName;
                activitiesMeals.Remark = meals.Remark;
                activitiesMeals.StartDate = meals.Time;
                activitiesMeals.Quantity = meals.Quantity;
                activitiesMeals.Attachments = meals.Attachments;
                activitiesMeals.isActivity = false;
                arrayList.add(activitiesMeals);
            }
        }

        return arrayList;
    }

    public void setSorting() {

        // An empty day shows the "no events" text but still goes through bindMeals, so the old
        // items and header are replaced.
        if (mDataList.size() == 0) {
            noEvents.setVisibility(View.VISIBLE);
        } else {
            noEvents.setVisibility(View.GONE);

            // Compares zero-padded 24-hour "HH:mm" strings, which sort in time order ("09:30"
            // before "13:05"); seconds are ignored, and the stable sort keeps activities ahead of
            // meals at the same minute.
            Collections.sort(mDataList, new Comparator<ActivitiesMeals>() {
                public int compare(ActivitiesMeals e1, ActivitiesMeals e2) {
                    String year1 = e1.StartDate.toString("HH:mm");
                    String year2 = e2.StartDate.toString("HH:mm");
                    return year1.compareTo(year2);
                }
            });
        }

        bindMeals();
    }

    public void bindMeals() {

        // The forward arrow is hidden only when the shown day equals today to the millisecond.
        if (fromDate.toLocalDateTime().toDate().getTime() == currentDate.toLocalDateTime().toDate().getTime()) {
            forward.setVisibility(View.GONE);
        } else {
            forward.setVisibility(View.VISIBLE);
        }

        // A new adapter is created for every bind, holding the current mDataList.
        DayCareAdapter mAdapter = new DayCareAdapter(this, mDataList);
        recyclerView.setAdapter(mAdapter);
        setPublicTxtMounth(fromDate);
    }
}
