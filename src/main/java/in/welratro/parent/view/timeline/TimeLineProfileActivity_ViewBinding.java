/*
 * ButterKnife binder that sets each of the activity's nine view fields by finding its id in a
 * source view and casting the view to the field's type, then clears them all on unbind. The
 * one-argument constructor uses the activity's decor view as the source. A missing id or a wrong
 * view type fails right in the constructor through Utils.findRequiredView or Utils.castView, and
 * the quoted field description names the field in the error.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.R;

public class TimeLineProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private TimeLineProfileActivity target;

  public TimeLineProfileActivity_ViewBinding(TimeLineProfileActivity target) {
    // Uses the decor view as the source, the same view the activity passes to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TimeLineProfileActivity_ViewBinding(TimeLineProfileActivity target, View source) {
    this.target = target;

    // Every assignment follows the same pattern: look up the required view, then cast it, with the
    // field label used only for error messages.
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.progresbarBottom = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_timeline_profile, "field 'progresbarBottom'"), R.id.progressbar_timeline_profile, "field 'progresbarBottom'", FrameLayout.class);
    target.imgEditStatus = Utils.castView(Utils.findRequiredView(source, R.id.img_status_edit, "field 'imgEditStatus'"), R.id.img_status_edit, "field 'imgEditStatus'", ImageView.class);
    target.txtStatusShow = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_show, "field 'txtStatusShow'"), R.id.txt_status_show, "field 'txtStatusShow'", TextView.class);
    target.txtUserSince = Utils.castView(Utils.findRequiredView(source, R.id.txt_since, "field 'txtUserSince'"), R.id.txt_since, "field 'txtUserSince'", TextView.class);
    target.txtUserSinceShow = Utils.castView(Utils.findRequiredView(source, R.id.txt_since_show, "field 'txtUserSinceShow'"), R.id.txt_since_show, "field 'txtUserSinceShow'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TimeLineProfileActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    target.scrollView = null;
    target.progresbarBottom = null;
    target.imgEditStatus = null;
    target.txtStatusShow = null;
    target.txtUserSince = null;
    target.txtUserSinceShow = null;
    target.recyclerView = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
  }
}
