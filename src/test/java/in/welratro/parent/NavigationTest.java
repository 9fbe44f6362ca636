/*
 * Checks that each drawer entry and each bottom-bar button opens the activity it names, using a
 * dashboard opened for a parent with students, and that the child-not-listed form sends either a
 * message to the school or a contact request. Drawer entries are located by turning a (group,
 * child) pair into a flat list position and then into a visible row view. Bottom-bar taps are
 * checked from the dashboard, from screens reached through the drawer, and from screens built
 * directly. The form tests read what was sent from Messages and BackendServer.
 */
package in.welratro.parent;

import static in.welratro.parent.DashboardTest.openDashboard;
import static in.welratro.parent.DashboardTest.row;
import static in.welratro.parent.DashboardTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumActivity;
import in.welratro.parent.view.childprofile.ChildProfileActivity;
import in.welratro.parent.view.childrenblog.BlogTeachActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.dashboard.kids.ChildNotListedActivity;
import in.welratro.parent.view.dashboard.kids.NoKidsFoundDialog;
import in.welratro.parent.view.discussion.DiscussionActivity;
import in.welratro.parent.view.fee.FeeActivity;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.mealplanner.MealPlannerActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.SentMessageActivity;
import in.welratro.parent.view.parentblog.BlogActivity;
import in.welratro.parent.view.parentprofile.ParentProfileActivity;
import in.welratro.parent.view.settings.SettingsActivity;
import in.welratro.parent.view.suggestions.SuggestionsActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.Messages;

/** Job: the drawer and the bottom bar reach every screen they name; "child not listed" sends its message or request. */
@SuppressWarnings("unchecked")
public class NavigationTest extends AppTest {

    @Before
    public void freshProcess() {
        // Static fields keep their values from one test to the next in the same process, so cached
        // dashboard data from an earlier test would otherwise be shown instead of a fresh load.
        AppConstants.dashboardData = null;
        AppConstants.IS_DASHBOARD_FRESH = false;
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        ExpandableListView drawer = dashboard.expandableListView;
        // Group 0 has no children to check, so its row is empty and the loop starts at group 1;
        // the order within each row must match the drawer's order.
        Class<?>[][] screens = {{}, {MessageActivity.class, SentMessageActivity.class, AlbumActivity.class, FeeActivity.class,
                ChildProfileActivity.class, MealPlannerActivity.class, SuggestionsActivity.class},
                {ParentProfileActivity.class, HelpLineActivity.class, SettingsActivity.class}};
        for (int group = 1; group < screens.length; group++) {
            // The child count must match exactly, so adding or removing a drawer entry without
            // updating this table fails here.
            assertEquals(screens[group].length, drawer.getExpandableListAdapter().getChildrenCount(group));
            for (int child = 0; child < screens[group].length; child++) {
                // For example, if groups 0 and 1 are headers at flat positions 0 and 1 and group 1
                // is expanded, its child 0 sits at flat position 2.
                int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                // getChildAt counts only laid-out rows, so the first visible position is
                // subtracted; this works only while the row is on screen.
                android.view.View item = drawer.getChildAt(flat - drawer.getFirstVisiblePosition());
                String label = ((TextView) item.findViewById(R.id.lblListHeader)).getText().toString();
                // The icon glyph must be the string resource that AppUtil picks for the row's
                // label.
                assertEquals(dashboard.getString(AppUtil.getIconText(dashboard, label)), ((TextView) item.findViewById(R.id.icon)).getText().toString());
                drawer.performItemClick(item, flat, child);
                started((Class<? extends Activity>) screens[group][child]);
            }
        }
        // After every entry has been opened, the first child of group 1 still shows the mail icon.
        int messages = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        assertEquals(dashboard.getString(R.string.icon_mail),
                ((TextView) drawer.getChildAt(messages - drawer.getFirstVisiblePosition()).findViewById(R.id.icon)).getText().toString());
    }

    @Test
    public void bottomBarOpensItsScreensFromEachScreen() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // On the dashboard Home is the screen already shown, so that tap must start nothing.
        clickBottomBar(dashboard, null, MessageActivity.class, ChildProfileActivity.class, HelpLineActivity.class);
        // the screens of the drawer that show the bar
        int[][] items = {{1, 0}, {1, 1}, {2, 2}};
        Class<?>[] screens = {MessageActivity.class, SentMessageActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            ExpandableListView drawer = dashboard.expandableListView;
            int flat = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(items[i][0], items[i][1]));
            drawer.performItemClick(drawer.getChildAt(flat - drawer.getFirstVisiblePosition()), flat, items[i][1]);
            Activity screen = next((Class<? extends Activity>) screens[i]);
            // On the messages screen the Messages tap is the null case, because that screen is
            // already shown.
            clickBottomBar(screen, DashboardActivity.class, i == 0 ? null : MessageActivity.class, ChildProfileActivity.class, HelpLineActivity.class);
        }
        // screens with the bar that no menu of this version opens
        for (Class<?> screen : new Class<?>[]{TimeLineActivity.class, DiscussionActivity.class, BlogActivity.class, BlogTeachActivity.class}) {
            // These screens are built and brought to the resumed state directly, since no drawer
            // entry leads to them.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            clickBottomBar(activity, DashboardActivity.class, MessageActivity.class, ChildProfileActivity.class, HelpLineActivity.class);
        }
    }

    /** Taps Home, Messages, Child profile and Help; a null screen is the one shown, where the tap opens nothing. */
    private static void clickBottomBar(Activity activity, Class<?>... screens) {
        // The order of these views matches the order of the screens passed in, so index i pairs a
        // button with its expected class.
        int[] items = {R.id.layout_home_menu_bottom, R.id.layout_message_menu_bottom, R.id.layout_child_profile, R.id.layout_help};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            if (screens[i] == null) {
                // Pending work runs first; getNextStartedActivity then returns null only if the
                // tap started no activity.
                idle();
                assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } else {
                started((Class<? extends Activity>) screens[i]);
            }
        }
    }

    @Test
    public void childAvatarSelectsAChildAndChildNotListedWritesToTheSchool() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // The avatar opens the kids dialog, and row 1 is the second child.
        dashboard.imgStudentBottom.performClick();
        NoKidsFoundDialog kids = (NoKidsFoundDialog) ShadowDialog.getLatestDialog();
        idle();
        row(kids.recyclerView, 1).findViewById(R.id.layout_click).performClick();
        // Picking a child starts a new dashboard and switches the stored student id to stu-2.
        DashboardActivity forDiya = next(DashboardActivity.class);
        assertEquals("stu-2", AppUtil.getStudentId());
        Waits.until("Diya's dashboard", () -> DashboardTest.subjects(forDiya).size() == 1);

        ChildNotListedActivity form = openChildNotListed(forDiya);
        // Position 0 is one of the parent's own schools, so the form sends a correction message
        // rather than a contact request.
        pickSchool(form, 0);
        fill(form, "Kabir Nair", "UKG B 2024-25", "9876543210");
        form.btnSend.performClick();
        // The form closes itself once sending is done, so isFinishing marks completion.
        Waits.until("the message to be sent", form::isFinishing);
        // The message is filed under the selected child, stu-2, not the first child.
        List<JsonObject> sent = Messages.sentOf("stu-2");
        assertEquals(1, sent.size());
        assertEquals("Correction in Child Profile", sent.get(0).get("subject").getAsString());
        assertEquals("School office", sent.get(0).get("recipient_detail").getAsString());
        // The body lists the form's fields as lines joined by newlines, in this order.
        assertTrue(sent.get(0).get("body").getAsString().contains("Child Name: Kabir Nair\nClass: UKG B 2024-25\nFather Mobile No: 9876543210"));
    }

    @Test
    public void childNotListedAtAnotherSchoolSendsTheContactRequest() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        ChildNotListedActivity form = openChildNotListed(dashboard);
        // Position 1 is "Others" here, after the parent's one school, so the school name has to be
        // typed in.
        pickSchool(form, 1);
        form.edtSchoolName.setText("Lake Side School");
        fill(form, "Anaya Sharma", "LKG A", "9876543210");
        form.btnSend.performClick();
        Waits.until("the request to be sent", form::isFinishing);
        List<BackendServer.ContactRequest> sent = BackendServer.contactRequests();
        assertEquals(1, sent.size());
        assertEquals("Child not found", sent.get(0).field("reason"));
        assertEquals("Lake Side School", sent.get(0).field("school_name"));
        assertEquals("Anaya Sharma", sent.get(0).field("student_name"));
        // The father's number entered in the form is sent as school_number.
        assertEquals("9876543210", sent.get(0).field("school_number"));
        // The "Others" path sends no correction message for the current child.
        assertTrue(Messages.sentOf("stu-1").stream().noneMatch(m -> m.get("subject").getAsString().startsWith("Correction")));
    }

    private static ChildNotListedActivity openChildNotListed(DashboardActivity dashboard) {
        // The form is reached from the avatar's kids dialog through its child-not-listed link.
        dashboard.imgStudentBottom.performClick();
        NoKidsFoundDialog kids = (NoKidsFoundDialog) ShadowDialog.getLatestDialog();
        kids.txtChildNotListedClick.performClick();
        return next(ChildNotListedActivity.class);
    }

    /** Picks a school of the form's list: the parent's schools, then "Others". */
    private static void pickSchool(ChildNotListedActivity form, int position) {
        form.edtSchoolNameDropDown.performClick();
        // The dropdown opens a dialog whose list must lay out before its rows can be found; the
        // second idle lets the pick take effect.
        idle();
        RecyclerView schools = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        row(schools, position).findViewById(R.id.layout_click).performClick();
        idle();
    }

    private static void fill(ChildNotListedActivity form, String child, String classSession, String fatherNo) {
        // The fields are set directly, with no typing events.
        form.edtName.setText(child);
        form.edtClassSession.setText(classSession);
        form.edtFatherNo.setText(fatherNo);
    }
}
