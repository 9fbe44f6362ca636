/*
 * An approval request with requester name, student, reject reason and picture request.
 */
package com.example.gaps.welratro.domain;

public class PendingApproval {

    public String RequesterName;

    public Student Student;

    public String RejectReason;

    public PictureRequest PictureRequest;
}
