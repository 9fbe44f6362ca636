/*
 * Runs the phone-number login screen: the user picks a country, requests an OTP, then submits
 * mobile and OTP for verification. Both requests go through LoginViewModel, carry the selected
 * country code, and answer through LiveData observed on this activity. The send-OTP reply sets
 * isRegistered, which later decides whether a verified login is cached and sent on to the
 * dashboard or no-students screen, or passed to registration. A 30-second countdown on the OTP
 * button shares the count field with getOTP to gate repeat sends.
 */
package in.welratro.parent.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CountryData;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.mobile)
    public EditText edtMobile;
    @BindView(R.id.btnOtp)
    public TextView btnOtp;
    @BindView(R.id.otp)
    public EditText edtOTP;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.txt_country_select)
    public TextView txtCountrySelect;
    @BindView(R.id.spinner_country)
    public Spinner spinnerCountry;
    @BindView(R.id.txt_need_support)
    public TextView txtNeedSupport;

    public LoginViewModel loginViewModel;

    /**
     * Taken from the last send-OTP reply. It stays true if no such reply arrives on this screen,
     * so a login then goes through saveInCache.
     */
    private boolean isRegistered = true;
    /**
     * Seconds left on the resend countdown. 30 means the countdown is idle, and that is the only
     * value at which getOTP sends a request.
     */
    public int count = 30;

    /**
     * Country code sent with both requests; replaced by the spinner listener once
     * setCountrySpinner selects a row.
     */
    private String selectCountryCode = "IN";

    /**
     * Checks the typed number, empty first and then format, and shows one warning for the first
     * failure. If the number passes and no countdown is running, it starts the timer and sends the
     * OTP request.
     */
    private void getOTP() {
        String mobile = edtMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToastWarning("Please enter mobile number.");
        } else if (!AppUtil.isValidPhoneNo(mobile)) {
            showToastWarning("Please enter valid mobile number.");
        } else {
            // A new OTP is only requested once the resend countdown has finished
            if (count == 30) {
                timer.start();
                loginViewModel.sendOTP(mobile, selectCountryCode)
                        .observe(this, commonModel -> {
                            hideProgressBar();
                            // A reply counts as sent only when its status message is SUCCESS,
                            // ignoring case. Otherwise, a throwable in the error part marks a
                            // transport failure, and anything else is shown by its status.
                            if (commonModel.getStatusMessage() != null && commonModel.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                                isRegistered = commonModel.isRegistered();
                                showToastSuccess("OTP Sent");
                            } else if (commonModel.getBaseErrorResponse().getThrowable() != null) {
                                onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(commonModel.getBaseErrorResponse().getStatus());
                            }
                        });
            }
        }
    }

    /**
     * Ticks each second for up to 32 s and writes the remaining time on the OTP button. Trace: the
     * first tick shows 00:30 and leaves count at 29; a tick at count 9 shows 00:09 through the
     * zero-padded branch; the tick that finds count at 0 resets it to 30, cancels the timer and
     * restores the resend label. onFinish does the same reset if the timer runs out.
     */
    public CountDownTimer timer = new CountDownTimer(32000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (count == 0) {
                count = 30;
                timer.cancel();
                btnOtp.setText(getResources().getString(R.string.text_resend_otp));
            } else if (count < 10) {
                btnOtp.setText(MessageFormat.format(getResources().getString(R.string.text_resend_in), new StringBuilder("00:0").append(count--).toString()));
            } else {
                btnOtp.setText(MessageFormat.format(getResources().getString(R.string.text_resend_in), new StringBuilder("00:").append(count--).toString()));
            }
        }

        @Override
        public void onFinish() {
            count = 30;
            btnOtp.setText(getResources().getString(R.string.text_resend_otp));
        }
    };

    /**
     * Stores the user summary as JSON, plus the user id and auth token, in preferences. With at
     * least one student it also stores the list and marks the first student as selected, then
     * opens the dashboard; otherwise it opens the no-students screen. finish() in both paths
     * closes the login screen so Back does not return to it.
     */
    private void saveInCache(LoginToken loginToken) {
        PreferenceService prefs = PreferenceService.getInstance();
        prefs.setString("PFUserSummary", loginToken.getUserSummary().toJson());
        prefs.setString("PFUserId", loginToken.getUserSummary().getId());
        prefs.setString("PFAuthToken", loginToken.getToken());
        if (loginToken.getStudents() != null && loginToken.getStudents().size() > 0) {
            prefs.setString("PFStudentLists", GsonBuilderEntity.getJsonBuilder().toJson(loginToken.getStudents()));
            prefs.setString("PFStudentId", loginToken.getStudents().get(0).getId());
            startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), NoStudentsActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before the
        // listener and spinner setup touch the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        clickListeners();
        setCountrySpinner();

        // Hide the support link while the soft keyboard is shown
        final View activityRootView = findViewById(R.id.layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                try {
                    // The difference between the root view's height and this layout's height is
                    // taken as the keyboard's height. A gap above the 200 dp threshold hides the
                    // link, and anything smaller shows it again.
                    int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                    if (heightDiff > AppUtil.dpToPx(LoginActivity.this, 200.0F)) {
                        txtNeedSupport.setVisibility(View.GONE);
                    } else {
                        txtNeedSupport.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.d("Error", "addOnGlobalLayoutListener");
                    txtNeedSupport.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void clickListeners() {
        btnOtp.setOnClickListener(view -> getOTP());
        btnLogin.setOnClickListener(view -> {
            String mobile = edtMobile.getText().toString();
            String otp = edtOTP.getText().toString();
            if (validationCheck(mobile, otp)) {
                verifyOTPAndLogin(mobile, otp);
            }
        });
    }

    /**
     * Checks run in this order: mobile empty, mobile format, OTP empty. Only the first failure is
     * reported; the OTP's content is left to the server.
     */
    private boolean validationCheck(String mobile, String otp) {
        if (TextUtils.isEmpty(mobile)) {
            showToastWarning("Please enter mobile number.");
            return false;
        } else if (!AppUtil.isValidPhoneNo(mobile)) {
            showToastWarning("Please enter valid mobile number.");
            return false;
        } else if (TextUtils.isEmpty(otp)) {
            showToastWarning("Please enter OTP");
            return false;
        }
        return true;
    }

    /**
     * Shows the progress bar until the reply arrives. An error part with a throwable goes to
     * onFailureHandle; an error part without one, or a reply lacking a user summary, is read as a
     * wrong mobile/OTP pair. With a summary, isRegistered picks saveInCache or the registration
     * screen, which receives the whole token as JSON under AppConstants.DATA.
     */
    private void verifyOTPAndLogin(String mobile, String otp) {
        showProgressBar();
        loginViewModel.verifyOTPAndLogin(mobile, otp, selectCountryCode)
                .observe(this, loginToken -> {
                    hideProgressBar();
                    if (loginToken.getBaseErrorResponse() != null) {
                        if (loginToken.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(loginToken.getBaseErrorResponse().getThrowable());
                        } else {
                            showToastWarning("Incorrect Mobile/OTP combination");
                        }
                    } else if (loginToken.getUserSummary() != null) {
                        if (isRegistered)
                            saveInCache(loginToken);
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString(AppConstants.DATA, loginToken.toJson());
                            Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showToastWarning("Incorrect Mobile/OTP combination");
                    }
                });
    }

    /**
     * Preselects the first row whose code equals the country from AppUtil.getUserCountry, and
     * wires the listener that keeps selectCountryCode and the label in step with the chosen row.
     */
    private void setCountrySpinner() {
        String country = AppUtil.getUserCountry(this);
        ArrayList<CountryData> codes = CountryData.getAll();
        // Default selection when the user's country is not in the list
        int pos = 93;
        // pos stays at the default when the country is null or no country code matches.
        if (country != null) {
            if (codes.size() > 0) {
                for (int i = 0; i < codes.size(); i++) {
                    CountryData curr = codes.get(i);
                    if (curr.getCode().equals(country)) {
                        pos = i;
                        break;
                    }
                }
            }
        }

        ArrayAdapter<CountryData> dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, codes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(dataAdapter);
        // The listener is attached before setSelection so that the initial selection also updates
        // selectCountryCode and the label.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                CountryData countryData = (CountryData)adapterView.getItemAtPosition(position);
                if (countryData != null) {
                    selectCountryCode = countryData.getCode();
                    txtCountrySelect.setText(countryData.toString());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spinnerCountry.setSelection(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
