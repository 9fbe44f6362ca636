/*
 * Connects DailyReportsActivity's five view fields to the views with the matching ids, and unbind
 * sets the same fields back to null.
 */
package in.welratro.parent.view.dailyreports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DailyReportsActivity_ViewBinding implements Unbinder {
  private DailyReportsActivity target;

  @UiThread
  public DailyReportsActivity_ViewBinding(DailyReportsActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyReportsActivity_ViewBinding(DailyReportsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_daily_reports, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'txtMonth'", TextView.class);
    target.txtNoDailyReports = Utils.findRequiredViewAsType(source, R.id.txt_no_daily_reports, "field 'txtNoDailyReports'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyReportsActivity target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.txtMonth = null;
    target.txtNoDailyReports = null;
  }
}
