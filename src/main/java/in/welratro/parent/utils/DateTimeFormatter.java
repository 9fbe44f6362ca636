package in.welratro.parent.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class DateTimeFormatter {

    /**
     *
     * @param dateTime dateTime
     *
     * @return datetime, convert server date in current timezone
     */
    public static DateTime convertToCurrentTimeZone(DateTime dateTime) {
        // Null passes through as null.
        if (dateTime == null) {
            return null;
        }
        // local wall time of the default zone, rebuilt as a date time in UTC
        return new LocalDateTime(dateTime.getMillis()).toDateTime(DateTimeZone.UTC);
    }

    /**
     *
     * @param dateTime dateTime
     *
     * @return if date time is today then x:x am/pm
     *         if date time is from an earlier period then display dd/MM/yyyy
     *         else display dd MMM
     */
    public static String setFormattedDatTime(DateTime dateTime) {
        // Null gives an empty string, not an exception.
        if (dateTime == null) {
            return "";
        }

        // Same-day check compares the formatted day, month and year text in each DateTime's own
        // zone, not the raw instants.
        String currentformat = new DateTime().toString("dd MMM YYY");
        String recievedformat = dateTime.toString("dd MMM YYY");

        if (currentformat.equals(recievedformat)) {
            if (dateTime.getHourOfDay() >= 10 && dateTime.getHourOfDay() <= 12) return dateTime.toString("hh:mm aa");
            else return dateTime.toString("h:mm aa");
        } else {
            if (new DateTime().getYear() > dateTime.getYear()) {
                return dateTime.toString("dd/MM/yyyy");
            } else {
                if (dateTime.getDayOfMonth() >= 10) return dateTime.toString("dd MMM");
                else return dateTime.toString("d MMM");
            }
        }
    }
}
