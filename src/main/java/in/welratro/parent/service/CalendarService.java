/*
 * Retrofit interface for calendar data. It covers school events for a student, looked up by date
 * range or by document id. It also covers public events near a location, which the user can fetch
 * and mark as interested or uninterested. School calls use the CollectionResponse wrapper, while
 * public-event calls return domain beans or a raw ResponseBody.
 */
package in.welratro.parent.service;

import com.example.gaps.welratro.domain.PublicEvent;
import com.example.gaps.welratro.domain.PublicEventBean;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CalendarService {
    /**
     * getEventList and getEventById share this URL and differ only in the query parameters they
     * send. A null argument leaves its parameter out.
     */
    @GET("/event/event/get")
    Call<CollectionResponse<Event>> getEventList(@Query("to_date") String toDate, @Query("from_date") String fromDate, @Query("student_id") String studentId, @Query("school_id") String schoolId);

    @GET("/event/event/get")
    Call<CollectionResponse<Event>> getEventById(@Query("document_id") String documentId, @Query("student_id") String studentId, @Query("school_id") String schoolId);

    // The older kids' events screens' public events, near a place and between two dates
    // (yyyy-MM-dd); a null latitude, longitude or distance drops that parameter.
    @GET("/api/v1/users/{userId}/publicEvents")
    Call<PublicEventBean> getPublicEvents(@Path("userId") String userId, @Query("latitude") Double latitude, @Query("longitude") Double longitude,
                                          @Query("distance") Float distance, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    @GET("/api/v1/users/{userId}/publicEvents/{publicEventId}")
    Call<PublicEvent> getPublicEventById(@Path("userId") String userId, @Path("publicEventId") String publicEventId);

    /**
     * A form-encoded POST: toContact goes as a form field, so this request always has a body.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsInterested")
    Call<ResponseBody> markPublicEventAsInterested(@Path("userId") String userId, @Path("publicEventId") String publicEventId, @Field("toContact") boolean toContact);

    /**
     * Unlike the interested call, this one declares no body.
     */
    @POST("/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsUninterested")
    Call<ResponseBody> markPublicEventAsUninterested(@Path("userId") String userId, @Path("publicEventId") String publicEventId);
}
