/*
 * Connects each view field of a consent row holder to its view in the row layout, and later
 * releases them. The constructor looks up every field by id in the given source view and checks it
 * against the field's declared class. unbind then drops the holder reference and sets each field
 * back to null, so unbind may run only once after construction.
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

public class ConsentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsentsAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * has another type, so the row layout must contain all ten ids.
   */
  @UiThread
  public ConsentsAdapter$ViewHolder_ViewBinding(ConsentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", TextView.class);
    target.messageType = Utils.findRequiredViewAsType(source, R.id.messageType, "field 'messageType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before the fields are nulled makes a second call hit the null
    // check and throw instead of repeating the work.
    ConsentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageLayout = null;
    target.messageSender = null;
    target.attachment = null;
    target.messageSubject = null;
    target.messageBody = null;
    target.days = null;
    target.response = null;
    target.messageType = null;
  }
}
