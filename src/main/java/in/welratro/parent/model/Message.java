/*
 * Holds one message as received over JSON. Each field is bound to a snake_case key through a Gson
 * @SerializedName annotation, timestamps are typed as Joda DateTime, and plain getters and setters
 * expose the values to the rest of the app. The getters for the four recipient lists and for
 * attachments turn a missing list into a fresh empty one, so callers can loop over them without
 * null checks. getSharedText builds the text used when a message is shared. viewType is local
 * display state that no annotation ties to a JSON key.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Each field carries its own JSON key, so renaming a Java field does not affect parsing. Changing
 * a key string does, and it must then match the server payload exactly.
 */
public class Message extends GsonBuilderEntity {

    /**
     * Any timestamp whose key is absent from the JSON stays null, so callers must check for null
     * before formatting it or comparing it.
     */
    @SerializedName("archived_date")
    private DateTime archivedDate;
    @SerializedName("delivered_time")
    private DateTime deliveredTime;

    @SerializedName("scheduled_date")
    private DateTime scheduledDate;

    @SerializedName("read_time")
    private DateTime readTime;

    @SerializedName("starred_date")
    private DateTime starredDate;

    @SerializedName("recipient_detail")
    private String recipientDetail;

    @SerializedName("message_id")
    private String messageId;

    @SerializedName("designation")
    private String designation;

    @SerializedName("body")
    private String body;

    @SerializedName("subject")
    private String subject;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("sender_image")
    private String senderImage;

    @SerializedName("receiver_name")
    private String receiverName;

    @SerializedName("receiver_image")
    private String receiverImage;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("id")
    private String id;

    @SerializedName("sender_id")
    private String senderId;

    @SerializedName("receiver_id")
    private String receiverId;

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("show_designation")
    private boolean showDesignation;

    /**
     * The explicit false matches the primitive default. A payload without is_deleted leaves it
     * false because Gson builds the object through the implicit no-arg constructor.
     */
    @SerializedName("is_deleted")
    private boolean isDeleted = false;

    @SerializedName("is_disable_reply")
    private boolean isDisableReply;

    @SerializedName("is_reply")
    private boolean isReply;

    /**
     * These list fields stay null when their key is missing from the JSON, so read them through
     * the getters, which substitute empty lists.
     */
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;

    @SerializedName("user_model")
    private ArrayList<User> userModel;

    @SerializedName("class_model")
    private ArrayList<Class> classModel;

    @SerializedName("group_model")
    private ArrayList<Group> groupModel;

    @SerializedName("student_model")
    private ArrayList<Student> studentModel;

    public DateTime getArchivedDate() {
        return archivedDate;
    }

    /**
     * Returns a new empty list when none was parsed. That list is not stored, so items added to it
     * are lost. Call setAttachments to keep a list.
     */
    public ArrayList<Attachment> getAttachments() {
        return attachments == null ? new ArrayList<>() : attachments;
    }

    public String getBody() {
        return body;
    }

    /**
     * Follows the same null-to-empty rule as getAttachments. The user, group and student getters
     * below behave the same way.
     */
    public ArrayList<Class> getClassModel() {
        return classModel == null ? new ArrayList<>() : classModel;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getDeliveredTime() {
        return deliveredTime;
    }

    public String getDesignation() {
        return designation;
    }

    public ArrayList<Group> getGroupModel() {
        return groupModel == null ? new ArrayList<>() : groupModel;
    }

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public DateTime getReadTime() {
        return readTime;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverImage() {
        return receiverImage;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRecipientDetail() {
        return recipientDetail;
    }

    public DateTime getScheduledDate() {
        return scheduledDate;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getSenderName() {
        return senderName;
    }


    /**
     * Builds the share text. A non-null body is passed through AppUtil.convertHtmlToString and a
     * fixed share suffix is appended to the result.
     */
    public String getSharedText() {
        if (this.body != null) {
            return AppUtil.convertHtmlToString(this.body) + " - Shared via Schoolmate App https://schoolmate.example";
        }
        // A null body yields a single space rather than null or an empty string, so callers always
        // receive a non-null, non-empty value.
        return " ";
    }

    public DateTime getStarredDate() {
        return starredDate;
    }

    public ArrayList<Student> getStudentModel() {
        return studentModel == null ? new ArrayList<>() : studentModel;
    }

    public String getSubject() {
        return subject;
    }

    public ArrayList<User> getUserModel() {
        return userModel == null ? new ArrayList<>() : userModel;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isDisableReply() {
        return isDisableReply;
    }

    public boolean isReply() {
        return isReply;
    }

    public boolean isShowDesignation() {
        return showDesignation;
    }

    public void setArchivedDate(DateTime archivedDate) {
        this.archivedDate = archivedDate;
    }

    /**
     * Passing null is accepted. getAttachments will then report an empty list again.
     */
    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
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

    public void setDeliveredTime(DateTime deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * The setter name drops the "is" prefix but still writes isDisableReply. setReply below
     * follows the same pattern.
     */
    public void setDisableReply(boolean disableReply) {
        isDisableReply = disableReply;
    }

    public void setGroupModel(ArrayList<Group> groupModel) {
        this.groupModel = groupModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setReadTime(DateTime readTime) {
        this.readTime = readTime;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverImage(String receiverImage) {
        this.receiverImage = receiverImage;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRecipientDetail(String recipientDetail) {
        this.recipientDetail = recipientDetail;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public void setScheduledDate(DateTime scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setShowDesignation(boolean showDesignation) {
        this.showDesignation = showDesignation;
    }

    public void setStarredDate(DateTime starredDate) {
        this.starredDate = starredDate;
    }

    public void setStudentModel(ArrayList<Student> studentModel) {
        this.studentModel = studentModel;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserModel(ArrayList<User> userModel) {
        this.userModel = userModel;
    }

    //for viewType
    private int viewType = 1;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
