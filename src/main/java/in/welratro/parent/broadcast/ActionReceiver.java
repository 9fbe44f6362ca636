/*
 * Handles notification action broadcasts, and only the message retry action is acted on. Its extra
 * holds a message request as JSON. That request is parsed, its notification is cancelled and a new
 * CreateMessageTask is started to send it again.
 */
package in.welratro.parent.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.welratro.parent.MainApplication;
import in.welratro.parent.backgroundtask.CreateMessageTask;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.utils.GsonBuilderEntity;

public class ActionReceiver extends BroadcastReceiver {
    public static String TAG = ActionReceiver.class.getName();
    public static String ACTION_MESSAGE_RETRY = "in.welratro.teacher.ACTION_MESSAGE_RETRY";
    public static String ACTION_ALBUM_RETRY = "in.welratro.teacher.ACTION_ALBUM_RETRY";
    public static String DATA = "_data";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(ACTION_MESSAGE_RETRY)) {

            String data = intent.getStringExtra(DATA);
            // A null result from parsing skips the retry entirely.
            MessageCreateRequest messageCreateRequest = GsonBuilderEntity.fromJson(data, MessageCreateRequest.class);
            if (messageCreateRequest != null){
                NotificationHelper notificationHelper = new NotificationHelper(MainApplication.getAppContext());
                // Cancels the notification whose id the request carries before the send is started
                // again.
                notificationHelper.cancel(messageCreateRequest.getNotificationId());
                new CreateMessageTask().execute(messageCreateRequest);
            }
        }
    }

}
