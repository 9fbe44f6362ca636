/*
 * Connects each view field of a MessageArchiveAdapter.ViewHolder to the matching child of its row
 * view, and later drops those references. The constructor resolves each field by resource ID.
 * unbind then nulls the same nine fields, and it may run once per binding instance.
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

public class MessageArchiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageArchiveAdapter.ViewHolder target;

  @UiThread
  public MessageArchiveAdapter$ViewHolder_ViewBinding(MessageArchiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the row has no view with
    // that ID or the view is not of the given class. A holder therefore never starts with one of
    // these fields null.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
  }

  /**
   * unbind clears the stored target before it nulls the holder's fields. After that the binding no
   * longer refers to the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageArchiveAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly rather than passing silently.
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
    target.imgStar = null;
  }
}
