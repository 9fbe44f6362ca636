/*
 * Tests of push handling. Each test opens the dashboard, feeds a push as key-value pairs through
 * push or the custom helper, then taps the resulting notification. It checks which screen opens
 * and which child becomes current through AppUtil.getStudentId(). Screens load their data
 * asynchronously, so every tap is followed by Waits.until on a field that the loaded data fills.
 * Server-side recorders such as Messages, DayCare and DailyReports confirm what the app asked for,
 * and NotificationGroup's saved lists show which notifications are still pending in a group.
 * Helpers at the end find notifications by text or title and turn dates into the push's day
 * format.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.View;

import com.freshchat.consumer.sdk.Freshchat;

import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.model.SaveNotification;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.service.FireBaseMessageService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumImagesActivity;
import in.welratro.parent.view.calendar.CalendarActivity;
import in.welratro.parent.view.calendar.CalendarDisplayActivity;
import in.welratro.parent.view.consent.ConsentDetailActivity;
import in.welratro.parent.view.dailyreports.DailyReportsActivity;
import in.welratro.parent.view.daycare.DayCareReportActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.settings.AppSettingActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.BackendServer;
import server.DailyReports;
import server.DayCare;
import server.Messages;

/** A push opens the screen of its item for the child it names; grouping, the switches, chat pushes, the token. */
public class PushTest extends SchoolDayTest {

    @Test
    public void messagePushOpensThatMessageOfTheChildItNames() throws Exception {
        openDashboard();
        // id is the notification's own id, the one kept in the saved group and compared by ids().
        // objectId names the item the opened screen loads, here doc-201.
        List<Notification> shown = push("objectType", "Message", "id", "msg-201", "objectId", "doc-201", "studentId", "stu-2",
                "studentName", "Diya", "title", "Art project");
        assertEquals(1, shown.size());
        // The notification text is built from studentName, not from the title.
        assertEquals("New message for Diya", text(shown.get(0)));
        // Tapping opens that message and also makes stu-2 the app's current child, as the assert
        // below checks.
        MessageDisplayActivity message = tap(shown.get(0), MessageDisplayActivity.class);
        Waits.until("the message", () -> "Art project".equals(message.messageSubject.getText().toString()));
        assertEquals("stu-2", AppUtil.getStudentId());
        // Opening the message marks it read on the server, so its read_time is no longer null.
        assertFalse(Messages.isNull(Messages.item("doc-201"), "read_time"));
        // The opened message also leaves the saved message group, which here held only that one
        // message.
        assertTrue(NotificationGroup.getSaveMessageNotification().isEmpty());
    }

    @Test
    public void eventPushOpensThatEventAndAnUpdatedEventTheCalendar() throws Exception {
        openDashboard();
        List<Notification> shown = push("objectType", "Event", "id", "evt-4", "objectId", "evt-4", "studentId", "stu-2",
                "studentName", "Diya", "title", "UKG art exhibition");
        assertEquals("New event for Diya", text(shown.get(0)));
        CalendarDisplayActivity event = tap(shown.get(0), CalendarDisplayActivity.class);
        // layoutMain becomes visible only after the event has loaded. The venue asserted next is
        // not in the push, so it must come from the loaded event.
        Waits.until("the event", () -> event.layoutMain.getVisibility() == View.VISIBLE);
        assertEquals("UKG art exhibition", event.eventSubject.getText().toString());
        assertEquals("Art room", event.eventVenue.getText().toString());
        assertEquals("stu-2", AppUtil.getStudentId());
        // Clears the tray so the earlier event notification cannot be the one picked at index 0
        // after the next push.
        notifications().cancelAll();

        // An UpdatedEvent custom push opens the month calendar instead of a single event, and it
        // switches the current child to stu-1.
        shown = push("objectType", "Custom", "type", "UpdatedEvent", "studentId", "stu-1", "title", "Event changed", "message", "The picnic moved");
        CalendarActivity calendar = tap(shown.get(0), CalendarActivity.class);
        Waits.until("the month's events", () -> texts(calendar.recyclerView, R.id.eventSubject).contains("Nursery picnic"));
        assertEquals("stu-1", AppUtil.getStudentId());
    }

    @Test
    public void consentPushOpensThatConsent() throws Exception {
        openDashboard();
        // A custom SendConsent push whose objectId is the consent to open, con-5.
        List<Notification> shown = custom("SendConsent", "stu-2", "con-5");
        ConsentDetailActivity consent = tap(shown.get(0), ConsentDetailActivity.class);
        Waits.until("the consent", () -> consent.consent != null);
        assertEquals("Museum visit consent", consent.txtSubject.getText().toString());
        assertEquals("stu-2", AppUtil.getStudentId());
    }

    @Test
    public void dayCarePushOpensTheReportOfItsDate() throws Exception {
        openDashboard();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The push names yesterday in day-month-year form, built by day().
        DayCareReportActivity dayCare = tap(custom("DayCare", "stu-1", day(yesterday)).get(0), DayCareReportActivity.class);
        Waits.until("yesterday's report", () -> texts(dayCare.recyclerView, R.id.txt_title).equals(Arrays.asList("Breakfast", "Nap")));
        // Three date formats meet here: the push carries day-month-year, the server query uses the
        // ISO form from LocalDate.toString, and the header uses dd MMM, yyyy.
        assertEquals(yesterday.toString(), DayCare.queries().get(DayCare.queries().size() - 1).get("date"));
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("dd MMM, yyyy")), dayCare.txtMonth.getText().toString());
        // Starting from yesterday, the forward arrow is still shown because a later day exists.
        assertTrue(shown(dayCare, R.id.forward));

        // forward reaches today, and a pushed day (read as midnight) never steps past it
        dayCare.findViewById(R.id.forward).performClick();
        dayCare.findViewById(R.id.forward).performClick();
        // Lets both taps' reloads finish before the header is read.
        idle();
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM, yyyy")), dayCare.txtMonth.getText().toString());
    }

    @Test
    public void albumPushOpensThatAlbum() throws Exception {
        openDashboard();
        AlbumImagesActivity album = tap(custom("Album", "stu-2", "alb-2").get(0), AlbumImagesActivity.class);
        // The description arriving from the server shows the album has loaded, and by then its
        // grid holds at least one image.
        Waits.until("the album", () -> "Annual day at Green Valley".equals(album.description.getText().toString()));
        assertTrue(album.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals("stu-2", AppUtil.getStudentId());
    }

    @Test
    public void diaryPushOpensTheDiaryOfItsDate() throws Exception {
        openDashboard();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        DailyReportsActivity diary = tap(custom("DailyReport", "stu-1", day(yesterday)).get(0), DailyReportsActivity.class);
        // The diary list is looked up by id because the test reaches it through no field.
        RecyclerView list = diary.findViewById(R.id.recycler_daily_reports);
        Waits.until("yesterday's diary", () -> texts(list, R.id.txt_subject).contains("Rhymes"));
        // The recorded request carries the ISO date even though the push named the day in
        // day-month-year form.
        assertEquals(yesterday.toString(), DailyReports.requests().get(DailyReports.requests().size() - 1).get("date").getAsString());
    }

    @Test
    public void aChildsMessagesAndEventsAreGroupedAndAnOpenedOneLeavesItsGroup() throws Exception {
        openDashboard();
        push("objectType", "Message", "id", "msg-101", "objectId", "doc-101", "studentId", "stu-1", "studentName", "Aarav", "title", "Sports day practice");
        List<Notification> shown = push("objectType", "Message", "id", "msg-102", "objectId", "doc-102", "studentId", "stu-1", "studentName", "Aarav", "title", "Holiday notice");
        // Two message notifications plus one group summary.
        assertEquals(3, shown.size());
        Notification summary = withText(shown, "2 Messages");
        // A group key is a type prefix followed by the student id, so each child's messages group
        // separately; GROUP_MESSAGE_NOTIFICATIONS with stu-1 gives
        // GROUP_MESSAGE_NOTIFICATIONSstu-1.
        assertEquals("GROUP_MESSAGE_NOTIFICATIONSstu-1", summary.getGroup());
        assertEquals("GROUP_MESSAGE_NOTIFICATIONSstu-1", withTitle(shown, "Holiday notice").getGroup());
        // Opening one message removes only its entry, msg-101, from the saved group, while msg-102
        // stays.
        MessageDisplayActivity message = tap(withTitle(shown, "Sports day practice"), MessageDisplayActivity.class);
        Waits.until("the message", () -> "Sports day practice".equals(message.messageSubject.getText().toString()));
        assertEquals(Collections.singletonList("msg-102"), ids(NotificationGroup.getSaveMessageNotification()));
        // Tapping the summary opens the message list and empties the saved group.
        tap(summary, MessageActivity.class);
        assertTrue(NotificationGroup.getSaveMessageNotification().isEmpty());

        // Events follow the same rules with their own group prefix and saved list.
        push("objectType", "Event", "id", "evt-2", "objectId", "evt-2", "studentId", "stu-1", "studentName", "Aarav", "title", "Nursery picnic");
        shown = push("objectType", "Event", "id", "evt-3", "objectId", "evt-3", "studentId", "stu-1", "studentName", "Aarav", "title", "Parent-teacher meeting");
        summary = withText(shown, "2 Events");
        assertEquals("GROUP_EVENT_NOTIFICATIONSstu-1", summary.getGroup());
        tap(withTitle(shown, "Nursery picnic"), CalendarDisplayActivity.class);
        assertEquals(Collections.singletonList("evt-3"), ids(NotificationGroup.getSaveEventNotification()));
        tap(summary, CalendarActivity.class);
        assertTrue(NotificationGroup.getSaveEventNotification().isEmpty());
    }

    @Test
    public void theMessageAndEventSwitchSilencesMessagesEventsAndTheirUpdates() throws Exception {
        openDashboard();
        AppSettingActivity settings = launch(AppSettingActivity.class);
        // A single click turns message and event pushes off for the rest of this test.
        settings.switchMessageEvent.performClick();
        assertTrue(push("objectType", "Message", "id", "msg-101", "objectId", "doc-101", "studentId", "stu-1", "title", "Sports day practice").isEmpty());
        assertTrue(push("objectType", "Event", "id", "evt-3", "objectId", "evt-3", "studentId", "stu-1", "title", "Parent-teacher meeting").isEmpty());
        // UpdatedEvent custom pushes fall under the same switch. objectId is null here, which
        // custom passes through unchanged.
        assertTrue(custom("UpdatedEvent", "stu-1", null).isEmpty());
        assertTrue(NotificationGroup.getSaveMessageNotification().isEmpty());
        // Other custom pushes, such as day-care, still post exactly one notification, so the
        // switch silences only its own kinds.
        assertEquals(1, custom("DayCare", "stu-1", day(LocalDate.now())).size());
    }

    @Test
    public void chatPushGoesToTheChatSdkNotToTheAppsNotifications() throws Exception {
        openDashboard();
        // Cleared first so the single recorded message below can only be this push.
        Freshchat.handledMessages().clear();
        // A push from the chat user source posts nothing in the app, even though it carries
        // objectType Message; the chat SDK receives it with its data intact.
        assertTrue(push("source", "freshchat_user", "body", "An agent replied", "objectType", "Message", "title", "Support").isEmpty());
        assertEquals(1, Freshchat.handledMessages().size());
        assertEquals("An agent replied", Freshchat.handledMessages().get(0).getData().get("body"));
    }

    @Test
    public void newTokenIsStoredAndReachesTheServer() throws Exception {
        openDashboard();
        // setupService creates the messaging service the way the system would, and calling
        // onNewToken on it plays the part of a token refresh.
        Robolectric.setupService(FireBaseMessageService.class).onNewToken("token-after-refresh");
        assertEquals("token-after-refresh", PreferenceService.getInstance().getString("PF_FCM_REGID"));
        // The token must first reach the server for this parent. PF_FCM_Check turns true only
        // after the server's answer, so the two waits run in this order.
        Waits.until("the token to be registered", () -> BackendServer.pushTokens(PARENT_WITH_STUDENTS).contains("token-after-refresh"));
        Waits.until("the registration's answer", () -> PreferenceService.getInstance().getBoolean("PF_FCM_Check"));
    }

    /** A custom push of this type for the child, with its object id. */
    private static List<Notification> custom(String type, String studentId, String objectId) {
        // objectId may be null, as in the UpdatedEvent case. The data field is a JSON string
        // naming the same feature; type DayCare gives {"feature":"DayCare"}.
        return push("objectType", "Custom", "type", type, "studentId", studentId, "objectId", objectId, "title", type,
                "message", "Something new at school", "data", "{\"feature\":\"" + type + "\"}");
    }

    /** A day as the pushes name it. */
    private static String day(LocalDate date) {
        // The format is a two-digit day, a two-digit month and a four-digit year joined by
        // hyphens, the form pushes use. The screens then show or query the date in other formats.
        return date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String text(Notification n) {
        // For a notification without text, String.valueOf gives the string null instead of
        // throwing, so withText can scan every notification.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Notification withText(List<Notification> shown, String text) {
        // Group summaries are included here, which is how the summary whose text reads 2 Messages
        // is found.
        for (Notification n : shown) if (text.equals(text(n))) return n;
        throw new AssertionError("no notification says " + text);
    }

    private static Notification withTitle(List<Notification> shown, String title) {
        for (Notification n : shown)
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        throw new AssertionError("no notification is titled " + title);
    }

    private static List<String> ids(List<SaveNotification> group) {
        List<String> ids = new ArrayList<>();
        // The result is compared against the id key each push carried, in the saved list's order.
        for (SaveNotification n : group) ids.add(n.getId());
        return ids;
    }
}
