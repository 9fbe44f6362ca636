/*
 * Starts background multipart uploads for a timeline post, either several images or one video,
 * through the upload service library. Both upload methods follow the same order: record the upload
 * under a fresh random ID in the saved-post list kept by AppUtil, build the notification settings,
 * then start the request with an auth header, five retries and an UploadFileReceiver delegate. If
 * any step throws, the error is logged and removeSavePost deletes the record with that ID, so a
 * failed start leaves no pending entry behind.
 */
package com.example.gaps.helloparent.utility;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.SavePostBean;
import com.example.gaps.helloparent.domain.SavePostData;
import com.example.gaps.helloparent.domain.TimeLineSendImageBean;

import java.util.Iterator;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

public class TimelineUpload {
    private static final String TAG ="TimelineUpload";
    public static final String ACTION_UPDATE = "com.example.gaps.helloparent.Util.action.UPDATE";

    /**
     * Used both to look up the endpoint string resources and as the context the upload requests
     * run in.
     */
    private Context context;

    public TimelineUpload(Context context) {
        this.context = context;
    }

    public void uploadMultiImage(TimeLineSendImageBean bean){
        // The same random ID names the upload request and keys the saved record, which is how
        // removeSavePost finds the entry again.
        final String uploadID =  UUID.randomUUID().toString();
        try{

            SavePostData savePostData = new SavePostData();
            savePostData.uploadID = uploadID;
            savePostData.bean = bean;
            savePostData.Type = "image";

            // The saved-post list is read, created if absent, extended and written back before the
            // request is built. The record is removed again if building or starting the upload throws.
            SavePostBean savePostBean = AppUtil.getSavePost();
            if(savePostBean==null){
                savePostBean = new SavePostBean();
            }
            savePostBean.savePostData.add(savePostData);
            AppUtil.setSavePost(savePostBean);

            UploadNotificationConfig notificationConfig = getNotificationConfig(uploadID,"Upload Post");

            // Image uploads use the apiUrl resource as base, while video uploads use
            // api_file_upload, so the two kinds can go to different hosts.
            MultipartUploadRequest request = new MultipartUploadRequest(context,uploadID,context.getResources().getString(R.string.apiUrl)+"api/v1/attachments/multi");
                    // Each path in dataImage becomes a separate file part under the one field name
                    // "image[]", so the server receives them as an array; an empty list adds no
                    // parts.
                    for(String str:bean.dataImage)
                        request.addFileToUpload(str,"image[]");

                    // The auth key is read at the moment the request is built, not when the object
                    // was created.
                    request .addHeader("Authorization",AppUtil.getAuthKey());

            request .setNotificationConfig(notificationConfig)
                    .setMaxRetries(5)
                    .setDelegate(new UploadFileReceiver())
                    .startUpload();
        } catch(Exception e) {
            Log.e(TAG,"Error",e);
            removeSavePost(uploadID);
        }

    }

    public void uploadVideo(TimeLineSendImageBean bean){
        final String uploadID =  UUID.randomUUID().toString();
        try{

            SavePostData savePostData = new SavePostData();
            savePostData.uploadID = uploadID;
            savePostData.bean = bean;
            savePostData.Type = "video";

            SavePostBean savePostBean = AppUtil.getSavePost();
            if(savePostBean==null){
                savePostBean = new SavePostBean();
            }
            savePostBean.savePostData.add(savePostData);
            AppUtil.setSavePost(savePostBean);

            UploadNotificationConfig notificationConfig = getNotificationConfig(uploadID,"Upload Post");

            // A single file from LinkSend is sent under the field "video"; the builder chain means
            // any throw from addFileToUpload skips the start and goes to the cleanup below.
            new MultipartUploadRequest(context,uploadID,context.getResources().getString(R.string.api_file_upload)+"api/v1/attachments/video")
                    .addFileToUpload(bean.LinkSend,"video")
                    .addHeader("Authorization",AppUtil.getAuthKey())
                    .setNotificationConfig(notificationConfig)
                    .setMaxRetries(5)
                    .setDelegate(new UploadFileReceiver())
                    .startUpload();
        } catch(Exception e) {
            Log.e(TAG,"Error",e);
            removeSavePost(uploadID);
        }

    }

    /**
     * Reads the list fresh from storage rather than reusing the caller's copy, removes every
     * record with the given ID and writes the list back; when nothing is stored it returns without
     * writing.
     */
    private void removeSavePost(String uploadID){
        SavePostBean savePostBean = AppUtil.getSavePost();
        if(savePostBean==null || savePostBean.savePostData==null){
            return;
        }
        // An iterator is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        for(Iterator<SavePostData> it = savePostBean.savePostData.iterator(); it.hasNext();){
            // Calling equals on the non-null argument means a record whose uploadID is null is
            // simply kept instead of throwing.
            if(uploadID.equals(it.next().uploadID)){
                it.remove();
            }
        }
        AppUtil.setSavePost(savePostBean);
    }

    private UploadNotificationConfig getNotificationConfig(String Id,String title){
        UploadNotificationConfig notificationConfig = new UploadNotificationConfig();
        // Notification channels exist only from Android O on, so older versions get no channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationConfig.setNotificationChannelId("in.welratro.parent.Timeline");
        }
        notificationConfig.setTitleForAllStatuses(title);
        notificationConfig.getProgress().iconResourceID = R.drawable.app_icon;
        notificationConfig.getCompleted().message = "Upload image successfully";
        notificationConfig.getCompleted().iconResourceID = R.drawable.app_icon;
        notificationConfig.getError().message = "Upload error. Please try again...";
        notificationConfig.getError().iconResourceID = R.drawable.app_icon;
        notificationConfig.getCancelled().message = "Upload cancel...";
        notificationConfig.getCancelled().iconResourceID = R.drawable.app_icon;
        // Only the completed notification clears itself; error and cancelled ones stay until
        // dismissed.
        notificationConfig.getCompleted().autoClear = true;
        return notificationConfig;
    }

}
