/*
 * Blog post data: text, images, author, counters, like state, publish time, tags and comments;
 * Serializable, so it can travel through Java serialization.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Blog extends GsonBuilderEntity implements Serializable {
    public String Body, CoverImage, Id, AuthorImage, AuthorName, Title;
    public int LikeCount, ViewCount, CommentCount;
    public UserSummary CreatedBy;
    public boolean IsLikeByMe = false;
    public DateTime PublishDate;
    /**
     * Both lists start empty, not null.
     */
    public ArrayList<Tag> TagsArray = new ArrayList<>();
    public ArrayList<BlogComment> Comments = new ArrayList<>();
}
