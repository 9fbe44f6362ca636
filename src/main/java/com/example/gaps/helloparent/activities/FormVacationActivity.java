/*
 * A vacation review form that validates a required location and sends it with an optional review
 * and a recommendation choice. The data goes straight to sendFormData under
 * "ParentVacationFormData", with no upload or timeline post. On success it flags the timeline,
 * opens it and finishes, the same flow as the toy form's final step.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.welratro.domain.FormDataSend;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormVacationActivity extends BaseActivity {

    /**
     * Defaults to "Yes" and is replaced by the checked radio button's label text whenever the
     * selection changes.
     */
    String recommendedTo = "Yes";

    @BindView(R.id.edt_location)
    EditText edtLocation;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_vacation);
        ButterKnife.bind(this);
        initToolBar();
        MainApplication.getInstance().trackScreenView("Form Vacation");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id of -1 means nothing is selected, which leaves the previous value in
                // place.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    RadioButton checkedButton = findViewById(selectedId);
                    recommendedTo = checkedButton.getText().toString();
                }
            }
        });
        // SAVE button
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Form Vacation", "Click", "Tab to save Form Vacation");
                // Nothing is sent while the location is blank.
                if (validationCheck()) {
                    FormDataSend formData = new FormDataSend();
                    // Name carries the trimmed location. The review is only set when it is
                    // non-blank after trimming.
                    formData.Name = edtLocation.getText().toString().trim();
                    if (!edtReview.getText().toString().trim().isEmpty()) {
                        formData.Review = edtReview.getText().toString().trim();
                    }
                    formData.RecommendToOthers = recommendedTo;
                    sendData(formData);
                }
            }
        });
    }

    private void sendData(FormDataSend dataSend) {
        showProgressBar();
        UserService service = new BaseService().getRestClient().create(UserService.class);
        // A finishing activity ignores the response. A non-2xx reply goes to showError and keeps
        // the form open, and network failures go to onFailureHandle.
        Call<ResponseBody> call = service.sendFormData("ParentVacationFormData", dataSend);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        // Sets this flag before opening TimeLineActivity. finish() removes the
                        // form from the back stack.
                        AppConstants.TimeLineRefreshBottom = true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        finish();
                    } else
                        showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    private boolean validationCheck() {
        boolean isValid = true;
        // A blank or whitespace-only location puts an inline error on the field and moves focus
        // there instead of showing a toast.
        if (edtLocation.getText().toString().trim().isEmpty()) {
            isValid = false;
            edtLocation.setError(getResources().getString(R.string.txt_please_enter_location));
            edtLocation.requestFocus();
        }
        return isValid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow closes the form without sending anything.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_vacation;
    }
}
