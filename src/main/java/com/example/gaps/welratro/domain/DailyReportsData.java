/*
 * Pairs one subject name with its homework and classwork activities, both null until set.
 */
package com.example.gaps.welratro.domain;

public class DailyReportsData {
    public String SubejctName;
    public SubjectActivity HomeWork;
    public SubjectActivity ClassWork;
}
