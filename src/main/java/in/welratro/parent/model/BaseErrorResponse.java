package in.welratro.parent.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import h.a.a.r_2;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.IOException;
import java.nio.charset.Charset;

import k.y.a;

import n.c0;
import n.l0;
import n.p0.c_2;

import o.i_2;

import p.a.a.b_2;

import q.y;

public class BaseErrorResponse {

    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    /**
     * No JSON name is annotated for this field; here it is set only through the constructor or
     * setter.
     */
    private Throwable throwable;
    @SerializedName("path")
    private String path;
    @SerializedName("status")
    private int status;
    @SerializedName("timestamp")
    private b_2 timestamp;

    /**
     * Returns null only when response is null. Any non-null response yields an object. It falls
     * back to status 501 and "Try again later." when the error body is missing, unreadable or
     * parses to null.
     */
    public static BaseErrorResponse getBaseErrorResponse(y response) {
        BaseErrorResponse baseErrorResponse = null;
        if (response != null) {
            l0 errorBody = response.c;
            if (errorBody != null) {
                try {
                    String value;
                    i_2 source = errorBody.c();
                    // Read the error body as text, using its declared charset or UTF-8
                    try {
                        c0 contentType = errorBody.b();
                        Charset charset;
                        if (contentType == null || (charset = contentType.a(a.b)) == null) {
                            charset = a.b;
                        }
                        value = source.j0(c_2.s(source, charset));
                    } catch (Throwable t) {
                        // Any throwable from the read is passed to r_2.t along with source and
                        // then rethrown. Only IOException is caught below, so other failures leave
                        // this method.
                        r_2.t(source, t);
                        throw t;
                    }
                    // After a successful read, source goes to r_2.t with null instead.
                    r_2.t(source, null);
                    baseErrorResponse = GsonBuilderEntity.fromJson(value, BaseErrorResponse.class);
                } catch (IOException e) {
                    Log.e("Error", "Response Cast");
                }

            }

            if (baseErrorResponse == null) {
                baseErrorResponse = new BaseErrorResponse();
                baseErrorResponse.setStatus(501);
                baseErrorResponse.setMessage("Try again later.");
            }
        }

        return baseErrorResponse;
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

    public b_2 getTimestamp() {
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

    public void setTimestamp(b_2 timestamp) {
        this.timestamp = timestamp;
    }
}
