/*
 * Builds the request body for creating a message. The constructor takes only the subject and body,
 * and every other field starts at a default: source from AppConstants.APP_SOURCE, messageEnum
 * CREATE, empty id and attachment lists, notificationId 0, and all three send-to flags false.
 * Callers fill in recipient ids, attachments and reply_message_id through the setters before
 * handing the request on.
 */
package in.welratro.parent.model;

import in.welratro.parent.enums.MessageEnum;
import in.welratro.parent.local.AppConstants;

import java.util.ArrayList;

public class MessageCreateRequest extends BaseRequest {
    /**
     * Field initializers run before this body, even those declared below the methods. The lists
     * and defaults are therefore in place when the constructor returns, and they never overwrite
     * subject or body.
     */
    public MessageCreateRequest(String messageSubject,String messageBody){
            this.subject = messageSubject;
            this.body = messageBody;
    }

    private String source = AppConstants.APP_SOURCE;
    private MessageEnum messageEnum = MessageEnum.CREATE;
    /**
     * Stays null unless setReply_message_id is called, so a freshly built request carries no reply
     * target.
     */
    private String reply_message_id;

    private String subject;
    private String body;

    /**
     * Starts empty rather than null. setSubject_ids replaces the whole list, and passing null
     * there removes that guarantee. The same applies to user_ids, group_ids and attachmentFiles.
     */
    private ArrayList<String> subject_ids = new ArrayList<>();

    public ArrayList<String> getAttachmentFiles() {
        return attachmentFiles;
    }

    public String getBody() {
        return body;
    }

    public ArrayList<String> getGroup_ids() {
        return group_ids;
    }

    public MessageEnum getMessageEnum() {
        return messageEnum;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getReply_message_id() {
        return reply_message_id;
    }

    public String getSource() {
        return source;
    }

    public String getSubject() {
        return subject;
    }

    public ArrayList<String> getSubject_ids() {
        return subject_ids;
    }

    public ArrayList<String> getUser_ids() {
        return user_ids;
    }

    public boolean isIs_send_to_Account() {
        return is_send_to_Account;
    }

    public boolean isIs_send_to_admin() {
        return is_send_to_admin;
    }

    public boolean isIs_send_to_class() {
        return is_send_to_class;
    }

    public void setAttachmentFiles(ArrayList<String> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGroup_ids(ArrayList<String> group_ids) {
        this.group_ids = group_ids;
    }

    public void setIs_send_to_Account(boolean is_send_to_Account) {
        this.is_send_to_Account = is_send_to_Account;
    }

    public void setIs_send_to_admin(boolean is_send_to_admin) {
        this.is_send_to_admin = is_send_to_admin;
    }

    public void setIs_send_to_class(boolean is_send_to_class) {
        this.is_send_to_class = is_send_to_class;
    }

    public void setMessageEnum(MessageEnum messageEnum) {
        this.messageEnum = messageEnum;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setReply_message_id(String reply_message_id) {
        this.reply_message_id = reply_message_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_ids(ArrayList<String> subject_ids) {
        this.subject_ids = subject_ids;
    }

    public void setUser_ids(ArrayList<String> user_ids) {
        this.user_ids = user_ids;
    }

    private ArrayList<String> user_ids = new ArrayList<>();
    private ArrayList<String> group_ids = new ArrayList<>();

    private ArrayList<String> attachmentFiles = new ArrayList<>();
    private int notificationId;
    /**
     * All three flags start false. The explicit initializer covers only is_send_to_Account, and
     * the other two rely on the boolean default.
     */
    private boolean is_send_to_admin,is_send_to_class,is_send_to_Account=false;

}
