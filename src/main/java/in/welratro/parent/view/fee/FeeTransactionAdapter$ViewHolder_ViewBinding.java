/*
 * Fills a fee-receipt row holder's seventeen view fields from its item view, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor creates this binder with the row's root
 * view, so every lookup searches only that row. Each lookup uses the id from the holder's matching
 * annotation and checks the view's class. Unbind can run only once per binder.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FeeTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeTransactionAdapter.ViewHolder target;

  public FeeTransactionAdapter$ViewHolder_ViewBinding(FeeTransactionAdapter.ViewHolder target,
      View source) {
    // The target is this binder's only state; it is kept so unbind can reach the holder, and null
    // marks the bindings as cleared.
    this.target = target;

    // Each line below throws, naming the field, if the row layout lacks the id or holds a
    // different view class; for example, a TextView under layout_click would fail the LinearLayout
    // cast.
    target.layoutClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'"), R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    target.txtChildName = Utils.castView(Utils.findRequiredView(source, R.id.txt_child_name, "field 'txtChildName'"), R.id.txt_child_name, "field 'txtChildName'", TextView.class);
    target.txtPDF = Utils.castView(Utils.findRequiredView(source, R.id.txt_pdf, "field 'txtPDF'"), R.id.txt_pdf, "field 'txtPDF'", TextView.class);
    target.txtFeeCycle = Utils.castView(Utils.findRequiredView(source, R.id.txt_fee_Cycle, "field 'txtFeeCycle'"), R.id.txt_fee_Cycle, "field 'txtFeeCycle'", TextView.class);
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate'"), R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.castView(Utils.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'"), R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtPaymentMode = Utils.castView(Utils.findRequiredView(source, R.id.txt_payment_mode, "field 'txtPaymentMode'"), R.id.txt_payment_mode, "field 'txtPaymentMode'", TextView.class);
    target.txtBankName = Utils.castView(Utils.findRequiredView(source, R.id.txt_bank_name, "field 'txtBankName'"), R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtChequeNo = Utils.castView(Utils.findRequiredView(source, R.id.txt_cheque_no, "field 'txtChequeNo'"), R.id.txt_cheque_no, "field 'txtChequeNo'", TextView.class);
    target.txtTransactionNo = Utils.castView(Utils.findRequiredView(source, R.id.txt_transaction_no, "field 'txtTransactionNo'"), R.id.txt_transaction_no, "field 'txtTransactionNo'", TextView.class);
    target.txtRemark = Utils.castView(Utils.findRequiredView(source, R.id.txt_remark, "field 'txtRemark'"), R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status, "field 'txtStatus'"), R.id.txt_status, "field 'txtStatus'", TextView.class);
    // The adapter shows or hides these containers: it animates the panel's height, and it toggles
    // each of the three rows by whether its value is present.
    target.layoutExpandable = Utils.castView(Utils.findRequiredView(source, R.id.layout_expandable, "field 'layoutExpandable'"), R.id.layout_expandable, "field 'layoutExpandable'", LinearLayout.class);
    target.layoutBankName = Utils.castView(Utils.findRequiredView(source, R.id.layout_bank_name, "field 'layoutBankName'"), R.id.layout_bank_name, "field 'layoutBankName'", RelativeLayout.class);
    target.layoutChequeNo = Utils.castView(Utils.findRequiredView(source, R.id.layout_cheque_no, "field 'layoutChequeNo'"), R.id.layout_cheque_no, "field 'layoutChequeNo'", RelativeLayout.class);
    target.layoutTransactionNo = Utils.castView(Utils.findRequiredView(source, R.id.layout_transaction_no, "field 'layoutTransactionNo'"), R.id.layout_transaction_no, "field 'layoutTransactionNo'", RelativeLayout.class);
    target.txtOnHold = Utils.castView(Utils.findRequiredView(source, R.id.txt_onHold, "field 'txtOnHold'"), R.id.txt_onHold, "field 'txtOnHold'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeTransactionAdapter.ViewHolder target = this.target;
    // A second call throws, so whoever owns the binder must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder outlive its views; any later use of these fields meets
    // null.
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
    target.txtStatus = null;
    target.layoutExpandable = null;
    target.layoutBankName = null;
    target.layoutChequeNo = null;
    target.layoutTransactionNo = null;
    target.txtOnHold = null;
  }
}
