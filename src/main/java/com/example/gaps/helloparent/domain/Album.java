/*
 * Holds an album with its images. The counts start at 0 and Images starts empty, so none of them
 * begins null.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

public class Album extends BaseEntity {

    public String Id;
    public String Title, CreatedBy;
    public Integer CommentCount = 0;
    public Integer LikesCount = 0;
    public ArrayList<AlbumImage> Images = new ArrayList<>();
    public String Description;
    public String SchoolId;
}
