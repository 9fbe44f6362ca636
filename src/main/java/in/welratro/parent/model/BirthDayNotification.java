/*
 * Plain holder for a student's birthday notice: id, date and message.
 */
package in.welratro.parent.model;

public class BirthDayNotification {

    public String studentId;

    public String date;

    public String message;
}
