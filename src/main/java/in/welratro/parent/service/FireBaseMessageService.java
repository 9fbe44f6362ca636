/*
 * Turns incoming Firebase Cloud Messaging data payloads into Android notifications.
 * onMessageReceived hands Freshchat pushes to the Freshchat SDK and passes every other payload's
 * data map to processNotification, which picks one of three builders by its objectType. The
 * Message and Event builders record each notification in NotificationGroup, post it under a random
 * id, and once more than one entry is stored also post a summary under a fixed id. The Custom
 * builder chooses a target activity by the payload's type and posts one notification, with an
 * image when one is given. All builders share the lazily created notificationHelper field.
 */
package in.welratro.parent.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.welratro.parent.MainApplication;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.local.PrefNotificationSetting;
import in.welratro.parent.model.SaveNotification;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.album.AlbumImagesActivity;
import in.welratro.parent.view.calendar.CalendarActivity;
import in.welratro.parent.view.calendar.CalendarDisplayActivity;
import in.welratro.parent.view.consent.ConsentDetailActivity;
import in.welratro.parent.view.dailyreports.DailyReportsActivity;
import in.welratro.parent.view.daycare.DayCareReportActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.rating.SchoolRatingActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseMessageService extends FirebaseMessagingService {
    private static final String TAG = FireBaseMessageService.class.getSimpleName();
    /**
     * Created by whichever builder first reaches a notification and then kept for later messages
     * handled by this service instance.
     */
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message == null) return;

        // With no auth key the whole payload is dropped before routing, so Freshchat pushes are
        // dropped as well.
        if (AppUtil.getAuthKey() == null) {
            return;
        }

        // Check if this is a Freshchat notification
        if (Freshchat.isFreshchatNotification(message)) {
            // The Freshchat SDK builds and shows its own notification here; none of the builders
            // below run for it.
            Freshchat.handleFcmMessage(this, message);
        } else {
            Log.d(TAG, ":" + message.getData().toString());
            // Only the data map is routed on; the builders read string fields such as objectType,
            // type, title, id, objectId and studentId from it.
            Map<String, String> action = message.getData();
            processNotification(action);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (token != null) {
            Log.d(TAG, "Refreshed token");
            PreferenceService mPrefs = PreferenceService.getInstance();
            // The new token is compared with the one stored under PF_FCM_REGID; a first or changed
            // token is stored, PF_FCM_Check is set to false and
            // StaticAPI.sendRegistrationToServer() is called, while an equal token causes no
            // upload.
            String storeToken = mPrefs.getString("PF_FCM_REGID");
            if (storeToken == null) {
                mPrefs.setString("PF_FCM_REGID", token);
                mPrefs.setBoolean("PF_FCM_Check", false);
                StaticAPI.sendRegistrationToServer();
                Log.d(TAG, "Token:storeToken-null");
            } else if (!storeToken.equals(token)) {
                mPrefs.setString("PF_FCM_REGID", token);
                mPrefs.setBoolean("PF_FCM_Check", false);
                StaticAPI.sendRegistrationToServer();
                Log.d(TAG, "Token:storeToken-not-equal");
            } else {
                Log.d(TAG, "Token:unchanged");
            }
        }
    }

    private void processNotification(Map<String, String> payload) {
        String objectType = payload.get("objectType");
        // Switching on a null String throws NullPointerException, hence this check; any objectType
        // other than exactly Message, Event or Custom, a differently cased one included, is
        // ignored.
        if (objectType != null) {
            switch (objectType) {
                case "Message":
                    showMessageNotification(payload);
                    break;
                case "Event":
                    showEventNotification(payload);
                    break;
                case "Custom":
                    showCustomNotification(payload);
                    break;
            }
        }
    }

    /**
     * Shows one notification per message and, from the second stored message on, also a summary of
     * all stored ones.
     */
    private void showMessageNotification(Map<String, String> payload) {
        // Messages and events read the same on/off setting, so turning it off silences both.
        boolean isAllow = PrefNotificationSetting.isNOTIFY("in.parent.NOTIFICATION_MESSAGE_EVENT");
        String id = payload.get("id");
        String docId = payload.get("objectId");
        String title = payload.get("title");
        String objectType = payload.get("objectType");
        String studentId = payload.get("studentId");
        String studentName = payload.get("studentName");
        String message = payload.get("message");
        String type = payload.get("type");
        String identifier = payload.get("identifier");
        String data = payload.get("data");

        // Returns before NotificationGroup is touched, so a suppressed or untitled message never
        // enters the summary count.
        if (title == null || !isAllow) {
            return;
        }

        Random random = new Random();
        // nextInt(8999) gives 0..8998, so ids run 1000..9998 and never reach the fixed summary ids
        // 145 and 256; a repeated draw reuses an id, and the newer notification then replaces the
        // older one.
        int notifyId = random.nextInt(9999 - 1000) + 1000;
        // The analytics event is logged only after the title and setting checks have passed.
        MainApplication.getInstance().LogEvent("Message Notification", "Received", "StudentId- " + studentId);
        Bundle args = new Bundle();
        args.putString(AppConstants.DOC_ID, docId);
        args.putString(AppConstants.ID, id);
        args.putString(AppConstants.STUDENT_ID, studentId);
        args.putBoolean(MessageDisplayActivity.BY_NOTIFICATION, true);
        Intent resultIntent = null;
        // MessageDisplayActivity opens only when both id and objectId are present; otherwise the
        // MessageActivity list opens with the same extras.
        if (docId != null && id != null) {
            resultIntent = new Intent(this, MessageDisplayActivity.class);
        } else {
            resultIntent = new Intent(this, MessageActivity.class);
        }
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK with it
        // clears the existing task, so the target starts as the task's only activity.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtras(args);
        PendingIntent pendingIntent = null;
        // From API 31 a PendingIntent must state its mutability. The request code is the
        // notification's id, so each message's notification keeps its own extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String subTitle = "New message for " + studentName;
        if (pendingIntent != null) {
            // Saved before the list is read back, so the count below includes this message. Kept
            // under the message id, the ID extra by which MessageDisplayActivity removes it.
            NotificationGroup.saveMessageNotification(new SaveNotification(id, subTitle));
            if (notificationHelper == null)
                notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.createChannels_MESSAGE();
            // One group per student, e.g. studentId "42" gives GROUP_MESSAGE_NOTIFICATIONS42 and a
            // null studentId the bare key, so each child's messages bundle apart from other
            // children's.
            String GROUP_MESSAGE_NOTIFICATIONS = "GROUP_MESSAGE_NOTIFICATIONS" + (studentId == null ? "" : studentId);
            NotificationCompat.Builder nb = notificationHelper.getNotificationSingle(title, subTitle, pendingIntent, "in.welratro.teacher.CHANNEL_ID_MESSAGE", GROUP_MESSAGE_NOTIFICATIONS);
            if (notificationHelper != null)
                notificationHelper.notify(notifyId, nb);

            ArrayList<SaveNotification> messages = NotificationGroup.getSaveMessageNotification();
            // A summary appears only from two stored entries up; e.g. with three stored it lists
            // their three lines and reads "3 Messages". Entries with null text add no line but
            // still count in the total.
            if (messages != null && messages.size() > 1) {
                // Summary notification listing every stored message
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                for (SaveNotification messageModel : messages) {
                    String msg = messageModel.getMessage();
                    if (msg != null)
                        inboxStyle.addLine(msg);
                }

                // The newest payload's title heads the summary, whatever the titles of the older
                // entries were.
                inboxStyle.setBigContentTitle(title);
                inboxStyle.setSummaryText(messages.size() + " Messages");

                // The summary always opens the message list. It reuses notifyId as request code,
                // so when the single notification also targets MessageActivity the two intents
                // compare equal and the one PendingIntent is updated in place.
                resultIntent = new Intent(this, MessageActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtras(args);
                pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationCompat.Builder notification = notificationHelper.getNotificationWithStyle(title, messages.size() + " Messages", inboxStyle, pendingIntent,
                        "in.welratro.teacher.CHANNEL_ID_MESSAGE", GROUP_MESSAGE_NOTIFICATIONS);
                // The fixed id 145 makes each new summary replace the previous one rather than
                // stack beside it.
                if (notificationHelper != null)
                    notificationHelper.notify(145, notification);
            }
        }
    }

    /**
     * Follows the same steps as showMessageNotification for calendar events, with its own stored
     * list, channel, group key and summary id.
     */
    private void showEventNotification(Map<String, String> payload) {
        boolean isAllow = PrefNotificationSetting.isNOTIFY("in.parent.NOTIFICATION_MESSAGE_EVENT");
        String docId = payload.get("objectId");
        String title = payload.get("title");
        String objectType = payload.get("objectType");
        String studentId = payload.get("studentId");
        String studentName = payload.get("studentName");
        String message = payload.get("message");
        String type = payload.get("type");
        String identifier = payload.get("identifier");
        String id = payload.get("id");
        String data = payload.get("data");

        if (title == null || !isAllow) {
            return;
        }

        Random random = new Random();
        int notifyId = random.nextInt(9999 - 1000) + 1000;

        MainApplication.getInstance().LogEvent("Event Notification", "Received", "StudentId- " + studentId);
        // Unlike messages, no document id or by-notification flag is passed; objectId only decides
        // which activity opens, and both targets get the id and studentId extras.
        Bundle args = new Bundle();
        args.putString(AppConstants.ID, id);
        args.putString(AppConstants.STUDENT_ID, studentId);
        Intent resultIntent = null;

        if (docId != null) {
            resultIntent = new Intent(this, CalendarDisplayActivity.class);
        } else {
            resultIntent = new Intent(this, CalendarActivity.class);
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtras(args);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String subTitle = "New event for " + studentName;

        if (pendingIntent != null) {
            // Saved before the list is read back, so the count below includes this event. Kept
            // under the event id, the ID extra by which CalendarDisplayActivity removes it.
            NotificationGroup.saveEventNotification(new SaveNotification(id, subTitle));
            if (notificationHelper == null)
                notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.createChannels_EVENT();
            // Per-student grouping as for messages, e.g. studentId "7" gives
            // GROUP_EVENT_NOTIFICATIONS7.
            String GROUP_EVENT_NOTIFICATIONS = "GROUP_EVENT_NOTIFICATIONS" + (studentId == null ? "" : studentId);
            NotificationCompat.Builder nb = notificationHelper.getNotificationSingle(title, subTitle, pendingIntent, "in.welratro.teacher.ID_EVENT", GROUP_EVENT_NOTIFICATIONS);
            if (notificationHelper != null)
                notificationHelper.notify(notifyId, nb);

            ArrayList<SaveNotification> events = NotificationGroup.getSaveEventNotification();
            // As with messages, the summary needs at least two stored events and the text reads
            // like "2 Events".
            if (events != null && events.size() > 1) {
                // Summary notification listing every stored event
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                for (SaveNotification eventModel : events) {
                    String msg = eventModel.getMessage();
                    if (msg != null)
                        inboxStyle.addLine(msg);
                }

                inboxStyle.setBigContentTitle(title);
                inboxStyle.setSummaryText(events.size() + " Events");

                resultIntent = new Intent(this, CalendarActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtras(args);
                pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationCompat.Builder notification = notificationHelper.getNotificationWithStyle(title, events.size() + " Events", inboxStyle, pendingIntent,
                        "in.welratro.teacher.ID_EVENT", GROUP_EVENT_NOTIFICATIONS);
                // The fixed id 256 replaces the previous event summary and lies outside the
                // 1000..9998 range of single event ids.
                if (notificationHelper != null)
                    notificationHelper.notify(256, notification);
            }
        }
    }

    /**
     * Builds at most one notification per Custom payload: type picks the target activity and its
     * extras, two types are gated by user settings, and an image URL may come from the JSON in
     * data.
     */
    private void showCustomNotification(Map<String, String> payload) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent pendingIntent = null;

        String objectId = payload.get("objectId");
        String title = payload.get("title");
        String objectType = payload.get("objectType");
        String studentId = payload.get("studentId");
        String studentName = payload.get("studentName");
        String message = payload.get("message");
        String type = payload.get("type");
        String identifier = payload.get("identifier");
        String jsonData = payload.get("data");
        String imageUrl = null;

        // A parse failure is only logged; the notification is still built, without an image.
        if (jsonData != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                String dataMessage = jsonObject.has("message") ? jsonObject.getString("message") : null;
                // imageUrl is kept only when the key is present and its text is not the literal
                // "null", e.g. {"imageUrl":"null"} yields no image.
                imageUrl = jsonObject.has("imageUrl") && !jsonObject.getString("imageUrl").equals("null") ? jsonObject.getString("imageUrl") : null;
                String feature = jsonObject.has("feature") ? jsonObject.getString("feature") : null;
            } catch (JSONException e) {
                Log.d(TAG, "JSONException");
            }
        }
        // Stays true unless the type is UpdatedEvent or DayCare, which read their matching
        // setting; consent, rating, album and daily report notifications are not gated.
        boolean isAllow = true;
        if (objectType != null && objectType.equals("Custom")) {
            Random random = new Random();
            // Ranges from 1000 to 9998. It serves as the notification id and as the request code.
            int notifyId = random.nextInt(9999 - 1000) + 1000;
            //Custom notification
            if (type == null) {
                // A payload without a type shows nothing and logs no analytics event.
                return;
            }

            MainApplication.getInstance().LogEvent("Custom Notification", type, "StudentId- " + studentId);
            // An unlisted type leaves pendingIntent null, so the check below posts nothing and
            // only the analytics event above has happened.
            switch (type) {
                case "SendConsent":
                case "ConsentReminder":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Intent resultIntent = new Intent(this, ConsentDetailActivity.class);
                        // For consent and album types objectId travels as the ID extra; for
                        // DayCare and DailyReport it travels as the "date" extra.
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        resultIntent.putExtra(AppConstants.ID, objectId);
                        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent matching this
                        // intent and request code before creating a new one, so an earlier
                        // notification holding it can no longer launch it.
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        Intent resultIntent = new Intent(this, ConsentDetailActivity.class);
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        resultIntent.putExtra(AppConstants.ID, objectId);
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
                case "UpdatedEvent":
                    isAllow = PrefNotificationSetting.isNOTIFY("in.parent.NOTIFICATION_MESSAGE_EVENT");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Intent resultIntent = new Intent(this, CalendarActivity.class);
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        Intent resultIntent = new Intent(this, CalendarActivity.class);
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        // UpdatedEvent uses request code notifyId on every API level.
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
                case "DayCare":
                    isAllow = PrefNotificationSetting.isNOTIFY("in.parent.NOTIFICATION_DAYCARE_REPORTS");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Intent resultIntent = new Intent(this, DayCareReportActivity.class);
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        resultIntent.putExtra("date", objectId);
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        Intent resultIntent = new Intent(this, DayCareReportActivity.class);
                        resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                        resultIntent.putExtra("date", objectId);
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
                case "RatingReview":
                    // Declared in the switch block's scope, this variable stays visible to the
                    // Album and DailyReport cases below, which reassign it without redeclaring;
                    // moving or removing this case breaks them.
                    Intent resultIntent = new Intent(this, SchoolRatingActivity.class);
                    resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                    // The payload's ratingKeys string is passed on unparsed as the DATA extra.
                    resultIntent.putExtra(AppConstants.DATA, payload.get("ratingKeys"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
                case "Album":
                    resultIntent = new Intent(this, AlbumImagesActivity.class);
                    resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                    resultIntent.putExtra(AppConstants.ID, objectId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
                case "DailyReport":
                    resultIntent = new Intent(this, DailyReportsActivity.class);
                    resultIntent.putExtra(AppConstants.STUDENT_ID, studentId);
                    resultIntent.putExtra("date", objectId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(MainApplication.getAppContext(), notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    }
                    break;
            }

            // Both conditions must hold: a gated type with its setting off, or an unlisted type,
            // posts nothing.
            if (isAllow && pendingIntent != null) {
                if (notificationHelper == null)
                    notificationHelper = new NotificationHelper(getApplicationContext());
                // Notification channels exist only from Android 8 (API 26), so older versions skip
                // creating them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationHelper.createChannelsGeneric();
                }

                NotificationCompat.Builder nb = notificationHelper.getNotificationWithImage(title, message, pendingIntent, "in.welratro.teacher.ID_GENERIC", studentId, imageUrl);
                // A null builder from getNotificationWithImage means nothing is posted for this
                // payload.
                if (nb != null) {
                    notificationHelper.notify(notifyId, nb); // notifyId differs per notification, so several can be shown.
                }
            }
        }
    }
}
