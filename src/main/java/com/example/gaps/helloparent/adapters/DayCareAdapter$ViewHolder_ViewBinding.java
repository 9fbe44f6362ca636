/*
 * Holds the view lookups for one day-care schedule row and implements ButterKnife's Unbinder. The
 * constructor resolves each id in the inflated row into the matching field of
 * DayCareAdapter.ViewHolder, and unbind() nulls those fields, which is allowed only once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DayCareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes any later unbind() throw.
   */
  private DayCareAdapter.ViewHolder target;

  /**
   * A lookup fails with an exception naming the field if an id is missing from the row or is bound
   * to another view class.
   */
  @UiThread
  public DayCareAdapter$ViewHolder_ViewBinding(DayCareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'txtTime'", TextView.class);
    target.txtTimePeroid = Utils.findRequiredViewAsType(source, R.id.time_period, "field 'txtTimePeroid'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    // The id is spelled as it appears in the layout resource; the field name is spelled
    // differently, so both must be kept as they are.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_desription, "field 'txtDescription'", TextView.class);
    target.layoutColor = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'layoutColor'", LinearLayout.class);
    // Despite the field name, this view is looked up as a TextView.
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.img_attachment, "field 'imgAttachment'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", RelativeLayout.class);
  }

  /**
   * Clears every field that the constructor filled, so the holder stops referencing the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DayCareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtTimePeroid = null;
    target.txtTitle = null;
    target.txtQuantity = null;
    target.txtDescription = null;
    target.layoutColor = null;
    target.imgAttachment = null;
    target.layoutClick = null;
  }
}
