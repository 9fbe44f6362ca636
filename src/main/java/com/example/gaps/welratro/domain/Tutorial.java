/*
 * Flags that record which tutorials have been seen, both starting false.
 */
package com.example.gaps.welratro.domain;

public class Tutorial extends BaseEntity {

    public Boolean forumListing = false;

    public Boolean forumDetail = false;

}
