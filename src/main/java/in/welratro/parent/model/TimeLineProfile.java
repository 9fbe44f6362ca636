/*
 * Describes a user's timeline profile: identity, rank, score, level, status and join date. The
 * own-profile flag starts false and the post list starts empty.
 */
package in.welratro.parent.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class TimeLineProfile {
    public String Id ;
    public String Name;
    public String Image;
    public int Rank;
    public int Score;
    public String Status;
    public String Occupation;
    public int Level ;
    public DateTime UserSince;
    public Boolean IsMyProfile = false;
    public ArrayList<TimeLineData> TimelinePosts = new ArrayList<>();
    public TimeLineProfile(){

    }
}
