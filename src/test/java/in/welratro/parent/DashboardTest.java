/*
 * Exercises the selected child's dashboard: the token and profile refresh on launch, the tile
 * grid, the message, event, consent and album cards, the promotion slider, swipes on messages,
 * switching children, and the refusal dialog for a deactivated child or school. Most tests start
 * from openDashboard with a stored session, tap a view, and then check the intent that
 * Robolectric's shadow application recorded as started next; the target screens are never built.
 * AppConstants keeps dashboard state in static fields, so the @Before reset runs before each test.
 * Tiles and messages are addressed by position, so their order on screen is part of what is
 * checked.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumActivity;
import in.welratro.parent.view.album.AlbumImagesActivity;
import in.welratro.parent.view.assessment.AssessmentActivity;
import in.welratro.parent.view.assessment.DialogAssessmentImageZoom;
import in.welratro.parent.view.cabtrack.CabTrackActivity;
import in.welratro.parent.view.calendar.CalendarActivity;
import in.welratro.parent.view.calendar.CalendarDisplayActivity;
import in.welratro.parent.view.commonpage.ExoPlayerActivity;
import in.welratro.parent.view.consent.ConsentActivity;
import in.welratro.parent.view.consent.ConsentDetailActivity;
import in.welratro.parent.view.dailyreports.DailyReportsActivity;
import in.welratro.parent.view.dashboard.BatteryOptimizationActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.daycare.DayCareReportActivity;
import in.welratro.parent.view.fee.FeeActivity;
import in.welratro.parent.view.leave.ApplyForLeaveActivity;
import in.welratro.parent.view.message.ComposeMessageActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.onlineclass.OnlineClassActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.welratro.parent.model.Student;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.GsonBuilderEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Messages;

/** Job: the dashboard of the selected child, its tiles and cards. */
@SuppressWarnings("unchecked")
public class DashboardTest extends AppTest {

    @Before
    public void freshProcess() {
        // the app keeps the last dashboard in a static field for as long as its process lives
        AppConstants.dashboardData = null;
        // Both fields are cleared so a dashboard built by an earlier test in the same JVM is not
        // reused, and each test's dashboard loads from the server fake.
        AppConstants.IS_DASHBOARD_FRESH = false;
    }

    /** The next activity the app started, checked by class (the screen itself is not built). */
    static Intent started(Class<? extends Activity> expected) {
        // idle runs queued clicks and handlers first, so the intent from the click just made is
        // already recorded.
        idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so back-to-back calls
        // check back-to-back starts in order, and an intent left unchecked would be seen by the
        // next call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started; expected " + expected.getSimpleName(), intent);
        // Only the intent exists, so the screen is identified by its component class name.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View row(RecyclerView list, int position) {
        // Unlike ClassworkTest.row this does not scroll, so the position must already be laid out;
        // otherwise findViewHolderForAdapterPosition returns null and reading itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsAndTilesLoadForTheSelectedChild() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // The token stored before launch; the refresh is later detected by the stored key no
        // longer matching it.
        String signInToken = AppUtil.getAuthKey();
        // what the refresh brings replaces the stored summary and students
        PreferenceService prefs = PreferenceService.getInstance();
        ArrayList<Student> students = AppUtil.getStudentList();
        // The second student is dropped and the summary is renamed to plant stale data, so the
        // checks after launch show whether the refresh overwrote these preferences; the name check
        // expects the server's "Ravi Sharma" back.
        students.remove(1);
        prefs.setString(PreferenceService.PFStudentList, GsonBuilderEntity.getJsonBuilder().toJson(students));
        UserSummary summary = AppUtil.getUserSummary();
        summary.setName("R. Sharma");
        prefs.setString(PreferenceService.PFUserSummary, summary.toJson());
        launch(SplashActivity.class);
        // Advances the main looper by 2000 ms so the splash screen's timed move to the dashboard
        // has happened before next() looks for it.
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        Waits.until("the dashboard to load", () -> !dashboard.menuList.isEmpty());
        Waits.until("the token refresh", () -> !signInToken.equals(AppUtil.getAuthKey()));
        assertEquals(2, AppUtil.getStudentList().size());
        assertEquals("Ravi Sharma", AppUtil.getUserSummary().getName());

        assertEquals("Green Valley Public School", dashboard.txtSchoolName.getText().toString());
        // Eight tiles whose icon URLs point at the fake server's files; the promotion at index 1
        // is the video that the slider test later shares.
        assertEquals(8, dashboard.menuList.size());
        assertTrue(dashboard.menuList.get(0).getImage().endsWith("/files/icon_message.png"));
        assertEquals(2, dashboard.promotionList.size());
        assertTrue(dashboard.promotionList.get(1).getUrl().endsWith(".mp4"));
        // subList(0, 3) fixes only the order of the first three messages, newest subject first, so
        // further messages may follow.
        assertEquals(Arrays.asList("Sports day practice", "Holiday notice", "Welcome to Nursery A"), subjects(dashboard).subList(0, 3));
        assertEquals("Message", text(row(dashboard.recyclerViewMenu, 0), R.id.txt_menu_name));
        assertEquals("Sports day practice", text(row(dashboard.recyclerViewMessage, 0), R.id.messageSubject));
        assertEquals("Annual day", text(row(dashboard.recyclerViewEvent, 0), R.id.eventSubject));
        assertEquals("Picnic consent", text(row(dashboard.recyclerViewConsent, 0), R.id.txt_subject));
        assertEquals("Annual day", text(row(dashboard.recyclerViewAlbum, 0), R.id.txt_title));
        assertEquals(3, dashboard.calendarList.size());
        assertEquals(4, dashboard.consentList.size());
        // The amount is shown with the rupee sign, two decimals and grouping, so 17750 appears as
        // "₹ 17,750.00".
        assertEquals("Fees Due : ₹ 17,750.00", dashboard.txtTitleFees.getText().toString());
        for (View card : new View[]{dashboard.layoutPromotion, dashboard.layoutMessageShow, dashboard.layoutEventShow,
                dashboard.layoutConsentShow, dashboard.layoutAlbumShow, dashboard.layoutPendingFees})
            assertEquals(View.VISIBLE, card.getVisibility());
        // The marker is set only once the cab location arrives, so the test waits for it before
        // checking the map card and the latitude, which is compared within 1e-6.
        Waits.until("the cab on the mini-map", () -> dashboard.marker != null);
        assertEquals(View.VISIBLE, dashboard.layoutCabTrack.getVisibility());
        assertEquals(12.9716, dashboard.latLng.latitude, 1e-6);
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // The array follows the tile order on screen: tile i must open screens[i], so tiles that
        // move or a tile that opens a different screen fail the check.
        Class<?>[] screens = {ComposeMessageActivity.class, CalendarActivity.class, DailyReportsActivity.class, ConsentActivity.class,
                DayCareReportActivity.class, ApplyForLeaveActivity.class, AssessmentActivity.class, OnlineClassActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(dashboard.recyclerViewMenu, i).findViewById(R.id.layout_click).performClick();
            started((Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // Message rows take clicks on view_foreground, the layer a swipe slides; the intent
        // carries the message, document and student ids that the detail screen needs.
        row(dashboard.recyclerViewMessage, 0).findViewById(R.id.view_foreground).performClick();
        Intent message = started(MessageDisplayActivity.class);
        assertEquals("msg-101", message.getStringExtra(AppConstants.ID));
        assertEquals("doc-101", message.getStringExtra(AppConstants.DOC_ID));
        assertEquals("stu-1", message.getStringExtra(AppConstants.STUDENT_ID));
        row(dashboard.recyclerViewAlbum, 0).findViewById(R.id.view_click).performClick();
        // The album goes across as serialized data in DATA, so the check only looks for its id
        // inside that string.
        assertTrue(started(AlbumImagesActivity.class).getStringExtra(AppConstants.DATA).contains("alb-2"));
        row(dashboard.recyclerViewEvent, 0).findViewById(R.id.eventLayout).performClick();
        assertEquals("evt-1", started(CalendarDisplayActivity.class).getStringExtra(AppConstants.ID));
        row(dashboard.recyclerViewConsent, 0).findViewById(R.id.layout_click).performClick();
        assertEquals("con-1", started(ConsentDetailActivity.class).getStringExtra(AppConstants.ID));

        // The view-all links and the pay-now link are paired by index with the list screens they
        // open.
        View[] more = {dashboard.txtViewAllAlbum, dashboard.txtViewAllMessage, dashboard.txtCalendarViewAll, dashboard.txtConsentMore, dashboard.txtPayNow};
        Class<?>[] lists = {AlbumActivity.class, MessageActivity.class, CalendarActivity.class, ConsentActivity.class, FeeActivity.class};
        for (int i = 0; i < more.length; i++) {
            more[i].performClick();
            started((Class<? extends Activity>) lists[i]);
        }
        dashboard.cardBatteryOptimization.performClick();
        started(BatteryOptimizationActivity.class);
        // The map click is only checked after the marker exists, since the mini-map is filled
        // after the dashboard itself loads.
        Waits.until("the cab on the mini-map", () -> dashboard.marker != null);
        dashboard.findViewById(R.id.view_map_click).performClick();
        started(CabTrackActivity.class);

        // a long press adds the event to the device calendar once the calendar may be read
        row(dashboard.recyclerViewEvent, 0).findViewById(R.id.eventLayout).performLongClick();
        // The long press has to ask for READ_CALENDAR first; the test then grants it and sends the
        // result back itself, passing 402 and a result of 0 (PERMISSION_GRANTED), so the app goes
        // on to build the insert intent.
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        dashboard.onRequestPermissionsResult(402, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{0});
        // Read directly instead of through started(), because the calendar insert is an action
        // intent with no component class to compare.
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The event title gets " (School Diary)" appended, and the location is taken from the
        // event.
        assertEquals("Annual day (School Diary)", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Main hall", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }

    @Test
    public void promotionsSlideShareAndOpen() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, which row()
        // can read by page position.
        RecyclerView pages = (RecyclerView) dashboard.viewPager2.getChildAt(0);
        row(pages, 0).findViewById(R.id.imageView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAssessmentImageZoom);
        // The zoom dialog is dismissed so that later lookups of the latest dialog do not find it.
        ShadowDialog.getLatestDialog().dismiss();
        dashboard.iconSharePromotion.performClick();
        // The share starts some time after the click, hence the wait; peekNextStartedActivity
        // leaves the intent queued for the get on the next line.
        Waits.until("the share", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The app starts a chooser, and the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Summer camp: register by Friday"));

        // the slider moves on to the video by itself
        Waits.until("the slider to advance", () -> dashboard.viewPager2.getCurrentItem() == 1);
        // After the slider reaches the video, idleFor lets the page change settle, because the
        // WhatsApp share below must carry the video at index 1, not the first promotion.
        idleFor(1000);
        dashboard.iconSharePromotionOnWhatsapp.performClick();
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The WhatsApp share names the package directly with no chooser and attaches the video as
        // an EXTRA_STREAM URI.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/files/promotion_open_day.mp4"));
        // Storage permission is granted before the video page is tapped; the tap then starts
        // ExoPlayerActivity with the video URL in DATA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(in.welratro.parent.utils.PermissionHelper.getStoragePermission());
        row(pages, 1).findViewById(R.id.imageView).performClick();
        assertTrue(started(ExoPlayerActivity.class).getStringExtra(AppConstants.DATA).endsWith("/files/promotion_open_day.mp4"));
    }

    @Test
    public void swipesMarkReadAndArchiveWithUndo() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // A left swipe (-1) on the first message marks it read, which the fake records as a
        // non-null read_time and the list model reflects.
        swipe(dashboard.recyclerViewMessage, 0, -1);
        Waits.until("the read mark", () -> !Messages.item("doc-101").get("read_time").isJsonNull());
        assertNotNull(dashboard.messageList.get(0).getReadTime());

        // A right swipe (1) on the second message archives it; the fake gains an archived_date and
        // the message leaves the list, so "Welcome to Nursery A" moves up to second place.
        swipe(dashboard.recyclerViewMessage, 1, 1);
        Waits.until("the archive", () -> !Messages.item("doc-102").get("archived_date").isJsonNull());
        assertEquals(Arrays.asList("Sports day practice", "Welcome to Nursery A"), subjects(dashboard).subList(0, 2));
        Waits.until("the undo bar", () -> dashboard.coordinatorLayout.getRootView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        View undo = dashboard.coordinatorLayout.getRootView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("UNDO", ((android.widget.TextView) undo).getText().toString());
        // above the bottom bar, not under it
        int[] undoAt = new int[2], barAt = new int[2];
        undo.getLocationInWindow(undoAt);
        dashboard.findViewById(R.id.layout_bottom_menu).getLocationInWindow(barAt);
        assertTrue(undoAt[1] + undo.getHeight() <= barAt[1]);
        // Undo clears archived_date in the fake and puts "Holiday notice" back in its old second
        // place.
        undo.performClick();
        Waits.until("the undo", () -> Messages.item("doc-102").get("archived_date").isJsonNull());
        assertEquals(Arrays.asList("Sports day practice", "Holiday notice", "Welcome to Nursery A"), subjects(dashboard).subList(0, 3));
    }

    /** Drags a row sideways by most of its width, as a finger does (direction -1 left, 1 right). */
    static void swipe(RecyclerView list, int position, int direction) {
        // Sends synthetic touch events to the list so its own touch handling sees a real drag,
        // rather than calling any swipe callback directly.
        View row = row(list, position);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        // Touch coordinates must be local to the list, so the row's window position minus the
        // list's window position gives its offset, plus half the row for its centre.
        float x = at[0] - listAt[0] + row.getWidth() / 2f;
        float y = at[1] - listAt[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, each 8% of the row width further; for a 1000 px row swiped
            // left from x = 500 the moves reach 420, 340 … -300, and the up event at t + 176 lands
            // on that same -300 (80% of the width).
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x + direction * i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x + direction * row.getWidth() * 0.8f, y, 0));
        // One second of looper time lets the swipe animation and the app's response to it finish
        // before the caller checks the result.
        idleFor(1000);
    }

    @Test
    public void switchingTheChildReloadsTheDashboard() throws Exception {
        DashboardActivity dashboard = openDashboard(PARENT_WITH_STUDENTS);
        // the drawer header's avatar of the other child
        dashboard.expandableListView.getChildAt(0).findViewById(R.id.img_student1).performClick();
        DashboardActivity forDiya = next(DashboardActivity.class);
        assertEquals("stu-2", AppUtil.getStudentId());
        // Diya's dashboard has a single message and its own fee total, which shows that the cards
        // were reloaded and not carried over.
        Waits.until("Diya's dashboard", () -> subjects(forDiya).equals(Arrays.asList("Art project")));
        assertEquals("Fees Due : ₹ 18,000.00", forDiya.txtTitleFees.getText().toString());

        // the header's "more" opens the child list
        forDiya.expandableListView.getChildAt(0).findViewById(R.id.multipleStudentsIcon).performClick();
        idle();
        // The "more" icon opens an AlertDialog listing the children; row 0 is chosen and Done
        // starts the dashboard again, this time for stu-1.
        androidx.appcompat.app.AlertDialog select = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView children = select.findViewById(R.id.recycler);
        row(children, 0).findViewById(R.id.layout_click).performClick();
        idle();
        select.findViewById(R.id.btnDone).performClick();
        DashboardActivity forAarav = next(DashboardActivity.class);
        assertEquals("stu-1", AppUtil.getStudentId());
        Waits.until("Aarav's dashboard", () -> subjects(forAarav).contains("Sports day practice"));
        assertEquals(View.VISIBLE, forAarav.layoutPendingFees.getVisibility());
    }

    @Test
    public void messageTileIsRefusedForADeactivatedChildOrSchool() throws Exception {
        // In this session the first child, stu-4, is deactivated for fees at a school with eight
        // tiles, and the second, stu-5, is at a deactivated school with two tiles.
        DashboardActivity dashboard = openDashboard("9876500003");
        assertEquals("stu-4", AppUtil.getStudentId());
        List<String> greenValley = Arrays.asList("MESSAGE", "CALENDAR", "DIARY", "CONSENTS", "DAYCARE", "APPLYFORLEAVE", "ASSESSMENT", "ONLINECLASS");
        Waits.until("Green Valley's tiles", () -> tiles(dashboard).equals(greenValley));
        // The message tile is tile 0, and tapping it must start nothing and show the
        // fee-deactivation text instead.
        row(dashboard.recyclerViewMenu, 0).findViewById(R.id.layout_click).performClick();
        assertNotAllowed(dashboard, R.string.text_child_deactivated_for_fee);

        dashboard.expandableListView.getChildAt(0).findViewById(R.id.img_student1).performClick();
        DashboardActivity atClosedSchool = next(DashboardActivity.class);
        assertEquals("stu-5", AppUtil.getStudentId());
        assertEquals("Hill View School", atClosedSchool.txtSchoolName.getText().toString());
        // The progress bar has to be gone before the tiles are compared, since the new school's
        // tiles arrive after the screen opens.
        Waits.until("the dashboard to load", () -> atClosedSchool.progressBar.getVisibility() == View.GONE);
        Waits.until("Hill View's tiles", () -> tiles(atClosedSchool).equals(Arrays.asList("MESSAGE", "CALENDAR")));
        row(atClosedSchool.recyclerViewMenu, 0).findViewById(R.id.layout_click).performClick();
        assertNotAllowed(atClosedSchool, R.string.txt_school_deactivate);

        // and back to the first school's tiles
        atClosedSchool.expandableListView.getChildAt(0).findViewById(R.id.img_student1).performClick();
        DashboardActivity back = next(DashboardActivity.class);
        assertEquals("stu-4", AppUtil.getStudentId());
        Waits.until("Green Valley's tiles again", () -> tiles(back).equals(greenValley));
    }

    /**
     * After idle, no intent may have been started, and the latest dialog must be showing the given
     * string; OK then closes it so the next step starts with no dialog open.
     */
    private static void assertNotAllowed(Activity activity, int message) {
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message), ((android.widget.TextView) dialog.findViewById(R.id.txt_subscribe)).getText().toString());
        dialog.findViewById(R.id.txt_ok_click).performClick();
    }

    /**
     * Module codes in screen order, compared by the tests as exact ordered lists.
     */
    private static List<String> tiles(DashboardActivity dashboard) {
        List<String> out = new java.util.ArrayList<>();
        for (in.welratro.parent.model.MenuDashboard tile : dashboard.menuList) out.add(tile.getModule());
        return out;
    }

    static List<String> subjects(DashboardActivity dashboard) {
        // Subjects in list order, returned as a fixed-size Arrays.asList list, which callers only
        // compare or take a subList of.
        String[] out = new String[dashboard.messageList.size()];
        for (int i = 0; i < out.length; i++) out[i] = dashboard.messageList.get(i).getSubject();
        return Arrays.asList(out);
    }
}
