/*
 * Fee summary for one student: names, an image, a fee list and a boxed pending amount that may be
 * null.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class StudentFeeDetails extends BaseEntity {

    public String StudentName;

    public String FatherName;

    public String MotherName;

    public String StudentImage;

    public ArrayList<Fee> Fees = new ArrayList<Fee>();

    public Double AmountPending;

    public Boolean Gender;
}
