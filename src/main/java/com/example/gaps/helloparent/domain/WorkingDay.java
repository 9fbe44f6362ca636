/*
 * Plain record of a day number, Joda start and end times, and a holiday flag.
 */
package com.example.gaps.helloparent.domain;

import org.joda.time.LocalTime;

public class WorkingDay {
    public int DayOfWeek;

    public LocalTime StartTime;

    public LocalTime EndTime;

    public boolean IsHoliday;
}
