/*
 * Runs the sign-in screen that uses a phone number and a one-time password. The user picks a
 * country from a spinner and requests a code with the OTP control, which starts a 30-second resend
 * countdown tracked in the count field. The user then submits with the login button. Login first
 * passes the Saripaar field checks, then authenticates and stores the returned token in
 * preferences. It then fetches the user and opens the dashboard, the no-students screen or
 * registration, depending on the token's registration flag and the user's students. The selected
 * country code is held in a field and sent with both the OTP and login requests.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.CountryData;
import com.example.gaps.helloparent.domain.LoginToken;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.FCMTokenHandle;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.PrefFeatureSetting;
import com.example.gaps.helloparent.utility.PrefNotificationSetting;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.text_login)
    TextView text_login;
    @BindView(R.id.text_mobile)
    TextView text_mobile;
    /**
     * Saripaar checks this field and otp for emptiness when login calls validate, and reports
     * failures through onValidationFailed.
     */
    @NotEmpty(message = "Please enter mobile number")
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.text_otp)
    TextView text_otp;
    @BindView(R.id.btnOtp)
    TextView btnOtp;
    @NotEmpty(message = "Please enter otp")
    @BindView(R.id.otp)
    EditText otp;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.text_country)
    TextView txtCountry;
    @BindView(R.id.txt_country_select)
    TextView txtCountrySelect;
    @BindView(R.id.txt_need_support)
    TextView txtNeedSupport;

    /**
     * Receives the permission results forwarded by onRequestPermissionsResult when it is non-null.
     */
    PermissionHelper permissionHelper;
    /**
     * The last number sent for an OTP or login, taken from the mobile field without trimming.
     */
    private String phone;
    private Validator _validator;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    /**
     * Seconds left before another OTP may be requested. A value of 30 means no countdown is
     * running, which getOTP checks before sending a request; onTick lowers it once per tick.
     */
    int count = 30;
    /**
     * Runs for 32 seconds with one-second ticks, slightly longer than the 30 counted in count, so
     * the reset normally happens in onTick when count reaches 0. onFinish restores the same state
     * if the timer ends first.
     */
    CountDownTimer timer = new CountDownTimer(32000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Counting down from 30, the label reads 00:30, 00:29 and so on. The tick after 00:01
            // sees 0, restores 30 and stops the timer, so a new code can be requested.
            if (count == 0) {
                count = 30;
                timer.cancel();
                btnOtp.setText(getResources().getString(R.string.text_resend_otp));
            } else {
                // Pads single digits, so count 9 shows 00:09 rather than 00:9. The post-decrement
                // displays the value before it is lowered.
                if (count < 10) {
                    btnOtp.setText(MessageFormat.format(getResources().getString(R.string.text_resend_in), "00:0" + (count--)));
                } else {
                    btnOtp.setText(MessageFormat.format(getResources().getString(R.string.text_resend_in), "00:" + (count--)));
                }
            }
        }

        @Override
        public void onFinish() {
            count = 30;
            btnOtp.setText(getResources().getString(R.string.text_resend_otp));
        }
    };
    /**
     * Country code sent with the OTP and login requests. It starts as IN and is replaced when the
     * spinner reports a selection, which the setSelection call in setCountrySpinner triggers.
     */
    private String selectCountryCode = "IN";


    private UserService _userService = new UserService();
    private PreferenceService _preferenceService = new PreferenceService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before the font calls and listeners below touch them.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Login");
        MainApplication.getInstance().setFontSemiBold(text_login);
        MainApplication.getInstance().setFontRegular(text_mobile);
        MainApplication.getInstance().setFontRegular(text_otp);
        MainApplication.getInstance().setFontRegular(mobile);
        MainApplication.getInstance().setFontRegular(otp);
        MainApplication.getInstance().setFontRegular(btnOtp);
        MainApplication.getInstance().setFontRegular(btnLogin);
        MainApplication.getInstance().setFontRegular(txtCountry);
        MainApplication.getInstance().setFontRegular(txtCountrySelect);
        MainApplication.getInstance().setFontRegular(txtNeedSupport);


        // The validator reads the Saripaar annotations on this activity's fields and reports the
        // outcome back to this class as its listener.
        _validator = new Validator(this);
        _validator.setValidationListener(this);

        clickListeners();

        setCountrySpinner();

        // Hide the support text while the soft keyboard is shown
        final View activityRootView = findViewById(R.id.layout);
        // A root view shorter than its window by more than AppUtil.dpToPx of 200 is treated as the
        // keyboard being open. For example, if that threshold is 525 px, a 700 px difference hides
        // the support text and a 50 px difference shows it.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                    if (heightDiff > AppUtil.dpToPx(LoginActivity.this, 200)) {
                        txtNeedSupport.setVisibility(View.GONE);
                    }
                    else {
                        txtNeedSupport.setVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    Log.d("Error","addOnGlobalLayoutListener");
                    txtNeedSupport.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Fills the country spinner from CountryData.getAll and preselects the entry whose DialCode
     * equals the stored user country. It falls back to index 93 when no country is stored, the
     * list is empty or nothing matches.
     */
    private void setCountrySpinner() {
        String old = AppUtil.getUserCountry(LoginActivity.this);
        int currentCountryIndex = 93;
        final ArrayList<CountryData> data = CountryData.getAll();
        // The loop stops at the first match, so when dial codes are duplicated the earliest entry
        // wins.
        if (old != null && data.size() > 0) {
            for(int i=0; i< data.size();i++){
                if(data.get(i).DialCode.equals(old)){
                    currentCountryIndex = i;
                    break;
                }
            }
        }
        ArrayAdapter<CountryData> adapter = new ArrayAdapter<CountryData>(
                LoginActivity.this, android.R.layout.simple_spinner_dropdown_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(adapter);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The request uses the entry's Code, while the preselection above matched on
                // DialCode.
                CountryData selectedItemText = (CountryData) parent.getItemAtPosition(position);
                if (selectedItemText != null) {
                    selectCountryCode = selectedItemText.Code;
                    txtCountrySelect.setText(selectedItemText.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Called after the listener is attached, so the preselected entry also updates
        // selectCountryCode and the label.
        spinnerCountry.setSelection(currentCountryIndex);
    }

    public void clickListeners() {

        // Unlike btnLogin, which is wired through @OnClick, the OTP control gets its listener
        // here.
        btnOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOTP();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passing to super first keeps the base activity's handling, then the helper receives the
        // same result if one is set.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests a one-time password for the entered number, but only when no resend countdown is
     * running; while count is below 30, a tap does nothing.
     */
    private void getOTP() {
        if (mobile.getText().toString().trim().isEmpty()) {
            showToastError("Please enter mobile no");

        } else if (count == 30) {
            // The countdown starts before the request is sent, so it runs even if the request
            // fails.
            timer.start();
            phone = mobile.getText().toString();
            _userService.getOtp(phone, selectCountryCode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        showToastSuccess("OTP Sent");
                        MainApplication.getInstance().trackEvent("Login", "OTP requested", "1");
                    } else {
                        // Any response outside the 2xx range goes to the base activity's
                        // showError.
                        showError(response);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onFailureHandle(t);
                }
            });
        }
    }

    /**
     * Validation results arrive in onValidationSucceeded or onValidationFailed rather than as a
     * return value.
     */
    @OnClick(R.id.btnLogin)
    public void login() {
        _validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Trims before checking, so a number made up only of spaces is rejected here.
        if (mobile.getText().toString().trim().isEmpty()) {
            showToastError("Please enter mobile no");
        } else {
            phone = mobile.getText().toString();
            String otpString = otp.getText().toString();
            showProgressBar();
            // The literal string password is passed along with the phone number, the untrimmed OTP
            // and the selected country code.
            _userService.authenticate(phone, otpString, "password",selectCountryCode).enqueue(new Callback<LoginToken>() {
                @Override
                public void onResponse(Call<LoginToken> call, final Response<LoginToken> response) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        final LoginToken loginToken = response.body();
                        if (loginToken != null) {
                            _preferenceService.setString("PFPhone",loginToken.userName);
                            // The auth key is stored as the token type, a space and the access
                            // token. For example, a type of Bearer and a token of abc123 give
                            // Bearer abc123.
                            _preferenceService.setString("PFAuthKey", loginToken.token_type + " " + loginToken.access_token);

                            // FCM registration starts only when an auth key can be read back.
                            if (AppUtil.getAuthKey() != null) {
                                new FCMTokenHandle(LoginActivity.this, "com.example.gaps.helloparent.Util.action.REG", AppUtil.getAuthKey()).execute();
                            }
                            showProgressBar();
                            // Runs after the token is saved, and its callback keeps loginToken so
                            // it can read the registration flag.
                            _userService.getUserById().enqueue(new Callback<User>() {
                                @Override
                                public void onResponse(Call<User> call, Response<User> response) {
                                    hideProgressBar();
                                    if (response.isSuccessful()) {
                                        User user = response.body();
                                        if (user != null) {
                                            // Only the string true, in any letter case, counts as
                                            // registered. Null or any other value sends the user
                                            // to registration, with the mobile number and user id
                                            // as extras.
                                            if (loginToken.AlreadyRegistered != null && loginToken.AlreadyRegistered.equalsIgnoreCase("true")) {
                                                MainApplication.getInstance().trackEvent("Login", "Successful Login", "1");
                                                _preferenceService.setBoolean("PFIsLogged",true);
                                                _preferenceService.setString("PFUser",user.toJson());
                                                _preferenceService.setString("PFUserId",user.Id);

                                                _preferenceService.setBoolean("PFIsTokenReplace",true);

                                                // User notification Settings
                                                PrefNotificationSetting.checkUserNotification(LoginActivity.this, user.Id);
                                                PrefFeatureSetting.checkUserFeature(LoginActivity.this, user.Id);

                                                // The first student becomes the current one, and
                                                // users with no students go to a separate screen.
                                                // Every branch calls finish, which removes the login
                                                // screen from the back stack.
                                                if (user.Students.size() > 0) {
                                                    _preferenceService.setString("PFStudentId",user.Students.get(0).Id);
                                                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(getApplicationContext(), NoStudentsActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
                                                intent.putExtra("mobile", loginToken.userName);
                                                intent.putExtra("userId", user.Id);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else {
                                            showToastError(getResources().getString(R.string.tryAgain));
                                        }
                                    } else {
                                        showError(response);
                                    }
                                }

                                @Override
                                public void onFailure(Call<User> call, Throwable t) {
                                    onFailureHandle(t);
                                }
                            });


                        } else {
                            // A successful response with an empty body clears every login-related
                            // preference, so no partial session is left behind.
                            _preferenceService.setBoolean("PFIsLogged",false);
                            _preferenceService.setString("PFPhone",null);
                            _preferenceService.setString("PFAuthKey",null);
                            _preferenceService.setString("PFUser",null);
                            _preferenceService.setString("PFStudentId",null);
                            _preferenceService.setString("PFUserId",null);
                        }
                    } else if (response.code() == 400) {
                        showToastError("Incorrect Mobile/OTP combination");
                    } else {
                        showError(response);
                    }
                }

                @Override
                public void onFailure(Call<LoginToken> call, Throwable t) {
                    onFailureHandle(t);
                }
            });
        }
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Hides any progress bar that may be showing. Each error appears inline on its EditText
        // or, for other views, in a toast.
        hideProgressBar();
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }
    }
}
