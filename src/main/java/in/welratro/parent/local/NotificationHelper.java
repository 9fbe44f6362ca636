/*
 * Creates the app's notification channels and hands out preset builders for each kind of
 * notification. A caller first creates the channel it needs, because channels exist only from API
 * 26. It then takes a builder from one of the get methods, each of which starts from
 * getBaseBuilder, and posts it through notify with an id. Every create, notify and cancel call
 * goes through one NotificationManager, looked up on first use. getNotificationWithImage blocks on
 * the network while it fetches its picture.
 */
package in.welratro.parent.local;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import in.welratro.parent.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds and posts the app's notifications. Callers pass the channel id of each notification, so
 * the ids created here must be the ones they pass.
 */
public class NotificationHelper extends ContextWrapper {

    private static final String TAG = NotificationHelper.class.getSimpleName();

    /**
     * The system keys each channel by this id, so changing an id creates a separate channel and
     * leaves the user's settings behind on the old one.
     */
    private static final String CHANNEL_ID_MESSAGE = "in.welratro.teacher.CHANNEL_ID_MESSAGE";
    private static final String CHANNEL_ID_EVENT = "in.welratro.teacher.ID_EVENT";
    private static final String CHANNEL_ID_GENERIC = "in.welratro.teacher.ID_GENERIC";
    private static final String CHANNEL_ID_WIDGET = "in.welratro.parent.Widget";
    private static final String CHANNEL_ID_ONE = "in.welratro.parent.ONE";
    private static final String CHANNEL_ID_TIMELINE = "in.welratro.parent.Timeline";

    private static final String CHANNEL_NAME_MESSAGE = "Messages";
    private static final String CHANNEL_NAME_EVENT = "Events";
    private static final String CHANNEL_NAME_GENERIC = "General";
    private static final String CHANNEL_NAME_WIDGET = "Message Widget";
    private static final String CHANNEL_NAME_TIMELINE = "Timeline";

    /**
     * Filled on first use by getManager and reused afterwards.
     */
    private NotificationManager notifManager;

    /**
     * The default notification sound, set on the single, grouped and image builders; on API 26 and
     * later the channel's own sound decides instead.
     */
    private Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    public NotificationHelper(Context base) {
        super(base);
    }

    public void createChannels_MESSAGE() {
        // IMPORTANCE_HIGH lets message notifications sound and appear as heads-up banners.
        createChannel(CHANNEL_ID_MESSAGE, CHANNEL_NAME_MESSAGE, NotificationManager.IMPORTANCE_HIGH);
    }

    public void createChannels_EVENT() {
        createChannel(CHANNEL_ID_EVENT, CHANNEL_NAME_EVENT, NotificationManager.IMPORTANCE_HIGH);
    }

    public void createChannelsGeneric() {
        // IMPORTANCE_DEFAULT gives sound but no heads-up banner.
        createChannel(CHANNEL_ID_GENERIC, CHANNEL_NAME_GENERIC, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Silent, so widget updates never make noise.
     */
    public void createChannelWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID_WIDGET, CHANNEL_NAME_WIDGET, NotificationManager.IMPORTANCE_LOW);
            // IMPORTANCE_LOW already plays no sound; clearing the sound and vibration as well
            // keeps the channel fully silent.
            androidChannel.setSound(null, null);
            androidChannel.enableVibration(false);
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(androidChannel);
        }
    }

    /**
     * Silent, like the widget's: the timeline posts the older upload receiver sends.
     */
    public void createChannelsTimeline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID_TIMELINE, CHANNEL_NAME_TIMELINE, NotificationManager.IMPORTANCE_LOW);
            androidChannel.setSound(null, null);
            androidChannel.enableVibration(false);
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(androidChannel);
        }
    }

    public NotificationCompat.Builder getNotificationTimelinePost(String text) {
        // Has no content intent and no auto-cancel, so tapping it opens nothing and leaves it
        // shown.
        return getBaseBuilder(CHANNEL_ID_TIMELINE)
                .setContentTitle("Upload Post")
                .setContentText(text);
    }

    /**
     * No title and no auto-cancel: the widget service's foreground notification.
     */
    public NotificationCompat.Builder getNotificationWidget(String text, PendingIntent resultPendingIntent) {
        return getBaseBuilder(CHANNEL_ID_WIDGET)
                .setContentText(text)
                .setContentIntent(resultPendingIntent);
    }

    /**
     * Channels exist from API 26 only; below that nothing is created. Creating an existing id
     * again changes nothing the user has set.
     */
    private void createChannel(String id, String name, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(id, name, importance);
            // Lights, light colour and badge take effect only when the id is created for the first
            // time; changing them later does not reach channels already on a device.
            androidChannel.enableLights(true);
            androidChannel.setLightColor(Color.RED);
            androidChannel.setShowBadge(true);
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(androidChannel);
        }
    }

    public NotificationCompat.Builder getNotificationSingle(String title, String text, PendingIntent resultPendingIntent, String channelId, String groupKey) {
        // A child notification; the system bundles it under the summary from
        // getNotificationWithStyle when both carry the same group key.
        return getBaseBuilder(channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSound(uri)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup(groupKey)
                .setContentIntent(resultPendingIntent);
    }

    /**
     * The summary of a group: it lists the grouped notifications through inboxStyle.
     */
    public NotificationCompat.Builder getNotificationWithStyle(String title, String summary, NotificationCompat.InboxStyle inboxStyle, PendingIntent resultPendingIntent, String channelId, String group) {
        // setGroupSummary marks this one as the group's summary; it needs the same group key its
        // children were posted with.
        return getBaseBuilder(channelId)
                .setContentTitle(title)
                .setContentText(summary)
                .setSound(uri)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(inboxStyle)
                .setGroup(group)
                .setGroupSummary(true)
                .setContentIntent(resultPendingIntent);
    }

    /**
     * With an image URL the picture is fetched here, so this must run off the main thread (FCM
     * calls it on its worker thread). If the fetch fails, the text is shown alone.
     */
    public NotificationCompat.Builder getNotificationWithImage(String title, String msg, PendingIntent resultPendingIntent, String channelId, String studentId, String imageUrl) {
        // PRIORITY_HIGH governs only devices below API 26; from API 26 the channel's importance
        // decides.
        NotificationCompat.Builder builder = getBaseBuilder(channelId)
                .setContentTitle(title)
                .setContentText(msg)
                .setSound(uri)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("GROUP_GENERIC_NOTIFICATIONS" + (studentId == null ? "" : studentId))
                .setContentIntent(resultPendingIntent);

        // A null URL skips the network entirely and goes straight to the text style.
        Bitmap picture = imageUrl != null ? getBitmapFromUrl(imageUrl) : null;
        if (picture != null) {
            // The fetched picture replaces the app icon that getBaseBuilder set as the large icon.
            builder.setLargeIcon(picture);
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(picture)
                    .setSummaryText(msg));
        } else {
            // BigTextStyle lets a long message expand instead of being cut to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
        }
        return builder;
    }

    /**
     * Ongoing progress entry for a message being sent. The caller later updates the same builder
     * with the outcome under the same notification id.
     */
    public NotificationCompat.Builder getNotificationUploadMessage(int id, String subject, String text, String channelId) {
        // Ongoing, so the user cannot swipe it away while the send runs. Only-alert-once keeps
        // each progress repost under the same id silent. It has no content intent.
        return getBaseBuilder(channelId)
                .setContentTitle(subject)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
    }

    public NotificationCompat.Builder getNotificationGeneric(String title, String msg, PendingIntent resultPendingIntent) {
        // Always on the generic channel, so createChannelsGeneric must have run on API 26 and
        // later.
        return getBaseBuilder(CHANNEL_ID_GENERIC)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(resultPendingIntent);
    }

    private NotificationCompat.Builder getBaseBuilder(String channelId) {
        // Common preset for every builder: small icon, timestamp of now, accent colour, and the
        // app icon decoded afresh as the large icon on each call.
        return new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.app_icon_transparent1)
                .setWhen(System.currentTimeMillis())
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
    }

    private Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connect and read are each limited to 10 s, so a server that does not answer, or
            // stops sending, ends in the catch instead of hanging the worker thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not an image, which the caller treats
                // like a failed fetch.
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or an HTTP error, yields null rather than an
            // exception.
            Log.d(TAG, "Image for notification not loaded");
            return null;
        } finally {
            // Runs on success and on failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posting again under the same id replaces the shown notification.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        // build() runs on each call, so one builder can be changed and posted again, as the upload
        // message flow does with its outcome.
        getManager().notify(id, notification.build());
    }

    public void cancel(int id) {
        getManager().cancel(id);
    }

    public void cancelAll() {
        // Removes every notification this app shows, including ongoing upload entries.
        getManager().cancelAll();
    }

    private NotificationManager getManager() {
        // Looked up once and then cached.
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }
}
