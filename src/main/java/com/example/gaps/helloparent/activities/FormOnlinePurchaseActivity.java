/*
 * Collects an online purchase (item name, cost, seller, an optional review and a recommend choice)
 * and posts it under the form key "ParentOnlinePurchaseFormData". onCreate wires two listeners. A
 * radio listener keeps recommendedTo current, and a save listener validates the fields, builds a
 * FormDataSend and passes it to sendData. sendData shows a progress bar and enqueues the request.
 * On success it flags the timeline for refresh, opens TimeLineActivity and closes this screen.
 * Error responses and failures go to the base class handlers.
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

public class FormOnlinePurchaseActivity extends BaseActivity {


    @BindView(R.id.edt_item_name)
    EditText edtItemName;
    @BindView(R.id.edt_cost)
    EditText edtCost;
    @BindView(R.id.edt_purchase_from)
    EditText edtPurchaseFrom;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * This default is sent if the user never changes the radio group; otherwise it holds the label
     * text of the button that was last checked.
     */
    String recommendedTo = "Yes";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_online_puschase);

        // Must follow setContentView so the bound fields find their views, because the listeners
        // below use radioGroup and btnSave.
        ButterKnife.bind(this);
        initToolBar();

        MainApplication.getInstance().trackScreenView("Form Online Purchase");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                // An id of -1 means the selection was cleared, and then the previous value is
                // kept.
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

                MainApplication.getInstance().trackEvent("Form Apparel","Click","Tab to save Form Online Purchase");

                if (validationCheck()) {
                    FormDataSend formDataSend = new FormDataSend();
                    // Values are trimmed, so "  Shoes " is sent as "Shoes"; cost is sent as text
                    // and is not parsed.
                    formDataSend.Name = edtItemName.getText().toString().trim();
                    formDataSend.Cost = edtCost.getText().toString().trim();
                    formDataSend.PurchasedFrom = edtPurchaseFrom.getText().toString().trim();

                    // A blank review leaves Review unset instead of sending an empty string.
                    if (!edtReview.getText().toString().trim().isEmpty())
                        formDataSend.Review = edtReview.getText().toString().trim();

                    formDataSend.RecommendToOthers = recommendedTo;
                    sendData(formDataSend);
                }
            }
        });

    }

    private void sendData(FormDataSend formDataRequest) {
        // Only onResponse hides this bar; on the failure path the throwable goes to
        // onFailureHandle instead.
        showProgressBar();

        // Creates the service for each submit and enqueues the call, so the callbacks run after
        // the click handler has returned.
        new BaseService().getRestClient().create(UserService.class).sendFormData("ParentOnlinePurchaseFormData", formDataRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips all UI work if the activity is already closing when the response arrives.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        // The static flag is set before the timeline is started, so it is already
                        // true when TimeLineActivity opens.
                        AppConstants.TimeLineRefreshBottom = true;
                        Intent intent = new Intent(getApplicationContext(), TimeLineActivity.class);
                        startActivity(intent);
                        // Finishing removes the submitted form from the back stack.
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
     * Checks fields in order and stops at the first blank one. For example, with a name entered
     * and cost blank, only the cost field gets the error and focus, and the seller field is not
     * checked.
     */
    private boolean validationCheck() {
        if (edtItemName.getText().toString().trim().isEmpty()) {
            edtItemName.setError(getResources().getString(R.string.txt_please_enter_name_of_item_Purchase));
            edtItemName.requestFocus();
            return false;
        } else if (edtCost.getText().toString().trim().isEmpty()) {
            edtCost.setError(getResources().getString(R.string.txt_please_enter_cost));
            edtCost.requestFocus();
            return false;
        } else if (edtPurchaseFrom.getText().toString().trim().isEmpty()) {
            edtPurchaseFrom.setError(getResources().getString(R.string.txt_please_enter_purchase_from));
            edtPurchaseFrom.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the call still passes through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_online_puschase;
    }
}
