/*
 * Robolectric tests for the kids' events screens, started from the dashboard with a plain intent.
 * One test places the device with a granted location permission and an enabled GPS fix. It then
 * checks that the nearby event is listed first, opens its details, and sends and withdraws an
 * interest through the server.OldEvents stub. The other test works without location, narrows the
 * list with age and topic tags, and moves to an empty next month. Waits and idles follow each
 * action, as the lists load in the background.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaps.helloparent.activities.KidsEventDetailActivity;
import com.example.gaps.helloparent.activities.KidsEventsActivity;
import com.google.android.gms.maps.model.Marker;

import in.welratro.parent.view.dashboard.DashboardActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.OldEvents;

/** Job: the older version's kids' events, opened from an intent: the month's events near the parent first, the age and topic filters, an event's details with its attachments and map, and the interest sent and stored. */
public class KidsEventsTest extends SchoolDayTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eventsNearTheParentComeFirstAndAnInterestIsStored() throws Exception {
        KidsEventsActivity events = openEvents(openDashboard());
        RecyclerView rows = events.findViewById(R.id.recycler);
        // The location has to be in place before the permission menu action, which makes the
        // screen look for it.
        placeDeviceAt(events, 12.9352, 77.6245);
        events.toolbar.getMenu().performIdentifierAction(R.id.menu_get_permission, 0);
        // Waits for the near-you count to start with 1.
        Waits.until("the events near the parent", () -> text(events, R.id.txt_near_you).startsWith("1"));
        idle();
        // The event near the parent is listed ahead of the other one.
        assertEquals(List.of("Junior science fair", "Storytelling morning"), texts(rows, R.id.eventSubject));
        assertEquals("1 events near you", text(events, R.id.txt_near_you));
        assertEquals("Age 5-8, Science", texts(rows, R.id.eventTags).get(0).trim());
        assertFalse(shown(events, R.id.txt_permission));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        KidsEventDetailActivity detail = next(KidsEventDetailActivity.class);
        idle();
        assertEquals("Junior science fair", text(detail, R.id.eventSubject));
        assertEquals("Free", text(detail, R.id.eventPrice));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.imageRecycler)).getAdapter().getItemCount());
        ViewGroup files = detail.findViewById(R.id.attachments);
        assertEquals("Agenda.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.txt_attachment)).getText().toString());
        // The map markers are read by reflection; the marker sits at the event's place, not at the
        // device's.
        Marker marker = ((List<Marker>) ServicesTest.field(ServicesTest.field(detail, "mMap"), "markers")).get(0);
        assertEquals(12.9716, marker.getPosition().latitude, 1e-9);
        assertEquals(77.5946, marker.getPosition().longitude, 1e-9);

        detail.findViewById(R.id.btnInterest).performClick();
        Dialog vendor = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to be contacted by vendor?", ((TextView) vendor.findViewById(R.id.textView)).getText().toString());
        vendor.findViewById(R.id.txt_yes).performClick();
        Waits.until("the interest to be sent", () -> text(detail, R.id.btnInterest).equals("I am not interested"));
        // Saying yes to the vendor question stores the user's interest as true for this event.
        assertEquals(Map.of("usr-1", true), OldEvents.interested("pe-1"));
        assertEquals("You shall be notified about this event.", lastToast());

        detail.findViewById(R.id.btnInterest).performClick();
        Waits.until("the interest to be withdrawn", () -> text(detail, R.id.btnInterest).equals("I am interested"));
        // Tapping again withdraws it, and the event's interest map is left empty.
        assertTrue(OldEvents.interested("pe-1").isEmpty());
    }

    @Test
    public void theFiltersKeepTheChosenTagsAndWithoutLocationNothingIsNear() throws Exception {
        KidsEventsActivity events = openEvents(openDashboard());
        RecyclerView rows = events.findViewById(R.id.recycler);
        // Without location the permission prompt shows, nothing counts as near, and both events
        // are listed.
        assertTrue(shown(events, R.id.txt_permission));
        assertEquals("No events near you", text(events, R.id.txt_near_you));
        assertEquals(2, rows.getAdapter().getItemCount());

        RecyclerView chips = events.findViewById(R.id.recycler_filter);
        events.findViewById(R.id.txt_filter_age_by).performClick();
        idle();
        assertTrue(shown(events, R.id.layout_filter));
        assertEquals(List.of("Age 3-5", "Age 5-8"), texts(chips, R.id.txt_filter_name));
        rowWithText(chips, R.id.txt_filter_name, "Age 3-5").findViewById(R.id.txt_filter_name).performClick();
        events.findViewById(R.id.txt_filter_topic_by).performClick();
        idle();
        assertEquals(List.of("Reading", "Science"), texts(chips, R.id.txt_filter_name));
        rowWithText(chips, R.id.txt_filter_name, "Reading").findViewById(R.id.txt_filter_name).performClick();
        events.findViewById(R.id.txt_save_tag).performClick();
        // After Age 3-5 and Reading are tapped and saved, only Junior science fair remains, which
        // the first test shows as tagged Age 5-8, Science.
        Waits.until("the filtered events", () -> rows.getAdapter().getItemCount() == 1);
        idle();
        assertFalse(shown(events, R.id.layout_filter));
        assertEquals(List.of("Junior science fair"), texts(rows, R.id.eventSubject));

        events.findViewById(R.id.forward).performClick();
        // The next month has no events, so the list empties and the no-events view shows.
        Waits.until("the next month", () -> rows.getAdapter().getItemCount() == 0);
        idle();
        assertTrue(shown(events, R.id.noEvents));
    }

    /** The screen has no place in the current app: it opens from an intent. */
    private static KidsEventsActivity openEvents(DashboardActivity dashboard) {
        dashboard.startActivity(new Intent(dashboard, KidsEventsActivity.class));
        KidsEventsActivity events = next(KidsEventsActivity.class);
        RecyclerView rows = events.findViewById(R.id.recycler);
        // Waits until at least one event has loaded.
        Waits.until("the events", () -> rows.getAdapter().getItemCount() > 0);
        idle();
        return events;
    }

    /** The location permission granted and the GPS on, at this place, as the screen's location service tells it. */
    private static void placeDeviceAt(KidsEventsActivity events, double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) events.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, as a real last-known location would be.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
