/*
 * Looks up the gallery cell's container and image by id and assigns them to the holder. unbind
 * clears both and marks the binding spent, so a second unbind throws.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class GalleryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryItemAdapter.ViewHolder target;

  @UiThread
  public GalleryItemAdapter$ViewHolder_ViewBinding(GalleryItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not of the given class, fails with an exception naming the
    // quoted field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.galleryImage = null;
  }
}
