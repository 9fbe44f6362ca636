/*
 * School class record parsed from JSON: id, name, school, session and lifecycle dates, with
 * toString returning the name so the object can be shown as text. A type named Class in this
 * package means code in the same package that writes Class gets this model, not java.lang.Class,
 * so reflection code there must use the full name.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import org.joda.time.DateTime;

public class Class extends GsonBuilderEntity {

    @SerializedName("created_at")
    private DateTime createdAt;
    /**
     * This key and SchoolId are capitalised in the payload, unlike the snake_case keys around
     * them, so the exact strings must be kept when renaming fields.
     */
    @SerializedName("DeactivateDate")
    private DateTime DeactivateDate;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("SchoolId")
    private String SchoolId;
    @SerializedName("session")
    private String session;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("updated_at")
    private DateTime updatedAt;

    /**
     * Declaring the two-argument constructor removes the implicit no-argument one, so it is
     * written out here.
     */
    public Class() {
    }

    /**
     * Sets only id and name; every date, school and session field stays null.
     */
    public Class(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * @return The createdAt
     */
    public DateTime getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getDeactivateDate() {
        return DeactivateDate;
    }

    public void setDeactivateDate(DateTime deactivateDate) {
        DeactivateDate = deactivateDate;
    }

    /**
     * @return The deletedAt
     */
    public DateTime getDeletedAt() {
        return deletedAt;
    }

    /**
     * @param deletedAt The deleted_at
     */
    public void setDeletedAt(DateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The SchoolId
     */
    public String getSchoolId() {
        return SchoolId;
    }

    /**
     * @param SchoolId The SchoolId
     */
    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    /**
     * @return The session
     */
    public String getSession() {
        return session;
    }

    /**
     * @param session The session
     */
    public void setSession(String session) {
        this.session = session;
    }

    /**
     * @return The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The session_id
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return The updatedAt
     */
    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Never returns null: a null name prints as an empty string.
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
