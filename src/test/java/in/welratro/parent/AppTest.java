package in.welratro.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.FireBaseMessageService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Runs the app under Robolectric against the replacement backend on the apiUrl port, started from
 * its seed for every test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    static {
        Launch.prepareJvm();
    }

    /** Parents of the server's seed. */
    static final String PARENT_WITH_STUDENTS = "9876543210";
    static final String PARENT_WITHOUT_STUDENTS = "9876500002";
    static final String PARENT_NOT_REGISTERED = "9876543211";

    @Before
    public void startServer() throws Exception {
        // The preference classes keep the store of the first application they saw in static
        // fields; each test has an application of its own.
        forget(PreferenceService.class, "preferenceService", "preferences");
        forget(PreferenceServiceDefault.class, "preferenceServiceDefault", "preferences");
        BackendServer.start(18080);
        // The public folders lie under the external storage, as on a device. FileProvider keeps the
        // roots it resolved in a static cache, which would still name the last test's folders.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
        // The test's screens end with it: their timers (the dashboard's promotion slider) stop
        // acting once their activity is finishing, as after a finish on a device.
        for (Activity activity : shown) activity.finish();
        shown.clear();
    }

    private static final List<Activity> shown = new ArrayList<>();

    private static <T extends Activity> T show(Class<T> activity, Intent intent) {
        T shownActivity = (intent == null ? Robolectric.buildActivity(activity) : Robolectric.buildActivity(activity, intent)).setup().get();
        shown.add(shownActivity);
        return shownActivity;
    }

    private static void forget(Class<?> cls, String... fields) throws Exception {
        for (String name : fields) {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Signs the parent in with the server and stores the session the way LoginActivity does, for
     * tests that start from a signed-in app.
     */
    static void storeSession(String mobile) throws Exception {
        UserService service = new BaseService().getRestClientWithoutHeader().create(UserService.class);
        Map<String, String> request = new HashMap<>();
        request.put("mobile", mobile);
        request.put("countryCode", "IN");
        service.sendOTP(json(request)).execute();
        request.put("otp", BackendServer.lastOtp(mobile));
        LoginToken login = service.verifyOTPAndLogin(json(request)).execute().body();
        PreferenceService prefs = PreferenceService.getInstance();
        prefs.setString(PreferenceService.PFUserSummary, login.getUserSummary().toJson());
        prefs.setString(PreferenceService.PFUserId, login.getUserSummary().getId());
        prefs.setString(PreferenceService.PFAuthKey, login.getToken());
        if (!login.getStudents().isEmpty()) {
            prefs.setString(PreferenceService.PFStudentList, GsonBuilderEntity.getJsonBuilder().toJson(login.getStudents()));
            prefs.setString(PreferenceService.PFStudentId, login.getStudents().get(0).getId());
        }
    }

    private static RequestBody json(Map<String, String> request) {
        return AppUtil.getRequestBody(new Gson().toJson(request), AppConstants.MediaType_APPLICATION_JSON);
    }

    /** The dashboard of this seed parent, reached from SplashActivity, with its tiles loaded. */
    static DashboardActivity openDashboard(String mobile) throws Exception {
        storeSession(mobile);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        Waits.until("the dashboard to load", () -> !dashboard.menuList.isEmpty());
        idle();
        return dashboard;
    }

    static DashboardActivity openDashboard() throws Exception {
        return openDashboard(PARENT_WITH_STUDENTS);
    }

    /** Taps the dashboard tile with this text and returns the screen it opens. */
    static <T extends Activity> T tapTile(DashboardActivity dashboard, String text, Class<T> screen) {
        rowWithText(dashboard.recyclerViewMenu, R.id.txt_menu_name, text).findViewById(R.id.layout_click).performClick();
        return next(screen);
    }

    /** The row of the list whose text view with this id shows this text. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        idle();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
            if (t != null) seen.add(t.getText().toString());
        }
        throw new AssertionError("no row shows " + text + "; rows: " + seen);
    }

    /** Taps the drawer entry with this label, as a person does in the side menu. */
    static void tapDrawer(BaseNavigationActivity activity, String label) {
        ExpandableListView list = activity.expandableListView;
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (label.equals(adapter.getChild(g, c).toString())) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, adapter.getChildId(g, c));
                    return;
                }
            }
        }
        throw new AssertionError("no drawer item " + label);
    }


    static void tapDrawer(BaseNavigationActivity activity, int label) {
        tapDrawer(activity, activity.getString(label));
    }

    static <T extends Activity> T launch(Class<T> activity) {
        return show(activity, null);
    }

    /** The next activity the app started, created and shown the way the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started; expected " + expected.getSimpleName());
        }
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return show(expected, intent);
    }

    /**
     * Hands a data message (keys and values in turn) to the app's push service, as the host does on
     * a push; gives the notifications shown then.
     */
    static List<Notification> push(String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        Robolectric.setupService(FireBaseMessageService.class).onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(notifications()).getAllNotifications();
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: the screen it opens, created and shown the way the system would. */
    static <T extends Activity> T tap(Notification notification, Class<T> expected) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("opens " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return show(expected, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the last toast (the app's MDToast shows it in a TextView). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
