/*
 * A serializable timeline comment with a Joda date, its author, an upvote flag, a like count,
 * attachments and body text.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class TimeLineComment implements Serializable {

    public DateTime Date;

    public String Id;

    public String UserId;

    public TimeLineCreatedBy CreatedBy;

    public boolean IsUpvote;

    public int LikesCount;

    public ArrayList<Attachment> Attachments = new ArrayList<Attachment>();

    public String Body;
}
