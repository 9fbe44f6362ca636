/*
 * Exercises the parent's messaging screens against the test server, whose Messages store is read
 * back to check what each tap changed. openInbox is the usual entry: it signs a parent in, passes
 * the splash screen and opens the inbox from the dashboard. The tests cover the inbox's filters,
 * search, swipes, reading, starring and archiving, as well as composing, replying and attachments
 * with their viewers. They also cover the sent box, a failed send retried from its notification,
 * paging and the compose checks. The static helpers drive views the way a finger would, and most
 * then call idle() so each assertion sees the step before it.
 */
package in.welratro.parent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import in.welratro.parent.imageeditor.TextEditorDialogFragment;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.commonpage.ExoPlayerActivity;
import in.welratro.parent.view.commonpage.ImageAnnotationActivity;
import in.welratro.parent.view.commonpage.ImageZoomActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.PopUpMultiSelectFilter;
import in.welratro.parent.view.message.ArchiveMessageActivity;
import in.welratro.parent.view.message.ComposeMessageActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.message.SentMessageActivity;
import in.welratro.parent.view.message.SentMessageDisplayActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import server.BackendServer;
import server.Messages;

/** Job 7: messages with the school, from the dashboard's bottom bar and drawer. */
public class MessagesTest extends AppTest {

    @Test
    public void inboxListsFiltersSearchesReadsStarsArchivesAndUnarchives() throws Exception {
        MessageActivity inbox = openInbox();
        // The first page holds 15 of the 17 messages the server reports.
        assertEquals(15, inbox.collectionResponse.getData().size());
        assertEquals(17, inbox.collectionResponse.getNumFound());
        // The newest message leads the list.
        assertEquals("Sports day practice", subjects(inbox.recyclerView).get(0));

        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_unread, 0);
        // The filter shows only the three unread messages, in this order.
        waitFor("the unread filter", inbox.recyclerView, "Sports day practice", "Holiday notice", "Vaccination camp");
        // The back arrow leaves the filter; more than three rows means the full list is back.
        inbox.imgBack.performClick();
        Waits.until("the whole list", () -> subjects(inbox.recyclerView).size() > 3);
        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_star_filter, 0);
        waitFor("the starred filter", inbox.recyclerView, "Welcome to Nursery A");
        inbox.imgBack.performClick();
        Waits.until("the whole list", () -> subjects(inbox.recyclerView).size() > 3);
        SearchView search = (SearchView) inbox.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // typed, not submitted: the text searches as it changes
        search.setQuery("closed on monday", false);
        waitFor("the search", inbox.recyclerView, "Holiday notice");
        search.findViewById(R.id.search_close_btn).performClick();
        Waits.until("the whole list", () -> subjects(inbox.recyclerView).size() > 2);

        // a swipe to the left marks read; one to the right archives, and undo brings it back
        inbox.onSwiped(1, ItemTouchHelper.START);
        // Row 1 is the Holiday notice, doc-102, and the server store gains a read_time once the
        // swipe's request lands.
        Waits.until("the read mark", () -> !Messages.isNull(Messages.item("doc-102"), "read_time"));
        inbox.onSwiped(1, ItemTouchHelper.END);
        Waits.until("the archive", () -> !Messages.isNull(Messages.item("doc-102"), "archived_date"));
        assertFalse(subjects(inbox.recyclerView).contains("Holiday notice"));
        // The snackbar's action is the undo.
        tapSnackbarAction(inbox.getWindow().getDecorView());
        Waits.until("the undo", () -> Messages.isNull(Messages.item("doc-102"), "archived_date"));
        // Undo puts the message back in its old place.
        assertEquals("Holiday notice", subjects(inbox.recyclerView).get(1));

        // reading: the message opens, is read, starred and archived
        inbox.recyclerView.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        // Opening the top row, doc-101, marks it read on the server.
        MessageDisplayActivity display = next(MessageDisplayActivity.class);
        Waits.until("the message", () -> "Sports day practice".equals(display.messageSubject.getText().toString()));
        assertTrue(display.txtBody.getText().toString().contains("sports shoes"));
        assertFalse(Messages.isNull(Messages.item("doc-101"), "read_time"));
        display.imgStar.performClick();
        Waits.until("the star", () -> !Messages.isNull(Messages.item("doc-101"), "starred_date"));
        display.toolbar.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        Waits.until("the archive", () -> !Messages.isNull(Messages.item("doc-101"), "archived_date"));
        assertTrue(display.isFinishing());
        // The inbox is behind the finished screen; calling onResume directly refreshes it, now
        // without the archived message.
        inbox.onResume();
        assertFalse(subjects(inbox.recyclerView).contains("Sports day practice"));

        // the archive lists it, and a swipe unarchives it
        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        ArchiveMessageActivity archive = next(ArchiveMessageActivity.class);
        waitFor("the archive list", archive.recyclerView, "Sports day practice");
        // In the archive, a swipe to the right unarchives, and the row leaves the list.
        archive.onSwiped(0, ItemTouchHelper.END);
        Waits.until("the unarchive", () -> Messages.isNull(Messages.item("doc-101"), "archived_date"));
        assertTrue(subjects(archive.recyclerView).isEmpty());

        // mark all read
        inbox.toolbar.getMenu().performIdentifierAction(R.id.readAll, 0);
        Waits.until("all read", () -> !Messages.isNull(Messages.item("doc-117"), "read_time") && !Messages.isNull(Messages.item("doc-103"), "read_time"));
        // All 17 are read, including the two beyond the first page the inbox loaded.
        for (int doc = 101; doc <= 117; doc++) assertFalse(Messages.isNull(Messages.item("doc-" + doc), "read_time"));
        assertTrue("another child's inbox stays unread", Messages.isNull(Messages.item("doc-201"), "read_time"));

        // an intent for another child, handed to the open inbox, switches to that child
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(inbox,
                new Intent(inbox, MessageActivity.class).putExtra(AppConstants.STUDENT_ID, "stu-2"));
        // The new intent's STUDENT_ID becomes the selected student.
        assertEquals("stu-2", AppUtil.getStudentId());
    }

    @Test
    public void composeAndReplyReachTheServerWithTheirParts() throws Exception {
        MessageActivity inbox = openInbox();
        // Registers a picker so the attachment menu finds an app to send its request to.
        installPicker();
        inbox.floatingActionButton.performClick();
        ComposeMessageActivity compose = next(ComposeMessageActivity.class);
        // New messages start addressed to the class teacher.
        assertEquals("Class Teacher", compose.edtRecipient.getText().toString());
        pickRecipients(compose, "English", "Football club");
        compose.toolbar.getMenu().performIdentifierAction(R.id.menu_attachment, 0);
        // The attachment menu starts the picker for a result; its intent is taken so the answer
        // can be matched to it.
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        // The picker's reply carries the copied PDF's file Uri, as a chosen document would.
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedFile(compose, "timetable.pdf")));
        compose.edtSubject.setText("Timetable question");
        compose.edtBody.setText("Is the timetable for next week final?");
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        // Sending waits for the confirm dialog, and the screen closes once it is confirmed.
        confirm(compose);
        assertTrue(compose.isFinishing());
        // The server already holds one sent message for stu-1, so two means this one arrived; the
        // newest comes first.
        Waits.until("the message to reach the server", () -> Messages.sentOf("stu-1").size() == 2);
        JsonObject sent = Messages.sentOf("stu-1").get(0);
        assertEquals("Timetable question", sent.get("subject").getAsString());
        assertEquals("Anita Rao, Meera Iyer, Football club", sent.get("recipient_detail").getAsString());
        JsonObject file = sent.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("timetable.pdf", file.get("name").getAsString());
        // The uploaded bytes match the source file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/timetable.pdf")), Messages.uploaded(file.get("url").getAsString()));

        // a reply with two images to the class teacher's welcome message
        inbox.recyclerView.getChildAt(2).findViewById(R.id.view_foreground).performClick();
        MessageDisplayActivity display = next(MessageDisplayActivity.class);
        Waits.until("the message", () -> "Welcome to Nursery A".equals(display.messageSubject.getText().toString()));

        // its phone number and e-mail address open the dialer and a mail app; share offers its text
        tapLink(display.txtBody, "0802345678");
        // The tel: Uri goes to the dialer that installPicker registered.
        assertEquals(Uri.parse("tel:0802345678"), shadowOf(display).getNextStartedActivity().getData());
        tapLink(display.txtBody, "office@example.com");
        Intent mail = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("office@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        display.toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // Share wraps its intent in a chooser, so the text is read from EXTRA_INTENT.
        Intent share = shadowOf(display).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Welcome! Call 0802345678"));

        display.addAttachment.performClick();
        Intent chooser = shadowOf(display).getNextStartedActivityForResult().intent;
        // Both clip items point at the same copied image, and the reply still carries two
        // attachments.
        ClipData images = ClipData.newRawUri("images", pickedFile(display, "sports_day.png"));
        images.addItem(new ClipData.Item(Uri.fromFile(new File(display.getCacheDir(), "sports_day.png"))));
        Intent picked = new Intent();
        picked.setClipData(images);
        shadowOf(display).receiveResult(chooser, Activity.RESULT_OK, picked);
        display.replyMessageBody.setText("Thank you!");
        display.sendMessage.performClick();
        confirm(display);
        // Three sent messages: the stored one, the compose above and this reply.
        Waits.until("the reply to reach the server", () -> Messages.sentOf("stu-1").size() == 3);
        JsonObject reply = Messages.sentOf("stu-1").get(0);
        assertEquals("REPLY", reply.get("message_type").getAsString());
        assertEquals("msg-103", reply.get("reply_message_id").getAsString());
        assertEquals("Re: Welcome to Nursery A", reply.get("subject").getAsString());
        assertTrue(reply.get("body").getAsString().startsWith("Thank you!"));
        // The reply goes to the original sender only.
        assertEquals("Anita Rao", reply.get("recipient_detail").getAsString());
        assertEquals(2, reply.getAsJsonArray("attachments").size());
    }

    @Test
    public void sentMessageAppearsInTheSentBoxAndOpens() throws Exception {
        MessageActivity inbox = openInbox();
        ExpandableListView drawer = inbox.expandableListView;
        // Group 1, child 1 of the drawer opens the sent box; getFlatListPosition turns the packed
        // position into the list position the click needs.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
        SentMessageActivity sentBox = next(SentMessageActivity.class);
        waitFor("the sent box", sentBox.recyclerView, "Leave on Friday");

        sentBox.floatingActionButton.performClick();
        ComposeMessageActivity compose = next(ComposeMessageActivity.class);
        compose.edtSubject.setText("Bus stop");
        compose.edtBody.setText("Please stop the bus at the park gate.");
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        confirm(compose);
        // The sent box refreshes itself when compose finishes, newest first.
        waitFor("the sent box to refresh", sentBox.recyclerView, "Bus stop", "Leave on Friday");

        // Sent rows take their tap on messageLayout, not view_foreground.
        sentBox.recyclerView.getChildAt(0).findViewById(R.id.messageLayout).performClick();
        SentMessageDisplayActivity shown = next(SentMessageDisplayActivity.class);
        Waits.until("the sent message", () -> "Bus stop".equals(shown.messageSubject.getText().toString()));
        assertEquals("Anita Rao", shown.txtRecipient.getText().toString());
        assertTrue(shown.txtBody.getText().toString().contains("park gate"));
    }

    @Test
    public void attachmentsZoomDownloadAnnotateAndPlay() throws Exception {
        // Installed before anything saves, so files.get(n) is this test's (n+1)th saved file: the
        // image download, the edited image, the copy sent on, then the video.
        MediaStoreFixture.install();
        MessageActivity inbox = openInbox();
        installPicker();
        inbox.recyclerView.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        MessageDisplayActivity display = next(MessageDisplayActivity.class);
        // One image in the image list and at least two rows in the attachment list, the video and
        // the PDF.
        Waits.until("the attachments", () -> display.recyclerView.getChildCount() == 1 && display.attachmentLayout.getChildCount() >= 2);

        // the image opens in the zoom pager, and its download saves it to shared storage
        display.recyclerView.getChildAt(0).findViewById(R.id.image).performClick();
        ImageZoomActivity zoom = next(ImageZoomActivity.class);
        // The pager holds only the one image attachment.
        assertEquals(1, zoom.viewPager.getAdapter().getCount());
        zoom.imgDownload.performClick();
        // The download reports through a notification; waiting for it puts the file check after
        // the write.
        notification("sports_day.png", "Download completed.");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/sports_day.png")), Files.readAllBytes(MediaStoreFixture.files.get(0).toPath()));
        // The saved name adds a suffix after the base name, so only the folder and prefix are
        // checked.
        assertTrue(MediaStoreFixture.files.get(0).getPath().contains("Pictures/WelraTro/sports_day_"));

        // annotate: draw, add text, erase, undo, redo, then send it in a new message
        Waits.until("the image to load", () -> zoom.imgShare.getVisibility() == View.VISIBLE);
        zoom.imgEdit.performClick();
        ImageAnnotationActivity editor = next(ImageAnnotationActivity.class);
        Waits.until("the image in the editor", () -> editor.mPhotoEditorView.getSource().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        tap(editor.mRvTools, R.id.txtTool, "Brush");
        // The brush draws on a child view that is found by its class name.
        View brush = child(editor.mPhotoEditorView, "DrawingView");
        stroke(brush, 200, 300, 500, 600);
        tap(editor.mRvTools, R.id.txtTool, "Eraser");
        // The eraser stroke covers part of the brush stroke.
        stroke(brush, 200, 300, 300, 400);
        tap(editor.mRvTools, R.id.txtTool, "Text");
        TextEditorDialogFragment text = dialog(editor, TextEditorDialogFragment.class);
        ((TextView) text.getView().findViewById(R.id.add_text_edit_text)).setText("Well done!");
        text.getView().findViewById(R.id.add_text_done_tv).performClick();
        idle();
        assertEquals("Well done!", ((TextView) editor.mPhotoEditorView.findViewById(R.id.tvPhotoEditorText)).getText().toString());
        tap(editor.mRvTools, R.id.txtTool, "Undo");
        // Undo removes the last edit, the text, and Redo brings it back.
        assertNull(editor.mPhotoEditorView.findViewById(R.id.tvPhotoEditorText));
        tap(editor.mRvTools, R.id.txtTool, "Redo");
        assertNotNull(editor.mPhotoEditorView.findViewById(R.id.tvPhotoEditorText));
        tap(editor.mRvTools, R.id.txtTool, "Filter");
        // Filter opens a second tool list whose rows are named by txtFilterName.
        tap(editor.mRvFilters, R.id.txtFilterName, "Auto Fix");
        View filtered = child(editor.mPhotoEditorView, "ImageFilterView");
        assertEquals(View.VISIBLE, filtered.getVisibility());
        // The filter view is a GLSurfaceView, and Robolectric runs no GL thread to draw (and save)
        // its frame; hidden, the editor saves the source image with the drawing and the text.
        filtered.setVisibility(View.GONE);
        editor.imgSave.performClick();
        Waits.until("the saved image", () -> "Image Saved Successfully.".equals(lastToast()));
        // Saving writes files.get(1) through MediaStoreFixture.
        assertTrue(MediaStoreFixture.files.get(1).length() > 0);
        editor.imgSend.performClick();
        Waits.until("the sent image", editor::isFinishing);
        ComposeMessageActivity compose = next(ComposeMessageActivity.class);
        Waits.until("the image attached", () -> compose.attachmentFiles.size() == 1);
        // The sent image is saved again, as files.get(2), and that path is the attachment.
        assertEquals(MediaStoreFixture.files.get(2).getPath(), compose.attachmentFiles.get(0));

        // the video plays in the app's player, whose download saves it; the PDF goes to a viewer
        attachmentRow(display, "Practice.mp4").performClick();
        ExoPlayerActivity player = next(ExoPlayerActivity.class);
        // The player gets the attachment's server URL and has a player attached.
        assertTrue(player.url.endsWith("/files/practice.mp4"));
        assertNotNull(player.videoFullScreenPlayer.getPlayer());
        player.fabDownload.performClick();
        notification("practice.mp4", "Download completed.");
        // The video download is the fourth save, files.get(3).
        assertTrue(MediaStoreFixture.files.get(3).getPath().contains("Movies/WelraTro/practice_"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/practice.mp4")), Files.readAllBytes(MediaStoreFixture.files.get(3).toPath()));
        attachmentRow(display, "Timetable.pdf").performClick();
        // The viewer is started from the application context, so it is read from the application's
        // shadow.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void failedSendIsRetriedFromItsNotification() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        ComposeMessageActivity compose = launch(ComposeMessageActivity.class);
        // Half a second lets the screen finish setting up before typing.
        idleFor(500);
        compose.edtSubject.setText("Bus stop");
        // With the server stopped, the send fails.
        BackendServer.stop();
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        confirm(compose);
        Notification failed = notification("Bus stop", "Error in sending message. Please try again");
        // The failure notification's first action is the retry.
        assertEquals("Retry", failed.actions[0].title.toString());

        BackendServer.start(18080);
        storeSession(PARENT_WITH_STUDENTS);
        // Sending the action's PendingIntent retries as a tap on it would.
        failed.actions[0].actionIntent.send();
        Waits.until("the retried send", () -> Messages.sentOf("stu-1").size() == 2);
        assertEquals("Bus stop", Messages.sentOf("stu-1").get(0).get("subject").getAsString());
        notification("Bus stop", "Message sent");
    }

    @Test
    public void inboxPagingStopsAtNumFound() throws Exception {
        MessageActivity inbox = openInbox();
        // A large scroll reaches the list's end, which asks for the next page.
        inbox.recyclerView.scrollBy(0, 100_000);
        Waits.until("the second page", () -> inbox.recyclerView.getAdapter().getItemCount() == 17 && inbox.collectionResponse.getPageNo() == 2);
        inbox.recyclerView.scrollBy(0, 100_000);
        idleFor(1000);
        assertEquals("Vaccination camp", subjects(inbox.recyclerView).get(subjects(inbox.recyclerView).size() - 1));
        // With 17 of 17 loaded, a second scroll to the end asks for nothing more.
        assertEquals("no third page is asked for", 2, inbox.collectionResponse.getPageNo());
        assertEquals(17, inbox.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void composeWarnsOfAMissingSubjectOrRecipient() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        ComposeMessageActivity compose = launch(ComposeMessageActivity.class);
        idleFor(500);
        compose.edtBody.setText("Is the timetable final?");
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        // The subject is checked first, even with a body.
        assertEquals("Please enter subject.", snackbarText(compose));
        compose.edtSubject.setText("Timetable");
        pickRecipients(compose, "Class Teacher");
        // Class Teacher starts ticked, so ticking it again clears it and leaves no recipient.
        assertEquals("", compose.edtRecipient.getText().toString());
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        assertEquals("Please select a receiver.", snackbarText(compose));
        // Neither refused send opened the confirm dialog.
        for (Fragment f : compose.getSupportFragmentManager().getFragments()) assertFalse(f instanceof ConfirmDialog);

        // the body may stay empty: with a subject and a recipient the send is confirmed
        pickRecipients(compose, "Admin");
        compose.edtBody.setText("");
        compose.toolbar.getMenu().performIdentifierAction(R.id.sendMessage, 0);
        confirm(compose);
        Waits.until("the message to reach the server", () -> Messages.sentOf("stu-1").size() == 2);
        // Admin shows in the server record as School office.
        assertEquals("School office", Messages.sentOf("stu-1").get(0).get("recipient_detail").getAsString());
    }

    /** Signs Ravi in, starts the app at SplashActivity and taps Messages in the dashboard's bottom bar. */
    static MessageActivity openInbox() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        // Two seconds let the splash screen hand over to the dashboard.
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        dashboard.findViewById(R.id.layout_message_menu_bottom).performClick();
        MessageActivity inbox = next(MessageActivity.class);
        // Waits until the first page has rows.
        Waits.until("the inbox", () -> inbox.recyclerView.getAdapter().getItemCount() > 0);
        return inbox;
    }

    /** The subjects of the rows the list shows. */
    static List<String> subjects(RecyclerView list) {
        // Only rows attached as children are read, in screen order; rows without a messageSubject
        // view are skipped.
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView subject = list.getChildAt(i).findViewById(R.id.messageSubject);
            if (subject != null) out.add(subject.getText().toString());
        }
        return out;
    }

    static void waitFor(String what, RecyclerView list, String... expected) {
        // Joining with | compares order and count at once: [A, B] matches only "A|B".
        Waits.until(what, () -> String.join("|", subjects(list)).equals(String.join("|", expected)));
    }

    /** Taps the action of the snackbar the activity shows. */
    static void tapSnackbarAction(View root) {
        // Finds the first snackbar action under the root, or fails.
        View action = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("a snackbar with an action", action);
        action.performClick();
        idle();
    }

    /** A file of the server's attachments, copied to the app's cache as if a picker had returned it. */
    static Uri pickedFile(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // REPLACE_EXISTING lets a test pick the same name twice.
        Files.copy(Paths.get("stubs/server/files", name), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(file);
    }

    /** Lets a document picker answer ACTION_GET_CONTENT and a dialer ACTION_DIAL, and grants the storage and camera permissions. */
    static void installPicker() {
        // The camera, media and storage permissions are granted together, so whichever the app
        // asks for is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        // The GET_CONTENT filter accepts any openable type, so the app's intent resolves to this
        // picker.
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // The type is fixed and parses, so the catch only turns the checked exception into a
            // test failure.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, filter);
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        // The tel scheme matches the tel: Uris the links start.
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /** The dialog fragment of this type the activity shows. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        idle();
        // Idles first so pending fragment transactions are committed, then returns the first
        // fragment of the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " is shown");
    }

    /** Ticks the recipient rows with these names in the recipient picker, and confirms. */
    static void pickRecipients(ComposeMessageActivity compose, String... names) {
        compose.edtRecipient.performClick();
        // Tapping the recipient field opens the PopUpMultiSelectFilter, whose AlertDialog holds
        // the rows.
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) dialog(compose, PopUpMultiSelectFilter.class).getDialog();
        RecyclerView rows = picker.findViewById(R.id.recycleView);
        for (String name : names) {
            View row = null;
            // Only rows laid out on screen are searched; a name out of view fails the assertion.
            for (int i = 0; i < rows.getChildCount(); i++)
                if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.txt_name)).getText().toString())) row = rows.getChildAt(i);
            assertNotNull("a recipient row " + name, row);
            row.findViewById(R.id.selectAllCheckbox).performClick();
            // A short idle after each tick lets it apply before the next row is read.
            idleFor(100);
        }
        // The positive button confirms the picks.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void confirm(FragmentActivity activity) {
        // btn_save is the confirm button of ConfirmDialog.
        dialog(activity, ConfirmDialog.class).getDialog().findViewById(R.id.btn_save).performClick();
        idle();
    }

    /** Taps the link span over this text, as a finger on the link would. */
    static void tapLink(TextView view, String link) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        // The first occurrence of the text is used.
        int start = text.toString().indexOf(link);
        android.text.style.ClickableSpan[] spans = text.getSpans(start, start + link.length(), android.text.style.ClickableSpan.class);
        // Exactly one ClickableSpan must cover it.
        assertEquals("one link over " + link, 1, spans.length);
        spans[0].onClick(view);
        idle();
    }

    /** The notification with this title, once its text is the given one. */
    static Notification notification(String title, String text) {
        ShadowNotificationManager shadow = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.NOTIFICATION_SERVICE));
        Notification[] found = new Notification[1];
        Waits.until(title + ": " + text, () -> {
            for (Notification n : shadow.getAllNotifications())
                if (title.equals(n.extras.getString(Notification.EXTRA_TITLE)) && text.equals(n.extras.getString(Notification.EXTRA_TEXT))) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }

    static View attachmentRow(MessageDisplayActivity display, String name) {
        for (int i = 0; i < display.attachmentLayout.getChildCount(); i++) {
            TextView label = display.attachmentLayout.getChildAt(i).findViewById(R.id.txt_attachment);
            // Rows without a txt_attachment label are skipped; the tap goes to the row's
            // layout_add view.
            if (label != null && name.equals(label.getText().toString())) return display.attachmentLayout.getChildAt(i).findViewById(R.id.layout_add);
        }
        throw new AssertionError("no attachment " + name);
    }

    /** Scrolls the list to the row whose text view shows this label, and taps the row. */
    static void tap(RecyclerView list, int textId, String label) {
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // Scrolling binds the row; a position still without a view holder is passed over.
            list.scrollToPosition(pos);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            if (holder != null && label.equals(((TextView) holder.itemView.findViewById(textId)).getText().toString())) {
                holder.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static View child(android.view.ViewGroup parent, String simpleClassName) {
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i).getClass().getSimpleName().equals(simpleClassName)) return parent.getChildAt(i);
        throw new AssertionError("no " + simpleClassName);
    }

    /** A finger drawn across the view from one point to another. */
    static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down, two moves and up, 10 ms apart: for 200,300 to 500,600 the middle move is at
        // 350,450.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    static String snackbarText(Activity activity) {
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }
}
