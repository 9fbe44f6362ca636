/*
 * Binds the fifteen views of a dashboard consent card to the fields of
 * DashboardConsentAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * id inside the given root and stores it on the holder. unbind drops those references and works
 * only once, because a second call finds the stored holder already null and throws.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DashboardConsentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, and unbind relies on that
   * null to detect a repeated call.
   */
  private DashboardConsentAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. source must be the inflated item layout that contains every id looked
   * up below.
   */
  @UiThread
  public DashboardConsentAdapter$ViewHolder_ViewBinding(DashboardConsentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the stated class, so the holder never receives a null or wrongly typed view.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.layoutShowHide = Utils.findRequiredViewAsType(source, R.id.layout_show_hide, "field 'layoutShowHide'", LinearLayout.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.messageType = Utils.findRequiredViewAsType(source, R.id.messageType, "field 'messageType'", TextView.class);
    // Some field names differ from their ids: layoutReplyClick comes from layout_reply, and
    // layoutSendResponse below comes from sendResponse.
    target.layoutReplyClick = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReplyClick'", LinearLayout.class);
    target.iconReply = Utils.findRequiredViewAsType(source, R.id.icon_reply, "field 'iconReply'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    target.btnDisagree = Utils.findRequiredViewAsType(source, R.id.btnDisagree, "field 'btnDisagree'", TextView.class);
    target.layoutSendResponse = Utils.findRequiredViewAsType(source, R.id.sendResponse, "field 'layoutSendResponse'", LinearLayout.class);
    target.layoutClickable = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'layoutClickable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardConsentAdapter.ViewHolder target = this.target;
    // After the first call this field is null, so a second unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so once unbind returns the
    // binding holds no path to the views.
    this.target = null;

    // Clearing each field lets the views be collected even if the holder object stays referenced
    // elsewhere.
    target.profileImage = null;
    target.profileText = null;
    target.messageSender = null;
    target.attachment = null;
    target.messageSubject = null;
    target.layoutShowHide = null;
    target.messageBody = null;
    target.days = null;
    target.messageType = null;
    target.layoutReplyClick = null;
    target.iconReply = null;
    target.btnAgree = null;
    target.btnDisagree = null;
    target.layoutSendResponse = null;
    target.layoutClickable = null;
  }
}
