/*
 * Binds one album list item: the constructor looks up the image, the clickable overlay and the
 * title by id inside the item view and stores them in the holder's fields, and unbind nulls them.
 * There is no single-argument constructor, so the item view is always passed in as the search
 * root.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardAlbumAdapter.ViewHolder target;

  public DashboardAlbumAdapter$ViewHolder_ViewBinding(DashboardAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.viewClick = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick'");
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardAlbumAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.viewClick = null;
    target.txtTitle = null;
  }
}
