/*
 * Connects each view field of a DashboardEventsAdapter.ViewHolder to its child view in an inflated
 * row, and later clears those references. The constructor does every lookup at once. A row layout
 * that lacks any of the eleven ids, or holds one with a different widget type, therefore fails
 * there rather than at bind time. unbind undoes the work and may run only once per instance.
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

public class DashboardEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private DashboardEventsAdapter.ViewHolder target;

  @UiThread
  public DashboardEventsAdapter$ViewHolder_ViewBinding(DashboardEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and checks the widget class. The quoted text names the
    // field in the exception thrown when the view is absent or of another type.
    target.eventDay = Utils.findRequiredViewAsType(source, R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = Utils.findRequiredViewAsType(source, R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventBody = Utils.findRequiredViewAsType(source, R.id.eventBody, "field 'eventBody'", TextView.class);
    target.layout_reply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layout_reply'", LinearLayout.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'timeIcon'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.icon_reply = Utils.findRequiredViewAsType(source, R.id.icon_reply, "field 'icon_reply'", TextView.class);
    target.layoutShowHide = Utils.findRequiredViewAsType(source, R.id.layout_show_hide, "field 'layoutShowHide'", LinearLayout.class);
    target.layoutClickable = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'layoutClickable'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardEventsAdapter.ViewHolder target = this.target;
    // Reading the field into a local first lets the method null the field and still clear the
    // holder's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDay = null;
    target.eventMonth = null;
    target.eventSubject = null;
    target.eventBody = null;
    target.layout_reply = null;
    target.timeIcon = null;
    target.eventTime = null;
    target.attachmentIcon = null;
    target.icon_reply = null;
    target.layoutShowHide = null;
    target.layoutClickable = null;
  }
}
