package in.welratro.parent.utils;

import p.a.a.Chronology;
import p.a.a.DateTime;
import p.a.a.DateTimeUtils;
import p.a.a.DateTimeZone;
import p.a.a.x.ISOChronology;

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
        final long instant = dateTime.q;
        Chronology chronology = DateTimeUtils.getChronology(ISOChronology.P());
        DateTimeZone zone = chronology.l();
        DateTimeZone utc = DateTimeZone.q;
        // local wall time of the default zone, rebuilt as a date time in UTC
        final long localInstant = zone.getMillisKeepLocal(utc, instant);
        Chronology utcChronology = chronology.I();
        Chronology zonedChronology = utcChronology.withZone(utc == null ? DateTimeZone.g() : utc);
        return new DateTime(utcChronology.K().b(localInstant), utcChronology.x().b(localInstant),
                utcChronology.e().b(localInstant), utcChronology.o().b(localInstant),
                utcChronology.v().b(localInstant), utcChronology.A().b(localInstant),
                utcChronology.t().b(localInstant), zonedChronology);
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
            if (dateTime.d() >= 10 && dateTime.d() <= 12) return dateTime.toString("hh:mm aa");
            else return dateTime.toString("h:mm aa");
        } else {
            if (new DateTime().u() > dateTime.u()) {
                return dateTime.toString("dd/MM/yyyy");
            } else {
                if (dateTime.c() >= 10) return dateTime.toString("dd MMM");
                else return dateTime.toString("d MMM");
            }
        }
    }
}
