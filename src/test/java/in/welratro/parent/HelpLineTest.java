/*
 * Robolectric tests for the helpline and school-suggestion screens, opened from the drawer or
 * launched directly. They check what the server.Helpline stub receives: body, flags, ids and
 * files. They also check that the form clears and what the user is told. Text and attachment
 * limits are covered too. attach() and fromDrawer() have package access, so they can serve other
 * tests.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.splash.SplashActivity;
import in.welratro.parent.view.suggestions.SuggestionsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Helpline;

/** Job 12.1: a complaint, suggestion or feedback to the helpline or to the school, with attachments. */
public class HelpLineTest extends AppTest {

    @Test
    public void helplineMessageIsSentWithAnAttachment() throws Exception {
        HelpLineActivity helpline = fromDrawer(R.string.txt_nav_hello_parent_helpline, HelpLineActivity.class);
        attach(helpline, "screenshot.pdf", "%PDF-1.4 the screen that failed");
        // One picked file becomes one entry in the screen's attachment list.
        assertEquals(1, helpline.attachmentFiles.size());

        helpline.findViewById(R.id.radio_complain).performClick();
        helpline.edtFeedback.setText("  The fee page does not open.  ");
        helpline.btnSend.performClick();
        // The screen clears its attachments after a successful send, so the empty list marks the
        // end of the upload.
        Waits.until("the message to be sent", () -> helpline.attachmentFiles.isEmpty());

        List<Helpline.Suggestion> sent = Helpline.suggestions();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).toHelpline());
        // The body arrives trimmed of the spaces typed around it.
        assertEquals("The fee page does not open.", sent.get(0).field("body"));
        // The complaint radio button is sent as is_complain true.
        assertEquals("true", sent.get(0).field("is_complain"));
        assertEquals("stu-1", sent.get(0).field("student_id"));
        assertEquals("screenshot.pdf", sent.get(0).files.get(0).fileName);
        // The uploaded bytes match the written file byte for byte.
        assertEquals("%PDF-1.4 the screen that failed", new String(sent.get(0).files.get(0).bytes, StandardCharsets.UTF_8));
        assertEquals("", helpline.edtFeedback.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_thank_share_feedback), lastToast());
    }

    @Test
    public void suggestionGoesToTheChildsSchool() throws Exception {
        SuggestionsActivity suggestions = fromDrawer(R.string.txt_nav_send_suggestion_to_school, SuggestionsActivity.class);
        // The school name comes from the child in the stored session.
        assertEquals("Green Valley Public School", suggestions.txtSchoolName.getText().toString());

        suggestions.edtFeedback.setText("A shaded waiting area at the gate, please.");
        suggestions.btnSend.performClick();
        Waits.until("the suggestion to be sent", () -> !Helpline.suggestions().isEmpty());
        idle();

        Helpline.Suggestion sent = Helpline.suggestions().get(0);
        // A school suggestion goes to the school, not to the helpline.
        assertFalse(sent.toHelpline());
        assertEquals("A shaded waiting area at the gate, please.", sent.field("body"));
        assertEquals("true", sent.field("is_feature_suggestion"));
        assertEquals("stu-1", sent.field("student_id"));
        assertEquals("sch-1", sent.field("selected_school_id"));
        assertTrue(sent.files.isEmpty());
        assertEquals("", suggestions.edtFeedback.getText().toString());
    }

    @Test
    public void emptyTextIsNotSentAndAttachmentsStopAtThree() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        HelpLineActivity helpline = launch(HelpLineActivity.class);
        helpline.edtFeedback.setText("   ");
        helpline.btnSend.performClick();
        idle();
        // Text that is only spaces counts as empty and is refused with a snackbar.
        assertEquals("Please enter Suggestion", snackbarText(helpline.snackbar));

        for (int i = 1; i <= 3; i++) attach(helpline, "page" + i + ".pdf", "%PDF-1.4 page " + i);
        helpline.btnAttachment.performClick();
        idle();
        // After three attachments, a fourth tap is refused with the string's pattern filled with 3
        // by MessageFormat.
        assertEquals(java.text.MessageFormat.format(helpline.getString(R.string.txt_cannot_add_image), 3), lastToast());
        assertEquals(3, helpline.attachmentFiles.size());
        assertTrue(Helpline.suggestions().isEmpty());
    }

    /** Opens the app as a signed-in parent and taps the drawer item with this label. */
    static <T extends Activity> T fromDrawer(int label, Class<T> screen) throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        tapDrawer(dashboard, label);
        return next(screen);
    }

    /** Taps the attachment button, picks the gallery and returns this file as the picked one. */
    static void attach(Activity screen, String name, String content) throws Exception {
        // Grants both the older storage permissions and the newer media ones, so the picker can
        // open on any SDK the test runs on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btn_attachment).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The attachment button must open the app's image-pick dialog.
        assertTrue(picker instanceof DialogImagePick);
        picker.findViewById(R.id.layout_gallery_pick).performClick();
        // The chooser intent is captured so the picked file can be delivered as its result.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    static String snackbarText(com.google.android.material.snackbar.Snackbar snackbar) {
        // Fails clearly when no snackbar was shown, instead of with a null dereference.
        assertTrue(snackbar != null);
        return ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
