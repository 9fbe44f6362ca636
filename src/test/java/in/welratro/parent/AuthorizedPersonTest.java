/*
 * Drives the authorised-person screen under Robolectric in two tests. The first opens the screen
 * from the dashboard drawer through the child profile, adds a person with a picked photo, then
 * deletes the approved person, checking the screen's list, the server records and the stored
 * student. The second checks that an empty name or a blank relation is refused with a toast and
 * that nothing is sent. Three static helpers prepare the pieces: a gallery activity the image pick
 * can resolve to, a generated JPEG to hand back as the picked photo, and the add dialog opened
 * with its two fields filled.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;

import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.childprofile.AuthorizedPersonActivity;
import in.welratro.parent.view.childprofile.ChildProfileActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.ChildProfiles;
import server.Uploads;

/** Job: an authorised person of the child is asked for with a photo, and an approved one is deleted. */
public class AuthorizedPersonTest extends AppTest {

    /** A gallery app on the device that answers a request for an image. */
    static void galleryApp() {
        // The component names only need to exist; the filter added below is what makes the package
        // manager resolve ACTION_GET_CONTENT for images to this activity, so the screen's chooser
        // can be started and later answered.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception for malformed MIME types; the catch turns
            // it into a test failure rather than widening every caller's signature.
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
    }

    static File photo(Activity activity, String name, int colour) throws Exception {
        // A 120 by 160 bitmap of one colour is enough for the app to decode and upload non-empty
        // bytes; it is written to the activity's cache dir so a file Uri can point at it.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Leaves the dialog unsaved, so the caller decides whether to attach a photo before tapping
     * save.
     */
    static Dialog addDialog(AuthorizedPersonActivity screen, String name, String relation) {
        screen.fabCreate.performClick();
        // The add dialog is the most recently shown dialog right after the button click, which is
        // how it is found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_relation)).setText(relation);
        return dialog;
    }

    @Test
    public void personIsAskedForWithPhotoAndApprovedOneDeleted() throws Exception {
        tapDrawer(openDashboard(), R.string.txt_nav_child_profile);
        next(ChildProfileActivity.class).txtAuthorizedPersonShow.performClick();
        AuthorizedPersonActivity screen = next(AuthorizedPersonActivity.class);
        // The hidden "not found" view is taken as the sign the list has loaded; the starting data
        // holds a single approved person.
        Waits.until("the pending list", () -> screen.txtNotFound.getVisibility() == android.view.View.GONE);
        assertEquals(1, screen.mDataList.size());
        assertEquals("Suresh Sharma", screen.mDataList.get(0).getName());

        // Storage permission is granted first so the attachment tap goes straight to the image
        // chooser instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermission());
        galleryApp();
        Dialog dialog = addDialog(screen, "Kamala Devi", "Grandmother");
        dialog.findViewById(R.id.img_attachment).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        File picked = photo(screen, "kamala.jpg", Color.rgb(200, 120, 40));
        // The result is delivered for the same intent the screen started, carrying the generated
        // file's Uri as a gallery would.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        dialog.findViewById(R.id.txt_save_click).performClick();
        // The new request is appended after the existing person, so it sits at index 1 and is
        // pending until approved.
        Waits.until("the request", () -> screen.mDataList.size() == 2);
        AuthorizedPersons added = screen.mDataList.get(1);
        assertTrue(added.isPending());
        assertEquals("Kamala Devi", added.getName());
        List<JsonObject> requests = ChildProfiles.authPersonRequests("stu-1");
        assertEquals("Grandmother", requests.get(0).get("relation").getAsString());
        assertEquals("Pending", requests.get(0).get("status").getAsString());
        // The image field names an upload held by the server classes; non-empty bytes show the
        // photo travelled with the request.
        assertTrue(Uploads.bytes(requests.get(0).get("image").getAsString()).length > 0);

        // Row 0 is the approved person; its delete icon opens a ConfirmDialog fragment, which
        // idle() lets appear.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        idle();
        ConfirmDialog confirm = ChildProfileTest.dialog(screen, ConfirmDialog.class);
        confirm.getDialog().findViewById(R.id.btn_save).performClick();
        Waits.until("the deletion", () -> screen.mDataList.size() == 1);
        // Deletion empties both the server's approved list for stu-1 and the stored student copy,
        // while the pending request remains and moves up to index 0.
        assertEquals(0, ChildProfiles.authorizedPersons("stu-1").size());
        assertTrue(AppUtil.getStudentById().getAuthorizedPersons().isEmpty());
        assertEquals("Kamala Devi", screen.mDataList.get(0).getName());
    }

    @Test
    public void missingNameOrRelationIsWarnedAndNothingSent() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        AuthorizedPersonActivity screen = launch(AuthorizedPersonActivity.class);
        // An empty name fails first, before the relation is looked at.
        addDialog(screen, "", "Uncle").findViewById(R.id.txt_save_click).performClick();
        assertEquals("Please enter name", lastToast());
        // A single space as the relation is refused like an empty one.
        Dialog dialog = addDialog(screen, "Mohan Rao", " ");
        dialog.findViewById(R.id.txt_save_click).performClick();
        assertEquals("Please enter relation", lastToast());
        // The dialog stays open for correction, and after idling no request has reached the
        // server.
        assertTrue(dialog.isShowing());
        idle();
        assertFalse(ChildProfiles.authPersonRequests("stu-1").size() > 0);
    }
}
