/*
 * Retrofit interface for a student's online assessments. Its calls list the assessments, start one
 * to get its details, review a finished attempt by id, upload answer attachments for a school and
 * submit. Each method only declares a request; the caller builds the body and runs the returned
 * Call.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.AssessmentViewResult;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AssessmentService {

    @POST("/assessment/onlineassessment/student/get_assessments")
    Call<CollectionResponse<Assessment>> getAssessmentList(@Body RequestBody requestBody);

    @POST("/assessment/onlineassessment/student/start")
    Call<CommonResponse<Assessment>> getAssessmentDetails(@Body RequestBody requestBody);

    /**
     * Retrofit places the id in the path segment after URL-encoding it.
     */
    @GET("/assessment/onlineassessment/student/review/{studentAssessmentId}")
    Call<AssessmentViewResult> getAssessmentViewResult(@retrofit2.http.Path("studentAssessmentId") String studentAssessmentId);

    @Multipart
    @POST("/school-admin/onlineassessment/uploadAttachment/{school_id}")
    Call<CommonResponse<Attachment>> uploadAttachment(@retrofit2.http.Path("school_id") String schoolId, @Part MultipartBody.Part file);

    /**
     * Same URL as uploadAttachment, but this sends a raw body instead of a multipart part, with
     * the index as a query parameter. A null index leaves that parameter out.
     */
    @POST("/school-admin/onlineassessment/uploadAttachment/{school_id}")
    Call<CommonResponse<Attachment>> uploadAttachment1(@retrofit2.http.Path("school_id") String schoolId, @Query("index") Integer index, @Body RequestBody file);

    @POST("/assessment/onlineassessment/student/submit")
    Call<CommonModel> saveAndSubmit(@Body RequestBody requestBody);
}
