/*
 * Connects FeeActivity's eight annotated view fields to the views with matching ids under a root
 * view, after the base binding has filled the fields it owns. The one-argument constructor uses
 * the window's decor view as the root. Each lookup goes through findRequiredView and castView,
 * which fail with an exception naming the field if the view is absent or of the wrong type. unbind
 * clears those fields and then the base ones, and a second call throws.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class FeeActivity_ViewBinding
  extends BaseNavigationActivity_ViewBinding
{
  /**
   * Held so unbind can clear the fields; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FeeActivity target;
  
  public FeeActivity_ViewBinding(FeeActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }
  
  public FeeActivity_ViewBinding(FeeActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // The text argument names the field in the exception message if the lookup or cast fails.
    target.studentImage = Utils.castView(Utils.findRequiredView(source, R.id.studentImage, "field 'studentImage'"), R.id.studentImage, "field 'studentImage'", ImageView.class);
    target.studentName = Utils.castView(Utils.findRequiredView(source, R.id.studentName, "field 'studentName'"), R.id.studentName, "field 'studentName'", TextView.class);
    target.studentMother = Utils.castView(Utils.findRequiredView(source, R.id.studentMother, "field 'studentMother'"), R.id.studentMother, "field 'studentMother'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.txtTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_amount, "field 'txtTotalAmount'"), R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    target.txtNoDue = Utils.castView(Utils.findRequiredView(source, R.id.txt_no_due, "field 'txtNoDue'"), R.id.txt_no_due, "field 'txtNoDue'", TextView.class);
    target.txtProcessPay = Utils.castView(Utils.findRequiredView(source, R.id.txt_proceed_pay, "field 'txtProcessPay'"), R.id.txt_proceed_pay, "field 'txtProcessPay'", TextView.class);
    target.txtOfflinePayment = Utils.castView(Utils.findRequiredView(source, R.id.txt_offline_pay, "field 'txtOfflinePayment'"), R.id.txt_offline_pay, "field 'txtOfflinePayment'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    FeeActivity target = this.target;
    if (target != null)
    {
      // Cleared before the fields so any later unbind reaches the IllegalStateException below.
      this.target = null;
      target.studentImage = null;
      target.studentName = null;
      target.studentMother = null;
      target.recyclerView = null;
      target.txtTotalAmount = null;
      target.txtNoDue = null;
      target.txtProcessPay = null;
      target.txtOfflinePayment = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
