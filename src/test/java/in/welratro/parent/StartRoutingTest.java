/*
 * Robolectric tests of where the splash screen sends the user. With no session it opens login;
 * with a stored session it opens the dashboard, or the no-students page when the parent has no
 * students. A legacy bearer token is either converted into a new session or refused. Most tests
 * advance the clock 2000 ms before checking the next activity. The legacy-token cases poll with
 * Waits instead, since they depend on a backend reply.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.splash.SplashActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher routes by the stored session. */
public class StartRoutingTest extends AppTest {

    @Test
    public void withoutSessionOpensLogin() {
        launch(SplashActivity.class);
        idleFor(2000);
        next(LoginActivity.class);
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        // Backing out of the splash before the clock moves stops the routing: after 2000 ms no
        // activity has been started.
        launch(SplashActivity.class).onBackPressed();
        idleFor(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedInParentWithStudentsOpensDashboard() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        // The dashboard fills its menu list after opening, so the test polls until the list is not
        // empty.
        Waits.until("the dashboard to load", () -> AppUtil.isObjectNotNullOrEmpty(dashboard.menuList));
    }

    @Test
    public void signedInParentWithoutStudentsOpensNoStudents() throws Exception {
        storeSession(PARENT_WITHOUT_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        next(NoStudentsActivity.class);
    }

    @Test
    public void legacyTokenIsConvertedAndRouted() {
        PreferenceService prefs = PreferenceService.getInstance();
        // Only the legacy key is set, in Bearer form. The splash exchanges it for a new auth key.
        prefs.setString(PreferenceService.PFAuthKeyDOTNET, "Bearer old-dotnet-token-ravi");
        launch(SplashActivity.class);
        Waits.until("the conversion", () -> AppUtil.getAuthKey() != null);
        next(DashboardActivity.class);
        assertNull(prefs.getString(PreferenceService.PFAuthKeyDOTNET));
        assertNotEquals("old-dotnet-token-ravi", AppUtil.getAuthKey());
        // The conversion also stores the parent's two students and selects the first as current.
        assertEquals(2, AppUtil.getStudentList().size());
        assertEquals(AppUtil.getStudentList().get(0).getId(), AppUtil.getStudentId());
    }

    @Test
    public void refusedLegacyTokenClearsSessionAndOpensLogin() {
        PreferenceService prefs = PreferenceService.getInstance();
        prefs.setString(PreferenceService.PFAuthKeyDOTNET, "Bearer unknown-token");
        // A stored student id next to the refused token checks that the refusal clears the whole
        // session, not just the token.
        prefs.setString(PreferenceService.PFStudentId, "stu-1");
        SplashActivity splash = launch(SplashActivity.class);
        Waits.until("the refusal", splash::isFinishing);
        next(LoginActivity.class);
        assertNull(prefs.getString(PreferenceService.PFAuthKeyDOTNET));
        assertNull(prefs.getString(PreferenceService.PFStudentId));
    }
}
