/*
 * Binds BlogActivity's views and bottom-menu click handlers on top of the bindings made by the
 * base navigation binding, and undoes them in unbind. The constructor finds each view by id in the
 * source view, casts it to the field's type and stores it on the activity. The four menu layouts
 * get debouncing listeners that call the matching activity methods. unbind clears the fields,
 * detaches the listeners, then hands over to the base class, and it throws if called twice.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class BlogActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    private BlogActivity target;
    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    private View viewHomeMenuBottom, viewMessageMenuBottom, viewChildProfile, viewHelp;

    public BlogActivity_ViewBinding(BlogActivity activity) {
        // Uses the window's decor view as the source, so any view in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    public BlogActivity_ViewBinding(final BlogActivity target, View source) {
        // The base binding runs first, so the navigation fields are set before this class's
        // fields.
        super(target, source);
        this.target = target;
        View view;
        // Each lookup fails with the quoted description if the id is missing, and castView checks
        // that the view matches the field's type.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.createBlog = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'createBlog'"), R.id.fab, "field 'createBlog'", FloatingActionButton.class);
        target.layoutFilter = Utils.castView(Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter'"), R.id.layout_filter, "field 'layoutFilter'", RelativeLayout.class);
        target.recyclerViewFilter = Utils.castView(Utils.findRequiredView(source, R.id.recycler_filter, "field 'recyclerViewFilter'"), R.id.recycler_filter, "field 'recyclerViewFilter'",
                RecyclerView.class);
        target.txtFilterAgeBy = Utils.castView(Utils.findRequiredView(source, R.id.txt_filter_age_by, "field 'txtFilterAgeBy'"), R.id.txt_filter_age_by, "field 'txtFilterAgeBy'",
                TextView.class);
        target.txtFilterTopicBy = Utils.castView(Utils.findRequiredView(source, R.id.txt_filter_topic_by, "field 'txtFilterTopicBy'"), R.id.txt_filter_topic_by, "field 'txtFilterTopicBy'",
                TextView.class);
        target.txtSaveTag = Utils.castView(Utils.findRequiredView(source, R.id.txt_save_tag, "field 'txtSaveTag'"), R.id.txt_save_tag, "field 'txtSaveTag'", TextView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBarLoadingData, "field 'progressBar'"), R.id.progressBarLoadingData, "field 'progressBar'",
                ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
        viewHomeMenuBottom = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // triggers menuHomeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.menuHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
        viewMessageMenuBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.menuMessageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
        viewChildProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.menuChildProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.menuHelpClick();
            }
        });
    }

    public void unbind() {
        BlogActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.recyclerView = null;
            target.createBlog = null;
            target.layoutFilter = null;
            target.recyclerViewFilter = null;
            target.txtFilterAgeBy = null;
            target.txtFilterTopicBy = null;
            target.txtSaveTag = null;
            target.progressBar = null;

            // Detaching the listeners stops the views from keeping references to the activity
            // through these anonymous classes.
            viewHomeMenuBottom.setOnClickListener(null);
            viewHomeMenuBottom = null;
            viewMessageMenuBottom.setOnClickListener(null);
            viewMessageMenuBottom = null;
            viewChildProfile.setOnClickListener(null);
            viewChildProfile = null;
            viewHelp.setOnClickListener(null);
            viewHelp = null;

            // The base class is unbound last, after this class's own fields and listeners are
            // cleared.
            super.unbind();
        }
    }
}
