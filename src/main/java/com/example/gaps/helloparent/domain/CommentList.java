/*
 * Holds the comments of one image together with its id, URL and a position, which starts at 0.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;
import java.util.List;

public class CommentList extends BaseEntity {

    public List<Comments> commentsList = new ArrayList<Comments>();
    public String imageId;
    public String url;
    public int position;

}
