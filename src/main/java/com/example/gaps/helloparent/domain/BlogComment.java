/*
 * Holds one comment on a blog post, with its author and creation time.
 */
package com.example.gaps.helloparent.domain;

import org.joda.time.DateTime;

public class BlogComment {
    public String Id;
    public String Body; // Comment Description
    public User CreatedBy;
    public String UserId;
    public DateTime CreatedAt;
}
