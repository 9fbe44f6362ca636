/*
 * Sort and tag choices for forum lists, each with a default.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class ForumFilter extends BaseEntity {
    public String sortBy = "LatestReplied";
    public String sortByBlog = "Most Viewed";
    /**
     * This default is the four-letter text "null", not a null reference.
     */
    public String popularSortBy = "null";
    public String commentSortBy = "Newest";
    public ArrayList<String> selectedForumTags = new ArrayList<>();
}
