/*
 * A picture request from a requester for a student, with a status, an optional reject reason and
 * processing details. CreatedAt is a Joda DateTime, while ProcessDate stays a string.
 */
package com.example.gaps.welratro.domain;

import org.joda.time.DateTime;

public class PictureRequest {

    public String RequesterId ;

    public String Id ;

    public DateTime CreatedAt ;

    public String Status ;

    public String RejectReason ;

    public String Image ;

    public String StudentId ;

    public Student Student ;

    public User Requestor ;

    public String ProcessDate ;

    public String ProcessingUser ;

    public String ApprovalRequestType ;

}
