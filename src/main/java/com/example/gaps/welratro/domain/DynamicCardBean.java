/*
 * Serializable card with image, type, label, title, description, ids and a Joda local date;
 * Position is a String, not a number.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;

import org.joda.time.DateTime;

public class DynamicCardBean implements Serializable {

    public String Image;
    public String Type;
    public String Label;
    public String Title;
    public String Description;
    public DateTime LocalDate;
    public String ItemId;
    public String Position;
    public String Id;

}
