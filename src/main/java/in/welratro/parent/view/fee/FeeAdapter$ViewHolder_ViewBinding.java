/*
 * Attaches the six row views of a fee list item to the holder's public fields and later detaches
 * them. The constructor looks up each view in the inflated row by id and casts it to the expected
 * type. The quoted field name goes into the error raised when a view is missing or has another
 * type. unbind clears the same fields and may run only once per binding.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeAdapter.ViewHolder target;

  public FeeAdapter$ViewHolder_ViewBinding(FeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
    target.txtFeeDue = Utils.findRequiredViewAsType(source, R.id.txt_fees_due, "field 'txtFeeDue'", TextView.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txtDueDate'", TextView.class);
    target.iconBreakDown = Utils.findRequiredViewAsType(source, R.id.icon_break_down, "field 'iconBreakDown'", TextView.class);
    target.txtFeeCycle = Utils.findRequiredViewAsType(source, R.id.txt_fee_cycle, "field 'txtFeeCycle'", TextView.class);
    target.txtSession = Utils.findRequiredViewAsType(source, R.id.txt_session, "field 'txtSession'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeAdapter.ViewHolder target = this.target;
    // Copying target into a local before clearing it means a second unbind throws instead of
    // quietly nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.txtFeeDue = null;
    target.txtDueDate = null;
    target.iconBreakDown = null;
    target.txtFeeCycle = null;
    target.txtSession = null;
  }
}
