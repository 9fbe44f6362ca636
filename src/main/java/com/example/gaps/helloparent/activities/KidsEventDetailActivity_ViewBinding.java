/*
 * Finds each view of the event detail screen by resource id in a root view and stores it in a
 * field of the activity, then clears those fields again on unbind. The superclass constructor
 * binds its own views before this one binds the event views, and unbind clears the event fields
 * before handing over to the superclass. Unbinding is one-shot: the held target reference doubles
 * as the "still bound" flag, so a second unbind throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;

public class KidsEventDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled on unbind; null means the bindings are already cleared.
   */
  private KidsEventDetailActivity target;

  @UiThread
  public KidsEventDetailActivity_ViewBinding(KidsEventDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KidsEventDetailActivity_ViewBinding(KidsEventDetailActivity target, View source) {
    // The superclass runs first, so its bindings exist before the fields below are set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the given class;
    // the quoted field name goes into that error message. Some ids differ from field names, for
    // example background feeds coverImage and imageRecycler feeds recyclerView.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.background, "field 'coverImage'", ImageView.class);
    target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.icon_calendar = Utils.findRequiredViewAsType(source, R.id.icon_calendar, "field 'icon_calendar'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
    target.icon_location = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'icon_location'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.eventLocation, "field 'eventLocation'", TextView.class);
    target.icon_price = Utils.findRequiredViewAsType(source, R.id.icon_price, "field 'icon_price'", TextView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.eventPrice, "field 'eventPrice'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.btnInterest = Utils.findRequiredViewAsType(source, R.id.btnInterest, "field 'btnInterest'", Button.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tagsLayout, "field 'tagsLayout'", FlexboxLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.iconInterested = Utils.findRequiredViewAsType(source, R.id.icon_interest, "field 'iconInterested'", TextView.class);
    target.txtInterested = Utils.findRequiredViewAsType(source, R.id.txt_interested, "field 'txtInterested'", TextView.class);
  }

  @Override
  public void unbind() {
    KidsEventDetailActivity target = this.target;
    // Guards against a second call after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.coverImage = null;
    target.eventSubject = null;
    target.icon_calendar = null;
    target.eventDate = null;
    target.icon_time = null;
    target.eventTime = null;
    target.icon_location = null;
    target.eventLocation = null;
    target.icon_price = null;
    target.eventPrice = null;
    target.description = null;
    target.btnInterest = null;
    target.tagsLayout = null;
    target.recyclerView = null;
    target.attachmentLayout = null;
    target.fabShare = null;
    target.iconInterested = null;
    target.txtInterested = null;

    // Runs after this class's fields are nulled, undoing the constructor's order in reverse.
    super.unbind();
  }
}
