/*
 * Connects a service list row holder to its view. The constructor finds the logo image and the
 * name, address, subject and rating text views by id and stores them on the holder, and unbind
 * nulls them once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.ViewHolder target;

  @UiThread
  public ServiceListAdapter$ViewHolder_ViewBinding(ServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    // The rating field is looked up under the txt_rate id; a missing or wrongly typed view throws
    // IllegalStateException naming the quoted field.
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtName = null;
    target.txtAddress = null;
    target.txtSubject = null;
    target.txtRating = null;
  }
}
