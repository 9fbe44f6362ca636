package in.welratro.parent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.common.UserMetadata;

import e.d.b.d.j.m.i0;
import e.d.d.m.f.g.s_2;
import e.d.d.m.f.g.u;

import in.welratro.parent.local.LocaleHelper;
import in.welratro.parent.utils.AppUtil;

/**
 * Application entry point holding static handles to the context, the instance and analytics. It
 * also tracks foreground state through its ON_START and ON_STOP handlers.
 */
public class MainApplication extends Application implements LifecycleObserver {

    private static Context context;
    /**
     * Starts false and is only changed by the lifecycle handlers below.
     */
    public static boolean IsAppForeGround = false;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static MainApplication mInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return MainApplication.context;
    }

    public static synchronized MainApplication getInstance() {
        return mInstance;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        Log.d("MyApp", "App in background");
        IsAppForeGround = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        Log.d("MyApp", "App in foreground");
        IsAppForeGround = true;
    }

    public void LogEvent(String screenName, String functionality, String purpose) {
        // Events logged before onCreate sets up analytics are dropped silently.
        if (mFirebaseAnalytics == null)
            return;
        Bundle bundle = new Bundle();
        // Every event carries the current user id as ITEM_ID, and the purpose goes under "level".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, AppUtil.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screenName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, functionality);
        bundle.putString("level", purpose);
        mFirebaseAnalytics.b.f(null, FirebaseAnalytics.Event.SELECT_CONTENT, bundle, false, true, null);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The locale wrapper is applied to base before super, so all resources resolve with "en".
        // MultiDex is installed after the base context is attached.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
        MultiDex.install(this);
    }

    public void logMessage(String message) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The user id is appended to every line, e.g. "upload failed - 42" for id 42, or " - null"
        // when no user is stored.
        message = message + " - "+ AppUtil.getUserId();
        // Queue a Crashlytics log line stamped with the time since start
        CrashlyticsCore core = crashlytics.a;
        long elapsed = System.currentTimeMillis() - core.c;
        CrashlyticsController controller = core.f;
        controller.f.b(new s_2(controller, elapsed, message));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.context = getApplicationContext();
        mInstance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Enable Crashlytics collection and persist the setting
        CrashlyticsCore core = FirebaseCrashlytics.getInstance().a;
        // enabled is always TRUE here. Every null check below therefore takes its first branch,
        // and the stored preference is always true.
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter arbiter = core.b;
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                FirebaseApp firebaseApp = arbiter.b;
                firebaseApp.a();
                collectionEnabled = arbiter.a(firebaseApp.d);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // commit writes synchronously, so the setting is persisted before onCreate continues.
            editor.commit();
            // A second lock is taken while the arbiter lock is held. Keep this nesting order
            // anywhere both are needed.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e_4) {
                        arbiter.d.b(null);
                        arbiter.e_4 = true;
                    }
                } else if (arbiter.e_4) {
                    arbiter.d = new TaskCompletionSource<>();
                    arbiter.e_4 = false;
                }
            }
        }

        if (AppUtil.getUserId() != null) {
            // Attach the user id to Crashlytics reports and Analytics events
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String userId = AppUtil.getUserId();
            CrashlyticsController controller = crashlytics.a.f;
            UserMetadata userMetadata = controller.e_4;
            if (userId != null) {
                // The id is trimmed and cut to 1024 characters; a 1,500-character id keeps only
                // its first 1024.
                userId = userId.trim();
                if (userId.length() > 1024) {
                    userId = userId.substring(0, 1024);
                }
            }
            userMetadata.a = userId;
            controller.f.b(new u(controller, controller.e_4));
            // Returning here also skips MobileAds.initialize below.
            if (mFirebaseAnalytics == null) {
                return;
            }
            String analyticsUserId = AppUtil.getUserId();
            i0 measurement = mFirebaseAnalytics.b;
            measurement.e_4.execute(new e.d.b.d.j.m.e_2(measurement, analyticsUserId));
        }

        // Ads are initialised last, after all Firebase setup.
        MobileAds.initialize(this);
    }
}
