/*
 * Checks the online class screen against the OnlineClasses stub and the ZoomSDK singleton, whose
 * list of joined meetings the tests read. Before each test, any meeting an earlier test joined is
 * left and that list is cleared. Joining an enabled class must record one join for the student and
 * class, pass the meeting number, password and child's name to the SDK, and end in the in-meeting
 * status. A class not yet enabled shows no join button, and calling startParentMeeting directly
 * brings the refusal toast and records no join.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import in.welratro.parent.view.onlineclass.OnlineClassActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import server.OnlineClasses;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** Job: join an online class of the day; the meeting the server returned reaches the Zoom SDK. */
public class OnlineClassTest extends ClassworkTest {

    /** The SDK is one per process: leave any meeting an earlier test joined. */
    @Before
    public void leaveMeetings() {
        MeetingService meetings = ZoomSDK.getInstance().getMeetingService();
        // The leave call is skipped when there is no meeting service, but the joined list below is
        // cleared either way.
        if (meetings != null) meetings.leaveCurrentMeeting(false);
        ZoomSDK.getInstance().joinedMeetings().clear();
    }

    @Test
    public void joinAnOnlineClass() throws Exception {
        // Reaches the screen through the dashboard tile, the way a parent would open it.
        OnlineClassActivity classes = tapTile(openDashboard(), "Online class", OnlineClassActivity.class);
        Waits.until("the day's classes", () -> classes.recyclerView.getAdapter().getItemCount() == 2);
        View shapes = rowWithText(classes.recyclerView, R.id.txt_topic, "Shapes around us");
        assertEquals("Anita Rao", text(shapes, R.id.txt_teacher_name));
        assertEquals("End Time : 10:45 AM", text(shapes, R.id.txt_end_time));
        shapes.findViewById(R.id.txt_join_class).performClick();
        Waits.until("the join", () -> !ZoomSDK.getInstance().joinedMeetings().isEmpty());
        // The stub records each join as student id and class id, so exactly one join of stu-1 to
        // oc-1 is expected.
        assertEquals(Collections.singletonList("stu-1/oc-1"), OnlineClasses.joins());
        JoinMeetingParams joined = ZoomSDK.getInstance().joinedMeetings().get(0);
        assertEquals("81234567890", joined.meetingNo);
        assertEquals("shapes25", joined.password);
        assertEquals("Aarav Sharma", joined.displayName);
        // Lets the SDK's status change run before the status is read.
        idle();
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void aClassNotYetEnabledCannotBeJoined() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        OnlineClassActivity classes = launch(OnlineClassActivity.class);
        Waits.until("the day's classes", () -> classes.recyclerView.getAdapter().getItemCount() == 2);
        View rhymes = rowWithText(classes.recyclerView, R.id.txt_topic, "Rhymes and songs");
        assertEquals(View.GONE, rhymes.findViewById(R.id.txt_join_class).getVisibility());
        // Nor does the server start it for the app.
        classes.startParentMeeting("oc-2");
        // Waits for the refusal text as a toast, then checks that neither the stub nor the SDK
        // recorded a join.
        Waits.until("the refusal", () -> "The class has not started yet.".equals(lastToast()));
        assertTrue(OnlineClasses.joins().isEmpty());
        assertTrue(ZoomSDK.getInstance().joinedMeetings().isEmpty());
    }
}
