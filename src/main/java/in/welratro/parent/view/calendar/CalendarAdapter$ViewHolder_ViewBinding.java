/*
 * Binds the six view fields of CalendarAdapter.ViewHolder from an item view and clears them on
 * unbind. ViewHolder's constructor passes its own item view as the source. Each lookup throws when
 * the view is missing or not of the declared type. eventLayout is a LinearLayout, and the other
 * five fields are TextViews.
 */
package in.welratro.parent.view.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  /**
   * Unlike the activity binding, there is no one-argument form; the caller must supply the view to
   * search.
   */
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.eventDay = Utils.castView(Utils.findRequiredView(source, R.id.eventDay, "field 'eventDay'"), R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = Utils.castView(Utils.findRequiredView(source, R.id.eventMonth, "field 'eventMonth'"), R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = Utils.castView(Utils.findRequiredView(source, R.id.eventSubject, "field 'eventSubject'"), R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventLayout = Utils.castView(Utils.findRequiredView(source, R.id.eventLayout, "field 'eventLayout'"), R.id.eventLayout, "field 'eventLayout'", LinearLayout.class);
    target.eventTime = Utils.castView(Utils.findRequiredView(source, R.id.eventTime, "field 'eventTime'"), R.id.eventTime, "field 'eventTime'", TextView.class);
    // attachmentIcon is a TextView, so the icon is drawn by a text view.
    target.attachmentIcon = Utils.castView(Utils.findRequiredView(source, R.id.attachmentIcon, "field 'attachmentIcon'"), R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    // unbind works once; the next call throws.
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
