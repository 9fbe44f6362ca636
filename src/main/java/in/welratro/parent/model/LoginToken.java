/*
 * Adds a student list, a user summary and a last refresh time, read from the annotated keys, to
 * the fields inherited from StatusResponse, with plain accessors only.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also needs DateTime, Student and UserSummary to be Serializable,
 * otherwise writeObject throws NotSerializableException.
 */
public class LoginToken extends StatusResponse implements Serializable {


    /**
     * Stays null when last_token_refresh_time is absent from the JSON.
     */
    @SerializedName("last_token_refresh_time")
    private DateTime lastTokenRefreshTime;

    @SerializedName("students_list")
    private ArrayList<Student> students;

    @SerializedName("user_summary")
    private UserSummary userSummary;

    public DateTime getLastTokenRefreshTime() {
        return lastTokenRefreshTime;
    }

    /**
     * Returns the stored list, so modifying it changes this token's contents directly.
     */
    public ArrayList<Student> getStudents() {
        return students;
    }

    public UserSummary getUserSummary() {
        return userSummary;
    }

    public void setLastTokenRefreshTime(DateTime lastTokenRefreshTime) {
        this.lastTokenRefreshTime = lastTokenRefreshTime;
    }

    public void setStudents(ArrayList<Student> students) {
        this.students = students;
    }

    public void setUserSummary(UserSummary userSummary) {
        this.userSummary = userSummary;
    }
}
