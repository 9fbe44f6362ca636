/*
 * Checks the calendar screen against the server's event data. The month's list must hold the
 * selected child's class events and not another class's; a long press hands an event to the device
 * calendar through an ACTION_INSERT intent, and a tap opens its details with one attachment. Every
 * list request must carry the shown month's first and last day, the student and the school.
 * assertMonthSent reads only the latest recorded range query, so each call comes after waiting for
 * that query to arrive.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.CalendarService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.calendar.CalendarActivity;
import in.welratro.parent.view.calendar.CalendarDisplayActivity;
import in.welratro.parent.view.dialog.MyMonthPicker;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Events;

/** Job: the month's events, one opened, one added to the device calendar; and the month range sent. */
public class CalendarTest extends SchoolDayTest {

    @Test
    public void monthsEventsOpenAndGoToTheDeviceCalendar() throws Exception {
        CalendarActivity calendar = tapTile(openDashboard(), "Calendar", CalendarActivity.class);
        Waits.until("the month's events", () -> calendar.recyclerView.getAdapter().getItemCount() > 0);
        List<String> subjects = texts(calendar.recyclerView, R.id.eventSubject);
        assertTrue(subjects.toString(), subjects.contains("Parent-teacher meeting"));
        // The other class's event must be missing, showing the list is filtered to the selected
        // child.
        assertFalse("another class's event", subjects.contains("UKG art exhibition"));
        assertMonthSent(LocalDate.now());

        View row = rowWithText(calendar.recyclerView, R.id.eventSubject, "Parent-teacher meeting");
        // READ_CALENDAR is granted first so the long press starts the insert intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        row.findViewById(R.id.eventLayout).performLongClick();
        Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Parent-teacher meeting (School Diary)", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Nursery A classroom", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The event is expected today at 15:00 local time; a begin time less than 60 000 ms, one
        // minute, away from that passes.
        long eventTime = LocalDate.now().atTime(15, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue("begins at the event's time", Math.abs(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) - eventTime) < 60_000);

        row.findViewById(R.id.eventLayout).performClick();
        CalendarDisplayActivity event = next(CalendarDisplayActivity.class);
        // Event details load asynchronously; layoutMain becoming visible marks that they have
        // arrived.
        Waits.until("the event", () -> event.layoutMain.getVisibility() == View.VISIBLE);
        assertEquals("Parent-teacher meeting", event.eventSubject.getText().toString());
        assertEquals("Nursery A classroom", event.eventVenue.getText().toString());
        assertTrue(event.eventBody.getText().toString().contains("https://example.com/ptm"));
        assertEquals(1, event.attachmentsAdapter.getItemCount());
        assertTrue(Screens.visibleText(event.attachmentLayout).contains("Agenda.pdf"));
    }

    @Test
    public void theShownMonthIsSentFromItsFirstToItsLastDay() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        CalendarActivity calendar = launch(CalendarActivity.class);
        // Events.rangeQueries records each list request's parameters, so its size tells exactly
        // when the request for each new month has been made.
        Waits.until("the first month", () -> Events.rangeQueries().size() == 1);
        assertMonthSent(LocalDate.now());

        // Going back one month from, say, March 2025 should send 2025-02-01 to 2025-02-28.
        calendar.back.performClick();
        Waits.until("the month before", () -> Events.rangeQueries().size() == 2);
        assertMonthSent(LocalDate.now().minusMonths(1));

        calendar.month.performClick();
        // Picking 1 February 2025 should send 2025-02-01 to 2025-02-28, label the month "February,
        // 2025" and, with no events then, show the noEvents view.
        pickDate(calendar, MyMonthPicker.class, 2025, 2, 1);
        Waits.until("the picked month", () -> Events.rangeQueries().size() == 3);
        assertMonthSent(LocalDate.of(2025, 2, 1));
        assertEquals("February, 2025", calendar.month.getText().toString());
        idle();
        assertTrue(shown(calendar, R.id.noEvents));

        // the backend takes the range in either order
        String first = LocalDate.now().withDayOfMonth(1).toString(), last = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString();
        CalendarService service = new BaseService().getRestClient().create(CalendarService.class);
        // The service is called directly with the dates swapped; the same count for both orders
        // shows the range order does not matter.
        int inOrder = service.getEventList(last, first, "stu-1", "sch-1").execute().body().getData().size();
        assertTrue(inOrder > 0);
        assertEquals(inOrder, service.getEventList(first, last, "stu-1", "sch-1").execute().body().getData().size());

        // an intent for another child, handed to the open screen, switches to that child
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(calendar,
                new Intent(calendar, CalendarActivity.class).putExtra(AppConstants.STUDENT_ID, "stu-2"));
        assertEquals("stu-2", AppUtil.getStudentId());
    }

    /** The last event list request covered the month of this day: from_date its first day, to_date its last. */
    private static void assertMonthSent(LocalDate day) {
        // Only the latest request is checked, so earlier entries do not matter.
        Map<String, String> q = Events.rangeQueries().get(Events.rangeQueries().size() - 1);
        assertEquals(day.withDayOfMonth(1).toString(), q.get("from_date"));
        assertEquals(day.withDayOfMonth(day.lengthOfMonth()).toString(), q.get("to_date"));
        assertEquals("stu-1", q.get("student_id"));
        assertEquals("sch-1", q.get("school_id"));
    }
}
