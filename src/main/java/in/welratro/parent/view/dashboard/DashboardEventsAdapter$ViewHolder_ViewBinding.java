/*
 * Wires the six child views of an event row into the public fields of
 * DashboardEventsAdapter.ViewHolder. Each view is looked up by resource id in the source view and
 * cast to its field's widget type. The constructor binds everything at once, and unbind releases
 * the fields and the holder; it may run only once, since a second call throws
 * IllegalStateException.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardEventsAdapter.ViewHolder target;

  public DashboardEventsAdapter$ViewHolder_ViewBinding(DashboardEventsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout or
    // the view found is not of the cast type; the quoted strings only feed those messages.
    target.eventDay = Utils.castView(Utils.findRequiredView(source, R.id.eventDay, "field 'eventDay'"), R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = Utils.castView(Utils.findRequiredView(source, R.id.eventMonth, "field 'eventMonth'"), R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = Utils.castView(Utils.findRequiredView(source, R.id.eventSubject, "field 'eventSubject'"), R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventLayout = Utils.castView(Utils.findRequiredView(source, R.id.eventLayout, "field 'eventLayout'"), R.id.eventLayout, "field 'eventLayout'", LinearLayout.class);
    target.eventTime = Utils.castView(Utils.findRequiredView(source, R.id.eventTime, "field 'eventTime'"), R.id.eventTime, "field 'eventTime'", TextView.class);
    target.attachmentIcon = Utils.castView(Utils.findRequiredView(source, R.id.attachmentIcon, "field 'attachmentIcon'"), R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDay = null;
    target.eventMonth = null;
    target.eventSubject = null;
    target.eventLayout = null;
    target.eventTime = null;
    target.attachmentIcon = null;
  }
}
