/*
 * Opens the diary from the dashboard tile and checks the class work and home work shown per
 * subject for today and for the day before, plus opening a class-work attachment. Each load is
 * recorded by the server.DailyReports fake as a JSON request, and assertRequested checks the
 * newest one for the date, student and school. Rows are read with texts and rowWithText on the
 * screen's recycler_daily_reports list.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.commonpage.ImageZoomActivity;
import in.welratro.parent.view.dailyreports.DailyReportsActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

import server.DailyReports;

/** Job: the diary of a day, class work and home work per subject, an attachment opened, and the day before. */
public class DiaryTest extends SchoolDayTest {

    @Test
    public void todaysWorkPerSubjectThenTheDayBefore() throws Exception {
        DailyReportsActivity diary = tapTile(openDashboard(), "Diary", DailyReportsActivity.class);
        RecyclerView list = diary.findViewById(R.id.recycler_daily_reports);
        Waits.until("today's diary", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("English", "Numbers"), texts(list, R.id.txt_subject));
        assertEquals(Arrays.asList("Read the story of the thirsty crow.", "Counted to twenty with beads."), texts(list, R.id.txt_class_des));
        // Only one subject has home work today, so a single home-work text is expected for the two
        // subjects.
        assertEquals(Arrays.asList("Draw a crow and a pot."), texts(list, R.id.txt_home_des));
        assertRequested(LocalDate.now());
        assertFalse(shown(diary, R.id.forward));

        // The class-work attachment icon of the English row opens ImageZoomActivity with a list
        // that includes the class-work image.
        rowWithText(list, R.id.txt_subject, "English").findViewById(R.id.img_attachment_class).performClick();
        ImageZoomActivity zoom = next(ImageZoomActivity.class);
        assertTrue(zoom.getIntent().getStringExtra(AppConstants.ATTACHMENT_LIST).contains("/files/diary-classwork.png"));

        diary.findViewById(R.id.back).performClick();
        // Counting two requests makes sure yesterday's response has replaced today's list before
        // its rows are read.
        Waits.until("yesterday's diary", () -> DailyReports.requests().size() == 2 && texts(list, R.id.txt_subject).contains("Rhymes"));
        assertRequested(LocalDate.now().minusDays(1));
        // Yesterday has no home work, so the row shows the "No details" placeholder.
        assertEquals(Arrays.asList("No details"), texts(list, R.id.txt_home_des));
        // Once the screen shows a past day, the forward arrow becomes visible.
        assertTrue(shown(diary, R.id.forward));

        diary.findViewById(R.id.forward).performClick();
        Waits.until("today again", () -> texts(list, R.id.txt_subject).contains("English"));
        assertRequested(LocalDate.now());
    }

    private static void assertRequested(LocalDate day) {
        // The newest request body must name the day in yyyy-MM-dd form along with student stu-1
        // and school sch-1.
        com.google.gson.JsonObject req = DailyReports.requests().get(DailyReports.requests().size() - 1);
        assertEquals(day.toString(), req.get("date").getAsString());
        assertEquals("stu-1", req.get("student_id").getAsString());
        assertEquals("sch-1", req.get("school_id").getAsString());
    }
}
