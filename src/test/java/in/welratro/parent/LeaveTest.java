/*
 * Drives the leave form through the app's real screens against the test server. One test applies
 * for a three-day leave from the dashboard and checks the record the server stored. The other
 * checks the form's inclusive day count, and that dates out of order or a blank reason are refused
 * with a toast, leaving the dates and the server untouched.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import in.welratro.parent.view.dialog.MyDatePickerDialog;
import in.welratro.parent.view.leave.ApplyForLeaveActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

import server.Leaves;

/** Job: a leave of three days applied for and stored; and the day count and the warnings for bad dates or no reason. */
public class LeaveTest extends SchoolDayTest {

    @Test
    public void applyForALeaveOfThreeDays() throws Exception {
        // The form's From date starts at tomorrow, so only the To date is picked here and `from`
        // is used only in the assertions.
        ApplyForLeaveActivity leave = tapTile(openDashboard(), "Apply leave", ApplyForLeaveActivity.class);
        LocalDate from = LocalDate.now().plusDays(1), to = from.plusDays(2);
        leave.calendarImage2.performClick();
        // The count is inclusive: tomorrow to two days later is 2 + 1 = 3 days.
        pickDate(leave, MyDatePickerDialog.class, to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        assertEquals("3", leave.daysApplied.getText().toString());
        leave.remarks.setText("Family wedding");
        leave.btnApply.performClick();
        // The activity finishes only once the send completes, so waiting on isFinishing puts the
        // toast and server checks after the request.
        Waits.until("the leave to be sent", leave::isFinishing);

        assertEquals("Applied for leave successfully.", lastToast());
        List<JsonObject> stored = Leaves.all();
        assertEquals(1, stored.size());
        assertEquals("stu-1", stored.get(0).get("student_id").getAsString());
        assertEquals(from.toString(), stored.get(0).get("start_date").getAsString());
        assertEquals(to.toString(), stored.get(0).get("end_date").getAsString());
        assertEquals(3, stored.get(0).get("days").getAsInt());
        assertEquals("Family wedding", stored.get(0).get("content").getAsString());
    }

    @Test
    public void theDayCountAndTheWarningsForDatesOutOfOrderOrNoReason() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // Launched directly with a stored session instead of through the dashboard; with From and
        // To on the same default day the count starts at 1.
        ApplyForLeaveActivity leave = launch(ApplyForLeaveActivity.class);
        assertEquals("1", leave.daysApplied.getText().toString());
        LocalDate from = LocalDate.now().plusDays(1);

        LocalDate to = from.plusDays(40);
        leave.calendarImage2.performClick();
        pickDate(leave, MyDatePickerDialog.class, to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        // From tomorrow to 40 days later counts 40 + 1 = 41.
        assertEquals("41", leave.daysApplied.getText().toString());

        LocalDate late = to.plusDays(1);
        leave.calendarImage1.performClick();
        pickDate(leave, MyDatePickerDialog.class, late.getYear(), late.getMonthValue(), late.getDayOfMonth());
        assertEquals("From date should be less than equal to To date.", lastToast());
        leave.calendarImage2.performClick();
        LocalDate today = LocalDate.now();
        pickDate(leave, MyDatePickerDialog.class, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertEquals("To date should be greater than equal to from date.", lastToast());
        // Both refused picks left the dates as they were, so the count is still 41.
        assertEquals("41", leave.daysApplied.getText().toString());

        leave.btnApply.performClick();
        idle();
        assertEquals("Please enter the reason for leave.", lastToast());
        // Spaces alone count as no reason.
        leave.remarks.setText("   ");
        leave.btnApply.performClick();
        idle();
        assertEquals("Please enter the reason for leave.", lastToast());
        assertFalse(leave.isFinishing());
        // Neither refused apply closed the form or reached the server.
        assertTrue(Leaves.all().isEmpty());
    }
}
