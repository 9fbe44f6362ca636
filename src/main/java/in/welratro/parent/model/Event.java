/*
 * Holds one event record that Gson reads from JSON, where each @SerializedName key maps a
 * snake_case name such as sender_id or repeat_till onto a private field. It also carries whatever
 * StatusResponse declares. The getters and setters only read and write fields, with no checks or
 * copying, so the lists they return are the stored instances.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.ArrayList;

public class Event extends StatusResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("sender_id")
    private String senderId;

    /**
     * The four *_model lists are kept apart by element type and each stays null when its key is
     * absent, so iterating one without a null check can throw NullPointerException.
     */
    @SerializedName("group_model")
    private ArrayList<Group> groupModel;
    @SerializedName("student_model")
    private ArrayList<Student> studentModel;
    @SerializedName("class_model")
    private ArrayList<Class> classModel;
    @SerializedName("user_model")
    private ArrayList<UserSummary> userModel;

    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;

    @SerializedName("date")
    private DateTime date;
    @SerializedName("location")
    private String location;
    /**
     * isActive and isDeleted are Boolean objects, so they are null rather than false when the key
     * is missing; isRepeat is a primitive and reads false instead.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("repeat_type")
    private String repeatType;
    @SerializedName("repeat_till")
    private DateTime repeatTill;
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    @SerializedName("is_repeat")
    private boolean isRepeat;
    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("attachment")
    private ArrayList<Attachment> attachment;

    /**
     * Returns the wrapper as stored; unboxing it into a boolean while it is null throws
     * NullPointerException.
     */
    public Boolean getActive() {
        return isActive;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this event.
     */
    public ArrayList<Attachment> getAttachment() {
        return attachment;
    }

    public String getBody() {
        return body;
    }

    public ArrayList<Class> getClassModel() {
        return classModel;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getDate() {
        return date;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public ArrayList<Group> getGroupModel() {
        return groupModel;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public DateTime getRepeatTill() {
        return repeatTill;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public String getSenderId() {
        return senderId;
    }

    public ArrayList<Student> getStudentModel() {
        return studentModel;
    }

    public String getSubject() {
        return subject;
    }

    public ArrayList<UserSummary> getUserModel() {
        return userModel;
    }

    /**
     * Reads false for an event whose JSON lacked is_repeat, because the primitive field cannot
     * hold null.
     */
    public boolean isRepeat() {
        return isRepeat;
    }

    /**
     * Each setter stores the given reference as is, so passing null clears the value.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAttachment(ArrayList<Attachment> attachment) {
        this.attachment = attachment;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClassModel(ArrayList<Class> classModel) {
        this.classModel = classModel;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setGroupModel(ArrayList<Group> groupModel) {
        this.groupModel = groupModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public void setRepeatTill(DateTime repeatTill) {
        this.repeatTill = repeatTill;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setStudentModel(ArrayList<Student> studentModel) {
        this.studentModel = studentModel;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserModel(ArrayList<UserSummary> userModel) {
        this.userModel = userModel;
    }
}
