/*
 * Collects the parent's name after login. The launching intent carries a LoginToken as JSON. Its
 * user name is shown in the mobile field and sent with the token to fetch a suggested name that
 * pre-fills the name field. Ticking or unticking the checkbox switches the continue button between
 * a purple clickable look and a grey unclickable one. A click validates the trimmed name and posts
 * it with the token. A "Success" reply updates the token's summary, caches it in preferences and
 * hands off to the dashboard or to a no-students screen.
 */
package in.welratro.parent.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

public class RegistrationActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.txt_mobile)
    public TextView txtMobile;
    @BindView(R.id.btn_continue)
    public Button btnContinue;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;

    public LoginViewModel loginViewModel;
    /**
     * Set only from the intent extra; it stays null when there are no extras or parsing yields
     * null, and then a valid name click does nothing.
     */
    public LoginToken loginToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout before the listeners below use them.
        ButterKnife.bind(this);
        initToolBar();

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The listener fires only on a change, so until the first toggle the button's look comes
        // from the layout.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    btnContinue.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundbutton_big_grey, null));
                    btnContinue.setClickable(false);
                } else {
                    btnContinue.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roundbutton_big_purple, null));
                    btnContinue.setClickable(true);
                }
            }
        });

        // AppConstants.DATA holds the LoginToken serialized as JSON; GsonBuilderEntity turns it
        // back into an object.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String ltModel = bundle.getString(AppConstants.DATA);
            loginToken = GsonBuilderEntity.fromJson(ltModel, LoginToken.class);
            if (loginToken != null && loginToken.getUserSummary() != null) {
                // The summary's user name doubles as the phone number for the lookup below; a null
                // name shows as blank.
                txtMobile.setText(loginToken.getUserSummary().getUserName() != null ? loginToken.getUserSummary().getUserName() : "");
                // Pre-fills the name field with a server suggestion for the user name shown in the
                // mobile field.
                getParentName(loginToken.getToken(), loginToken.getUserSummary().getUserName());
            }
        }

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                // Trimming first means whitespace-only input such as "   " becomes "" and gets
                // this warning.
                if (TextUtils.isEmpty(name)) {
                    showToastWarning("Please enter parent's name.");
                } else if (!AppUtil.isValidName(name)) {
                    showToastWarning("Only alphabets, space and dot are allowed.");
                } else if (loginToken != null && loginToken.getUserSummary() != null) {
                    sendName(name);
                }
            }
        });

    }

    /**
     * Shows the progress bar, then observes the view model's LiveData for this activity's
     * lifecycle; a null suggested name clears the field to "".
     */
    private void getParentName(String token, String phoneNumber) {
        showProgressBar();
        loginViewModel.fetchSuggestedName(token, phoneNumber).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel responseObj) {
                // Once the activity is finishing the reply is dropped without touching views.
                if (isFinishing())
                    return;
                hideProgressBar();

                edtName.setText(responseObj.getName() != null ? responseObj.getName() : "");
            }
        });
    }

    /**
     * A reply takes one of three paths: a transport or HTTP error, a status message of "Success"
     * or "Failed", or any other message, which gets the generic retry toast.
     */
    private void sendName(String name) {
        showProgressBar();
        loginViewModel.updateParentName(loginToken.getToken(), name).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel responseObj) {
                if (isFinishing())
                    return;
                hideProgressBar();

                if (responseObj.getBaseErrorResponse() != null) {
                    // A throwable means the call itself failed; otherwise the error carries only a
                    // status code for showError.
                    if (responseObj.getBaseErrorResponse().getThrowable() != null)
                        onFailureHandle(responseObj.getBaseErrorResponse().getThrowable());
                    else showError(responseObj.getBaseErrorResponse().getStatus());
                } else {
                    // Status messages are compared case-insensitively, so "SUCCESS" and "success"
                    // both count.
                    if (responseObj.getStatusMessage().equalsIgnoreCase("Success")) {
                        showToastSuccess("Name updated successfully.");
                        // The local summary takes the new name only after the server accepts it,
                        // so the cached copy matches the server.
                        loginToken.getUserSummary().setName(name);
                        saveInCache(loginToken);
                    } else if (responseObj.getStatusMessage().equalsIgnoreCase("Failed"))
                        showToastWarning(AppUtil.getMapFirstValue(responseObj.getFieldErrorMessageMap()));
                    else showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });
    }

    /**
     * Stores the summary JSON, user id and auth token under fixed preference keys. With at least
     * one student it also stores the list and makes the first student's id current, then opens the
     * dashboard. With a null or empty list it opens the no-students screen. Either way finish()
     * drops this screen from the back stack.
     */
    private void saveInCache(LoginToken model) {
        PreferenceService pref = PreferenceService.getInstance();
        pref.setString("PFUserSummary", model.getUserSummary().toJson());
        pref.setString("PFUserId", model.getUserSummary().getId());
        pref.setString("PFAuthToken", model.getToken());
        if (model.getStudents() != null && model.getStudents().size() > 0) {
            pref.setString("PFStudentLists", GsonBuilderEntity.getJsonBuilder().toJson(model.getStudents()));
            pref.setString("PFStudentId", model.getStudents().get(0).getId());
            startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), NoStudentsActivity.class));
            finish();
        }
    }
}
