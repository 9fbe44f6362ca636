/*
 * Assigns the filter cell's preview image, selection marker and name label to the holder, looking
 * each one up by id in the cell view. unbind nulls all three and marks the binding spent, so
 * unbinding twice throws.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ImageFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageFilterAdapter.ViewHolder target;

  @UiThread
  public ImageFilterAdapter$ViewHolder_ViewBinding(ImageFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is not of the given class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    target.txtFilterName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'txtFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgSelected = null;
    target.txtFilterName = null;
  }
}
