/*
 * Thin ViewModel that forwards both calendar queries to the CalendarRepository singleton. It
 * caches nothing, so each call starts a new request and returns a new LiveData.
 */
package in.welratro.parent.view.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;

public class CalendarViewModel extends ViewModel {
    public LiveData<CollectionResponse<Event>> getEventList(String toDate, String fromDate, String studentId, String schoolId) {
        return CalendarRepository.getInstance().getEventList(toDate, fromDate, studentId, schoolId);
    }
    public LiveData<CollectionResponse<Event>> getEventById(String eventId, String studentId, String schoolId) {
        return CalendarRepository.getInstance().getEventById(eventId, studentId, schoolId);
    }
}
