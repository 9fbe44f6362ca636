/*
 * Lists the messages sent for the currently selected student. It fetches them a page at a time
 * from MessageService and appends each page to _messages, the list handed to the adapter. onCreate
 * binds views, requests page 1, and installs a scroll listener that requests the next page near
 * the end of the list; only after that does it attach the adapter. This order works because the
 * enqueued callback runs on the main thread only after onCreate has returned. onResume refreshes
 * the bottom-menu badge counts from stored preferences and decides whether the compose button
 * appears.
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
import com.example.gaps.helloparent.adapters.SentMessagesAdapter;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.MessageFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SentMessagesActivity extends BaseNavigationActivity {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;


    /**
     * True while a page request is expected to grow the list. It starts true so that no further
     * page is requested until the first page's items push the item count above previousTotal.
     */
    private Boolean isLoading = true;
    private int visibleItemCount; //Number of items that are currenlty visible
    private int totalItemCount;// The total number of items currently in the layout
    private int firstVisibleItem;// Position of the first visible item
    private int previousTotal = 0;// The total number of items in the dataset after the last load
    private int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.

    /**
     * 1-based page number sent to the service. The scroll listener increments it before each
     * further request, so it names the most recently requested page.
     */
    private int page = 1;
    public LinearLayoutManager layoutManager;
    public SentMessagesAdapter sentMessagesAdapter;
    /**
     * Accumulates the pages received, in arrival order. It is only appended to, and it is the list
     * passed to the adapter in bindMessages.
     */
    private ArrayList<Message> _messages = new ArrayList<>();
    private MessageService _messageService = new MessageService();
    /**
     * Set from the selected student in onResume and checked when the compose button is clicked. It
     * is false until onResume has found that student.
     */
    private boolean IsSchoolDeactivated;
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;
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
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_messages);
        // Binding fills the @BindView fields, which every following step in onCreate uses.
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Sent Messages");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);


        // Colours the home tab's label and icon with the primary theme text colour.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        showProgressBar();
        // Requests page 1 before the adapter exists. The response is delivered later on the main
        // thread, by which time bindMessages below has attached the adapter.
        getSentMessages();
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Composing is blocked for a deactivated school, which shows a dialog instead of
                // opening ComposeMessageActivity.
                if (!IsSchoolDeactivated) {
                    Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                    startActivity(intent);
                } else {
                    AppUtil.showDialogNotRight(SentMessagesActivity.this, null);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls, and scroll events with dy of zero, never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Clears the loading state once the item count exceeds the count recorded
                    // after the previous load. If a requested page adds no items, the count never
                    // grows, isLoading stays true and no further page is requested.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Loads the next page when the items below the visible window are within
                    // visibleThreshold of it. Example: with 10 items, 5 visible and the first
                    // visible at position 3, 10 - 5 = 5 <= 3 + 2, so page 2 is requested.
                    if (!isLoading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        page++;
                        getSentMessages();
                        // Setting the flag after the enqueue is enough, because the callback
                        // cannot run before this handler returns on the main thread.
                        isLoading = true;
                    }
                }
            }
        });

        bottomMenuClick();
        bindMessages();
    }

    /**
     * Attaches one click handler per bottom tab, each passing a fixed tab key to
     * AppUtil.bottomMenuClick.
     */
    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(SentMessagesActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(SentMessagesActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only when the discussion badge count is non-zero. It clears the count and
                // sets the saved forum filter to sort by Newest, creating a new filter when none
                // has been saved; the filter's other fields are kept.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    //Reset Discussion Filter sort order
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(SentMessagesActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the timeline badge count; the key must match the one read in onResume.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(SentMessagesActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(SentMessagesActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each badge shows its stored count when above zero and is hidden otherwise. MessageFormat
        // formats the number with locale grouping, so 1500 appears as 1,500 in an English locale.
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else
            txtMessageNoti.setVisibility(View.GONE);

        if (preferenceService.getInt("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
        } else
            txtDiscussionNoti.setVisibility(View.GONE);

        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else
            txtTimeLineNoti.setVisibility(View.GONE);
        // Looks for the student whose Id equals the selected student id. If the user, the student
        // list or a match is missing, IsSchoolDeactivated and the button's visibility keep their
        // earlier values.
        User user = AppUtil.getUser();
        if (user != null && user.Students != null) {
            if (user.Students.size() != 0) {
                for (Student student : user.Students) {
                    if (student.Id.equals(AppUtil.getStudentId())) {
                        IsSchoolDeactivated = student.IsSchoolDeactivated;
                        // Shows the compose button only when neither the student nor its class has
                        // a deactivate date and both IsOfActiveSession and CanParentReply are
                        // true. A null class counts as active, while a null flag hides the button.
                        if (student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession && student.CanParentReply != null && student.CanParentReply) {
                            floatingActionButton.show();
                        } else {
                            floatingActionButton.hide();
                        }
                    }
                }
            }
        }
    }

    // Get Messages From Api
    public void getSentMessages() {
        // Shows the progress bar for each page request; here only a response handled while the
        // activity is not finishing hides it again.
        showProgressBar();
        _messageService.getSentMessages(AppUtil.getStudentId(), page).enqueue(new Callback<CollectionResponse<Message>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {
                // Skips all view updates once the activity is finishing.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        CollectionResponse<Message> deserializeBody = response.body();
                        // A missing body or missing Data list leaves the list unchanged and shows
                        // no warning.
                        if (deserializeBody != null && deserializeBody.Data != null) {
                            _messages.addAll(deserializeBody.Data);
                            sentMessagesAdapter.notifyDataSetChanged();
                            // The warning checks the size of the whole list, so an empty later
                            // page after earlier results shows nothing; only an empty first page
                            // warns.
                            if (_messages.size() == 0) {
                                showToastWarning("No Messages");
                            }
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
                // Failures go to the shared failure handler.
                onFailureHandle(t);
            }
        });
    }

    //Bind Messages with adapter
    public void bindMessages() {
        // Creates the layout manager that the scroll listener reads. It must exist before the user
        // can scroll.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives _messages, the list that the response callback appends to before
        // notifying this adapter.
        sentMessagesAdapter = new SentMessagesAdapter(this, _messages);
        recyclerView.setAdapter(sentMessagesAdapter);
        sentMessagesAdapter.notifyDataSetChanged();
    }
}
