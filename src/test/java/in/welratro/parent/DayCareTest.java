/*
 * Opens the day-care report from the dashboard tile and moves between days with the back and
 * forward arrows and with the date picker, checking what each day shows. The server.DayCare fake
 * records every load as a query map, and assertRequested reads only the newest one, so it is
 * called after the screen has reloaded for the day under test. Dates are built with
 * LocalDate.now(), so the expected requests follow the test machine's current day.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.commonpage.ImageZoomActivity;
import in.welratro.parent.view.daycare.DayCareReportActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import server.DayCare;

/** Job: the day's meals and activities, an attachment opened, the day before, the next day and a picked day. */
public class DayCareTest extends SchoolDayTest {

    @Test
    public void theDaysMealsAndActivitiesDayByDayAndPicked() throws Exception {
        DayCareReportActivity dayCare = tapTile(openDashboard(), "Day care", DayCareReportActivity.class);
        Waits.until("today's report", () -> dayCare.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Lunch", "Finger painting", "Evening snack"), texts(dayCare.recyclerView, R.id.txt_title));
        assertEquals(Arrays.asList("Quantity : Full plate", "Quantity : Half"), texts(dayCare.recyclerView, R.id.txt_quantity));
        assertRequested(LocalDate.now());
        // On today's report the forward arrow is hidden, since the screen does not go past today.
        assertFalse(shown(dayCare, R.id.forward));

        // The attachment is opened from the row found by its title; ImageZoomActivity receives the
        // attachment list as one string that must contain the file's path.
        rowWithText(dayCare.recyclerView, R.id.txt_title, "Finger painting").findViewById(R.id.img_attachment).performClick();
        ImageZoomActivity zoom = next(ImageZoomActivity.class);
        assertTrue(zoom.getIntent().getStringExtra(AppConstants.ATTACHMENT_LIST).contains("/files/daycare-painting.png"));

        dayCare.back.performClick();
        Waits.until("yesterday's report", () -> texts(dayCare.recyclerView, R.id.txt_title).equals(Arrays.asList("Breakfast", "Nap")));
        assertRequested(LocalDate.now().minusDays(1));

        // Forward from yesterday returns to today, and the forward arrow hides again.
        dayCare.forward.performClick();
        Waits.until("today again", () -> texts(dayCare.recyclerView, R.id.txt_title).contains("Lunch"));
        assertFalse(shown(dayCare, R.id.forward));

        LocalDate weekAgo = LocalDate.now().minusDays(7);
        dayCare.txtMonth.performClick();
        pickDate(dayCare, MyDatePickerDialog.class, weekAgo.getYear(), weekAgo.getMonthValue(), weekAgo.getDayOfMonth());
        // The wait requires a fourth query (today, yesterday, today again, the picked day) along
        // with the not-found view, so the empty list checked below belongs to the picked day and
        // not to a list that has not reloaded yet.
        Waits.until("the picked day", () -> DayCare.queries().size() == 4 && shown(dayCare, R.id.txt_not_found));
        assertRequested(weekAgo);
        assertEquals(Collections.emptyList(), texts(dayCare.recyclerView, R.id.txt_title));
    }

    private static void assertRequested(LocalDate day) {
        // Checks the newest query's date in LocalDate's yyyy-MM-dd form, for example "2024-03-05",
        // and that it was made for stu-1.
        Map<String, String> q = DayCare.queries().get(DayCare.queries().size() - 1);
        assertEquals(day.toString(), q.get("date"));
        assertEquals("stu-1", q.get("studentId"));
    }
}
