/*
 * One student's day: activity and meal lists that start empty, plus a Date kept as a plain String.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class DayCareBean {

    public String StudentId;
    public String StudentName;
    public ArrayList<ActivitiesMeals> Activities = new ArrayList<>();
    public ArrayList<ChildMeals> Meals = new ArrayList<>();
    public String Date;
}
