/*
 * Consent request record read from JSON: sender details, subject, body, attachments, a last date,
 * an invitation flag, an active flag and the recorded response with its date. A local viewType
 * with a default of 1 rides along, and getters and setters give plain access to each field.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Consent extends GsonBuilderEntity {

    /**
     * Null until set or filled from the payload; there is no empty default.
     */
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;

    @SerializedName("body")
    private String body;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("id")
    private String id;

    /**
     * Primitive booleans here read as false when their keys are missing, so a payload that omits
     * response cannot be told apart from one that sends false.
     */
    @SerializedName("is_invitation")
    private boolean isInvitation;

    @SerializedName("last_date")
    private DateTime lastDate;

    @SerializedName("response")
    private boolean response;

    /**
     * Dates stay null when their keys are missing.
     */
    @SerializedName("response_date")
    private DateTime responseDate;

    @SerializedName("sender_id")
    private String senderId;

    @SerializedName("sender_image")
    private String senderImage;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("subject")
    private String subject;

    @SerializedName("is_active")
    private boolean isActive;

    /**
     * Not annotated, unlike the fields above; it starts at 1 on every new object.
     */
    private int viewType = 1;

    public ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public DateTime getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessors drop the prefix in pairs: isInvitation with setInvitation, and likewise isActive
     * with setActive.
     */
    public boolean isInvitation() {
        return this.isInvitation;
    }

    public void setInvitation(boolean invitation) {
        this.isInvitation = invitation;
    }

    public DateTime getLastDate() {
        return this.lastDate;
    }

    public void setLastDate(DateTime lastDate) {
        this.lastDate = lastDate;
    }

    public boolean isResponse() {
        return this.response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public DateTime getResponseDate() {
        return this.responseDate;
    }

    public void setResponseDate(DateTime responseDate) {
        this.responseDate = responseDate;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderImage() {
        return this.senderImage;
    }

    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
