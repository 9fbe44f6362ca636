/*
 * Covers the child profile screen: the values shown from the child's data and the health dialog,
 * and replacing the father's photo. That change passes through a confirm fragment, a camera
 * activity and a crop activity before a preview dialog sends the image to the server as a pending
 * approval request. Two static helpers, also called from other tests, find a shown dialog fragment
 * of a given type and play out an activity the screen started for a result. A last test checks
 * HealthDetails.checkNull on its own.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import in.welratro.parent.model.HealthDetails;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.childprofile.ChildProfileActivity;
import in.welratro.parent.view.childprofile.DialogImageRequest;
import in.welratro.parent.view.dialog.ShowImageDialog;
import in.welratro.parent.view.message.ComposeMessageActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.ChildProfiles;
import server.Uploads;

/** Job: the selected child's profile, and a new father photo sent to the school as a request. */
public class ChildProfileTest extends AppTest {

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a dialog shown just before is
        // already listed.
        idle();
        // Returns the first fragment of the type in the manager's list; none found is a test
        // failure.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Runs the activity the screen started for a result, and hands its result back. */
    static void answer(Activity screen, Class<? extends Activity> expected) {
        // Takes the next activity started for a result, so calls must follow the screen's starts
        // in order.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // The expected activity is built and run with the very intent the screen sent, so it sets
        // its own result code and data, which are then fed back.
        Activity done = Robolectric.buildActivity(expected, started.intent).setup().get();
        shadowOf(screen).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Idling lets the screen act on the result, such as starting the next step, before the
        // caller continues.
        idle();
    }

    @Test
    public void profileShowsAndFatherPhotoGoesToTheSchoolAsPending() throws Exception {
        tapDrawer(openDashboard(), R.string.txt_nav_child_profile);
        ChildProfileActivity profile = next(ChildProfileActivity.class);
        assertEquals("Aarav Sharma", profile.collapsingToolbarLayout.getTitle().toString());
        assertEquals("Football club, Chess club", profile.groups.getText().toString());
        assertEquals("Route 1", profile.cabStatus.getText().toString());
        assertEquals("Suresh Sharma", profile.txtAuthorizedPersonShow.getText().toString());
        profile.txtHealthDetails.performClick();
        Dialog health = ShadowDialog.getLatestDialog();
        assertEquals("Peanuts", ((TextView) health.findViewById(R.id.txt_food_allergies)).getText().toString());
        assertEquals("Asthma", ((TextView) health.findViewById(R.id.txt_child_suffer)).getText().toString());
        health.dismiss();

        // Storage and camera permissions are granted first so the photo tap goes straight to the
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermissionWithCamera());
        profile.fatherImage.performClick();
        dialog(profile, DialogImageRequest.class).btnOk.performClick();
        idle();
        // The camera answers first, then the crop screen, matching the order the profile starts
        // them.
        answer(profile, com.hp.hpcamera.ui.HpCameraActivity.class);
        answer(profile, com.theartofdev.edmodo.cropper.CropImageActivity.class);
        dialog(profile, ShowImageDialog.class).txtSave.performClick();
        Waits.until("the request", () -> !ChildProfiles.imageRequests("stu-1").isEmpty());
        Waits.until("the answer", () -> profile.getString(R.string.txt_request_send_to_school).equals(lastToast()));
        List<JsonObject> requests = ChildProfiles.imageRequests("stu-1");
        assertEquals(1, requests.get(0).get("approval_request_type").getAsInt());
        assertEquals("Pending", requests.get(0).get("status").getAsString());
        byte[] photo = Uploads.bytes(requests.get(0).get("image").getAsString());
        // The bytes begin with 0xFF 0xD8, the JPEG start-of-image marker, so the photo was
        // uploaded as a JPEG.
        assertTrue(photo[0] == (byte) 0xFF && photo[1] == (byte) 0xD8);

        // Opened again, the profile shows the father's pending photo (the camera's plain blue).
        ChildProfileActivity again = launch(ChildProfileActivity.class);
        // Waits until a bitmap is shown whose centre pixel has blue within 12 of 180 and red
        // within 12 of 70; a centre of red 75 and blue 172 would pass.
        Waits.until("the pending photo", () -> {
            if (!(again.fatherImage.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap shown = ((BitmapDrawable) again.fatherImage.getDrawable()).getBitmap();
            int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Math.abs(Color.blue(centre) - 180) < 12 && Math.abs(Color.red(centre) - 70) < 12;
        });

        again.createMessageView.performClick();
        Intent compose = shadowOf(again).getNextStartedActivity();
        assertEquals(ComposeMessageActivity.class.getName(), compose.getComponent().getClassName());
        // The message screen opens with the correct-profile text as its subject.
        assertEquals(again.getString(R.string.txt_correct_child_profile), compose.getStringExtra(ComposeMessageActivity.SUBJECT));
    }

    @Test
    public void healthDetailsAreEmptyOnlyWhileNoFieldHoldsText() throws Exception {
        HealthDetails details = new HealthDetails();
        // checkNull is true for fresh details and stays true when a field holds only an empty
        // string, turning false once the hospital has text.
        assertTrue(details.checkNull());
        details.setHospital("");
        assertTrue(details.checkNull());
        details.setHospital("City Hospital");
        assertFalse(details.checkNull());
    }
}
