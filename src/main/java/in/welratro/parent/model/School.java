/*
 * Maps a school record from JSON onto an id, a name, a session text and three Joda DateTime stamps
 * for creation, update and deletion, using the keys in the @SerializedName annotations. The
 * accessors only read and write these fields, with no checks.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class School {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
    @SerializedName("session")
    private String session;

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getDeletedAt() {
        return deletedAt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSession() {
        return session;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(DateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Lets the school be used directly wherever text is shown, by returning its name. A null name
     * gives an empty string and never the text "null": for example, "North Campus" gives "North
     * Campus" and an unset name gives "".
     */
    @Override
    public String toString() {
        return this.name!=null?this.name:"";
    }
}
