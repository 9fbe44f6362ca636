package in.welratro.parent.view.dashboard;

import android.content.Intent;
import android.view.View;

import in.welratro.parent.view.fee.FeeActivity;

/**
 * "Pay now" on the dashboard pending fees: opens the fee screen, where the payment starts.
 */
public class PayNowListener implements View.OnClickListener {
    private DashboardActivity activity;

    public PayNowListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FeeActivity.class));
    }
}
