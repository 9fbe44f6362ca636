/*
 * Carries an id and a name parsed from JSON; only the name has a getter.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

public class Entity {
    @SerializedName("id")
    public String Id;
    @SerializedName("name")
    public String Name;

    public String getName() {
        return Name;
    }
}
