package in.welratro.parent.utils;

import android.app.ActivityManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.example.gaps.welratro.domain.SavePostBean;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.reflect.TypeToken;
import com.tooltip.Tooltip;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.DownloadTask;
import in.welratro.parent.backgroundtask.base.TaskRunner;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.view.childprofile.ChildProfileActivity;
import in.welratro.parent.view.commonpage.ExoPlayerActivity;
import in.welratro.parent.view.customview.MDToast;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.discussion.DiscussionActivity;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.parentblog.BlogActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.gotev.uploadservice.UploadNotificationConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Static helpers shared across the app. Stored values are read from PreferenceService under the
 * same keys, and in the same form, as their writers store them: the token under "PFAuthToken",
 * the students as a JSON list under "PFStudentLists", the user summary as JSON under
 * "PFUserSummary".
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    private static PreferenceService getPreferences() {
        return PreferenceService.getInstance();
    }

    // ---------------------------------------------------------------- stored session values

    /**
     * The API token saved at login, or null when nobody is signed in.
     */
    public static String getAuthKey() {
        return getPreferences().getString(PreferenceService.PFAuthKey);
    }

    public static String getStudentId() {
        return getPreferences().getString(PreferenceService.PFStudentId);
    }

    public static String getUserId() {
        return getPreferences().getString(PreferenceService.PFUserId);
    }

    public static UserSummary getUserSummary() {
        return GsonBuilderEntity.fromJson(getPreferences().getString(PreferenceService.PFUserSummary), UserSummary.class);
    }

    /**
     * The students saved at login, or null when none were saved.
     */
    public static ArrayList<Student> getStudentList() {
        String json = getPreferences().getString(PreferenceService.PFStudentList);
        if (json == null)
            return null;
        return GsonBuilderEntity.getJsonBuilder().fromJson(json, new TypeToken<ArrayList<Student>>() {
        }.getType());
    }

    /**
     * The stored student whose id is the selected student id, or null when there is no match.
     */
    public static Student getStudentById() {
        String studentId = getStudentId();
        ArrayList<Student> studentList = getStudentList();
        if (studentId == null || studentList == null)
            return null;
        for (Student student : studentList) {
            if (student != null && studentId.equals(student.getId()))
                return student;
        }
        return null;
    }

    public static String getSchoolId() {
        Student student = getStudentById();
        return student != null ? student.getSchoolId() : null;
    }

    public static String getSelectedStudentClassId() {
        Student student = getStudentById();
        return student != null ? student.getClassId() : null;
    }

    /**
     * True when the selected student and its school are both active. No selected student gives
     * false.
     */
    public static boolean isActiveSchoolOrStudent() {
        Student student = getStudentById();
        return student != null && !student.isSchoolDeactivated() && !student.isDeactivated();
    }

    public static String getMobile() {
        return getPreferences().getString(PreferenceService.PFPhone);
    }

    public static String getEmail() {
        return getPreferences().getString(PreferenceService.PFEmail);
    }

    /**
     * A null filter is ignored, so a saved filter cannot be cleared through this method.
     */
    public static void saveForumFilter(ForumFilter filter) {
        if (filter == null) return;
        getPreferences().setString(PreferenceService.PFForumFilter, filter.toJson());
    }

    public static void saveBlogTeachKidsFilter(ForumFilter filter) {
        if (filter == null) return;
        getPreferences().setString(PreferenceService.PFTeachKidsFilter, filter.toJson());
    }

    // ---------------------------------------------------------------- values and text

    /**
     * Null gives false. Text counts as empty when it is blank, and collections, maps and arrays
     * when they have no elements. Any other object counts as present.
     */
    public static boolean isObjectNotNullOrEmpty(Object object) {
        if (object == null)
            return false;
        if (object instanceof CharSequence)
            return object.toString().trim().length() > 0;
        if (object instanceof Collection)
            return !((Collection<?>) object).isEmpty();
        if (object instanceof Map)
            return !((Map<?, ?>) object).isEmpty();
        if (object instanceof Object[])
            return ((Object[]) object).length > 0;
        return true;
    }

    /**
     * The first non-null message of a field-error map, or "Try again later." when there is none.
     */
    public static String getMapFirstValue(HashMap<String, String> map) {
        if (map != null) {
            for (String value : map.values()) {
                if (value != null)
                    return value;
            }
        }
        return "Try again later.";
    }

    /**
     * True while fewer rows are loaded than the server found, so another page can be asked for.
     */
    public static boolean isScroll(int numFound, int size) {
        return size < numFound;
    }

    public static int getSafeSize(List<?> list) {
        return list != null ? list.size() : 0;
    }

    /**
     * Joins toString() values with ", ". Null or empty gives "".
     */
    public static String getCommaData(ArrayList<?> arrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (arrayList != null && arrayList.size() > 0) {
            for (Object s : arrayList) {
                if (stringBuilder.length() > 0) stringBuilder.append(", ");
                stringBuilder.append(s.toString());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Turns newlines into "<br />" so they survive HTML rendering. The input must not be null.
     */
    public static String addNewLine(String val) {
        return val.replace("\n", " <br />");
    }

    /**
     * The plain text of an HTML fragment. Null gives "".
     */
    public static String fromHtml(String html) {
        if (html == null)
            return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        return Html.fromHtml(html).toString();
    }

    /**
     * List items become a line break plus " . " so they still read as separate lines. Raw newlines
     * become <br /> because Html.fromHtml folds plain whitespace into spaces. Null gives "".
     */
    public static String convertHtmlToString(String html) {
        if (html != null) {
            html = html.replace("<li>", "<br /> . ");
            html = html.replace("\n", "<br />");
            return fromHtml(html).trim();
        }
        return "";
    }

    /**
     * Accepts exactly 10 characters, all digits. Null gives false.
     */
    public static boolean isValidPhoneNo(String value) {
        if (value == null || value.length() != 10)
            return false;
        for (char c : value.toCharArray()) {
            if (c < '0' || c > '9')
                return false;
        }
        return true;
    }

    /**
     * The value must not be null.
     */
    public static boolean isValidEmail(String value) {
        Matcher mailMatcher = Patterns.EMAIL_ADDRESS.matcher(value);
        return mailMatcher.matches();
    }

    /**
     * The first character must be an ASCII letter, followed by at least one letter, dot or
     * whitespace. So "A" fails and "A." passes. The value must not be null.
     */
    public static boolean isValidName(String value) {
        if (value.isEmpty())
            return false;
        Pattern letter = Pattern.compile("^[a-zA-Z][a-zA-Z.\\s]+$");
        return letter.matcher(value).matches();
    }

    // ---------------------------------------------------------------- dates

    /**
     * Reads the instant as wall-clock time in the device's default zone, then pins that wall-clock
     * time to UTC. Null gives null.
     */
    public static DateTime convertToCurrentTimeZone(DateTime localDateTime) {
        if (localDateTime == null)
            return null;
        return new LocalDateTime(localDateTime.getMillis()).toDateTime(DateTimeZone.UTC);
    }

    /**
     * "dd MMM, hh:mm aa". Null gives "".
     */
    public static String getDisplayDate(DateTime localDateTime) {
        if (localDateTime == null)
            return "";
        return localDateTime.toString("dd MMM, hh:mm aa");
    }

    /**
     * "dd MMM, YYYY". Null gives "".
     */
    public static String displayDob(DateTime localDateTime) {
        if (localDateTime == null)
            return "";
        return localDateTime.toString("dd MMM, YYYY");
    }

    /**
     * "dd MMM yyyy, hh:mm aa". Null gives "".
     */
    public static String displayDateTime(DateTime localDateTime) {
        if (localDateTime == null)
            return "";
        return localDateTime.toString("dd MMM yyyy, hh:mm aa");
    }

    /**
     * True when the date falls today or later, by its own calendar fields. Null gives false.
     */
    public static boolean compareDate(DateTime dateTime) {
        if (dateTime == null)
            return false;
        return !dateTime.toLocalDate().isBefore(new LocalDate());
    }

    // ---------------------------------------------------------------- files and uploads

    /**
     * The lower-case extension of a path or URL, without any query or fragment; "" when there is
     * none.
     */
    private static String getExtension(String urlOrPath) {
        if (urlOrPath == null)
            return "";
        String name = urlOrPath.split("\\?")[0].split("#")[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot == -1 || dot == name.length() - 1)
            return "";
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Classifies by extension. Null or an unknown extension gives OTHERS.
     */
    public static AttachmentType attachmentType(String urlOrPath) {
        switch (getExtension(urlOrPath)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "heic":
            case "heif":
                return AttachmentType.IMAGE;
            case "mp4":
            case "3gp":
            case "flv":
            case "avi":
            case "mkv":
            case "mov":
            case "mpg":
            case "mpeg":
            case "webm":
            case "m4v":
                return AttachmentType.VIDEO;
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
            case "ogg":
            case "amr":
                return AttachmentType.AUDIO;
            case "doc":
            case "docx":
                return AttachmentType.WORD;
            case "pdf":
                return AttachmentType.PDF;
            default:
                return AttachmentType.OTHERS;
        }
    }

    /**
     * True when the file name ends in an extension, such as ".jpg". Null gives false.
     */
    public static boolean hasFileExtension(String path) {
        return !getExtension(path).isEmpty();
    }

    /**
     * Same check as hasFileExtension.
     */
    public static boolean hasExtensionExist(String path) {
        return hasFileExtension(path);
    }

    /**
     * True when the file is larger than 300 KB. A missing file gives false.
     */
    public static boolean is300KB(String path) {
        return path != null && new File(path).length() > 300L * 1024;
    }

    /**
     * True when the file is larger than 50 MB. A missing file gives false.
     */
    public static boolean is50MB(String path) {
        return path != null && new File(path).length() > 50L * 1024 * 1024;
    }

    /**
     * A new path in Pictures/WelraTro, "IMG_yyyyMMdd_HHmmss.jpg". Only the folder is created, not
     * the file. Returns null if the folder cannot be made.
     */
    public static File createImageFileWelraTro() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "WelraTro");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(TAG, "Failed to create the WelraTro directory");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    private static MediaType getFileMediaType(String name) {
        String type = DownloadManagerSelf.getMimeType(name);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    /**
     * A body holding the given JSON text, sent with the given content type, for example
     * AppConstants.MediaType_APPLICATION_JSON.
     */
    public static RequestBody getRequestBody(String json, String mediaType) {
        return RequestBody.create(MediaType.parse(mediaType), json);
    }

    /**
     * A form part holding the file at the path. A null path gives null, so the caller can leave
     * the part out. The file is read only when the body is written.
     */
    public static MultipartBody.Part getMultiPartByPath(String partName, String mediaPath) {
        if (mediaPath == null)
            return null;
        File mediaFile = new File(mediaPath);
        RequestBody mediaRequestBody = RequestBody.create(getFileMediaType(mediaFile.getName()), mediaFile);
        return MultipartBody.Part.createFormData(partName, mediaFile.getName(), mediaRequestBody);
    }

    /**
     * A form part holding the bytes under the given file name. Null or empty bytes give null.
     */
    public static MultipartBody.Part getMultiPartByByte(String partName, String fileName, byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        RequestBody mediaRequestBody = RequestBody.create(getFileMediaType(fileName), bytes);
        return MultipartBody.Part.createFormData(partName, fileName, mediaRequestBody);
    }

    /**
     * One form part per path, all under the same part name. Null paths are skipped, and a null
     * list gives an empty array.
     */
    public static MultipartBody.Part[] getMultiPartByPathMultipleURL(String partName, ArrayList<String> paths) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                MultipartBody.Part part = getMultiPartByPath(partName, path);
                if (part != null)
                    parts.add(part);
            }
        }
        return parts.toArray(new MultipartBody.Part[0]);
    }

    /**
     * A whole multipart/form-data body holding the one file at the path.
     */
    public static MultipartBody getMultipartBody(String partName, String path) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(getMultiPartByPath(partName, path))
                .build();
    }

    /**
     * From Android 10 the file is fetched by DownloadTask into the shared WelraTro folder of its
     * type, with a progress notification. Before that the system DownloadManager saves it under
     * Download, unless it is disabled, in which case DownloadManagerSelf offers to enable it.
     */
    public static void downloadFile(Context context, String url) {
        if (context == null || url == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TaskRunner.getInstance().executeAsync(new DownloadTask(url));
            return;
        }

        if (!DownloadManagerSelf.resolve(context))
            return;
        try {
            String title = DownloadManagerSelf.getFileNameFromUrl(url);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(title);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            showToastSuccess(context, "Downloading file in the Download folder.");
        } catch (IllegalStateException e) {
            Log.e(TAG, "downloadFile: " + e.getMessage());
        }
    }

    /**
     * Videos play in the app's player; a PDF opens in a viewer app when there is one; anything
     * else, or a PDF with no viewer, is downloaded.
     */
    public static void openVideoPlayer(Context context, String url) {
        if (context == null || url == null)
            return;
        AttachmentType type = attachmentType(url);
        if (type == AttachmentType.VIDEO) {
            openExoPlayer(context, url);
        } else if (type == AttachmentType.PDF) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "openVideoPlayer: no pdf viewer");
                downloadFile(context, url);
            }
        } else {
            downloadFile(context, url);
        }
    }

    /**
     * ExoPlayerActivity reads the url from AppConstants.DATA.
     */
    public static void openExoPlayer(Context context, String url) {
        if (context == null)
            return;
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(AppConstants.DATA, url);
        context.startActivity(intent);
    }

    /**
     * The bottom bar: each item opens its screen unless it is the one showing. Home and Message
     * need a linked child; without one they open NoStudentsActivity instead.
     */
    public static void bottomMenuClick(Context context, BottomClick bottomClick) {
        if (context == null)
            return;
        Class<?> target;
        switch (bottomClick) {
            case HOME:
                target = DashboardActivity.class;
                break;
            case MESSAGE:
                target = MessageActivity.class;
                break;
            case CHILD_PROFILE:
                target = ChildProfileActivity.class;
                break;
            default:
                target = HelpLineActivity.class;
                break;
        }
        if (target.isInstance(context))
            return;
        if (target != HelpLineActivity.class && getStudentList() == null) {
            showToastError(context, context.getString(R.string.txt_nav_no_student_exists));
            target = NoStudentsActivity.class;
        }
        context.startActivity(new Intent(context, target));
    }

    // ---------------------------------------------------------------- outside apps

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public static void initiateCall(Context context, String contactNumber) {
        if (context != null && contactNumber != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + contactNumber));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (callIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(callIntent);
            } else {
                Log.d(TAG, "Can't resolve app for ACTION_DIAL Intent.");
            }
        }
    }

    /**
     * Prefers a Gmail activity when one exists; the last match in the query results wins.
     * Otherwise the system picks. Failures, including no email app, are only logged.
     */
    public static void openGmail(Context context, String[] emailIds, String subject, String message) {
        try {
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailIds);
            emailIntent.setType("text/plain");
            if (subject != null)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (message != null)
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);

            final PackageManager pm = context.getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            context.startActivity(emailIntent);
        } catch (Exception e) {
            Log.d(TAG, "Email not send");
        }
    }

    /**
     * There is no resolveActivity check here, so startActivity throws when no app handles the URL.
     */
    public static void openIntentView(Context context, String url) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    // ---------------------------------------------------------------- device

    /**
     * Uses the SIM country first. The network country is used only on non-CDMA phones. Returns an
     * upper-case two-letter ISO code, such as "IN", or null.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) {
                return simCountry.toUpperCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    return networkCountry.toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "TelephonyManager");
        }
        return null;
    }

    /**
     * Returns true when the app is still subject to battery optimization. Before Android M it
     * always returns false.
     */
    public static boolean checkBatteryOptimization(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null)
                return !pm.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- views and messages

    /**
     * The icon-font glyph string for a drawer label, matched ignoring case against the localized
     * labels. Unknown labels and null input get the calendar glyph.
     */
    public static int getIconText(Context context, String textType) {
        int icon = R.string.icon_calendar;
        if (context == null || textType == null)
            return icon;

        if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_message)))
            icon = R.string.icon_mail;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_send_message)))
            icon = R.string.icon_send;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_album)))
            icon = R.string.icon_gallery;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_fee)))
            icon = R.string.icon_fees;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_child_profile)))
            icon = R.string.icon_user;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_meals_planner)))
            icon = R.string.icon_meal;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_send_suggestion_to_school)))
            icon = R.string.icon_suggestions;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_no_student_exists)))
            icon = R.string.icon_user;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_my_profile)))
            icon = R.string.icon_user;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_hello_parent_helpline)))
            icon = R.string.icon_hp_feedback;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_setting)))
            icon = R.string.icon_settings;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_cab_track)))
            icon = R.string.icon_cab_track;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_timeline)))
            icon = R.string.icon_timeline;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_discussion)))
            icon = R.string.icon_discussion;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_parent_articles)))
            icon = R.string.icon_blog;
        else if (textType.equalsIgnoreCase(context.getString(R.string.txt_nav_blog_teach)))
            icon = R.string.icon_blog;
        return icon;
    }

    /**
     * A short springy grow from 70% to full size, around the view's centre.
     */
    public static void bounceAnimation(Context context, View viewBounce) {
        if (context != null && viewBounce != null) {
            Animation animation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setInterpolator(new BounceInterpolator(0.2, 20));
            viewBounce.startAnimation(animation);
        }
    }

    // The older kids' events screen's calls: its tag filter and the forum's, kept as JSON like
    // saveForumFilter keeps it, and its bottom menu by name.
    public static ForumFilter getForumFilter() {
        return GsonBuilderEntity.fromJson(getPreferences().getString(PreferenceService.PFForumFilter), ForumFilter.class);
    }

    public static ForumFilter getKidsFilter() {
        return GsonBuilderEntity.fromJson(getPreferences().getString("PFKidsFilter"), ForumFilter.class);
    }

    public static void saveKidsFilter(ForumFilter filter) {
        if (filter == null) return;
        getPreferences().setString("PFKidsFilter", filter.toJson());
    }

    /**
     * Home and messages go where bottomMenuClick sends them; the forum, timeline and articles
     * open their screens.
     */
    public static void bottomMenuClick(Context context, String activityCode) {
        if (context == null)
            return;
        switch (activityCode) {
            case "home":
                bottomMenuClick(context, BottomClick.HOME);
                break;
            case "message_school_event":
                bottomMenuClick(context, BottomClick.MESSAGE);
                break;
            case "discussions":
                context.startActivity(new Intent(context, DiscussionActivity.class));
                break;
            case "timeline":
                context.startActivity(new Intent(context, TimeLineActivity.class));
                break;
            case "blog":
                context.startActivity(new Intent(context, BlogActivity.class));
                break;
        }
    }

    // The older screens' calls: a rating chip's bounce, an HTML description's page, the Play
    // services check before a map.

    /**
     * The bounce animation with a weak, quick damped bounce.
     */
    public static void bounceAnimationRate(Context context, View viewBounce) {
        if (context != null && viewBounce != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            animation.setInterpolator(new BounceInterpolator(0.05, 15));
            viewBounce.startAnimation(animation);
        }
    }

    /**
     * Wraps the fragment in a full page that loads Open Sans and scales images to the view width.
     * Inline Roboto declarations are rewritten so they do not override the body font.
     */
    public static String changeFont(String html) {
        if (html == null)
            return "";
        return "<html>\n" +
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
    }

    /**
     * Shows the system fix-up dialog only for user-recoverable errors. 999 is the request code
     * that arrives in the activity's onActivityResult.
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
     * Damped cosine: starts at 0, overshoots 1 and settles on it.
     */
    private static class BounceInterpolator implements Interpolator {
        private final double amplitude;
        private final double frequency;

        BounceInterpolator(double amplitude, double frequency) {
            this.amplitude = amplitude;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
        }
    }

    public static void showToastSuccess(Context context, String message) {
        // type 1: success
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 1).show();
    }

    public static void showToastWarning(Context context, String message) {
        // type 2: warning
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 2).show();
    }

    public static void showToastError(Context context, String message) {
        // type 3: error
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, 3).show();
    }

    /**
     * position is passed through as the tooltip gravity. Display errors are only logged.
     */
    public static void showToolTip(Context context, final View view, String tip, int position) {
        if (context != null && view != null) {
            try {
                new Tooltip.Builder(view)
                        .setText(tip)
                        .setTextColor(Color.WHITE)
                        .setCancelable(true)
                        .setGravity(position)
                        .setBackgroundColor(context.getResources().getColor(R.color.colorAccent))
                        .setCornerRadius(15f)
                        .setPadding(20)
                        .show();
            } catch (Exception e) {
                Log.e(TAG, "showToolTip");
            }
        }
    }

    /**
     * The thumbnail sits beside the file, its name prefixed with "thumb-".
     */
    public static String getThumbnailUrl(String url) {
        if (url == null)
            return "";
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return url.replace(fileName, "thumb-" + fileName);
    }

    public static String getGalleryHeaders(DateTime dateTime) {
        int days = Math.abs(Days.daysBetween(new LocalDate(), dateTime.toLocalDate()).getDays());
        if (days == 0) {
            return "Today";
        } else if (days == 1) {
            return "Yesterday";
        } else if (days <= 7) {
            return "Last week";
        } else if (days <= 30) {
            return "Last Month";
        }
        return "Others";
    }

    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) MainApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The upload notifications of the older forms: on the upload channel, cleared once an upload
     * ends.
     */
    public static UploadNotificationConfig getNotificationConfigFileUpload() {
        UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();
        uploadNotificationConfig.setNotificationChannelId("in.welratro.parent.Upload");
        uploadNotificationConfig.getCompleted().autoClear = true;
        uploadNotificationConfig.getCancelled().autoClear = true;
        uploadNotificationConfig.getError().autoClear = true;
        return uploadNotificationConfig;
    }

    /**
     * The timeline posts whose media are still uploading, each under its upload id.
     */
    public static SavePostBean getSavePost() {
        return GsonBuilderEntity.fromJson(getPreferences().getString("PFSavePostData"), SavePostBean.class);
    }

    public static void setSavePost(SavePostBean postBean) {
        getPreferences().setString("PFSavePostData", postBean.toJson());
    }

    public static boolean isURlMatch(String url){
        Pattern r = Pattern.compile("^?(http://www\\.|https://www\\.|http://|https://)[a-zA-Z0-9]+([\\-.]{1,2}[a-zA-Z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$", Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(url.toString().trim());
        return m.find();
    }

    /**
     * On a match, returns the whole trimmed input; otherwise returns null. The pattern is the same
     * one used by isURlMatch.
     */
    public static String getURL(String url){
        String matchedUrl = null;
        Pattern r = Pattern.compile("^?(http://www\\.|https://www\\.|http://|https://)[a-zA-Z0-9]+([\\-.]{1,2}[a-zA-Z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$", Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(url.toString().trim());
        if (m.find()) {
            matchedUrl = m.group(0);

        }
        return matchedUrl;
    }

    public static void showLevelDialog(Context context){
        if (context != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View alertView = layoutInflater.inflate(R.layout.item_level_dialog, null);

            builder.setView(alertView);
            builder.show();
        }

    }
}
