/*
 * Kinds of dashboard menu entries that a MenuDashboard tile can point to.
 */
package com.example.gaps.welratro.domain;

public enum MenuEnum {
    ApplyLeave,
    Event,
    ConsentRsvp,
    DailyReports,
    DayCare,
    MealPlanner
}
