/*
 * Singleton store that works like PreferenceService but is backed by its own SharedPreferences
 * file named PREFERENCES_DEFAULT_KEY, so the keys declared here survive when
 * PreferenceService.clearAll wipes its file. getInstance must be called first to open the file;
 * writes commit synchronously and return success, while removals apply asynchronously.
 */
package in.welratro.parent.pref;

import android.content.Context;
import android.content.SharedPreferences;

import in.welratro.parent.MainApplication;

/**
 * This class saves first time app launched status
 */

public class PreferenceServiceDefault extends BasePreferenceService {
    public  static final String PREFERENCES_DEFAULT_KEY = "PREFERENCES_DEFAULT_KEY";

    public static final String PFFWalkThough = "PFFWalkThough";
    /**
     * getInt returns 0 for this key until a value is first stored, so no setup is needed before
     * reading it.
     */
    public static final String PFAppOpenCount = "PFAppOpenCount";
    public static final String PFFirstTimeAfter20 = "PFFirstTimeAfter20";
    public static final String PFIsRateFiveStar = "PFIsRateFiveStar";

    private static PreferenceServiceDefault preferenceServiceDefault;
    private static SharedPreferences preferences;

    private PreferenceServiceDefault() {

    }

    public static PreferenceServiceDefault getInstance() {

        if (preferenceServiceDefault == null)
            preferenceServiceDefault = new PreferenceServiceDefault();

        // The file is opened only once and the static field is reused afterwards, so the
        // application context must be available on the first getInstance call.
        if (preferences == null)
            preferences = MainApplication.getAppContext().getSharedPreferences(PREFERENCES_DEFAULT_KEY, Context.MODE_PRIVATE);

        return preferenceServiceDefault;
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
        // Unlike PreferenceService.clearAll, this touches no in-memory state and clears only this
        // file.
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
    }

}
