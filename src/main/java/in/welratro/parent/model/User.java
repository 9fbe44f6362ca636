/*
 * Data holder for a user record whose fields are filled from JSON by key name through Gson's
 * @SerializedName annotations, with a plain getter and setter for each field and a toString that
 * yields the display name. It extends GsonBuilderEntity, and apart from the toString fallback no
 * method transforms or checks a value.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import org.joda.time.DateTime;

public class User extends GsonBuilderEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("email")
    private String email;

    /**
     * A Boolean wrapper rather than boolean, so it stays null when the key is absent, and unboxing
     * it into a boolean then throws a NullPointerException; gender behaves the same.
     */
    @SerializedName("email_confirmed")
    private Boolean emailConfirmed;

    @SerializedName("name")
    private String name;

    @SerializedName("date_of_birth")
    private DateTime dateOfBirth;

    @SerializedName("designation")
    private String designation;

    /**
     * Gson matches key names case-sensitively, so this field and occupation bind only to the
     * capitalised keys Gender and Occupation, unlike the lower-case keys on the other fields.
     */
    @SerializedName("Gender")
    private Boolean gender;

    @SerializedName("image")
    private String image;

    @SerializedName("Occupation")
    private String occupation;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("updated_at")
    private DateTime updatedAt;

    @SerializedName("deleted_at")
    private DateTime deletedAt;

    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public DateTime getDeletedAt() {
        return deletedAt;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailConfirmed() {
        return emailConfirmed;
    }

    public Boolean getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setDateOfBirth(DateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeletedAt(DateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailConfirmed(Boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Falls back to an empty string so a missing name prints as blank rather than as the text
        // null.
        return name == null ? "" : name;
    }
}
