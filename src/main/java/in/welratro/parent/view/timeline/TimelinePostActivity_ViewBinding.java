/*
 * Binds the twelve @BindView fields of TimelinePostActivity to views in its layout and clears them
 * again. ButterKnife.bind in the activity's onCreate reaches the two-argument constructor, which
 * looks up each field's id under the given root. The one-argument constructor uses the activity's
 * decor view as that root. unbind nulls the same fields and can run only once.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class TimelinePostActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private TimelinePostActivity target;

  @UiThread
  public TimelinePostActivity_ViewBinding(TimelinePostActivity target) {
    // The lookups below need the layout already in place, so this is used only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimelinePostActivity_ViewBinding(TimelinePostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so a
    // layout that drops one of these ids stops the activity in onCreate; the string names the
    // field in that error.
    target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layoutMain'"), R.id.layout, "field 'layoutMain'", RelativeLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is cast to ExtendedViewPager, so the layout must declare that class, not a plain
    // ViewPager.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.imgPick = Utils.castView(Utils.findRequiredView(source, R.id.img_pick, "field 'imgPick'"), R.id.img_pick, "field 'imgPick'", ImageView.class);
    target.edtCaption = Utils.castView(Utils.findRequiredView(source, R.id.edt_caption, "field 'edtCaption'"), R.id.edt_caption, "field 'edtCaption'", EditText.class);
    target.imgPostClick = Utils.castView(Utils.findRequiredView(source, R.id.img_post_click, "field 'imgPostClick'"), R.id.img_post_click, "field 'imgPostClick'", ImageView.class);
    target.recyclerViewFilter = Utils.castView(Utils.findRequiredView(source, R.id.recycle_filter, "field 'recyclerViewFilter'"), R.id.recycle_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.frameFilter = Utils.castView(Utils.findRequiredView(source, R.id.layout_filter, "field 'frameFilter'"), R.id.layout_filter, "field 'frameFilter'", FrameLayout.class);
    target.layoutFilterClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_filter_click, "field 'layoutFilterClick'"), R.id.layout_filter_click, "field 'layoutFilterClick'", FrameLayout.class);
    target.txtFilterShow = Utils.castView(Utils.findRequiredView(source, R.id.txt_filter_show, "field 'txtFilterShow'"), R.id.txt_filter_show, "field 'txtFilterShow'", TextView.class);
    target.txtFilterHide = Utils.castView(Utils.findRequiredView(source, R.id.txt_filter_hide, "field 'txtFilterHide'"), R.id.txt_filter_hide, "field 'txtFilterHide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelinePostActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.layoutMain = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.viewPager = null;
    target.imgPick = null;
    target.edtCaption = null;
    target.imgPostClick = null;
    target.recyclerViewFilter = null;
    target.frameFilter = null;
    target.layoutFilterClick = null;
    target.txtFilterShow = null;
    target.txtFilterHide = null;
  }
}
