/*
 * Holds a message with its sender, Joda delivery and read times, attachments and recipients as
 * groups, users and classes. It also has UI flags for starring and expansion, and builds share
 * text from the HTML body.
 */
package com.example.gaps.welratro.domain;

import com.example.gaps.welratro.utility.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Message extends BaseEntity implements Serializable {

    public String MessageType;

    public String MessageId;

    public DateTime DeliveredTime;

    public DateTime ReadTime;

    public String Subject;

    public String Body;

    public String SenderId;

    public String SenderName;

    public String SenderImage;

    public String Id;

    public ArrayList<Attachment> Attachments = new ArrayList<Attachment>();

    public boolean ReplyDisabled = false;

    public boolean IsStarred = false;

    public ArrayList<String> GroupIds = new ArrayList<String>();

    public ArrayList<Group> Groups = new ArrayList<Group>();

    public ArrayList<User> Users = new ArrayList<User>();

    public ArrayList<MyClass> Classes = new ArrayList<MyClass>();
    public boolean IsExpand = false;

    /**
     * Converts Body from HTML to plain text through AppUtil and appends a fixed share suffix. A
     * null Body gives a single space, so callers never receive null or an empty string.
     */
    public String getSharedText() {
        if (this.Body != null)
            return AppUtil.convertHtmlToString(this.Body) + "- Share via WelraTro App https://schoolconnect.example";
        else
            return " ";
    }
}
