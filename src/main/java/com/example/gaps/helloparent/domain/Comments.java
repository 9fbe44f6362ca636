/*
 * Holds one comment with its body, author id and CreatedBy details.
 */
package com.example.gaps.helloparent.domain;

public class Comments extends BaseEntity {

    public String Id;
    public String Body;
    public String UserId;
    public CreatedBy CreatedBy;
}
