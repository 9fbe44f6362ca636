/*
 * Holds forum sort choices and selected tags with preset defaults.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class ForumFilter extends GsonBuilderEntity {

    public String sortBy = "LatestReplied";
    public String sortByBlog = "Most Viewed";
    /**
     * Holds the four-letter text null, not a null reference.
     */
    public String popularSortBy = "null";
    public String commentSortBy = "Newest";
    public ArrayList<String> selectedForumTags= new ArrayList<>();
}
