/*
 * A timeline post with its author, body, link preview, attachments, comments and popular comments,
 * likes and pin state. Poll posts also use PollOptions, IsPolled, HasEnded and TotalVoteCount. The
 * lists start empty and the poll counters start at zero.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeLineData extends BaseEntity implements Serializable {

    public boolean IsPinned = false;

    public TimeLineComment PopularComment;

    public ArrayList<TimeLineComment> PopularComments = new ArrayList<TimeLineComment>();

    public String Url;

    public String TypeLabel;

    public String LinkTypeString;

    public MetaLink MetaLink;

    public String Id;

    public TimeLineCreatedBy CreatedBy;

    public String Body;

    public ArrayList<TimeLineComment> Comments = new ArrayList<TimeLineComment>();

    public int LikesCount;

    public int CommentsCount;

    public ArrayList<Attachment> Attachments = new ArrayList<Attachment>();

    public boolean IsUpvote;

    public ArrayList<PollOptions> PollOptions = new ArrayList<PollOptions>();

    public boolean IsPolled = false;

    public boolean HasEnded = false;

    public int TotalVoteCount = 0;
}
