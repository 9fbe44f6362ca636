/*
 * Retrofit interface for a child's profile: it fetches a student's pending authorized-person and
 * image requests, creates those requests as multipart uploads with a details part plus a file, and
 * deletes an authorized person.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.ImageRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ChildProfileService {

    @GET("/hp-user/user/parent/pending_authperson_requests")
    Call<CollectionResponse<AuthorizedPersons>> getPendingAuthorizedPersonList(@Query("student_id") String studentId);

    /**
     * The details go in a part named authperson_details. The file part's name is set when the
     * caller builds the MultipartBody.Part.
     */
    @Multipart
    @POST("/hp-user/user/parent/create_authperson_request")
    Call<CommonResponse<AuthorizedPersons>> addDeleteAuthorizedPerson(@Part("authperson_details") RequestBody authpersonDetails, @Part MultipartBody.Part file);

    /**
     * The authperson_id query parameter takes its value from the argument named userId.
     */
    @DELETE("/hp-user/student/delete_authorized_person")
    Call<CommonModel> deleteAuthorizedPerson(@Query("authperson_id") String userId, @Query("student_id") String studentId, @Query("school_id") String schoolId);

    @GET("/school-admin/school/student/get_image_requests")
    Call<CommonResponse<ImageRequest>> getPendingImageRequest(@Query("student_id") String studentId);

    @Multipart
    @POST("/school-admin/school/parent/create_image_request")
    Call<CommonResponse<ImageRequest>> createImageRequest(@Part("picture_details") RequestBody pictureDetails, @Part MultipartBody.Part file);

}
