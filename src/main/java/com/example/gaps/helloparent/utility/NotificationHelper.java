/*
 * Registers the app's notification channels and builds NotificationCompat notifications for them,
 * then posts or removes those notifications through the system NotificationManager. On API 26 and
 * up, callers first run the create methods, because a notification posted to a channel that does
 * not exist is not shown. After that they get a builder from one of the getNotification methods,
 * adjust it if needed, and pass it to notify with an id. The manager is fetched once and cached,
 * and the default notification sound URI is read when the helper is constructed and shared by the
 * builders that play a sound.
 */
package com.example.gaps.helloparent.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.gaps.helloparent.R;

public class NotificationHelper extends ContextWrapper {

    /**
     * Channel id used by getNotificationSingle, getNotificationWithStyle and
     * getNotificationTimelinePost; it must match the id registered in createChannels.
     */
    public static final String CHANNEL_ID = "in.welratro.parent.ONE";

    public static final String CHANNEL_ID_TIMELINE = "in.welratro.parent.Timeline";

    public static final String CHANNEL_ID_UPLOAD = "in.welratro.parent.Upload";

    public static final String CHANNEL_ID_WIDGET = "in.welratro.parent.Widget";
    public static final String CHANNEL_NAME = "Hello Parent";

    public static final String CHANNEL_NAME_TIMELINE = "Timeline";

    public static final String CHANNEL_NAME_WIDGET = "Message Widget";
    /**
     * Cached by getManager; stays null until the first call that needs the manager.
     */
    private NotificationManager notifManager;

    /**
     * Default notification sound, resolved once per helper and attached by the single and inbox
     * builders.
     */
    Uri uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    public NotificationHelper(Context base) {
        super(base);
    }

    /**
     * Registers the high-importance main channel, which can pop up and play sound; calling it
     * again with the same id does not reset settings the user has changed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels() {


        // create android channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Sets whether notifications posted to this channel should display notification lights
            androidChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            androidChannel.setLightColor(Color.RED);
            androidChannel.setShowBadge(true);

            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            getManager().createNotificationChannel(androidChannel);
        }

    }

    /**
     * Registers the low-importance timeline channel, silenced explicitly so posts on it make no
     * sound or vibration.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannelsTimeline() {


        // create android channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID_TIMELINE,
                    CHANNEL_NAME_TIMELINE, NotificationManager.IMPORTANCE_LOW);
            // Sets whether notifications posted to this channel should display notification lights
            androidChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            androidChannel.setLightColor(Color.RED);
            // Passing null for both the sound and its audio attributes removes the channel's
            // sound.
            androidChannel.setSound(null, null);
            androidChannel.enableVibration(false);
            androidChannel.setShowBadge(true);

            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            getManager().createNotificationChannel(androidChannel);
        }

    }

    /**
     * Registers the silent low-importance channel used by getNotificationWidget; apart from its id
     * and name, its settings match the timeline channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannelWidget() {


        // create android channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID_WIDGET,
                    CHANNEL_NAME_WIDGET, NotificationManager.IMPORTANCE_LOW);
            // Sets whether notifications posted to this channel should display notification lights
            androidChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            androidChannel.setLightColor(Color.RED);
            androidChannel.setSound(null, null);
            androidChannel.enableVibration(false);
            androidChannel.setShowBadge(true);

            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            getManager().createNotificationChannel(androidChannel);
        }

    }

    /**
     * Builds an untitled notification on the widget channel with no sound, timestamp or
     * auto-cancel, so it stays until cancelled by id.
     */
    public NotificationCompat.Builder getNotificationWidget(String text, PendingIntent resultPendingIntent) {

        NotificationCompat.Builder not_build =new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID_WIDGET)
                .setContentText(text)
                .setSmallIcon(R.drawable.app_icon_transparent1)
                .setContentIntent(resultPendingIntent);

        // Accent colour and large icon are added only on API 19 and above.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            not_build.setColor(getResources().getColor(R.color.colorPrimary));
            not_build.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
        }
        return not_build;
    }

    /**
     * Builds a dismiss-on-tap notification on the main channel with a title, a message, the
     * current timestamp and the default sound; tapping it fires resultPendingIntent.
     */
    public NotificationCompat.Builder getNotificationSingle(String title, String message, PendingIntent resultPendingIntent) {

        NotificationCompat.Builder not_build =new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(uri)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent); // notification intent

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            not_build.setColor(getResources().getColor(R.color.colorPrimary));
            not_build.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
        }
        return not_build;
    }

    /**
     * Like getNotificationSingle, but the body comes from the InboxStyle lines rather than a
     * content text, and colour and large icon are set on every API level.
     */
    public NotificationCompat.Builder getNotificationWithStyle(String title, NotificationCompat.InboxStyle inboxStyle, PendingIntent resultPendingIntent) {


        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(uri)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent) // notification intent
                .setStyle(inboxStyle)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
    }

    /**
     * Builds a notification titled "Upload Post" on the main channel with no content intent, sound
     * or auto-cancel, so tapping it opens nothing and it stays until cancel is called with its id.
     */
    public NotificationCompat.Builder getNotificationTimelinePost(String text) {

        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle("Upload Post")
                .setWhen(System.currentTimeMillis())
                .setContentText(text)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
    }


    /**
     * Builds the notification and posts it; posting with an id that is already shown replaces that
     * notification instead of adding a second one.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }

    public void cancel(int id) {
        getManager().cancel(id);
    }

    public void cancelAll(){

        // From API 23 the active notifications can be queried, so cancelAll is skipped when
        // nothing is showing; older versions always call it.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (getManager().getActiveNotifications().length > 0){
                getManager().cancelAll();
            }

        }
        else {
            getManager().cancelAll();
        }
    }

    /**
     * Fetches the system service on first use and reuses the cached instance afterwards.
     */
    private NotificationManager getManager() {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }

    /**
     * From Lollipop on, the transparent icon is used because the system draws small icons as white
     * silhouettes from their alpha; earlier versions get the full-colour icon.
     */
    public int getNotificationIcon() {

        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.drawable.app_icon_transparent1 : R.drawable.app_icon;
    }
}
