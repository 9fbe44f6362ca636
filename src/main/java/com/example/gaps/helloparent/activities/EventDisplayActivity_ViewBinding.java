/*
 * Wires EventDisplayActivity's view fields to views found by id under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor first lets BaseActivity_ViewBinding bind its own fields, then looks up each of the
 * eleven views. unbind nulls the same fields before handing over to the base class.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class EventDisplayActivity_ViewBinding extends BaseActivity_ViewBinding {

    private EventDisplayActivity target;

    @UiThread
    public EventDisplayActivity_ViewBinding(EventDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDisplayActivity_ViewBinding(EventDisplayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the quoted field when the view is absent or of
        // another type.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
        target.eventBody = Utils.findRequiredViewAsType(source, R.id.eventBody, "field 'eventBody'", TextView.class);
        target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
        target.eventVenue = Utils.findRequiredViewAsType(source, R.id.eventVenue, "field 'eventVenue'", TextView.class);
        target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
        target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);

        target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
        target.icon_calendar = Utils.findRequiredViewAsType(source, R.id.icon_calendar, "field 'icon_calendar'", TextView.class);
        target.icon_location = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'icon_location'", TextView.class);
    }

    @Override
    public void unbind() {
        EventDisplayActivity target = this.target;

        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.date = null;
        target.eventSubject = null;
        target.eventBody = null;
        target.eventDate = null;
        target.eventVenue = null;
        target.eventTime = null;
        target.imageRecycler = null;
        target.attachmentLayout = null;

        target.icon_time = null;
        target.icon_calendar = null;
        target.icon_location = null;

        // Base fields are released last, mirroring the constructor, which binds them first.
        super.unbind();
    }
}
