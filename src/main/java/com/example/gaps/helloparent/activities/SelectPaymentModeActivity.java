/*
 * Shows the fee-payment screen for one student: it lists each payment mode's convenience fee, lets
 * the user pick a mode, and hands the final amount to Razorpay Checkout. On start it reads the
 * saved cart, fetches convenience fees for the cart total, and fills the fee rows, with the
 * net-banking fee applied by default. Choosing a mode row updates the fee and total and sets the
 * shared AppConstants.PaymentMode string. Pay Now writes the total and fee into the saved cart,
 * makes sure email and mobile are on file, posts the cart to the server, and opens checkout with
 * the returned cart Id. Razorpay then reports back through onPaymentSuccess or onPaymentError.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Cart;
import com.example.gaps.helloparent.domain.ConvenienceFee;
import com.example.gaps.helloparent.domain.StudentFeeDetails;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.FeeService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CircleTransform;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the click listener for the eight mode rows, and as the Razorpay result listener
 * that receives the outcome of the checkout opened in startPayment.
 */
public class SelectPaymentModeActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {

    private static final String TAG = "SelectPaymentModeActivity";

    @BindView(R.id.studentImage)
    ImageView studentImage;

    @BindView(R.id.btn_pay_now)
    Button btnPayNow;

    @BindView(R.id.txt_payment_mode)
    TextView txtPaymentMode;

    @BindView(R.id.layout_credit_card)
    RelativeLayout creditClick;

    @BindView(R.id.layout_debit_card)
    RelativeLayout debitClick;

    @BindView(R.id.layout_netbanking)
    RelativeLayout netBankingClick;

    @BindView(R.id.layout_netbanking_hdfc)
    RelativeLayout netBankingHDFCClick;

    @BindView(R.id.layout_amex)
    RelativeLayout amexClick;

    @BindView(R.id.layout_wallet)
    RelativeLayout walletClick;

    @BindView(R.id.layout_upi)
    RelativeLayout upiClick;

    @BindView(R.id.layout_emi)
    RelativeLayout emiClick;

    @BindView(R.id.profileText)
    TextView txtProfileCaps;

    @BindView(R.id.radio_credit)
    RadioButton radioCredit;

    @BindView(R.id.radio_debit)
    RadioButton radioDebit;

    @BindView(R.id.radio_netbacking)
    RadioButton radioNetBanking;

    @BindView(R.id.radio_netbacking_hdfc)
    RadioButton radioNetBankingHDFC;

    @BindView(R.id.radio_amex)
    RadioButton radioAmex;

    @BindView(R.id.radio_wallet)
    RadioButton radioWallet;

    @BindView(R.id.radio_upi)
    RadioButton radioUpi;

    @BindView(R.id.radio_emi)
    RadioButton radioEmi;

    @BindView(R.id.txt_emi_amount_error)
    TextView txtEmiAmountError;

    @BindView(R.id.txt_netbacking_hdfc)
    TextView txtNetBankingHDFC;

    @BindView(R.id.txt_netbacking)
    TextView txtNetBanking;

    @BindView(R.id.txt_credit)
    TextView txtCredit;

    @BindView(R.id.txt_debit)
    TextView txtDebit;

    @BindView(R.id.txt_amex)
    TextView txtAmex;

    @BindView(R.id.txt_wallet)
    TextView txtWallet;

    @BindView(R.id.txt_upi)
    TextView txtUpi;

    @BindView(R.id.txt_emi)
    TextView txtEmi;

    @BindView(R.id.studentMother)
    TextView studentMother;

    @BindView(R.id.studentName)
    TextView studentName;

    @BindView(R.id.txt_payment_charges)
    TextView txtPaymentCharges;

    @BindView(R.id.text_convenience_fee)
    TextView txtConvenienceFee;

    @BindView(R.id.convenienceFee)
    TextView convenienceFee;

    @BindView(R.id.text_sub_total)
    TextView txtSubTotal;

    @BindView(R.id.subTotal)
    TextView subTotal;

    @BindView(R.id.text_total)
    TextView txtTotal;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.layout_refresh)
    LinearLayout layoutRefreshClick;

    /**
     * Fee for the selected mode; bindAmount sets it and payFeesNow copies it into the cart.
     */
    Double sendConvenienceFees = 0.0;
    /**
     * Cart total before any convenience fee, read from the saved cart in onCreate and on refresh.
     */
    Double subTotalAmount = 0.0;
    /**
     * Subtotal plus the selected fee, in rupees, until startPayment scales it to paise in place.
     * While it is 0.0, Pay Now does nothing.
     */
    Double totalAmount = 0.0;

    FeeService feeService = new FeeService();

    /**
     * Replaced in onCreate by the saved cart, which may be null; every use below checks for null
     * first.
     */
    Cart cart = new Cart();
    /**
     * Stays null until the first successful fee response, and onClick ignores mode taps until
     * then.
     */
    ConvenienceFee convenienceFees;
    /**
     * Fresh copy of the saved cart, reloaded in addToCart after payFeesNow has saved the updated
     * totals, and posted to the server.
     */
    Cart sendCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_mode);

        // Must run before any @BindView field is touched, including the font and listener calls
        // below.
        ButterKnife.bind(this);

        initToolbar();

        MainApplication.getInstance().trackScreenView("select payment mode");

        // Warms up Razorpay's checkout so the later open call in startPayment has less to load.
        Checkout.preload(getApplicationContext());

        MainApplication.getInstance().setFontRegular(studentMother);
        MainApplication.getInstance().setFontRegular(txtNetBanking);
        MainApplication.getInstance().setFontRegular(txtNetBankingHDFC);
        MainApplication.getInstance().setFontRegular(txtCredit);
        MainApplication.getInstance().setFontRegular(txtDebit);
        MainApplication.getInstance().setFontRegular(txtAmex);
        MainApplication.getInstance().setFontRegular(txtWallet);
        MainApplication.getInstance().setFontRegular(txtUpi);
        MainApplication.getInstance().setFontRegular(txtEmi);
        MainApplication.getInstance().setFontRegular(txtSubTotal);
        MainApplication.getInstance().setFontRegular(subTotal);
        MainApplication.getInstance().setFontRegular(txtConvenienceFee);
        MainApplication.getInstance().setFontRegular(convenienceFee);

        MainApplication.getInstance().setFontRegular(radioNetBanking);
        MainApplication.getInstance().setFontRegular(radioNetBankingHDFC);
        MainApplication.getInstance().setFontRegular(radioCredit);
        MainApplication.getInstance().setFontRegular(radioDebit);
        MainApplication.getInstance().setFontRegular(radioAmex);
        MainApplication.getInstance().setFontRegular(radioWallet);
        MainApplication.getInstance().setFontRegular(radioUpi);
        MainApplication.getInstance().setFontRegular(radioEmi);

        MainApplication.getInstance().setFontSemiBold(studentName);
        MainApplication.getInstance().setFontSemiBold(total);
        MainApplication.getInstance().setFontSemiBold(txtTotal);
        MainApplication.getInstance().setFontSemiBold(txtPaymentMode);
        MainApplication.getInstance().setFontSemiBold(txtPaymentCharges);

        netBankingClick.setOnClickListener(this);
        netBankingHDFCClick.setOnClickListener(this);
        creditClick.setOnClickListener(this);
        debitClick.setOnClickListener(this);
        amexClick.setOnClickListener(this);
        walletClick.setOnClickListener(this);
        upiClick.setOnClickListener(this);
        emiClick.setOnClickListener(this);

        // The "userdata" extra is a JSON string of StudentFeeDetails; if the extra or the string
        // is absent, the header keeps its layout defaults.
        Bundle bundleUserData = getIntent().getExtras();
        if (bundleUserData != null) {
            String getUserData = bundleUserData.getString("userdata");
            if (getUserData != null) {
                this.bindUser(BaseEntity.fromJson(getUserData, StudentFeeDetails.class));
            }
        }

        // Sets the starting mode to net banking, matching the net-banking fee that bindConvenience
        // applies first, so the amount shown and the mode sent to checkout agree before the user
        // taps anything.
        AppConstants.PaymentMode = "netbanking";
        cart = AppUtil.getCart();
        // With no saved cart, no fee request is made, so the fee rows stay empty and totalAmount
        // stays 0.0, which keeps Pay Now inert.
        if (cart != null) {
            subTotalAmount = cart.TotalAmount;
            getConvenienceFee(String.valueOf(subTotalAmount));
        }

        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payFeesNow();
            }
        });

        // The refresh row only shows after a failed fee request; tapping it repeats the same
        // request with the cart's total.
        layoutRefreshClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cart != null) {
                    subTotalAmount = cart.TotalAmount;
                    getConvenienceFee(String.valueOf(subTotalAmount));
                }
            }
        });
    }

    /**
     * Asks the server for per-mode fees for the given amount, passed as a string such as "1500.0".
     * A good response with a body is stored and bound. An HTTP error or a network failure hides
     * the main layout and Pay Now and shows the refresh row, so no payment can start without fees.
     */
    private void getConvenienceFee(String amount) {
        showProgressBar();
        Call<ConvenienceFee> call = feeService.getConvenienceFee(amount);

        call.enqueue(new Callback<ConvenienceFee>() {
            @Override
            public void onResponse(Call<ConvenienceFee> call, Response<ConvenienceFee> response) {
                // Skips all view work once the activity is finishing, since the response can
                // arrive after the user has left.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        ConvenienceFee feeResponse = response.body();
                        // A successful response with an empty body hides the spinner but changes
                        // nothing else, so the screen stays as it was.
                        if (feeResponse != null) {
                            convenienceFees = feeResponse;
                            bindConvenience(convenienceFees);
                        }
                    } else {
                        layoutRefreshClick.setVisibility(View.VISIBLE);
                        layoutMain.setVisibility(View.GONE);
                        btnPayNow.setVisibility(View.GONE);
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConvenienceFee> call, Throwable t) {
                if (!isFinishing()) {
                    layoutRefreshClick.setVisibility(View.VISIBLE);
                    layoutMain.setVisibility(View.GONE);
                    btnPayNow.setVisibility(View.GONE);
                    onFailureHandle(t);
                }
            }
        });
    }

    /**
     * Fills the header with the student's and mother's names. When there is no image URL, the
     * photo is hidden and the first character of the student's name is shown in its place.
     */
    public void bindUser(StudentFeeDetails fees) {
        if (fees != null) {
            studentName.setText(fees.StudentName);
            studentMother.setText(fees.MotherName);

            if (fees.StudentImage != null) {
                txtProfileCaps.setVisibility(View.GONE);
                // Picasso loads the image asynchronously, fits it to the view and crops it to a
                // circle through CircleTransform.
                Picasso.get().load(fees.StudentImage).fit().transform(new CircleTransform()).into(studentImage);
            } else {
                studentImage.setVisibility(View.GONE);

                if (fees.StudentName != null) {
                    txtProfileCaps.setVisibility(View.VISIBLE);
                    txtProfileCaps.setText("" + fees.StudentName.charAt(0));
                }
            }
        }
    }

    /**
     * Handles taps on the mode rows. Each case checks its own radio button and unchecks the other
     * seven by hand, applies that mode's fee through bindAmount, and sets PaymentMode. All taps
     * are ignored until convenienceFees has loaded.
     */
    @Override
    public void onClick(View v) {
        if (convenienceFees != null) {
            switch (v.getId()) {
                case R.id.layout_netbanking:
                    radioNetBanking.setChecked(true);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    // Net banking's fee comes from the first entry of a list. If the list is
                    // empty, the radio is still checked and the mode set, but the previous fee and
                    // total stay on screen.
                    if (convenienceFees.NetBanking.size() > 0) {
                        bindAmount(convenienceFees.NetBanking.get(0).Amount);
                    }
                    AppConstants.PaymentMode = "netbanking";
                    hideEmiError();
                    break;

                case R.id.layout_netbanking_hdfc:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(true);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    // Uses the separate AxisHdfcNetBanking fee, but sends the same "netbanking"
                    // mode to checkout as the general row.
                    bindAmount(convenienceFees.AxisHdfcNetBanking);
                    AppConstants.PaymentMode = "netbanking";
                    hideEmiError();
                    break;

                case R.id.layout_credit_card:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(true);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    bindAmount(convenienceFees.CreditCard);
                    // Credit, debit and AMEX/JCB differ only in their fee; all three send "card"
                    // to checkout.
                    AppConstants.PaymentMode = "card";
                    hideEmiError();
                    break;

                case R.id.layout_debit_card:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(true);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    bindAmount(convenienceFees.DebitCard);
                    AppConstants.PaymentMode = "card";
                    hideEmiError();
                    break;

                case R.id.layout_amex:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(true);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    bindAmount(convenienceFees.AMEX_JCB);
                    AppConstants.PaymentMode = "card";
                    hideEmiError();
                    break;

                case R.id.layout_wallet:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(true);
                    radioUpi.setChecked(false);
                    radioEmi.setChecked(false);
                    bindAmount(convenienceFees.Wallet);
                    AppConstants.PaymentMode = "wallet";
                    hideEmiError();
                    break;

                case R.id.layout_upi:
                    radioNetBanking.setChecked(false);
                    radioNetBankingHDFC.setChecked(false);
                    radioCredit.setChecked(false);
                    radioDebit.setChecked(false);
                    radioAmex.setChecked(false);
                    radioWallet.setChecked(false);
                    radioUpi.setChecked(true);
                    radioEmi.setChecked(false);
                    bindAmount(convenienceFees.UPI);
                    AppConstants.PaymentMode = "upi";
                    hideEmiError();
                    break;

                case R.id.layout_emi:
                    // EMI can be selected only when its fee is positive. Otherwise the error text
                    // appears and the earlier selection, fee and total stay as they were.
                    if (convenienceFees.EMI > 0) {
                        radioNetBanking.setChecked(false);
                        radioNetBankingHDFC.setChecked(false);
                        radioCredit.setChecked(false);
                        radioDebit.setChecked(false);
                        radioAmex.setChecked(false);
                        radioWallet.setChecked(false);
                        radioUpi.setChecked(false);
                        radioEmi.setChecked(true);
                        bindAmount(convenienceFees.EMI);
                        AppConstants.PaymentMode = "emi";
                        hideEmiError();
                    } else {
                        txtEmiAmountError.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the loaded fees. It hides the refresh row, reveals the main layout and Pay Now, and
     * writes each mode's fee with two decimals, for example 12.5 as "₹ 12.50". EMI shows "EMI Not
     * Available" when its fee is zero or less.
     */
    private void bindConvenience(ConvenienceFee fees) {
        if (fees != null) {
            if (layoutRefreshClick.getVisibility() == View.VISIBLE) {
                layoutRefreshClick.setVisibility(View.GONE);
            }

            btnPayNow.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.VISIBLE);

            // If the net-banking list is empty, no fee is applied here, so totalAmount keeps its
            // previous value; on first load that is 0.0, and Pay Now then returns without acting.
            if (fees.NetBanking.size() > 0) {
                txtNetBanking.setText("₹ " + String.format("%.2f", fees.NetBanking.get(0).Amount));
                // Net banking is the default mode, so its fee is applied first
                bindAmount(fees.NetBanking.get(0).Amount);
            }

            txtNetBankingHDFC.setText("₹ " + String.format("%.2f", fees.AxisHdfcNetBanking));
            txtCredit.setText("₹ " + String.format("%.2f", fees.CreditCard));
            txtDebit.setText("₹ " + String.format("%.2f", fees.DebitCard));
            txtAmex.setText("₹ " + String.format("%.2f", fees.AMEX_JCB));
            txtWallet.setText("₹ " + String.format("%.2f", fees.Wallet));
            txtUpi.setText("₹ " + String.format("%.2f", fees.UPI));
            txtEmi.setText(fees.EMI > 0 ? "₹ " + String.format("%.2f", fees.EMI) : "EMI Not Available");
            subTotal.setText("₹ " + String.format("%.2f", this.subTotalAmount));
        }
    }

    /**
     * Applies one mode's fee: a null fee counts as 0.0, and the total is the subtotal plus the
     * fee. For example, subtotal 1500.0 and fee 12.5 give a total of 1512.5, shown as "₹ 1512.50".
     */
    private void bindAmount(Double amount) {
        Double convenienceAmount = (amount != null) ? amount : 0.0;
        this.sendConvenienceFees = convenienceAmount;
        this.totalAmount = this.subTotalAmount + convenienceAmount;

        convenienceFee.setText("₹ " + String.format("%.2f", convenienceAmount));
        total.setText("₹ " + String.format("%.2f", this.totalAmount));
    }

    /**
     * Called by every mode case that succeeds, so an earlier EMI warning goes away once a valid
     * mode is picked.
     */
    private void hideEmiError() {
        if (txtEmiAmountError.getVisibility() == View.VISIBLE) {
            txtEmiAmountError.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the chosen total and fee in the cart and saves it, because addToCart reloads the cart
     * from storage rather than using this field.
     */
    private void payFeesNow() {
        // A zero total means no fee has been applied yet, for example when fees never loaded, so
        // the tap is ignored.
        if (totalAmount == 0) {
            return;
        }
        cart.TotalAmount = this.totalAmount;
        cart.ConvenienceFee = this.sendConvenienceFees;
        AppUtil.saveCart(cart);
        payFees();
    }

    /**
     * Checkout is prefilled from the stored email and mobile. If either is missing or empty, the
     * contact dialog is shown instead, and it calls back here after saving.
     */
    public void payFees() {
        if (AppUtil.getEmail() == null || AppUtil.getEmail().isEmpty()
                || AppUtil.getMobile() == null || AppUtil.getMobile().isEmpty()) {
            showDialogFillDetails();
        } else {
            addToCart();
        }
    }

    /**
     * Builds a dialog asking for mobile and email, pre-filled from the stored user when those
     * fields are non-empty. On save it checks that neither field is blank and that the email
     * passes AppUtil.isValidEmail, stores both in preferences, closes the dialog, and calls
     * payFees again.
     */
    public void showDialogFillDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogFees = getLayoutInflater().inflate(R.layout.dialog_contact_details_for_payment, null);
        builder.setView(dialogFees);

        TextView mCategoryFeeTv_title1 = (TextView) dialogFees.findViewById(R.id.txt_title);
        TextView mCategoryFeeTv_title2 = (TextView) dialogFees.findViewById(R.id.txt_mobile);
        TextView mCategoryFeeTv_title3 = (TextView) dialogFees.findViewById(R.id.txt_email);
        TextView txtSaveDetail = (TextView) dialogFees.findViewById(R.id.txt_save_click);
        EditText edtMobile = (EditText) dialogFees.findViewById(R.id.edt_mobile);
        final EditText edtEmail = (EditText) dialogFees.findViewById(R.id.edt_email);

        MainApplication.getInstance().setFontSemiBold(mCategoryFeeTv_title1);
        MainApplication.getInstance().setFontRegular(mCategoryFeeTv_title2);
        MainApplication.getInstance().setFontRegular(mCategoryFeeTv_title3);
        MainApplication.getInstance().setFontRegular(txtSaveDetail);

        User user = AppUtil.getUser();
        if (user != null) {
            if (user.PhoneNumber != null && !user.PhoneNumber.isEmpty()) {
                edtMobile.setText(user.PhoneNumber);
            }
            if (user.Email != null && !user.Email.isEmpty()) {
                edtEmail.setText(user.Email);
            }
        }

        // The dialog is shown before the save listener is set; the listener closes the same dialog
        // instance after saving.
        final AlertDialog dialog = builder.create();
        dialog.show();

        txtSaveDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtMobile.getText().toString().trim().isEmpty()) {
                    edtMobile.setError("Please enter mobile number.");
                    edtMobile.requestFocus();
                    return;
                }
                if (edtEmail.getText().toString().trim().isEmpty()) {
                    edtEmail.setError("Please enter email.");
                    edtEmail.requestFocus();
                    return;
                }
                if (!AppUtil.isValidEmail(edtEmail.getText().toString())) {
                    edtEmail.setError("Please enter correct email.");
                    edtEmail.requestFocus();
                    return;
                }

                // Stored under "PFPhone" and "PFEmail". payFees then checks AppUtil.getEmail and
                // getMobile again, and if they still come back empty, the dialog opens once more.
                preferenceService.setString("PFPhone", edtMobile.getText().toString());
                preferenceService.setString("PFEmail", edtEmail.getText().toString());
                dialog.dismiss();
                payFees();
            }
        });
    }

    /**
     * Posts the saved cart to the server and, if the response carries a cart Id, opens checkout
     * with it. A missing saved cart returns silently. A successful response without a body or Id
     * shows "Please try again" and stops.
     */
    public void addToCart() {
        sendCart = AppUtil.getCart();
        if (sendCart == null) {
            return;
        }
        // Takes the total from the saved cart, which payFeesNow just set to subtotal plus fee;
        // this value is what startPayment turns into paise.
        totalAmount = sendCart.TotalAmount;

        showProgressBar();
        Call<Cart> call = feeService.addToCart(this.sendCart);
        call.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        Cart cartResponse = response.body();
                        if (cartResponse == null || cartResponse.Id == null) {
                            AppUtil.showToastError(getApplicationContext(), "Please try again");
                            return;
                        }
                        startPayment(cartResponse.Id);
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Converts the rupee total to whole paise and opens Razorpay checkout. The options limit the
     * payment methods to the selected mode and attach the server cart Id as a note. If the total
     * is null, it shows an error and closes the screen.
     */
    public void startPayment(String cartId) {
        if (totalAmount != null) {
            // Razorpay takes amounts in the smallest currency unit. For example, 1500.0 plus a
            // 30.25 fee is 1530.25 rupees, which becomes 153025.0 here and stays 153025 after
            // rounding. Rounding removes floating-point fractions such as 153024.99999.
            this.totalAmount = (this.totalAmount * 100);
            totalAmount = (double) Math.round(this.totalAmount);

            MainApplication.getInstance().trackEvent("Fee", "Click", "try payment given");

            final Checkout co = new Checkout();
            co.setKeyID(getResources().getString(R.string.razor_pay_key));

            try {
                // org.json accepts the unquoted key and single-quoted value in the currency
                // literal, so options starts with currency INR.
                JSONObject jsonColorOption = new JSONObject("{\"color\":\"#2894da\"}");
                JSONObject options = new JSONObject("{currency: 'INR'}");
                options.put("theme", jsonColorOption);
                options.put("description", "Fee Description");
                options.put("amount", String.valueOf(totalAmount.longValue()));
                options.put("name", "Fees Payment");

                JSONObject prefill = new JSONObject();
                prefill.put("email", AppUtil.getEmail());
                prefill.put("contact", AppUtil.getMobile());
                // Prefills checkout with the chosen mode in lower case, one of "netbanking",
                // "card", "wallet", "upi" or "emi".
                prefill.put("method", AppConstants.PaymentMode.toLowerCase());
                options.put("prefill", prefill);

                // Disables every method except the chosen one. For "upi", for example, emi, card,
                // wallet and netbanking are all set to false and upi is left unset. For "emi",
                // card is set to true and emi is left unset, so the EMI flow can use cards. For
                // "card", only emi is set to false among those two.
                JSONObject jsonOption = new JSONObject();
                if (AppConstants.PaymentMode.equals("emi")) {
                    jsonOption.put("card", true);
                } else {
                    jsonOption.put("emi", false);
                    if (!AppConstants.PaymentMode.equals("card")) {
                        jsonOption.put("card", false);
                    }
                }
                if (!AppConstants.PaymentMode.equals("wallet")) {
                    jsonOption.put("wallet", false);
                }
                if (!AppConstants.PaymentMode.equals("netbanking")) {
                    jsonOption.put("netbanking", false);
                }
                if (!AppConstants.PaymentMode.equals("upi")) {
                    jsonOption.put("upi", false);
                }

                options.put("method", jsonOption);

                JSONObject notes = new JSONObject();
                // The cart Id from addToCart travels with the payment as a note, which ties the
                // Razorpay payment to the server-side cart.
                notes.put("id", cartId);
                options.put("notes", notes);

                co.setImage(R.drawable.app_icon);
                // The result comes back through onPaymentSuccess or onPaymentError, because this
                // activity is the PaymentResultListener.
                co.open(this, options);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            AppUtil.showToastError(getApplicationContext(), "Please try again");
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's home button closes this screen; every other item falls through to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On a non-null payment Id, it clears the saved cart by saving null, shows a success toast,
     * opens the confirmation screen and closes this one. A null Id leaves everything unchanged.
     */
    @Override
    public void onPaymentSuccess(String transactionId) {
        try {
            if (transactionId != null) {
                Log.e(TAG, "Payment Successful: " + transactionId);
                AppUtil.saveCart(null);
                AppUtil.showToastSuccess(getApplicationContext(), "Transaction Successful.");
                Intent intent = new Intent(getApplicationContext(), SuccessConfirmPaymentActivity.class);
                startActivity(intent);
                this.finish();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Picks the toast text from the error code: 0 shows "Transaction Cancelled.", 2 asks the user
     * to check the network, and 3 and any other code show a generic failure. In every case it logs
     * the code and message and closes the screen, and the saved cart is not cleared.
     */
    @Override
    public void onPaymentError(int errorCode, String errorMessage) {
        try {
            switch (errorCode) {
                case 0:
                    AppUtil.showToastError(getApplicationContext(), "Transaction Cancelled.");
                    break;
                case 2:
                    AppUtil.showToastError(getApplicationContext(), "Transaction failed. Please check your network connection and try again.");
                    break;
                case 3:
                    AppUtil.showToastError(getApplicationContext(), "Transaction Failed. Please try again later.");
                    break;
                default:
                    AppUtil.showToastError(getApplicationContext(), "Transaction Failed. Please try again later.");
            }
            Log.e(TAG, "Payment failed: " + errorCode + " " + errorMessage);
            this.finish();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
}
