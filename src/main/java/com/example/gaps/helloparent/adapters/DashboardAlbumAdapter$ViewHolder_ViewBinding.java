/*
 * Connects the image, title and ripple-container fields of an album row holder to their views by
 * id, and clears them again on unbind. Construction throws an exception naming the field when an
 * id is missing or of another type. unbind nulls target first so that a second call throws, and
 * then nulls each field.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DashboardAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardAlbumAdapter.ViewHolder target;

  @UiThread
  public DashboardAlbumAdapter$ViewHolder_ViewBinding(DashboardAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.layoutRipple = Utils.findRequiredViewAsType(source, R.id.layout_ripple, "field 'layoutRipple'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtTitle = null;
    target.layoutRipple = null;
  }
}
