/*
 * Wires the views of one album tile into an AlbumItemAdapter.ViewHolder and releases them later.
 * The constructor looks up five views by id in the inflated row and stores them in the holder's
 * fields. unbind() then nulls those fields and drops the holder reference, and may be called only
 * once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AlbumItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumItemAdapter.ViewHolder target;

  @UiThread
  public AlbumItemAdapter$ViewHolder_ViewBinding(AlbumItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // layout or the view has another type, so the tile layout must carry all five ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.img_album_item_show, "field 'image'", ImageView.class);
    target.txtMoreShow = Utils.findRequiredViewAsType(source, R.id.txt_more_show, "field 'txtMoreShow'", TextView.class);
    target.txtDefaultMore = Utils.findRequiredViewAsType(source, R.id.txt_default_more, "field 'txtDefaultMore'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtMoreShow = null;
    target.txtDefaultMore = null;
    target.layoutMore = null;
    target.iconVideo = null;
  }
}
