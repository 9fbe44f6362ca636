/*
 * Shows a month of meals for the selected student in a list, with back and forward arrows to
 * change the month and a bottom menu that jumps to other sections. onCreate binds and styles the
 * views, stores any studentId from the intent, sets fromDate to the first day of the current month
 * and sends the first request. getMeals asks UserService for the range from fromDate to the last
 * day of that month. Its callback refills _meals and calls bindMeals, which sorts the list, shows
 * or hides the empty message, and refreshes the month label and adapter. onResume updates the
 * unread badges from stored counters each time the screen returns.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.MealAdapter;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Meal;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class MealPlannerActivity extends BaseNavigationActivity {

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
     * The same list object is handed to MealAdapter in onCreate, and getMeals refills it in place
     * with clear and addAll rather than assigning a new list.
     */
    private List<Meal> _meals = new ArrayList<>();
    private MealAdapter adapter;
    /**
     * Midnight on the first day of the month on screen. Back and forward move it by whole months,
     * and getMeals derives the end of the range from it. Because it always sits on day 1,
     * plusMonths and minusMonths never have to clamp the day.
     */
    private DateTime fromDate;
    private UserService _userService = new UserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_planner);
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Meal Planner");

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();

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
        // A studentId extra overwrites the stored PFStudentId before getMeals runs below.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }
        DateTime now=new DateTime();
        // Cuts today down to the first of its month at midnight, so any day in March becomes 1
        // March 00:00.
        fromDate= new DateTime(now.getYear(),now.getMonthOfYear(),1,0,0);
        // Set here so the label shows before the first response arrives. bindMeals sets it again
        // after each load.
        month.setText(fromDate.toString("MMMM, YYYY"));
        adapter = new MealAdapter(this, _meals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getMeals();
        clickListeners();
        bottomMenuClick();
    }

    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MealPlannerActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MealPlannerActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening discussions while unread items exist clears the counter and forces the
                // saved forum filter to sort by Newest. A new ForumFilter is created when none is
                // saved, so the sort is stored either way. With no unread items, the saved filter
                // is left unchanged.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(MealPlannerActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the timeline counter before navigating. The write is skipped when the
                // counter is already zero.
                if (preferenceService.getInt("PFTimlineNoti") != 0)
                    preferenceService.setInt("PFTimlineNoti", 0);
                AppUtil.bottomMenuClick(MealPlannerActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MealPlannerActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each badge is shown only for a positive stored count and hidden for zero or below.
        // MessageFormat applies locale grouping to the int, so 1234 shows as 1,234 in an English
        // locale.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles studentId the same way as onCreate, for an intent delivered to an instance that
        // is already running. It only saves the id and does not call getMeals.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }
    }

    public void clickListeners()
    {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one month back and reloads. fromDate changes at once, so a response still
                // in flight for the old month is dropped by the check in getMeals.
                fromDate=fromDate.minusMonths(1);
                getMeals();
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDate=fromDate.plusMonths(1);
                getMeals();
            }
        });
    }

    public void getMeals() {
        // The last day of fromDate's month, at the same midnight time. For example, 1 April gives
        // 30 April 00:00, and 1 February in a leap year gives 29 February 00:00.
        DateTime toDate=fromDate.dayOfMonth().withMaximumValue();
        // Records the month this request is for, so the callback can tell whether the user has
        // moved to another month.
        final DateTime requestedFrom = fromDate;
        showProgressBar();
        _userService.getMeals(AppUtil.getStudentId(), fromDate,toDate).enqueue(new retrofit2.Callback<List<Meal>>() {
            @Override
            public void onResponse(Call<List<Meal>> call, Response<List<Meal>> response) {
                // Acts only if the activity is still alive and the user has not paged to another
                // month in the meantime. For a stale response the progress bar is left to the
                // newer request. A successful null body leaves the previous meals in place, while
                // an empty list clears them.
                if (!isFinishing() && requestedFrom.equals(fromDate)) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        List<Meal> list = response.body();
                        if (list != null) {
                            _meals.clear();
                            _meals.addAll(list);
                            bindMeals();
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Meal>> call, Throwable e) {
                onFailureHandle(e);
            }
        });
    }

    public void bindMeals(){
        // An empty list only reveals the no-events text. The label and adapter are still refreshed
        // below.
        if(_meals.size()==0)
            noEvents.setVisibility(View.VISIBLE);
        else{
            // Compares dates as dd/MM/yyyy text, so the order follows the day digits first: 05/03
            // sorts before 12/03 because '0' is less than '1'. Meals within one month share month
            // and year, so for them this gives day order.
            Collections.sort(_meals, new Comparator<Meal>() {
                @Override
                public int compare(Meal o1, Meal o2) {
                    return o1.Date.toString("dd/MM/yyyy").compareTo(o2.Date.toString("dd/MM/yyyy"));
                }
            });
            noEvents.setVisibility(View.GONE);
        }
        month.setText(fromDate.toString("MMMM, YYYY"));
        adapter.notifyDataSetChanged();
    }
}
