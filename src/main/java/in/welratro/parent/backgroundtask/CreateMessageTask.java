/*
 * Sends a new message or a reply to the server and reports progress in a system notification.
 * doInBackground takes a MessageCreateRequest, posts an indeterminate progress notification under
 * the request's notification id, and enqueues a multipart call with the request JSON and its
 * attachment files. The Retrofit callbacks then rewrite that same notification with the outcome,
 * and on a network failure they add a Retry action whose PendingIntent carries the request JSON to
 * ActionReceiver. A successful create also sends the ACTION_SEND_MESSAGE broadcast.
 */
package in.welratro.parent.backgroundtask;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.broadcast.ActionReceiver;
import in.welratro.parent.enums.MessageEnum;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.message.MessageRepository;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMessageTask extends AsyncTask<Object, Void, String> {

    public final static String ACTION_SEND_MESSAGE = "in.welratro.teacher.action.ACTION_SEND_MESSAGE";

    /**
     * Builds the broadcast behind the Retry button, with the whole request as JSON under
     * ActionReceiver.DATA.
     */
    private PendingIntent getPendingIntent(MessageCreateRequest messageCreateRequest) {
        Intent intent = new Intent(MainApplication.getAppContext(), ActionReceiver.class);
        intent.setAction(ActionReceiver.ACTION_MESSAGE_RETRY);
        intent.putExtra(ActionReceiver.DATA, messageCreateRequest.toJson());

        // Android 12 (S) and later require every PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE there. The request code is always 0 and the action is always the same,
        // and extras are ignored when PendingIntents are matched, so FLAG_CANCEL_CURRENT cancels
        // any earlier retry intent and keeps only the newest request's data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(MainApplication.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(MainApplication.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(Object... objects) {

        // A first argument that is not a MessageCreateRequest does nothing and returns null; the
        // instanceof check also rules out null.
        if (objects.length > 0 && objects[0] != null && objects[0] instanceof MessageCreateRequest) {
            MessageCreateRequest messageCreateRequest = (MessageCreateRequest) objects[0];

            NotificationHelper notificationHelper = new NotificationHelper(MainApplication.getAppContext());
            // Notification channels exist only from Android 8 (O), so the channel is created there
            // before the first notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationHelper.createChannels_MESSAGE();
            }

            NotificationCompat.Builder notificationBuilder = null;
            // getAttachmentFiles must not be null. Any attachment switches the text to the upload
            // wording; otherwise the send wording is used, on the same channel id.
            if (messageCreateRequest.getAttachmentFiles().size() > 0) {
                notificationBuilder = notificationHelper.getNotificationUploadMessage(
                        messageCreateRequest.getNotificationId(),
                        messageCreateRequest.getSubject(),
                        "Upload in progress...",
                        "in.welratro.teacher.CHANNEL_ID_MESSAGE");
            } else {
                notificationBuilder = notificationHelper.getNotificationUploadMessage(
                        messageCreateRequest.getNotificationId(),
                        messageCreateRequest.getSubject(),
                        "Sending message...",
                        "in.welratro.teacher.CHANNEL_ID_MESSAGE");
            }

            // Max 0 and progress 0 with indeterminate set to true show a running bar without a
            // percentage; every outcome later clears it by passing false.
            notificationBuilder.setProgress(0, 0, true);
            notificationHelper.notify(messageCreateRequest.getNotificationId(), notificationBuilder);

            // A final copy so the anonymous callbacks can capture it. Reusing the builder with the
            // same id makes each later notify replace the progress entry rather than add a new
            // one.
            NotificationCompat.Builder finalNotificationBuilder = notificationBuilder;
            // CREATE goes to createMessage; every other MessageEnum value is sent as a reply
            // through replyMessage.
            if (messageCreateRequest.getMessageEnum() == MessageEnum.CREATE) {
                // enqueue returns at once, so doInBackground returns null before the server
                // answers, and the outcome is reported only through the callbacks.
                MessageRepository.getInstance().getMessageService().createMessage(
                        AppUtil.getRequestBody(messageCreateRequest.toJson(), AppConstants.MediaType_APPLICATION_JSON),
                        AppUtil.getMultiPartByPathMultipleURL("uploadFile", messageCreateRequest.getAttachmentFiles())
                ).enqueue(new Callback<CommonResponse<Message>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<Message>> call, Response<CommonResponse<Message>> response) {

                        // Success needs an HTTP 2xx response, a body, and a status message equal
                        // to "Success" ignoring case; anything else, such as an HTTP error or
                        // another status text, gets the error text.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatusMessage() != null
                                && response.body().getStatusMessage().equalsIgnoreCase("Success")) {
                            finalNotificationBuilder.setContentText("Message sent");
                            // Only a successful create broadcasts; the reply path sends nothing.
                            sendBroadCastReceiver(ACTION_SEND_MESSAGE);
                        } else {
                            finalNotificationBuilder.setContentText("Error in sending message");
                        }
                        // Every outcome ends the same way: the finished entry is no longer
                        // pinned and dismisses on tap.
                        finalNotificationBuilder.setProgress(0, 0, false);
                        finalNotificationBuilder.setAutoCancel(true);
                        finalNotificationBuilder.setOngoing(false);
                        finalNotificationBuilder.clearActions();
                        notificationHelper.notify(messageCreateRequest.getNotificationId(), finalNotificationBuilder);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<Message>> call, Throwable t) {
                        finalNotificationBuilder.setProgress(0, 0, false);
                        finalNotificationBuilder.setAutoCancel(true);
                        finalNotificationBuilder.setOngoing(false);
                        // clearActions runs before Retry may be added, so the notification carries
                        // at most one action.
                        finalNotificationBuilder.clearActions();

                        // An IOException marks a network or I/O failure and is the only case that
                        // gets the Retry action; other throwables get just the error text.
                        if (t instanceof IOException) {
                            finalNotificationBuilder.setContentText("Error in sending message. Please try again");
                            finalNotificationBuilder.addAction(R.drawable.ic_close, "Retry", getPendingIntent(messageCreateRequest));
                        } else {
                            finalNotificationBuilder.setContentText("Error in sending message");
                        }
                        notificationHelper.notify(messageCreateRequest.getNotificationId(), finalNotificationBuilder);
                    }
                });
            } else {
                MessageRepository.getInstance().getMessageService().replyMessage(
                        AppUtil.getRequestBody(messageCreateRequest.toJson(), AppConstants.MediaType_APPLICATION_JSON),
                        AppUtil.getMultiPartByPathMultipleURL("uploadFile", messageCreateRequest.getAttachmentFiles())
                ).enqueue(new Callback<CommonResponse<Message>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<Message>> call, Response<CommonResponse<Message>> response) {

                        if (response.isSuccessful() && response.body() != null && response.body().getStatusMessage() != null
                                && response.body().getStatusMessage().equalsIgnoreCase("Success")) {
                            finalNotificationBuilder.setContentText("Message sent");
                        } else {
                            finalNotificationBuilder.setContentText("Error in sending message");
                        }
                        finalNotificationBuilder.setProgress(0, 0, false);
                        finalNotificationBuilder.setAutoCancel(true);
                        finalNotificationBuilder.setOngoing(false);
                        finalNotificationBuilder.clearActions();
                        notificationHelper.notify(messageCreateRequest.getNotificationId(), finalNotificationBuilder);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<Message>> call, Throwable t) {
                        finalNotificationBuilder.setProgress(0, 0, false);
                        finalNotificationBuilder.setAutoCancel(true);
                        finalNotificationBuilder.setOngoing(false);
                        finalNotificationBuilder.clearActions();

                        if (t instanceof IOException) {
                            finalNotificationBuilder.setContentText("Error in sending message. Please try again");
                            finalNotificationBuilder.addAction(R.drawable.ic_close, "Retry", getPendingIntent(messageCreateRequest));
                        } else {
                            finalNotificationBuilder.setContentText("Error in sending message");
                        }
                        notificationHelper.notify(messageCreateRequest.getNotificationId(), finalNotificationBuilder);
                    }
                });
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {

    }

    /**
     * Sends an implicit broadcast that carries only the action, through the application context.
     */
    public void sendBroadCastReceiver(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        MainApplication.getAppContext().sendBroadcast(intent);
    }
}
