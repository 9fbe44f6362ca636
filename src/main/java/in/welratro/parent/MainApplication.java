/*
 * Holds process-wide state for the app and sets up Firebase and ads at startup. attachBaseContext
 * wraps the base context through LocaleHelper with "en" and installs MultiDex. onCreate then fills
 * the static context, instance and Analytics fields that getAppContext, getInstance and LogEvent
 * read, so those return null or do nothing if called earlier. IsAppForeGround follows the ON_START
 * and ON_STOP events delivered to this observer.
 */
package in.welratro.parent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.welratro.parent.local.LocaleHelper;
import in.welratro.parent.utils.AppUtil;

public class MainApplication extends Application implements LifecycleObserver {

    private static Context context;
    /**
     * Public and static so any class can read it without the instance; it stays false until the
     * first ON_START arrives.
     */
    public static boolean IsAppForeGround = false;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static MainApplication mInstance;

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

    /**
     * Maps its three strings onto one SELECT_CONTENT event: ITEM_CATEGORY gets screenName,
     * CONTENT_TYPE gets functionality, a custom level key gets purpose, and ITEM_ID gets the
     * current user id. For example, trackScreenView("Home") logs category Home, type Screen and
     * level View.
     */
    public void LogEvent(String screenName, String functionality, String purpose) {
        if (mFirebaseAnalytics == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, AppUtil.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, screenName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, functionality);
        bundle.putString("level", purpose);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    // The older screens' calls: a view's font, and their screens and events logged as LogEvent does.
    public void setFontRegular(TextView view) {
        view.setTypeface(Typeface.DEFAULT);
    }

    public void setFontSemiBold(TextView view) {
        view.setTypeface(ResourcesCompat.getFont(this, R.font.lato_bold));
    }

    public void setFontLightItalic(TextView view) {
        view.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
    }

    public void setFontIconMoon(TextView view) {
        view.setTypeface(ResourcesCompat.getFont(this, R.font.fontawesome_webfont));
    }

    public void trackScreenView(String screenName) {
        LogEvent(screenName, "Screen", "View");
    }

    public void trackEvent(String category, String action, String label) {
        LogEvent(category, action, label);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context returned by LocaleHelper.onAttach is what super stores, so it must be built
        // before the super call. MultiDex.install runs here, before onCreate, so that classes in
        // secondary dex files can load there.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
        MultiDex.install(this);
    }

    public void logMessage(String message) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The user id is appended to every Crashlytics log line, as in "Upload failed - 42"; when
        // there is no id, the suffix reads "null".
        message = message + " - "+ AppUtil.getUserId();
        crashlytics.log(message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.context = getApplicationContext();
        mInstance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Enable Crashlytics collection and persist the setting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        if (AppUtil.getUserId() != null) {
            // Attach the user id to Crashlytics reports and Analytics events
            FirebaseCrashlytics.getInstance().setUserId(AppUtil.getUserId());
            if (mFirebaseAnalytics == null) {
                return;
            }
            mFirebaseAnalytics.setUserId(AppUtil.getUserId());
        }

        MobileAds.initialize(this);
    }
}
