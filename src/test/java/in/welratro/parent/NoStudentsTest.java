/*
 * Drives the screens shown to a signed-in parent whose stored session is PARENT_WITHOUT_STUDENTS,
 * and checks what the BackendServer stub received or what the app stored. One test follows the
 * whole contact path: the contact button, a gallery pick answered with a small PDF written to the
 * cache directory, three text fields, then submit. Another leaves the school empty and expects
 * nothing sent and the form still open. The last logs out through the toolbar menu and expects the
 * login screen, with the stored key and summary cleared.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.walkthrough.ContactUsFormActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Job 3: a parent with no linked child asks for the link through the contact form, and logs out. */
public class NoStudentsTest extends AppTest {

    @Test
    public void contactFormSendsTheChildsDetailsWithAnAttachment() throws Exception {
        storeSession(PARENT_WITHOUT_STUDENTS);
        NoStudentsActivity noStudents = launch(NoStudentsActivity.class);
        noStudents.contact.performClick();
        ContactUsFormActivity form = next(ContactUsFormActivity.class);

        // The camera and media or storage permissions are granted before the attachment tap, so
        // the tap opens the picker dialog instead of asking for permission; the next lines expect
        // a DialogImagePick as the latest dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.txtAddAttachment.performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof DialogImagePick);
        picker.findViewById(R.id.layout_gallery_pick).performClick();
        // The gallery option starts an activity for result; its intent is kept so that
        // receiveResult below can answer that same request.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        File birthCertificate = new File(form.getCacheDir(), "birth_certificate.pdf");
        // The file holds a short text that starts like a PDF; the last assertion compares the sent
        // bytes with this exact string, so the two must change together.
        Files.write(birthCertificate.toPath(), "%PDF-1.4 birth certificate".getBytes(StandardCharsets.UTF_8));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(birthCertificate)));

        form.edtChildName.setText("Anaya Iyer");
        form.edtSchoolName.setText("Green Valley Public School");
        form.edtClassName.setText("LKG A");
        form.btnSubmit.performClick();
        // Sending finishes the form activity, and the test uses that as the sign that the request
        // reached the stub.
        Waits.until("the form to be sent", form::isFinishing);

        List<BackendServer.ContactRequest> sent = BackendServer.contactRequests();
        // Exactly one request is expected, so a second send from the same submit would fail here.
        assertEquals(1, sent.size());
        assertEquals("Anaya Iyer", sent.get(0).request.get("student_name").getAsString());
        assertEquals("Green Valley Public School", sent.get(0).request.get("school_name").getAsString());
        assertEquals("LKG A", sent.get(0).request.get("class_name").getAsString());
        // The mobile number recorded with the request must be the number of the stored session.
        assertEquals(PARENT_WITHOUT_STUDENTS, sent.get(0).mobile);
        assertEquals("birth_certificate.pdf", sent.get(0).files.get(0).fileName);
        assertEquals("%PDF-1.4 birth certificate", new String(sent.get(0).files.get(0).bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void contactFormWithoutSchoolIsNotSent() throws Exception {
        storeSession(PARENT_WITHOUT_STUDENTS);
        ContactUsFormActivity form = launch(ContactUsFormActivity.class);
        form.edtChildName.setText("Anaya Iyer");
        form.edtClassName.setText("LKG A");
        form.btnSubmit.performClick();
        idle();
        assertTrue(BackendServer.contactRequests().isEmpty());
        // The form stays open because nothing was sent; the school is the only empty field, so
        // this test shows that the field is required.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void logoutFromTheMenuReturnsToLogin() throws Exception {
        storeSession(PARENT_WITHOUT_STUDENTS);
        NoStudentsActivity noStudents = launch(NoStudentsActivity.class);
        noStudents.toolbar.getMenu().performIdentifierAction(R.id.logout, 0);
        // Advances the clock 1500 ms so that any delayed step of the logout can run before the
        // test waits for the screen to finish.
        idleFor(1500);
        Waits.until("the logout", noStudents::isFinishing);
        next(LoginActivity.class);
        // Logout must clear both the stored auth key and the stored user summary.
        assertNull(AppUtil.getAuthKey());
        assertNull(AppUtil.getUserSummary());
    }
}
