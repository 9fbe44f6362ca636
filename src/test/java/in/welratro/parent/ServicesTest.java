/*
 * Tests of the coaching-service screens: the list started by intent from the dashboard, the
 * details screen reached from a row or opened directly with only an id, and the map the details
 * screen opens. Views are read by id through the SchoolDayTest helpers, server state through
 * OldServices.coaching, and popups and started activities through Robolectric's shadow of the
 * application. field reads private members by reflection where the screens expose none. Loading is
 * asynchronous, so each screen is awaited on its title or item count before it is inspected.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.example.gaps.helloparent.activities.ServiceListActivity;
import com.example.gaps.helloparent.activities.ServicesDetailsActivity;
import com.example.gaps.helloparent.activities.ServicesMapActivity;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import in.welratro.parent.view.dashboard.DashboardActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.OldServices;

/** Job: the older version's coaching services, opened from an intent: the list, a service's details, a review sent and stored, its working days and its map. */
public class ServicesTest extends SchoolDayTest {

    @Test
    public void aServiceOpensFromTheListAndAReviewIsSentAndStored() throws Exception {
        DashboardActivity dashboard = openDashboard();
        dashboard.startActivity(new Intent(dashboard, ServiceListActivity.class));
        ServiceListActivity list = next(ServiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_service_list);
        // Waits for both services to arrive, then idles again so the rows are laid out before
        // their text is read; texts sees only attached rows.
        Waits.until("the services", () -> rows.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(List.of("Bright Minds Maths Centre", "Little Strokes Art Studio"), texts(rows, R.id.txt_name));
        assertEquals("12 MG Road, Indiranagar, Karnataka, India - 560038", texts(rows, R.id.txt_address).get(0));
        assertEquals("Maths, Science", texts(rows, R.id.txt_subject).get(0));
        assertEquals("4.5", texts(rows, R.id.txt_rate).get(0));

        // Tapping the first row opens coach-1's details. Title, pager pages, tag chips, phone,
        // website and rating below all belong to that service.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ServicesDetailsActivity details = next(ServicesDetailsActivity.class);
        assertEquals("Bright Minds Maths Centre", details.collapsingToolbarLayout.getTitle().toString());
        assertEquals(2, ((ViewPager) details.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Small batches", ((TextView) ((ViewGroup) details.findViewById(R.id.service_tag_cloud_view)).getChildAt(0)).getText().toString());
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.tag_subject)).getChildCount());
        assertEquals("08041234567", text(details, R.id.txt_call_view));
        assertEquals("https://brightminds.example", text(details, R.id.txt_website_view));
        assertEquals("4.5", text(details, R.id.txt_rating));

        // Tapping the fourth star opens the review entry area.
        details.findViewById(R.id.layout_rate4).performClick();
        assertTrue(shown(details, R.id.layout_review_enter));
        ((TextView) details.findViewById(R.id.edt_review)).setText(" Good for maths ");
        details.findViewById(R.id.txt_send_review).performClick();
        // coach-1 starts with two ratings, so the new one lands third, at index 2. The wait ends
        // only once the server has stored it.
        Waits.until("the review to be stored", () -> OldServices.coaching("coach-1").getAsJsonArray("Ratings").size() == 3);
        idle();

        JsonObject stored = OldServices.coaching("coach-1").getAsJsonArray("Ratings").get(2).getAsJsonObject();
        assertEquals(4, stored.get("Rating").getAsInt());
        assertEquals("Good for maths", stored.get("Review").getAsString());
        assertEquals("Ravi Sharma", stored.get("Name").getAsString());
        // After a successful send the entry area closes, and the new review appears last in the
        // list.
        assertFalse(shown(details, R.id.layout_review_enter));
        RecyclerView reviews = details.findViewById(R.id.recycler_review);
        assertEquals(List.of("Patient teachers.", "No Review", "Good for maths"), texts(reviews, R.id.txt_review));
        // The shown rating moves from 4.5 to 4.3 once the third rating counts.
        assertEquals("4.3", text(details, R.id.txt_rating));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aServiceByIdShowsItsWorkingDaysAndOpensItsMap() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        ServicesDetailsActivity details = byId("coach-1");
        Waits.until("the service", () -> details.collapsingToolbarLayout.getTitle().length() > 0);
        idle();
        details.findViewById(R.id.layout_working_days).performClick();
        // Tapping working days opens a popup window, fetched here as the latest one Robolectric
        // recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TableLayout table = popup.getContentView().findViewById(R.id.tableLayout);
        // There is one table row per working day, with the day in column 0 and its hours in column
        // 1.
        assertEquals(2, table.getChildCount());
        assertEquals("MON", cell(table, 0, 0));
        assertEquals("04:00 PM  To  07:00 PM", cell(table, 0, 1));
        assertEquals("SAT", cell(table, 1, 0));
        popup.dismiss();

        details.findViewById(R.id.image_map).performClick();
        ServicesMapActivity map = next(ServicesMapActivity.class);
        idle();
        // The map screen's map object holds the markers it added; two reflective reads reach that
        // list. The unchecked cast is why this method suppresses warnings.
        Marker marker = ((List<Marker>) field(field(map, "mMap"), "markers")).get(0);
        // Coordinates are compared within 1e-9, so the marker must sit at the service's stored
        // location.
        assertEquals(12.9784, marker.getPosition().latitude, 1e-9);
        assertEquals(77.6408, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void withoutReviewsOrPlaceTheRatingStaysHiddenAndNoChipNoReview() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        ServicesDetailsActivity details = byId("coach-2");
        Waits.until("the service", () -> details.collapsingToolbarLayout.getTitle().length() > 0);
        idle();
        // coach-2 has no reviews, phone, working days or tags, so each of those sections stays
        // hidden.
        assertFalse(shown(details, R.id.layout_review));
        assertFalse(shown(details, R.id.layout_call));
        assertFalse(shown(details, R.id.layout_working_days));
        assertFalse(shown(details, R.id.layout_tags));
        // With nothing to send and no place to show, both taps must do nothing: no activity starts
        // and no rating is stored.
        details.findViewById(R.id.txt_send_review).performClick();
        details.findViewById(R.id.image_map).performClick();
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, OldServices.coaching("coach-2").getAsJsonArray("Ratings").size());

        // another service handed to the open screen is shown in its place
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(details,
                new Intent(details, ServicesDetailsActivity.class).putExtra("id", "coach-1"));
        // onNewIntent with another id must reload the open screen with coach-1's data.
        Waits.until("the other service", () -> "Bright Minds Maths Centre".equals(details.collapsingToolbarLayout.getTitle().toString()));
    }

    /** The details screen as a push or link would open it: with the service's id only. */
    private static ServicesDetailsActivity byId(String id) {
        // Only the id extra is set, so the screen must load everything else itself. setup takes
        // the activity through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicesDetailsActivity.class).putExtra("id", id);
        return org.robolectric.Robolectric.buildActivity(ServicesDetailsActivity.class, intent).setup().get();
    }

    private static String cell(TableLayout table, int row, int column) {
        // Row index first, then column index, both as child positions.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** The stand-ins and older screens keep these in fields only. */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException. setAccessible makes private fields readable.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
