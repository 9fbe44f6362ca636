/*
 * Turns finished background uploads into timeline posts. When the upload service reports a
 * completed upload with HTTP 200, sendDataToServer finds the saved pending post with the same
 * upload ID, removes it from the list kept by AppUtil, and posts it through
 * TimeLineServices.createPostImage. Video entries first take their Url and Thumb from the upload's
 * JSON reply and go through sendVideoPost; all other entries go through sendImagePost with the raw
 * reply. Both post methods share the lazily built notificationHelper, show a progress notification
 * under a random id, and ten seconds after a success broadcast an update action for the timeline.
 */
package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.welratro.domain.SavePostBean;
import com.example.gaps.welratro.domain.SavePostData;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.TimeLineSendImageBean;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.customview.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadServiceBroadcastReceiver;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFileReceiver extends UploadServiceBroadcastReceiver {

    /**
     * Built on first use by either post method and then reused; the enqueued callbacks use it
     * later to update or cancel the notification they posted.
     */
    NotificationHelper notificationHelper;


    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Only an exact 200 goes on; any other code, including other 2xx codes, leaves the saved
        // post in the list untouched.
        if (serverResponse.getHttpCode() == 200) {
            sendDataToServer(uploadInfo.getUploadId(), serverResponse.getBodyAsString());
        }
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }

    /**
     * Walks the saved posts for the first entry whose uploadID matches, posts it, and persists the
     * list without it. For example, with saved entries A, B, C and an uploadID equal to B's, i
     * stops at 1, B is posted, and [A, C] is saved back.
     */
    private void sendDataToServer(String uploadID, String jsonResponse) {
        // No upload ID or no saved bean means there is nothing to match, so the method returns
        // without posting.
        if (uploadID != null && AppUtil.getSavePost() != null) {
            ArrayList<SavePostData> localSavePostData = AppUtil.getSavePost().savePostData;
            if (localSavePostData != null && localSavePostData.size() > 0) {

                for (int i = 0; i < localSavePostData.size(); i++) {
                    // Each saved entry needs a non-null uploadID and Type, since equals is called
                    // on them directly.
                    if (localSavePostData.get(i).uploadID.equals(uploadID)) {
                        TimeLineSendImageBean timeLineSendImageBean = localSavePostData.get(i).bean;
                        // The match is exact and case-sensitive; any other Type value takes the
                        // image path.
                        if (localSavePostData.get(i).Type.equals("video")) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                // A reply without Url posts nothing, and a reply with Url but no
                                // Thumb throws at getString and is caught below; in both cases the
                                // entry is still removed afterwards.
                                if (jsonObject.has("Url")) {
                                    timeLineSendImageBean.LinkSend = jsonObject.getString("Url");
                                    timeLineSendImageBean.Thumbnail = jsonObject.getString("Thumb");
                                    sendVideoPost(timeLineSendImageBean);
                                }
                            } catch (JSONException e) {
                                Log.e("Error", "JSONException");
                            }
                        } else {
                            // Non-video posts hand the upload reply through unchanged as the last
                            // createPostImage argument.
                            sendImagePost(timeLineSendImageBean, jsonResponse);
                        }

                        // Removing inside the loop works only because the break follows at once;
                        // the entry is dropped whether or not a post was actually sent.
                        localSavePostData.remove(i);
                        // A fresh bean wraps the same, now shorter list so AppUtil stores the
                        // updated state.
                        SavePostBean savePostBean = new SavePostBean();
                        savePostBean.savePostData = localSavePostData;
                        AppUtil.setSavePost(savePostBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates the image post. It shows a progress notification and, on success, broadcasts the
     * timeline update after 10 s. A 400 error with a body shows its Message. Any other error
     * cancels the notification and asks the user to try again later.
     */
    public void sendImagePost(TimeLineSendImageBean timeLineSendImageBean, String jsonResponse) {


        // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998; a repeated id would
        // replace another post's notification.
        final int id = new Random().nextInt(8999) + 1000;

        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(MainApplication.getAppContext());
        }
        // Channels exist only from API 26, and a notification there without its channel is not
        // shown, so the channel is made first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationHelper.createChannelsTimeline();
        }

        final NotificationCompat.Builder notificationBuilder = notificationHelper.getNotificationTimelinePost("Sending post...");
        // When the helper returns no builder, no progress notification is posted.
        if (notificationBuilder != null) {
            notificationHelper.notify(id, notificationBuilder);
        }
        // This success toast appears as soon as the request is queued, before any server reply.
        MDToast.makeText(MainApplication.getAppContext(), MainApplication.getAppContext().getResources().
                        getString(R.string.txt_post_send_successfully)
                , MDToast.LENGTH_SHORT, 1).show();
        // Asynchronous request; the callbacks below run later on the main thread, where Retrofit
        // delivers them on Android, so they can show toasts and create a Handler.
        new TimeLineServices().createPostImage(AppUtil.getUserId(), timeLineSendImageBean.TextSend, timeLineSendImageBean.LinkSend,
                timeLineSendImageBean.PostType, timeLineSendImageBean.Thumbnail, jsonResponse).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    notificationBuilder.setContentText("Post sent Successfully");
                    notificationHelper.notify(id, notificationBuilder);
                    MDToast.makeText(MainApplication.getAppContext(), MainApplication.getAppContext().getResources().
                                    getString(R.string.txt_image_getting_processed)
                            , MDToast.LENGTH_LONG, 1).show();

                    // new Handler() binds to the current thread's Looper, the main one here, which
                    // then runs the delayed broadcast.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners get the update action 10000 ms after the success, not at
                            // once; nothing here cancels the pending broadcast.
                            sendBroadCastReceiver();
                        }
                    }, 10000);

                } else {
                    // Only a 400 with an error body is parsed for a server message; string()
                    // consumes the body, so it can be read only once.
                    if (response.code() == 400 && response.errorBody() != null) {
                        try {
                            // A parse result without a message falls back to the generic toast
                            // below.
                            BaseErrorResponse errorResponse = GsonBuilderEntity.fromJson(response.errorBody().string(), BaseErrorResponse.class);
                            if (errorResponse != null && errorResponse.getMessage() != null) {
                                MDToast.makeText(MainApplication.getAppContext(), errorResponse.getMessage()
                                        , MDToast.LENGTH_LONG, 3).show();
                                notificationHelper.cancel(id);
                            } else {
                                MDToast.makeText(MainApplication.getAppContext(), "Please try again later"
                                        , MDToast.LENGTH_LONG, 3).show();
                                notificationHelper.cancel(id);
                            }
                        } catch (IOException e) {
                            // A failed body read keeps the notification but rewrites it to a
                            // failure text instead of cancelling it.
                            Log.e("Error", "JsonException");
                            notificationBuilder.setContentText("Post sent failed.");
                            notificationHelper.notify(id, notificationBuilder);
                        }

                    } else {
                        // Covers every non-success except 400 with a body. The post is not
                        // sent again from here.
                        notificationHelper.cancel(id);
                        MDToast.makeText(MainApplication.getAppContext(), "Please try again later"
                                , MDToast.LENGTH_LONG, 3).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure shows a toast and removes the "Sending post..." notification.
                notificationHelper.cancel(id);
                MDToast.makeText(MainApplication.getAppContext(), "Please try again later"
                        , MDToast.LENGTH_LONG, 3).show();
            }
        });
    }

    /**
     * Same flow as sendImagePost, except the last createPostImage argument is an empty JSON array
     * and LinkSend and Thumbnail must already hold the uploaded video's Url and Thumb. A non-400
     * error, or a 400 with no body, cancels this notification and calls sendImagePost once, which
     * posts under a new random id; that call has no further fallback, so at most one extra attempt
     * is made.
     */
    public void sendVideoPost(TimeLineSendImageBean timeLineSendImageBean) {
        final int id = new Random().nextInt(8999) + 1000;

        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(MainApplication.getAppContext());
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationHelper.createChannelsTimeline();
        }
        final NotificationCompat.Builder notificationBuilder = notificationHelper.getNotificationTimelinePost("Sending post...");
        if (notificationBuilder != null) {
            notificationHelper.notify(id, notificationBuilder);
        }

        MDToast.makeText(MainApplication.getAppContext(), MainApplication.getAppContext().getResources().
                        getString(R.string.txt_post_send_successfully)
                , MDToast.LENGTH_SHORT, 1).show();
        // new JSONArray().toString() is the text "[]", sent where the image path sends the upload
        // reply.
        new TimeLineServices().createPostImage(AppUtil.getUserId(), timeLineSendImageBean.TextSend, timeLineSendImageBean.LinkSend,
                timeLineSendImageBean.PostType, timeLineSendImageBean.Thumbnail, new JSONArray().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    notificationBuilder.setContentText("Post sent Successfully");
                    notificationHelper.notify(id, notificationBuilder);

                    MDToast.makeText(MainApplication.getAppContext(), MainApplication.getAppContext().getResources().
                                    getString(R.string.txt_video_getting_processed)
                            , MDToast.LENGTH_LONG, 1).show();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendBroadCastReceiver();
                        }
                    }, 10000);
                } else {
                    if (response.code() == 400 && response.errorBody() != null) {
                        try {
                            BaseErrorResponse errorResponse = GsonBuilderEntity.fromJson(response.errorBody().string(), BaseErrorResponse.class);
                            if (errorResponse != null && errorResponse.getMessage() != null) {
                                MDToast.makeText(MainApplication.getAppContext(), errorResponse.getMessage()
                                        , MDToast.LENGTH_LONG, 3).show();
                                notificationHelper.cancel(id);
                            } else {
                                MDToast.makeText(MainApplication.getAppContext(), "Please try again later"
                                        , MDToast.LENGTH_LONG, 3).show();
                                notificationHelper.cancel(id);
                            }
                        } catch (IOException e) {
                            Log.e("Error", "JsonException");
                            notificationBuilder.setContentText("Post sent failed.");
                            notificationHelper.notify(id, notificationBuilder);
                        }
                    } else {
                        notificationHelper.cancel(id);
                        // Retries the same bean through the image path with "[]" as the last
                        // argument; if that also fails, its own toast and notification handling
                        // apply.
                        sendImagePost(timeLineSendImageBean, new JSONArray().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                notificationHelper.cancel(id);
                MDToast.makeText(MainApplication.getAppContext(), "Please try again later"
                        , MDToast.LENGTH_LONG, 3).show();
            }
        });
    }

    /**
     * Only the action is set, with no component, package or extras, so the broadcast reaches
     * receivers registered for that exact action string.
     */
    public void sendBroadCastReceiver() {
        Intent intent = new Intent();
        intent.setAction("com.example.gaps.helloparent.Util.action.UPDATE");
        MainApplication.getAppContext().sendBroadcast(intent);
    }
}
