package in.welratro.parent.view.dashboard;

import android.content.Intent;
import android.view.View;

import in.welratro.parent.view.album.AlbumActivity;

/**
 * "View all" on the dashboard album row: opens the full album list.
 */
public class ViewAllAlbumListener implements View.OnClickListener {
    private DashboardActivity activity;

    public ViewAllAlbumListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AlbumActivity.class));
    }
}
