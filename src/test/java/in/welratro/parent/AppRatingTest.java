/*
 * Checks when the dashboard offers the app-rating dialog and what each answer sends to the server.
 * Each case sets three preference values: the count of earlier starts, whether the first ask has
 * happened, and whether five stars were given. It then starts the app from the splash screen and
 * looks for the fragment tagged Rating. The seeded server records each rating it receives, and the
 * tests read that back.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.rating.DialogAppRating;
import in.welratro.parent.view.rating.DialogAppRatingSend;
import in.welratro.parent.view.splash.SplashActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Dashboard;

/** Job: the app rating asked on the dashboard at its start counts; a low rating goes with its reason. */
public class AppRatingTest extends AppTest {

    @Before
    public void freshProcess() throws Exception {
        // The dashboard data and its fresh flag are static, so they would carry over from the
        // previous test's start; clearing them makes the dashboard load and decide again.
        AppConstants.dashboardData = null;
        AppConstants.IS_DASHBOARD_FRESH = false;
        storeSession(PARENT_WITH_STUDENTS);
    }

    /** Starts the app after the given number of earlier starts; the rating dialog when the dashboard asks, else null. */
    private static DialogAppRating start(int earlierStarts, boolean askedOnce, boolean ratedFiveStars) {
        // This start is number earlierStarts plus one, so 19 means the twentieth start. A null
        // result means no rating fragment was added.
        PreferenceServiceDefault prefs = PreferenceServiceDefault.getInstance();
        prefs.setInt(PreferenceServiceDefault.PFAppOpenCount, earlierStarts);
        prefs.setBoolean(PreferenceServiceDefault.PFFirstTimeAfter20, askedOnce);
        prefs.setBoolean(PreferenceServiceDefault.PFIsRateFiveStar, ratedFiveStars);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        idle();
        return (DialogAppRating) dashboard.getSupportFragmentManager().findFragmentByTag("Rating");
    }

    @Test
    public void lowRatingIsSentWithItsReason() {
        DialogAppRating rating = start(19, false, false);
        DashboardActivity dashboard = (DashboardActivity) rating.getActivity();
        // Three stars leads to a second dialog, tagged AppRating, that asks for a reason.
        rating.ratingBar.setRating(3);
        rating.btnRateUs.performClick();
        idle();
        DialogAppRatingSend send = (DialogAppRatingSend) dashboard.getSupportFragmentManager().findFragmentByTag("AppRating");
        // The third option's label is sent as app_rating_option. The feedback is sent trimmed of
        // its surrounding spaces as app_remark. The seed's first student and school go with it.
        RadioButton option = send.getDialog().findViewById(R.id.radio_option3);
        option.performClick();
        send.edtFeedback.setText("  Homework is not shown  ");
        send.btnSubmit.performClick();
        Waits.until("the rating to be sent", () -> !Dashboard.appRatings().isEmpty());
        JsonObject sent = Dashboard.appRatings().get(0);
        assertEquals(3.0, sent.get("app_rating").getAsDouble(), 0);
        assertEquals("Some features are missing", sent.get("app_rating_option").getAsString());
        assertEquals("Homework is not shown", sent.get("app_remark").getAsString());
        assertEquals("stu-1", sent.get("selected_student_id").getAsString());
        assertEquals("sch-1", sent.get("selected_school_id").getAsString());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndEndTheAsking() {
        DialogAppRating rating = start(19, false, false);
        // Five stars opens the store page through an ACTION_VIEW intent and sends the rating with
        // no option, either absent or JSON null. It also sets PFIsRateFiveStar.
        rating.ratingBar.setRating(5);
        rating.btnRateUs.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=in.welratro.parent"));
        Waits.until("the rating to be sent", () -> !Dashboard.appRatings().isEmpty());
        List<JsonObject> sent = Dashboard.appRatings();
        assertEquals(5.0, sent.get(0).get("app_rating").getAsDouble(), 0);
        assertFalse(sent.get(0).has("app_rating_option") && !sent.get(0).get("app_rating_option").isJsonNull());
        assertTrue(PreferenceServiceDefault.getInstance().getBoolean(PreferenceServiceDefault.PFIsRateFiveStar));
    }

    @Test
    public void askedAtTheTwentiethStartThenAtEveryFiftieth() {
        // Traced: 18 earlier starts is the nineteenth start, too early. 49 after the first ask is
        // the fiftieth start, but five stars block it. The same without five stars asks. 50 is the
        // fifty-first start and does not ask.
        assertNull(start(18, false, false));
        assertNull(start(49, true, true));
        assertTrue(start(49, true, false) != null);
        assertNull(start(50, true, false));
        // the twentieth start asks and begins the count again
        assertTrue(start(19, false, false) != null);
        // After the twentieth start the count is back at 0 and PFFirstTimeAfter20 is set, which is
        // the state the fiftieth-start cases above begin from.
        PreferenceServiceDefault prefs = PreferenceServiceDefault.getInstance();
        assertEquals(0, prefs.getInt(PreferenceServiceDefault.PFAppOpenCount));
        assertTrue(prefs.getBoolean(PreferenceServiceDefault.PFFirstTimeAfter20));
    }
}
