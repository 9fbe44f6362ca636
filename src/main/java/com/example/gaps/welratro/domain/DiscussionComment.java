/*
 * One discussion comment with its author, attachments, a nested Reply of the same type, votes and
 * a Joda date.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DiscussionComment extends BaseEntity implements Serializable {
    public String Id;
    public String Body;
    public String AuthorName;
    public String AuthorImage;
    public String UserId;
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public DiscussionComment Reply;
    /**
     * Lists and counts are independent; nothing here keeps a count equal to its list's size.
     */
    public ArrayList<String> UpVotes = new ArrayList<>();
    public ArrayList<String> DownVotes = new ArrayList<>();
    public DateTime Date;
    public int UpVotesCount, DownVotesCount;
    public Boolean IsUpvote, IsDownvote;
    public String LevelDescriptive,Level;
}
