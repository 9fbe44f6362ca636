/*
 * Lets the parent edit their profile and saves it through ParentProfileViewModel. onCreate binds
 * the views, creates the view model, attaches the listeners and then fills the form from the
 * stored user summary. The two date fields open a picker that updates both a DateTime field and
 * its displayed text, and the gender radio group keeps isMale in step. Save validates the form,
 * builds a request map and observes the LiveData result. On success it sets a static refresh flag,
 * stores the returned summary in preferences and closes the screen.
 */
package in.welratro.parent.view.parentprofile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class MyProfileEditActivity extends BaseActivity {

    @BindView(R.id.name)
    public EditText edtName;
    @BindView(R.id.email)
    public EditText edtEmail;
    @BindView(R.id.occupation)
    public EditText edtOccupation;
    @BindView(R.id.officeAddress)
    public EditText edtOfficeAddress;
    @BindView(R.id.dateOfBirth)
    public EditText edtDOB;
    @BindView(R.id.dateOfAnniversary)
    public EditText edtDateOfAnniversary;
    @BindView(R.id.spouseName)
    public EditText edtSpouseName;
    @BindView(R.id.spouseMobile)
    public EditText edtSpouseMobile;

    @BindView(R.id.genderRadioGroup)
    public RadioGroup genderRadioGroup;

    @BindView(R.id.btnSave)
    public Button btnSave;

    /**
     * Loaded in onCreate; when it is null the form stays empty and Save does nothing.
     */
    private UserSummary userSummary;

    /**
     * Sent as "gender"; set from the stored profile and then re-derived from the checked radio
     * button's label.
     */
    public boolean isMale;

    /**
     * Values behind the date fields, whose text is only a display form. When the profile has no
     * date they default to now, so the picker opens on today's date.
     */
    private DateTime dobDate, anniversaryDate;

    private ParentProfileViewModel parentProfileViewModel;

    /**
     * Maps form values to the server's field names. Text fields are trimmed, so an empty field is
     * sent as "". A date is sent as null when its text field is empty; otherwise it is formatted
     * from the DateTime, not from the text. For example, a date of birth picked as 5 March 1990
     * goes out as "1990-03-05".
     */
    private Map<String, Object> getRequest() {
        Map<String, Object> request = new HashMap<>();
        request.put("id", userSummary.getId());
        request.put("gender", isMale);
        request.put("first_name", edtName.getText().toString().trim());
        request.put("email_id", edtEmail.getText().toString().trim());
        // dobDate is non-null here: Save needs userSummary, and then bindProfile has always
        // assigned both dates.
        request.put("date_of_birth", edtDOB.getText().toString().trim().length() > 0 ? dobDate.toString("yyyy-MM-dd") : null);
        request.put("occupation", edtOccupation.getText().toString().trim());
        request.put("address", edtOfficeAddress.getText().toString().trim());
        request.put("spouse_name", edtSpouseName.getText().toString().trim());
        request.put("spouse_mobile", edtSpouseMobile.getText().toString().trim());
        request.put("anniversary", edtDateOfAnniversary.getText().toString().trim().length() > 0 ? anniversaryDate.toString("yyyy-MM-dd") : null);
        return request;
    }

    /**
     * The name is required; email and spouse mobile are checked only when filled in. The checks
     * stop at the first failure, so a blank name with a bad email shows only the name message.
     */
    private boolean isValidDetails() {
        if (edtName.getText().toString().trim().length() == 0) {
            showSnackBarMsg("Please enter name.");
            return false;
        }
        String email = edtEmail.getText().toString().trim();
        if (email.length() > 0 && !AppUtil.isValidEmail(email)) {
            showSnackBarMsg("Please enter valid email.");
            return false;
        }
        String spouseMobile = edtSpouseMobile.getText().toString().trim();
        if (spouseMobile.length() > 0 && !AppUtil.isValidPhoneNo(spouseMobile)) {
            showSnackBarMsg("Please enter valid spouse mobile no.");
            return false;
        }
        return true;
    }

    /**
     * The picker opens on the current value of the chosen field, and a null result leaves both the
     * DateTime and the text unchanged.
     */
    private void openDatePickerDialog(final boolean isDOB) {
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(isDOB ? dobDate : anniversaryDate, true, false);
        myDatePickerDialog.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime birthDate) {
                if (birthDate != null) {
                    if (isDOB) {
                        dobDate = birthDate;
                        edtDOB.setText(AppUtil.displayDob(dobDate));
                    } else {
                        anniversaryDate = birthDate;
                        edtDateOfAnniversary.setText(AppUtil.displayDob(anniversaryDate));
                    }
                }
            }
        });
        myDatePickerDialog.show(getSupportFragmentManager(), myDatePickerDialog.getTag());
    }

    /**
     * The progress bar is hidden only inside the observer. An error response is reported through
     * its throwable, or through its status if there is none. Otherwise the status message is
     * compared case-insensitively: "Success" saves and closes, "Failed" shows the first field
     * error, and anything else shows the connection warning. This expects a non-null status
     * message whenever no error response is present.
     */
    private void updateUserDetails() {
        showProgressBar();
        parentProfileViewModel.updateUserDetails(getRequest()).observe(this, new Observer<CommonResponse<UserSummary>>() {
            @Override
            public void onChanged(CommonResponse<UserSummary> userSummaryCommonResponse) {
                // UI work is skipped if the activity is already closing when the result arrives.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (userSummaryCommonResponse.getBaseErrorResponse() != null) {
                        if (userSummaryCommonResponse.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(userSummaryCommonResponse.getBaseErrorResponse().getThrowable());
                        else
                            showError(userSummaryCommonResponse.getBaseErrorResponse().getStatus());
                    } else if (userSummaryCommonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                        showToastSuccess("Parent profile updated successfully.");
                        // Sets the static AppConstants.IS_PARENT_PROFILE_REFRESH flag before
                        // closing; this screen never resets it.
                        AppConstants.IS_PARENT_PROFILE_REFRESH = true;
                        // The returned summary replaces the JSON stored under "PFUserSummary";
                        // when the response has no model, the stored copy is left as it was.
                        if (userSummaryCommonResponse.getModel() != null)
                            PreferenceService.getInstance().setString("PFUserSummary", userSummaryCommonResponse.getModel().toJson());

                        finish();
                    } else if (userSummaryCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                        showToastWarning(AppUtil.getMapFirstValue(userSummaryCommonResponse.getFieldErrorMessageMap()));
                    } else
                        showToastWarning(getResources().getString(R.string.checkInternet));
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind searches the decor view for the bound
        // ids.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());

        initToolBar();

        parentProfileViewModel = new ViewModelProvider(this).get(ParentProfileViewModel.class);

        // Listeners are attached before bindProfile, so checking a radio button there also fires
        // onCheckedChanged, which sets isMale from the button label.
        clickListeners();

        userSummary = AppUtil.getUserSummary();
        if (userSummary != null)
            bindProfile();
    }

    public void bindProfile() {
        // Falls back to now when the profile has no date, but the text field stays empty in that
        // case, so getRequest still sends null.
        dobDate = userSummary.getDateOfBirth() != null ? AppUtil.convertToCurrentTimeZone(userSummary.getDateOfBirth()) : new DateTime();

        anniversaryDate = userSummary.getAnniversary() != null ? AppUtil.convertToCurrentTimeZone(userSummary.getAnniversary()) : new DateTime();


        edtName.setText(userSummary.getName());
        edtEmail.setText(userSummary.getEmailId());
        if (userSummary.getDateOfBirth() != null)
            edtDOB.setText(AppUtil.displayDob(dobDate));

        if (userSummary.getAnniversary() != null)
            edtDateOfAnniversary.setText(AppUtil.displayDob(anniversaryDate));

        edtOccupation.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getOccupation()) ? userSummary.getOccupation() : "");
        edtOfficeAddress.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getAddress()) ? userSummary.getAddress() : "");

        // Assumes the first radio button is the male option; the check-change listener then
        // confirms isMale by comparing the label text.
        isMale = userSummary.isGender();
        ((RadioButton) genderRadioGroup.getChildAt(isMale ? 0 : 1)).setChecked(true);

        edtSpouseName.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getSpouseName()) ? userSummary.getSpouseName() : "");
        edtSpouseMobile.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getSpouseMobile()) ? userSummary.getSpouseMobile() : "");

    }

    public void clickListeners() {
        edtDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePickerDialog(true);
            }
        });

        edtDateOfAnniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePickerDialog(false);
            }
        });

        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // When the selection is cleared the id is -1, no view is found, and isMale keeps
                // its last value.
                RadioButton radioButton = radioGroup.findViewById(i);
                if (radioButton != null)
                    isMale = radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.text_male));
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation and saving run only when a profile was loaded in onCreate.
                if (userSummary != null && isValidDetails())
                    updateUserDetails();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profile_edit;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen without saving; the item is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
