/*
 * Holds a birthday message with its date and the student it concerns.
 */
package com.example.gaps.helloparent.domain;

public class BirthDayNotification{

    public String date;
    public  String message;
    public String studentId;
}
