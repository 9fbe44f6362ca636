/*
 * Holds one discussion post with its author, attachments, tags, comments, and vote and follower
 * state; the lists start empty and Type starts at 1.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class DiscussionBean extends BaseEntity {
    public String Id;
    public String Body;
    public String AuthorName;
    public String AuthorImage;
    public String UserId;
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public ArrayList<String> Tags = new ArrayList<>();
    public int Type = 1;
    public ArrayList<DiscussionComment> Comments = new ArrayList<>();
    public int UpVotesCount, DownVotesCount,FollowerCount;
    /**
     * These boxed Booleans may be null, and unboxing a null one throws NullPointerException.
     */
    public Boolean IsUpvote, IsDownvote,IsFollower;
    public String LevelDescriptive,Level;
    public PopularComment PopularComment;
    public String Subject, colorParse;
    public int CommentCount;
}
