package com.example.gaps.helloparent.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.example.gaps.helloparent.adapters.DailyReportsAdapter;
import com.example.gaps.helloparent.domain.DailyReportsBean;
import com.example.gaps.helloparent.domain.DailyReportsData;
import com.example.gaps.helloparent.domain.Entity;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.SubjectActivity;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen listing one day's class work and home work per subject for the selected student, stepped
 * a day at a time or picked from a date dialog, never later than today.
 */
public class DailyReportsActivity extends BaseNavigationActivity {

    @BindView(R.id.recycler_daily_reports)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.month)
    TextView txtMonth;
    @BindView(R.id.txt_no_daily_reports)
    TextView txtNoDailyReports;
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

    private DailyReportsAdapter adapter;
    private ArrayList<DailyReportsData> mDataList = new ArrayList<>();
    /**
     * Day whose reports are shown and requested, always at local midnight.
     */
    private DateTime fromDate;
    /**
     * Today at local midnight, fixed in onCreate; the upper bound for fromDate.
     */
    private DateTime currentDate;
    private UserService userService = new UserService();
    private DailyReportsBean dailyReportsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reports);
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Child Schedule");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();

        Bundle extras = getIntent().getExtras();
        // A studentId extra replaces the stored PFStudentId only when it differs from
        // AppUtil.getStudentId().
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }

        MainApplication.getInstance().setFontSemiBold(txtMonth);
        MainApplication.getInstance().setFontRegular(txtNoDailyReports);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new DailyReportsAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        // Calendar months run 0 to 11 and Joda months 1 to 12, so +1 is needed; January gives
        // MONTH 0, which becomes 1.
        currentDate = new DateTime(year, month + 1, day, 0, 0);
        fromDate = new DateTime(year, month + 1, day, 0, 0);
        txtMonth.setText(currentDate.toString("dd MMM, YYYY"));

        clickListeners();
        bottomMenuClick();
        // First load starts on today, so the forward arrow is hidden after binding.
        getDailyReports();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }
    }

    public void clickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower bound.
                fromDate = fromDate.minusDays(1);
                getDailyReports();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going forward only while fromDate is before today, so it never moves past
                // currentDate.
                if (fromDate.toLocalDateTime().toDate().getTime() < currentDate.toLocalDateTime().toDate().getTime()) {
                    fromDate = fromDate.plusDays(1);
                    getDailyReports();
                }

            }
        });
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches onCreateDialog with id 0.
                showDialog(0);
            }
        });
    }

    public void setPublicTxtMounth(DateTime calender) {
        txtMonth.setText(calender.toString("dd MMM, YYYY"));
    }

    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DailyReportsActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DailyReportsActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unread discussions reset the badge count and force the forum sort to Newest
                // before navigating.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);

                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);

                }
                AppUtil.bottomMenuClick(DailyReportsActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(DailyReportsActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(DailyReportsActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dialog = new DatePickerDialog(this, fromDateSetListener, fromDate.getYear(), fromDate.getMonthOfYear() - 1, fromDate.getDayOfMonth());
        // On API 22 the upper limit is one day after today; every other level uses today.
        if (Build.VERSION.SDK_INT == 22) {
            DateTime newDate = currentDate.plusDays(1);
            dialog.getDatePicker().setMaxDate(newDate.toLocalDateTime().toDate().getTime());
        } else {
            dialog.getDatePicker().setMaxDate(currentDate.toLocalDateTime().toDate().getTime());
        }
        // The dialog is its own button listener, so OK passes the picked date to
        // fromDateSetListener and Cancel just closes it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.text_cancel), dialog);
        dialog.show();
        return super.onCreateDialog(id);
    }

    private DatePickerDialog.OnDateSetListener fromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is 0-based; +1 turns it into the Joda month.
            fromDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
            getDailyReports();

        }
    };

    private void getDailyReports() {

        final long startTime = System.currentTimeMillis();
        showProgressBar();
        userService.getDailyReports(AppUtil.getStudentId(), fromDate.toString("yyyy-MM-dd")).enqueue(new Callback<DailyReportsBean>() {
            @Override
            public void onResponse(Call<DailyReportsBean> call, Response<DailyReportsBean> response) {
                // Responses that arrive while the activity is finishing are dropped, including the
                // progress bar update.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        dailyReportsBean = response.body();
                        bindData();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<DailyReportsBean> call, Throwable t) {
                onFailureHandle(t);
            }
        });

    }

    /**
     * A null body leaves the list, the empty message, the arrow and the header unchanged.
     */
    private void bindData() {
        // Row order: one Class Teacher row first if any activity has no SubjectId, then one row
        // per subject by name.
        if (dailyReportsBean != null) {
            mDataList.clear();

            if (dailyReportsBean.Activities != null && dailyReportsBean.Activities.size() > 0) {
                // Activities without a subject belong to the class teacher
                ArrayList<SubjectActivity> nullSubjects = new ArrayList<>();
                ArrayList<SubjectActivity> subjects = new ArrayList<>();

                for (SubjectActivity activity : dailyReportsBean.Activities) {
                    if (activity.SubjectId == null) {
                        nullSubjects.add(activity);
                    } else {
                        subjects.add(activity);
                    }
                }
                if (nullSubjects.size() > 0) {
                    SubjectActivity classWork=null,homeWork=null;
                    // If several activities share a type, the last one wins; labels other than
                    // ClassWork and HomeWork are ignored and the row can hold two nulls.
                    for (SubjectActivity activity : nullSubjects) {
                        if (activity.TypeLabel.equalsIgnoreCase("ClassWork")){
                            classWork=activity;
                        }
                        if (activity.TypeLabel.equalsIgnoreCase("HomeWork")){
                            homeWork=activity;
                        }
                    }
                    DailyReportsData dailyReportsData = new DailyReportsData();
                    dailyReportsData.SubejctName = "Class Teacher";
                    dailyReportsData.ClassWork = classWork;
                    dailyReportsData.HomeWork = homeWork;
                    mDataList.add(dailyReportsData);

                }
                // Subject rows are built only when at least one activity has a SubjectId; then
                // every listed subject gets a row, even one without activities.
                if (subjects.size() > 0 && dailyReportsBean.Subjects != null && dailyReportsBean.Subjects.size() > 0) {

                    // Sorts the bean's own Subjects list in place, by trimmed, lower-cased name.
                    Collections.sort(dailyReportsBean.Subjects, new Comparator<Entity>() {
                        public int compare(Entity s1, Entity s2) {
                            return s1.Name.trim().toLowerCase().compareTo(s2.Name.trim().toLowerCase());
                        }
                    });
                    for (Entity subject : dailyReportsBean.Subjects) {
                        SubjectActivity classWork=null,homeWork=null;
                        for (SubjectActivity activity : subjects) {
                            if (subject.Id.equals(activity.SubjectId)) {
                                if (activity.TypeLabel.equalsIgnoreCase("ClassWork")){
                                    classWork=activity;
                                }
                            }
                            if (subject.Id.equals(activity.SubjectId)) {
                                if (activity.TypeLabel.equalsIgnoreCase("HomeWork")){
                                    homeWork=activity;
                                }
                            }
                        }

                        DailyReportsData dailyReportsData = new DailyReportsData();
                        dailyReportsData.SubejctName = subject.Name;
                        dailyReportsData.ClassWork = classWork;
                        dailyReportsData.HomeWork = homeWork;
                        mDataList.add(dailyReportsData);
                    }
                }
            }
            // Runs even when Activities is empty, so a day with no activities clears the previous
            // day's rows.
            adapter.notifyDataSetChanged();
            if (mDataList.size() > 0) {
                txtNoDailyReports.setVisibility(View.GONE);
            } else {
                txtNoDailyReports.setVisibility(View.VISIBLE);
            }
            // The forward arrow is hidden exactly when the shown day is today.
            if (fromDate.toLocalDateTime().toDate().getTime() == currentDate.toLocalDateTime().toDate().getTime()) {
                forward.setVisibility(View.GONE);
            } else {
                forward.setVisibility(View.VISIBLE);
            }
            setPublicTxtMounth(fromDate);
        }
    }
}
