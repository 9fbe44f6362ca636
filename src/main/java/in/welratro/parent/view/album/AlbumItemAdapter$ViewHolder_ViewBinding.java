/*
 * ButterKnife view binding for a row of AlbumItemAdapter: the constructor finds each of the five
 * views the row holder uses in the inflated item layout, casts it to its expected type and stores
 * it on the holder; unbind sets those fields back to null and drops the holder.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumItemAdapter.ViewHolder target;

  public AlbumItemAdapter$ViewHolder_ViewBinding(AlbumItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails, naming the field in its message, when the layout lacks the id, so
    // the layout and the holder fields must change together.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.img_album_item_show, "field 'image'"), R.id.img_album_item_show, "field 'image'", ImageView.class);
    target.txtMoreShow = Utils.castView(Utils.findRequiredView(source, R.id.txt_more_show, "field 'txtMoreShow'"), R.id.txt_more_show, "field 'txtMoreShow'", TextView.class);
    target.txtDefaultMore = Utils.castView(Utils.findRequiredView(source, R.id.txt_default_more, "field 'txtDefaultMore'"), R.id.txt_default_more, "field 'txtDefaultMore'", TextView.class);
    target.layoutMore = Utils.castView(Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    target.iconVideo = Utils.castView(Utils.findRequiredView(source, R.id.icon_video, "field 'iconVideo'"), R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtMoreShow = null;
    target.txtDefaultMore = null;
    target.layoutMore = null;
    target.iconVideo = null;
  }
}
