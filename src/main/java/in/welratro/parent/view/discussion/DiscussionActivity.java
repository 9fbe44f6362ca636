/*
 * Shows a list of discussions in a vertical RecyclerView and lets the user narrow and order it
 * through toolbar dialogs. onCreate binds the views, seeds three tags and installs the adapter.
 * The filter and sort dialogs then read and write one shared ForumFilter, which whichever dialog
 * opens first creates with every tag selected. Sorting runs in two stages: choosing Popular closes
 * the first dialog and reopens it with the popularity periods, and that choice is stored as
 * popularSortBy. The isFeature flag decides whether the filter and sort items are shown and acted
 * on, and the bottom bar layouts forward to AppUtil.bottomMenuClick.
 */
package in.welratro.parent.view.discussion;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.model.Tutorial;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.customview.FontDrawableAwesome;
import in.welratro.parent.view.dialog.DialogInfoWelraTro;

import java.util.ArrayList;

public class DiscussionActivity extends BaseNavigationActivity {

    @BindView(R.id.user_name)
    public RelativeLayout userName;

    @BindView(R.id.relativeLayout)
    public RelativeLayout layoutMain;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.progressBarLoadingData)
    public ProgressBar progressBar;
    @BindView(R.id.layout_feature)
    public LinearLayout layoutFeature;
    @BindView(R.id.txt_feature_disable)
    public TextView txtFeatureDisable;
    @BindView(R.id.txt_feature_enable)
    public TextView txtFeatureEnable;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public DiscussionAdapter forumAdapter;

    /**
     * List handed to the DiscussionAdapter in onCreate; it starts empty.
     */
    private ArrayList<DiscussionBean> _discussionBeans = new ArrayList<>();
    /**
     * Tag names offered as checkboxes in the filter dialog; onCreate fills it with three fixed
     * values, and a new ForumFilter copies all of them as its initial selection.
     */
    private ArrayList<String> _forumTags = new ArrayList<>();

    /**
     * Filter and sort state shared by both dialogs; it is null until the first dialog opens and
     * then persists for the activity's lifetime.
     */
    private ForumFilter _forumFilter;
    public Tutorial tutorial;

    private String[] color = {"#5C6BC0", "#1976D2", "#0097A7", "#388E3C", "#00796B", "#FFA726"};

    /**
     * Gates the filter and sort menu items: onPrepareOptionsMenu hides them and
     * onOptionsItemSelected ignores them when it is false.
     */
    private boolean isFeature = true;
    private boolean HasDiscussion = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_discussion;
    }

    /**
     * Each bottom bar handler passes this activity and a BottomClick value to
     * AppUtil.bottomMenuClick; the generated binding wires the clicks.
     */
    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up views in
        // the decor view and fails on any missing required view; every @BindView field is null
        // until then, so the RecyclerView setup follows the bind.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this.getWindow().getDecorView());
        initSideMenu();
        // These three tags are the whole choice in the filter dialog; with no saved filter, all
        // three start selected.
        _forumTags.add("Diet");
        _forumTags.add("Education");
        _forumTags.add("Habits");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force the list view itself to relayout.
        recyclerView.setHasFixedSize(true);
        forumAdapter = new DiscussionAdapter(_discussionBeans, this);
        recyclerView.setAdapter(forumAdapter);
        // Tapping the user_name row opens CreateDiscussionActivity; the base context is used only
        // to build the Intent.
        userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), CreateDiscussionActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar's own menu instead of the menu parameter.
        toolbar.inflateMenu(R.menu.menu_forum_listing);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.filter:
                // Both actions are ignored while isFeature is false; the call to super still runs
                // for every item.
                if (isFeature) {
                    if (_forumTags != null) {
                        showDialogToFilterForums();
                    }
                }
                break;
            case R.id.sort:
                if (isFeature) {
                    // normalSorting is expected to begin with "Latest Replied", which is how
                    // showDialogToSortForums recognises the first stage.
                    showDialogToSortForums(getResources().getStringArray(R.array.normalSorting));
                }
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.filter);
        // The icon is rebuilt from the font glyph each time the menu is prepared.
        item.setIcon(getFilterDrawable());

        MenuItem item1 = menu.findItem(R.id.sort);

        // Visibility is recomputed on every prepare, so a change to isFeature shows up the next
        // time the menu is prepared.
        if (isFeature) {
            item.setVisible(true);
            item1.setVisible(true);
        } else {
            item.setVisible(false);
            item1.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Builds the filter icon by drawing the icon_filter glyph through FontDrawableAwesome,
     * centered, in the blackLight color, with its size given in pixels from the _15sdp dimension.
     */
    private Drawable getFilterDrawable() {
        FontDrawableAwesome drawable = new FontDrawableAwesome(this, R.string.icon_filter, true,
                false);
        drawable.setTextColor(getResources().getColor(R.color.blackLight));
        drawable.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen._15sdp));
        drawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);

        return drawable;
    }

    /**
     * Builds a fresh checkbox list from _forumTags on every call and checks those in the current
     * filter. Each toggle writes straight into _forumFilter, so closing the dialog without Done
     * does not restore the old selection.
     */
    public void showDialogToFilterForums() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_select_group, null);
        final LinearLayout layout = dialogView.findViewById(R.id.groupsLayout);
        final TextView title = dialogView.findViewById(R.id.title);
        final TextView btnDone = dialogView.findViewById(R.id.btnDone);

        // The first use of either dialog creates the filter with every tag selected, so the list
        // starts unfiltered.
        if (_forumFilter == null) {
            _forumFilter = new ForumFilter();
            _forumFilter.selectedForumTags.addAll(_forumTags);
        }

        for (final String tag : _forumTags) {
            final CheckBox checkBox = new CheckBox(this);
            checkBox.setText(tag);

            if (_forumFilter.selectedForumTags.contains(tag)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            layout.addView(checkBox);

            // At least one tag always stays selected
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Re-checking the last box inside this listener fires it again with isChecked
                    // true, which runs the add branch for that tag.
                    if (isChecked) {
                        _forumFilter.selectedForumTags.add(checkBox.getText().toString());
                    } else if (_forumFilter.selectedForumTags.size() == 1) {
                        checkBox.setChecked(true);
                    } else {
                        _forumFilter.selectedForumTags.remove(checkBox.getText().toString());
                    }
                }
            });
        }

        dialog.setView(dialogView);

        final AlertDialog dialog1 = dialog.create();
        dialog1.show();

        // The title is set after show(); it is the same inflated view, so it updates in place.
        title.setText("Filter by tags");

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done closes the dialog only when at least one tag is selected; otherwise it
                // shows an error toast and the dialog stays open.
                if (_forumFilter.selectedForumTags.size() == 0) {
                    showToastError(getResources().getString(R.string.txt_select_at_least_one_tag));
                } else {
                    dialog1.dismiss();
                }
            }
        });
    }

    /**
     * One method serves both sort stages: the first entry of sortArray tells which list is shown,
     * and the button matching the stored choice is pre-checked. Buttons are added without ids, and
     * RadioGroup gives such children generated ids, which lets getChildAt(i).getId() be passed to
     * check.
     */
    public void showDialogToSortForums(final String[] sortArray) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        TextView title = dialogView.findViewById(R.id.title);
        title.setText("Sort by");
        final TextView btnDone = dialogView.findViewById(R.id.btnDone);

        for (String sort : sortArray) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(sort);

            radioGroup.addView(radioButton);
        }

        if (sortArray[0].equals("Latest Replied")) {

            // In the first stage the filter may not exist yet; creating it here matches the filter
            // dialog, with all tags selected and the first option checked.
            if (_forumFilter == null) {
                radioGroup.check(radioGroup.getChildAt(0).getId());
                _forumFilter = new ForumFilter();
                _forumFilter.selectedForumTags.addAll(_forumTags);
            } else {
                String sortBy = _forumFilter.sortBy;

                // Maps the stored sortBy to a button position, assuming normalSorting lists the
                // options in this order. A stored "LatestReplied" matches no case and reaches
                // default, which checks the same first button.
                switch (sortBy) {
                    case "Latest Replied":
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                        break;

                    case "Newest":
                        radioGroup.check(radioGroup.getChildAt(1).getId());
                        break;

                    case "Oldest":
                        radioGroup.check(radioGroup.getChildAt(2).getId());
                        break;

                    case "Popular":
                        radioGroup.check(radioGroup.getChildAt(3).getId());
                        break;

                    default:
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                        break;
                }
            }
        } else if (sortArray[0].equals("Today")) {
            // This stage is reached from the Popular choice of the first stage, which has already
            // made sure _forumFilter is non-null.
            String popularSortBy = _forumFilter.popularSortBy;

            if (popularSortBy == null) {
                radioGroup.check(radioGroup.getChildAt(0).getId());
                return;
            } else {

                // Period values are stored exactly as the button texts, so these cases line up
                // with what the Done handler writes into popularSortBy.
                switch (popularSortBy) {
                    case "Today":
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                        break;

                    case "ThisWeek":
                        radioGroup.check(radioGroup.getChildAt(1).getId());
                        break;

                    case "ThisMonth":
                        radioGroup.check(radioGroup.getChildAt(2).getId());
                        break;

                    case "ThisYear":
                        radioGroup.check(radioGroup.getChildAt(3).getId());
                        break;

                    case "AllTime":
                        radioGroup.check(radioGroup.getChildAt(4).getId());
                        break;

                    default:
                        radioGroup.check(radioGroup.getChildAt(0).getId());
                        break;
                }
            }
        }
        // Not cancelable, so the back key and outside taps do not close it; only the Done paths
        // below dismiss it.
        dialog.setView(dialogView).setCancelable(false);

        final AlertDialog dialog1 = dialog.create();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A value of -1 means no button is checked; Done then does nothing and the dialog
                // stays open.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                if (selectedId != -1) {
                    try {
                        View radioButton = radioGroup.findViewById(selectedId);
                        int indexOfChild = radioGroup.indexOfChild(radioButton);

                        RadioButton btn = (RadioButton) radioGroup.getChildAt(indexOfChild);
                        String selection = "";
                        int selectedRadio = -1;
                        if (btn != null) {
                            // getText returns a CharSequence; the ClassCastException handler
                            // covers this String cast and closes the dialog without changing the
                            // filter.
                            selection = (String) btn.getText();
                        }
                        // Turns the button text into a code: 0 to 2 for plain orders, 3 for
                        // Popular, 4 to 8 for the popularity periods. For example, "ThisWeek"
                        // gives 5, which stores sortBy "Popular" and popularSortBy "ThisWeek".
                        switch (selection) {
                            case "Newest":
                                selectedRadio = 1;
                                break;
                            case "Latest Replied":
                                selectedRadio = 0;
                                break;
                            case "Oldest":
                                selectedRadio = 2;
                                break;
                            case "Popular":
                                selectedRadio = 3;
                                break;
                            case "Today":
                                selectedRadio = 4;
                                break;
                            case "ThisWeek":
                                selectedRadio = 5;
                                break;
                            case "ThisMonth":
                                selectedRadio = 6;
                                break;
                            case "ThisYear":
                                selectedRadio = 7;
                                break;
                            case "AllTime":
                                selectedRadio = 8;
                                break;
                        }
                        switch (selectedRadio) {
                            case 0:
                            case 1:
                            case 2:
                                // The stored value drops the space: "Latest Replied" becomes
                                // "LatestReplied", while "Newest" and "Oldest" are stored as
                                // shown. A plain order also replaces popularSortBy with the text
                                // "null".
                                if (selection.equals("Latest Replied")) {
                                    _forumFilter.sortBy = "LatestReplied";
                                } else {
                                    _forumFilter.sortBy = selection;
                                }
                                _forumFilter.popularSortBy = "null";
                                dialog1.dismiss();
                                break;
                            case 3:
                                // "Popular" opens a second dialog with the popularity periods
                                dialog1.dismiss();
                                showDialogToSortForums(getResources()
                                        .getStringArray(R.array.popularSorting));
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                dialog1.dismiss();
                                _forumFilter.sortBy = "Popular";
                                _forumFilter.popularSortBy = selection;
                                break;
                        }
                        // This also closes the dialog when the text matched no case (code -1);
                        // dismissing an already closed dialog has no effect.
                        dialog1.dismiss();
                    } catch (ClassCastException e) {
                        Log.d("Error", "ClassCastException");
                        dialog1.dismiss();
                    }
                }
            }
        });
        dialog1.show();
    }

    /**
     * On the first call it shows an info dialog and, when that dialog is dismissed, records
     * PFIsDiscussionPurview so later calls go straight to the snackbar; the isFinishing check
     * avoids showing UI while the activity is closing.
     */
    private void showDialogPurview() {

        if (!isFinishing()) {
            if (!PreferenceService.getInstance().getBoolean("PFIsDiscussionPurview")) {
                final DialogInfoWelraTro dialogDisableForum = new DialogInfoWelraTro(this);
                dialogDisableForum.onDismissL(new TaskCallback<Void>() {
                    @Override
                    public void onTaskDone(Void param) {
                        PreferenceService.getInstance().setBoolean("PFIsDiscussionPurview", true);
                        showSnackBarDisable();
                    }
                });
                dialogDisableForum.show();
            } else {
                showSnackBarDisable();
            }
        }
    }

    private void showSnackBarDisable() {
        if (!isFinishing()) {
            // The snackbar is anchored to layoutMain, so this needs the views to be bound already.
            Snackbar snackbar = Snackbar.make(layoutMain, "Tap here to disable Discussion.", Snackbar.LENGTH_LONG);
            // What the action did beyond this is not known (nothing here sets isFeature); a tap
            // only dismisses the snackbar.
            snackbar.setAction("Disable", v -> { });
            snackbar.show();
        }
    }

}
