/*
 * Collects the payer's phone and email, validates them, and writes them to the stored cart, to
 * preferences and to the server user record before starting a fee payment. A click on the next
 * button runs the Saripaar validator, which calls back onValidationSucceeded or
 * onValidationFailed. On success the flow continues through saveUser, then addToCart1, then
 * startPayment. startPayment opens Razorpay Checkout using totalAmount and the cart id held in
 * _cartSend, so addToCart1 must run first. Payment results reach onPaymentSuccess or
 * onPaymentError, and both only log.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Cart;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.FeeService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactDetailsActivity extends BaseActivity implements PaymentResultListener, Validator.ValidationListener {
    private static final String TAG = "ContactDetailsActivity";

    private Validator _validator;
    private UserService _userService = new UserService();
    private FeeService feeService1 = new FeeService();
    /**
     * Copied from the stored cart in addToCart1 before the request; startPayment refuses to open
     * checkout while it is null.
     */
    private Double totalAmount;
    /**
     * After a successful addToCart response this holds the server's cart, whose Id is sent in the
     * payment notes.
     */
    Cart _cartSend;

    @BindView(R.id.phoneIcon)
    TextView phoneIcon;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.emailIcon)
    TextView emailIcon;
    /**
     * Only email carries a validator rule; the validator does not check phone.
     */
    @BindView(R.id.email)
    @NotEmpty(message = "Please enter email")
    EditText email;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.nextLayout)
    RelativeLayout nextLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        ButterKnife.bind(this);

        initToolbar();
        // Preloads Checkout resources so that opening it later in startPayment is faster.
        Checkout.preload(getApplicationContext());

        _validator = new Validator(this);
        _validator.setValidationListener(this);

        // Prefills the fields from the stored user; a null or empty value leaves that field as the
        // layout defines it.
        User user = AppUtil.getUser();
        if (user!=null) {
            if (user.PhoneNumber!=null && !user.PhoneNumber.isEmpty())
                phone.setText(user.PhoneNumber);
            if (user.Email!=null && !user.Email.isEmpty()) {
                email.setText(user.Email);
            }
        }

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate() checks the annotated fields and then calls exactly one of the two
                // listener methods.
                _validator.validate();
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // @NotEmpty only rejects blank input; this check also rejects a malformed address, marking
        // the field instead of saving anything.
        if(AppUtil.isValidEmail(email.getText().toString())) {
            // With no stored cart the contact details are not written to it, but the user save
            // below still runs.
            Cart cart = AppUtil.getCart();
            if (cart!=null) {
                cart.Mobile = phone.getText().toString();
                cart.Email = email.getText().toString();
                AppUtil.saveCart(cart);
            }

            preferenceService.setString("PFEmail", email.getText().toString());
            preferenceService.setString("PFPhone", phone.getText().toString());

            showProgressBar();
            User user = AppUtil.getUser();
            user.Email = email.getText().toString();
            // The user is written to preferences before the server call, so the local copy keeps
            // the new email even if saveUser fails.
            preferenceService.setString("PFUser", user.toJson());
            _userService.saveUser(user).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // A response that arrives after the screen has started finishing is ignored,
                    // so no UI is touched.
                    if (!isFinishing()) {
                        hideProgressBar();
                        if (response.isSuccessful()) {
                            // The cart is posted only when a stored email and mobile both exist;
                            // otherwise the flow ends here with the progress bar hidden.
                            if (AppUtil.getEmail()!=null && !AppUtil.getEmail().isEmpty() && !AppUtil.getMobile().isEmpty() && AppUtil.getMobile()!=null) {
                                addToCart1();
                            }
                        } else
                            showError(response);
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    onFailureHandle(t);
                }
            });
        }
        else {
            email.setError("Please enter correct email id");
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule is shown inline on an EditText, or as a toast for any other view.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen, and the superclass still receives the item.
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void addToCart1() {
        // The cart is re-read from storage on every call, including the retry below.
        _cartSend = AppUtil.getCart();
        if (_cartSend == null)
            return;

        // The amount comes from the stored cart, not from the cart the server returns.
        totalAmount = _cartSend.TotalAmount;
            showProgressBar();
            feeService1.addToCart(_cartSend).enqueue(new Callback<Cart>() {
                @Override
                public void onResponse(Call<Cart> call, Response<Cart> response) {
                    if (!isFinishing()) {
                        hideProgressBar();
                        if (response.isSuccessful()) {
                            Cart cart = response.body();
                            if (cart==null || cart.Id==null) { // No cart id returned, retry
                                addToCart1();
                            }
                            else {
                                // The server cart replaces the sent one so that startPayment can
                                // use the Id the server assigned.
                                _cartSend = cart;
                                startPayment();
                            }
                        }
                        else {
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

    public void startPayment() {
        // If there is no amount, a retry toast is shown and the screen closes without opening
        // checkout.
        if (totalAmount != null) {
            MainApplication.getInstance().trackEvent("Fee", "Click","try payment given");
            final Checkout co = new Checkout();
            co.setKeyID(getResources().getString(R.string.razor_pay_key));
            try {
                JSONObject theme = new JSONObject("{\"color\": \"#2894da\"}");
                // org.json parses leniently and accepts the unquoted key and single quotes, which
                // gives currency "INR".
                JSONObject obj = new JSONObject("{currency: 'INR'}");
                obj.put("theme", theme);
                obj.put("description", "Fee Description");
                // Amount is given in the smallest currency unit as a whole number string: 12.5
                // becomes "1250".
                obj.put("amount", String.valueOf(Math.round(totalAmount*100)));
                obj.put("name", "Fees Payment");
                JSONObject prefill = new JSONObject();
                prefill.put("email", AppUtil.getEmail());
                prefill.put("contact", AppUtil.getMobile());
                // PaymentMode chooses the prefilled method: "card", "upi" or "wallet" is passed as
                // is, and any other value, such as "netbanking", sets no method.
                if (AppConstants.PaymentMode.equals("card")) {
                    prefill.put("method", "card");
                }
                else if (AppConstants.PaymentMode.equals("upi") || AppConstants.PaymentMode.equals("wallet")) {
                    String paymentData = AppConstants.PaymentMode;
                    prefill.put("method", paymentData.toLowerCase());
                }
                obj.put("prefill", prefill);
                // Each of the four methods is switched off unless it equals PaymentMode; for
                // example, "upi" puts card, wallet and netbanking as false and leaves upi on. A
                // mode matching none of them switches off all four.
                JSONObject method = new JSONObject();
                if (!AppConstants.PaymentMode.equals("card"))
                    method.put("card", false);
                if (!AppConstants.PaymentMode.equals("wallet"))
                    method.put("wallet", false);
                if (!AppConstants.PaymentMode.equals("netbanking"))
                    method.put("netbanking", false);
                if (!AppConstants.PaymentMode.equals("upi"))
                    method.put("upi", false);
                obj.put("method", method);

                JSONObject notes = new JSONObject();
                // The cart id in the notes links the payment to the cart sent by addToCart1.
                notes.put("id",_cartSend.Id);
                obj.put("notes", notes);
                co.setImage(R.drawable.app_icon);
                /*
                 * Open Checkout
                 */
                co.open(this, obj);
            } catch (IllegalArgumentException e) {
                // Any failure while building the options or opening checkout shows a retry toast
                // and closes the screen.
                Log.e(TAG, "IllegalArgumentException");
                AppUtil.showToastError(this.getApplicationContext(), "Please try again");
                finish();
            } catch (Exception e) {
                Log.e(TAG, "Exception");
                AppUtil.showToastError(this.getApplicationContext(), "Please try again");
                finish();
            }
        } else {
            AppUtil.showToastError(this.getApplicationContext(), "Please try again");
            finish();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            // The payment id is only logged, and the screen stays open.
            Log.e(TAG, "PaymentSuccess : " + razorpayPaymentID);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // Only the error code and description are logged, and the screen stays open.
            Log.e(TAG, "Payment failed: " + i + "-" + s);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
}
