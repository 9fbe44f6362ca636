/*
 * Holds one activity or meal entry. isActivity starts true, and Attachments starts as an empty
 * list rather than null.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ActivitiesMeals {

    public String Name;
    public String colorParse;
    public boolean isActivity = true;
    public DateTime StartDate;
    public DateTime EndDate;
    public ArrayList<Attachment> Attachments = new ArrayList<>();
    public String Remark;
    public String Quantity;
}
