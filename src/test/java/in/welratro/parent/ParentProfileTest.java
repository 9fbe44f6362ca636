/*
 * Covers the parent's own profile screen, reached from the dashboard drawer, against the
 * BackendServer stub's user record and the summary the app stores. One test changes the photo
 * through a gallery pick, a crop and a confirm dialog, then adds, edits and deletes a child
 * through dialogs opened from the profile cards. Another delivers a result with code 567 and no
 * data, and the screen must stay open. A third edits name, email, spouse and anniversary from the
 * spouse card, and the last checks the edit form's snackbar warnings. Helpers find a dialog
 * fragment at any depth and read the snackbar text.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.welratro.parent.model.UserSummary;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.MyDatePickerDialog;
import in.welratro.parent.view.dialog.ShowImageDialog;
import in.welratro.parent.view.parentprofile.DialogAddChild;
import in.welratro.parent.view.parentprofile.DialogShowChild;
import in.welratro.parent.view.parentprofile.DialogSpouse;
import in.welratro.parent.view.parentprofile.MyProfileEditActivity;
import in.welratro.parent.view.parentprofile.ParentProfileActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.Uploads;

/** Jobs of the parent's own profile: the photo, children outside the school, and the details form. */
public class ParentProfileTest extends AppTest {

    static ParentProfileActivity openProfile() throws Exception {
        tapDrawer(openDashboard(), R.string.txt_nav_my_profile);
        return next(ParentProfileActivity.class);
    }

    /** The shown dialog fragment of this type, also among dialogs opened from dialogs. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idles first so that a dialog just asked for is committed to its fragment manager before
        // the search starts.
        idle();
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // The search is depth-first: each fragment is tested before its child fragments, the first
        // match in that order is returned, and null comes back only when no fragment at any depth
        // has the type.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static void tapCard(ParentProfileActivity profile, int position) {
        // In these tests card 0 is the spouse card and card 1 the child card; the tap goes to that
        // card's txt_add view.
        AlbumTest.row(profile.recyclerView, position).findViewById(R.id.txt_add).performClick();
        idle();
    }

    static JsonArray children() {
        // The stub's record is read again on each call, so the waits below see changes as soon as
        // they arrive.
        return BackendServer.user(PARENT_WITH_STUDENTS).getAsJsonArray("children");
    }

    @Test
    public void photoChangesAndChildIsAddedEditedAndDeleted() throws Exception {
        ParentProfileActivity profile = openProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermissionWithCamera());
        profile.toolbar.getMenu().performIdentifierAction(R.id.edit_image, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery_pick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        File picked = AuthorizedPersonTest.photo(profile, "me.jpg", Color.rgb(150, 60, 160));
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Answers the crop activity that the pick starts, before the ShowImageDialog is asked for.
        ChildProfileTest.answer(profile, com.theartofdev.edmodo.cropper.CropImageActivity.class);
        shown(profile, ShowImageDialog.class).txtSave.performClick();
        // Waits for the stub to record an image, then checks that its upload has bytes and that
        // the stored summary gets the same image.
        Waits.until("the photo", () -> BackendServer.user(PARENT_WITH_STUDENTS).get("image") != null);
        String image = BackendServer.user(PARENT_WITH_STUDENTS).get("image").getAsString();
        assertTrue(Uploads.bytes(image).length > 0);
        Waits.until("the stored summary", () -> image.equals(AppUtil.getUserSummary().getImage()));

        tapCard(profile, 1);
        DialogAddChild add = shown(profile, DialogAddChild.class);
        add.edtChildName.setText("Ishaan Sharma");
        add.edtChildDOB.performClick();
        DatePickerDialog picker2 = (DatePickerDialog) shown(profile, MyDatePickerDialog.class).getDialog();
        // DatePicker months count from zero, so month 5 is June, and the child's dob must start
        // with 2022-06-15.
        picker2.updateDate(2022, 5, 15);
        picker2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.edtSchoolName.setText("Little Steps Playschool");
        add.btnAdd.performClick();
        Waits.until("the child", () -> children().size() == 1);
        JsonObject child = children().get(0).getAsJsonObject();
        assertEquals("Ishaan Sharma", child.get("name").getAsString());
        assertTrue(child.get("dob").getAsString().startsWith("2022-06-15"));
        Waits.until("the stored summary", () -> AppUtil.getUserSummary().getChildren().size() == 1);
        // The new child's name must also appear on card 1 of the profile list.
        assertEquals("Ishaan Sharma", ((TextView) AlbumTest.row(profile.recyclerView, 1).findViewById(R.id.txt_title)).getText().toString());

        tapCard(profile, 1);
        shown(profile, DialogShowChild.class).imgEdit.performClick();
        DialogAddChild edit = shown(profile, DialogAddChild.class);
        assertEquals("Ishaan Sharma", edit.edtChildName.getText().toString());
        edit.edtSchoolName.setText("Green Valley Public School");
        edit.btnAdd.performClick();
        Waits.until("the change", () -> "Green Valley Public School".equals(children().get(0).getAsJsonObject().get("school_name").getAsString()));
        Waits.until("the stored summary", () -> "Green Valley Public School".equals(AppUtil.getUserSummary().getChildren().get(0).getSchoolName()));

        tapCard(profile, 1);
        shown(profile, DialogShowChild.class).imgDelete.performClick();
        // Deleting asks for confirmation in a ConfirmDialog; the child is gone from both the stub
        // and the stored summary only after its save button is tapped.
        shown(profile, ConfirmDialog.class).getDialog().findViewById(R.id.btn_save).performClick();
        Waits.until("the deletion", () -> children().size() == 0);
        Waits.until("the stored summary", () -> AppUtil.getUserSummary().getChildren().isEmpty());
    }

    @Test
    public void cameraResultReachingARecreatedScreenIsDropped() throws Exception {
        ParentProfileActivity profile = openProfile();
        // No pick was started on this screen, so the result has nothing to apply; the screen must
        // neither throw nor finish.
        profile.onActivityResult(567, Activity.RESULT_OK, null);
        assertFalse(profile.isFinishing());
    }

    @Test
    public void detailsAreEditedFromTheSpouseCard() throws Exception {
        ParentProfileActivity profile = openProfile();
        tapCard(profile, 0);
        DialogSpouse spouse = shown(profile, DialogSpouse.class);
        assertEquals("Priya Sharma", spouse.txtSpouseName.getText().toString());
        spouse.txtSpouseName.performClick();
        MyProfileEditActivity edit = next(MyProfileEditActivity.class);
        assertEquals("Ravi Sharma", edit.edtName.getText().toString());
        edit.edtName.setText("Ravi K Sharma");
        edit.edtEmail.setText("ravi.k@example.com");
        edit.edtSpouseName.setText("Priya R Sharma");
        edit.edtDateOfAnniversary.performClick();
        DatePickerDialog picker = (DatePickerDialog) shown(edit, MyDatePickerDialog.class).getDialog();
        // Month 10 is November, so the anniversary must start with 2012-11-25.
        picker.updateDate(2012, 10, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        edit.btnSave.performClick();
        Waits.until("the update", edit::isFinishing);

        JsonObject user = BackendServer.user(PARENT_WITH_STUDENTS);
        assertEquals("Ravi K Sharma", user.get("name").getAsString());
        assertEquals("ravi.k@example.com", user.get("email_id").getAsString());
        assertEquals("Priya R Sharma", user.get("spouse_name").getAsString());
        assertTrue(user.get("anniversary").getAsString().startsWith("2012-11-25"));
        UserSummary stored = AppUtil.getUserSummary();
        assertEquals("Ravi K Sharma", stored.getName());
        assertEquals("Priya R Sharma", stored.getSpouseName());
        // onResume is called directly so that the profile reads the details again and shows the
        // saved email.
        profile.onResume();
        assertEquals("ravi.k@example.com", profile.email.getText().toString());
    }

    static String snackbar(MyProfileEditActivity activity) {
        Snackbar bar = activity.snackbar;
        // Null when no snackbar has been shown yet; otherwise the text of its message view.
        return bar == null ? null : ((TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void editFormWarnsOfEmptyNameAndInvalidEmailOrSpouseMobile() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        MyProfileEditActivity edit = launch(MyProfileEditActivity.class);
        // A name of only spaces counts as empty. Each later warning needs the fields checked
        // before it to be valid, and an empty email passes, so the spouse mobile check is reached.
        edit.edtName.setText("  ");
        edit.btnSave.performClick();
        assertEquals("Please enter name.", snackbar(edit));
        edit.edtName.setText("Ravi Sharma");
        edit.edtEmail.setText("ravi.example.com");
        edit.btnSave.performClick();
        assertEquals("Please enter valid email.", snackbar(edit));
        edit.edtEmail.setText("");
        edit.edtSpouseMobile.setText("12ab");
        edit.btnSave.performClick();
        assertEquals("Please enter valid spouse mobile no.", snackbar(edit));
        idle();
        assertTrue(!edit.isFinishing());
        // The stub still holds the original email, so none of the three saves reached the server.
        assertEquals("ravi.sharma@example.com", BackendServer.user(PARENT_WITH_STUDENTS).get("email_id").getAsString());
    }
}
