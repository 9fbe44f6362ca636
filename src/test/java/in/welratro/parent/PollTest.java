/*
 * Robolectric tests of the poll-creation screen, which is started by intent from the dashboard.
 * Each test fills the question and option fields by id, uses the add-more control to reveal extra
 * option rows, and submits through the toolbar's create menu item via send. Results are read in
 * three places: the last toast for warnings and success, isFinishing for whether the screen
 * closed, and OldTimeline.polls() for what the server stored, with option texts taken in array
 * order. Sending is asynchronous, so Waits.until runs before any server-side check.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.gaps.helloparent.activities.TimeLineCreatePollActivity;
import com.google.gson.JsonObject;

import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.OldTimeline;

/** Job: the older version's poll screen, opened from an intent: a question with options sent and stored; the warnings for a missing question or option; a poll the server refuses shows the error. */
public class PollTest extends SchoolDayTest {

    @Test
    public void aPollWithThreeOptionsIsSentAndStored() throws Exception {
        // Every test starts from the dashboard because the poll screen is reached only through an
        // intent fired from it.
        TimeLineCreatePollActivity poll = openPoll(openDashboard());
        // The poster's name is already filled in before anything is typed.
        assertEquals("Ravi Sharma", ((android.widget.TextView) poll.findViewById(R.id.txt_username)).getText().toString());
        ((android.widget.TextView) poll.findViewById(R.id.edt_question)).setText("Which day suits the picnic?");
        ((android.widget.TextView) poll.findViewById(R.id.edt_option1)).setText("Friday");
        ((android.widget.TextView) poll.findViewById(R.id.edt_option2)).setText(" Saturday ");
        ((View) poll.findViewById(R.id.layout_add_more)).performClick();
        ((android.widget.TextView) poll.findViewById(R.id.edt_option3)).setText("Sunday");
        send(poll);
        // Sending completes asynchronously, and the screen finishing is the sign of success; only
        // after that can the toast and the next activity be checked.
        Waits.until("the poll to be sent", poll::isFinishing);

        assertEquals("Poll created successfully.", lastToast());
        // The closed screen hands over to the timeline. getNextStartedActivity removes the queued
        // intent it returns, so it can be read only once.
        Intent timeline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        // Server-side record, so the checks below show what actually arrived and not only what the
        // screen displayed.
        List<JsonObject> polls = OldTimeline.polls();
        assertEquals(1, polls.size());
        assertEquals("Which day suits the picnic?", polls.get(0).get("Body").getAsString());
        assertEquals("Friday", polls.get(0).getAsJsonArray("Options").get(0).getAsJsonObject().get("Text").getAsString());
        assertEquals("Saturday", polls.get(0).getAsJsonArray("Options").get(1).getAsJsonObject().get("Text").getAsString());
        assertEquals("Sunday", polls.get(0).getAsJsonArray("Options").get(2).getAsJsonObject().get("Text").getAsString());
    }

    @Test
    public void theWarningsForAMissingQuestionOrOptionTheCountersAndTheFourthOption() throws Exception {
        TimeLineCreatePollActivity poll = openPoll(openDashboard());
        // An empty form stops at the first check, the question, before any option is looked at.
        send(poll);
        assertEquals("Please ask a question.", lastToast());
        ((android.widget.TextView) poll.findViewById(R.id.edt_question)).setText("Bus or car?");
        ((android.widget.TextView) poll.findViewById(R.id.edt_option1)).setText("   ");
        send(poll);
        assertEquals("Please provide option 1.", lastToast());
        ((android.widget.TextView) poll.findViewById(R.id.edt_option1)).setText("Bus");
        // Pins the exact figure the counter under option 1 shows once that field has text, and
        // that the counter is visible while option 1 was the last field edited.
        assertEquals("22", ((android.widget.TextView) poll.findViewById(R.id.txt_count1)).getText().toString());
        assertEquals(View.VISIBLE, ((android.widget.TextView) poll.findViewById(R.id.txt_count1)).getVisibility());
        send(poll);
        assertEquals("Please provide option 2.", lastToast());
        ((android.widget.TextView) poll.findViewById(R.id.edt_option2)).setText("Car");
        // Typing into option 2 hides option 1's counter.
        assertEquals(View.GONE, ((android.widget.TextView) poll.findViewById(R.id.txt_count1)).getVisibility());

        // Add-more reveals one row per tap. After the first tap option 4 is still hidden; after
        // the second it shows and add-more itself disappears, which caps the form at four options.
        assertEquals(View.GONE, ((View) poll.findViewById(R.id.layout_option3)).getVisibility());
        ((View) poll.findViewById(R.id.layout_add_more)).performClick();
        assertEquals(View.GONE, ((View) poll.findViewById(R.id.layout_option4)).getVisibility());
        ((View) poll.findViewById(R.id.layout_add_more)).performClick();
        assertEquals(View.VISIBLE, ((View) poll.findViewById(R.id.layout_option4)).getVisibility());
        assertEquals(View.GONE, ((View) poll.findViewById(R.id.layout_add_more)).getVisibility());
        // None of the warnings closed the screen or reached the server.
        assertFalse(poll.isFinishing());
        assertTrue(OldTimeline.polls().isEmpty());

        ((android.widget.TextView) poll.findViewById(R.id.edt_option4)).setText("Walk");
        send(poll);
        Waits.until("the poll to be sent", poll::isFinishing);
        // Option 3 was revealed but left empty, and it is missing from what was stored. The three
        // filled options keep field order, with the blank one skipped.
        assertEquals("Bus,Car,Walk", String.join(",", texts(OldTimeline.polls().get(0))));
    }

    @Test
    public void aPollTheServerRefusesShowsTheErrorAndStaysOpen() throws Exception {
        TimeLineCreatePollActivity poll = openPoll(openDashboard());
        ((android.widget.TextView) poll.findViewById(R.id.edt_question)).setText("How to school?");
        // the commas make five options of the three, which the server refuses
        ((android.widget.TextView) poll.findViewById(R.id.edt_option1)).setText("Bus, car");
        ((android.widget.TextView) poll.findViewById(R.id.edt_option2)).setText("Walk, cycle");
        ((View) poll.findViewById(R.id.layout_add_more)).performClick();
        ((android.widget.TextView) poll.findViewById(R.id.edt_option3)).setText("Train");
        send(poll);
        // The expected text is read from the app's resources, so the test follows whatever
        // tryAgain holds rather than a copy of it.
        String tryAgain = poll.getString(R.string.tryAgain);
        // The refusal arrives asynchronously, so the test waits for its toast instead of checking
        // straight after send.
        Waits.until("the refusal", () -> tryAgain.equals(lastToast()));

        // A refused poll leaves the screen open for another try and stores nothing.
        assertFalse(poll.isFinishing());
        assertTrue(OldTimeline.polls().isEmpty());
    }

    /** The screen has no place in the current app: it opens from an intent. */
    private static TimeLineCreatePollActivity openPoll(DashboardActivity dashboard) {
        dashboard.startActivity(new Intent(dashboard, TimeLineCreatePollActivity.class));
        return next(TimeLineCreatePollActivity.class);
    }

    private static void send(TimeLineCreatePollActivity poll) {
        // Goes through the same create-post menu item that a user's tap reaches; the idle that
        // follows lets the click's posted work and any warning toast run before the caller checks.
        poll.toolbar.getMenu().performIdentifierAction(R.id.menu_create_post, 0);
        idle();
    }

    private static List<String> texts(JsonObject poll) {
        List<String> list = new java.util.ArrayList<>();
        // Example: the four-option test yields Bus, Car, Walk in the order of the stored Options
        // array.
        poll.getAsJsonArray("Options").forEach(o -> list.add(o.getAsJsonObject().get("Text").getAsString()));
        return list;
    }
}
