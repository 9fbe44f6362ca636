/*
 * Ties a sent-message row holder to its row view. The constructor looks up eight views by id and
 * stores each one on the holder, failing at once if any is missing or of another type. unbind
 * throws if it runs twice; otherwise it detaches the target and nulls every field, so the holder
 * stops pointing at the row's views.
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

public class SentMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SentMessagesAdapter.ViewHolder target;

  @UiThread
  public SentMessagesAdapter$ViewHolder_ViewBinding(SentMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the holder field in the IllegalStateException thrown when the id is
    // absent, so a layout mismatch points straight at the field.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", RelativeLayout.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentMessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageLayout = null;
    target.messageSender = null;
    target.attachment = null;
    target.messageSubject = null;
    target.messageBody = null;
    target.days = null;
  }
}
