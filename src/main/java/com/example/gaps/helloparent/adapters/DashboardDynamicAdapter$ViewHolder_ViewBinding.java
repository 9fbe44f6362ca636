/*
 * Binds the five views of a dynamic dashboard card to DashboardDynamicAdapter.ViewHolder, and
 * clears them again. The constructor looks each one up by id in the given root. unbind nulls them
 * and throws if it is called a second time.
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

public class DashboardDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is what makes a repeated unbind
   * throw.
   */
  private DashboardDynamicAdapter.ViewHolder target;

  @UiThread
  public DashboardDynamicAdapter$ViewHolder_ViewBinding(DashboardDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another class.
    target.iconTitle = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'iconTitle'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardDynamicAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTitle = null;
    target.txtLabel = null;
    target.imageView = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
