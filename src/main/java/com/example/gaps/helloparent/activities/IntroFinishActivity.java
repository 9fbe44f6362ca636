/*
 * Final intro screen: a tap on the finish button swaps it for a progress layout, waits three
 * seconds, then opens DashboardActivity and closes this screen. The visibility changes run inside
 * delayed transitions on the main layout, so they animate instead of jumping.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;

public class IntroFinishActivity extends BaseActivity {

    @BindView(R.id.txt_finish)
    TextView txtFinish;

    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro_finish);

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        ButterKnife.bind(this);

        txtFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting the transition before the visibility changes lets the layout animate
                // from the old state to the new one.
                TransitionManager.beginDelayedTransition(layoutMain);
                txtFinish.setVisibility(View.GONE);
                layoutProgress.setVisibility(View.VISIBLE);

                // The Handler is created on the UI thread during the click, so the delayed code
                // also runs there; 3000 ms is the wait before leaving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        TransitionManager.beginDelayedTransition(layoutMain);
                        layoutProgress.setVisibility(View.GONE);
                        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
                        finish();
                    }
                }, 3000);

            }
        });


    }

    /**
     * Returns the same layout that onCreate also sets directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_intro_finish;
    }
}
