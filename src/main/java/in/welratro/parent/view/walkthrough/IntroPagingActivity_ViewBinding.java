/*
 * Attaches an IntroPagingActivity to the views of its content. The constructors look up seven
 * views by id and assign them to the activity's public fields, and unbind nulls them again.
 * ButterKnife.bind(this, getWindow().getDecorView()) in the activity's onCreate uses the
 * two-argument constructor, with that decor view as the source.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class IntroPagingActivity_ViewBinding implements Unbinder {
  private IntroPagingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's whole content after
   * setContentView is searched.
   */
  public IntroPagingActivity_ViewBinding(IntroPagingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroPagingActivity_ViewBinding(IntroPagingActivity target, View source) {
    this.target = target;

    // The view pager must be the ExtendedViewPager class, since the activity calls
    // setPagingEnabled on it. Any absent id or wrong class throws here.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.txtNext = Utils.castView(Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext'"), R.id.txt_next, "field 'txtNext'", TextView.class);
    target.txtSkip = Utils.castView(Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip'"), R.id.txt_skip, "field 'txtSkip'", TextView.class);
    target.layoutProgress = Utils.castView(Utils.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'"), R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.layoutTop = Utils.castView(Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.txtGuidelines = Utils.castView(Utils.findRequiredView(source, R.id.txt_guidelines, "field 'txtGuidelines'"), R.id.txt_guidelines, "field 'txtGuidelines'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroPagingActivity target = this.target;
    // Only the first unbind succeeds; after it target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtNext = null;
    target.txtSkip = null;
    target.layoutProgress = null;
    target.layoutMain = null;
    target.layoutTop = null;
    target.txtGuidelines = null;
  }
}
