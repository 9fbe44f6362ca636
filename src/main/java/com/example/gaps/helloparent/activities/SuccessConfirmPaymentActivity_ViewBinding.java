/*
 * Binds the three text views of the payment success screen into the activity's fields and clears
 * them on unbind, on top of the bindings the base class handles.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class SuccessConfirmPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuccessConfirmPaymentActivity target;

  @UiThread
  public SuccessConfirmPaymentActivity_ViewBinding(SuccessConfirmPaymentActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessConfirmPaymentActivity_ViewBinding(SuccessConfirmPaymentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.txtSuccessPayment = Utils.findRequiredViewAsType(source, R.id.txt_success_payment, "field 'txtSuccessPayment'", TextView.class);
    target.txtInProcess = Utils.findRequiredViewAsType(source, R.id.txt_in_process, "field 'txtInProcess'", TextView.class);
    target.txtContinue = Utils.findRequiredViewAsType(source, R.id.txt_continue, "field 'txtContinue'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessConfirmPaymentActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSuccessPayment = null;
    target.txtInProcess = null;
    target.txtContinue = null;

    super.unbind();
  }
}
