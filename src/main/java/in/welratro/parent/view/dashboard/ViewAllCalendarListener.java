/*
 * Click handler that opens the school calendar screen from the dashboard.
 */
package in.welratro.parent.view.dashboard;

import android.content.Intent;
import android.view.View;

import in.welratro.parent.view.calendar.CalendarActivity;

/**
 * "View all" on the dashboard events: opens the school calendar.
 */
public class ViewAllCalendarListener implements View.OnClickListener {
    private DashboardActivity activity;

    public ViewAllCalendarListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new CalendarActivity is started with a plain explicit intent on each click. No extras
        // are passed.
        activity.startActivity(new Intent(activity, CalendarActivity.class));
    }
}
