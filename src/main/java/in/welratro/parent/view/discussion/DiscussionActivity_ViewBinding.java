/*
 * Connects DiscussionActivity's @BindView fields and @OnClick methods to the views of its layout,
 * under the class name ButterKnife.bind looks up for the activity. The constructor runs the parent
 * binding first, then resolves every field, then hooks four bottom bar layouts to the activity's
 * click methods. unbind undoes the same steps and calls the parent last.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class DiscussionActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    private DiscussionActivity target;

    private View layoutHomeMenuBottomView;
    private View layoutMessageMenuBottomView;
    private View layoutChildProfileView;
    private View layoutHelpView;

    /**
     * The single-argument form binds against the activity's decor view, the same root onCreate
     * passes to ButterKnife.bind.
     */
    public DiscussionActivity_ViewBinding(DiscussionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscussionActivity_ViewBinding(final DiscussionActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // is not of the field's type; the quoted field name goes into those error messages.
        target.userName = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'", RelativeLayout.class);

        target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.relativeLayout, "field 'layoutMain'"), R.id.relativeLayout, "field 'layoutMain'", RelativeLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBarLoadingData, "field 'progressBar'"), R.id.progressBarLoadingData, "field 'progressBar'", ProgressBar.class);
        target.layoutFeature = Utils.castView(Utils.findRequiredView(source, R.id.layout_feature, "field 'layoutFeature'"), R.id.layout_feature, "field 'layoutFeature'", LinearLayout.class);
        target.txtFeatureDisable = Utils.castView(Utils.findRequiredView(source, R.id.txt_feature_disable, "field 'txtFeatureDisable'"), R.id.txt_feature_disable, "field 'txtFeatureDisable'", TextView.class);
        target.txtFeatureEnable = Utils.castView(Utils.findRequiredView(source, R.id.txt_feature_enable, "field 'txtFeatureEnable'"), R.id.txt_feature_enable, "field 'txtFeatureEnable'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);

        layoutHomeMenuBottomView = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a double tap runs menuHomeClick once.
        layoutHomeMenuBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuHomeClick();
            }
        });

        layoutMessageMenuBottomView = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
        layoutMessageMenuBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuMessageClick();
            }
        });

        layoutChildProfileView = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
        layoutChildProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuChildProfileClick();
            }
        });

        layoutHelpView = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
        layoutHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menuHelpClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target right after the check makes a second unbind throw instead of clearing
        // the fields twice.
        DiscussionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity sees null.
        target.userName = null;

        target.layoutMain = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.layoutFeature = null;
        target.txtFeatureDisable = null;
        target.txtFeatureEnable = null;

        target.toolbar = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        layoutHomeMenuBottomView.setOnClickListener(null);
        layoutHomeMenuBottomView = null;

        layoutMessageMenuBottomView.setOnClickListener(null);
        layoutMessageMenuBottomView = null;

        layoutChildProfileView.setOnClickListener(null);
        layoutChildProfileView = null;

        layoutHelpView.setOnClickListener(null);
        layoutHelpView = null;

        // The parent's bindings are released last, which reverses the constructor's order.
        super.unbind();
    }
}
