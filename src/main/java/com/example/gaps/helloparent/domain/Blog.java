/*
 * Holds a blog post with its author, dates, counts, tags and comments. IsLikeByMe starts false,
 * both lists start empty and the int counts start at 0.
 */
package com.example.gaps.helloparent.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Blog extends BaseEntity implements Serializable{
    public String AuthorName;
    public String AuthorImage;
    public DateTime PublishDate;
    public String Id;
    public User CreatedBy;
    public String Title;
    public String Body;
    public int CommentCount;
    public int LikeCount;
    public int ViewCount;
    public boolean IsLikeByMe = false;
    public String CoverImage;
    public ArrayList<Tag> TagsArray = new ArrayList<>();
    public ArrayList<BlogComment> Comments = new ArrayList<>();
}
