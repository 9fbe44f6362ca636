/*
 * Uploads one local file as a report attachment and reports its progress and result for a given
 * list position. The constructor stores the position, path and listener and starts the upload at
 * once, so creating an instance is the whole use. Progress flows from CountingFileRequestBody to
 * the listener. Every completion path, whether a network failure or an HTTP response, ends in
 * setResponse. When a listener is set, that calls onResponse once, with COMPLETE and a URL or with
 * FAILED and null.
 */
package in.welratro.parent.view.assessment;

import android.util.Log;

import com.google.gson.Gson;

import in.welratro.parent.enums.UploadingImage;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.CountingFileRequestBody;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUploadAssessment {

    private final static String TAG = "FileUpload";

    /**
     * Position of the file in the caller's list. It is given to the counting body and used as the
     * fallback position for results.
     */
    private int mPosition;
    private String mPath;
    private ResponseListener responseListener;

    /**
     * The upload starts inside the constructor, so the listener passed here must be ready for
     * callbacks. These arrive later, through Retrofit's enqueue.
     */
    public FileUploadAssessment(int position, String path, ResponseListener responseListener) {
        this.mPosition = position;
        this.mPath = path;
        this.responseListener = responseListener;

        fileUpload();
    }

    private void fileUpload() {

        // The file is sent under the multipart part name "uploadReportAttachment".
        MultipartBody file = AppUtil.getMultipartBody("uploadReportAttachment", mPath);
        // Progress callbacks are passed on unchanged, and are skipped when there is no listener.
        CountingFileRequestBody requestBody = new CountingFileRequestBody(file, mPosition, new CountingFileRequestBody.ProgressListener() {
            @Override
            public void onProgressChange(int position, int progress) {

                if (responseListener != null) {
                    responseListener.onProgressChange(position, progress);
                }
            }
        });

        // enqueue returns at once and runs the request asynchronously; the school id and mPosition
        // are sent with it.
        AssessmentRepository.getInstance().getAssessmentService().uploadAttachment1(AppUtil.getSchoolId(), mPosition, requestBody).enqueue(new Callback<CommonResponse<in.welratro.parent.model.Attachment>>() {
            @Override
            public void onFailure(Call<CommonResponse<in.welratro.parent.model.Attachment>> call, Throwable t) {
                // A network or conversion failure reports FAILED at mPosition.
                setResponse(null, null, UploadingImage.FAILED);
            }

            @Override
            public void onResponse(Call<CommonResponse<in.welratro.parent.model.Attachment>> call, Response<CommonResponse<in.welratro.parent.model.Attachment>> response) {

                if (response.isSuccessful()) {

                    CommonResponse<in.welratro.parent.model.Attachment> attachmentCommonResponse = response.body();

                    if (attachmentCommonResponse != null) {

                        // Only a body that has an attachment with a non-null URL counts as
                        // COMPLETE.
                        if (attachmentCommonResponse.getModel1() != null && attachmentCommonResponse.getModel1().getUrl() != null) {
                            // The position comes from the response index when the server gives one.
                            setResponse(attachmentCommonResponse.getIndex(), attachmentCommonResponse.getModel1().getUrl(), UploadingImage.COMPLETE);
                        } else {
                            setResponse(attachmentCommonResponse.getIndex(), null, UploadingImage.FAILED);
                        }

                    } else {
                        // A successful status with a null body still reports FAILED at mPosition.
                        setResponse(null, null, UploadingImage.FAILED);
                    }
                } else {
                    // A status outside the 2xx range reports FAILED at mPosition.
                    setResponse(null, null, UploadingImage.FAILED);
                }
            }
        });
    }

    /**
     * Serializes the request URL with Gson, reads its "url" property and parses only the last
     * character. A URL ending in "/3" gives 3, and one ending in "/12" gives 2. A missing property
     * leaves -1, and so does any parse error, which is caught.
     */
    private int getIndexFromUrl(Call<?> call) {

        int index = -1;
        String url = null;
        String responseBodyString = new Gson().toJson(call.request().url());
        if (responseBodyString != null) {

            try {
                JSONObject jsonResponse = new JSONObject(responseBodyString);
                if (jsonResponse.has("url")) {
                    url = jsonResponse.getString("url");
                    return index = Integer.parseInt(url.substring(url.length() - 1));
                }
            } catch (Exception e) {
                Log.e("ERROR", "e");
            }
            return index;
        }
        return index;
    }

    /**
     * A null position, as on every failure without an index, falls back to mPosition; an index
     * taken from the response replaces it.
     */
    private void setResponse(Integer position, String url, UploadingImage status) {
        if (responseListener != null) {
            responseListener.onResponse(position != null ? position : mPosition, url, status);
        }
    }

    /**
     * Implemented by the caller, which tracks each uploading file by its position.
     */
    public interface ResponseListener {

        /**
         * progress is passed through exactly as CountingFileRequestBody reports it.
         */
        void onProgressChange(int position, int progress);

        /**
         * url is null on FAILED.
         */
        void onResponse(int position, String url, UploadingImage status);
    }
}
