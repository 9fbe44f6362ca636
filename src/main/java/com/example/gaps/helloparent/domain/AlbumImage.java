/*
 * Holds one image of an album with its comments, like data and size. IsCoverImage is a boxed
 * Boolean and can be null, while the int fields start at 0.
 */
package com.example.gaps.helloparent.domain;

import java.util.Date;
import java.util.List;

/**
 * Model for Album images
 */
public class AlbumImage extends BaseEntity {

    public List<Comments> Comments;
    public Comments LatestComment;
    public Boolean IsCoverImage;
    public String Id;
    public String Title;
    public Date date;
    public int CommentCount;
    public int LikeCount;
    public String Url;

    public boolean IsLikeByMe;

    public int Type;

    public int imageWidth, imageHeight;
    public Dimension Dimensions;
}
