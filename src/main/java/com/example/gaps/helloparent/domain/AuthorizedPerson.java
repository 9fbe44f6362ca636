package com.example.gaps.helloparent.domain;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * When serialized, the DateTime field and any BaseEntity state must be serializable too.
 */
public class AuthorizedPerson extends  BaseEntity implements Serializable {

    public String AuthorizedPersonId;
    public String Name;
    public String RequesterId;
    public String Relation;
    public String Id;
    public String Image;
    public String StudentId;
    public String ApprovalRequestTypeLabel;
    public String StatusLabel;
    public String RejectReason;
    /**
     * Plain int that defaults to 0 until set.
     */
    public int ViewType;
    public String ProcessingUser;
    public DateTime ProcessDate;
    public String CreatedBy;
}
