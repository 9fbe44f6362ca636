/*
 * Blog listing screen with a tag-filter panel and a sort dialog. onCreate fills the list with 15
 * empty Blog objects and attaches a horizontal AdapterFilter over showTagList. The age and topic
 * buttons load the saved tags into selectedTag when the panel is hidden, then rebuild showTagList
 * from ageTagList or topicsTagList. The chip adapter edits selectedTag, and Save copies it back
 * into _blogFilter. _blogFilter is first created by the sort dialog, so the filter buttons and
 * Save do nothing until sorting has been opened once.
 */
package in.welratro.parent.view.parentblog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.adapters.AdapterFilter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.Blog;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.model.TagFilter;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;

public class BlogActivity extends BaseNavigationActivity
{
    //region Declaration

    @BindView(R.id.fab)
    public FloatingActionButton createBlog;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBarLoadingData)
    public ProgressBar progressBar;
    @BindView(R.id.recycler_filter)
    public RecyclerView recyclerViewFilter;
    @BindView(R.id.layout_filter)
    public RelativeLayout layoutFilter;
    @BindView(R.id.txt_save_tag)
    public TextView txtSaveTag;
    @BindView(R.id.txt_filter_age_by)
    public TextView txtFilterAgeBy;
    @BindView(R.id.txt_filter_topic_by)
    public TextView txtFilterTopicBy;

    public BlogAdapter blogsAdapter;
    public AdapterFilter adapterFilter;

    /**
     * The array index becomes each radio button's id, and the Done handler maps ids 0 to 3 back to
     * sort values, so the order here must match those switches.
     */
    public String[] sortListItems = new String[]{"Most Viewed", "Most Comments", "Most liked", "Recent"};
    /**
     * Working selection while the panel is open; AdapterFilter adds and removes names here
     * directly, and it reaches _blogFilter only when Save is tapped.
     */
    public ArrayList<String> selectedTag = new ArrayList<>();

    /**
     * Copied into the new filter the first time the sort dialog creates _blogFilter.
     */
    private ArrayList<String> _blogTags = new ArrayList<>();
    /**
     * The same list object is held by adapterFilter, so it must be refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<TagFilter> showTagList = new ArrayList<>();
    private ArrayList<TagFilter> ageTagList = new ArrayList<>();
    private ArrayList<TagFilter> topicsTagList = new ArrayList<>();
    private ArrayList<Blog> _blogs = new ArrayList<>();

    /**
     * Chooses which source list notifyTagFilter copies into showTagList.
     */
    private boolean isAgeFilter = true;
    /**
     * Null until showDialogForSorting first runs; holds the committed tags and the sort value.
     */
    private ForumFilter _blogFilter;

    //endregion

    //region Override Life Cycle Method

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound only after setContentView, because the views are looked up in the decor view that
        // the layout has just filled.
        ButterKnife.bind(this, getWindow().getDecorView());

        initSideMenu();
        // Fills the list with 15 default Blog objects so the list adapter has rows to show.
        for (int i = 0; i < 15; i++) {
            _blogs.add(new Blog());
        }

        blogsAdapter = new BlogAdapter(this, _blogs, "Blogs");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(blogsAdapter);

        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewFilter.setHasFixedSize(true);
        adapterFilter = new AdapterFilter(this, showTagList);
        recyclerViewFilter.setAdapter(adapterFilter);

        createBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BlogActivity.this, CreateBlogActivity.class));
            }
        });

        txtFilterAgeBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_blogFilter != null) {
                    // Only when the panel is hidden is selectedTag reset to the saved tags.
                    // Switching between age and topic while the panel is open keeps unsaved chip
                    // changes.
                    if (layoutFilter.getVisibility() == View.GONE) {
                        selectedTag.clear();
                        selectedTag.addAll(_blogFilter.selectedForumTags);
                    }
                    isAgeFilter = true;
                    notifyTagFilter();
                    layoutFilter.setVisibility(View.VISIBLE);
                }
            }
        });

        txtFilterTopicBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_blogFilter != null) {
                    if (layoutFilter.getVisibility() == View.GONE) {
                        selectedTag.clear();
                        selectedTag.addAll(_blogFilter.selectedForumTags);
                    }
                    isAgeFilter = false;
                    notifyTagFilter();
                    layoutFilter.setVisibility(View.VISIBLE);
                }
            }
        });

        txtSaveTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is not saved, so the saved tags always keep at least the
                // previous selection.
                if (_blogFilter != null && selectedTag.size() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    _blogFilter.selectedForumTags.clear();
                    _blogFilter.selectedForumTags.addAll(selectedTag);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated onto the base activity's toolbar instead of the menu argument.
        super.toolbar.inflateMenu(R.menu.menu_forum_listing);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Filtering goes through the age and topic buttons instead, so the filter menu item is
        // hidden.
        menu.findItem(R.id.filter).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // Hiding the panel means the next filter tap reloads selectedTag from the saved tags,
            // which drops any unsaved chip changes.
            if (layoutFilter.getVisibility() == View.VISIBLE)
                layoutFilter.setVisibility(View.GONE);
            showDialogForSorting();
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region Public Click Event

    public void showDialogForSorting() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View layout = getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        // Not cancelable, so the dialog closes only through Done.
        dialogBuilder.setView(layout).setCancelable(false);

        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
        TextView txtTitle = (TextView) layout.findViewById(R.id.title);
        TextView btnDone = (TextView) layout.findViewById(R.id.btnDone);

        // Ids start at 0 and follow sortListItems, giving Most Viewed 0, Most Comments 1, Most
        // Liked 2 and Recent 3.
        int radioGroupIndex = 0;
        for (String item : sortListItems) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(item);
            radioButton.setId(radioGroupIndex);
            radioGroup.addView(radioButton);
            radioGroupIndex++;
        }

        final Dialog dialog = dialogBuilder.create();

        // First open: the filter is created with the preset tags and a default sort of Most
        // Viewed, so this sort value is committed even if Done is never changed.
        if (_blogFilter == null) {
            _blogFilter = new ForumFilter();
            if (_blogTags != null)
                _blogFilter.selectedForumTags.addAll(_blogTags);

            _blogFilter.sortByBlog = "Most Viewed";
            radioGroup.check(0);
        }
        else {
            // Maps the stored sort value back to its radio id; an unrecognised value leaves no
            // button checked.
            String tempSort = _blogFilter.sortByBlog;
            if (tempSort != null) {
                switch (tempSort) {
                    case "Most Viewed":
                        radioGroup.check(0);
                        break;
                    case "Most Liked":
                        radioGroup.check(2);
                        break;
                    case "Most Comments":
                        radioGroup.check(1);
                        break;
                    case "Recent":
                        radioGroup.check(3);
                        break;
                    default:
                        break;
                }
            }
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no button checked the id is -1, which falls to default and keeps the
                // previous sort value.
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
                    default:
                        break;
                }

                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }});

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        dialog.show();

    }

    /**
     * Marks each tag's isCheck from membership in selectedTag and copies the tags into
     * showTagList. The TagFilter objects are shared, not copied, so the adapter's isCheck edits
     * land in ageTagList or topicsTagList as well.
     */
    private void notifyTagFilter() {
        if (adapterFilter != null) {
            showTagList.clear();
            if (isAgeFilter) {
                for (TagFilter filter : ageTagList) {
                    if (selectedTag.contains(filter.Name))
                        filter.isCheck = true;
                    else
                        filter.isCheck = false;
                    showTagList.add(filter);
                }
            } else {
                for (TagFilter filter : topicsTagList) {
                    if (selectedTag.contains(filter.Name))
                        filter.isCheck = true;
                    else
                        filter.isCheck = false;
                    showTagList.add(filter);
                }
            }
            // The redraw is posted 300 ms later on the creating thread's looper; until then the
            // adapter holds the new contents without having been notified.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapterFilter.notifyDataSetChanged();
                }
            }, 300);
        }
    }

    /**
     * The four bottom-menu handlers forward to AppUtil.bottomMenuClick with the matching
     * BottomClick value; they are wired up by BlogActivity_ViewBinding.
     */
    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    //endregion
}
