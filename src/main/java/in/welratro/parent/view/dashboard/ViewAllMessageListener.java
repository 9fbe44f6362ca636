/*
 * Click handler that opens the message inbox from the dashboard.
 */
package in.welratro.parent.view.dashboard;

import android.content.Intent;
import android.view.View;

import in.welratro.parent.view.message.MessageActivity;

/**
 * "View all" on the dashboard message list: opens the inbox.
 */
public class ViewAllMessageListener implements View.OnClickListener {
    private DashboardActivity activity;

    public ViewAllMessageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new MessageActivity is started with a plain explicit intent on each click. No extras
        // are passed.
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }
}
