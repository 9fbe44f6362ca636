/*
 * One About Us section read by Gson: a module key, a display name and its items, each filled from
 * the JSON key named on its field.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AboutUs {
    @SerializedName("module")
    private String module;

    @SerializedName("displayname")
    private String displayName;

    @SerializedName("items")
    private ArrayList<AboutUsItem> items;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Can return null when the items key is missing; unlike AboutAPI, no empty list is put in its
     * place.
     */
    public ArrayList<AboutUsItem> getItems() {
        return items;
    }

    public String getModule() {
        return module;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setItems(ArrayList<AboutUsItem> items) {
        this.items = items;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
