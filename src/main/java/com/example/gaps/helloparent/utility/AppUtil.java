/*
 * Static helpers shared across the app: they read and write session data through one
 * PreferenceService, format dates and text for display, validate input, start activities and
 * system intents, and queue Retrofit calls whose results are mostly ignored. Persisted objects go
 * in as JSON strings under "PF..." keys and come back through BaseEntity.fromJson or Gson, so each
 * getter and its setter must agree on the key. aWakeReadCount starts a repeating timer that stores
 * unread counts in preferences. Besides that preference wrapper, the only shared state touched
 * here is AppConstants.TimeLineRefreshBottom and the JSON cache file used by archiveDeleteCache.
 */
package com.example.gaps.helloparent.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.activities.BlogsActivity;
import com.example.gaps.helloparent.activities.ChildProfileActivity;
import com.example.gaps.helloparent.activities.CreateBlogActivity;
import com.example.gaps.helloparent.activities.DailyReportsActivity;
import com.example.gaps.helloparent.activities.DashboardActivity;
import com.example.gaps.helloparent.activities.DiscussionActivity;
import com.example.gaps.helloparent.activities.DiscussionDetailActivity;
import com.example.gaps.helloparent.activities.FormApparelActivity;
import com.example.gaps.helloparent.activities.FormBooksActivity;
import com.example.gaps.helloparent.activities.FormDoctorActivity;
import com.example.gaps.helloparent.activities.FormOnlinePurchaseActivity;
import com.example.gaps.helloparent.activities.FormSubscriptionActivity;
import com.example.gaps.helloparent.activities.FormToysActivity;
import com.example.gaps.helloparent.activities.FormVacationActivity;
import com.example.gaps.helloparent.activities.MessagesActivity;
import com.example.gaps.helloparent.activities.MyProfileActivity;
import com.example.gaps.helloparent.activities.MyProfileEditActivity;
import com.example.gaps.helloparent.activities.NoStudentsActivity;
import com.example.gaps.helloparent.activities.PlayerActivity;
import com.example.gaps.helloparent.activities.TimeLineActivity;
import com.example.gaps.helloparent.activities.TimeLineDetailsActivity;
import com.example.gaps.helloparent.activities.TimeLineWebActivity;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.BirthDayNotification;
import com.example.gaps.helloparent.domain.CacheData;
import com.example.gaps.helloparent.domain.Cart;
import com.example.gaps.helloparent.domain.DynamicCardBean;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.Notification1;
import com.example.gaps.helloparent.domain.NotificationSettingByUser;
import com.example.gaps.helloparent.domain.Notifications;
import com.example.gaps.helloparent.domain.SavePostBean;
import com.example.gaps.helloparent.domain.Tutorial;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tooltip.Tooltip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.gotev.uploadservice.UploadNotificationConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.bson.types.ObjectId;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so callers use these helpers without an instance, and all stored data
 * goes through the single preference wrapper below.
 */
public class AppUtil {

    private static String TAG = "AppUtil";
    /**
     * One wrapper shared by every getter and setter here, by the Retrofit callbacks and by the
     * timer task in aWakeReadCount. A value written from any of them is read back through the same
     * store.
     */
    private static PreferenceService preferenceService = new PreferenceService();

    /**
     * The unread-count and mark-last-date calls below treat a null key as logged out and skip
     * their network request.
     */
    public static String getAuthKey() {
        return preferenceService.getString("PFAuthKey");
    }
    public static boolean isLoged(){
        return preferenceService.getBoolean("PFIsLogged");
    }

    /**
     * Student id stored under PFStudentId; the star, archive and school-rating paths send it as
     * the current child.
     */
    public static String getStudentId() {
        return preferenceService.getString("PFStudentId");
    }

    /**
     * Joda pattern with a 12-hour clock and AM/PM marker, e.g. 5 March at 14:30 gives "05 Mar,
     * 02:30 PM". The month name follows the default locale. Null gives an empty string, so the
     * result can go straight into a TextView.
     */
    public static String getDisplayDate(DateTime localDateTime) {
        if (localDateTime == null)
            return "";

        return localDateTime.toString("dd MMM, hh:mm aa");
    }

    /**
     * In Joda "YYYY" is year-of-era, which equals the calendar year for any AD date, e.g. "07 Jan,
     * 2015". Null gives an empty string.
     */
    public static String displayDob(DateTime localDateTime) {
        if (localDateTime == null)
            return "";

        return localDateTime.toString("dd MMM, YYYY");
    }

    /**
     * Splits on single spaces, so runs of spaces give empty pieces, and those are skipped. Each
     * word gets an upper-case first character, its remaining characters lowercased, and one
     * trailing space. Example: "hELLO  wORLD" becomes "Hello World". Tabs and newlines don't
     * separate words, so the text after them is only lowercased.
     */
    public static String capitalizeText(String text) {
        if (text == null)
            return "";

        String[] arr = text.split(" ");
        StringBuilder sb = new StringBuilder("");

        for (String value : arr) {
            if (!value.isEmpty()) {
                sb.append(Character.toUpperCase(value.charAt(0)));
                sb.append(value.substring(1).toLowerCase());
                sb.append(" ");
            }
        }

        // Trim drops the space appended after the last word.
        return sb.toString().trim();
    }

    /**
     * Month and day with no year, e.g. "Mar 05"; null gives an empty string.
     */
    public static String displayBlogDate(DateTime localDateTime) {
        if (localDateTime == null)
            return "";

        return localDateTime.toString("MMM dd");
    }

    /**
     * Builds "city, state, country" but stops at the first null part. A null city gives "", and a
     * null state also drops the country, e.g. ("Pune", null, "India") gives "Pune".
     */
    public static String displayAddress(String city, String state, String country) {
        if (city == null)
            return "";

        String address = city;

        if (state != null) {
            address += ", " + state;
            if (country != null) {
                address += ", " + country;
            }
        }

        return address;
    }

    /**
     * Parses the JSON cached under PFUser on every call; the callers in bottomMenuClick null-check
     * the result before reading its students.
     */
    public static User getUser() {

        String userCache = preferenceService.getString("PFUser");
        return BaseEntity.fromJson(userCache, User.class);
    }

    /**
     * Used by isNOTIFY to find the settings entry for this user, and by the timeline calls, which
     * skip their request when it is null.
     */
    public static String getUserId() {
        return preferenceService.getString("PFUserId");
    }

    /**
     * Splits only on the exact literal "<hr />", so spellings such as "<hr/>" don't split. Null
     * gives an empty array, and input with no separator gives a one-element array holding the
     * whole string.
     */
    public static String[] splitMessages(String html) {
        if (html == null)
            return new String[0];

        String[] splitMessages = html.split("<hr />");
        return splitMessages;
    }

    /**
     * List items become a line break plus a " . " bullet, and raw newlines become <br />, before
     * Html.fromHtml runs. HTML parsing folds plain newlines into spaces, so without this the line
     * structure would be lost. The result is plain text, trimmed. Null gives "".
     */
    public static String convertHtmlToString(String html) {
        if (html != null) {
            html = html.replace("<li>", "<br /> . ");
            html = html.replace("\n", "<br />");
            String str = Html.fromHtml(html).toString().trim();
            return str;
        }
        return "";
    }
    /**
     * Matches only the exact spelling "<br/>"; forms such as "<br />" stay as they are. The
     * argument must not be null.
     */
    public static String replaceBR(String str) {

        str = str.replaceAll("<br/>", " ");
        return str;
    }

    /**
     * Reads the instant's millis as a wall-clock time in the default zone, then treats those same
     * fields as UTC. Example: 10:00 local in a UTC+05:30 default zone becomes a DateTime of 10:00
     * UTC, an instant 5.5 hours later. Null stays null.
     */
    public static DateTime convertToCurrentTimeZone(DateTime localDateTime) {

        if (localDateTime == null) {
            return null;
        }

        return new LocalDateTime(localDateTime.getMillis())
                .toDateTime(DateTimeZone.UTC);

    }

    /**
     * Each newline becomes " <br />" with a leading space, for text that is later rendered as
     * HTML. The argument must not be null.
     */
    public static String addnewLine(String val) {
        val = val.replace("\n", " <br />");
        return val;
    }

    /**
     * Shortens relative-time phrases to a unit letter, e.g. "5 hours ago" gives "5h" and "2 months
     * ago" gives "2M", with capital M for month and lowercase m for minute. Only the first
     * matching branch runs. " hour ago" can't match inside " hours ago" because the s sits between
     * "hour" and " ago". Phrases not listed, such as " minute ago" or " year ago", pass through
     * unchanged.
     */
    public static String trimText(String val) {
        if (val.contains(" minutes ago")) {
            val = val.replace(" minutes ago", "m");
        } else if (val.contains(" hour ago")) {
            val = val.replace(" hour ago", "h");
        } else if (val.contains(" hours ago")) {
            val = val.replace(" hours ago", "h");
        } else if (val.contains(" day ago")) {
            val = val.replace(" day ago", "d");
        } else if (val.contains(" days ago")) {
            val = val.replace(" days ago", "d");
        } else if (val.contains(" week ago")) {
            val = val.replace(" week ago", "w");
        } else if (val.contains(" weeks ago")) {
            val = val.replace(" weeks ago", "w");
        } else if (val.contains(" month ago")) {
            val = val.replace(" month ago", "M");
        } else if (val.contains(" months ago")) {
            val = val.replace(" months ago", "M");
        }

        return val;
    }

    /**
     * Serializes with Gson, re-parses the result into a JSONArray, and stores it wrapped as
     * {"Notifications": [...]} under PFNotifications; getNotifications expects exactly this
     * wrapper key. A null list serializes to "null", which the JSONArray constructor rejects, so
     * on that or any JSON error the old value stays and only a stack trace is printed.
     */
    public static void saveNotifications(ArrayList<Notification1> arrayList){
        Gson gson = new Gson();
        String x =  gson.toJson(arrayList);

        try {
            JSONArray jsonArray = new JSONArray(x);
            JSONObject mainObj = new JSONObject();
            mainObj.put("Notifications", jsonArray);
            preferenceService.setString("PFNotifications", mainObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the wrapper written by saveNotifications and parses each element separately with
     * BaseEntity.fromJson. A missing key gives an empty list. If parsing fails partway, the items
     * already added are still returned, because the list is filled before the catch.
     */
    public static ArrayList<Notification1> getNotifications(){

        ArrayList<Notification1> notifications = new ArrayList<>();
        if(preferenceService.getString("PFNotifications") == null) return new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(preferenceService.getString("PFNotifications"));

            JSONArray jsonArray = jsonObject.getJSONArray("Notifications");

            for (int i = 0; i < jsonArray.length(); i++) {
                notifications.add((Notification1) BaseEntity.fromJson(jsonArray.getJSONObject(i).toString(), Notification1.class));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return notifications;
    }

    /**
     * Loops over a copy so that removing from notiArrayList doesn't disturb the loop's own
     * iterator. Every entry whose messageId equals the argument is removed, then the whole list is
     * saved back. An entry with a null messageId throws on equals.
     */
    public static void removeNotification(String messageId){
        ArrayList<Notification1> notiArrayList = getNotifications();

        ArrayList<Notification1> arrayList = new ArrayList<Notification1>(notiArrayList);
        for (Notification1 notifications: arrayList) {
            if(notifications.messageId.equals(messageId)){
                notiArrayList.remove(notifications);
            }
        }
        saveNotifications(notiArrayList);
    }

    /**
     * Same wrapping as saveNotifications, but under the key "BNotifications" in PFBirthday;
     * getBirthDayNotifications reads that same pair.
     */
    public static void saveBirthDayNotifications(ArrayList<BirthDayNotification> arrayList){
        Gson gson = new Gson();
        String x =  gson.toJson(arrayList);

        try {
            JSONArray jsonArray = new JSONArray(x);
            JSONObject mainObj = new JSONObject();
            mainObj.put("BNotifications", jsonArray);
            preferenceService.setString("PFBirthday", mainObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of getNotifications for birthday entries. On a JSON error it writes a debug log line
     * instead of a stack trace and still returns whatever was parsed before the failure.
     */
    public static ArrayList<BirthDayNotification> getBirthDayNotifications(){

        ArrayList<BirthDayNotification> birthDayNotifications = new ArrayList<>();
        if(preferenceService.getString("PFBirthday") == null) return new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(preferenceService.getString("PFBirthday"));

            JSONArray jsonArray = jsonObject.getJSONArray("BNotifications");

            for (int i = 0; i < jsonArray.length(); i++) {
                birthDayNotifications.add((BirthDayNotification) BaseEntity.fromJson(jsonArray.getJSONObject(i).toString(), BirthDayNotification.class));
            }


        } catch (JSONException e) {
            Log.d(TAG,"Json Exception");
        }

        return birthDayNotifications;
    }


    /**
     * Buckets a date by whole days between now and the date. Days.daysBetween counts complete
     * days, so something from 20 hours ago is still "Today" even if it fell on the previous
     * calendar day. Absolute values treat past and future alike: 1 gives "Yesterday", 2 to 7 "Last
     * week", 8 to 30 "Last Month", and more "Others". Example: ten days ago gives -10, abs 10, so
     * "Last Month".
     */
    public static String getGalleryHeaders(DateTime dateTime){

        if(Days.daysBetween(DateTime.now(), dateTime).getDays() == 0){
            return "Today";
        } else if(Math.abs(Days.daysBetween(DateTime.now(), dateTime).getDays()) == 1){
            return "Yesterday";
        } else if(Math.abs(Days.daysBetween(DateTime.now(), dateTime).getDays()) <= 7){
            return "Last week";
        } else if(Math.abs(Days.daysBetween(DateTime.now(), dateTime).getDays()) <= 30){
            return "Last Month";
        }

        return "Others";
    }

    /**
     * Queries the content provider and reads the MediaStore DATA column of the first row. A null
     * cursor, an empty result, or a missing column (getColumnIndex returns -1) all throw inside
     * the try and give null. The cursor is closed in finally whether or not the read succeeded.
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result = null;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(contentURI, null, null, null, null);

            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
        }catch(Exception e){
            Log.e(TAG,"Exception");
        }finally{
            if (cursor != null) cursor.close();
        }
        return result;
    }


    /**
     * notifications must not be null, since toJson is called on it directly.
     */
    public static void saveGroupNotifications(Notifications notifications){
        preferenceService.setString("PFGroupNotifications",notifications.toJson());
    }

    /**
     * Returns null when nothing is stored; the key is read twice, once for the check and once to
     * parse.
     */
    public static Notifications getGroupNotifications(){
        if(preferenceService.getString("PFGroupNotifications") != null)
            return (Notifications) BaseEntity.fromJson(
                preferenceService.getString("PFGroupNotifications"),Notifications.class
        );
        return null;
    }

    /**
     * Builds an int notification id from a BSON ObjectId. Its 3-byte counter is prefixed with "1"
     * for type "Message" and with "2" for every other type, then parsed. Example: counter 4660
     * with "Message" gives "14660", so 14660. The counter is at most 16777215, so the largest
     * result, 216777215, fits in an int. A null argument, or an id that ObjectId.isValid rejects,
     * gives 0.
     */
    public static int createNotificationId(String id, String type){
        if(id == null || type == null)
            return 0;

        if(!ObjectId.isValid(id)) {
            return 0;
        }

        ObjectId objId = new ObjectId(id);

        int timestamp = objId.getCounter();

        String notificationId;

        if (type.equals("Message")) {
            notificationId = "1" + timestamp;
        } else {
            notificationId = "2" + timestamp;
        }

        return Integer.parseInt(notificationId);
    }

    /**
     * Takes everything after the last slash as the file name and puts "thumb-" in front of it,
     * e.g. "img/a.jpg" becomes "img/thumb-a.jpg". With no slash, lastIndexOf gives -1, so the
     * whole string counts as the name and gets the prefix. Null gives "".
     */
    public static String getThumbnailUrl(String str){
        if(str == null)
            return "";
        String substr = str.substring(str.lastIndexOf("/")+1);

        return str.replace(substr, "thumb-"+substr);

    }

    /**
     * Maps a navigation label to the R.string id of its icon glyph, not to the glyph text. The
     * label is compared case-insensitively with each localized nav label, and the first match
     * wins, so the label has to come from the same string resources. A null context or label, or a
     * label that matches nothing, gives the calendar icon.
     */
    public static Integer getIconText(Context context, String textType){

        int icon = R.string.icon_calendar;

        if(context == null || textType == null){
            return icon;
        }

        if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_discussion)))
            icon = R.string.icon_discussion;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_my_profile)))
            icon = R.string.icon_user;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_parent_articles)))
            icon = R.string.icon_blog;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_hello_parent_helpline)))
            icon = R.string.icon_hp_feedback;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_setting)))
            icon = R.string.icon_settings;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_message)))
            icon = R.string.icon_mail;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_send_message)))
            icon = R.string.icon_send;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_calender)))
            icon = R.string.icon_calendar;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_apply_for_leave)))
            icon = R.string.icon_leave;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_album)))
            icon = R.string.icon_gallery;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_child_profile)))
            icon = R.string.icon_user;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_cab_track)))
            icon = R.string.icon_cab_track;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_daily_reports)))
            icon = R.string.icon_time;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_send_suggestion_to_school)))
            icon = R.string.icon_suggestions;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_fee)))
            icon = R.string.icon_fees;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_timeline)))
            icon = R.string.icon_timeline;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_parent_articles)))
            icon = R.string.icon_blog;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_parent_articles)))
            icon = R.string.icon_blog;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_consent_rsvp)))
            icon = R.string.icon_consent_rsvp;
        else if(textType.equalsIgnoreCase(context.getResources().getString(R.string.txt_nav_services)))
            icon = R.string.icon_service;
        return icon;
    }

    /**
     * Wraps an HTML fragment in a full page. The page loads the Open Sans stylesheet from a remote
     * font service, sets 14px justified body text with word wrapping, and scales images to full
     * width with proportional height. Inline "Roboto', sans-serif" declarations in the fragment
     * are swapped to Open Sans so they match the page font. Null gives "".
     */
    public static String changeFont(String html) {

        if(html == null)
            return "";

        html = "<html>\n" +
                "  <head>\n" +
                "    <link rel=\"stylesheet\" type=\"text/css\"\n" +
                "          href=\"https://fonts.googleapis.com/css?family=Open+Sans\">\n" +
                "    <style>\n" +
                "      body {\n" +
                "        font-family: 'Open Sans', sans-serif !important;\n" +
                "        font-size: 14px;\n" +
                "        text-align: justify;\n" +
                "        word-wrap: break-word" +
                "      }\n" +
                "      img {\n" +
                "           max-width: 100%;\n" +
                "           width:100%;\n" +
                "           height: auto;\n" +
                "       }\n" +
                "    </style>\n" +
                "  </head>\n" +
                "  <body>" +
                html.replace("Roboto', sans-serif", "Open Sans', sans-serif") +
                "</body></html>";

        return html;
    }

    /**
     * Reads the flag that setLoginStateAsOutside writes under the same PFIsOutsideSchool key.
     */
    public static Boolean isOutsideSchool(){
        return preferenceService.getBoolean("PFIsOutsideSchool");
    }

    public static void setLoginStateAsOutside(Boolean b){
        preferenceService.setBoolean("PFIsOutsideSchool", b);
    }

    /**
     * Turns the title into a slug: spaces become hyphens, then anything other than ASCII letters,
     * digits or hyphens is dropped, so "Kids & Sleep!" becomes "Kids--Sleep". The slug is used
     * both as the displayed title and, joined to the id with "-", as the last path segment after
     * "blogs/" under the webUrl resource. MessageFormat fills {0} and {1}; an apostrophe added to
     * the template would have to be written as two quotes.
     */
    public static String getBlogSharedText(String title,String id) {

        title = title.replace(" ", "-");
        title =  title.replaceAll("[^a-zA-Z0-9-]","");

        return MessageFormat.format("Hi! I liked this blog and would like you also to read it. {0}\n" +
                "{1}", title , MainApplication.getAppContext().getResources().getString(R.string.webUrl) + "blogs/" + title + "-" + id);
    }

    /**
     * Same slug rules as getBlogSharedText, with a different message and the "teachKidsContents/"
     * path segment.
     */
    public static String getTeachKidsSharedText(String title,String id) {

        title = title.replace(" ", "-");
        title =  title.replaceAll("[^a-zA-Z0-9-]","");

        return MessageFormat.format("Hi! I liked this Teach your Kids blog and would like you also to read it. {0}\n" +
                "{1}", title , MainApplication.getAppContext().getResources().getString(R.string.webUrl) + "teachKidsContents/" + title + "-" + id);
    }

    /**
     * Null gives an empty string. A blank value and the literal "Do not know" both give the
     * not-available text, and any other value is returned unchanged.
     */
    public static String getBloodGroup(String blood){
        if (blood == null)
            return "";
        if (blood.trim().isEmpty())
            return "Blood Group not available";
        if (blood.equals("Do not know"))
            return "Blood Group not available";

        return blood;
    }

    /**
     * The four filter slots (forum, kids, blog, teach-kids) share the ForumFilter type but use
     * separate keys, so saving one never touches another. Each getter returns null when its key is
     * unset. Each setter ignores null, so a stored filter can't be cleared through these methods.
     */
    public static ForumFilter getForumFilter() {
        String filterCache = preferenceService.getString("PFForumFilter");
        if (filterCache == null)
            return null;

        ForumFilter filter = BaseEntity.fromJson(filterCache, ForumFilter.class);
        return filter;
    }

    public static void saveForumFilter(ForumFilter filter) {
        if (filter == null) return;
        preferenceService.setString("PFForumFilter", filter.toJson());
    }

    public static ForumFilter getKidsFilter() {
        String filterCache = preferenceService.getString("PFKidsFilter");
        if (filterCache == null)
            return null;

        ForumFilter filter = BaseEntity.fromJson(filterCache, ForumFilter.class);
        return filter;
    }

    public static void saveKidsFilter(ForumFilter filter) {
        if (filter == null) return;
        preferenceService.setString("PFKidsFilter", filter.toJson());
    }

    public static ForumFilter getBlogFilter() {
        String filterCache = preferenceService.getString("PFBlogFilter");
        if (filterCache == null)
            return null;

        ForumFilter filter = BaseEntity.fromJson(filterCache, ForumFilter.class);
        return filter;
    }

    public static void saveBlogFilter(ForumFilter filter) {
        if (filter == null) return;
        preferenceService.setString("PFBlogFilter", filter.toJson());
    }

    public static ForumFilter getBlogTeachKidsFilter() {
        String filterCache = preferenceService.getString("PFTeachKidsFilter");
        if (filterCache == null)
            return null;

        ForumFilter filter = BaseEntity.fromJson(filterCache, ForumFilter.class);
        return filter;
    }

    public static void saveBlogTeachKidsFilter(ForumFilter filter) {
        if (filter == null) return;
        preferenceService.setString("PFTeachKidsFilter", filter.toJson());
    }

    /**
     * Same conventions as the filter pairs: null when nothing is stored, and saving null is
     * ignored.
     */
    public static Tutorial getTutorial() {
        String tutorialCache = preferenceService.getString("PFTutorials");
        if (tutorialCache == null)
            return null;

        Tutorial tutorial = BaseEntity.fromJson(tutorialCache, Tutorial.class);
        return tutorial;
    }

    public static void saveTutorial(Tutorial tutorial) {
        if (tutorial == null) return;
        preferenceService.setString("PFTutorials", tutorial.toJson());
    }

    /**
     * Accepts exactly ten characters, each a digit by Character.isDigit, e.g. "9876543210".
     * "+919876543210" and "98765 43210" fail on length. isDigit also accepts non-ASCII decimal
     * digits. The argument must not be null.
     */
    public static boolean isValidPhone(String value) {
        if(!value.isEmpty() && value.length() == 10){
            char[] charArray = value.toCharArray();
            for (char c : charArray) {
                if (!Character.isDigit(c)) {
                    return false;
                }
            }
            return true;

        } else {
            return false;
        }

    }

    /**
     * Needs at least two characters: an ASCII letter first, then letters, dots or whitespace. For
     * example, "J. Smith" passes. "J" fails as too short, and an apostrophe or an accented letter
     * anywhere also fails. The pattern is compiled on every call.
     */
    public static boolean isValidName(String value) {
        if(value.isEmpty()){
            return false;
        } else {
            Pattern letter = Pattern.compile("^[a-zA-Z][a-zA-Z.\\s]+$");
            Matcher matchLetter = letter.matcher(value);
            return  (matchLetter.matches());

        }
    }

    /**
     * Matches the platform's EMAIL_ADDRESS pattern against the whole string, so surrounding spaces
     * make it fail. The argument must not be null.
     */
    public static Boolean isValidEmail(String value) {
        Pattern mailPattern = Patterns.EMAIL_ADDRESS;
        Matcher mailMatcher = mailPattern.matcher(value);
        return mailMatcher.matches();

    }

    public static String getMobile(){
        return preferenceService.getString("PFPhone");
    }

    public static String getEmail(){
        return preferenceService.getString("PFEmail");
    }


    /**
     * A null cart passes null on to setString; getCart treats a null read-back as no cart.
     */
    public static void saveCart(Cart cart){

        preferenceService.setString("PFCart",cart != null
            ? cart.toJson() :null );

    }

    /**
     * Reads the key twice, once to check it and once to parse it; returns null when nothing is
     * stored.
     */
    public static Cart getCart(){
        if(preferenceService.getString("PFCart") != null)
            return (Cart) BaseEntity.fromJson(
                    preferenceService.getString("PFCart"),Cart.class);
        return null;
    }

    /**
     * If Play services are missing or outdated but the user can fix that, shows the platform's
     * resolution dialog. Request code 999 comes back to the given Activity's onActivityResult.
     * States the user can't fix are only logged. Returns true only for SUCCESS.
     */
    public static boolean checkPlayServices(Activity activity) {

        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
                GooglePlayServicesUtil.getErrorDialog(result, activity, 999).show();
            } else {
                Log.i("ERROR", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Same check as checkPlayServices, but no dialog is shown and nothing is logged.
     */
    public static boolean checkPlayServicesNotShowDialog(Activity activity) {
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {

            return false;

        }
        return true;
    }

    public static boolean isURlMatch(String url){
        Pattern r = Pattern.compile("^?(http://www\\.|https://www\\.|http://|https://)[a-zA-Z0-9]+([\\-.]{1,2}[a-zA-Z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$", Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(url.toString().trim());
        return m.find();
    }


    /**
     * Uses the same pattern as isURlMatch. Because the pattern is anchored, group(0) is the whole
     * trimmed input when it matches; otherwise the result is null.
     */
    public static String getURL(String url){
        String url2 = null;
        Pattern r = Pattern.compile("^?(http://www\\.|https://www\\.|http://|https://)[a-zA-Z0-9]+([\\-.]{1,2}[a-zA-Z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$", Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(url.toString().trim());
        if (m.find()) {
            url2 = m.group(0);

        }
        return url2;
    }

    /**
     * isAcceptingText reports whether a view is connected to the input method. The window token is
     * taken from getCurrentFocus, so this relies on the activity having a focused view when the
     * keyboard is up.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }

    /**
     * Chooses a handler by extension. A URL ending in one of seven video extensions goes to the
     * in-app player with both flags true. Otherwise a fileName ending in .pdf is offered to any
     * PDF viewer, falling back to a download when no viewer is installed. Everything else is
     * downloaded. Video is judged by the URL but PDF by fileName, so a URL with a query string
     * after ".mp4" takes the download path.
     */
    public static void openVideoPlayer(Context context,String url, String fileName) {
        if (url.toLowerCase().endsWith(".mp4".toLowerCase()) ||
                url.toLowerCase().endsWith(".3gp".toLowerCase()) ||
                url.toLowerCase().endsWith(".flv".toLowerCase()) ||
                url.toLowerCase().endsWith(".avi".toLowerCase()) ||
                url.toLowerCase().endsWith(".mkv".toLowerCase()) ||
                url.toLowerCase().endsWith(".mov".toLowerCase()) ||
                url.toLowerCase().endsWith(".mpg".toLowerCase())) {
            openExoPlayer(context, url, fileName, true, true);
        } else if ((fileName.toLowerCase()).endsWith(".pdf")){

            try {
                Uri path = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/pdf");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                Log.e("Error","Open pdf");
                downloadFile(context,url, fileName);

            }
        }  else {
            downloadFile(context,url, fileName);
        }
    }

    /**
     * Prefers the system DownloadManager. It saves into the public Downloads folder, using title
     * as both the file name and the notification text, and the notification stays after
     * completion. If the download provider package is disabled, or enqueueing throws
     * IllegalStateException, the URL goes to whatever app handles ACTION_VIEW, and only when one
     * resolves. setDestinationInExternalPublicDir throws IllegalStateException when the external
     * Downloads directory can't be used. A null context or url does nothing.
     */
    public static void downloadFile(Context context,String url,String title){
        if(context == null || url == null)return;

    // check whether download manager is enabled or disabled
        boolean isDownloadManager = true;
        int downloadManager = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        // Any of the three disabled states counts as unavailable, while the DEFAULT and ENABLED
        // states both allow DownloadManager.
        if (downloadManager == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || downloadManager == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadManager ==  PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            isDownloadManager = false;
        }

        if(isDownloadManager){

            try {

                // The toast is shown before the request is built, so it also appears when
                // enqueueing then fails and the fallback runs.
                MDToast.makeText(context, "Downloading file in the Download folder.", MDToast.LENGTH_SHORT, 1).show();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription(title);
                request.setTitle(title);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
                DownloadManager downloadManager1 = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager1.enqueue(request);

            } catch (IllegalStateException e) {
                Log.e("Error","IllegalStateException");

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                // NEW_TASK lets the view intent start from a non-Activity context such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    MDToast.makeText(context, "Downloading file in the Download folder.", MDToast.LENGTH_SHORT, 1).show();
                    context.startActivity(intent);
                }

            }

        } else {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                MDToast.makeText(context, "Downloading file in the Download folder.", MDToast.LENGTH_SHORT, 1).show();
                context.startActivity(intent);
            }

        }
    }


    /**
     * Looks up the current user's entry in the settings list from PrefNotificationSetting and
     * answers whether to notify for one activity code. It returns true when no list is stored,
     * when no entry matches the user id, or when the code isn't one of "message_school_event",
     * "blog", "discussions" or "daycare", so a missing setting means notify. Only the first entry
     * matching the user id is used. Both ids and codes compare case-insensitively.
     */
    public static boolean isNOTIFY(String activityCode) {
        List<NotificationSettingByUser> notificationSettingByUserList;
        NotificationSettingByUser notificationSettingsByUser = new NotificationSettingByUser();
        notificationSettingByUserList = PrefNotificationSetting.getNotificationSetting(MainApplication
                .getAppContext());

        if (notificationSettingByUserList == null || notificationSettingByUserList.size() <= 0)
            return true;


        for (NotificationSettingByUser notificationSettingByUser : notificationSettingByUserList) {
            if (notificationSettingByUser.userId.equalsIgnoreCase(AppUtil.getUserId())) {
                notificationSettingsByUser.notificationSetting = notificationSettingByUser.notificationSetting;
                break;
            }
        }

        if (notificationSettingsByUser.notificationSetting == null)
            return true;

        if (activityCode.equalsIgnoreCase("message_school_event"))
            return notificationSettingsByUser.notificationSetting.isMessageEvent;

        if (activityCode.equalsIgnoreCase("blog"))
            return notificationSettingsByUser.notificationSetting.isBlog;

        if (activityCode.equalsIgnoreCase("discussions"))
            return notificationSettingsByUser.notificationSetting.isDiscussions;

        if (activityCode.equalsIgnoreCase("daycare"))
            return notificationSettingsByUser.notificationSetting.isDayCare;

        return true;

    }

    /**
     * Returns the image as Base64 text. The file is decoded at full size (inSampleSize 1),
     * re-encoded as PNG, and the bytes are Base64-encoded with line breaks (DEFAULT flags). PNG is
     * lossless, so the quality value 90 has no effect. Any failure, including decodeFile returning
     * null for an unreadable file, gives an empty string.
     */
    public static String getCompressImagePath(String path) {

        String imageString="";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            Bitmap bm = BitmapFactory.decodeFile(path, options);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
            byte[] b = baos.toByteArray();

            imageString = Base64.encodeToString(b, Base64.DEFAULT);

        } catch (Exception e) {
            Log.e(TAG,"Error");
        }
        return imageString;

    }

    /**
     * Returns the first non-zero of megabytes, kilobytes and bytes, without saying which unit it
     * is. Float division makes the megabyte value positive for any non-empty file, so a non-empty
     * file always comes back in MB, e.g. 524288 bytes gives 512 KB and then 0.5. An empty or
     * missing file gives 0.
     */
    public static float calculateFileSize(String path){
        File file1 = new File(path);
        if(file1.exists()){
            float calc = 0;
            float calc1 = 0;
            float calc2 = 0;
            try {

                calc = file1.length();
                calc1 = calc / 1024;
                calc2 = calc1 / 1024;
                String a = Float.toString(calc2);


            } catch (ArithmeticException e) {
                Log.e("Error","ArithmeticException");
                return 0;

            } catch (Exception e) {
                Log.e("Error","calculateFileSize");
                return 0;
            }
            if(calc2 > 0){
                return calc2;
            } else if(calc1 > 0){
                return calc1;
            } else {
                return calc;
            }

        }

        return 0;
    }

    /**
     * Passes the URL as the intent data, with the name and the two flags as the extras
     * "video_name", "is_download" and "other"; the receiving activity has to use these same keys.
     * A null context does nothing, and a launch error is logged rather than rethrown.
     */
    public static void openExoPlayer(Context context, String url, String videoName, boolean isDownload, boolean other) {

        if(context != null){

            try {
                Intent mIntent = new Intent(context, PlayerActivity.class);
                mIntent.setData(Uri.parse(url));
                mIntent.putExtra("video_name", videoName);
                mIntent.putExtra("is_download", isDownload);
                mIntent.putExtra("other", other);
                context.startActivity(mIntent);
            } catch (Exception e) {
                Log.e("openExoPlayer Error","URI Exception");
            }

        }
    }

    /**
     * Avoids repeating the brand when the model already begins with the manufacturer string. For
     * example, maker "acme" with model "Z5" gives "Acme Z5", while model "acme Z5" gives "Acme Z5"
     * from the model alone. The prefix check is case-sensitive.
     */
    public static String getDeviceName() {

        final String manufacturer = Build.MANUFACTURER;

        final String model = Build.MODEL;

        if (model.startsWith(manufacturer)) {
            return AppUtil.capitalize(model);
        } else {
            return AppUtil.capitalize(manufacturer) +" "+ model;
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace character, and leaves
     * everything else as it is, unlike capitalizeText, which lowercases the rest. A non-letter
     * doesn't use up the pending capital, so "9tab" becomes "9Tab". Null or empty input is
     * returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }


    /**
     * Routes a bottom-menu code to its screen and does nothing when the current context already is
     * that screen, so tapping the current tab doesn't start another copy. Home and messages also
     * need a cached user with at least one student; otherwise an error toast (type 3) is shown and
     * NoStudentsActivity opens. Each launch is tracked as an analytics event first. An unknown
     * code matches no case, and a null code throws in the string switch.
     */
    public static void bottomMenuClick(Context context,String activityCode){
       if(context == null)
           return;

        switch (activityCode) {
            case "home":

                if (!(context instanceof DashboardActivity)) {
                    User user = AppUtil.getUser();
                    if (user != null && user.Students.size() > 0) {
                        MainApplication.getInstance().trackEvent("Bottom Menu", "Click", "Open Dashboard");

                        Intent mInfo = new Intent(context, DashboardActivity.class);
                        context.startActivity(mInfo);

                    } else {
                        MDToast.makeText(context, context.getResources().getString(R.string.txt_nav_no_student_exists), MDToast.LENGTH_SHORT, 3).show();
                        Intent mInfo = new Intent(context, NoStudentsActivity.class);
                        context.startActivity(mInfo);
                    }

                }
                break;

            case "message_school_event":

                if (!(context instanceof MessagesActivity)){

                    User user = AppUtil.getUser();
                    if (user != null && user.Students.size() > 0) {
                        MainApplication.getInstance().trackEvent("Bottom Menu", "Click", "Open Message");

                        Intent mInfo = new Intent(context, MessagesActivity.class);
                        context.startActivity(mInfo);
                    } else {
                        MDToast.makeText(context, context.getResources().getString(R.string.txt_nav_no_student_exists), MDToast.LENGTH_SHORT, 3).show();
                        Intent mInfo = new Intent(context, NoStudentsActivity.class);
                        context.startActivity(mInfo);
                    }

                }
                break;

            case "discussions":

                if (!(context instanceof DiscussionActivity)){
                    MainApplication.getInstance().trackEvent("Bottom Menu", "Click", "Open Discussion");
                    Intent mInfo = new Intent(context, DiscussionActivity.class);
                    context.startActivity(mInfo);
                }
                break;

            case "blog":
                if (!(context instanceof BlogsActivity)){
                    MainApplication.getInstance().trackEvent("Bottom Menu", "Click", "Open Parenting Articles");

                        Intent blog = new Intent(context, BlogsActivity.class);
                        context.startActivity(blog);

                }
                break;

            case "timeline":
                if (!(context instanceof TimeLineActivity)){
                    MainApplication.getInstance().trackEvent("Bottom Menu", "Click", "Open Timeline");

                    // Flag in AppConstants set before TimeLineActivity starts; the
                    // NEW_TIMELINE_POST card in dynamicCardClick sets it the same way.
                    AppConstants.TimeLineRefreshBottom = true;
                    Intent timeline = new Intent(context, TimeLineActivity.class);
                    context.startActivity(timeline);
                }
                break;
        }
    }

    /**
     * The request is only queued, and both callbacks are empty, so neither success nor failure
     * reaches the caller and local state is not updated here.
     */
    public static void toggleStar(String id){
        new MessageService();
        new MessageService().toggleStar(getStudentId(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });;
    }

    /**
     * When archiving, the message is removed from the on-disk cache before the request is queued,
     * so cached inbox lists drop it whatever the server replies. The server call itself is handled
     * like toggleStar, with empty callbacks.
     */
    public static void toggleArchive(boolean isArchive,String id){
        if(isArchive)
            archiveDeleteCache(id);
        new MessageService();
        new MessageService().toggleArchive(getStudentId(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });;
    }

    /**
     * Reads the cached JSON under "CacheData" through Helper, removes the first inbox message
     * whose Id matches, and writes the cache back. Breaking right after the remove is what keeps
     * the for-each loop from going on over a modified list, which would throw
     * ConcurrentModificationException. If no message matches, nothing is written. IO errors are
     * only logged.
     */
    private static void archiveDeleteCache(String messageId){
        CacheData cacheData;
        try {
            String cacheJson = Helper.read(MainApplication.getAppContext(), "CacheData");
            cacheData = (CacheData) BaseEntity.fromJson(cacheJson, CacheData.class);
            if (cacheData != null) {
                ArrayList<Message> inboxMessages = cacheData.inboxMessages;
                if (inboxMessages != null) {

                    for (Message message : inboxMessages) {
                        if (message.Id.equals(messageId)) {
                            inboxMessages.remove(message);

                            cacheData.inboxMessages = null;
                            cacheData.inboxMessages = inboxMessages;
                            Helper.write(MainApplication.getAppContext(), "CacheData", cacheData.toJson());
                            break;
                        }
                    }

                }
            }

        } catch (IOException e) {
            Log.d("Error","Archive chache Delete");
        }
    }

    /**
     * Runs only when the discussion feature is on, the device is online and an auth key exists. A
     * successful response with a body stores the count under PFDiscussionNoti. Failures, non-2xx
     * replies and empty bodies leave the previous count in place.
     */
    private static void getUnreadDiscussion(){
        if(PrefFeatureSetting.isFeature(MainApplication.getAppContext(), "Feature_DISCUSSION")){

            if (AppUtil.isOnline() && AppUtil.getAuthKey() != null){
                new DiscussionService().unreadCount().enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        if (response.isSuccessful()){
                            try {
                                Integer str = response.body();
                                if (str != null){
                                    preferenceService.setInt("PFDiscussionNoti", str);
                                }
                            }catch (NumberFormatException e){
                                Log.d("getUnreadDiscussion","NumberFormatException");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {

                    }
                });
            }

        }

    }

    /**
     * Calls markLastDate for discussions when online and an auth key exists; the response is
     * ignored.
     */
    public static void sendUnreadDiscussion(){
        if (AppUtil.isOnline() && AppUtil.getAuthKey() != null){
            new DiscussionService();
            new DiscussionService().markLastDate().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }

            });
        }
    }

    /**
     * Timeline counterpart of getUnreadDiscussion, which also needs a stored user id. The count
     * goes under the key spelled "PFTimlineNoti", which aWakeReadCount zeroes under the same
     * spelling.
     */
    private static void getUnreadTimeline(){
        if(PrefFeatureSetting.isFeature(MainApplication.getAppContext(), "Feature_TIMELINE")){

            if (AppUtil.isOnline() && AppUtil.getAuthKey() != null && AppUtil.getUserId() != null){
                new TimeLineServices().unreadCount(getUserId()).enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        if (response.isSuccessful()){
                            try {
                                Integer str = response.body();
                                if (str != null){
                                    preferenceService.setInt("PFTimlineNoti", str);
                                }
                            }catch (NumberFormatException e){
                                Log.d("getUnreadTimeline","NumberFormatException");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {

                    }
                });
            }

        }

    }

    /**
     * Calls markLastDate for the timeline with the current user id when online, authenticated and
     * a user id exists; the response is ignored.
     */
    public static void sendUnreadTimeline(){
        if (AppUtil.isOnline() && AppUtil.getAuthKey() != null && AppUtil.getUserId() != null){
            new TimeLineServices().markLastDate(getUserId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }

            });
        }
    }

    /**
     * Starts a new Timer that runs at once and then every 5 minutes (5 × 60000 ms = 300000 ms) on
     * the timer's own thread. Each run does nothing while ISTimelineNotiShow is true. Otherwise it
     * refreshes the unread count of each enabled feature and stores 0 for a disabled one. The
     * Timer isn't kept anywhere, so each call adds another timer that runs for as long as the
     * process lives.
     */
    public static void aWakeReadCount() {

        try {
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {

                    if (!preferenceService.getBoolean("ISTimelineNotiShow")) {

                        if(PrefFeatureSetting.isFeature(MainApplication.getAppContext(), "Feature_DISCUSSION"))
                            getUnreadDiscussion();
                        else
                            preferenceService.setInt("PFDiscussionNoti", 0);

                        if(PrefFeatureSetting.isFeature(MainApplication.getAppContext(), "Feature_TIMELINE"))
                            getUnreadTimeline();
                        else
                            preferenceService.setInt("PFTimlineNoti", 0);
                    }

                }
            };
            timer.schedule(timerTask, 0, (5 * 60000)); // 5min timer

        } catch (Exception e){
            Log.e("aWakeReadCount-","failed...");
        }

    }

    /**
     * Inflates item_level_dialog into a dialog with no buttons, so it closes only through the
     * dialog's default cancel behaviour.
     */
    public static void showLevelDialog(Context context){
        if (context != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View alertView = layoutInflater.inflate(R.layout.item_level_dialog, null);

            builder.setView(alertView);
            builder.show();
        }

    }

    /**
     * Subscribes to the "blogs" FCM topic only after an FCM registration is recorded (PF_FCM_Check
     * is true and PF_FCM_REGID is stored), and for at most five attempts in total.
     * subscribeToTopic runs asynchronously, so the stored counter goes up on each attempt whether
     * or not the subscription later succeeds.
     */
    public static void subscribeTopicBLOG(){
        if (preferenceService.getBoolean("PF_FCM_Check") && preferenceService.getString("PF_FCM_REGID") != null){

            int count = preferenceService.getInt("PFSubcribeTopicBLog");
            if (count < 5){
                try {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.subscribeToTopic("blogs");
                    preferenceService.setInt("PFSubcribeTopicBLog", count + 1);
                } catch (IllegalArgumentException e){
                    Log.e("aWakeReadCount-","failed...");
                }
            }

        }
    }

    /**
     * Returns an upper-case two-letter ISO country code, taken from the SIM first and otherwise
     * from the network, e.g. "in" becomes "IN". The network code is checked only on non-CDMA
     * phones. Returns null when neither code has two letters, or when reading them throws.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toUpperCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toUpperCase(Locale.US);
                }
            }
        }
        catch (Exception e) { Log.e("Exception","TelephonyManager"); }
        return null;
    }

    /**
     * Parses whatever is stored under PFSavePostData. setSavePost needs a non-null bean because it
     * calls toJson directly.
     */
    public static SavePostBean getSavePost() {
        return (SavePostBean)
                BaseEntity.fromJson(preferenceService.getString("PFSavePostData"), SavePostBean.class);
    }

    public static void setSavePost(SavePostBean postBean) {
        preferenceService.setString("PFSavePostData", postBean.toJson());
    }

    /**
     * Measures the target height first, shrinks the view to 1px and makes it visible. The height
     * then grows linearly with interpolated time over 250 ms, e.g. a 200px target is 80px at 0.4.
     * On the final frame the height switches to WRAP_CONTENT, so later content changes can resize
     * the view. If anything throws, the view is just made visible with no animation.
     */
    public static void expandView(final View view) {

        try {

            view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final int targetHeight = view.getMeasuredHeight();

            view.getLayoutParams().height = 1;

            view.setVisibility(View.VISIBLE);

            Animation a = new Animation()
            {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    view.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    view.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // set default duration. Animation set this length.
            a.setDuration(250);

            view.startAnimation(a);

        } catch (Exception e){
            Log.e("expandView","Exception");
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shrinks from the current measured height toward 0 over 250 ms and sets GONE on the final
     * frame, e.g. from 200px the height is 50px at 0.75. The view has to have been measured, since
     * a measured height of 0 gives no visible animation. The layout height stays at its last small
     * value, and expandView resets it when it sets 1px before growing.
     */
    public static void collapseView(final View view) {
        try {

            final int initialHeight  = view.getMeasuredHeight();

            Animation a = new Animation()
            {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if(interpolatedTime == 1){
                        view.setVisibility(View.GONE);
                    }else{
                        view.getLayoutParams().height = initialHeight - (int)(initialHeight*interpolatedTime);
                        view.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };


            // set default duration. Animation set this length.
            a.setDuration(250);

            view.startAnimation(a);
        } catch (Exception e){
            Log.e("collapseView","Exception");
            view.setVisibility(View.GONE);
        }

    }

    /**
     * A nullable three-way flag picks the message. Null means the school is deactivated, true
     * means the child is blocked for fees, and false gives the not-right-school text. Touches
     * outside don't dismiss the dialog, so the OK view or back are the ways to close it. The click
     * listener is attached after show(), which works because both run on the same thread before
     * any tap can arrive.
     */
    public static void showDialogNotRight(final Context context,Boolean isFeeBlock){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_not_right_show,null);
        dialog.setView(view);

        TextView textView = view.findViewById(R.id.txt_subscribe);

        if (isFeeBlock == null){

            textView.setText(context.getResources().getString(R.string.txt_school_deactivate));

        }else if (isFeeBlock) {

            textView.setText(context.getResources().getString(R.string.text_child_deactivated_for_fee));

        } else{

            textView.setText(context.getResources().getString(R.string.text_not_right_school));

        }

        TextView textViewOk = view.findViewById(R.id.txt_ok_click);

        final AlertDialog show = dialog.create();

        show.setCanceledOnTouchOutside(false);

        show.show();
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();

            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it can't find, and that exception
     * is the "not installed" answer here.
     */
    public static boolean isPackageInstalled(String pack, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(pack, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Returns true when the app is still under battery optimization, that is, not exempted. Below
     * API level M, where the setting doesn't exist, and when PowerManager is unavailable, it
     * returns false.
     */
    public static boolean checkBatteryOptimization(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                String pkg = context.getPackageName();
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return !pm.isIgnoringBatteryOptimizations(pkg);
            } catch (NullPointerException e) {
                Log.d("Error", "isIgnoringBatteryOptimizations is null");
            }

        }
        return false;
    }

    /**
     * Handles a dashboard card tap by its upper-cased Type. Most cases need an ItemId, record the
     * card through saveDynamicId, and open the matching screen with the id as an extra.
     * BLOG_CREATE and NEW_TIMELINE_POST open without needing an id. STATIC only tracks the tap,
     * and HP_RATING does nothing. FORM_DATA picks a form screen by ItemId and is not recorded.
     * Each case except HP_RATING logs an analytics event before the ItemId check, so a card with
     * no id is still tracked.
     */
    public static void dynamicCardClick(Context context, DynamicCardBean cardBean){

        if(context != null && cardBean != null && cardBean.Type != null){
            switch (cardBean.Type.toUpperCase()) {
                case "BLOG": {

                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Blog");

                    if (cardBean.ItemId != null){

                        saveDynamicId(cardBean);

                        Intent intent = new Intent(context, BlogDisplayActivity.class);
                        intent.putExtra("blogId", cardBean.ItemId);
                        context.startActivity(intent);
                    }

                }break;

                case "BLOG_CREATE": {

                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to create Blog");

                    saveDynamicId(cardBean);

                    Intent intent = new Intent(context, CreateBlogActivity.class);
                    context.startActivity(intent);
                }break;

                case "FORUM": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Discussion");

                    if (cardBean.ItemId != null){

                        saveDynamicId(cardBean);

                        Intent intent = new Intent(context, DiscussionDetailActivity.class);
                        intent.putExtra("forumId", cardBean.ItemId);
                        context.startActivity(intent);
                    }

                }break;

                case "TIMELINE": {

                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Timeline details");

                    if (cardBean.ItemId != null){

                        saveDynamicId(cardBean);

                        Intent intent = new Intent(context, TimeLineDetailsActivity.class);
                        intent.putExtra("timelineId", cardBean.ItemId);
                        context.startActivity(intent);
                    }

                }break;

                case "NEW_TIMELINE_POST": {

                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Timeline");

                    saveDynamicId(cardBean);

                    AppConstants.TimeLineRefreshBottom = true;
                    Intent timeline = new Intent(context, TimeLineActivity.class);
                    context.startActivity(timeline);

                }break;

                case "STATIC": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap on static");
                }break;

                case "SCHOOL_RATING": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open School Rating");

                    if (cardBean.ItemId != null){

                        saveDynamicId(cardBean);

                        // Opens the messages screen with a "ReviewRequest" payload: the card's
                        // ItemId as data, the current student id, and refresh set to false.
                        Bundle bundle = new Bundle();
                        bundle.putString("studentId", AppUtil.getStudentId());
                        bundle.putString("type", "ReviewRequest");
                        bundle.putString("data", cardBean.ItemId);
                        bundle.putBoolean("refresh", false);

                        Intent intent = new Intent(context, MessagesActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }

                }break;

                case "HP_RATING": {

                }break;

                case "URL": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open URL");

                    if (cardBean.ItemId != null){

                        saveDynamicId(cardBean);

                        // For URL cards the ItemId is the address itself, and the card title
                        // becomes the screen title.
                        Intent intent = new Intent(context,TimeLineWebActivity.class);
                        intent.putExtra("title", cardBean.Title);
                        intent.putExtra("url", cardBean.ItemId);
                        context.startActivity(intent);

                    }

                }break;

                case "UPDATE_PROFILE": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Edit User profile");

                    if (cardBean.ItemId != null){
                        saveDynamicId(cardBean);
                        Intent intent = new Intent(context, MyProfileEditActivity.class);
                        context.startActivity(intent);
                    }

                }break;

                case "UPDATE_IMAGE": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open My Profile");

                    if (cardBean.ItemId != null){
                        saveDynamicId(cardBean);
                        Intent intent = new Intent(context, MyProfileActivity.class);
                        context.startActivity(intent);
                    }

                }break;

                case "UPDATE_STUDENT_IMAGE": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Child Profile for edit image");

                    if (cardBean.ItemId != null){
                        saveDynamicId(cardBean);
                        Intent intent = new Intent(context, ChildProfileActivity.class);
                        intent.putExtra("studentId", cardBean.ItemId);
                        context.startActivity(intent);
                    }

                }break;

                case "FORM_DATA": {
                    MainApplication.getInstance().trackEvent("Forms", "Click", "Tap to open Form - " + cardBean.ItemId);
                    // A null ItemId becomes "" so the string switch doesn't throw. An unknown form
                    // name opens nothing, though the event was already tracked.
                    switch (cardBean.ItemId != null ? cardBean.ItemId : "") {

                        case "ParentSubscriptionFormData":
                            context.startActivity(new Intent(context, FormSubscriptionActivity.class));
                            break;

                        case "ParentBookPurchaseFormData":
                            context.startActivity(new Intent(context, FormBooksActivity.class));
                            break;

                        case "ParentToyPurchaseFormData":
                            context.startActivity(new Intent(context, FormToysActivity.class));
                            break;

                        case "ParentApparelPurchaseFormData":
                            context.startActivity(new Intent(context, FormApparelActivity.class));
                            break;

                        case "ParentDoctorFormData":
                            context.startActivity(new Intent(context, FormDoctorActivity.class));
                            break;

                        case "ParentOnlinePurchaseFormData":
                            context.startActivity(new Intent(context, FormOnlinePurchaseActivity.class));
                            break;

                        case "ParentVacationFormData":
                            context.startActivity(new Intent(context, FormVacationActivity.class));
                            break;

                    }

                }break;

                case "DAILY_REPORT": {
                    MainApplication.getInstance().trackEvent("Dynamic Card", "Click", "Tap to open Daily reports");

                    if (cardBean.ItemId != null){
                        saveDynamicId(cardBean);
                        Intent intent = new Intent(context, DailyReportsActivity.class);
                        intent.putExtra("studentId", cardBean.ItemId);
                        context.startActivity(intent);
                    }

                }break;

            }
        }

    }

    /**
     * Sets an icon glyph for a card type. Unlike dynamicCardClick, the type is compared
     * case-sensitively, so "blog" gets the default icon, which is the same consent/RSVP glyph used
     * for URL cards. A null view or type does nothing.
     */
    public static void getIconDynamicCard(TextView textView,String typeCard){

        if(typeCard != null && textView != null){

            switch (typeCard){

                case "BLOG": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_blog));

                }break;

                case "BLOG_CREATE": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_blog));

                }break;

                case "FORUM": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_discussion));

                }break;

                case "TIMELINE": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_timeline));

                }break;

                case "NEW_TIMELINE_POST": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_timeline));

                }break;

                case "STATIC": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_time));

                }break;

                case "SCHOOL_RATING": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_leave));

                }break;

                case "HP_RATING": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_leave));

                }break;

                case "URL": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_consent_rsvp));

                }break;

                case "UPDATE_PROFILE": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_user));

                }break;

                case "UPDATE_IMAGE": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_user));

                }break;

                case "UPDATE_STUDENT_IMAGE": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_user));

                }break;

                case "FORM_DATA": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_right_thought));

                }break;

                case "DAILY_REPORT": {

                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_calendar));

                }break;

                default: {
                    textView.setText(MainApplication.getAppContext().getString(R.string.icon_consent_rsvp));
                }break;

            }

        }

    }

    /**
     * Scans the keys in order and returns the value of the first key that is equal ignoring case,
     * e.g. "name" finds "Name". When two keys differ only by case, key order decides which one
     * wins. Returns null when nothing matches; a stored JSON null comes back as JSONObject.NULL.
     */
    @Nullable
    public static Object getIgnoreCase(JSONObject jsonObject, String key) {

        try {
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String currentKey = (String) keys.next();
                if (currentKey.equalsIgnoreCase(key)) {
                    return jsonObject.get(currentKey);
                }
            }

        } catch (JSONException e) {}

        return null;
    }


    /**
     * Loads the recorded cards from PFCustomCard with Gson adapters for the Joda date types.
     * FORM_DATA cards whose LocalDate is 15 or more whole days old are removed, and the trimmed
     * list is written back, so they are gone on the next read. Cards of other types, and FORM_DATA
     * cards with no LocalDate, are kept. Returns null when nothing is stored or the JSON can't be
     * read.
     */
    public static List<DynamicCardBean> getDynamicCardId(){

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                .create();

        try {

            List<DynamicCardBean> listId = gson.fromJson(preferenceService.getString("PFCustomCard"),
                    new TypeToken<List<DynamicCardBean>>() {
                    }.getType());

            if (listId != null && listId.size() > 0){

                Iterator<DynamicCardBean> iterator = listId.iterator();
                while (iterator.hasNext()) {
                    DynamicCardBean database = iterator.next();
                    if (database.LocalDate != null && database.Type.equalsIgnoreCase("FORM_DATA")){
                        if(Days.daysBetween(database.LocalDate, DateTime.now()).getDays() >= 15) {
                            iterator.remove();
                        }
                    }
                }

                preferenceService.setString("PFCustomCard", gson.toJson(listId));

            }

            return listId;

        } catch (IllegalStateException e){
            Log.e(TAG,"IllegalStateException");
            return null;
        } catch (Exception e){
            Log.e(TAG,"Exception");
            return null;
        }
    }

    /**
     * Appends the card to the list from getDynamicCardId and stores the list; a card already
     * present is added again. When getDynamicCardId returns null, including after a read failure,
     * the stored list is replaced by one holding only this card. The Gson adapters must match
     * those used in getDynamicCardId, or dates written here won't read back.
     */
    public static void saveDynamicId(DynamicCardBean card){

        List<DynamicCardBean> listId = getDynamicCardId();
        if (listId == null){
            listId = new ArrayList<>();
        }

        listId.add(card);

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                .create();

        preferenceService.setString("PFCustomCard", gson.toJson(listId));

    }

    /**
     * Loads R.anim.bounce and replaces its interpolator with MyBounceInterpolator at strength 0.2
     * and frequency 20. A null context or view does nothing.
     */
    public static void bounceAnimation(Context context, View viewBounce) {

        if (context != null){

            if (viewBounce != null){

                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);

                double animationStrength = 0.2;

                double animationFrequency = 20;


                MyBounceInterpolator interpolator = new MyBounceInterpolator(animationStrength, animationFrequency);

                animation.setInterpolator(interpolator);

                viewBounce.startAnimation(animation);
            }

        }

    }

    /**
     * Same bounce animation as bounceAnimation, but with strength 0.05 and frequency 15.
     */
    public static void bounceAnimationRate(Context context, View viewBounce) {

        if (context != null){

            if (viewBounce != null){

                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);

                double animationStrength = 0.05;

                double animationFrequency = 15;


                MyBounceInterpolator interpolator = new MyBounceInterpolator(animationStrength, animationFrequency);

                animation.setInterpolator(interpolator);

                viewBounce.startAnimation(animation);
            }

        }

    }

    /**
     * Online means an active network that is available and connected or connecting, so a network
     * that is still connecting already counts. Any exception while checking gives false.
     */
    public static boolean isOnline() {

        boolean isOnline = false;


        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();


            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnectedOrConnecting()) {
                isOnline = true;
            }


        } catch (Exception e) {
            Log.d("connectivity", "Error");
        }

        return isOnline;
    }

    /**
     * Builds the upload notification config on a fixed channel id, with autoClear set for the
     * completed, cancelled and error notifications.
     */
    public static UploadNotificationConfig getNotificationConfigFileUpload(){

        UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();
        uploadNotificationConfig.setNotificationChannelId("in.welratro.parent.Upload");

        uploadNotificationConfig.getCompleted().autoClear = true;
        uploadNotificationConfig.getCancelled().autoClear = true;
        uploadNotificationConfig.getError().autoClear = true;

        return uploadNotificationConfig;
    }

    /**
     * Returns a File that doesn't exist yet, in a WelraTro folder under public Pictures, named
     * "IMG_" plus the current time as yyyyMMdd_HHmmss and ".jpg". Two calls within the same second
     * get the same name. Returns null if the folder can't be created.
     */
    public static File createImageFileWelraTro() {

        File mediaStorageDir = new File(

                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "WelraTro");

        if (!mediaStorageDir.exists()) {

            if (!mediaStorageDir.mkdirs()) {

                Log.d("Error","Oops! Failed create WelraTro directory");
                return null;
            }

        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        return new File(mediaStorageDir.getPath() + File.separator + "IMG_"
                + timeStamp + ".jpg");

    }

    /**
     * Deletes the WelraTro picture folder that createImageFileWelraTro fills, including the folder
     * itself.
     */
    public static void deleteDirWelraTro(){
        File dir = new File(

                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "WelraTro");
        deleteDirectoryWelraTro(dir);

    }

    /**
     * Deletes children first, recursing into subfolders, then the file itself; the result reflects
     * only that last delete. When listFiles returns null, as for a plain file or an unreadable
     * folder, it returns true at once without deleting anything. A missing path gives false.
     */
    public static boolean deleteDirectoryWelraTro(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null)
                return true;
            for (File file0 : files) {
                if (file0.isDirectory()) {
                    deleteDirectoryWelraTro(file0);
                } else {
                    file0.delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Joins each element's toString with ", ", e.g. [a, b, c] gives "a, b, c". A null or empty
     * list gives "", and a null element throws.
     */
    public static String getCommaData(ArrayList<?> arrayList){

        StringBuilder stringBuilder = new StringBuilder();
        if (arrayList != null && arrayList.size()>0) {
            for (Object s : arrayList) {

                if (stringBuilder.length() > 0) stringBuilder.append(", ");
                stringBuilder.append(s.toString());

            }
        }

        return stringBuilder.toString();
    }

    /**
     * Converts with the display's density factor, e.g. 16dp at density 3.0 gives 48px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Compares the fully qualified class name with each running service the platform reports to
     * this app; newer platform releases report only the caller's own services.
     */
    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) MainApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static RequestBody getRequestBody(String value){

        if(value != null){
            RequestBody stringRequestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), value);
            return stringRequestBody;
        }
        return null;
    }

    public static MultipartBody.Part getMultiPartByPath(String partName,String mediaPath){
        if(mediaPath != null){
            File mediaFile = new File(mediaPath);
            RequestBody mediaRequestBody = RequestBody.create(MediaType.parse("image/*"), mediaFile);

            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                    partName, mediaFile.getName(), mediaRequestBody);
            return multipartBody;
        }

        return null;
    }

    /**
     * Like getMultiPartByPath but built from bytes in memory; path is only the file name sent with
     * the part. Null or empty bytes give null.
     */
    public static MultipartBody.Part getMultiPartByByte(String partName,String path,byte[] bytes){
        if(bytes != null && bytes.length > 0){

            RequestBody mediaRequestBody = RequestBody.create(MediaType.parse("image/*"), bytes);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                    partName, path, mediaRequestBody);
            return multipartBody;
        }
        return null;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and doesn't place the call. NEW_TASK
     * allows starting from a non-Activity context. If no app can dial, it only logs.
     */
    public static void initiateCall(Context context, String contactNumber){
        if(context != null && contactNumber != null){
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + contactNumber));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (callIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(callIntent);
            } else {
                Log.d(TAG,"Can't resolve app for ACTION_DIAL Intent.");
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND and, among the apps that can handle it, pins it to the last
     * one whose package ends in ".gm" or whose activity name contains "gmail". With no such app
     * the system picks the handler. Any launch error, including no handler at all, is logged and
     * swallowed.
     */
    public static void openGmail(Context act,String[] emailIds, String Subject, String message) {

        try {

            final Intent emailIntent1 = new Intent(Intent.ACTION_SEND);
            emailIntent1.putExtra(Intent.EXTRA_EMAIL, emailIds);

            emailIntent1.setType("text/plain");

            if (Subject != null) {
                emailIntent1.putExtra(Intent.EXTRA_SUBJECT, Subject);
            }

            if (message != null) {
                emailIntent1.putExtra(Intent.EXTRA_TEXT, message);
            }

            final PackageManager pm = act.getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            if (best != null)
                emailIntent1.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            act.startActivity(emailIntent1);


        } catch (Exception e){
            Log.d(TAG,"Email not send");
        }

    }

    /**
     * Starts ACTION_VIEW with no resolve check, so with no handler ActivityNotFoundException
     * reaches the caller. A null url does nothing.
     */
    public static void openIntentView(Context context, String url){
        if(url != null){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * The content frame's first child is the root view set by setContentView; it is null before
     * any content is set.
     */
    public static View getActivityRoot(Activity activity) {

        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Scales by densityDpi / 160, e.g. 16dp at 480dpi is 16 × 3 = 48px.
     */
    public static float convertDpToPx(Context context, float dp) {

        float densityDpi = (float)context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / 160f);
    }

    /**
     * Hex-encodes the MD5 of the string's bytes in the default charset, two lowercase digits per
     * byte, so the result has 32 characters. Negative bytes are shifted up by 256 and values below
     * 16 get a leading zero, e.g. byte -1 becomes 255 and "ff", and byte 10 becomes "0a". digest()
     * resets the MessageDigest, so calling it again on each pass yields the same 16 bytes. If MD5
     * is unavailable, the decimal String.hashCode is returned instead.
     */
    public static String getMD5ForString(String str) {

        StringBuilder result = new StringBuilder();
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");

            for (int i = 0; i < digest.digest(str.getBytes()).length; i++) {

                int val = digest.digest(str.getBytes())[i];

                if(val<0) val += 256;

                if(val < 16) result.append("0");

                result.append(Integer.toHexString(val));

            }

        }

        catch (Exception ex) {

            return Integer.toString(str.hashCode());
        }

        return result.toString();
    }

    public static void showToastSuccess(Context context, String message){
        // type 1: success
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 1).show();
    }

    public static void showToastWarning(Context context, String message){
        // type 2: warning
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 2).show();
    }

    public static void showToastError(Context context, String message){
        // type 3: error
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 3).show();
    }

    /**
     * position is passed as the tooltip gravity. The tooltip can be dismissed by tapping, and it
     * uses white text on the theme's primary text colour. A null context or view does nothing, and
     * a failure while building or showing it is logged.
     */
    public static void showToolTip(Context context, final View view, String tip, int position) {
        if (context != null && view != null) {

            try {
                new Tooltip.Builder(view)
                        .setText(tip)
                        .setTextColor(Color.WHITE)
                        .setCancelable(true)
                        .setGravity(position)
                        .setBackgroundColor(context.getResources().getColor(R.color.theme_text_primary))
                        .setCornerRadius(15f)
                        .setPadding(20)
                        .show();
            } catch (Exception e){
                Log.e("Error","show image");
            }

        }
    }

}
