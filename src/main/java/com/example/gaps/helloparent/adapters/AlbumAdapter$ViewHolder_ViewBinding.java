/*
 * Looks up each of the album row's views by id in the inflated row and stores it in the matching
 * field of an AlbumAdapter.ViewHolder, and clears those same fields on unbind. The constructor
 * must run once per holder before any field is read. Unbind may run only once, because a second
 * call finds no target and throws.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set in the constructor and nulled by unbind, which is how a
   * repeated unbind is detected.
   */
  private AlbumAdapter.ViewHolder target;

  @UiThread
  public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view is not
    // of the given class, so a layout change shows up when the row is created rather than when the
    // field is first used.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_album_item, "field 'recyclerView'", RecyclerView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.icon_comment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'icon_comment'", TextView.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share_click, "field 'layoutShareClick'", LinearLayout.class);
    target.linearClick = Utils.findRequiredViewAsType(source, R.id.albumLayout, "field 'linearClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails the check above.
    this.target = null;

    target.txtName = null;
    target.recyclerView = null;
    target.iconLike = null;
    target.icon_comment = null;
    target.icon_share = null;
    target.txtLike = null;
    target.txtComment = null;
    target.txtShare = null;
    target.layoutShareClick = null;
    target.linearClick = null;
  }
}
