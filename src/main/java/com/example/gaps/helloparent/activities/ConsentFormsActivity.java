/*
 * Lists the consent forms for the current student, reloads the list every time the screen resumes,
 * and shows the shared bottom navigation bar. onCreate binds the views, styles them and wires the
 * bottom-menu clicks. It also gives the adapter the _consents list once; later loads refill that
 * same list. On each onResume, getConsents starts an asynchronous request whose callback replaces
 * the list contents and refreshes the adapter. The unread badges are then redrawn from counts held
 * by preferenceService.
 */
package com.example.gaps.helloparent.activities;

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
import com.example.gaps.helloparent.adapters.ConsentsAdapter;
import com.example.gaps.helloparent.domain.Consent;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.services.ConsentService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ConsentFormsActivity extends BaseNavigationActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.noConsents)
    TextView noConsents;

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
     * Backing list for the adapter; it is cleared and refilled, never reassigned, so the object
     * handed to the adapter stays the one that gets updated.
     */
    private List<Consent> _consents = new ArrayList<>();
    /**
     * Created in onCreate; bindConsents checks it for null before notifying.
     */
    private ConsentsAdapter adapter;
    private ConsentService _consentService = new ConsentService();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_forms);
        // Must follow setContentView, because binding looks up the ids in the layout just set;
        // drawerLayout and the font calls below depend on it.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Consents Listing");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();

        MainApplication.getInstance().setFontRegular(noConsents);
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // Colours the home tab text and icon with the primary theme colour, marking it as the
        // selected tab on this screen.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        bottomMenuClick();

        // The adapter receives _consents while it is still empty; rows appear only after
        // getConsents fills the list.
        adapter = new ConsentsAdapter(_consents);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(ConsentFormsActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(ConsentFormsActivity.this, "message_school_event");
            }
        });

        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the discussion badge clears its unread count. When there was a count, it
                // also forces the saved forum filter to sort by "Newest", creating a filter if
                // none was saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(ConsentFormsActivity.this, "discussions");

            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timeline count is zeroed only when nonzero, before navigating; onResume
                // later hides its badge because the count is no longer above 0.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(ConsentFormsActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(ConsentFormsActivity.this, "blog");
            }
        });
    }
    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, not just the first, so returning from another screen reloads the
        // consents.
        getConsents();

        // A badge shows only for a count above 0; zero or negative hides it. MessageFormat formats
        // the number for the locale, so 1234 shows as "1,234" in an English locale.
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

    public void getConsents() {


        long currentTime = System.currentTimeMillis();

        // The progress bar is hidden in onResponse only; onFailure passes the error to
        // onFailureHandle instead.
        showProgressBar();
        _consentService.getConsents(AppUtil.getStudentId()).enqueue(new retrofit2.Callback<List<Consent>>() {
            @Override
            public void onResponse(Call<List<Consent>> call, Response<List<Consent>> response) {
                // Skips all view updates when the response arrives after the activity has begun
                // finishing.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        List<Consent> consents = response.body();
                        if (consents != null) {
                            // Replaces the previous results in place so that a reload does not
                            // append duplicates. A null body leaves both the list and the
                            // empty-state text as they were.
                            _consents.clear();
                            _consents.addAll(consents);
                            bindConsents();
                            // The empty-state text follows the new size: 0 consents shows it, and
                            // any other count hides it.
                            if(_consents.size() == 0){
                                noConsents.setVisibility(View.VISIBLE);
                            }
                            else {
                                noConsents.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // For a non-2xx response the old list stays on screen and only the error
                        // is reported.
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Consent>> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    public void bindConsents() {
        // The null check covers a callback that arrives before onCreate has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
