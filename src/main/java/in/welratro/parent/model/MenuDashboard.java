package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

/**
 * A dashboard tile as the server sends it: the label, an icon URL and the module name the tap
 * routes by (for example "DAYCARE", "DIARY", "MESSAGE").
 */
public class MenuDashboard {

    @SerializedName("text")
    private String text;

    @SerializedName("image")
    private String image;

    @SerializedName("module")
    private String module;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }
}
