/*
 * Approval request record with public PascalCase fields and an embedded Student. CreatedAt is a
 * DateTime, but ProcessDate is kept as a raw String.
 */
package in.welratro.parent.model;

import org.joda.time.DateTime;

public class PictureRequest
{
    public  String Id;
    public  String Image;
    public  String ApprovalRequestType;
    public  String Status;
    public  DateTime CreatedAt;
    public  String RejectReason;
    public  String ProcessingUser;
    public String StudentId;
    public String ProcessDate;
    public  String RequesterId;
    public Student Student;
}
