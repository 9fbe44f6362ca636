/*
 * One titled entry of an About Us section, with a description and free-form founder details.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class AboutUsItem {
    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String description;

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds (map, list, string,
     * number or boolean) and callers must check the type before use.
     */
    @SerializedName("founder_info")
    private Object founderInfo;

    public AboutUsItem() {
    }

    /**
     * Leaves founderInfo null.
     */
    public AboutUsItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Object getFounderInfo() {
        return founderInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFounderInfo(Object founderInfo) {
        this.founderInfo = founderInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
