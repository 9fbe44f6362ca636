/*
 * Finds the six views of an approval-request row, assigns them to AdapterAuthorizedWithout's
 * ViewHolder and clears them on unbind. The holder's ButterKnife.bind call creates this object.
 * Its field names, including txtRalation, must match those assigned here.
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

public class AdapterAuthorizedWithout$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAuthorizedWithout.ViewHolder target;

  @UiThread
  public AdapterAuthorizedWithout$ViewHolder_ViewBinding(AdapterAuthorizedWithout.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The txtRalation field, spelled that way in the holder too, is filled from the txt_relation
    // id.
    target.txtRalation = Utils.findRequiredViewAsType(source, R.id.txt_relation, "field 'txtRalation'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtRequestFor = Utils.findRequiredViewAsType(source, R.id.txt_request_for, "field 'txtRequestFor'", TextView.class);
    // Each lookup throws if item_without_authorized_person lacks the id or holds a different view
    // type.
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAuthorizedWithout.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtRalation = null;
    target.txtStatus = null;
    target.txtRequestFor = null;
    target.layoutEdit = null;
  }
}
