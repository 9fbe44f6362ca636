/*
 * Looks up each view of the payment-mode screen under a given root view, stores it in the matching
 * field of SelectPaymentModeActivity, and clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root and delegates to the two-argument
 * one, which does all the lookups in a fixed sequence. Every lookup goes through findRequiredView
 * and castView, so a missing id or a view of another type stops construction with an exception
 * naming the field. unbind works once per instance; a second call throws.
 */
package in.welratro.parent.view.fee;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Implements Unbinder so callers can release the activity's view references through one interface;
 * the only state is the bound activity, kept until unbind.
 */
public class SelectPaymentModeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared and
   * makes any later unbind throw.
   */
  private SelectPaymentModeActivity target;

  /**
   * For an activity whose content view is already set, the decor view holds the layout, so every
   * id below can be found from it; calling this before setContentView would make the required
   * lookups fail.
   */
  public SelectPaymentModeActivity_ViewBinding(SelectPaymentModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target first, then binds the fields in order; if a lookup throws partway, fields
   * already set stay assigned on the activity and the rest stay untouched. The description strings
   * only feed the exception message, e.g. a layout without R.id.btn_pay fails with text mentioning
   * field 'btnPay'.
   */
  public SelectPaymentModeActivity_ViewBinding(SelectPaymentModeActivity target, View source) {
    this.target = target;

    // Each statement finds the view by id under source, then checks it is an instance of the
    // field's type; the id and description are passed to both steps so either one can report which
    // field failed.
    target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"),
        R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.studentImage = Utils.castView(Utils.findRequiredView(source, R.id.studentImage, "field 'studentImage'"),
        R.id.studentImage, "field 'studentImage'", ImageView.class);
    target.studentName = Utils.castView(Utils.findRequiredView(source, R.id.studentName, "field 'studentName'"),
        R.id.studentName, "field 'studentName'", TextView.class);
    target.studentMother = Utils.castView(Utils.findRequiredView(source, R.id.studentMother, "field 'studentMother'"),
        R.id.studentMother, "field 'studentMother'", TextView.class);
    // The seven option rows (net banking, credit, debit, amex, wallet, UPI, EMI) are cast to
    // RelativeLayout, so in the layout these ids must be RelativeLayouts or subclasses of it.
    target.netBankingClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_net_banking, "field 'netBankingClick'"),
        R.id.layout_net_banking, "field 'netBankingClick'", RelativeLayout.class);
    target.creditClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_credit_card, "field 'creditClick'"),
        R.id.layout_credit_card, "field 'creditClick'", RelativeLayout.class);
    target.debitClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_debit_card, "field 'debitClick'"),
        R.id.layout_debit_card, "field 'debitClick'", RelativeLayout.class);
    target.amexClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_amex, "field 'amexClick'"),
        R.id.layout_amex, "field 'amexClick'", RelativeLayout.class);
    target.walletClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_wallet, "field 'walletClick'"),
        R.id.layout_wallet, "field 'walletClick'", RelativeLayout.class);
    target.upiClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_upi, "field 'upiClick'"),
        R.id.layout_upi, "field 'upiClick'", RelativeLayout.class);
    target.emiClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_emi, "field 'emiClick'"),
        R.id.layout_emi, "field 'emiClick'", RelativeLayout.class);
    // txtNetBanking and radioNetBanking use the ids spelled txt_net_backing and radio_net_backing;
    // renaming either id in the layout needs the same change to these R.id references.
    target.txtNetBanking = Utils.castView(Utils.findRequiredView(source, R.id.txt_net_backing, "field 'txtNetBanking'"),
        R.id.txt_net_backing, "field 'txtNetBanking'", TextView.class);
    target.txtCredit = Utils.castView(Utils.findRequiredView(source, R.id.txt_credit, "field 'txtCredit'"),
        R.id.txt_credit, "field 'txtCredit'", TextView.class);
    target.txtDebit = Utils.castView(Utils.findRequiredView(source, R.id.txt_debit, "field 'txtDebit'"),
        R.id.txt_debit, "field 'txtDebit'", TextView.class);
    target.txtAmex = Utils.castView(Utils.findRequiredView(source, R.id.txt_amex, "field 'txtAmex'"),
        R.id.txt_amex, "field 'txtAmex'", TextView.class);
    target.txtWallet = Utils.castView(Utils.findRequiredView(source, R.id.txt_wallet, "field 'txtWallet'"),
        R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    target.txtUpi = Utils.castView(Utils.findRequiredView(source, R.id.txt_upi, "field 'txtUpi'"),
        R.id.txt_upi, "field 'txtUpi'", TextView.class);
    target.txtEmi = Utils.castView(Utils.findRequiredView(source, R.id.txt_emi, "field 'txtEmi'"),
        R.id.txt_emi, "field 'txtEmi'", TextView.class);
    target.txtTitleEmi = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_emi, "field 'txtTitleEmi'"),
        R.id.txt_title_emi, "field 'txtTitleEmi'", TextView.class);
    // Sub-total, convenience fee and total each have a label view and a value view bound
    // separately, six TextViews in all.
    target.txtSubTotal = Utils.castView(Utils.findRequiredView(source, R.id.text_sub_total, "field 'txtSubTotal'"),
        R.id.text_sub_total, "field 'txtSubTotal'", TextView.class);
    target.subTotal = Utils.castView(Utils.findRequiredView(source, R.id.subTotal, "field 'subTotal'"),
        R.id.subTotal, "field 'subTotal'", TextView.class);
    target.txtConvenienceFee = Utils.castView(Utils.findRequiredView(source, R.id.text_convenience_fee, "field 'txtConvenienceFee'"),
        R.id.text_convenience_fee, "field 'txtConvenienceFee'", TextView.class);
    target.convenienceFee = Utils.castView(Utils.findRequiredView(source, R.id.convenienceFee, "field 'convenienceFee'"),
        R.id.convenienceFee, "field 'convenienceFee'", TextView.class);
    target.txtTotal = Utils.castView(Utils.findRequiredView(source, R.id.text_total, "field 'txtTotal'"),
        R.id.text_total, "field 'txtTotal'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"),
        R.id.total, "field 'total'", TextView.class);
    // The radio buttons are bound one by one rather than as a group, so each is a separate field
    // on the activity.
    target.radioNetBanking = Utils.castView(Utils.findRequiredView(source, R.id.radio_net_backing, "field 'radioNetBanking'"),
        R.id.radio_net_backing, "field 'radioNetBanking'", RadioButton.class);
    target.radioCredit = Utils.castView(Utils.findRequiredView(source, R.id.radio_credit, "field 'radioCredit'"),
        R.id.radio_credit, "field 'radioCredit'", RadioButton.class);
    target.radioDebit = Utils.castView(Utils.findRequiredView(source, R.id.radio_debit, "field 'radioDebit'"),
        R.id.radio_debit, "field 'radioDebit'", RadioButton.class);
    target.radioAmex = Utils.castView(Utils.findRequiredView(source, R.id.radio_amex, "field 'radioAmex'"),
        R.id.radio_amex, "field 'radioAmex'", RadioButton.class);
    target.radioWallet = Utils.castView(Utils.findRequiredView(source, R.id.radio_wallet, "field 'radioWallet'"),
        R.id.radio_wallet, "field 'radioWallet'", RadioButton.class);
    target.radioUpi = Utils.castView(Utils.findRequiredView(source, R.id.radio_upi, "field 'radioUpi'"),
        R.id.radio_upi, "field 'radioUpi'", RadioButton.class);
    target.radioEmi = Utils.castView(Utils.findRequiredView(source, R.id.radio_emi, "field 'radioEmi'"),
        R.id.radio_emi, "field 'radioEmi'", RadioButton.class);
    // btnPay is cast to Button; a layout using an unrelated view class for this id would fail the
    // castView check.
    target.btnPay = Utils.castView(Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay'"),
        R.id.btn_pay, "field 'btnPay'", Button.class);
    // The EMI amount error text follows the same required rule as the rest, so the layout must
    // contain it even when it is meant to be hidden.
    target.txtEmiAmountError = Utils.castView(Utils.findRequiredView(source, R.id.txt_emi_amount_error, "field 'txtEmiAmountError'"),
        R.id.txt_emi_amount_error, "field 'txtEmiAmountError'", TextView.class);
  }

  /**
   * Reads target into a local before clearing the field, so the null check and the clearing of the
   * activity fields use the same reference.
   */
  @Override
  public void unbind() {
    SelectPaymentModeActivity target = this.target;
    if (target == null) {
      // Throws rather than returning quietly, so a second unbind on the same binding is reported
      // as an error.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference before nulling the activity's fields; nothing on the
    // activity beyond these fields is touched.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order; a field added to one
    // list must be added to the other, or its view reference would outlive unbind.
    target.layoutMain = null;
    target.studentImage = null;
    target.studentName = null;
    target.studentMother = null;
    target.netBankingClick = null;
    target.creditClick = null;
    target.debitClick = null;
    target.amexClick = null;
    target.walletClick = null;
    target.upiClick = null;
    target.emiClick = null;
    target.txtNetBanking = null;
    target.txtCredit = null;
    target.txtDebit = null;
    target.txtAmex = null;
    target.txtWallet = null;
    target.txtUpi = null;
    target.txtEmi = null;
    target.txtTitleEmi = null;
    target.txtSubTotal = null;
    target.subTotal = null;
    target.txtConvenienceFee = null;
    target.convenienceFee = null;
    target.txtTotal = null;
    target.total = null;
    target.radioNetBanking = null;
    target.radioCredit = null;
    target.radioDebit = null;
    target.radioAmex = null;
    target.radioWallet = null;
    target.radioUpi = null;
    target.radioEmi = null;
    target.btnPay = null;
    target.txtEmiAmountError = null;
  }
}
