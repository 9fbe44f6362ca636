/*
 * Groups the comments for one image with its url, id and position.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentList extends GsonBuilderEntity {

    public String url;

    public String imageId;

    public int position;

    public List<Comments> commentsList = new ArrayList<>();

}
