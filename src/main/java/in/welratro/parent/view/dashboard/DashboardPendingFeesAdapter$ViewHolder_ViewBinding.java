/*
 * Finds the fee cycle, session and amount TextViews of a pending-fee row by id and assigns them to
 * DashboardPendingFeesAdapter.ViewHolder. unbind sets them to null again and throws if it is
 * called a second time on the same binding.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardPendingFeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardPendingFeesAdapter.ViewHolder target;

  public DashboardPendingFeesAdapter$ViewHolder_ViewBinding(
      DashboardPendingFeesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextView, so the row layout
    // must provide all three.
    target.txtFeeCycle = Utils.castView(Utils.findRequiredView(source, R.id.txt_fee_cycle, "field 'txtFeeCycle'"), R.id.txt_fee_cycle, "field 'txtFeeCycle'", TextView.class);
    target.txtSession = Utils.castView(Utils.findRequiredView(source, R.id.txt_session, "field 'txtSession'"), R.id.txt_session, "field 'txtSession'", TextView.class);
    target.txtAmount = Utils.castView(Utils.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'"), R.id.txt_amount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardPendingFeesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeeCycle = null;
    target.txtSession = null;
    target.txtAmount = null;
  }
}
