/*
 * Holds one student's id, name, subjects and activities; both lists start empty, not null.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class DailyReportsBean
{
    public String StudentId;
    public String StudentName;
    public ArrayList<Entity> Subjects = new ArrayList<>();
    public ArrayList<SubjectActivity> Activities = new ArrayList<>();


}
