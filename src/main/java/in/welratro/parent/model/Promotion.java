package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

/**
 * A dashboard promotion: an HTML caption and one media URL, an image or a video.
 */
public class Promotion {

    @SerializedName("body")
    private String body;

    @SerializedName("url")
    private String url;

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
