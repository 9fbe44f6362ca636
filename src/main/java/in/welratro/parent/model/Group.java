package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a holder that is serialized can carry a list of these.
 */
public class Group implements Serializable{

    @SerializedName("id")
    public String Id;
    @SerializedName("name")
    public String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String toString() {
        return Name;
    }
}
