/*
 * Serialises the list with Gson and rewrites the whole JSON array on every change.
 * checkUserNotification makes sure a default record exists for a user id: it reads the list, looks
 * for an id match that ignores case, and appends a new record through addNotificationSetting if
 * none is found.
 */
package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.gaps.helloparent.domain.NotificationSetting;
import com.example.gaps.helloparent.domain.NotificationSettingByUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Per-user notification settings, kept as a JSON array under "notification_setting" in the
 * "welratro_pref" SharedPreferences file.
 */
public class PrefNotificationSetting {

    private final static String PREFS_NAME = "welratro_pref";
    private final static String NOTISETTING = "notification_setting";

    public static void saveNotificationSetting(Context context, List<NotificationSettingByUser> notification) {
        // A mode of 0 is Context.MODE_PRIVATE.
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        Gson gson = new Gson();
        mEditor.putString(NOTISETTING, gson.toJson(notification));
        // commit writes to disk synchronously, and apply then schedules an asynchronous write of
        // the same contents.
        mEditor.commit();
        mEditor.apply();
    }

    public static void addNotificationSetting(Context context, NotificationSettingByUser notification) {
        List<NotificationSettingByUser> notificationSettingList = getNotificationSetting(context);
        if (notificationSettingList == null)
            notificationSettingList = new ArrayList<>();
        notificationSettingList.add(notification);
        saveNotificationSetting(context, notificationSettingList);
    }

    public static List<NotificationSettingByUser> getNotificationSetting(Context context) {
        List<NotificationSettingByUser> notificationList = null;
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, 0);
        // A missing key returns null rather than an empty list, which lets callers tell "never
        // saved" apart from "saved empty".
        if (mPrefs.contains(NOTISETTING)) {
            Gson gson = new Gson();
            String json = mPrefs.getString(NOTISETTING, null);
            NotificationSettingByUser[] notiProperties = gson.fromJson(json, NotificationSettingByUser[].class);
            notificationList = Arrays.asList(notiProperties);
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; this
            // lets addNotificationSetting append to the result.
            notificationList = new ArrayList<>(notificationList);
        }
        return notificationList;
    }

    public static void checkUserNotification(Context context, String userId) {
        List<NotificationSettingByUser> notificationSettingByUserList = getNotificationSetting(context);
        if (notificationSettingByUserList == null) {
            NotificationSettingByUser notificationSettingByUser = new NotificationSettingByUser();
            notificationSettingByUser.userId = userId;
            notificationSettingByUser.notificationSetting = new NotificationSetting();
            addNotificationSetting(context, notificationSettingByUser);
        } else if (notificationSettingByUserList.size() > 0) {
            boolean isNewUser = true;
            for (NotificationSettingByUser notificationSettingByUser : notificationSettingByUserList) {
                // The id comparison ignores case, matching the rule used in PrefFeatureSetting.
                if (notificationSettingByUser.userId.equalsIgnoreCase(userId)) {
                    isNewUser = false;
                    break;
                }
            }
            if (isNewUser) {
                // save new record to notification setting
                NotificationSettingByUser notificationSettingByUser = new NotificationSettingByUser();
                notificationSettingByUser.userId = userId;
                notificationSettingByUser.notificationSetting = new NotificationSetting();
                addNotificationSetting(context, notificationSettingByUser);
            }
        }
    }
}
