/*
 * Opens a school diary event in the device calendar app. addEventInDevice turns the event date
 * into a one-hour window in local time and asks getEventId whether a calendar instance with the
 * same title already overlaps that window. If one does, it views that calendar event; otherwise it
 * opens the calendar's insert screen, filled in with the times, title, description, location and
 * free availability. Reading instances needs READ_CALENDAR, which CalendarActivity requests before
 * calling in. Query failures and missing activities are logged and swallowed.
 */
package in.welratro.parent.view.calendar;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import in.welratro.parent.model.Event;
import in.welratro.parent.utils.AppUtil;

import java.util.Calendar;

import org.joda.time.base.AbstractDateTime;

public class AddInGoogleCalendar {

    // Looks for an existing calendar instance with the given title in the time range; -1 if none.
    private long getEventId(Context context, String title, long startTime, long endTime) {
        // Stays -1 when the cursor is null, no row matches, or the query throws, and the caller
        // then takes the insert path.
        long eventId = -1;
        try {
            // event_id is the id of the owning event, which the caller appends to
            // Events.CONTENT_URI; the other columns are read only for the title match.
            String[] projection = new String[]{"begin", "end", "title", "event_id"};
            // Returns instances that overlap the begin-to-end range in epoch millis, with
            // recurring events expanded to one row per occurrence.
            Cursor calCursor = CalendarContract.Instances.query(context.getContentResolver(), projection, startTime, endTime);

            if (calCursor != null) {
                try {
                    if (calCursor.moveToFirst()) {
                        do {
                            // Takes the first row whose title matches, ignoring case; a row with a
                            // null title never matches.
                            if (title.equalsIgnoreCase(
                                    calCursor.getString(calCursor.getColumnIndex("title")))) {
                                eventId = calCursor.getLong(calCursor.getColumnIndex("event_id"));
                                break;
                            }
                        } while (calCursor.moveToNext());
                    }
                } finally {
                    // Closed in finally so the cursor is released after the break or after an
                    // exception from a column read.
                    calCursor.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including a SecurityException when calendar permission is missing,
            // ends here and leaves eventId at -1.
            Log.d("Error", "google calender");
        }

        return eventId;
    }

    /**
     * Creates a new instance on each call; the class holds no state.
     */
    public static AddInGoogleCalendar getInstance() {
        return new AddInGoogleCalendar();
    }

    public void addEventInDevice(Context context, Event event) {
        // Without an event date there is nothing to place the event at, so nothing is opened.
        if (event.getDate() == null)
            return;

        // The same title is used for the lookup and the insert, so a later long press finds an
        // earlier insert only if the title was saved unchanged.
        String title = "New Event";
        if (event.getSubject() != null) {
            title = event.getSubject() + " (School Diary)";
        }

        AbstractDateTime eventDate = AppUtil.convertToCurrentTimeZone(event.getDate());
        Calendar cal = Calendar.getInstance();
        // Joda months run 1 to 12 and Calendar months 0 to 11, so March (3) becomes 2. Seconds and
        // milliseconds are not set and keep the values Calendar.getInstance() took from the
        // current clock.
        cal.set(eventDate.getYear(), eventDate.getMonthOfYear() - 1, eventDate.getDayOfMonth(), eventDate.getHourOfDay(), eventDate.getMinuteOfHour());
        long start = cal.getTimeInMillis();
        // One hour is 1000 * 60 * 60 = 3,600,000 ms.
        long end = start + (1000 * 60 * 60);

        long eventId = getEventId(context, title, start, end);
        if (eventId != -1) {
            // The URI is Events.CONTENT_URI with the found event id appended as its last path
            // segment.
            Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(eventUri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app handles the intent, the failure is only logged.
                Log.d("Activity", "Not found");
            }
        } else {
            // The insert screen lets the user confirm or edit the event before it is saved.
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
            // Same one-hour end as the lookup window.
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis() + 60 * 60 * 1000);
            intent.putExtra(CalendarContract.Events.TITLE, title);
            // Falls back to the literal "Description" when the event has no body.
            intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getBody() != null ? event.getBody() : "Description");
            if (event.getLocation() != null) {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
            }
            // Marks the event as free, so the calendar does not show the time as busy.
            intent.putExtra(CalendarContract.Events.AVAILABILITY,
                    CalendarContract.Events.AVAILABILITY_FREE);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("Activity", "Not found");
            }
        }
    }

}
