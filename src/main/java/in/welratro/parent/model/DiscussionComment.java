/*
 * Holds one comment on a discussion: author, text, a date kept as a plain String, vote counts and
 * the current user's vote state, the ids behind up-votes and down-votes, attachments and an
 * optional nested Reply. The constructor sets the scalar fields only.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscussionComment extends GsonBuilderEntity implements Serializable {
    public String Id;
    public String UserId;
    public String Body;
    public String Date;
    /**
     * Boxed Booleans, so both can be null, unlike the primitive flags on DiscussionBean.
     */
    public Boolean IsUpvote;
    public Boolean IsDownvote;
    public int UpVotesCount;
    public int DownVotesCount;
    public ArrayList<String> UpVotes = new ArrayList<>();
    public ArrayList<String> DownVotes = new ArrayList<>();
    public String AuthorImage;
    public String AuthorName;
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public String Level;
    public String LevelDescriptive;
    /**
     * Another DiscussionComment, so replies can nest. Java serialization of a comment also writes
     * its Reply chain and every Attachment, which must themselves be serializable.
     */
    public DiscussionComment Reply;

    /**
     * There is no no-argument constructor. Gson builds such a class without running field
     * initializers unless an InstanceCreator is registered, so lists absent from the JSON would
     * come back null rather than empty.
     */
    public DiscussionComment(String id, String userId, String body, String date,
                             Boolean isUpvote, Boolean isDownvote, int upVotesCount,
                             int downVotesCount, String authorImage, String authorName, String level, String levelDescriptive) {
        Id = id;
        UserId = userId;
        Body = body;
        Date = date;
        IsUpvote = isUpvote;
        IsDownvote = isDownvote;
        UpVotesCount = upVotesCount;
        DownVotesCount = downVotesCount;
        AuthorImage = authorImage;
        AuthorName = authorName;
        Level = level;
        LevelDescriptive = levelDescriptive;
    }
}
