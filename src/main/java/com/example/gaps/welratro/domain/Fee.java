package com.example.gaps.welratro.domain;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Fee {

    public String Id;
    public String FeeCycle;
    /**
     * Money fields are boxed Doubles; unboxing a null one throws NullPointerException.
     */
    public Double FeeAmount;
    public Double LateFee;
    public Double AlreadyPaid;
    public Double TotalPayable;
    public Boolean UseLateFee;
    public DateTime DueDate;
    public String Session;
    public String Status;
    /**
     * Starts true, so every fee begins selected.
     */
    public boolean isCheck = true;

    public ArrayList<FeeComponent> Components = new ArrayList<>();

}
