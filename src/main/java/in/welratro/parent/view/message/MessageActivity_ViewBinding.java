/*
 * Binds MessageActivity's view fields and four bottom-menu click handlers to views found under a
 * root view, and clears them again in unbind. The constructor first lets
 * BaseNavigationActivity_ViewBinding bind its own part. It then looks up each required view by id,
 * casts it to the field's type and assigns it on the activity. Four menu layouts get debouncing
 * click listeners that forward to the activity's menu methods. unbind undoes this in reverse order
 * and may run only once per binding.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Kept only so unbind can clear the activity's fields. Setting it to null in unbind is what
     * marks this binding as already cleared.
     */
    private MessageActivity target;

    /**
     * The four click views are held here so unbind can detach their listeners later.
     */
    private View view7f0a0986;

    private View view7f0a0996;

    private View view7f0a096a;

    private View view7f0a0985;

    /**
     * Uses the window's decor view as the root, so every id below is searched for in the
     * activity's whole view tree.
     */
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        // The base binding runs first, so its fields are already set before this class does its
        // own lookups.
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming the field, if the id is not in the tree. castView throws
        // if the view is of another class. A layout change that drops or retypes any of these
        // views therefore fails here, when the activity binds, rather than later at first use.
        target.relativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.layoutNotMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_not_message, "field 'layoutNotMessage'"), R.id.layout_not_message, "field 'layoutNotMessage'", LinearLayout.class);
        target.floatingActionButton = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton'"), R.id.fab, "field 'floatingActionButton'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBarLoadingData, "field 'progressBar'"), R.id.progressBarLoadingData, "field 'progressBar'", ProgressBar.class);
        target.layoutTooltipArchive = Utils.castView(Utils.findRequiredView(source, R.id.layout_tooltip_click, "field 'layoutTooltipArchive'"), R.id.layout_tooltip_click, "field 'layoutTooltipArchive'", RelativeLayout.class);
        target.txtIconMessage = Utils.castView(Utils.findRequiredView(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'"), R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
        target.txtMessageMenu = Utils.castView(Utils.findRequiredView(source, R.id.txt_message_menu, "field 'txtMessageMenu'"), R.id.txt_message_menu, "field 'txtMessageMenu'", TextView.class);
        target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
        // layoutSearch is assigned as a plain View, so no cast is done and any view type with this
        // id is accepted.
        target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.txtTitleMessage = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_message, "field 'txtTitleMessage'"), R.id.txt_title_message, "field 'txtTitleMessage'", TextView.class);
        // The description names the activity method, so a missing view reports which click handler
        // could not be bound.
        view7f0a0986 = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
        // Butter Knife's debouncing listener drops clicks that arrive before the previous click's
        // re-enable step has run on the main thread. A fast double tap therefore calls
        // menuHomeClick once.
        view7f0a0986.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuHomeClick();
            }
        });
        view7f0a0996 = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
        view7f0a0996.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuMessageClick();
            }
        });
        view7f0a096a = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
        view7f0a096a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuChildProfileClick();
            }
        });
        view7f0a0985 = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
        view7f0a0985.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuHelpClick();
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the binding counts as finished even if a later
        // step throws.
        this.target = null;

        target.relativeLayout = null;
        target.recyclerView = null;
        target.layoutNotMessage = null;
        target.floatingActionButton = null;
        target.progressBar = null;
        target.layoutTooltipArchive = null;
        target.txtIconMessage = null;
        target.txtMessageMenu = null;
        target.imgBack = null;
        target.layoutSearch = null;
        target.txtTitleMessage = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that point back to the activity.
        view7f0a0986.setOnClickListener(null);
        view7f0a0986 = null;
        view7f0a0996.setOnClickListener(null);
        view7f0a0996 = null;
        view7f0a096a.setOnClickListener(null);
        view7f0a096a = null;
        view7f0a0985.setOnClickListener(null);
        view7f0a0985 = null;
        // The base binding is unbound last, which reverses the order used in the constructor.
        super.unbind();
    }
}
