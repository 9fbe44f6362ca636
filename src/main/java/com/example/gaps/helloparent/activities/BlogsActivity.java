/*
 * Shows the parenting-article list with tag and sort filtering, plus the shared bottom navigation.
 * On resume it loads filter tags from BlogService if none are held yet, splits them into age and
 * topic groups, restores or creates a ForumFilter stored through AppUtil, and then fetches blogs
 * in the filter's sortByBlog order. A fetched blog is kept only if one of its tags is in the
 * filter's selected tags, and kept blogs are listed after an empty Blog held at the head of the
 * list. The tag panel edits a working copy, selectedTag, which is written into the filter only on
 * save; the sort dialog changes sortByBlog and reloads.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AdapterFilter;
import com.example.gaps.helloparent.adapters.BlogAdapter;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Tag;
import com.example.gaps.helloparent.domain.TagFilter;
import com.example.gaps.helloparent.services.BlogService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogsActivity extends BaseNavigationActivity {

    /**
     * Working copy of the ticked tag names while the filter panel is open; it is reloaded from the
     * filter each time the panel goes from hidden to shown and copied back only when the save
     * button is pressed.
     */
    public ArrayList<String> selectedTag = new ArrayList<>();
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    @BindView(R.id.txt_blog_menu)
    TextView txtBlogMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconProfile;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.progressBarLoadingData)
    ProgressBar progressBar;
    @BindView(R.id.fab)
    FloatingActionButton createBlog;
    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.recycler_filter)
    RecyclerView recyclerViewFilter;
    @BindView(R.id.txt_filter_age_by)
    TextView txtFilterAgeBy;
    @BindView(R.id.txt_filter_topic_by)
    TextView txtFilterTopicBy;
    @BindView(R.id.txt_save_tag)
    TextView txtSaveTag;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;
    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView(R.id.layout_filter)
    RelativeLayout layoutFilter;
    /**
     * Null until tags are loaded or the sort dialog or getBlog creates a default; holds the
     * selected tag names and the sort label sent to the service.
     */
    private ForumFilter _blogFilter;
    BlogAdapter blogsAdapter;
    AdapterFilter adapterFilter;
    /**
     * The order here fixes the radio ids in the sort dialog, from id 0 for Most Viewed up to id 3
     * for Recent.
     */
    String[] sortListItems = {"Most Viewed", "Most Comments", "Most liked", "Recent"};
    /**
     * Names of every received tag, including tags whose type is neither Age nor Topic; used as the
     * default selection whenever a filter has none.
     */
    private ArrayList<String> _blogTags = new ArrayList<>();
    /**
     * Tags the horizontal filter list displays, refilled from either the age or the topic group by
     * notifyTagFilter.
     */
    private ArrayList<TagFilter> showTagList = new ArrayList<>();
    private ArrayList<TagFilter> ageTagList = new ArrayList<>();
    private ArrayList<TagFilter> topicsTagList = new ArrayList<>();
    private ArrayList<Blog> _blogs = new ArrayList<>();

    private BlogService _blogService = new BlogService();
    /**
     * Chooses which tag group notifyTagFilter shows; reset to the age group on each resume.
     */
    private boolean isAgeFilter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blogs);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Blogs Listing");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconProfile);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtBlogMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtIconBlog.setTextColor(getResources().getColor(R.color.colorPrimary));

        // A launch from a notification can carry a student id; when it differs from the current
        // one it is stored as the active student here, before onResume loads any data.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studentIdFromNoti = bundle.getString("studentId");
            if (studentIdFromNoti != null) {
                if (!studentIdFromNoti.equals(AppUtil.getStudentId())) {
                    // change student from Notification
                    preferenceService.setString("PFStudentId", studentIdFromNoti);
                }
            }
        }

        // An empty Blog sits at index 0 ahead of the fetched ones; getBlog re-adds it on every
        // reload, so a list size of one means no blog matched.
        _blogs.add(new Blog());
        blogsAdapter = new BlogAdapter(this, _blogs, "Blogs");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(blogsAdapter);

        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewFilter.setHasFixedSize(true);
        // The filter list is built on showTagList, which starts empty and is filled once a filter
        // button is pressed.
        adapterFilter = new AdapterFilter(this, showTagList);
        recyclerViewFilter.setAdapter(adapterFilter);

        createBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Create", "Create blog");
                startActivity(new Intent(BlogsActivity.this, CreateBlogActivity.class));
            }
        });

        // Both filter buttons act only after tags are loaded, which is when _blogFilter is set.
        // selectedTag is reset from the saved selection only when the panel goes from hidden to
        // shown, so switching between age and topic while it is open keeps unsaved ticks.
        txtFilterAgeBy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_blogFilter != null) {
                    if (layoutFilter.getVisibility() == View.GONE) {
                        AppUtil.expandView(layoutFilter);
                        selectedTag.clear();
                        selectedTag.addAll(_blogFilter.selectedForumTags);
                    }
                    isAgeFilter = true;
                    notifyTagFilter();
                }
            }
        });
        txtFilterTopicBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_blogFilter != null) {
                    if (layoutFilter.getVisibility() == View.GONE) {
                        AppUtil.expandView(layoutFilter);
                        selectedTag.clear();
                        selectedTag.addAll(_blogFilter.selectedForumTags);
                    }
                    isAgeFilter = false;
                    notifyTagFilter();
                }
            }
        });
        // Committing needs a loaded filter and at least one ticked tag; otherwise the tags are
        // fetched again, which rebuilds the filter and reloads blogs, so an empty selection is not
        // written here.
        txtSaveTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.collapseView(layoutFilter);
                if (_blogFilter != null && selectedTag.size() > 0) {
                    _blogFilter.selectedForumTags.clear();
                    _blogFilter.selectedForumTags.addAll(selectedTag);
                    AppUtil.saveBlogFilter(_blogFilter);
                    progressBar.setVisibility(View.VISIBLE);
                    getBlog();
                } else {
                    getBlogTagsNew();
                }
            }
        });
        bottomMenuClick();
    }

    /**
     * Rebuilds showTagList in place from the chosen group, marking a tag checked when its name is
     * in selectedTag; e.g. with selectedTag holding only Sleep, the Sleep topic gets isCheck true
     * and every other topic false. The TagFilter objects are the same ones held in ageTagList and
     * topicsTagList, so isCheck changes show in both.
     */
    private void notifyTagFilter() {
        if (adapterFilter != null) {
            showTagList.clear();
            if (isAgeFilter) {
                for (TagFilter tag : ageTagList) {
                    tag.isCheck = selectedTag.contains(tag.Name);
                    showTagList.add(tag);
                }
            } else {
                for (TagFilter tag : topicsTagList) {
                    tag.isCheck = selectedTag.contains(tag.Name);
                    showTagList.add(tag);
                }
            }
            // The Handler binds to the calling thread's looper, the main thread for these click
            // paths, so the delayed refresh runs on the UI thread.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            adapterFilter.notifyDataSetChanged();
                        }
                    }, 300);
        }
    }

    /**
     * Wires each bottom tab to AppUtil.bottomMenuClick with its destination key; called once from
     * onCreate after the views are bound.
     */
    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(BlogsActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(BlogsActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening discussions while its badge count is non-zero clears the count and saves
                // the forum filter sorted by Newest, creating a filter if none was stored.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter filter = AppUtil.getForumFilter();
                    if (filter == null)
                        filter = new ForumFilter();
                    filter.sortBy = "Newest";
                    AppUtil.saveForumFilter(filter);
                }
                AppUtil.bottomMenuClick(BlogsActivity.this, "discussions");
            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the timeline clears its stored badge count before navigating.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(BlogsActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(BlogsActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        // Blogs are reloaded on every resume, so returning from CreateBlogActivity refreshes the
        // list. If either tag group is already filled the tags are reused; otherwise
        // getBlogTagsNew fetches them and then calls getBlog itself.
        super.onResume();
        progressBar.setVisibility(View.VISIBLE);
        isAgeFilter = true;
        if (ageTagList != null && ageTagList.size() > 0) {
            getBlog();
        } else if (topicsTagList != null && topicsTagList.size() > 0) {
            getBlog();
        } else {
            getBlogTagsNew();
        }

        // Each badge shows its stored count and hides when the count is zero or below;
        // MessageFormat formats the int with the locale's grouping, e.g. 1234 may appear as 1,234.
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

    /**
     * Fetches all tags, rebuilds the age, topic and all-names lists, restores the saved blog
     * filter or creates one, then loads blogs. A null body leaves the lists and spinner as they
     * were; an error response or failure hides the spinner and reports through the base activity's
     * handlers.
     */
    public void getBlogTagsNew() {
        _blogService.getBlogTagsNew().enqueue(new Callback<ArrayList<TagFilter>>() {
            @Override
            public void onResponse(Call<ArrayList<TagFilter>> call, Response<ArrayList<TagFilter>> response) {
                // Skips all UI work once the activity is closing, since the request may complete
                // after finish.
                if (isFinishing())
                    return;

                if (response.isSuccessful()) {
                    ArrayList<TagFilter> receivedTags = response.body();
                    if (receivedTags != null) {
                        ageTagList.clear();
                        topicsTagList.clear();
                        _blogTags.clear();
                        for (TagFilter item : receivedTags) {
                            // TypeLabel is trimmed and compared ignoring case, so " age " counts
                            // as Age; tags of any other type are added only to _blogTags. Every
                            // tag is expected to carry a TypeLabel and a Name.
                            if (item.TypeLabel.trim().equalsIgnoreCase("Age"))
                                ageTagList.add(item);
                            else if (item.TypeLabel.trim().equalsIgnoreCase("Topic"))
                                topicsTagList.add(item);
                            _blogTags.add(item.Name);
                        }
                        // Both groups are ordered by trimmed, lower-cased name, so " Sleep" sorts
                        // together with "sleep".
                        Collections.sort(ageTagList, new Comparator<TagFilter>() {
                            @Override
                            public int compare(final TagFilter object1, final TagFilter object2) {
                                return object1.Name.trim().toLowerCase().compareTo(object2.Name.trim().toLowerCase());
                            }
                        });
                        Collections.sort(topicsTagList, new Comparator<TagFilter>() {
                            @Override
                            public int compare(final TagFilter object1, final TagFilter object2) {
                                return object1.Name.trim().toLowerCase().compareTo(object2.Name.trim().toLowerCase());
                            }
                        });
                        // With no stored filter, a new one selects every tag, sorts by Most Viewed
                        // and is saved. A stored filter with an empty selection is filled with
                        // every tag in memory only, without saving.
                        _blogFilter = AppUtil.getBlogFilter();
                        if (_blogFilter == null) {
                            _blogFilter = new ForumFilter();
                            _blogFilter.selectedForumTags.addAll(_blogTags);
                            _blogFilter.sortByBlog = "Most Viewed";
                            AppUtil.saveBlogFilter(_blogFilter);
                        }
                        if (_blogFilter != null) {
                            if (_blogFilter.selectedForumTags != null && _blogFilter.selectedForumTags.size() == 0) {
                                _blogFilter.selectedForumTags.addAll(_blogTags);
                            }
                            getBlog();
                        }
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TagFilter>> call, Throwable t) {
                if (isFinishing())
                    return;
                progressBar.setVisibility(View.GONE);
                onFailureHandle(t);
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with one radio button per sort label, preselects the current
     * sort, and on Done stores the choice, saves the filter and reloads blogs; Done is the only
     * way to close it.
     */
    public void showDialogForSorting() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        alert.setView(dialogView);
        alert.setCancelable(false);
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        MainApplication.getInstance().setFontRegular(title);
        ImageView doneButton = dialogView.findViewById(R.id.btnDone);
        // radio button ids are the indexes into sortListItems
        int i = 0;
        for (String item : sortListItems) {
            RadioButton rdButton = new RadioButton(this);
            rdButton.setText(item);
            rdButton.setId(i);
            radioGroup.addView(rdButton);
            i++;
        }
        final AlertDialog dialog = alert.create();
        // Without a filter, a default selecting every known tag with Most Viewed is created in
        // memory and the first button checked; it is saved only if Done is pressed. A sort label
        // matching none of the cases leaves nothing checked.
        if (_blogFilter == null) {
            _blogFilter = new ForumFilter();
            if (_blogTags != null)
                _blogFilter.selectedForumTags.addAll(_blogTags);
            _blogFilter.sortByBlog = "Most Viewed";
            radioGroup.check(radioGroup.getChildAt(0).getId());
        } else if (_blogFilter.sortByBlog != null) {
            switch (_blogFilter.sortByBlog) {
                case "Most Viewed":
                    radioGroup.check(radioGroup.getChildAt(0).getId());
                    break;
                case "Most Comments":
                    radioGroup.check(radioGroup.getChildAt(1).getId());
                    break;
                case "Most Liked":
                    radioGroup.check(radioGroup.getChildAt(2).getId());
                    break;
                case "Recent":
                    radioGroup.check(radioGroup.getChildAt(3).getId());
                    break;
            }
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids map straight back to labels; with nothing checked the id is -1, no case
                // matches and the previous sort stays. Saving and reloading happen only while the
                // dialog is still showing.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                switch (selectedId) {
                    case 0:
                        _blogFilter.sortByBlog = "Most Viewed";
                        break;
                    case 1:
                        _blogFilter.sortByBlog = "Most Comments";
                        break;
                    case 2:
                        _blogFilter.sortByBlog = "Most Liked";
                        break;
                    case 3:
                        _blogFilter.sortByBlog = "Recent";
                        break;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    AppUtil.saveBlogFilter(_blogFilter);
                    getBlog();
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            }
        });

        dialog.show();
    }

    /**
     * Asks BlogService for the user's blogs in the filter's sort order with spaces stripped from
     * the label, e.g. "Most Viewed" becomes "MostViewed"; tag filtering is done on the client.
     */
    public void getBlog() {
        // With no filter yet, one selecting every known tag is created and stored through
        // AppUtil.saveForumFilter.
        if (_blogFilter == null) {
            _blogFilter = new ForumFilter();
            _blogFilter.selectedForumTags.addAll(_blogTags);
            AppUtil.saveForumFilter(_blogFilter);
        }
        progressBar.setVisibility(View.VISIBLE);
        _blogService.GetBlog(AppUtil.getUserId(), _blogFilter.sortByBlog.replace(" ", "")).enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (isFinishing())
                    return;
                // The spinner is hidden on any response, before success is checked.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ArrayList<Blog> blogs = response.body();
                    if (blogs != null) {
                        // A blog is kept when any of its tag names is selected, and blogs with no
                        // TagsArray are dropped. The inner loop can add one blog once per matching
                        // tag; the LinkedHashSet keeps a single copy in server order, e.g. a blog
                        // tagged Sleep and Toddler with both selected appears once.
                        Set<Blog> blogSet = new LinkedHashSet<>();
                        for (Blog blog : blogs) {
                            if (blog.TagsArray != null) {
                                for (Tag tag : blog.TagsArray) {
                                    if (_blogFilter.selectedForumTags.contains(tag.Name)) {
                                        blogSet.add(blog);
                                    }
                                }
                            }
                        }
                        // The list object is refilled in place, keeping the instance handed to
                        // BlogAdapter, and the empty head Blog is restored first.
                        _blogs.clear();
                        _blogs.add(new Blog());
                        _blogs.addAll(blogSet);
                        bindBlog();
                        if (_blogs.size() == 1)
                            showToastWarning("No blogs");
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (isFinishing())
                    return;
                progressBar.setVisibility(View.GONE);
                onFailureHandle(t);
            }
        });
    }

    /**
     * Posts the adapter refresh to the UI thread; the null check covers a call made before
     * onCreate creates the adapter.
     */
    private void bindBlog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (blogsAdapter != null)
                    blogsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar rather than into the passed menu.
        toolbar.inflateMenu(R.menu.menu_forum_listing);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The toolbar filter item is hidden; tag filtering here goes through the age and topic
        // buttons instead.
        menu.findItem(R.id.filter).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // Sort hides the tag panel at once, so unsaved ticks in selectedTag are replaced from
            // the filter the next time the panel opens, then shows the sort dialog.
            if (layoutFilter.getVisibility() == View.VISIBLE) {
                layoutFilter.setVisibility(View.GONE);
            }
            showDialogForSorting();
            MainApplication.getInstance().trackEvent("Parenting Articles", "Click", "Sort");
        }

        return super.onOptionsItemSelected(item);
    }
}
