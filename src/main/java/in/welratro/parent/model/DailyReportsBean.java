/*
 * Groups one student's name and id with a list of Entity subjects and a list of SubjectActivity
 * activities, both starting empty.
 */
package in.welratro.parent.model;

import java.util.ArrayList;

public class DailyReportsBean {
    public String StudentName;
    public String StudentId;
    public ArrayList<Entity> Subjects = new ArrayList<>();

    public ArrayList<SubjectActivity> Activities = new ArrayList<>();
}
