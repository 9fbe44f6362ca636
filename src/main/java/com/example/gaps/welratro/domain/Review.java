package com.example.gaps.welratro.domain;

import java.util.HashMap;

/**
 * A review with text, an average rating, a priority and a map from rating key to score. DeviceType
 * defaults to "Android".
 */
public class Review extends BaseEntity {

    public String Content;

    public String Id;

    public String Name;

    public String UserId;

    public Double RatingAvg;

    public int Priority;

    public String DeviceType = "Android";

    public HashMap<String, Float> Rating = new HashMap<String, Float>();
}
