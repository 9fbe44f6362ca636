/*
 * Records a subscription (name, cost, an optional review and a recommend choice) and submits it
 * under the form key "ParentSubscriptionFormData". A radio listener keeps recommendedTo up to
 * date. The save button validates the two required fields, fills a FormDataSend with trimmed text
 * and calls sendData. That method enqueues the request behind a progress bar, and on success it
 * sets the timeline refresh flag, opens TimeLineActivity and finishes. Error responses go to
 * showError and failures go to onFailureHandle.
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

public class FormSubscriptionActivity extends BaseActivity {


    @BindView(R.id.edt_name_subscription)
    EditText edtNameSubscription;
    @BindView(R.id.edt_cost_subscription)
    EditText edtCostSubscription;
    @BindView(R.id.txt_review)
    EditText edtReview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Sent as-is unless a radio button is checked, after which it holds that button's label text.
     */
    String recommendedTo = "Yes";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_subscription);
        // Binding must come after setContentView, because the listeners below use radioGroup and
        // btnSave.
        ButterKnife.bind(this);
        initToolBar();

        MainApplication.getInstance().trackScreenView("Form Subscription");


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps the last value when the group reports -1, which means no button is
                // checked.
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    // The checked button's label becomes the value sent as RecommendToOthers.
                    RadioButton selectedRadioButton = findViewById(selectedId);
                    recommendedTo = selectedRadioButton.getText().toString();
                }
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainApplication.getInstance().trackEvent("Form Subscription","Click","Tab to save Form Subscription");

                if (validationCheck()) {
                    FormDataSend formDataSend = new FormDataSend();
                    // Name and cost are trimmed strings; a cost of " 199 " goes out as "199".
                    formDataSend.Name = edtNameSubscription.getText().toString().trim();
                    formDataSend.Cost = edtCostSubscription.getText().toString().trim();

                    // Review is only set when non-blank, so a whitespace-only entry is not sent.
                    if (!edtReview.getText().toString().trim().isEmpty())
                        formDataSend.Review = edtReview.getText().toString().trim();

                    formDataSend.RecommendToOthers = recommendedTo;
                    sendData(formDataSend);
                }
            }
        });
    }



    private void sendData(FormDataSend formDataRequest) {
        // The progress bar stays up until onResponse hides it; the failure callback does not hide
        // it here.
        showProgressBar();

        // The call is enqueued, so the result arrives later in one of the two callbacks below.
        new BaseService().getRestClient().create(UserService.class)
                .sendFormData("ParentSubscriptionFormData", formDataRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Ignores the response if the activity is finishing, to avoid UI work on a
                        // closing screen.
                        if (!isFinishing()) {
                            hideProgressBar();
                            if (response.isSuccessful()) {

                                AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                                // Raised before the timeline starts, so TimeLineActivity sees it
                                // set when it opens.
                                AppConstants.TimeLineRefreshBottom = true;
                                Intent intent = new Intent(getApplicationContext(), TimeLineActivity.class);
                                startActivity(intent);
                                // Closing here keeps the submitted form off the back stack.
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
     * Stops at the first blank field. For example, if the name is blank, only the name field gets
     * the error and focus, and cost is not examined.
     */
    private boolean validationCheck() {
        if (edtNameSubscription.getText().toString().trim().isEmpty()) {
            edtNameSubscription.setError(getResources().getString(R.string.txt_please_enter_name_of_subscription));
            edtNameSubscription.requestFocus();
            return false;
        } else if (edtCostSubscription.getText().toString().trim().isEmpty()) {
            edtCostSubscription.setError(getResources().getString(R.string.txt_please_enter_cost_of_subscription));
            edtCostSubscription.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_subscription;
    }
}
