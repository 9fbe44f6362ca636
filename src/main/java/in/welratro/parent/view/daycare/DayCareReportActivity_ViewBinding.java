/*
 * Binds the report screen's list, arrows, date heading and empty-state text from the activity's
 * view tree into its fields, and clears them in unbind.
 */
package in.welratro.parent.view.daycare;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DayCareReportActivity_ViewBinding implements Unbinder {
  private DayCareReportActivity target;

  /**
   * Takes the window's decor view as the source, so setContentView must have run first or the
   * required lookups throw.
   */
  public DayCareReportActivity_ViewBinding(DayCareReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayCareReportActivity_ViewBinding(DayCareReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.castView(Utils.findRequiredView(source, R.id.forward, "field 'forward'"), R.id.forward, "field 'forward'", TextView.class);
    target.txtMonth = Utils.castView(Utils.findRequiredView(source, R.id.month, "field 'txtMonth'"), R.id.month, "field 'txtMonth'", TextView.class);
    target.txtNotFound = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_found, "field 'txtNotFound'"), R.id.txt_not_found, "field 'txtNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    DayCareReportActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.txtMonth = null;
    target.txtNotFound = null;
  }
}
