/*
 * Lets a parent pick how to pay a fee cart, shows the convenience fee and total for that choice,
 * and runs the payment through Razorpay Checkout. onCreate reads the cart passed as JSON in the
 * intent and asks FeeViewModel for the per-mode convenience fees; only a "Success" reply fills
 * mConveniencePaymentMode, which opens the mode tiles and the pay button. Paying goes payFeesNow,
 * then checkMobileEmail (with an optional contact dialog), then createCart, then startPayment.
 * Checkout calls back onPaymentSuccess or onPaymentError, and both report the outcome through
 * finishRequest. mOrderId carries the server order id from startPayment to those callbacks.
 */
package in.welratro.parent.view.fee;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.enums.PaymentMode;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Cart;
import in.welratro.parent.model.CartResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.ConveniencePaymentMode;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import org.json.JSONObject;

/**
 * Implements PaymentResultWithDataListener so that Checkout, opened from this activity, delivers
 * its result to onPaymentSuccess or onPaymentError.
 */
public class SelectPaymentModeActivity extends BaseActivity implements View.OnClickListener , PaymentResultWithDataListener {

    /**
     * Log tag used by startPayment and the two payment callbacks.
     */
    private static final String TAG = SelectPaymentModeActivity.class.getSimpleName();
    @BindView(R.id.img_student)
    public ImageView studentImage;

    @BindView(R.id.txt_student_name)
    public TextView studentName;

    @BindView(R.id.txt_student_mother)
    public TextView studentMother;

    @BindView(R.id.sub_total)
    public TextView subTotal;

    @BindView(R.id.convenience_fee)
    public TextView convenienceFee;

    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.btn_pay)
    public Button btnPay;

    /**
     * The seven RelativeLayout tiles below are the tap targets for the payment modes; this
     * activity is their click listener, and onClick tells them apart by view id.
     */
    @BindView(R.id.layout_net_banking)
    public RelativeLayout netBankingClick;

    @BindView(R.id.layout_credit_card)
    public RelativeLayout creditClick;

    @BindView(R.id.layout_debit_card)
    public RelativeLayout debitClick;

    @BindView(R.id.layout_amex)
    public RelativeLayout amexClick;

    @BindView(R.id.layout_wallet)
    public RelativeLayout walletClick;

    @BindView(R.id.layout_upi)
    public RelativeLayout upiClick;

    @BindView(R.id.layout_emi)
    public RelativeLayout emiClick;

    /**
     * Radio buttons and tiles are kept in step by hand in onClick; no RadioGroup is involved, so
     * each case checks one radio and clears the other six.
     */
    @BindView(R.id.radio_net_banking)
    public RadioButton radioNetBanking;

    @BindView(R.id.radio_credit)
    public RadioButton radioCredit;

    @BindView(R.id.radio_debit)
    public RadioButton radioDebit;

    @BindView(R.id.radio_amex)
    public RadioButton radioAmex;

    @BindView(R.id.radio_wallet)
    public RadioButton radioWallet;

    @BindView(R.id.radio_upi)
    public RadioButton radioUpi;

    @BindView(R.id.radio_emi)
    public RadioButton radioEmi;

    /**
     * Fee labels, one per mode, filled in bindConvenienceFees from the matching
     * ConveniencePaymentMode getter.
     */
    @BindView(R.id.txt_net_banking)
    public TextView txtNetBanking;

    @BindView(R.id.txt_credit)
    public TextView txtCredit;

    @BindView(R.id.txt_debit)
    public TextView txtDebit;

    @BindView(R.id.txt_amex)
    public TextView txtAmex;

    @BindView(R.id.txt_wallet)
    public TextView txtWallet;

    @BindView(R.id.txt_upi)
    public TextView txtUpi;

    @BindView(R.id.txt_emi)
    public TextView txtEmi;

    @BindView(R.id.txt_title_emi)
    public TextView txtTitleEmi;

    @BindView(R.id.txt_convenience_fee)
    public TextView txtConvenienceFee;

    @BindView(R.id.txt_sub_total)
    public TextView txtSubTotal;

    @BindView(R.id.txt_total)
    public TextView txtTotal;

    /**
     * Shown when EMI is tapped but the EMI fee is zero or less; every other tile selection hides
     * it again.
     */
    @BindView(R.id.txt_emi_amount_error)
    public TextView txtEmiAmountError;

    @BindView(R.id.layout_main)
    public LinearLayout layoutMain;
    /**
     * Created in onCreate before getConvenienceFee runs, since that call needs it; it also backs
     * createCart and finishRequest.
     */
    private FeeViewModel feeViewModel;

    /**
     * Fee table from the last successful convenience-fee reply. It stays null when the request
     * fails, and both onClick and bindConvenienceFees check for that.
     */
    public ConveniencePaymentMode mConveniencePaymentMode;
    /**
     * Fee for the selected mode, written only by bindAmount and copied into the cart by
     * payFeesNow.
     */
    public double sendConvenienceFees=0.0;
    /**
     * Cart total before fees, taken from the intent cart; it stays 0.0 when the cart is missing or
     * has no positive total.
     */
    public double subTotalAmount=0.0;
    /**
     * subTotalAmount plus sendConvenienceFees, set by bindAmount. It stays 0.0 until a fee is
     * bound, so payFeesNow does nothing before then.
     */
    public double totalAmount=0.0;
    /**
     * Parsed from the intent extras; payFeesNow and the contact steps fill in the total, fee,
     * mobile and email before createCart sends it.
     */
    public Cart cart;

    /**
     * Pattern "#,##0.00" groups thousands and keeps two decimals: 1012.5 becomes "1,012.50".
     */
    private DecimalFormat decimalFormat;

    /**
     * Defaults to net banking, which matches bindConvenienceFees binding the net banking fee
     * first; it is sent to Checkout as the prefill method.
     */
    private PaymentMode paymentMode = PaymentMode.NET_BANKING;
    /**
     * Server order id of the open Checkout session, set in startPayment and cleared when
     * finishRequest gets a reply.
     */
    private String mOrderId;

     @Override
    public int getLayoutId() {
        return R.layout.activity_select_payment_mode;
    }

    /**
     * The order matters: views must be bound before listeners are set, and decimalFormat and
     * feeViewModel must exist before getConvenienceFee, whose reply formats amounts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        // Warms up the Checkout library before the user reaches startPayment.
        Checkout.preload(getApplicationContext());

        decimalFormat = new DecimalFormat("#,##0.00");
        feeViewModel = new ViewModelProvider(this).get(FeeViewModel.class);

        netBankingClick.setOnClickListener(this);
        creditClick.setOnClickListener(this);
        debitClick.setOnClickListener(this);
        amexClick.setOnClickListener(this);
        walletClick.setOnClickListener(this);
        upiClick.setOnClickListener(this);
        emiClick.setOnClickListener(this);

        // With no extras, a cart that fails to parse, or a total of zero or less, no fee request
        // is made. In that case the mode tiles ignore taps and Pay does nothing, because
        // totalAmount stays 0.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            String js=bundle.getString(AppConstants.DATA);
            cart=GsonBuilderEntity.fromJson(js, Cart.class);
            if (cart!=null&&cart.getTotalAmount()>0)
            {
                subTotalAmount=cart.getTotalAmount();
                getConvenienceFee();
            }
        }
        // The student header is bound whatever the cart turned out to be.
        bindStudent();

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFeesNow();
            }
        });
    }

    /**
     * The toolbar home arrow behaves like the back key; other items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the header from AppUtil's current student, if any. With no image, the gender flag
     * picks the boy drawable when true and the girl drawable when false. The name line reads "name
     * (identifier)", with an empty name when none is set.
     */
    private void bindStudent()
    {
        Student student= AppUtil.getStudentById();
        if (student!=null)
        {
            Glide.with(this).load(AppUtil.isObjectNotNullOrEmpty(student.getImage()) ? student.getImage() : student.isGender()?R.drawable.boy : R.drawable.girl)
                    .override(200, 200)
                    .circleCrop()
                    .into(studentImage);

            studentName.setText(MessageFormat.format("{0} ({1})", AppUtil.isObjectNotNullOrEmpty(student.getName()) ? student.getName() : "", student.getIdentifier()));
            studentMother.setText(AppUtil.isObjectNotNullOrEmpty(student.getMotherName()) ? student.getMotherName() : "");
        }
    }

    /**
     * Fetches the convenience fee for every mode, given subTotalAmount, and shows a progress bar
     * until the reply arrives. The reply is ignored once the activity is finishing. A transport
     * error goes to onFailureHandle, a status error to showError, "Failed" shows the first field
     * error, and any other non-success status shows a generic retry message.
     */
    private void getConvenienceFee()
    {
        showProgressBar();
        feeViewModel.getConvenienceFee(subTotalAmount).observe(this, new Observer<ConveniencePaymentMode>() {
            @Override
            public void onChanged(ConveniencePaymentMode mConveniencePaymentMode) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (mConveniencePaymentMode.getBaseErrorResponse() != null) {
                        if (mConveniencePaymentMode.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(mConveniencePaymentMode.getBaseErrorResponse().getThrowable());
                        else
                            showError(mConveniencePaymentMode.getBaseErrorResponse().getStatus());
                    } else {
                        if (mConveniencePaymentMode.getStatusMessage().equalsIgnoreCase("Success")) {
                            // The callback parameter hides the field of the same name, so the
                            // outer instance is named explicitly here.
                            SelectPaymentModeActivity.this.mConveniencePaymentMode=mConveniencePaymentMode;
                            bindConvenienceFees();
                        }
                        else if (mConveniencePaymentMode.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(mConveniencePaymentMode.getFieldErrorMessageMap()));
                        }
                        else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }

    /**
     * Reveals the pay button and main layout and writes each mode's fee with a rupee sign. It then
     * binds the net banking fee as the starting charge, which matches the default paymentMode.
     */
    private void bindConvenienceFees()
    {
        if (mConveniencePaymentMode!=null)
        {
            btnPay.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.VISIBLE);
            txtNetBanking.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getOtherNetBanking())));
            bindAmount(mConveniencePaymentMode.getOtherNetBanking());
            txtCredit.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getCreditCard())));

            txtDebit.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getDebitCard())));

            txtAmex.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getAMEXJCB())));

            txtWallet.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getWallet())));

            txtUpi.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getUPI())));

            // An EMI fee of zero or less means EMI is not offered: the label shows "-" and is
            // greyed. onClick then refuses EMI and shows txtEmiAmountError.
            if (mConveniencePaymentMode.getEMI()>0.0)
                txtEmi.setText(String.valueOf("\u20B9 " + decimalFormat.format(mConveniencePaymentMode.getEMI())));
            else
            {
                txtEmi.setText("-");
                txtEmi.setTextColor(ContextCompat.getColor(this,R.color.blackLight));
                txtTitleEmi.setTextColor(ContextCompat.getColor(this,R.color.blackLight));
            }

            subTotal.setText(String.valueOf("\u20B9 " + decimalFormat.format(subTotalAmount)));
        }
    }
    /**
     * Handles taps on the seven mode tiles and does nothing until a fee table has loaded. Each
     * case checks its own radio and clears the rest, gives its tile the purple border and the
     * other tiles the grey underline (the EMI tile gets no background), binds that mode's fee, and
     * sets paymentMode.
     */
    @Override
    public void onClick(View view) {
        if (mConveniencePaymentMode==null)
            return;
        switch (view.getId()) {
            // Net banking: binds getOtherNetBanking, the same fee bound when the table first
            // loads.
            case R.id.layout_net_banking: {
                radioNetBanking.setChecked(true);
                radioCredit.setChecked(false);
                radioDebit.setChecked(false);
                radioAmex.setChecked(false);
                radioWallet.setChecked(false);
                radioUpi.setChecked(false);
                radioEmi.setChecked(false);
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                emiClick.setBackground(null);
                bindAmount(mConveniencePaymentMode.getOtherNetBanking());
                paymentMode=PaymentMode.NET_BANKING;
                hideEmiError();
                break;
            }
            // Credit, debit and AMEX/JCB each bind their own fee but all send PaymentMode.CARD as
            // the prefill method.
            case R.id.layout_credit_card: {
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                emiClick.setBackground(null);
                radioCredit.setChecked(true);
                radioNetBanking.setChecked(false);
                radioDebit.setChecked(false);
                radioAmex.setChecked(false);
                radioWallet.setChecked(false);
                radioUpi.setChecked(false);
                radioEmi.setChecked(false);
                bindAmount(mConveniencePaymentMode.getCreditCard());
                paymentMode=PaymentMode.CARD;
                hideEmiError();
                break;
            }
            case R.id.layout_debit_card: {
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                emiClick.setBackground(null);
                radioNetBanking.setChecked(false);
                radioCredit.setChecked(false);
                radioDebit.setChecked(true);
                radioAmex.setChecked(false);
                radioWallet.setChecked(false);
                radioUpi.setChecked(false);
                radioEmi.setChecked(false);
                bindAmount(mConveniencePaymentMode.getDebitCard());
                paymentMode=PaymentMode.CARD;
                hideEmiError();
                break;
            }
            case R.id.layout_amex: {
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                emiClick.setBackground(null);
                radioNetBanking.setChecked(false);
                radioCredit.setChecked(false);
                radioDebit.setChecked(false);
                radioAmex.setChecked(true);
                radioWallet.setChecked(false);
                radioUpi.setChecked(false);
                radioEmi.setChecked(false);
                bindAmount(mConveniencePaymentMode.getAMEXJCB());
                paymentMode=PaymentMode.CARD;
                hideEmiError();
                break;
            }
            // Wallet binds getWallet and selects PaymentMode.WALLET.
            case R.id.layout_wallet: {
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                emiClick.setBackground(null);
                radioNetBanking.setChecked(false);
                radioCredit.setChecked(false);
                radioDebit.setChecked(false);
                radioAmex.setChecked(false);
                radioWallet.setChecked(true);
                radioUpi.setChecked(false);
                radioEmi.setChecked(false);
                bindAmount(mConveniencePaymentMode.getWallet());
                paymentMode=PaymentMode.WALLET;
                hideEmiError();
                break;
            }
            // UPI binds getUPI and selects PaymentMode.UPI.
            case R.id.layout_upi: {
                netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                emiClick.setBackground(null);
                radioEmi.setChecked(false);
                radioNetBanking.setChecked(false);
                radioCredit.setChecked(false);
                radioDebit.setChecked(false);
                radioAmex.setChecked(false);
                radioWallet.setChecked(false);
                radioUpi.setChecked(true);
                bindAmount(mConveniencePaymentMode.getUPI());
                paymentMode=PaymentMode.UPI;
                hideEmiError();
                break;
            }
            // EMI can be selected only with a positive fee. Otherwise only the error text is
            // shown, so the previous selection, fee and paymentMode all stay as they were.
            case R.id.layout_emi: {
                if (mConveniencePaymentMode.getEMI()>0.0) {
                    netBankingClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    creditClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    debitClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    amexClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    walletClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    upiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.underline_grey_color));
                    emiClick.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangle_purple_border));
                    radioNetBanking.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(true);
                    bindAmount(mConveniencePaymentMode.getEMI());
                    paymentMode=PaymentMode.EMI;
                    hideEmiError();
                    break;
                }
                else
                {
                    txtEmiAmountError.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }

    /**
     * Recomputes the payable total from the chosen fee and writes it to three labels. Example:
     * subtotal 1000.00 with a 12.50 fee gives totalAmount 1012.50, shown as "₹ 1,012.50" and on
     * the button as "Pay - ₹ 1,012.50".
     */
    private void bindAmount(double charge)
    {
        sendConvenienceFees=charge;
        totalAmount=subTotalAmount+sendConvenienceFees;

        convenienceFee.setText(String.valueOf("\u20B9 " + decimalFormat.format(sendConvenienceFees)));
        total.setText(String.valueOf("\u20B9 " + decimalFormat.format(totalAmount)));
        btnPay.setText(String.valueOf("Pay - \u20B9 " + decimalFormat.format(totalAmount)));
    }
    /**
     * Called on every successful selection, so an EMI error from an earlier tap does not stay on
     * screen.
     */
    private void hideEmiError()
    {
         if (txtEmiAmountError.getVisibility()==View.VISIBLE)
             txtEmiAmountError.setVisibility(View.GONE);
    }

    /**
     * Pay does nothing until a fee has been bound (totalAmount is nonzero) and a cart exists. It
     * writes the final total and fee into the cart before the contact check, so createCart sends
     * the amounts for the selected mode.
     */
    private void payFeesNow()
    {
        if (totalAmount!=0&&cart!=null)
        {
            cart.setTotalAmount(totalAmount);
            cart.setConvenienceAmount(sendConvenienceFees);

            checkMobileEmail();
        }
    }

    /**
     * Uses the stored mobile and email when both are non-empty. Otherwise it asks for them in a
     * dialog, which leads to createCart only after valid input.
     */
    public void checkMobileEmail()
    {
        if (AppUtil.getEmail()!=null&&!AppUtil.getEmail().isEmpty()&&AppUtil.getMobile()!=null&&!AppUtil.getMobile().isEmpty())
        {
            cart.setMobileNo(AppUtil.getMobile());
            cart.setEmail(AppUtil.getEmail());
            createCart();
        }
        else
            showDialogFillDetails();
    }
    /**
     * Builds the contact dialog and prefills it from the user summary where those fields are
     * non-empty. Cancel only closes it, so no cart is created and Pay can be tapped again.
     */
    public void showDialogFillDetails()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_contact_details_for_payment, null);
        builder.setView(dialogView);

        TextView saveButton = (TextView) dialogView.findViewById(R.id.txt_save);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.txt_cancel);

        EditText edtMobile = (EditText) dialogView.findViewById(R.id.edt_mobile);
        EditText edtEmail = (EditText) dialogView.findViewById(R.id.edt_email);

        UserSummary user= AppUtil.getUserSummary();
        if (user!=null)
        {
            if (user.getMobile()!=null&&!user.getMobile().isEmpty())
                edtMobile.setText(user.getMobile());
            if (user.getEmailId()!=null&&!user.getEmailId().isEmpty())
                edtEmail.setText(user.getEmailId());
        }
        final AlertDialog dialog = builder.create();
        dialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Input is checked in order: phone present, email present, email valid. The first
                // failure shows a warning and leaves the dialog open.
                final String phone = edtMobile.getText().toString().trim();
                final String email = edtEmail.getText().toString().trim();

                if (!AppUtil.isObjectNotNullOrEmpty(phone))
                    showToastWarning("Please enter phone no.");
                else if (!AppUtil.isObjectNotNullOrEmpty(email))
                    showToastWarning("Please enter email.");
                else if (!AppUtil.isValidEmail(edtEmail.getText().toString()))
                    showToastWarning("Please enter valid email Id.");
                else {
                    // The entered values are saved to preferences before the cart is filled from
                    // AppUtil's getters and sent.
                    PreferenceService.getInstance().setString("PFPhone",phone);
                    PreferenceService.getInstance().setString("PFEmail",email);
                    cart.setMobileNo(AppUtil.getMobile());
                    cart.setEmail(AppUtil.getEmail());
                    dialog.dismiss();
                    createCart();

                }
            }
        });
    }

    /**
     * Sends the completed cart and shows a progress bar. Checkout opens only when the status is
     * "Success" and an order id came back. Errors and other statuses are handled the same way as
     * in getConvenienceFee.
     */
    private void createCart()
    {
        showProgressBar();
        feeViewModel.createCart(cart).observe(this, new Observer<CartResponse>() {
            @Override
            public void onChanged(CartResponse cartResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (cartResponse.getBaseErrorResponse() != null) {
                        if (cartResponse.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(cartResponse.getBaseErrorResponse().getThrowable());
                        else
                            showError(cartResponse.getBaseErrorResponse().getStatus());
                    } else {
                        if (cartResponse.getStatusMessage().equalsIgnoreCase("Success")&&cartResponse.getOrderId()!=null) {
                            startPayment(cartResponse);
                        }
                        else if (cartResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(cartResponse.getFieldErrorMessageMap()));
                        }
                        else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }

                    }
                }
            }
        });
    }

    /**
     * Opens Checkout for the server order. The amount passed is the server's order amount, not
     * totalAmount, which goes only into the notes. An order amount of zero or less shows a retry
     * error and closes the screen.
     */
    public void startPayment(CartResponse cartResponse) {
        if (cartResponse.getOrderAmount()>0) {
            // Kept so onPaymentError can report the failed order to the server.
            mOrderId=cartResponse.getOrderId();
            MainApplication.getInstance().LogEvent("Fee", "Click", "RazorPay Open");
            final Checkout checkout = new Checkout();
            checkout.setKeyID(getResources().getString(R.string.razor_pay_key));
            try {
                JSONObject options = new JSONObject();
                options.put("theme.color", "#6737B8");
                options.put("currency", "INR");
                options.put("description","Fee Description");
                options.put("amount", cartResponse.getOrderAmount());
                options.put("name", "Fees Payment");
                options.put("order_id", cartResponse.getOrderId());

                JSONObject preFill = new JSONObject();
                preFill.put("email", AppUtil.getEmail());
                preFill.put("contact",  AppUtil.getMobile());
                // Prefills the method from the selected mode so Checkout starts on the matching
                // payment option.
                preFill.put("method",  paymentMode.getMode());
                options.put("prefill", preFill);

                JSONObject notes = new JSONObject();
                notes.put("order_id", cartResponse.getOrderId());
                notes.put("order_amount", totalAmount);
                options.put("notes", notes);

                checkout.setImage(R.drawable.app_icon);
                checkout.open(this, options);
            } catch (Exception e) {
                Log.e(TAG, "-" + e.getMessage());
            }
        } else {
            showToastError(getResources().getString(R.string.tryAgain));
            finish();
        }
    }

    /**
     * Reports success using the order id, payment id and signature that Checkout returns. If
     * paymentData is null, nothing is reported.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            if (paymentData!=null)
            {
                finishRequest(paymentData.getOrderId(),paymentData.getPaymentId(),paymentData.getSignature(),true);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Turns the Checkout error code into a toast: codes 0, 2 and 3 have their own texts, and any
     * other code gets the generic one. The failure is reported to the server only while an order
     * id is held from startPayment.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            String description="";
            switch (i) {
                case 0:
                    description="Transaction Cancelled.";
                    break;
                case 2:
                    description="Transaction failed. Please check your network connection and Please try again.";
                    break;
                case 3:
                    description="Transaction Failed.";
                    break;
                default:
                    description="Transaction Failed. Please try again later.";
                    break;
            }
            showToastWarning(description);
            if (mOrderId!=null)
                finishRequest(mOrderId,null,null,false);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
    /**
     * Tells the server the outcome and shows a progress bar until the reply arrives. mOrderId is
     * cleared as soon as the reply arrives, whatever its status, so a later error callback cannot
     * report the same order again. On "Success", a successful payment opens
     * SuccessConfirmPaymentActivity, and in both cases the screen closes. "Failed" or other
     * statuses leave the screen open with a warning.
     */
    private void finishRequest(String orderId,String paymentId,String signature,boolean isPaymentSuccessful)
    {
        showProgressBar();
        feeViewModel.finishPayment(orderId,paymentId,signature,isPaymentSuccessful).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel commonModel) {
                if (!isFinishing()) {
                    hideProgressBar();
                    mOrderId=null;
                    if (commonModel.getBaseErrorResponse() != null) {
                        if (commonModel.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                        else
                            showError(commonModel.getBaseErrorResponse().getStatus());
                    } else {
                        if (commonModel.getStatusMessage().equalsIgnoreCase("Success")) {
                            if (isPaymentSuccessful) {
                                showToastSuccess("Transaction Successful.");
                                startActivity(new Intent(getApplicationContext(), SuccessConfirmPaymentActivity.class));
                            }
                            finish();
                        }
                        else if (commonModel.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(commonModel.getFieldErrorMessageMap()));
                        }
                        else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }
}
