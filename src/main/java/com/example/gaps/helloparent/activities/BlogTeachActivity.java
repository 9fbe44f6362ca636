/*
 * Shows a list of "teach your kids" blog posts, narrowed to a set of tags the user picks and
 * ordered by a sort option the user picks. getTag fetches the tag names and turns them into
 * checkable TagFilter rows. It then loads or creates the saved ForumFilter and calls
 * getBlogTechKids, which asks the server for posts in the chosen order and keeps only posts that
 * carry a selected tag. The tag panel's save button and the sort dialog both change the shared
 * _blogFilter, store it through AppUtil and fetch the posts again. onResume picks between these
 * two fetches depending on whether tags are already loaded, and it refreshes the unread badges in
 * the bottom menu from stored counters.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.example.gaps.helloparent.adapters.BlogTeachAdapter;
import com.example.gaps.helloparent.adapters.BlogTeachTagAdapter;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Tag;
import com.example.gaps.helloparent.domain.TagFilter;
import com.example.gaps.helloparent.services.BlogTeachService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * drawerLayout, toolbar, preferenceService, showError and onFailureHandle are used here without
 * being declared, so they come from BaseNavigationActivity.
 */
public class BlogTeachActivity extends BaseNavigationActivity {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_tag)
    RelativeLayout layoutTag;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_tag)
    RecyclerView recyclerViewTag;
    @BindView(R.id.layout_filter_click)
    LinearLayout layoutFitlerClick;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.txt_save_tag)
    TextView txtSaveTag;
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;

    /**
     * Created in onCreate; both network calls (tags and posts) go through it, so it must exist
     * before onResume runs.
     */
    BlogTeachService teachService;
    BlogTeachTagAdapter tagAdapter;
    BlogTeachAdapter adapter;
    /**
     * Shared filter state holding the selected tag names and sortByBlog. It is null until getTag
     * loads or creates it, or until getBlogTechKids or showDialogForSorting build a default one.
     */
    private ForumFilter _blogFilter;
    /**
     * Backing list of tagAdapter. Rows are changed in place (isCheck, clear and add) and the
     * adapter is then notified, so this list object must never be replaced.
     */
    ArrayList<TagFilter> tagList = new ArrayList<>();
    /**
     * Holds every fetched tag name after getTag, and only the checked names after a save, so its
     * meaning depends on which of the two ran last.
     */
    ArrayList<String> teachBlogTag = new ArrayList<>();
    /**
     * Backing list of adapter; it is cleared and refilled after each post fetch rather than
     * reassigned.
     */
    ArrayList<Blog> mDataList = new ArrayList<>();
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
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_teach);
        // Binding must follow setContentView because every @BindView field is looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Teach Your kids");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();

        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));
        bottomMenuClick();


        teachService = new BlogTeachService();

        // Tag rows scroll horizontally in the collapsible panel above the post list.
        recyclerViewTag.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewTag.setHasFixedSize(true);
        tagAdapter = new BlogTeachTagAdapter(this, tagList);
        recyclerViewTag.setAdapter(tagAdapter);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter wraps mDataList itself, so the clear, addAll and notifyDataSetChanged calls
        // in getBlogTechKids are what refresh the screen.
        adapter = new BlogTeachAdapter(this, mDataList);


        recyclerView.setAdapter(adapter);

        layoutFitlerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel only opens when it is hidden; a tap while it is open does nothing, and
                // it closes through the save button or the sort menu.
                if (layoutTag.getVisibility() == View.GONE) {
                    AppUtil.expandView(layoutTag);
                    // After 300 ms the check marks are reset from the saved filter, so unsaved
                    // changes from an earlier opening are dropped. Example: saved tags {Math} and
                    // rows [Art, Math] give Art unchecked and Math checked.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (_blogFilter != null) {
                                for (int i = 0; i < tagList.size(); i++) {

                                    tagList.get(i).isCheck = _blogFilter.selectedForumTags.contains(tagList.get(i).Name);
                                }
                                tagAdapter.notifyDataSetChanged();
                            } else {
                                // No filter means the tags were never loaded. The panel is hidden
                                // again and getTag fetches the tags, creates the filter and loads
                                // the posts.
                                layoutTag.setVisibility(View.GONE);
                                getTag();
                            }

                        }
                    }, 300);
                }

            }
        });


        txtSaveTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.collapseView(layoutTag);

                // Rebuilds teachBlogTag from the checked rows, which is the selection about to be
                // saved.
                teachBlogTag.clear();
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).isCheck)
                        teachBlogTag.add(tagList.get(i).Name);
                }

                // An empty selection is never stored. With nothing checked, or with no filter yet,
                // getTag runs instead and reloads tags and posts under the filter already saved.
                if (_blogFilter != null && teachBlogTag.size() > 0) {
                    _blogFilter.selectedForumTags.clear();
                    _blogFilter.selectedForumTags.addAll(teachBlogTag);
                    AppUtil.saveBlogTeachKidsFilter(_blogFilter);
                    progressBar.setVisibility(View.VISIBLE);
                    getBlogTechKids();
                } else {
                    getTag();
                }


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // When tags are already loaded, such as on returning to this screen, only the posts are
        // refreshed. On first start getTag runs, and it requests the posts itself once the tags
        // arrive.
        if (tagList != null && tagList.size() > 0) {
            getBlogTechKids();


        } else {
            getTag();
        }

        // Each badge shows its stored count only when that count is positive; zero or a negative
        // count hides it.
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


    }

    private void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(BlogTeachActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.bottomMenuClick(BlogTeachActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening discussions with pending notifications resets the counter and saves the
                // discussion filter with sortBy "Newest", creating that filter if none is stored.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {

                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter _discussionFilter = AppUtil.getForumFilter();
                    if (_discussionFilter == null)
                        _discussionFilter = new ForumFilter();
                    _discussionFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(_discussionFilter);
                }
                AppUtil.bottomMenuClick(BlogTeachActivity.this, "discussions");

            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the timeline, only the counter is reset before navigating.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);

                }
                AppUtil.bottomMenuClick(BlogTeachActivity.this, "timeline");

            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(BlogTeachActivity.this, "blog");

            }
        });
    }


    /**
     * Fetches tag names, rebuilds tagList sorted ignoring case and surrounding spaces, then loads
     * the saved filter or creates one and requests the posts.
     */
    private void getTag() {
        progressBar.setVisibility(View.VISIBLE);

        teachService
                .getTeachKidsTags()
                .enqueue(new Callback<ArrayList<String>>() {
                    @Override
                    public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
                        // isFinishing stops the callback from touching views once the activity is
                        // closing, since the reply can arrive after the screen is gone.
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);

                            if (response.isSuccessful()) {

                                ArrayList<String> _result = response.body();
                                // A successful reply with no body only hides the spinner; tags,
                                // filter and posts stay as they were.
                                if (_result == null) return;

                                teachBlogTag.addAll(_result);

                                tagList.clear();
                                for (String tag : _result) {
                                    tagList.add(new TagFilter(tag));
                                }

                                // Example: " art", "Math" and "biology" sort as art, biology,
                                // Math, because each name is trimmed and lower-cased only for the
                                // comparison.
                                Collections.sort(tagList, new Comparator<TagFilter>() {
                                    @Override
                                    public int compare(TagFilter o1, TagFilter o2) {
                                        return o1.Name.trim().toLowerCase().compareTo(o2.Name.trim().toLowerCase());
                                    }
                                });
                                tagAdapter.notifyDataSetChanged();


                                /** Load the saved tag filter. */
                                _blogFilter = AppUtil.getBlogTeachKidsFilter();

                                /** No saved filter: select all tags and sort by most viewed. */
                                if (_blogFilter == null) {
                                    _blogFilter = new ForumFilter();
                                    _blogFilter.selectedForumTags.addAll(teachBlogTag);
                                    _blogFilter.sortByBlog = "Most Viewed";
                                    AppUtil.saveBlogTeachKidsFilter(_blogFilter);
                                }

                                /** First load of the posts; later loads happen on save. */
                                if (_blogFilter != null) {
                                    // A saved filter with an empty selection is widened to every
                                    // fetched tag; otherwise the tag match in getBlogTechKids
                                    // would drop every post.
                                    if (_blogFilter.selectedForumTags != null && _blogFilter.selectedForumTags.size() == 0) {
                                        _blogFilter.selectedForumTags.addAll(teachBlogTag);
                                    }
                                    getBlogTechKids();
                                }

                            } else {
                                showError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<String>> call, Throwable t) {
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                            onFailureHandle(t);
                        }
                    }
                });
    }

    /**
     * Requests posts for the current sort with its spaces removed ("Most Viewed" becomes
     * "MostViewed"), then keeps only posts sharing a tag with the selection and puts them into
     * mDataList.
     */
    private void getBlogTechKids() {

        // Fallback for a call made before any filter exists. It selects every name in teachBlogTag
        // and stores the filter with AppUtil.saveForumFilter.
        if (_blogFilter == null) {
            _blogFilter = new ForumFilter();
            _blogFilter.selectedForumTags.addAll(teachBlogTag);
            AppUtil.saveForumFilter(_blogFilter);
        }

        progressBar.setVisibility(View.VISIBLE);
        teachService.GetBlog(AppUtil.getUserId(), _blogFilter.sortByBlog.replace(" ", ""))
                .enqueue(new Callback<ArrayList<Blog>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);

                            if (response.isSuccessful()) {
                                ArrayList<Blog> _result = response.body();
                                if (_result == null) return;


                                // The LinkedHashSet keeps the server's order and holds each post
                                // object once, even when several of its tags are selected.
                                // Example: a post tagged Art and Math, with both selected, is
                                // added twice but kept once.
                                Set<Blog> hs = new LinkedHashSet<>();


                                for (Blog _post : _result) {
                                    // Posts with a null TagsArray never match, so they are never
                                    // listed.
                                    if (_post.TagsArray != null) {
                                        for (Tag _tag : _post.TagsArray) {
                                            if (_blogFilter.selectedForumTags.contains(_tag.Name)) {
                                                hs.add(_post);
                                            }
                                        }
                                    }
                                }

                                mDataList.clear();
                                mDataList.addAll(hs);
                                adapter.notifyDataSetChanged();

                                // The warning fires both when the server returns nothing and when
                                // no post matches the selected tags.
                                if (mDataList.size() == 0)
                                    showToastWarning("No Teach blog");


                            } else {
                                showError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                            onFailureHandle(t);
                        }
                    }
                });
    }


    /**
     * The position of each entry here becomes its radio button id (0 to 3), which both switch
     * statements in showDialogForSorting rely on.
     */
    String[] sortListItems = {"Most Viewed", "Most Comments", "Most liked", "Recent"};

    /**
     * Builds a dialog with one radio button per sort option, checks the current option, and on
     * Done stores the new choice and reloads the posts.
     */
    public void showDialogForSorting() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_radio_group, null);
        dialogBuilder
                .setView(view)
                .setCancelable(false);


        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        final TextView title = (TextView) view.findViewById(R.id.title);
        MainApplication.getInstance().setFontRegular(title);
        final ImageView btnDone = (ImageView) view.findViewById(R.id.btnDone);

        int k = 0;
        for (String sortListItem : sortListItems) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(sortListItem);
            // Using the index as the id lets getCheckedRadioButtonId map straight onto cases 0 to
            // 3. When nothing is checked the id is -1, which matches no case and keeps the current
            // sort.
            rdbtn.setId(k);
            radioGroup.addView(rdbtn);
            k++;
        }

        final AlertDialog alertDialog = dialogBuilder.create();
        // Without a filter, a default one is built that selects every known tag and sorts by "Most
        // Viewed", and the first button is checked to match.
        if (_blogFilter == null) {

            /** For default sorting */
            _blogFilter = new ForumFilter();
            if (teachBlogTag != null)
                _blogFilter.selectedForumTags.addAll(teachBlogTag);
            _blogFilter.sortByBlog = "Most Viewed";
            radioGroup.check(radioGroup.getChildAt(0).getId());
        } else {
            /** Check the saved sort option. */

            if (_blogFilter.sortByBlog != null) {
                // A stored value matching no case leaves every button unchecked.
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
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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
                // The filter is saved and posts are fetched only while the dialog is still
                // showing, and the dialog is dismissed first; the sort value above is set in
                // either case.
                if (null != alertDialog && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    AppUtil.saveBlogTeachKidsFilter(_blogFilter);
                    getBlogTechKids();
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            }
        });
        alertDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar that comes from the base class, not into the menu
        // passed in.
        toolbar.inflateMenu(R.menu.menu_forum_listing);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The filter item from the shared menu is hidden here; tags are chosen through the panel
        // opened by layoutFitlerClick.
        menu.findItem(R.id.filter).setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // The tag panel is hidden without saving before the sort dialog opens. Its unsaved
            // check marks are reset from the filter the next time it opens.
            if (layoutTag.getVisibility() == View.VISIBLE)
                layoutTag.setVisibility(View.GONE);
            showDialogForSorting();
            MainApplication.getInstance().trackEvent("Teach Your kids", "Click", "Sort");
        }
        return super.onOptionsItemSelected(item);
    }


}
