// Stand-in for net.gotev.uploadservice.UploadServiceBroadcastReceiver (Android Upload Service 3.x):
// turns a status broadcast of an upload without a delegate into the matching callback.
package net.gotev.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UploadServiceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !UploadService.getActionBroadcast().equals(intent.getAction()))
            return;
        UploadInfo info = new UploadInfo(intent.getStringExtra(UploadService.PARAM_UPLOAD_ID));
        byte[] body = intent.getByteArrayExtra(UploadService.PARAM_BODY);
        ServerResponse response = body == null ? null : new ServerResponse(intent.getIntExtra(UploadService.PARAM_HTTP_CODE, 0), body);
        switch (intent.getStringExtra(UploadService.PARAM_STATUS)) {
            case "COMPLETED":
                onCompleted(context, info, response);
                break;
            case "ERROR":
                onError(context, info, response, (Exception) intent.getSerializableExtra(UploadService.PARAM_ERROR));
                break;
            case "CANCELLED":
                onCancelled(context, info);
                break;
            default:
                onProgress(context, info);
                break;
        }
    }

    /**
     * This is reached only for a status other than the three named ones, and the stub's uploads
     * send none, while the library's service reports progress during an upload.
     */
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
    }

    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }
}
