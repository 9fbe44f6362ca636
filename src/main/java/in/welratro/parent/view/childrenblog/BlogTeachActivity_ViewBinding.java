/*
 * Wires a BlogTeachActivity to its layout: the base binding runs first, then seven view fields are
 * looked up and cast, and four bottom-bar views get click listeners that call the activity's menu
 * methods. Each listened view is kept in a field so unbind can remove its listener. unbind nulls
 * the fields, drops the listeners, then lets the base class unbind; calling it twice throws.
 */
package in.welratro.parent.view.childrenblog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class BlogTeachActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private BlogTeachActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the three
   * fields below.
   */
  private View view7f0a0986;

  private View view7f0a0996;

  private View view7f0a096a;

  private View view7f0a0985;

  public BlogTeachActivity_ViewBinding(BlogTeachActivity target) {
    // Uses the window's decor view as the search root, the same root onCreate passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BlogTeachActivity_ViewBinding(final BlogTeachActivity target, View source) {
    // The parent binding runs before this class sets any field.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutContainer = Utils.castView(Utils.findRequiredView(source, R.id.relativeLayout, "field 'layoutContainer'"), R.id.relativeLayout, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutTag = Utils.castView(Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'"), R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
    target.layoutFitlerClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_filter_click, "field 'layoutFitlerClick'"), R.id.layout_filter_click, "field 'layoutFitlerClick'", LinearLayout.class);
    target.txtSaveTag = Utils.castView(Utils.findRequiredView(source, R.id.txt_save_tag, "field 'txtSaveTag'"), R.id.txt_save_tag, "field 'txtSaveTag'", TextView.class);
    target.recyclerViewTag = Utils.castView(Utils.findRequiredView(source, R.id.recycler_tag, "field 'recyclerViewTag'"), R.id.recycler_tag, "field 'recyclerViewTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    view7f0a0986 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls menuHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    view7f0a0996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    view7f0a096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    view7f0a0985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlogTeachActivity target = this.target;
    // target is cleared first, so a second call fails at once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.layoutContainer = null;
    target.layoutTag = null;
    target.layoutFitlerClick = null;
    target.txtSaveTag = null;
    target.recyclerViewTag = null;

    // Listeners are removed as well as references, so these views stop calling into the released
    // activity.
    view7f0a0986.setOnClickListener(null);
    view7f0a0986 = null;
    view7f0a0996.setOnClickListener(null);
    view7f0a0996 = null;
    view7f0a096a.setOnClickListener(null);
    view7f0a096a = null;
    view7f0a0985.setOnClickListener(null);
    view7f0a0985 = null;

    // The base binding unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
