package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import p.a.a.b_2;

public class School {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("created_at")
    private b_2 createdAt;
    @SerializedName("updated_at")
    private b_2 updatedAt;
    @SerializedName("deleted_at")
    private b_2 deletedAt;
    @SerializedName("session")
    private String session;

    public b_2 getCreatedAt() {
        return createdAt;
    }

    public b_2 getDeletedAt() {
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

    public b_2 getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(b_2 createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(b_2 deletedAt) {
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

    public void setUpdatedAt(b_2 updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns an empty string instead of null when there is no name, so text built from it never
     * shows "null".
     */
    @Override
    public String toString() {
        return this.name!=null?this.name:"";
    }
}
