/*
 * Shows a screen saying online fee payment isn't enabled, with a tappable text that sends a
 * request message. The tap builds a fixed letter signed with the current user's name, shows a
 * "sending" toast, and posts the subject and body as request bodies through
 * MessageService.composeNewMessage. The callback shows a success toast, a dedicated message for
 * HTTP 400, or the base activity's error handling, and network failures go to onFailureHandle. Up
 * closes the screen.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.utility.AppUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FeeNotSubscribeActivity extends BaseActivity {

    @BindView(R.id.txt_school_subscribe)
    TextView txtSchoolSubscribe;

    @BindView(R.id.txt_tap_below)
    TextView txtTabBelow;

    @BindView(R.id.txt_send_request)
    TextView txtSendRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_not_subscribe);
        ButterKnife.bind(this);

        initToolbar();

        MainApplication.getInstance().setFontRegular(txtSchoolSubscribe);
        MainApplication.getInstance().setFontRegular(txtTabBelow);
        MainApplication.getInstance().setFontRegular(txtSendRequest);

        txtSendRequest.setOnClickListener
                (new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The letter ends with the name from AppUtil.getUser() in parentheses, and
                        // the whole text passes through AppUtil.addnewLine before being wrapped.
                        String TempBody = "Dear Principal,\n\n" +
                                "The feature to pay the fees online through the app is exciting. " +
                                "Kindly provide the option for paying fees online via the WelraTro app.\n\n" +
                                "Regards\n" +
                                "("+ AppUtil.getUser().Name+")";
                                // This toast appears as soon as the tap happens, before the call
                                // is queued, so it shows whatever the outcome.
                                showToastSuccess("Request sending...");

                        // A new service is created on each tap, and every tap queues another
                        // message.
                        MessageService messageService = new MessageService();
                        // The arguments are positional: the student id, the strings "false" and
                        // "true", a single space, the subject line, the body, then five nulls.
                        messageService.composeNewMessage(
                                AppUtil.getStudentId(),
                                AppUtil.getRequestBody(String.valueOf(false)),
                                AppUtil.getRequestBody(String.valueOf(true)),
                                AppUtil.getRequestBody(" "),
                                AppUtil.getRequestBody("Request for online fee payments "),
                                AppUtil.getRequestBody(AppUtil.addnewLine(TempBody)),
                                null,
                                null, null,null,null)
                                .enqueue(new retrofit2.Callback<ResponseBody>() {

                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                        if (response.isSuccessful()) {

                                            showToastSuccess("Request send successfully...");

                                        } else if(response.code() == 400){


                                            // Status 400 shows the text_child_deactivated_for_fee
                                            // string; every other failed status goes to showError.
                                            showToastError(getResources().getString(R.string.text_child_deactivated_for_fee));

                                        }else{
                                            showError(response);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {


                                        // A failure shows the connection or retry message.
                                        onFailureHandle(t);

                                    }
                                });
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up finishes the activity, but the item is still passed to the base class, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
