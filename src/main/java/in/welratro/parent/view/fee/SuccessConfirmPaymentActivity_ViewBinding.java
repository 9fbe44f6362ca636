/*
 * Finds the three text views of the confirmation screen under a root view, assigns them to the
 * activity's fields, and nulls them again on unbind. A missing or mistyped view fails construction
 * with an exception naming the field.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SuccessConfirmPaymentActivity_ViewBinding implements Unbinder {
  private SuccessConfirmPaymentActivity target;

  public SuccessConfirmPaymentActivity_ViewBinding(SuccessConfirmPaymentActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessConfirmPaymentActivity_ViewBinding(SuccessConfirmPaymentActivity target,
      View source) {
    this.target = target;

    target.txtSuccessPayment = Utils.castView(Utils.findRequiredView(source, R.id.txt_success_payment, "field 'txtSuccessPayment'"),
        R.id.txt_success_payment, "field 'txtSuccessPayment'", TextView.class);
    target.txtInProcess = Utils.castView(Utils.findRequiredView(source, R.id.txt_in_process, "field 'txtInProcess'"),
        R.id.txt_in_process, "field 'txtInProcess'", TextView.class);
    target.txtContinue = Utils.castView(Utils.findRequiredView(source, R.id.txt_continue, "field 'txtContinue'"),
        R.id.txt_continue, "field 'txtContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: it clears target and then the three fields, and a second call throws
    // IllegalStateException.
    SuccessConfirmPaymentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtSuccessPayment = null;
    target.txtInProcess = null;
    target.txtContinue = null;
  }
}
