/*
 * Wraps the AboutUs JSON array; the getter returns a new empty list whenever the field is null, so
 * additions to that list are not kept.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AboutAPI {
    @SerializedName("AboutUs")
    private ArrayList<AboutUs> aboutUs;

    public ArrayList<AboutUs> getAboutUs() {

        return aboutUs!=null?aboutUs:new ArrayList<>();
    }

    public void setAboutUs(ArrayList<AboutUs> aboutUs) {
        this.aboutUs = aboutUs;
    }
}
