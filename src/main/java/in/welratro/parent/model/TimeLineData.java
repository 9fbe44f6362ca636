/*
 * Represents one timeline post: its text, link, counters, pin and poll state, author, link
 * preview, attachments, top comments and poll options. A post is either created empty or built by
 * the long constructor, which fills only the scalar fields.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class  TimeLineData extends GsonBuilderEntity implements Serializable {
    public String Id;
    public String Body;
    public String Url;
    public int LikesCount;
    public int CommentsCount;
    public boolean IsUpvote;
    public String LinkTypeString;
    public DateTime CreatedAt;
    /**
     * In a post created empty, the pin and poll flags start false and the vote total starts at 0.
     */
    public  boolean IsPinned  = false;
    public String TypeLabel;
    public  boolean IsPolled  = false;
    public  boolean HasEnded  = false;
    public  int TotalVoteCount  = 0;
    /**
     * What the older version's own-posts list reads of a post: its poster, link preview, pictures,
     * the comments shown under it and a poll's options.
     */
    public TimeLineCreatedBy CreatedBy;
    public MetaLink MetaLink;
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public TimeLineComment PopularComment;
    public ArrayList<TimeLineComment> PopularComments = new ArrayList<>();
    public ArrayList<PollOptions> PollOptions = new ArrayList<>();

    public TimeLineData(){

    }

    /**
     * Copies each argument into its matching field. CreatedBy, MetaLink and PopularComment stay
     * null and the three lists stay empty, so a post built here has, for example, no author until
     * CreatedBy is set.
     */
    public TimeLineData(String id,String body,String url,int likesCount,int commentCount,String linkTypeString,boolean isUpVote,DateTime createdat,boolean isPinned,String typelabel,
                        boolean isPolled,boolean hasEnded,int totalVote){
        Id = id;
        Body = body;
        Url = url;
        LikesCount = likesCount;
        CommentsCount = commentCount;
        LinkTypeString = linkTypeString;
        IsUpvote = isUpVote;
        CreatedAt = createdat;
        IsPinned = isPinned;
        TypeLabel = typelabel;
        IsPolled = isPolled;
        HasEnded = hasEnded;
        TotalVoteCount = totalVote;

    }

}
