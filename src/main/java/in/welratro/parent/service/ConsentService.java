/*
 * Retrofit interface for consent forms: it lists a student's forms from a posted body, fetches one
 * form's details by form and student id, and posts an agree or disagree answer.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Consent;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConsentService {

    @POST("/school-admin/consentInvitation/consentListByStudentId")
    Call<CollectionResponse<Consent>> getConsentList(@Body RequestBody requestBody);

    @GET("/school-admin/consentInvitation/getConsentDetailsParent")
    Call<CommonResponse<Consent>> getConsentDetails(@Query("consentFormId") String consentFormId, @Query("studentId") String studentId);

    /**
     * The caller-built body carries the answer, and the response wraps a Consent.
     */
    @POST("/school-admin/consentInvitation/agreeAPI")
    Call<CommonResponse<Consent>> markAgreeDisagree(@Body RequestBody requestBody);
}
