/*
 * Reads and writes typed values in one private SharedPreferences file named by AppPreference, and
 * holds the key names the rest of the app uses for that file. Each instance opens the file through
 * the application context, so every instance sees the same stored data. Getters return fixed
 * defaults for absent keys. Most setters write asynchronously with apply; setLocalDatetime alone
 * writes synchronously and reports success.
 */
package com.example.gaps.helloparent.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.gaps.helloparent.MainApplication;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.ISODateTimeFormat;

// handles preference setting and retrival.
public class PreferenceService {

    /**
     * Keys for values in the preference file. The string value, not the constant name, is what
     * gets persisted, so changing a value leaves data saved under the old key unreachable.
     */
    public static final String PFIsLogged = "PFIsLogged";
    public static final String PFIsTokenReplace = "PFIsTokenReplace";
    public static final String AppPreference = "PREFERENCES";
    public static final String PFUserId = "PFUserId";
    public static final String PFStudentId = "PFStudentId";
    public static final String PFUser = "PFUser";
    public static final String PFAuthKey = "PFAuthKey";
    public static final String PFEmail = "PFEmail";
    public static final String PFBirthday = "PFBirthday";
    public static final String PFPhone = "PFPhone";
    public static final String PFKidsFilter = "PFKidsFilter";
    public static final String PFForumFilter = "PFForumFilter";
    public static final String PFBlogFilter = "PFBlogFilter";
    public static final String PFTeachKidsFilter = "PFTeachKidsFilter";
    public static final String PFONETimeNewestDiscussion1 = "PFONETimeNewestDiscussion1";
    public static final String PFIsOutsideSchool = "PFIsOutsideSchool";
    public static final String PFUpdate = "PFUpdate";
    public static final String PFUnreadConsentCount = "PFUnreadConsentCount";
    /**
     * The constant name and its stored key are spelled differently; lookups use the stored string
     * PFUnreadMessagesCount.
     */
    public static final String PFUnreadMessagesount = "PFUnreadMessagesCount";
    public static final String PFDailyQuote = "PFDailyQuote";
    public static final String PFNotifications = "PFNotifications";
    public static final String PFDiscussionNoti = "PFDiscussionNoti";
    public static final String PFGroupNotifications = "PFGroupNotifications";
    public static final String PFCart = "PFCart";
    public static final String PFTutorials = "PFTutorials";
    public static final String PF_FCM_REGID = "PF_FCM_REGID";
    public static final String PF_FCM_Check = "PF_FCM_Check";
    public static final String PFNeedsUpdate = "PFNeedsUpdate";
    public static final String PFFeedbackScreen = "PFFeedbackScreen";
    public static final String PFAppLockSecure = "PFAppLockSecure";
    public static final String PFTimlineNoti = "PFTimlineNoti";
    public static final String ISTimelineNotiShow = "ISTimelineNotiShow";
    public static final String PFSubcribeTopicBLog = "PFSubcribeTopicBLog";
    public static final String PFIsRateFiveStar = "PFIsRateFiveStar";
    public static final String PFToolTipArchive = "PFToolTipArchive";
    public static final String PFSnackbar = "PFSnackbar";
    public static final String PFSavePostData = "PFSavePostData";
    public static final String PFCacheData = "PFCacheData";
    public static final String PFBatteryCardSwipe = "PFBatteryCardSwipe";
    public static final String PFOpenCount = "PFOpenCount";
    /**
     * Its value has no PF prefix, unlike the keys around it.
     */
    public static final String TOPIC_SUBSCRIBE_BLOG = "blogs";
    public static final String PFFWalkThough = "PFFWalkThough";
    public static final String PFCommentsList = "PFCommentsList";
    public static final String PFShortcut = "PFShortcut";
    public static final String PFFeatureSetting = "PFFeatureSetting";
    public static final String PFCustomCard = "PFCustomCard";
    private final SharedPreferences preferences;

    public PreferenceService() {
        // Needs MainApplication.getAppContext() to return a context already, so the service cannot
        // be built before the application is set up. Android hands back the same SharedPreferences
        // object for the same name within a process.
        preferences = MainApplication.getAppContext().getSharedPreferences(AppPreference, Context.MODE_PRIVATE);
    }

    // get string
    public String getString(String key) {
        // Returns null for a missing key; reading a key stored with another type throws
        // ClassCastException.
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        // A missing key and a stored 0 both read as 0, just as getBoolean reads a missing key and
        // a stored false alike, so callers cannot tell them apart.
        return preferences.getInt(key, 0);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, giving
        // no success result.
        editor.apply();
    }

    // set value
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setDatetime(String key, DateTime date) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as an ISO 8601 string with milliseconds and zone offset. No matching getter
        // exists, so read it back with getString and parse it.
        editor.putString(key, ISODateTimeFormat.dateTime().print(date));
        editor.apply();
    }

    public boolean setLocalDatetime(String key, LocalDateTime date) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, ISODateTimeFormat.dateTime().print(date));
        // commit writes synchronously and returns true only when the write reached storage, unlike
        // apply in the other setters.
        return editor.commit();
    }

    // clears all stored settings
    public void clearAll() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in the file, including PFIsLogged and PFAuthKey, not only some of
        // them.
        editor.clear();
        editor.apply();
    }

}
