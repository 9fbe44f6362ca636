/*
 * Holds one comment: its text, like count, upvote flag, author, date and an attachment list that
 * starts empty. It is Serializable because TimeLineData holds comments.
 */
package in.welratro.parent.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class TimeLineComment implements Serializable {
    public String Id;
    public String Body;
    public int LikesCount;
    public boolean IsUpvote;
    public String UserId;
    public DateTime Date;
    public TimeLineCreatedBy CreatedBy;
    public ArrayList<Attachment> Attachments = new ArrayList<>();

    public TimeLineComment(){


    }
}
