/*
 * Holds one discussion thread: its text, author, vote and follower counts, the current user's
 * up-vote, down-vote and follow state, tags, attachments, comments and a popular comment. The long
 * constructor sets the scalar fields. The lists start empty, and PopularComment and CreatedAt stay
 * null until set directly.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DiscussionBean extends GsonBuilderEntity{
    public String Id;
    public String Subject;
    public String Body;
    public String UserId;
    public String AuthorName;
    public String AuthorImage;
    public int UpVotesCount;
    public int DownVotesCount;
    public int CommentCount;
    public int Type;
    public int FollowerCount;
    /**
     * A boxed Boolean, so it can be null meaning unknown. IsUpvote and IsDownvote are primitives
     * and default to false.
     */
    public Boolean IsFollower;

    public boolean IsUpvote;
    public boolean IsDownvote;

    public ArrayList<String> Tags = new ArrayList<>();
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public ArrayList<DiscussionComment> Comments = new ArrayList<>();
    public PopularComment PopularComment;
    public String colorParse;
    public String Level;
    public String LevelDescriptive;
    /**
     * When the discussion was started, as the older own-discussions list shows it.
     */
    public DateTime CreatedAt;

    /**
     * isUpvote and isDownvote are Boolean but are stored into primitive fields, so passing null
     * for either throws a NullPointerException on unboxing. The color argument is stored in
     * colorParse; Tags, Attachments, Comments, PopularComment and CreatedAt are left at their
     * defaults.
     */
    public DiscussionBean(String id, String subject, String body, String authorName, String userId, Boolean isUpvote, Boolean isDownvote,
                          Boolean isFollower, int upVotesCount, int downVotesCount,
                          int commentCount, int followerCount, String authorImage, String color, String level, String levelDescriptive, int type) {
        Id = id;
        Subject = subject;
        Body = body;
        AuthorName = authorName;
        UserId = userId;
        IsUpvote = isUpvote;
        IsDownvote = isDownvote;
        IsFollower = isFollower;
        UpVotesCount = upVotesCount;
        DownVotesCount = downVotesCount;
        CommentCount = commentCount;
        FollowerCount = followerCount;
        AuthorImage = authorImage;
        colorParse = color;
        Level = level;
        LevelDescriptive = levelDescriptive;
        Type = type;
    }

    /**
     * No-argument form for callers that fill the public fields afterwards. Field initializers
     * still run, so the three lists start empty.
     */
    public DiscussionBean() {
    }
}
