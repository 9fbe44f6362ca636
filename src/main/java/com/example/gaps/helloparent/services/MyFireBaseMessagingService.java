/*
 * Turns incoming push messages into tray notifications and keeps the push registration token in
 * step with the server. onMessageReceived passes each data payload to processNotification, but
 * only while a user is logged in with an auth key. processNotification splits on the payload's
 * objectType: "Custom" payloads are mapped by their type field to a code, a target activity and a
 * random notification ID, and every other payload goes to generateNotification.
 * generateNotification gives each student and object type a stable ID and keeps a persisted per-ID
 * list of received texts. From the second message of a kind on, it also posts an inbox-style
 * summary under that same ID. onNewToken stores the token under PF_FCM_REGID and uploads it only
 * when it is new or changed.
 */
package com.example.gaps.helloparent.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.AlbumImagesActivity;
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.activities.BlogTeachKidsDetailsActivity;
import com.example.gaps.helloparent.activities.ChildProfileActivity;
import com.example.gaps.helloparent.activities.ConsentDetailActivity;
import com.example.gaps.helloparent.activities.DailyReportsActivity;
import com.example.gaps.helloparent.activities.DayCareActivity;
import com.example.gaps.helloparent.activities.DiscussionActivity;
import com.example.gaps.helloparent.activities.DiscussionDetailActivity;
import com.example.gaps.helloparent.activities.EventActivity;
import com.example.gaps.helloparent.activities.EventDisplayActivity;
import com.example.gaps.helloparent.activities.FeedbackWelraTro;
import com.example.gaps.helloparent.activities.FeesActivity;
import com.example.gaps.helloparent.activities.GalleryActivity;
import com.example.gaps.helloparent.activities.KidsEventDetailActivity;
import com.example.gaps.helloparent.activities.MealPlannerActivity;
import com.example.gaps.helloparent.activities.MessageDisplayActivity;
import com.example.gaps.helloparent.activities.MessagesActivity;
import com.example.gaps.helloparent.activities.MyProfileActivity;
import com.example.gaps.helloparent.activities.SuggestionsActivity;
import com.example.gaps.helloparent.activities.TimeLineActivity;
import com.example.gaps.helloparent.activities.TimeLineDetailsActivity;
import com.example.gaps.helloparent.domain.BirthDayNotification;
import com.example.gaps.helloparent.domain.Notification1;
import com.example.gaps.helloparent.domain.Notifications;
import com.example.gaps.helloparent.domain.RandomData;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.NotificationHelper;
import com.example.gaps.helloparent.utility.PrefFeatureSetting;
import com.example.gaps.helloparent.utility.StaticAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both notification paths post through one lazily built NotificationHelper on the same channel ID.
 * Both group their entries by studentId through setGroup.
 */
public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFireBaseMessagingService.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of the service. generateNotification appends a
     * student ID each time it starts a new message group, and this class never removes entries.
     */
    static final List<String> studentIds = new ArrayList<String>();

    /**
     * Reloaded from AppUtil.getNotifications() before each processed message; the rest of this
     * class does not read it.
     */
    public ArrayList<Notification1> notifications = new ArrayList<>();

    /**
     * Maps a notification ID from AppUtil.createNotificationId to the texts and count already
     * shown under it. generateNotification swaps in the persisted map when one is saved, so counts
     * carry over between service instances. Without a saved map, it keeps whatever it already
     * holds, which starts out empty.
     */
    HashMap<Integer, Notification1> messagesInEachNotification=new HashMap<Integer, Notification1>();

    /**
     * Built on first use by either notification path and then reused for later messages on the
     * same service instance.
     */
    NotificationHelper notificationHelper;
    /**
     * Reads only the data payload. A message with an empty data map reaches generateNotification
     * with no objectType and so posts nothing. When no user is logged in, or no auth key is
     * stored, the message is dropped without building anything.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage == null)
            return;
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null) {
            Log.d("onMessageReceivedD",":"+ remoteMessage.getData().toString());
            Map<String, String> data = remoteMessage.getData();
            if (data != null) {
                try {
                    if (AppUtil.isLoged() && AppUtil.getAuthKey() != null) {
                        notifications=AppUtil.getNotifications();
                        processNotification(data);
                    }
                }catch (IOException e)
                {
                    // A failed image load is handled in processNotification, so the
                    // notification is still shown without its picture.
                    Log.d("Error","ISLog");
                }
            }
        }
    }

    /**
     * Persists and uploads the token in two cases: nothing is stored yet, or the stored token
     * differs. For example, with "A" stored, an incoming "B" is saved and sent, while an incoming
     * "A" is only logged.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);

        Log.d(TAG, "onNewToken - CALL");
        if(refreshedToken != null) {
            Log.d(TAG, "Token:GET");

            PreferenceService preferenceService = new PreferenceService();
            String storeToken = preferenceService.getString("PF_FCM_REGID");
            if (storeToken == null) {
                preferenceService.setString("PF_FCM_REGID", refreshedToken);
                StaticAPI.getInstance().sendRegistrationToServer(refreshedToken);
                Log.d(TAG, "Token:storeToken-null");
            } else if (!storeToken.equals(refreshedToken)) {
                preferenceService.setString("PF_FCM_REGID", refreshedToken);
                StaticAPI.getInstance().sendRegistrationToServer(refreshedToken);
                Log.d(TAG, "Token:storeToken-not-equal");
            } else {
                Log.d(TAG, "Token:unchanged");
            }
        }
    }

    /**
     * Reads routing fields straight from the payload map and display fields from the JSON text in
     * its data entry, then builds at most one notification. For objectType "Custom", the type
     * string picks a code in the first switch. That code then picks the target activity, its
     * extras and whether the notification is shown. Any other objectType is handed unchanged to
     * generateNotification.
     */
    private void processNotification(Map<String, String> notificationDetails) throws IOException {
        int notifyID;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Fixed to "Custom" and used only for the ticker, so the ticker always reads "New Custom".
        // The payload's own objectType is read into type below.
        String objectType = "Custom";
        String identifier = null;
        String objectId = notificationDetails.get("objectId");
        // The payload title becomes the big-picture title and the fallback subject for the Blog
        // receipt.
        String objectTypeGet = notificationDetails.get("title");
        String type = notificationDetails.get("objectType");
        String data=null;
        String feature="";
        String messageToShowInTray="";
        // The payload's type field, such as "Alert" or "Blog", drives both switches below.
        String NotificationType = notificationDetails.get("type");
        JSONObject jsonObject = null;
        Bundle bundle;

        String studentId = notificationDetails.get("studentId");
        String studentName = notificationDetails.get("studentName");
        String message = notificationDetails.get("message");
        identifier = notificationDetails.get("identifier");
        data = notificationDetails.get("data");
        // imageLoad is a field, so it is cleared for each message. Otherwise an earlier message's
        // image URL would be attached to a later message that has none.
        imageLoad = null;


        // The data entry holds JSON text. If parsing fails, the error is printed and the tray text
        // and feature stay empty and imageLoad stays null, so the notification still posts without
        // them.
        if (data != null) {
            try {
                jsonObject = new JSONObject(data);
                Log.e("jsonObject",jsonObject.toString());
                if (jsonObject.has("message"))
                    messageToShowInTray = jsonObject.getString("message");
                if (jsonObject.has("imageUrl")) {
                    // org.json returns the text "null" from getString for a JSON null, so that
                    // text is treated as no image.
                    if (!jsonObject.getString("imageUrl").equals("null")) {
                        imageLoad = jsonObject.getString("imageUrl");
                    }
                }
                // feature selects the Tooltip target activity, and it is passed on as an extra for
                // Tooltip and ReviewRequest.
                if (jsonObject.has("feature"))
                    feature = jsonObject.getString("feature");


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only an objectType of exactly "Custom" takes this branch. A missing objectType falls to
        // generateNotification, which then drops the payload.
        if (type!=null&&type.equals("Custom"))
        {
            // nextInt(8999) returns 0 to 8998, so the ID lies between 1000 and 9998. Each custom
            // message therefore gets its own tray entry and PendingIntent request code, though two
            // messages can pick the same ID by chance.
            notifyID = new Random().nextInt(8999) + 1000;

            // The event is tracked before the code lookup, so unknown types are tracked too. A
            // Custom payload with no type is neither tracked nor shown.
            if (NotificationType != null) {
                MainApplication.getInstance().trackEvent("Custom Notification1", NotificationType, AppUtil.getUserId());
            } else {
                return;
            }
            // Starts true. Only the DayCare, UpdatedEvent, TimelinePost, DiscussionBean,
            // DiscussionComment and Blog cases can turn it off, through user notification settings
            // or feature flags.
            boolean createNotification = true;
            int objectTypeCode;
            // Maps the type string to a numeric code; the codes do not follow the order of the
            // cases. An unrecognised string gets -1, which the second switch sends to its default
            // MessagesActivity intent.
            switch (NotificationType) {
                case "Response":
                    objectTypeCode = 1;
                    break;
                case "Alert":
                    objectTypeCode = 0;
                    break;
                case "Question":
                    objectTypeCode = 3;
                    break;
                case "DiscussionBean":
                    objectTypeCode = 4;
                    break;
                case "DiscussionComment":
                    objectTypeCode = 10;
                    break;
                case "Tooltip":
                    objectTypeCode = 5;
                    break;
                case "Blog":
                    objectTypeCode = 6;
                    break;
                case "TeachKidsContent":
                    objectTypeCode = 7;
                    break;
                case "Album":
                    objectTypeCode = 8;
                    break;
                case "ReviewRequest":
                    objectTypeCode = 9;
                    break;
                case "ImageRequest":
                    objectTypeCode = 2;
                    break;
                case "Birthday":
                    objectTypeCode = 17;
                    break;
                case "PublicEvent":
                    objectTypeCode = 11;
                    break;
                case "MealUpload":
                    objectTypeCode = 12;
                    break;
                case "DayCare":
                    objectTypeCode = 13;
                    break;
                case "SendConsent":
                    objectTypeCode = 14;
                    break;
                case "ConsentReminder":
                    objectTypeCode = 15;
                    break;
                case "UpdatedEvent":
                    objectTypeCode = 16;
                    break;
                case "DailyReport":
                    objectTypeCode = 19;
                    break;
                case "Fees":
                    objectTypeCode = 20;
                    break;
                case "TimelinePost":
                    objectTypeCode = 18;
                    break;
                default:
                    objectTypeCode = -1;
                    break;
            }
            PendingIntent pendingIntent2 = null;
            Intent notificationIntent;
            // Every case, including the default and each inner branch, assigns pendingIntent2, so
            // the builder below always has a content intent.
            switch (objectTypeCode) {
                case 0: //Alert
                    // Alerts open the message list with studentId, type and the raw data JSON, the
                    // same extras the Question branch passes further down.
                    notificationIntent = new Intent(this, MessagesActivity.class);
                    //set data to intent

                    bundle = new Bundle();
                    bundle.putString("studentId", studentId);
                    bundle.putString("type", NotificationType);
                    bundle.putString("data", data);
                    notificationIntent.putExtras(bundle);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 11: //PublicEvent
                    // The event detail screen receives objectId as publicEventId.
                    notificationIntent = new Intent(this, KidsEventDetailActivity.class);
                    notificationIntent.putExtra("studentId", studentId);
                    notificationIntent.putExtra("publicEventId", objectId);

                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 12://MealUpload
                    notificationIntent = new Intent(this, MealPlannerActivity.class);
                    notificationIntent.putExtra("studentId", studentId);

                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 13://DayCare
                    // The daycare intent is built even when the user's daycare setting turns the
                    // tray entry off. objectId is passed as the date.
                    createNotification = AppUtil.isNOTIFY("daycare");
                    notificationIntent = new Intent(this, DayCareActivity.class);
                    notificationIntent.putExtra("studentId", studentId);
                    notificationIntent.putExtra("date", objectId);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 15://ConsentReminder,
                case 14://SendConsent,
                    // Both consent types open the same detail screen, keyed by objectId as
                    // consentId.
                    notificationIntent = new Intent(this, ConsentDetailActivity.class);
                    notificationIntent.putExtra("studentId", studentId);
                    notificationIntent.putExtra("consentId", objectId);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 16://UpdatedEvent
                    // UpdatedEvent shares the message_school_event setting with the Message and
                    // Event path in generateNotification.
                    createNotification = AppUtil.isNOTIFY("message_school_event");
                    notificationIntent = new Intent(this, EventActivity.class);
                    notificationIntent.putExtra("studentId", studentId);
                    // The request code is notifyID, so each student's UpdatedEvent tap keeps its own
                    // PendingIntent for EventActivity, since extras do not tell PendingIntents apart.
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 17: {
                    // Each birthday push is appended to the saved birthday list, with objectId as
                    // its date and the JSON message as its text, so a repeated push adds a second
                    // entry. A missing saved list starts empty. createNotification is set to true
                    // explicitly, so this case always shows.
                    ArrayList<BirthDayNotification> birthDayNotifications = AppUtil.getBirthDayNotifications();
                    if (birthDayNotifications == null) {
                        birthDayNotifications = new ArrayList<>();
                    }
                    BirthDayNotification birthDayNotification = new BirthDayNotification();
                    birthDayNotification.studentId = studentId;
                    birthDayNotification.date = objectId;
                    birthDayNotification.message = messageToShowInTray;
                    birthDayNotifications.add(birthDayNotification);
                    AppUtil.saveBirthDayNotifications(birthDayNotifications);
                    // TimeLineActivity is opened with no extras.
                    notificationIntent = new Intent(this, TimeLineActivity.class);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    createNotification = true;
                    break;
                }
                case 18: //TimelinePost
                    // Shown only when the timeline feature flag is on; objectId is passed as
                    // timelineId.
                    createNotification = PrefFeatureSetting.isFeature(this, "Feature_TIMELINE");
                    notificationIntent = new Intent(this, TimeLineDetailsActivity.class);
                    notificationIntent.putExtra("timelineId", objectId);
                    // The request code is notifyID, so each TimelinePost notification keeps its
                    // own PendingIntent for TimeLineDetailsActivity with its own timelineId.
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 19://DailyReport
                    notificationIntent = new Intent(this, DailyReportsActivity.class);
                    notificationIntent.putExtra("studentId", studentId);

                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case 20://Fee
                    notificationIntent = new Intent(this, FeesActivity.class);
                    notificationIntent.putExtra("studentId", studentId);

                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 4://DiscussionBean
                    // Two gates apply: the user's discussions setting, then the discussion feature
                    // flag, which is checked only if the first passes. Either one being off
                    // suppresses the tray entry.
                    createNotification = AppUtil.isNOTIFY("discussions");
                    if (createNotification)
                        createNotification = PrefFeatureSetting.isFeature(this, "Feature_DISCUSSION");
                    notificationIntent = new Intent(this, DiscussionActivity.class);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 10://DiscussionComment
                    // Only the feature flag gates comments. The detail screen receives the whole
                    // data JSON rather than an ID.
                    createNotification = PrefFeatureSetting.isFeature(this, "Feature_DISCUSSION");
                    notificationIntent = new Intent(this, DiscussionDetailActivity.class);
                    notificationIntent.putExtra("data", data);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 6://Blog
                    // The blog setting gates only the tray entry. The receipt below is sent
                    // whenever an auth key and user ID exist.
                    createNotification = AppUtil.isNOTIFY("blog");
                    notificationIntent = new Intent(this, BlogDisplayActivity.class);
                    notificationIntent.putExtra("blogId", objectId);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Reports receipt of the blog with the JSON message as its subject. The
                    // payload title is used instead when the JSON is absent, lacks a message or
                    // fails to read. ReceivedAt is the current time as a joda DateTime string, and
                    // StudentId is left empty.
                    if (AppUtil.getAuthKey() != null && AppUtil.getUserId() != null) {
                        RandomData entity = new RandomData();
                        entity.UserId = AppUtil.getUserId();
                        entity.StudentId = "";
                        entity.NotificationType = "Blog";
                        try {
                            if (jsonObject != null && jsonObject.has("message")) {
                                entity.Subject = jsonObject.getString("message");
                            } else {
                                entity.Subject = objectTypeGet;
                            }
                        } catch (JSONException e) {
                            entity.Subject = objectTypeGet;
                        }
                        entity.ReceivedAt = (new DateTime()).toString();
                        entity.Identifier = identifier;
                        StaticAPI.getInstance().sendRandomData(entity);
                    }
                    break;

                case 7://TeachKidsContent
                    notificationIntent = new Intent(this, BlogTeachKidsDetailsActivity.class);
                    // TeachKidsContent uses objectId as blogId, like Blog, but opens the
                    // teach-kids detail screen.
                    notificationIntent.putExtra("blogId", objectId);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 8://Album
                    notificationIntent = new Intent(this, AlbumImagesActivity.class);
                    notificationIntent.putExtra("studentId", studentId);
                    notificationIntent.putExtra("albumId", objectId);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 5://Tooltip
                    // feature picks the screen. An empty feature, which is what a missing or
                    // unparsed data entry leaves, falls to MessagesActivity. All targets receive
                    // the same studentId and feature extras.
                    switch (feature) {
                        case "createmessage":
                            notificationIntent = new Intent(this, MessagesActivity.class);
                            break;
                        case "myprofile":
                            notificationIntent = new Intent(this, MyProfileActivity.class);
                            break;

                        case "childprofile":
                            notificationIntent = new Intent(this, ChildProfileActivity.class);
                            break;
                        case "photos":
                            notificationIntent = new Intent(this, GalleryActivity.class);
                            break;
                        case "suggestiontoschool":
                            notificationIntent = new Intent(this, SuggestionsActivity.class);
                            break;
                        case "suggestiontohp":
                            notificationIntent = new Intent(this, FeedbackWelraTro.class);
                            break;
                        default:
                            notificationIntent = new Intent(this, MessagesActivity.class);
                            break;

                    }
                    notificationIntent.putExtra("studentId", studentId);
                    notificationIntent.putExtra("feature", feature);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

                case 1:  //Response
                    // Response records the receive time for the engagement objectId and then falls
                    // through, with no break, into the shared branch. The inner switch has no
                    // "Response" case, so it ends in default, the only branch that passes objectId
                    // as enagagementId.
                    StaticAPI.getInstance().setReceiveTimeForEngagement(objectId);
                case 2: //ImageRequest
                case 3: // Question
                case 9: //ReviewRequest
                    switch (NotificationType) {
                        case "ImageRequest":
                            bundle = new Bundle();
                            bundle.putString("studentId", studentId);
                            bundle.putString("data", data);
                            notificationIntent = new Intent(this, ChildProfileActivity.class);
                            notificationIntent.putExtras(bundle);
                            // ImageRequest opens the child profile, and its PendingIntent is
                            // created with FLAG_ONE_SHOT, so it can be sent only once.
                            pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                            break;
                        case "ReviewRequest":
                            bundle = new Bundle();
                            bundle.putString("studentId", studentId);
                            bundle.putString("type", NotificationType);
                            bundle.putString("data", data);
                            bundle.putString("feature", feature);
                            // Boolean.valueOf gives true only for the text "true" in any letter
                            // case, so a missing refresh entry becomes false.
                            bundle.putBoolean("refresh", Boolean.valueOf(notificationDetails.get("refresh")));

                            notificationIntent = new Intent(this, MessagesActivity.class);
                            notificationIntent.putExtras(bundle);
                            pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;
                        case "Question":
                            bundle = new Bundle();
                            bundle.putString("studentId", studentId);
                            bundle.putString("type", NotificationType);
                            bundle.putString("data", data);
                            notificationIntent = new Intent(this, MessagesActivity.class);
                            notificationIntent.putExtras(bundle);
                            pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;

                        default:
                            bundle = new Bundle();
                            bundle.putString("studentId", studentId);
                            bundle.putString("type", NotificationType);
                            bundle.putString("data", data);
                            bundle.putString("enagagementId", objectId);
                            notificationIntent = new Intent(this, MessagesActivity.class);
                            notificationIntent.putExtras(bundle);
                            pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;
                    }
                    break;
                default:
                    // Unrecognised types (code -1) open the message list with no extras.
                    notificationIntent = new Intent(this, MessagesActivity.class);
                    pendingIntent2 = PendingIntent.getActivity(this, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }

            // When a gate turned createNotification off, nothing is posted, but the side effects
            // above, such as the blog receipt or the engagement time, have already run.
            if (createNotification) {
                if (notificationHelper == null) {
                    notificationHelper = new NotificationHelper(this);
                }
                // Channels are created before every post on API 26 and later, where a notification
                // needs its channel to exist.
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationHelper.createChannels();
                }
                NotificationCompat.Builder notificationCompat = null;
                // On API 16 and later the notification also gets the brand colour, a large icon
                // and, when imageLoad is set, a big-picture style. The other branch posts text
                // only.
                if (Build.VERSION.SDK_INT >= 16) {
                    notificationCompat = new NotificationCompat.Builder(this, "in.welratro.parent.ONE")
                            .setSmallIcon(getNotificationIcon()) // notification icon
                            .setContentTitle(message) // title for notification
                            .setTicker("New " + objectType) // ticker text
                            .setWhen(System.currentTimeMillis())
                            .setColor(getResources().getColor(R.color.colorPrimary))
                            .setContentText(messageToShowInTray)
                            .setGroup(studentId)
                            .setAutoCancel(true) // clear notification after click
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent2)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_transparent1));
                    if (imageLoad != null) {
                        try {
                            // Picasso's get() loads the image synchronously on the calling thread
                            // and scales it to 400x200. On IOException the style is skipped, and
                            // the notification posts as text.
                            notificationCompat.setStyle(new NotificationCompat.BigPictureStyle()
                                    .setBigContentTitle(objectTypeGet)
                                    .setSummaryText(message)
                                    .bigPicture(Picasso.get().load(imageLoad).resize(400, 200).get()));
                        } catch (IOException e) {
                            Log.d("Error", "ISLog");
                        }
                    }

                } else {
                    notificationCompat = new NotificationCompat.Builder(this, "in.welratro.parent.ONE")
                            .setContentIntent(pendingIntent2)
                            .setSmallIcon(getNotificationIcon()) // notification icon
                            .setTicker("New " + objectType) // ticker text
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true) // clear notification after click
                            .setGroup(studentId)
                            .setContentTitle(message) // title for notification
                            .setContentText(messageToShowInTray)// message for notification
                            .setSound(defaultSoundUri);// sound to play;
                }
                // Posted under the random notifyID, so each custom message stays a separate entry
                // inside its student's group.
                if (notificationCompat != null)
                    notificationHelper.notify(notifyID, notificationCompat);
            }
        }else{
            generateNotification(this, notificationDetails);
        }

    }

    String imageLoad;

    /**
     * From Lollipop on, the transparent icon is used for the small icon; earlier versions get the
     * full app icon.
     */
    public int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.app_icon_transparent1 : R.drawable.app_icon;
    }

    /**
     * Handles Message and Event payloads and drops any other objectType. The ID comes from
     * AppUtil.createNotificationId(studentId, objectType), so the messages of one type for one
     * student share it. A single notification is posted first. The persisted map then either
     * starts an entry or extends it and posts an inbox summary under the same ID. Example: the
     * first Message for a student stores count 1 and shows only the single notification. The
     * second appends its text, reaches count 2, and posts "2 new Message for" plus the name,
     * listing both texts.
     */
    private void generateNotification(Context context, Map<String, String> message) {
        String objectId = message.get("objectId");
        String title = message.get("title");
        String objectType = message.get("objectType");
        String studentId = message.get("studentId");
        String studentName = message.get("studentName");
        String mess = message.get("message");
        String type = message.get("type");
        String identifier = message.get("identifier");
        String data = message.get("data");

        // Tracking happens before the objectType check, so it is recorded even for payloads that
        // are dropped below.
        MainApplication.getInstance().trackEvent("Message/Event Notification1", objectType, AppUtil.getUserId());
        // The user's message/event setting decides only whether anything is posted. The stored
        // group map below is updated either way.
        boolean createNotification = AppUtil.isNOTIFY("message_school_event");
        // When nothing is saved yet, a fresh Notifications object is made so the map can be saved
        // inside it later.
        Notifications notificationGetResponse = AppUtil.getGroupNotifications();
        if (notificationGetResponse != null) {
            messagesInEachNotification = notificationGetResponse.notificationHashMap;
        } else {
            notificationGetResponse = new Notifications();
        }
        //To calculate the identifier of the notification to avoid multiple notifications of same group
        int notifyID = AppUtil.createNotificationId(studentId, objectType);
        long when = System.currentTimeMillis();         // notification time
        Context context1 = this;
        // Reads, for example, "New Event for" plus the name. A missing studentName or objectType
        // appears as "null" through Java string concatenation.
        CharSequence contentTitle1 = "New " + objectType + " for " + studentName;
        CharSequence contentText = mess;      // text
        Intent notificationIntent = null;      // intent

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent pendingIntent2 = null;
        // A missing objectType ends processing here, after tracking, with nothing posted or
        // stored.
        if (objectType == null)
            return;
        if (objectType.equals("Message")) {
            //set data to intent
            Bundle bundle = new Bundle();
            // The single-message screen receives the payload's objectId, title and text directly.
            bundle.putString("objectId", objectId);
            bundle.putString("studentId", studentId);
            bundle.putString("title", title);
            bundle.putString("message", mess);
            notificationIntent = new Intent(this, MessageDisplayActivity.class);
            notificationIntent.putExtras(bundle);
            // The request code is notifyID, so each student's single-message tap keeps its own
            // PendingIntent, since extras alone do not tell PendingIntents apart.
            pendingIntent2 = PendingIntent.getActivity(context1, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reports receipt of the message, using the payload title as the subject and the
            // payload identifier.
            if (AppUtil.getAuthKey() != null && AppUtil.getUserId() != null) {
                RandomData entity = new RandomData();
                entity.UserId = AppUtil.getUserId();
                entity.StudentId = "";
                entity.NotificationType = "Message";
                entity.Subject = title;
                entity.ReceivedAt = (new DateTime()).toString();
                entity.Identifier = identifier;
                StaticAPI.getInstance().sendRandomData(entity);
            }
        } else if (objectType.equals("Event")) {
            //set data to intent
            Bundle bundle = new Bundle();
            // The event screen receives objectId as eventId.
            bundle.putString("eventId", objectId);
            bundle.putString("studentId", studentId);
            notificationIntent = new Intent(this, EventDisplayActivity.class);
            notificationIntent.putExtras(bundle);
            pendingIntent2 = PendingIntent.getActivity(context1, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Any objectType other than Message or Event leaves the intent unset and ends here, so the
        // group map is not touched for it.
        if (pendingIntent2 == null) {
            return; // missing intent or null
        }

        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(this);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            notificationHelper.createChannels();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "in.welratro.parent.ONE")
                .setContentIntent(pendingIntent2)
                .setSmallIcon(getNotificationIcon()) // notification icon
                .setTicker("New " + objectType) // ticker text
                .setWhen(when)
                .setAutoCancel(true) // clear notification after click
                .setContentTitle(contentTitle1) // title for notification
                .setContentText(contentText) // message for notification
                .setGroup(studentId)
                .setSound(defaultSoundUri);
        // Colour and large icon are added only from Jelly Bean on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setColor(getResources().getColor(R.color.colorPrimary));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_transparent1));
        }
        if (createNotification)
            notificationHelper.notify(notifyID, builder);
        // An existing entry with a positive count means this student already has a notification of
        // this type. The text is appended, the count raised and the map saved before the summary
        // is built, so the summary lists every stored text, including this one.
        if (messagesInEachNotification.get(notifyID) != null && messagesInEachNotification.get(notifyID).count > 0) {
            messagesInEachNotification.get(notifyID).messages.add(mess);
            messagesInEachNotification.get(notifyID).count = messagesInEachNotification.get(notifyID).count + 1;
            notificationGetResponse.notificationHashMap = messagesInEachNotification;
            AppUtil.saveGroupNotifications(notificationGetResponse);
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            for (String singleNotification : messagesInEachNotification.get(notifyID).messages) {
                inboxStyle.addLine(singleNotification);
            }
            // The title carries the new count. For example, a third event gives "3 new Event for"
            // followed by the student name.
            inboxStyle.setBigContentTitle(Integer.toString(messagesInEachNotification.get(notifyID).count) + " new " + objectType + " for " + studentName);
            PendingIntent pendingIntentToSetToGroupNotification = null;
            // Tapping the summary opens the list screen for the student, messages or events
            // according to the stored entry's type, rather than a single item.
            if (messagesInEachNotification.get(notifyID).objectType.equals("Message")) {
                notificationIntent = new Intent(this, MessagesActivity.class);
                notificationIntent.putExtra("studentId", studentId);
                pendingIntentToSetToGroupNotification = PendingIntent.getActivity(context, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (messagesInEachNotification.get(notifyID).objectType.equals("Event")) {
                notificationIntent = new Intent(this, EventActivity.class);
                notificationIntent.putExtra("studentId", studentId);
                pendingIntentToSetToGroupNotification = PendingIntent.getActivity(context, notifyID, notificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK);

            }
            if (pendingIntentToSetToGroupNotification != null) {
                if (notificationHelper == null) {
                    notificationHelper = new NotificationHelper(this);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationHelper.createChannels();
                }
                // Built as an ordinary grouped notification with setGroupSummary(false), and
                // posted with the same notifyID as the single notification above.
                NotificationCompat.Builder builder1 = new NotificationCompat.Builder(this, "in.welratro.parent.ONE")
                        .setContentIntent(pendingIntentToSetToGroupNotification)
                        .setContentTitle(Integer.toString(messagesInEachNotification.get(notifyID).count) + " new " + objectType + " for " + studentName)
                        .setSmallIcon(getNotificationIcon())
                        .setStyle(inboxStyle)
                        .setGroup(studentId)
                        .setGroupSummary(false)
                        .setSound(defaultSoundUri);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder1.setColor(getResources().getColor(R.color.colorPrimary));
                    builder1.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
                }
                // Gated by the same user setting as the single notification, while the stored
                // counts have already been advanced.
                if (createNotification)
                    notificationHelper.notify(notifyID, builder1);
            }
        } else {
            // This branch handles the first message of this type for the student, or an entry
            // whose count is 0. A new entry with one text and count 1 takes the ID's place and is
            // saved. No summary is posted yet, so only the single notification shows.
            studentIds.add(studentId);
            Notification1 notification1 = new Notification1();
            notification1.messages.add(mess);
            notification1.count++;
            notification1.objectType = objectType;
            messagesInEachNotification.put(notifyID, notification1);
            notificationGetResponse.notificationHashMap = messagesInEachNotification;
            AppUtil.saveGroupNotifications(notificationGetResponse);
        }
    }
}
