/*
 * Shows a list of blog entries with a collapsible tag panel and a sort dialog, both feeding one
 * ForumFilter held in _blogFilter. onCreate binds the views, fills the blog list with ten empty
 * Blog objects, and sets up a vertical blog RecyclerView and a horizontal tag RecyclerView backed
 * by tagList. The filter row opens the tag panel, the save button copies checked tag names into
 * the filter and stores it through AppUtil, and the sort item opens a radio dialog that sets
 * sortByBlog and stores the filter. _blogFilter is created only by the sort dialog, so until it
 * has opened once the tag panel stays shut and tag saving stores nothing.
 */
package in.welratro.parent.view.childrenblog;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AlertDialog;

import in.welratro.parent.R;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.Blog;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.model.TagFilter;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;

public class BlogTeachActivity extends BaseNavigationActivity   {
    public BlogTeachAdapter adapter;
    public BlogTeachTagAdapter tagAdapter;
    /**
     * Backs the tag adapter; each entry's isCheck flag is set when the panel opens and read on
     * save, and nothing in this class adds entries.
     */
    public ArrayList<TagFilter> tagList = new ArrayList<>();
    /**
     * Names of the tags checked at the last save; a filter first created by the sort dialog copies
     * these in.
     */
    public ArrayList<String> teachBlogTag = new ArrayList<>();

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.relativeLayout)
    public RelativeLayout layoutContainer;
    @BindView(R.id.layout_tag)
    public RelativeLayout layoutTag;
    @BindView(R.id.layout_filter_click)
    public LinearLayout layoutFitlerClick;
    @BindView(R.id.txt_save_tag)
    public TextView txtSaveTag;
    @BindView(R.id.recycler_tag)
    public RecyclerView recyclerViewTag;
    /**
     * Null until showDialogForSorting first runs; the tag handlers check for null before touching
     * it.
     */
    private ForumFilter _blogFilter;

    /**
     * Passed to the blog adapter by reference, so changes here show only after adapter is
     * notified.
     */
    public ArrayList<Blog> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_teach;
    }

    /**
     * Labels for the sort dialog; each index becomes its RadioButton's id, and the Done handler
     * maps ids 0 to 3 back to sortByBlog values.
     */
    public String[] sortListItems = {
            "Most Viewed",
            "Most Comments",
            "Most liked",
            "Recent"
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Fills the @BindView fields and hooks the @OnClick methods against the decor view; the
        // views used below would be null without this call.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();

        // Ten default Blog objects give the adapter rows to draw, each bound with default like
        // state.
        for (int i=0;i<10;i++){
            Blog blog = new Blog();
            mDataList.add(blog);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(BlogTeachActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new BlogTeachAdapter(BlogTeachActivity.this, mDataList);
        recyclerView.setAdapter(adapter);

        recyclerViewTag.setLayoutManager(new LinearLayoutManager(BlogTeachActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTag.setHasFixedSize(true);
        tagAdapter = new BlogTeachTagAdapter(BlogTeachActivity.this, tagList);
        recyclerViewTag.setAdapter(tagAdapter);

        layoutFitlerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This acts only while the tag panel is hidden. After 300 ms it marks each tag
                // checked if its Name is in the saved filter and shows the panel; if there is no
                // filter yet, it keeps the panel hidden.
                if(layoutTag.getVisibility()==View.GONE){
                    // The no-argument Handler uses the looper of the thread that runs this click,
                    // the main thread, so the delayed run touches views there.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(_blogFilter!=null){
                                for (int i=0;i<tagList.size();i++){
                                    // Example: with selected tags ["Math"], a tag named Math is
                                    // checked and every other tag is unchecked, so unsaved ticks
                                    // from before are reset.
                                    tagList.get(i).isCheck=_blogFilter.selectedForumTags.contains(tagList.get(i).Name);
                                }
                                tagAdapter.notifyDataSetChanged();
                                layoutTag.setVisibility(View.VISIBLE);
                            } else {
                                layoutTag.setVisibility(View.GONE);
                            }
                        }
                    }, 300);
                }
            }
        });

        txtSaveTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked-name list is rebuilt from scratch on each save, so unticked tags
                // drop out.
                teachBlogTag.clear();
                for (int i = 0; i< tagList.size(); i++){
                    if(tagList.get(i).isCheck){
                        teachBlogTag.add(tagList.get(i).Name);
                    }
                }
                if(_blogFilter!=null){
                    // An empty selection leaves the filter's stored tags as they were and saves
                    // nothing.
                    if(teachBlogTag.size()>0) {
                        _blogFilter.selectedForumTags.clear();
                        _blogFilter.selectedForumTags.addAll(teachBlogTag);
                        progressBar.setVisibility(View.VISIBLE);
                        // Stores the updated filter through AppUtil, the same call the sort
                        // dialog's Done button makes.
                        AppUtil.saveBlogTeachKidsFilter(_blogFilter);
                        progressBar.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates the listing menu into toolbar, not into the menu argument.
        toolbar.inflateMenu(R.menu.menu_forum_listing);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // Closes an open tag panel before the sort dialog is shown.
            if(layoutTag.getVisibility()==View.VISIBLE){
                layoutTag.setVisibility(View.GONE);
            }
            showDialogForSorting();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the filter item of the shared menu on this screen; findItem returns null if the
        // menu has no R.id.filter, and this line would then throw.
        menu.findItem(R.id.filter).setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }




    /**
     * Each bottom-bar handler passes one BottomClick value to AppUtil.bottomMenuClick along with
     * this activity.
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

    /**
     * Builds a new dialog on every call: one RadioButton per sortListItems entry, the current
     * choice checked, and the filter saved on Done. setCancelable(false) blocks back and outside
     * taps, leaving Done as the way to close it.
     */
    public void showDialogForSorting() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        dialogBuilder.setView(dialogView)
                .setCancelable(false);

        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);

        TextView titleTextView = dialogView.findViewById(R.id.title);
        TextView btnDone = dialogView.findViewById(R.id.btnDone);

        // Radio button ids are the indexes of the sort options
        int buttonId = 0;
        for (String listItem : sortListItems) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(listItem);
            radioButton.setId(buttonId);
            radioGroup.addView(radioButton);
            buttonId++;
        }

        final AlertDialog dialog = dialogBuilder.create();
        // First opening creates the filter, copies the saved tag names into it and defaults to the
        // first option.
        if (_blogFilter == null) {
            _blogFilter = new ForumFilter();
            if (teachBlogTag != null) {
                _blogFilter.selectedForumTags.addAll(teachBlogTag);
            }
            _blogFilter.sortByBlog = "Most Viewed";
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        } else if (_blogFilter.sortByBlog != null) {
            // A null sortByBlog skips the switch, which would otherwise throw on a null string; a
            // value matching no case leaves every button unchecked.
            switch (_blogFilter.sortByBlog) {
                case "Most Viewed":
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                    break;
                case "Most Comments":
                    ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                    break;
                case "Most Liked":
                    ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
                    break;
                case "Recent":
                    ((RadioButton) radioGroup.getChildAt(3)).setChecked(true);
                    break;
            }
        }


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and the default
                // branch then keeps the old sortByBlog.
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
                }
                // The filter is stored only when this press actually closes a showing dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    AppUtil.saveBlogTeachKidsFilter(_blogFilter);
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
        dialog.show();
    }


}
