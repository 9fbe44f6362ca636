/*
 * Serializable event with subject, body, location, sender, start and end Joda dates and
 * attachments; IsExpand starts false.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Event extends BaseEntity implements Serializable
{
    public String Id;
    public String EventId;
    public String Body;
    public String Subject;
    public String Location;
    public String SenderName;
    public DateTime Date;
    public DateTime EndDate;
    public boolean IsExpand = false;
    /**
     * Starts empty, so it can be iterated without a null check.
     */
    public ArrayList<Attachment> Attachments = new ArrayList<>();
}
