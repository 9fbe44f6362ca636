/*
 * Holds one meal given to a child, with its type, quantity, remark and time, plus attachments that
 * start as an empty list.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ChildMeals {
    public String Id;
    public String MealType;
    public String Quantity;
    public String Remark;
    public DateTime Time;
    public String MealName;
    public ArrayList<Attachment> Attachments = new ArrayList<>();

}
