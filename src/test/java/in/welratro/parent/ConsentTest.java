/*
 * Drives the consent screens through the running app and checks both what the screens show and
 * what the server.Consents fake stores for each consent and student pair. The first test goes from
 * the list to a consent's detail and its confirm dialog, then to an invitation's RSVP dialog, and
 * reads each answer back from the fake. The second test builds the detail screen straight from an
 * intent for three consent ids and checks which of them still offer agree and disagree. Both tests
 * wait with Waits.until because the screens fill in after their network calls, not during setup.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.google.gson.JsonObject;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.consent.ConsentActivity;
import in.welratro.parent.view.consent.ConsentDetailActivity;
import in.welratro.parent.view.consent.DialogShowInvitationConfirm;
import in.welratro.parent.view.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Consents;

/** Job: a consent agreed to and an invitation accepted, stored and shown answered; and expired or answered consents. */
public class ConsentTest extends SchoolDayTest {

    @Test
    public void agreeToAConsentAndAcceptAnInvitation() throws Exception {
        ConsentActivity list = tapTile(openDashboard(), "Consents", ConsentActivity.class);
        // The list must hold four consents before rows are read, and the picnic row's response
        // marker starts hidden so that the later wait can see it turn visible.
        Waits.until("the consents", () -> list.mDataList.size() == 4);
        assertFalse(shown(rowWithText(list.recyclerView, R.id.txt_subject, "Picnic consent"), R.id.response));

        // The row is found by its subject rather than its position, so the order the list uses
        // does not matter; the click handler sits on the row's layout_click child.
        rowWithText(list.recyclerView, R.id.txt_subject, "Picnic consent").findViewById(R.id.layout_click).performClick();
        ConsentDetailActivity consent = next(ConsentDetailActivity.class);
        Waits.until("the consent", () -> consent.consent != null);
        // Agree opens a ConfirmDialog instead of answering at once; idle lets it show so dialog()
        // can find it, and its save button completes the answer.
        consent.btnAgree.performClick();
        idle();
        dialog(consent, ConfirmDialog.class).findViewById(R.id.btn_save).performClick();
        Waits.until("the answer", () -> consent.txtStatusCompleted.getVisibility() == View.VISIBLE);
        assertTrue(consent.txtStatusCompleted.getText().toString().startsWith("You gave consent on "));
        // The fake stores answers per consent and student, so con-1 answered for stu-1 must now
        // read response true with a response date.
        JsonObject stored = Consents.consent("con-1", "stu-1");
        assertTrue(stored.get("response").getAsBoolean());
        assertNotNull(stored.get("response_date").getAsString());

        consent.finish();
        // onResume is called directly on the list so it reloads and shows the stored answer on the
        // picnic row.
        list.onResume();
        Waits.until("the list to show the answer", () -> shown(rowWithText(list.recyclerView, R.id.txt_subject, "Picnic consent"), R.id.response));

        rowWithText(list.recyclerView, R.id.txt_subject, "Annual day invitation").findViewById(R.id.layout_click).performClick();
        ConsentDetailActivity invitation = next(ConsentDetailActivity.class);
        Waits.until("the invitation", () -> invitation.consent != null);
        invitation.btnAgree.performClick();
        idle();
        // An invitation's agree opens the RSVP dialog rather than the plain confirm; its attendee
        // count and remark come back from the fake as the attendees and remarks fields, compared
        // as strings.
        Dialog rsvp = dialog(invitation, DialogShowInvitationConfirm.class);
        ((EditText) rsvp.findViewById(R.id.edt_no_of_attendees)).setText("3");
        ((EditText) rsvp.findViewById(R.id.edt_remark)).setText("Both parents and grandma");
        rsvp.findViewById(R.id.btn_submit).performClick();
        Waits.until("the acceptance", () -> invitation.txtStatusCompleted.getVisibility() == View.VISIBLE);
        stored = Consents.consent("con-2", "stu-1");
        assertTrue(stored.get("response").getAsBoolean());
        assertEquals("3", stored.get("attendees").getAsString());
        assertEquals("Both parents and grandma", stored.get("remarks").getAsString());
    }

    @Test
    public void expiredAndAnsweredConsentsCannotBeAnswered() throws Exception {
        // No dashboard is opened here: the session is stored, and each detail screen is built from
        // an intent carrying only the consent id.
        storeSession(PARENT_WITH_STUDENTS);
        ConsentDetailActivity expired = open("con-3");
        // con-3 is past its date, so the agree/disagree row is GONE and the status line reports
        // the expiry instead.
        assertEquals(View.GONE, expired.layoutAgreeDisagree.getVisibility());
        assertTrue(expired.txtStatusCompleted.getText().toString().startsWith("Consent expired on "));

        ConsentDetailActivity answered = open("con-4");
        assertEquals(View.GONE, answered.layoutAgreeDisagree.getVisibility());
        assertTrue(answered.txtStatusCompleted.getText().toString().startsWith("You gave consent on "));

        // con-1 is still unanswered and keeps its buttons with no status line, which shows that
        // the hiding above depends on the consent and not on the screen.
        ConsentDetailActivity open = open("con-1");
        assertEquals(View.VISIBLE, open.layoutAgreeDisagree.getVisibility());
        assertEquals(View.GONE, open.txtStatusCompleted.getVisibility());
    }

    /**
     * setup() runs create, start and resume, but the consent arrives afterwards, so the helper
     * waits for the field before handing the screen back.
     */
    private static ConsentDetailActivity open(String id) {
        Intent intent = new Intent().putExtra(AppConstants.ID, id);
        ConsentDetailActivity detail = Robolectric.buildActivity(ConsentDetailActivity.class, intent).setup().get();
        Waits.until("the consent " + id, () -> detail.consent != null);
        return detail;
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
