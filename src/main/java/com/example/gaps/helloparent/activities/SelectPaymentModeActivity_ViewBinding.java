/*
 * Connects the views of the payment-mode screen to fields of SelectPaymentModeActivity, and later
 * disconnects them. The constructor first lets the base binding do its own work. It then looks up
 * each view by resource id under a root view and stores it in the matching activity field. unbind
 * reverses this: it clears every field it set and then hands off to the base class. A binding can
 * be unbound only once, because the stored target is cleared on the first call.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

/**
 * Extends the base activity binding, so the parent's binding and unbinding run alongside this one
 * while this class handles only the payment-screen fields.
 */
public class SelectPaymentModeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until the first unbind, and unbind
   * uses it both to reach the fields and to detect a repeated call.
   */
  private SelectPaymentModeActivity target;

  @UiThread
  public SelectPaymentModeActivity_ViewBinding(SelectPaymentModeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout. If the activity has not yet set its content, the views are absent and the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPaymentModeActivity_ViewBinding(SelectPaymentModeActivity target, View source) {
    // Runs the parent binding first, so any view the parent requires must also exist under the
    // same root.
    super(target, source);

    // Stored before the lookups below; if any of them throws, construction fails and no binding
    // object is returned.
    this.target = target;

    // Each lookup finds the view with the given id under source, casts it to the stated class, and
    // throws if the view is missing or of another type. The quoted text names the field in that
    // error message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutRefreshClick = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefreshClick'", LinearLayout.class);
    target.studentImage = Utils.findRequiredViewAsType(source, R.id.studentImage, "field 'studentImage'", ImageView.class);
    target.txtProfileCaps = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'txtProfileCaps'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.studentMother = Utils.findRequiredViewAsType(source, R.id.studentMother, "field 'studentMother'", TextView.class);
    // One clickable RelativeLayout per payment option follows. The text and radio-button lookups
    // further down bind the label and the selector for the same options in the same order.
    target.netBankingClick = Utils.findRequiredViewAsType(source, R.id.layout_netbanking, "field 'netBankingClick'", RelativeLayout.class);
    target.netBankingHDFCClick = Utils.findRequiredViewAsType(source, R.id.layout_netbanking_hdfc, "field 'netBankingHDFCClick'", RelativeLayout.class);
    target.creditClick = Utils.findRequiredViewAsType(source, R.id.layout_credit_card, "field 'creditClick'", RelativeLayout.class);
    target.debitClick = Utils.findRequiredViewAsType(source, R.id.layout_debit_card, "field 'debitClick'", RelativeLayout.class);
    target.amexClick = Utils.findRequiredViewAsType(source, R.id.layout_amex, "field 'amexClick'", RelativeLayout.class);
    target.walletClick = Utils.findRequiredViewAsType(source, R.id.layout_wallet, "field 'walletClick'", RelativeLayout.class);
    target.upiClick = Utils.findRequiredViewAsType(source, R.id.layout_upi, "field 'upiClick'", RelativeLayout.class);
    target.emiClick = Utils.findRequiredViewAsType(source, R.id.layout_emi, "field 'emiClick'", RelativeLayout.class);
    target.txtNetBanking = Utils.findRequiredViewAsType(source, R.id.txt_netbacking, "field 'txtNetBanking'", TextView.class);
    target.txtNetBankingHDFC = Utils.findRequiredViewAsType(source, R.id.txt_netbacking_hdfc, "field 'txtNetBankingHDFC'", TextView.class);
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txtCredit'", TextView.class);
    target.txtDebit = Utils.findRequiredViewAsType(source, R.id.txt_debit, "field 'txtDebit'", TextView.class);
    target.txtAmex = Utils.findRequiredViewAsType(source, R.id.txt_amex, "field 'txtAmex'", TextView.class);
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txtWallet'", TextView.class);
    target.txtUpi = Utils.findRequiredViewAsType(source, R.id.txt_upi, "field 'txtUpi'", TextView.class);
    target.txtEmi = Utils.findRequiredViewAsType(source, R.id.txt_emi, "field 'txtEmi'", TextView.class);
    // Amount rows: each value view is paired with its caption view, for the sub total, the
    // convenience fee and the total.
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.text_sub_total, "field 'txtSubTotal'", TextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'subTotal'", TextView.class);
    target.txtConvenienceFee = Utils.findRequiredViewAsType(source, R.id.text_convenience_fee, "field 'txtConvenienceFee'", TextView.class);
    target.convenienceFee = Utils.findRequiredViewAsType(source, R.id.convenienceFee, "field 'convenienceFee'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'txtTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txt_payment_mode, "field 'txtPaymentMode'", TextView.class);
    target.txtPaymentCharges = Utils.findRequiredViewAsType(source, R.id.txt_payment_charges, "field 'txtPaymentCharges'", TextView.class);
    // These are typed as RadioButton, so a layout that uses another view type for any of these ids
    // fails at bind time rather than on first use.
    target.radioNetBanking = Utils.findRequiredViewAsType(source, R.id.radio_netbacking, "field 'radioNetBanking'", RadioButton.class);
    target.radioNetBankingHDFC = Utils.findRequiredViewAsType(source, R.id.radio_netbacking_hdfc, "field 'radioNetBankingHDFC'", RadioButton.class);
    target.radioCredit = Utils.findRequiredViewAsType(source, R.id.radio_credit, "field 'radioCredit'", RadioButton.class);
    target.radioDebit = Utils.findRequiredViewAsType(source, R.id.radio_debit, "field 'radioDebit'", RadioButton.class);
    target.radioAmex = Utils.findRequiredViewAsType(source, R.id.radio_amex, "field 'radioAmex'", RadioButton.class);
    target.radioWallet = Utils.findRequiredViewAsType(source, R.id.radio_wallet, "field 'radioWallet'", RadioButton.class);
    target.radioUpi = Utils.findRequiredViewAsType(source, R.id.radio_upi, "field 'radioUpi'", RadioButton.class);
    target.radioEmi = Utils.findRequiredViewAsType(source, R.id.radio_emi, "field 'radioEmi'", RadioButton.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    // Bound as required like the others, so the layout must contain this view even when no error
    // is being shown.
    target.txtEmiAmountError = Utils.findRequiredViewAsType(source, R.id.txt_emi_amount_error, "field 'txtEmiAmountError'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after the member is nulled.
    // A null member means unbind already ran, and a second call throws instead of doing nothing.
    SelectPaymentModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds these views once
    // unbound.
    target.layoutMain = null;
    target.layoutRefreshClick = null;
    target.studentImage = null;
    target.txtProfileCaps = null;
    target.studentName = null;
    target.studentMother = null;
    target.netBankingClick = null;
    target.netBankingHDFCClick = null;
    target.creditClick = null;
    target.debitClick = null;
    target.amexClick = null;
    target.walletClick = null;
    target.upiClick = null;
    target.emiClick = null;
    target.txtNetBanking = null;
    target.txtNetBankingHDFC = null;
    target.txtCredit = null;
    target.txtDebit = null;
    target.txtAmex = null;
    target.txtWallet = null;
    target.txtUpi = null;
    target.txtEmi = null;
    target.txtSubTotal = null;
    target.subTotal = null;
    target.txtConvenienceFee = null;
    target.convenienceFee = null;
    target.txtTotal = null;
    target.total = null;
    target.txtPaymentMode = null;
    target.txtPaymentCharges = null;
    target.radioNetBanking = null;
    target.radioNetBankingHDFC = null;
    target.radioCredit = null;
    target.radioDebit = null;
    target.radioAmex = null;
    target.radioWallet = null;
    target.radioUpi = null;
    target.radioEmi = null;
    target.btnPayNow = null;
    target.txtEmiAmountError = null;

    // The parent clears its own bindings last, after this class has released the payment-screen
    // views.
    super.unbind();
  }
}
