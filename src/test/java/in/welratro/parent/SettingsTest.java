/*
 * Robolectric tests of the settings screen. Most tests reach it through the navigation drawer; the
 * last builds the help, guidelines and rate-us pages straight from explicit intents. Each test
 * clicks the screen's views, then checks the intents it starts, the next activity, toasts, stored
 * preferences and backend state. The helpers open a page directly, open the language dialog, and
 * read the first row title of a list page once its data has loaded.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import in.welratro.parent.local.PrefNotificationSetting;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.settings.AboutUsActivity;
import in.welratro.parent.view.settings.AboutUsAdapter;
import in.welratro.parent.view.settings.AboutUsMainActivity;
import in.welratro.parent.view.settings.AppSettingActivity;
import in.welratro.parent.view.settings.CommunityGuidelinesActivity;
import in.welratro.parent.view.settings.HelpActivity;
import in.welratro.parent.view.settings.RateUsActivity;
import in.welratro.parent.view.settings.DialogLanguageSetting;
import in.welratro.parent.view.settings.PrivacyActivity;
import in.welratro.parent.view.settings.SettingsActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Job 12.3: the settings screen: about, terms and privacy, rating the app, notifications, language, logout. */
public class SettingsTest extends AppTest {

    /**
     * JUnit creates a new test instance for each test method, so this captures the locale that was
     * in force when that test began.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Restores the default after every test, so a default-locale change made during a test
        // does not carry into later tests that compare English strings.
        Locale.setDefault(locale);
    }

    @Test
    public void aboutShowsTheVersionTermsPrivacyAndAboutUs() throws Exception {
        // Rate us goes straight to the store listing with a VIEW intent, using the app's package
        // name as the id.
        SettingsActivity settings = HelpLineTest.fromDrawer(R.string.txt_nav_setting, SettingsActivity.class);
        settings.txtRateUs.performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en", store.getDataString());

        settings.txtAbout.performClick();
        AboutUsMainActivity about = next(AboutUsMainActivity.class);
        assertEquals("Version : 1.92", about.txtVersion.getText().toString());
        about.txtTermCondition.performClick();
        // Terms and privacy open the same activity class. Only the first row title tells them
        // apart: "Use of the app" for terms and "What we keep" for privacy.
        assertEquals("Use of the app", firstTitle(next(PrivacyActivity.class)));
        about.txtPrivacyPolicy.performClick();
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertEquals("What we keep", firstTitle(privacy));
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle().toString());
        about.txtAboutUs.performClick();
        // firstTitle takes a PrivacyActivity, so AboutUsActivity must extend it and inherit its
        // list and RecyclerView fields.
        AboutUsActivity aboutUs = next(AboutUsActivity.class);
        assertEquals("Who we are", firstTitle(aboutUs));
        assertEquals("About us", aboutUs.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void notificationSwitchesAreStoredPerUserAndSilenceTheirPushes() throws Exception {
        SettingsActivity settings = HelpLineTest.fromDrawer(R.string.txt_nav_setting, SettingsActivity.class);
        settings.txtAppSetting.performClick();
        AppSettingActivity appSetting = next(AppSettingActivity.class);
        // Both switches start on for a user with no stored choice.
        assertTrue(appSetting.switchMessageEvent.isChecked());
        assertTrue(appSetting.switchDayCare.isChecked());
        appSetting.switchDayCare.performClick();

        // Settings are keyed by the signed-in user's id. It is kept here so the first user's
        // record can be checked again after the second parent signs in.
        String userId = AppUtil.getUserId();
        assertFalse(PrefNotificationSetting.getNotificationSettingById(userId).isDayCare);
        assertTrue(PrefNotificationSetting.getNotificationSettingById(userId).isMessageEvent);
        // A freshly launched screen reads the stored choice back, so the switch stays off.
        assertFalse(launch(AppSettingActivity.class).switchDayCare.isChecked());
        // With day care off, a DayCare push shows nothing, while an UpdatedEvent push still shows
        // one notification.
        assertEquals(0, pushOf("DayCare"));
        assertEquals(1, pushOf("UpdatedEvent"));

        // another parent signs in on the same phone: the first one's choice is kept, not applied to them
        storeSession(PARENT_NOT_REGISTERED);
        AppSettingActivity other = launch(AppSettingActivity.class);
        // The second user has no stored record yet, so day care shows on even though the first
        // user turned it off.
        assertTrue(other.switchDayCare.isChecked());
        other.switchMessageEvent.performClick();
        assertFalse(PrefNotificationSetting.getNotificationSettingById(AppUtil.getUserId()).isMessageEvent);
        // The first user's record is unchanged: day care is still off and messages are still on.
        assertFalse(PrefNotificationSetting.getNotificationSettingById(userId).isDayCare);
        assertTrue(PrefNotificationSetting.getNotificationSettingById(userId).isMessageEvent);
    }

    @Test
    public void languageChoiceIsStoredAppliedAndRestartsTheDashboard() throws Exception {
        SettingsActivity settings = HelpLineTest.fromDrawer(R.string.txt_nav_setting, SettingsActivity.class);
        DialogLanguageSetting dialog = chooseLanguage(settings);
        dialog.txtEnglish.performClick();
        assertEquals("Already set to English language !", lastToast());

        // Each call opens a fresh dialog. Picking Kannada relabels the settings screen at once,
        // before any activity starts.
        chooseLanguage(settings).txtKannada.performClick();
        assertEquals("Changing current language.", lastToast());
        assertEquals("ನಮ್ಮ ಬಗ್ಗೆ", settings.txtAbout.getText().toString());
        assertEquals("ಲಾಗ್ ಔಟ್", settings.txtLogout.getText().toString());
        // peek leaves the started-activity queue untouched, and the queue is still empty because
        // the restart is delayed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Advancing the clock 2000 ms lets the delayed restart run: settings finishes and the
        // dashboard starts.
        idleFor(2000);
        assertTrue(settings.isFinishing());
        DashboardActivity dashboard = next(DashboardActivity.class);
        // The choice is saved as the code "kn" under PFSelectedLanguage in the app's default
        // shared preferences.
        assertEquals("kn", RuntimeEnvironment.getApplication().getSharedPreferences(
                PreferenceServiceDefault.PREFERENCES_DEFAULT_KEY, Context.MODE_PRIVATE).getString("PFSelectedLanguage", null));
        // The drawer item is found by its Kannada label, which shows that the restarted dashboard
        // uses the new language.
        tapDrawer(dashboard, "ಸೆಟ್ಟಿಂಗ್‌ಗಳು");
        assertEquals("ಭಾಷೆ", next(SettingsActivity.class).txtLanguage.getText().toString());
    }

    @Test
    public void logoutUnregistersThePushTokenClearsTheSessionAndOpensLogin() throws Exception {
        SettingsActivity settings = HelpLineTest.fromDrawer(R.string.txt_nav_setting, SettingsActivity.class);
        // The token stored under PF_FCM_REGID is registered on the backend for this parent before
        // logout.
        String pushToken = PreferenceService.getInstance().getString("PF_FCM_REGID");
        assertTrue(BackendServer.pushTokens(PARENT_WITH_STUDENTS).contains(pushToken));

        settings.txtLogout.performClick();
        // Unregistering has not finished when the click returns, so the test polls the backend
        // until this parent has no tokens left.
        Waits.until("the push token to be unregistered", () -> BackendServer.pushTokens(PARENT_WITH_STUDENTS).isEmpty());
        idleFor(1500);
        Waits.until("the logout", settings::isFinishing);
        next(LoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_logout_success), lastToast());
        // Logout clears the auth key, the student list and the stored push token.
        assertNull(AppUtil.getAuthKey());
        assertNull(AppUtil.getStudentList());
        assertNull(PreferenceService.getInstance().getString("PF_FCM_REGID"));
    }

    @Test
    public void helpGuidelinesAndRateUsPagesOpenFromAnIntent() throws Exception {
        // Only the session is set up, because these pages are built directly rather than reached
        // through the drawer.
        storeSession(PARENT_WITH_STUDENTS);
        HelpActivity help = open(HelpActivity.class);
        assertTrue(help.helpContent.getText().toString().contains("1) Messages"));
        assertEquals("Help", help.getSupportActionBar().getTitle().toString());
        CommunityGuidelinesActivity guidelines = open(CommunityGuidelinesActivity.class);
        assertTrue(guidelines.text.getText().toString().startsWith("Here are some core values we believe in."));
        RateUsActivity rateUs = open(RateUsActivity.class);
        // The rate-us page is checked by its visible text, which must include Rate us in double
        // quotes.
        assertTrue(Screens.visibleText(rateUs.getWindow().getDecorView()).contains("\"Rate us\""));
    }

    /**
     * Builds the activity from an explicit intent and runs setup (create, start, resume, visible).
     * It never goes through startActivity, so the started-activity queue is not touched.
     */
    private static <T extends android.app.Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
    }

    private static DialogLanguageSetting chooseLanguage(SettingsActivity settings) {
        settings.txtLanguage.performClick();
        // Idling lets the click's dialog show before the latest dialog is read. The instanceof
        // check fails the test if some other dialog came up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLanguageSetting);
        return (DialogLanguageSetting) dialog;
    }

    private static String firstTitle(PrivacyActivity page) {
        // The page fills mDataList after loading, so the wait idles the main looper until the list
        // holds at least one item.
        Waits.until("the page to load", () -> !page.mDataList.isEmpty());
        // One more idle lets the RecyclerView lay out its rows. Before that, position 0 has no
        // view holder and the lookup gives null.
        idle();
        AboutUsAdapter.ViewHolder row = (AboutUsAdapter.ViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        return row.txtTitle.getText().toString();
    }

    /** Delivers a custom push of this type for the first child; gives how many notifications are shown. */
    private static int pushOf(String type) {
        // The arguments alternate key then value. The size of the returned list is taken as the
        // number of notifications shown.
        int shown = push("objectType", "Custom", "type", type, "studentId", "stu-1", "objectId", "2024-06-03", "title", type,
                "message", "Something new at school").size();
        // Clearing the shade makes each call count only its own push; otherwise a later call would
        // also count earlier notifications.
        notifications().cancelAll();
        return shown;
    }
}
