/*
 * Looks up the title, image strip, share icon and clickable row of one album item within that
 * item's inflated view and stores them on the holder; unbind sets them back to null. ButterKnife
 * finds this class when ViewHolderItem calls ButterKnife.bind in its constructor.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AlbumAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private AlbumAdapter.ViewHolderItem target;

  /**
   * Every lookup is required, so adapter_album must contain all four ids or construction throws.
   */
  public AlbumAdapter$ViewHolderItem_ViewBinding(AlbumAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_album_item, "field 'recyclerView'"), R.id.recycler_album_item, "field 'recyclerView'", RecyclerView.class);
    target.imgShareAlbum = Utils.castView(Utils.findRequiredView(source, R.id.img_share_album, "field 'imgShareAlbum'"), R.id.img_share_album, "field 'imgShareAlbum'", ImageView.class);
    target.linearClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'linearClick'"), R.id.layout_click, "field 'linearClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.ViewHolderItem target = this.target;
    // Calling unbind twice throws; there is no base binding to delegate to afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.imgShareAlbum = null;
    target.linearClick = null;
  }
}
