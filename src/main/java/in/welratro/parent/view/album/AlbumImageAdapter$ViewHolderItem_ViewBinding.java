/*
 * Binds and clears the four view fields of AlbumImageAdapter.ViewHolderItem. Each id is found in
 * the item view, failing if it is absent, and cast to the field's type; unbind sets all of them to
 * null.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumImageAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private AlbumImageAdapter.ViewHolderItem target;

  public AlbumImageAdapter$ViewHolderItem_ViewBinding(AlbumImageAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.galleryImage = Utils.castView(Utils.findRequiredView(source, R.id.galleryImage, "field 'galleryImage'"), R.id.galleryImage, "field 'galleryImage'", ImageView.class);
    target.layoutShare = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'layoutShare'"), R.id.layout_share_click, "field 'layoutShare'", LinearLayout.class);
    // The WhatsApp share layout has its own id, so both share layouts must be present in every
    // image item.
    target.layoutShareWhatsApp = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_what_app_click, "field 'layoutShareWhatsApp'"), R.id.layout_share_what_app_click, "field 'layoutShareWhatsApp'", LinearLayout.class);
    target.iconVideo = Utils.castView(Utils.findRequiredView(source, R.id.icon_video, "field 'iconVideo'"), R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumImageAdapter.ViewHolderItem target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryImage = null;
    target.layoutShare = null;
    target.layoutShareWhatsApp = null;
    target.iconVideo = null;
  }
}
