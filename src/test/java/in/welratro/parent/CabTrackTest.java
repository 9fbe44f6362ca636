package in.welratro.parent;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import in.welratro.parent.view.cabtrack.CabTrackActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;

import org.junit.Test;

import server.Cab;

/** Job 12.5: the cab of the selected child on a map, from the dashboard's mini-map. */
public class CabTrackTest extends AppTest {

    @Test
    public void theMapFollowsTheCabEveryTenSecondsUntilTheTripEnds() throws Exception {
        DashboardActivity dashboard = DashboardTest.openDashboard(PARENT_WITH_STUDENTS);
        Waits.until("the cab on the mini-map", () -> dashboard.marker != null);
        dashboard.findViewById(R.id.view_map_click).performClick();
        CabTrackActivity track = next(CabTrackActivity.class);

        // the dashboard saw the cab at its first stop; each call moves it on to the next
        Waits.until("the cab's second stop", () -> Cab.calls() == 2 && track.marker != null);
        assertAt(12.9731, 77.5962, track.marker.getPosition());
        assertEquals(track.getString(R.string.txt_location_update), track.txtMinutesInfo.getText().toString());
        idleFor(10_000);
        Waits.until("the cab's third stop", () -> track.marker.getPosition().latitude == 12.9747);
        assertAt(12.9747, 77.5979, track.marker.getPosition());
        idleFor(10_000);
        Waits.until("the last stop", () -> track.marker.getPosition().latitude == 12.9760);
        assertAt(12.9760, 77.5993, track.marker.getPosition());

        // the trip is over: the screen says so and the polling fetches no more
        assertEquals(track.getString(R.string.txt_no_current_trip), track.txtMinutesInfo.getText().toString());
        assertEquals(Cab.cab("cab-1").get("last_updated_at").getAsString(), track.txtTime.getText().toString());
        idleFor(30_000);
        assertEquals(View.GONE, track.progressBar.getVisibility());
        assertEquals(4, Cab.calls());
    }

    private static void assertAt(double latitude, double longitude, LatLng position) {
        assertEquals(latitude, position.latitude, 1e-6);
        assertEquals(longitude, position.longitude, 1e-6);
    }
}
