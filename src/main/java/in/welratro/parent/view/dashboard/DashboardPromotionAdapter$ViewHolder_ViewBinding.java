/*
 * Finds the image, video badge and caption views of a promotion row by id and assigns them to
 * DashboardPromotionAdapter.ViewHolder. unbind sets them to null again and throws if it is called
 * a second time on the same binding.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardPromotionAdapter.ViewHolder target;

  public DashboardPromotionAdapter$ViewHolder_ViewBinding(DashboardPromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class, so the row layout
    // must contain both ImageViews and the TextView.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.iconVideo = Utils.castView(Utils.findRequiredView(source, R.id.icon_video, "field 'iconVideo'"), R.id.icon_video, "field 'iconVideo'", ImageView.class);
    target.txtCaption = Utils.castView(Utils.findRequiredView(source, R.id.txt_caption, "field 'txtCaption'"), R.id.txt_caption, "field 'txtCaption'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardPromotionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.iconVideo = null;
    target.txtCaption = null;
  }
}
