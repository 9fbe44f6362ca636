/*
 * Declares the Retrofit calls for a parent's account: token refresh and conversion, device token
 * upload, OTP login, profile and child updates, dashboard and app config, cab location, and the
 * older gallery and form endpoints. Each fixed path starts with a slash, so Retrofit resolves it
 * against the base URL's host and drops any path the base URL has. addUpdateChild has no fixed
 * path; the caller passes the whole endpoint through @Url, so one method serves both adding and
 * updating.
 */
package in.welratro.parent.service;

import com.example.gaps.welratro.domain.FormDataSend;
import com.example.gaps.welratro.domain.GalleryItem;

import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.model.RequestFcmToken;
import in.welratro.parent.model.TrackCabResponse;
import in.welratro.parent.model.UserSummary;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserService {

    @GET("/hp-user/auth/refresh")
    Call<LoginToken> tokenRefresh();

    /**
     * Takes the Authorization header as an argument, as fetchSuggestedName and updateParentName
     * do; the other calls declare no header of their own.
     */
    @GET("/hp-user/auth/convertOldDotNetToken")
    Call<LoginToken> convertOldDotNetToken(@Header("Authorization") String authToken);

    @POST("/hp-user/user/update_user_device")
    Call<CommonResponse<ResponseBody>> sendRegistrationToServer(@Body RequestFcmToken RequestFCMToken);

    @POST("/hp-user/user/sendOTP")
    Call<CommonModel> sendOTP(@Body RequestBody jsonBody);

    /**
     * Both OTP calls take caller-built bodies; only verifyOTPAndLogin returns a LoginToken.
     */
    @POST("/hp-user/user/verifyOTPAndLogin")
    Call<LoginToken> verifyOTPAndLogin(@Body RequestBody jsonBody);

    @GET("/hp-user/student/fetch_suggestions")
    Call<CommonModel> fetchSuggestedName(@Header("Authorization") String authToken, @Query("phone_number") String phoneNumber);

    @PUT("/hp-user/user/update_parent_details")
    Call<CommonModel> updateParentName(@Header("Authorization") String authToken, @Body RequestBody params);

    @POST("/hp-user/dashBoard/get_parent_dashboard")
    Call<DashboardData> getDashboard(@Body RequestBody requestBody);

    @POST("/hp-user/user/parent/update")
    Call<CommonResponse<UserSummary>> updateUserDetails(@Body RequestBody requestBody);

    /**
     * One file part is sent; the user id goes in the query string, not in a part.
     */
    @Multipart
    @POST("/hp-user/user/edit_user_image")
    Call<CommonModel> updateUserImage(@Query("user_id") String userId, @Part MultipartBody.Part uFile);

    // Add or Update Child
    @POST
    Call<CommonResponse<UserSummary>> addUpdateChild(@Url String url, @Body RequestBody body);

    // Delete Child
    @DELETE("/hp-user/user/child/delete")
    Call<CommonResponse<UserSummary>> deleteChild(@Query("child_id") String child_id, @Query("user_id") String user_id);

    /**
     * The config entry is picked by appconfigkey and sourceType, both sent as query parameters.
     */
    @GET("/hp-user/dashBoard/get_appconfig")
    Call<CommonResponse<AboutAPI>> getAboutUs(@Query("appconfigkey") String appconfigkey, @Query("sourceType") String sourceType);

    @GET("/cab/parent/get_cab_location")
    Call<TrackCabResponse> getCabLocation(@Query("student_id") String student_id, @Query("school_id") String school_id);

    /**
     * The older gallery and forms: the child's images by day, and a form sent under its type.
     */
    @GET("/api/v1/students/{studentId}/images/new")
    Call<ArrayList<GalleryItem>> getImages(@Path("studentId") String studentId);

    /**
     * formType fills the path segment, e.g. "abc" posts to /api/v1/me/forms/abc, and the
     * FormDataSend body is serialized by the configured converter.
     */
    @POST("/api/v1/me/forms/{formType}")
    Call<ResponseBody> sendFormData(@Path("formType") String formType, @Body FormDataSend formDataSend);
}
