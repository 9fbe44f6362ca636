package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.message.ArchiveMessageActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.Messages;

/** Job 7: messages with the school, from the dashboard's bottom bar and drawer. */
public class MessagesTest extends AppTest {

    /** Signs Ravi in, starts the app at SplashActivity and taps Messages in the dashboard's bottom bar. */
    static MessageActivity openInbox() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        dashboard.findViewById(R.id.layout_message_menu_bottom).performClick();
        MessageActivity inbox = next(MessageActivity.class);
        Waits.until("the inbox", () -> inbox.recyclerView.getAdapter().getItemCount() > 0);
        return inbox;
    }

    /** The subjects of the rows the list shows. */
    static List<String> subjects(RecyclerView list) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView subject = list.getChildAt(i).findViewById(R.id.messageSubject);
            if (subject != null) out.add(subject.getText().toString());
        }
        return out;
    }

    static void waitFor(String what, RecyclerView list, String... expected) {
        Waits.until(what, () -> String.join("|", subjects(list)).equals(String.join("|", expected)));
    }

    /** Taps the action of the snackbar the activity shows. */
    static void tapSnackbarAction(View root) {
        View action = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("a snackbar with an action", action);
        action.performClick();
        idle();
    }

    @Test
    public void inboxListsFiltersSearchesReadsStarsArchivesAndUnarchives() throws Exception {
        MessageActivity inbox = openInbox();
        assertEquals(15, inbox.collectionResponse.getData().size());
        assertEquals(17, inbox.collectionResponse.getNumFound());
        assertEquals("Sports day practice", subjects(inbox.recyclerView).get(0));

        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_unread, 0);
        waitFor("the unread filter", inbox.recyclerView, "Sports day practice", "Holiday notice", "Vaccination camp");
        inbox.imgBack.performClick();
        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_star_filter, 0);
        waitFor("the starred filter", inbox.recyclerView, "Welcome to Nursery A");
        inbox.imgBack.performClick();
        SearchView search = (SearchView) inbox.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("closed on monday", true);
        waitFor("the search", inbox.recyclerView, "Holiday notice");
        search.findViewById(R.id.search_close_btn).performClick();
        Waits.until("the whole list", () -> subjects(inbox.recyclerView).size() > 2);

        // a swipe to the left marks read; one to the right archives, and undo brings it back
        inbox.onSwiped(1, ItemTouchHelper.START);
        Waits.until("the read mark", () -> !Messages.isNull(Messages.item("doc-102"), "read_time"));
        inbox.onSwiped(1, ItemTouchHelper.END);
        Waits.until("the archive", () -> !Messages.isNull(Messages.item("doc-102"), "archived_date"));
        assertFalse(subjects(inbox.recyclerView).contains("Holiday notice"));
        tapSnackbarAction(inbox.getWindow().getDecorView());
        Waits.until("the undo", () -> Messages.isNull(Messages.item("doc-102"), "archived_date"));
        assertEquals("Holiday notice", subjects(inbox.recyclerView).get(1));

        // reading: the message opens, is read, starred and archived
        inbox.recyclerView.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        MessageDisplayActivity display = next(MessageDisplayActivity.class);
        Waits.until("the message", () -> "Sports day practice".equals(display.messageSubject.getText().toString()));
        assertTrue(display.txtBody.getText().toString().contains("sports shoes"));
        assertFalse(Messages.isNull(Messages.item("doc-101"), "read_time"));
        display.imgStar.performClick();
        Waits.until("the star", () -> !Messages.isNull(Messages.item("doc-101"), "starred_date"));
        display.toolbar.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        Waits.until("the archive", () -> !Messages.isNull(Messages.item("doc-101"), "archived_date"));
        assertTrue(display.isFinishing());
        inbox.onResume();
        assertFalse(subjects(inbox.recyclerView).contains("Sports day practice"));

        // the archive lists it, and a swipe unarchives it
        inbox.toolbar.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        ArchiveMessageActivity archive = next(ArchiveMessageActivity.class);
        waitFor("the archive list", archive.recyclerView, "Sports day practice");
        archive.onSwiped(0, ItemTouchHelper.END);
        Waits.until("the unarchive", () -> Messages.isNull(Messages.item("doc-101"), "archived_date"));
        assertTrue(subjects(archive.recyclerView).isEmpty());

        // mark all read
        inbox.toolbar.getMenu().performIdentifierAction(R.id.readAll, 0);
        Waits.until("all read", () -> !Messages.isNull(Messages.item("doc-117"), "read_time") && !Messages.isNull(Messages.item("doc-103"), "read_time"));
        for (int doc = 101; doc <= 117; doc++) assertFalse(Messages.isNull(Messages.item("doc-" + doc), "read_time"));
        assertTrue("another child's inbox stays unread", Messages.isNull(Messages.item("doc-201"), "read_time"));
    }
}
