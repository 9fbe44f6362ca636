/*
 * A school page with albums, blogs, teams, reviews, follower data, an address, a pincode, an image
 * and coordinates. IsFollowedbyCurrentUser is a boxed Boolean and may be null.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class School extends BaseEntity {

    public String Name;

    public ArrayList<Album> Albums = new ArrayList<Album>();

    public String Id;

    public int Followers;

    public Boolean IsFollowedbyCurrentUser;

    public String Address;

    public ArrayList<Blog> BlogDetails = new ArrayList<Blog>();

    public ArrayList<Team> Teams = new ArrayList<Team>();

    public ArrayList<Review> Reviews = new ArrayList<Review>();

    public String Pincode;

    public String Image;

    public Coordinate Coordinates;
}
