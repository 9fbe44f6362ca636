/*
 * Holds the view lookups for one dashboard message row and implements ButterKnife's Unbinder. The
 * constructor resolves each resource id in the inflated row and writes the view straight into the
 * matching package-visible field of the ViewHolder. unbind() later clears those same fields. It
 * can run only once per binding.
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

public class DashboardMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind(), and that null is what makes
   * a second unbind() call fail.
   */
  private DashboardMessageAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field, given as the description string, if the
   * id is absent from the row or its view is not of the requested class. A layout change that
   * drops or retypes one of these views therefore breaks row creation.
   */
  @UiThread
  public DashboardMessageAdapter$ViewHolder_ViewBinding(DashboardMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.layoutShowHide = Utils.findRequiredViewAsType(source, R.id.layout_show_hide, "field 'layoutShowHide'", LinearLayout.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    // The resource ids and field names differ here and on the next two lines. The description
    // string follows the field name, not the id.
    target.layoutTimeClickMore = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTimeClickMore'", LinearLayout.class);
    target.layoutReplyClick = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReplyClick'", LinearLayout.class);
    target.iconReply = Utils.findRequiredViewAsType(source, R.id.icon_reply, "field 'iconReply'", TextView.class);
    target.txtReadMoreNext = Utils.findRequiredViewAsType(source, R.id.txt_read_more_next, "field 'txtReadMoreNext'", TextView.class);
    target.layoutClickable = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'layoutClickable'", RelativeLayout.class);
    target.imgArchive = Utils.findRequiredViewAsType(source, R.id.img_archive, "field 'imgArchive'", ImageView.class);
  }

  /**
   * Clears every field assigned in the constructor so the holder no longer references the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardMessageAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a failure partway through still
    // leaves this binding marked as cleared.
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageSender = null;
    target.messageSubject = null;
    target.layoutShowHide = null;
    target.messageBody = null;
    target.attachment = null;
    target.days = null;
    target.layoutTimeClickMore = null;
    target.layoutReplyClick = null;
    target.iconReply = null;
    target.txtReadMoreNext = null;
    target.layoutClickable = null;
    target.imgArchive = null;
  }
}
