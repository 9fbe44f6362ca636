/*
 * Singleton wrapper over one SharedPreferences file named PREFERENCES, opened lazily through the
 * application context. getInstance must run before any other method, since every operation uses
 * the static preferences field it sets, and the private constructor makes it the only way to get
 * an instance. Setters write with commit and return whether the write succeeded, while removals
 * use apply and report nothing.
 */
package in.welratro.parent.pref;

import android.content.Context;
import android.content.SharedPreferences;

import in.welratro.parent.MainApplication;
import in.welratro.parent.local.AppConstants;

/**
 * This class saves the data to shared preferences
 */

public class PreferenceService extends BasePreferenceService {

    public  static final String AppPreference = "PREFERENCES";
    public static final String PFPhone = "PFPhone";
    public static final String PFEmail = "PFEmail";
    /**
     * Stored keys are the string values, not the constant names: this constant writes under
     * PFAuthKey while PFAuthKey writes under PFAuthToken, so changing a value orphans data already
     * saved.
     */
    public static final String PFAuthKeyDOTNET = "PFAuthKey";
    public  static final String PFAuthKey = "PFAuthToken";
    public static final String PFUserId = "PFUserId";
    public static final String PFMessageSaveNotification = "PFMessageSaveNotification";
    public static final String PFEventSaveNotification = "PFEventSaveNotification";
    public static final String PFBatteryCardSwipe = "PFBatteryCardSwipe";
    public static final String PF_FCM_REGID = "PF_FCM_REGID";
    public static final String PF_FCM_Check = "PF_FCM_Check";
    public static final String PFIsDiscussionPurview = "PFIsDiscussionPurview";
    public static final String PFToolTipArchive = "PFToolTipArchive";
    public static final String PFForumFilter = "PFForumFilter";
    public static final String PFTeachKidsFilter = "PFTeachKidsFilter";
    public static final String PFStudentId = "PFStudentId";
    /**
     * The stored key is PFStudentLists, with a trailing s that the constant name lacks.
     */
    public static final String PFStudentList = "PFStudentLists";
    public static final String PFUserSummary = "PFUserSummary";

    private static PreferenceService preferenceService;
    private static SharedPreferences preferences;

    private PreferenceService() {

    }

    public static PreferenceService getInstance() {

        if (preferenceService == null)
            preferenceService = new PreferenceService();

        if (preferences == null)
            preferences = MainApplication.getAppContext().getSharedPreferences(AppPreference, Context.MODE_PRIVATE);

        return preferenceService;
    }

    @Override
    public boolean setString(String key, String value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();

    }

    @Override
    public boolean setInt(String key, int value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();

    }

    @Override
    public boolean setBoolean(String key, boolean value) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    @Override
    public String getString(String key) {

        // A missing key yields null here, 0 from getInt and false from getBoolean, so a stored 0
        // or false cannot be told apart from an absent key.
        return preferences.getString(key, null);
    }

    @Override
    public int getInt(String key) {

        return preferences.getInt(key, 0);
    }

    @Override
    public boolean getBoolean(String key) {

        return preferences.getBoolean(key, false);
    }

    @Override
    public void clearByKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    @Override
    public void clearAll() {
        // Also drops the in-memory dashboard data held in AppConstants so it does not outlive the
        // cleared preferences; the separate PreferenceServiceDefault file is left untouched.
        AppConstants.dashboardData = null;
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
    }


}
