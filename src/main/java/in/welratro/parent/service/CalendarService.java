package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalendarService {
    @GET("/event/event/get")
    Call<CollectionResponse<Event>> getEventList(@Query("to_date") String toDate, @Query("from_date") String fromDate, @Query("student_id") String studentId, @Query("school_id") String schoolId);

    /**
     * Same endpoint as the list. Retrofit drops null query values, so only the parameters given
     * are sent.
     */
    @GET("/event/event/get")
    Call<CollectionResponse<Event>> getEventById(@Query("document_id") String documentId, @Query("student_id") String studentId, @Query("school_id") String schoolId);
}
