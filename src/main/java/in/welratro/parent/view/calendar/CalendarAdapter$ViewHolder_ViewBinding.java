package in.welratro.parent.view.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import d.b.c_2;

import in.welratro.parent.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  /**
   * source is the row's item view, the same view ViewHolder passes to ButterKnife.bind(this,
   * itemView).
   */
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.eventDay = c_2.a(c_2.b(source, R.id.eventDay, "field 'eventDay'"), R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = c_2.a(c_2.b(source, R.id.eventMonth, "field 'eventMonth'"), R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = c_2.a(c_2.b(source, R.id.eventSubject, "field 'eventSubject'"), R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.eventLayout = c_2.a(c_2.b(source, R.id.eventLayout, "field 'eventLayout'"), R.id.eventLayout, "field 'eventLayout'", LinearLayout.class);
    target.eventTime = c_2.a(c_2.b(source, R.id.eventTime, "field 'eventTime'"), R.id.eventTime, "field 'eventTime'", TextView.class);
    target.attachmentIcon = c_2.a(c_2.b(source, R.id.attachmentIcon, "field 'attachmentIcon'"), R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled.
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
