/*
 * Click handler that opens the full consent list from the dashboard.
 */
package in.welratro.parent.view.dashboard;

import android.content.Intent;
import android.view.View;

import in.welratro.parent.view.consent.ConsentActivity;

/**
 * "More" on the dashboard consents: opens the full consent list.
 */
public class ViewAllConsentListener implements View.OnClickListener {
    private DashboardActivity activity;

    public ViewAllConsentListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new ConsentActivity is started with a plain explicit intent on each click. No extras
        // are passed.
        activity.startActivity(new Intent(activity, ConsentActivity.class));
    }
}
