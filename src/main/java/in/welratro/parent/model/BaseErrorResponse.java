/*
 * Turns a failed network call into one error object: the Response factory parses the error body's
 * JSON into the fields, and the Throwable factory wraps an exception that came with no HTTP reply.
 * The serialized fields mirror the server's error payload, while throwable is filled only through
 * its constructor or setter. Callers read whichever side is set through the getters.
 */
package in.welratro.parent.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Response;

public class BaseErrorResponse {

    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    private Throwable throwable;
    @SerializedName("path")
    private String path;
    @SerializedName("status")
    private int status;
    @SerializedName("timestamp")
    private DateTime timestamp;

    /**
     * Returns null when response is null; otherwise the result is never null, because a missing,
     * unreadable or unparsable body falls back to a built default. For example, a body whose read
     * throws IOException leaves the result null, so the caller gets status 501 with the message
     * below.
     */
    public static BaseErrorResponse getBaseErrorResponse(Response response) {
        BaseErrorResponse baseErrorResponse = null;
        if (response != null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // Read the error body as text, using its declared charset or UTF-8
                    String value = errorBody.string();
                    baseErrorResponse = GsonBuilderEntity.fromJson(value, BaseErrorResponse.class);
                } catch (IOException e) {
                    Log.e("Error", "Response Cast");
                }

            }

            // Covers every case where parsing left no object, not only the exception path.
            if (baseErrorResponse == null) {
                baseErrorResponse = new BaseErrorResponse();
                baseErrorResponse.setStatus(501);
                baseErrorResponse.setMessage("Try again later.");
            }
        }

        return baseErrorResponse;
    }

    public static BaseErrorResponse getBaseErrorResponse(Throwable throwable) {
        return new BaseErrorResponse(throwable);
    }

    public BaseErrorResponse() {
    }

    public BaseErrorResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }
}
