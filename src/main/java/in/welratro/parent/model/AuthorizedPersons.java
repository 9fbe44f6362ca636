/*
 * One authorized person as Gson reads it: the JSON keys fill the public capitalized fields, and
 * the getters return them unchanged. Serializable, so an instance can travel in an Intent extra,
 * and the client-only pending flag travels with it.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorizedPersons implements Serializable {

    @SerializedName("name")
    public String Name;
    @SerializedName("relation")
    public String Relation;
    @SerializedName("id")
    public String Id;
    @SerializedName("image")
    public String Image;
    /**
     * Client-side flag: AuthorizedPersonActivity sets it on requests still awaiting approval.
     */
    private boolean pending;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getRelation() {
        return Relation;
    }

    public String getImage() {
        return Image;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
