/*
 * Fills the sixteen view fields of a fee-transaction row holder by looking each one up by id in
 * the row view, and clears them again in unbind. The constructor must run before the holder's
 * fields are read. unbind may run once per instance, and afterwards the holder no longer refers to
 * any of the row's views.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeeTransactionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FeeTransactionsAdapter.ViewHolder target;

  @UiThread
  public FeeTransactionsAdapter$ViewHolder_ViewBinding(FeeTransactionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the result to the given class. A
    // missing view, or one of another type, fails with an exception whose message uses the quoted
    // field description, so the layout must contain all sixteen ids.
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txt_child_name, "field 'txtChildName'", TextView.class);
    target.txtPDF = Utils.findRequiredViewAsType(source, R.id.txt_pdf, "field 'txtPDF'", TextView.class);
    target.txtFeeCycle = Utils.findRequiredViewAsType(source, R.id.txt_fee_Cycle, "field 'txtFeeCycle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode, "field 'txtPaymentMode'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtChequeNo = Utils.findRequiredViewAsType(source, R.id.txt_cheque_no, "field 'txtChequeNo'", TextView.class);
    target.txtTransactionNo = Utils.findRequiredViewAsType(source, R.id.txt_transaction_no, "field 'txtTransactionNo'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.layoutExpandable = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'layoutExpandable'", LinearLayout.class);
    target.layoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'layoutBankName'", RelativeLayout.class);
    target.layoutChequeNo = Utils.findRequiredViewAsType(source, R.id.layout_cheque_no, "field 'layoutChequeNo'", RelativeLayout.class);
    target.layoutTransactionNo = Utils.findRequiredViewAsType(source, R.id.layout_transaction_no, "field 'layoutTransactionNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeTransactionsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance is marked spent while a local copy of the holder
    // is used for the steps below.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.layoutClick = null;
    target.txtChildName = null;
    target.txtPDF = null;
    target.txtFeeCycle = null;
    target.txtDate = null;
    target.txtAmount = null;
    target.txtPaymentMode = null;
    target.txtBankName = null;
    target.txtChequeNo = null;
    target.txtTransactionNo = null;
    target.txtRemark = null;
    target.layoutRemark = null;
    target.layoutExpandable = null;
    target.layoutBankName = null;
    target.layoutChequeNo = null;
    target.layoutTransactionNo = null;
  }
}
