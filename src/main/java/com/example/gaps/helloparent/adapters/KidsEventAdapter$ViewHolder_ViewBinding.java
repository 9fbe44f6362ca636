/*
 * Binds the sixteen views of one public-event row onto a KidsEventAdapter holder and clears them
 * again. The constructor looks up each view by id in source and checks its type. unbind nulls
 * every one of those fields and refuses a second call.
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

import in.welratro.parent.R;

public class KidsEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KidsEventAdapter.ViewHolder target;

  @UiThread
  public KidsEventAdapter$ViewHolder_ViewBinding(KidsEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing from
    // source or the view has another type. eventLayout is the only RelativeLayout and coverImage
    // the only ImageView; all the others are TextViews.
    target.eventTags = Utils.findRequiredViewAsType(source, R.id.eventTags, "field 'eventTags'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.eventLayout, "field 'eventLayout'", RelativeLayout.class);
    target.icon_calendar = Utils.findRequiredViewAsType(source, R.id.icon_calendar, "field 'icon_calendar'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
    target.icon_location = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'icon_location'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.eventLocation, "field 'eventLocation'", TextView.class);
    target.icon_price = Utils.findRequiredViewAsType(source, R.id.icon_price, "field 'icon_price'", TextView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.eventPrice, "field 'eventPrice'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", TextView.class);
    // Field and id names differ here: iconInterested comes from icon_interest and txtInterested
    // from txt_interested.
    target.iconInterested = Utils.findRequiredViewAsType(source, R.id.icon_interest, "field 'iconInterested'", TextView.class);
    target.txtInterested = Utils.findRequiredViewAsType(source, R.id.txt_interested, "field 'txtInterested'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is nulled, so the fields can still be cleared
    // afterwards. A second unbind finds null and throws IllegalStateException.
    KidsEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the row views.
    target.eventTags = null;
    target.coverImage = null;
    target.eventSubject = null;
    target.eventLayout = null;
    target.icon_calendar = null;
    target.eventDate = null;
    target.icon_time = null;
    target.eventTime = null;
    target.icon_location = null;
    target.eventLocation = null;
    target.icon_price = null;
    target.eventPrice = null;
    target.attachmentIcon = null;
    target.response = null;
    target.iconInterested = null;
    target.txtInterested = null;
  }
}
