/*
 * Carries the parts common to a server reply: a status text, a map from field name to error
 * message, a screen name and a token, each read from the snake_case key in its @SerializedName.
 * Replies such as TrackCabResponse extend this class and add their own fields on top.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.HashMap;

public class  StatusResponse extends GsonBuilderEntity {

    @SerializedName("status")
    private String statusMessage;
    @SerializedName("field_error_message_map")
    private HashMap<String, String> fieldErrorMessageMap;
    @SerializedName("screen_name")
    private String screenName;
    @SerializedName("token")
    private String token;
    private BaseErrorResponse baseErrorResponse;

    public BaseErrorResponse getBaseErrorResponse() {
        return baseErrorResponse;
    }

    public HashMap<String, String> getFieldErrorMessageMap() {
        return fieldErrorMessageMap;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getToken() {
        return token;
    }

    public void setBaseErrorResponse(BaseErrorResponse baseErrorResponse) {
        this.baseErrorResponse = baseErrorResponse;
    }

    public void setFieldErrorMessageMap(HashMap<String, String> fieldErrorMessageMap) {
        this.fieldErrorMessageMap = fieldErrorMessageMap;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
