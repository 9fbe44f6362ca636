/*
 * Wraps three coaching endpoints as unexecuted Retrofit Calls built from the base class's REST
 * client: list all coachings, fetch one by id, and post a rating.
 */
package com.example.gaps.welratro.services;

import com.example.gaps.welratro.domain.SCoachingData;
import com.example.gaps.welratro.domain.ServiceRating;

import in.welratro.parent.service.BaseService;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class CoachingService extends BaseService {

    private final UserApi api;

    public CoachingService() {

        api = getRestClient().create(UserApi.class);
    }


    protected interface UserApi {

        @GET("/api/v1/serviceProviders/coachings")
        Call<ArrayList<SCoachingData>> getCoachingList();

        @GET("/api/v1/serviceProviders/coachings/{coachingId}")
        Call<SCoachingData> getCoachingById(@Path("coachingId") String coachingId);

        /**
         * The rating object is serialised as the request body by the client's converter. This
         * route sits directly under serviceProviders, not under coachings like the two reads.
         */
        @POST("/api/v1/serviceProviders/{coachingId}/ratings")
        Call<ResponseBody> sendRatings(@Path("coachingId") String coachingId, @Body
                ServiceRating rating);
    }

    public Call<ArrayList<SCoachingData>> getCoachingList() {

        return api.getCoachingList();
    }

    public Call<SCoachingData> getCoachingById(String coachingId) {

        return api.getCoachingById(coachingId);
    }

    public Call<ResponseBody> sendRatings(String coachingId, ServiceRating rating) {

        return api.sendRatings(coachingId, rating);
    }
}
