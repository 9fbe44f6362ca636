/*
 * Gives the app Retrofit calls for two kinds of events. One is a student's own events, paged and
 * filtered by date. The other is public events near a location, which a user can mark as
 * interesting or not. The constructor builds UserApi from the base class's restClient field, and
 * each public method forwards its arguments and returns an unexecuted Call. getEvents is the only
 * method that adds a value of its own.
 */
package com.example.gaps.welratro.services;

import com.example.gaps.welratro.domain.Event;
import com.example.gaps.welratro.domain.PublicEvent;
import com.example.gaps.welratro.domain.PublicEventBean;
import com.example.gaps.welratro.utility.CollectionResponse;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class EventService extends BaseService {

    private final UserApi api;

    public EventService() {

        api = restClient.create(UserApi.class);
    }

    protected interface UserApi {

        @GET("/api/v1/students/{studentId}/events/{eventId}")
        Call<Event> getEventById(@Path("studentId") String studentId, @Path("eventId") String eventId);

        /**
         * The Joda DateTime bounds are turned into query text by the client's string conversion; a
         * null bound or page is omitted from the URL.
         */
        @GET("/api/v1/students/{studentId}/events")
        Call<CollectionResponse<Event>> getEvents(@Path("studentId") String studentId,
                                                  @Query("fromDate") DateTime fromDate, @Query("toDate") DateTime toDate,
                                                  @Query("page") Integer page,
                                                  @Query("count") Integer count
        );

        @GET("/api/v1/users/{userId}/publicEvents/{publicEventId}")
        Call<PublicEvent> getPublicEventById(@Path("userId") String userId, @Path("publicEventId") String publicEventId);

        /**
         * The location and date filters are boxed types, so callers can pass null to leave any of
         * them out. The date keys are capitalised FromDate and ToDate, unlike fromDate and toDate
         * in getEvents. Here the dates are plain strings that the caller formats.
         */
        @GET("/api/v1/users/{userId}/publicEvents")
        Call<PublicEventBean> getPublicEvents(@Path("userId") String userId, @Query("latitude") Double latitude, @Query("longitude") Double longitude,
                                              @Query("distance") Float distance, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);


        /**
         * toContact is a primitive, so the field is always present in the form body as true or
         * false.
         */
        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsInterested")
        Call<ResponseBody> markPublicEventAsInterested(@Path("userId") String userId, @Path("publicEventId") String publicEventId, @Field("toContact") boolean toContact);

        /**
         * Bodyless POST; both ids travel in the path.
         */
        @POST("/api/v1/users/{userId}/publicEvents/{publicEventId}/markAsUninterested")
        Call<ResponseBody> markPublicEventAsUninterested(@Path("userId") String userId, @Path("publicEventId") String publicEventId);

    }

    /**
     * Callers choose only the page; the count is fixed inside.
     */
    public Call<CollectionResponse<Event>> getEvents(String studentId,
                                                     DateTime fromDate,
                                                     DateTime toDate,
                                                     Integer page) {

        // a count of -1 requests all events of the page
        return api.getEvents(studentId, fromDate,toDate, page, -1);
    }

    public Call<Event> getEventById(String studentId, String eventId) {

        return api.getEventById(studentId, eventId);
    }


    public Call<PublicEventBean> getPublicEvents(String userId, Double latitude, Double longitude,
                                                 Float distance, String fromDate, String toDate) {

        return api.getPublicEvents(userId, latitude, longitude, distance, fromDate, toDate);
    }

    public Call<PublicEvent> getPublicEventById(String userId, String publicEventId) {

        return api.getPublicEventById(userId, publicEventId);
    }

    public Call<ResponseBody> markPublicEventAsInterested(String userId, String publicEventId, boolean toContact) {

        return api.markPublicEventAsInterested(userId, publicEventId, toContact);
    }

    public Call<ResponseBody> markPublicEventAsUninterested(String userId, String publicEventId) {

        return api.markPublicEventAsUninterested(userId, publicEventId);
    }
}
