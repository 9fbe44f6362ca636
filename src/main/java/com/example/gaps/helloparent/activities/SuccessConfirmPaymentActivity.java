/*
 * Shows the payment success screen and, after a short delay, may offer a rating pop-up based on
 * the open counter that SplashActivity increments. Leaving by back, the toolbar home button or the
 * continue text always opens the dashboard and finishes this screen.
 */
package com.example.gaps.helloparent.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.listener.RatingListener;
import com.example.gaps.helloparent.utility.PopUpWindowRateApp;

public class SuccessConfirmPaymentActivity extends BaseActivity {

    @BindView(R.id.txt_success_payment)
    TextView txtSuccessPayment;

    @BindView(R.id.txt_in_process)
    TextView txtInProcess;

    @BindView(R.id.txt_continue)
    TextView txtContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_confirm_payment);
        ButterKnife.bind(this);

        initToolbar();
        MainApplication.getInstance().setFontRegular(txtSuccessPayment);
        MainApplication.getInstance().setFontRegular(txtInProcess);
        MainApplication.getInstance().setFontRegular(txtContinue);

        final PopUpWindowRateApp rateApp = new PopUpWindowRateApp(this);
        // A five-star rating is stored, which stops the pop-up from being offered again, and opens
        // the store page; any lower rating goes to the feedback dialog instead.
        rateApp.setOnRatingListener(new RatingListener() {
            @Override
            public void onRate(float rate) {
                if (rate == 5) {
                    try {
                        preferenceService.setBoolean("PFIsRateFiveStar", true);
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en")));
                    } catch (ActivityNotFoundException e) {
                        Log.d("Error", "ActivityNotFoundException");
                    }
                } else {
                    showDialogToShareFeedback(rate);
                }
            }
        });

        txtContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The 600 ms delay is never cancelled, so isFinishing keeps the pop-up from showing after
        // the screen is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !preferenceService.getBoolean("PFIsRateFiveStar")) {
                    int openCount = preferenceService.getInt("PFOpenCount");
                    // The first offer needs exactly 20 opens; showing it resets the counter and
                    // sets PFFeedbackScreen, after which it is offered whenever the count is a
                    // multiple of 50, e.g. at 50 or 100.
                    if (!preferenceService.getBoolean("PFFeedbackScreen")) {
                        if (openCount == 20) {
                            rateApp.mShow(txtContinue, "Congratulations for the successful payment.");
                            preferenceService.setInt("PFOpenCount", 0);
                            preferenceService.setBoolean("PFFeedbackScreen", true);
                        }
                    } else {
                        if (openCount % 50 == 0) {
                            rateApp.mShow(txtContinue, "Congratulations for the successful payment.");
                        }
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like back; the super call still runs afterwards.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
