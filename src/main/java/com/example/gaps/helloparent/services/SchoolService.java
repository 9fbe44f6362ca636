/*
 * Wraps the school lookup and follow endpoints in Retrofit calls. Each forwards its arguments
 * unchanged to a UserApi proxy, built once per instance from restClient, and returns the Call
 * without running it.
 */
package com.example.gaps.helloparent.services;

import com.example.gaps.helloparent.domain.School;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class SchoolService extends BaseService {

    private final UserApi api = restClient.create(UserApi.class);

    public SchoolService() {
    }

    /**
     * Latitude, longitude and distance go as query parameters; Retrofit leaves a null one out of
     * the URL.
     */
    public Call<ArrayList<School>> getSchools(Double Latitude, Double Longitude, Float distance) {
        return api.getSchools(Latitude, Longitude, distance);
    }

    public Call<School> getSchoolById(String schoolId) {
        return api.getSchoolById(schoolId);
    }

    public Call<ResponseBody> followSchool(String schoolId) {
        return api.followSchool(schoolId);
    }

    public Call<ResponseBody> unFollowSchool(String schoolId) {
        return api.unFollowSchool(schoolId);
    }

    protected interface UserApi {
        @GET("/api/v1/schools")
        Call<ArrayList<School>> getSchools(@Query("latitude") Double Latitude, @Query("longitude") Double Longitude, @Query("distance") Float distance);

        @GET("/api/v1/schools/{id}")
        Call<School> getSchoolById(@Path("id") String schoolId);

        /**
         * Follow and unfollow are body-less POSTs identified only by the id path segment.
         */
        @POST("/api/v1/schools/{id}/follow")
        Call<ResponseBody> followSchool(@Path("id") String schoolId);

        @POST("/api/v1/schools/{id}/unfollow")
        Call<ResponseBody> unFollowSchool(@Path("id") String schoolId);
    }
}
