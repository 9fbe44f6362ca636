/*
 * Looks up the six views of an authorized-person row, stores them in AdapterAuthorized's
 * ViewHolder and clears them on unbind. The holder's ButterKnife.bind call creates this object.
 * The row's clickable container comes from layout_click and is stored as layoutEdit.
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

public class AdapterAuthorized$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAuthorized.ViewHolder target;

  @UiThread
  public AdapterAuthorized$ViewHolder_ViewBinding(AdapterAuthorized.ViewHolder target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRelation = Utils.findRequiredViewAsType(source, R.id.txt_relation, "field 'txtRelation'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    // layout_click must be a RelativeLayout in item_authorized_person, or this lookup throws.
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutEdit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAuthorized.ViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtRelation = null;
    target.imgDelete = null;
    target.imgEdit = null;
    target.layoutEdit = null;
  }
}
