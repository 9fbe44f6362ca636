/*
 * Fills each view field of an EventAdapter row from the inflated row, and clears those fields
 * again on unbind. Binding happens once per holder, from ButterKnife.bind in the holder's
 * constructor.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind, so a second unbind can be detected.
   */
  private EventAdapter.ViewHolder target;

  @UiThread
  public EventAdapter$ViewHolder_ViewBinding(EventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if adapter_event lacks the id or the view has another
    // class. All seven ids must be present with these types.
    target.eventDay = Utils.findRequiredViewAsType(source, R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = Utils.findRequiredViewAsType(source, R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.eventLayout, "field 'eventLayout'", RelativeLayout.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'timeIcon'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.ViewHolder target = this.target;
    // unbind may run only once, and a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDay = null;
    target.eventMonth = null;
    target.eventSubject = null;
    target.eventLayout = null;
    target.timeIcon = null;
    target.eventTime = null;
    target.attachmentIcon = null;
  }
}
