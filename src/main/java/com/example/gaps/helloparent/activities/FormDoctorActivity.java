/*
 * Runs a doctor-recommendation form: it needs the doctor's name and city, and takes an optional
 * review and a recommendation answer. Save validates the fields and builds a FormDataSend. It then
 * posts a generated sentence to the timeline, with the form's Image list as the attachment JSON.
 * Only after that post succeeds does sendData submit the form under "ParentDoctorFormData". A
 * successful submit raises the timeline refresh flag, opens the timeline and finishes this screen.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.welratro.domain.FormDataSend;
import com.google.gson.Gson;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDoctorActivity extends BaseActivity {
    @BindView(R.id.edt_name_doctor)
    EditText edtDoctorName;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.txt_recommended)
    TextView txtRecommended;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Holds the displayed text of the last checked radio button and defaults to "Yes" when the
     * user never changes it.
     */
    String recommendedTo = "Yes";
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_doctor);
        ButterKnife.bind(this);
        initToolBar();
        MainApplication.getInstance().trackScreenView("Form Doctor");
        MainApplication.getInstance().setFontRegular(txtRecommended);
        MainApplication.getInstance().setFontRegular(btnSave);

        // Reads the checked id from the group; -1, meaning no selection, leaves the previous value
        // in place.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    RadioButton radioButton = findViewById(selectedId);
                    recommendedTo = radioButton.getText().toString();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Form Doctor", "Click", "Tab to save Form Doctor");
                if (validationCheck()) {
                    FormDataSend formDataSend = new FormDataSend();
                    // Name is always set, because validation has rejected a blank one. City and
                    // review are set only when they are non-blank after trimming.
                    formDataSend.Name = edtDoctorName.getText().toString().trim();
                    if (!edtCity.getText().toString().trim().isEmpty()) {
                        formDataSend.City = edtCity.getText().toString().trim();
                    }
                    if (!edtReview.getText().toString().trim().isEmpty()) {
                        formDataSend.Review = edtReview.getText().toString().trim();
                    }
                    formDataSend.RecommendToOthers = recommendedTo;
                    formDataSend.ShareOnTimeline = true;
                    // The timeline text is built at click time, so it uses the name and city as
                    // currently typed.
                    shareTimeline(getTimelineBody(), formDataSend);
                }
            }
        });
    }

    private String getTimelineBody() {
        UserSummary user = AppUtil.getUserSummary();
        StringBuilder builder = new StringBuilder();

        if (user != null && user.getName() != null && !user.getName().trim().isEmpty()) {
            builder.append(user.getName().split(" ")[0]);
            builder.append(" has recommended the doctor ");
            builder.append(edtDoctorName.getText().toString().trim());
            builder.append(" in ");
            builder.append(edtCity.getText().toString().trim());
            builder.append(".");
        } else {
            builder.append("I recommend the doctor ");
            builder.append(edtDoctorName.getText().toString().trim());
            builder.append(" in ");
            builder.append(edtCity.getText().toString().trim());
            builder.append(".");
        }

        return builder.toString();
    }

    /**
     * The first call in the chain: sendData is queued only on an HTTP success, and an error
     * response stops the flow with the form unsent.
     */
    private void shareTimeline(String description, final FormDataSend formDataSend) {
        showProgressBar();
        String attachmentJson = new Gson().toJson(formDataSend.Image);
        TimeLineServices services = new TimeLineServices();
        Call<ResponseBody> postCall = services.createPostImage(AppUtil.getUserId(), description, null, null, null, attachmentJson);
        postCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that arrive while the activity is finishing are dropped, so no toast
                // or second request comes from a closing screen.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), getResources().getString(R.string.txt_success_share_on_timeline));
                        //hit api for send form data
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendData(formDataSend);
                            }
                        });
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Submits the form under the "ParentDoctorFormData" key. On success it sets the shared
     * timeline refresh flag before starting TimeLineActivity and finishing; on an HTTP error it
     * shows the error and leaves the form open.
     */
    private void sendData(FormDataSend formDataSend) {
        showProgressBar();
        UserService userService = new BaseService().getRestClient().create(UserService.class);
        Call<ResponseBody> call = userService.sendFormData("ParentDoctorFormData", formDataSend);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        AppConstants.TimeLineRefreshBottom=true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        finish();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Checks the name before the city and stops at the first blank field, putting the error and
     * focus on it, so only one error shows at a time.
     */
    private boolean validationCheck() {
        if (edtDoctorName.getText().toString().trim().isEmpty()) {
            edtDoctorName.setError(getResources().getString(R.string.txt_please_enter_name_of_doctor));
            edtDoctorName.requestFocus();
            return false;
        }
        if (edtCity.getText().toString().trim().isEmpty()) {
            edtCity.setError(getResources().getString(R.string.txt_please_enter_city_clinic));
            edtCity.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home closes the form, and super still receives the item.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // Same layout as the one passed to setContentView in onCreate.
        return R.layout.activity_form_doctor;
    }
}
