/*
 * Lists menu entries as constants; ordinals follow declaration order.
 */
package in.welratro.parent.model;

public enum MenuEnum {
    MessageCreate,
    ApplyLeave,
    TrackCab,
    ConsentRsvp, Event, DailyReports, DayCare, MealPlanner
}
