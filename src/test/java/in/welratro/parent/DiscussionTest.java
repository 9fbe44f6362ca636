/*
 * Covers the discussion screens: the list's tag filter and sort, the ask screen with its tag
 * picker, and a thread's comment screen with an attached image. The list has no rows in the server
 * fake, so the ask screen is reached from the user name and the thread screen is launched
 * directly. Tags are CheckBox children of a dialog's groupsLayout, and sort choices are
 * RadioButtons in a radioGroup, all addressed by index. The image pick goes through a chooser that
 * wraps ACTION_PICK, and its result is sent back with a PNG made by photo().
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import in.welratro.parent.view.discussion.AddCommentActivity;
import in.welratro.parent.view.discussion.CreateDiscussionActivity;
import in.welratro.parent.view.discussion.DiscussionActivity;
import in.welratro.parent.view.discussion.DiscussionDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Discussions: the list with its filter and sort, asking a question, a thread and a comment with an image. */
public class DiscussionTest extends AppTest {

    @Test
    public void askAQuestionAndCommentOnAThreadWithAnImage() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        DiscussionActivity discussions = launch(DiscussionActivity.class);
        // Tapping the user name opens the ask screen.
        discussions.userName.performClick();
        CreateDiscussionActivity create = next(CreateDiscussionActivity.class);
        create.tagsSpinner.performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        LinearLayout tagBoxes = tags.findViewById(R.id.groupsLayout);
        // The third tag box is "Habits"; ticking it and pressing Done must close the tag dialog.
        assertEquals("Habits", ((CheckBox) tagBoxes.getChildAt(2)).getText().toString());
        tagBoxes.getChildAt(2).performClick();
        tags.findViewById(R.id.btnDone).performClick();
        assertFalse(tags.isShowing());

        // The list has no rows to open a thread from; the thread screen opens by its intent.
        DiscussionDetailActivity thread = launch(DiscussionDetailActivity.class);
        thread.fabComment.performClick();
        AddCommentActivity comment = next(AddCommentActivity.class);
        // Both the newer media permissions and the older storage permissions are granted, so the
        // attach step is allowed whichever set the SDK level asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        comment.toolbar.getMenu().performIdentifierAction(R.id.attach, 0);
        // The attach is started for a result, and receiveResult needs that same chooser intent to
        // send the picked image back to the comment screen.
        Intent chooser = shadowOf(comment).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a file URI to the generated PNG, and the comment's
        // attachment list must then hold exactly one item.
        shadowOf(comment).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(comment))));
        Waits.until("the picture to be attached", () -> comment.recyclerView.getAdapter() != null
                && comment.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void filterKeepsOneTagAndSortIsRemembered() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        DiscussionActivity discussions = launch(DiscussionActivity.class);
        // The fake has no discussions, so the list is empty at the start.
        assertEquals(0, discussions.recyclerView.getAdapter().getItemCount());

        discussions.toolbar.getMenu().performIdentifierAction(R.id.filter, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        LinearLayout boxes = filter.findViewById(R.id.groupsLayout);
        // All three tags start ticked and each is clicked in turn; the last one stays ticked, so
        // at least one tag is always kept selected.
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) boxes.getChildAt(i)).isChecked());
            boxes.getChildAt(i).performClick();
        }
        assertTrue("the last tag stays ticked", ((CheckBox) boxes.getChildAt(2)).isChecked());
        filter.findViewById(R.id.btnDone).performClick();
        assertFalse(filter.isShowing());

        discussions.toolbar.getMenu().performIdentifierAction(R.id.sort, 0);
        Dialog sort = ShadowDialog.getLatestDialog();
        RadioGroup choices = sort.findViewById(R.id.radioGroup);
        assertTrue(((RadioButton) choices.getChildAt(0)).isChecked());
        // Choosing the fourth sort option opens a second dialog for a period, whose first choice
        // is "Today"; the second period is picked.
        choices.getChildAt(3).performClick();
        sort.findViewById(R.id.btnDone).performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        RadioGroup periodChoices = periods.findViewById(R.id.radioGroup);
        assertEquals("Today", ((RadioButton) periodChoices.getChildAt(0)).getText().toString());
        periodChoices.getChildAt(1).performClick();
        periods.findViewById(R.id.btnDone).performClick();

        // Opening sort again must show the fourth option still checked; "Popular" is only the
        // assertion's message.
        discussions.toolbar.getMenu().performIdentifierAction(R.id.sort, 0);
        RadioGroup again = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup);
        assertTrue("Popular", ((RadioButton) again.getChildAt(3)).isChecked());
    }

    /**
     * Writes a 64×48 single-colour PNG to the cache directory as family.png, replacing any earlier
     * copy; PNG is lossless, so the quality of 100 has no effect.
     */
    static File photo(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(activity.getCacheDir(), "family.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
