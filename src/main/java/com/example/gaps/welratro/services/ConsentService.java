/*
 * Gives the app Retrofit calls for a student's consent forms: count them, list them, fetch one
 * item, mark it as read and post the answer. The constructor builds the UserApi from the base
 * class's restClient field. The public methods forward their arguments unchanged and return
 * unexecuted Calls.
 */
package com.example.gaps.welratro.services;

import com.example.gaps.welratro.domain.Consent;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ConsentService extends BaseService {

    private final UserApi api;

    public ConsentService() {

        this.api = restClient.create(UserApi.class);
    }

    interface UserApi {


        @GET("/api/v1/students/{studentId}/consentFormCount")
        Call<Integer> getConsentCount(@Path("studentId") String studentId);

        /**
         * Reads go to consentFormItems, while the two writes target consentForms with the same
         * item id.
         */
        @GET("/api/v1/students/{studentId}/consentFormItems/{consentFormItemId}")
        Call<Consent> getConsentById(@Path("studentId") String studentId, @Path("consentFormItemId") String consentFormItemId);

        /**
         * Bodyless POST; only the two path ids are sent.
         */
        @POST("/api/v1/students/{studentId}/consentForms/{consentFormItemId}/readTime")
        Call<ResponseBody> setReadTime(@Path("studentId") String studentId, @Path("consentFormItemId") String consentFormItemId);

        @GET("/api/v1/students/{studentId}/consentForms")
        Call<List<Consent>> getConsents(@Path("studentId") String studentId);

        /**
         * Sent as form fields. A null Boolean, count or notes value is left out of the body
         * instead of being sent empty, and a non-null Boolean goes as true or false.
         */
        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/consentForms/{consentFormItemId}/response")
        Call<ResponseBody> saveConsentResponse(@Path("studentId") String studentId,
                                               @Path("consentFormItemId") String consentFormItemId,
                                               @Field("response") Boolean isGranted,
                                               @Field("numberOfPersons") String numberOfPersons,
                                               @Field("notes") String notes);

    }

    /**
     * The userName argument fills the studentId path segment, as it does in saveConsentResponse
     * and getConsentCount.
     */
    public Call<List<Consent>> getConsents(String userName) {

        return api.getConsents(userName);
    }

    public Call<ResponseBody> saveConsentResponse(String userName, String itemId, Boolean granted, String numberOfPersons, String notes) {

        return api.saveConsentResponse(userName, itemId, granted, numberOfPersons, notes);
    }

    public Call<Consent> getConsentById(String studentId, String consentId) {

        return api.getConsentById(studentId, consentId);
    }

    public Call<ResponseBody> setReadTime(String studentId, String consentId) {

        return api.setReadTime(studentId, consentId);
    }

    public Call<Integer> getConsentCount(String userName) {

        return api.getConsentCount(userName);
    }

}
