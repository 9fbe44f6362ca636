/*
 * One meal entry for a class and school on a Joda DateTime, with remarks and an id.
 */
package com.example.gaps.welratro.domain;

import org.joda.time.DateTime;

public class Meal {
    public DateTime Date ;

    public String SchoolId ;

    public String ClassId ;

    public String ClassName ;

    public String Remarks ;

    public String Meal ;

    public  String Id ;
}
