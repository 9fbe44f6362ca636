/*
 * Holds a consent request with its reply. Response is a boxed Boolean, so it can be null as well
 * as true or false, and IsExpand starts false.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Consent extends BaseEntity {

    public String Id;
    public Boolean Response;
    public String ConsentItemId;
    public boolean IsInvitation;
    public DateTime ResponseDate;
    public String Subject;
    public String Body;
    public DateTime LastDate;
    public String ReadTime;
    public String SenderName;
    public String SenderImage;
    public List<Attachment> Attachments = new ArrayList<>();
    public boolean IsExpand = false;
}
