/*
 * A user's timeline profile with score, level, rank, a Joda joined date and posts. IsMyProfile
 * starts false.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class TimeLineProfile {

    public String Image;

    public int Score;

    public String Id;

    public String Occupation;

    public String Status;

    public String Name;

    public Boolean IsMyProfile = false;

    public ArrayList<TimeLineData> TimelinePosts = new ArrayList<TimeLineData>();

    public DateTime UserSince;

    public int Level;

    public int Rank;
}
