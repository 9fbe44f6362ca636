// Stand-in for net.gotev.uploadservice.MultipartUploadRequest (Android Upload Service 3.x): posts
// the files as multipart/form-data with OkHttp on a thread of its own, retrying a failed
// connection, then tells the request's delegate on the main thread or, without one, broadcasts
// the status as the service does.
package net.gotev.uploadservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MultipartUploadRequest {

    private final Context context;
    private final String uploadId;
    private final String serverUrl;
    private final List<String[]> files = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private int maxRetries;
    private UploadStatusDelegate delegate;

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) throws MalformedURLException {
        new URL(serverUrl);
        this.context = context.getApplicationContext();
        this.uploadId = uploadId;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        files.add(new String[]{path, parameterName});
        return this;
    }

    public MultipartUploadRequest addHeader(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * The config is dropped here, so no notification appears, unlike the library, whose upload
     * service shows the progress and result of each upload as a notification.
     */
    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public String startUpload() {
        new Thread(this::upload, "upload-" + uploadId).start();
        return uploadId;
    }

    private void upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] file : files) {
            File f = new File(file[0]);
            body.addFormDataPart(file[1], f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        Request.Builder request = new Request.Builder().url(serverUrl).post(body.build());
        for (String[] header : headers) if (header[1] != null) request.addHeader(header[0], header[1]);
        IOException failure = null;
        // The stub sends no progress status while the body goes out, and it retries a failed
        // connection right away, up to maxRetries more times; the library reports progress as
        // bytes are sent.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                ServerResponse answer = new ServerResponse(response.code(), response.body().bytes());
                deliver(response.isSuccessful() ? "COMPLETED" : "ERROR", answer, null);
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        deliver("ERROR", null, failure);
    }

    private void deliver(String status, ServerResponse response, Exception error) {
        UploadInfo info = new UploadInfo(uploadId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate != null) {
                if ("COMPLETED".equals(status)) delegate.onCompleted(context, info, response);
                else delegate.onError(context, info, response, error);
                return;
            }
            Intent intent = new Intent(UploadService.getActionBroadcast());
            intent.setPackage(context.getPackageName());
            intent.putExtra(UploadService.PARAM_STATUS, status);
            intent.putExtra(UploadService.PARAM_UPLOAD_ID, uploadId);
            if (response != null) {
                intent.putExtra(UploadService.PARAM_HTTP_CODE, response.getHttpCode());
                intent.putExtra(UploadService.PARAM_BODY, response.getBody());
            }
            if (error != null) intent.putExtra(UploadService.PARAM_ERROR, error);
            context.sendBroadcast(intent);
        });
    }
}
