/*
 * Wraps a Retrofit interface of the app's HTTP endpoints (account, login, students, albums,
 * uploads, cab locations, forms) so that callers get ready-to-run Call objects. One UserApi proxy
 * is built per instance from the inherited restClient, and every wrapper passes its arguments to
 * it unchanged, except authenticate, which builds a fresh proxy from restClientWithoutHeader on
 * each call. Nothing here sends a request: callers must execute or enqueue the returned Call. Each
 * Call can run only once, so a retry needs clone(). The base URL, headers and converters all come
 * from the two inherited Retrofit clients.
 */
package com.example.gaps.welratro.services;

import com.example.gaps.welratro.domain.Album;
import com.example.gaps.welratro.domain.Attachment;
import com.example.gaps.welratro.domain.CabLocation;
import com.example.gaps.welratro.domain.Children;
import com.example.gaps.welratro.domain.Comments;
import com.example.gaps.welratro.domain.DailyReportsBean;
import com.example.gaps.welratro.domain.DayCareBean;
import com.example.gaps.welratro.domain.DynamicCardBean;
import com.example.gaps.welratro.domain.FormDataSend;
import com.example.gaps.welratro.domain.GalleryItem;
import com.example.gaps.welratro.domain.GcmCodeModel;
import com.example.gaps.welratro.domain.GenericResponse;
import com.example.gaps.welratro.domain.LoginToken;
import com.example.gaps.welratro.domain.MarketingBean;
import com.example.gaps.welratro.domain.Meal;
import com.example.gaps.welratro.domain.PictureRequest;
import com.example.gaps.welratro.domain.RandomData;
import com.example.gaps.welratro.domain.Review;
import com.example.gaps.welratro.domain.Student;
import com.example.gaps.welratro.domain.User;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class UserService extends BaseService {
    /**
     * Java runs this field initializer only after the BaseService constructor returns, so
     * restClient must already be set by then or construction throws NullPointerException. The
     * proxy keeps no per-request state and serves every wrapper except authenticate.
     */
    private final UserApi api = restClient.create(UserApi.class);

    /**
     * Every path starts with '/', so Retrofit resolves it against the root of the base URL's host
     * and drops any path the base URL carries. With a base URL ending in /app/, /api/v1/me
     * resolves to /api/v1/me on that host, not /app/api/v1/me. Path values are URL-encoded, so a
     * studentId of "a/b" becomes a%2Fb rather than two segments. A null path value makes the
     * request fail with IllegalArgumentException.
     */
    interface UserApi{

        /**
         * Form-encoded fields are sent as an application/x-www-form-urlencoded body. Retrofit
         * leaves out any field whose value is null rather than sending it empty.
         */
        @FormUrlEncoded
        @POST("/api/v1/account/register")
        Call<String> register(@Field("name") String name, @Field("mobile") String mobile, @Field("email") String email);

        @FormUrlEncoded
        @POST("/api/v1/account/otp")
        Call<ResponseBody> getOtp(@Field("mobile") String mobile, @Field("Country") String country);

        /**
         * The annotation strings, including the capitalised Country, are the exact keys the server
         * receives. Renaming a Java parameter changes nothing on the wire; editing the string
         * does.
         */
        @FormUrlEncoded
        @POST("/api/v1/newAuth/login")
        Call<LoginToken> authenticateUser(@Field("userName") String userName,
                                          @Field("password") String password,
                                          @Field("grant_type") String grantType,
                                          @Field("Country") String country);
        @GET("/api/v1/me")
        Call<User> getUserById();

        @GET("/api/v1/newAuth/get")
        Call<LoginToken> getTokenReplace();

        @GET("/api/v1/me/{userId}/tryGetName")
        Call<GenericResponse> tryGetUserName(@Path("userId") String userId);

        @GET("/api/v1/me/students")
        Call<ArrayList<Student>> getStudents();

        @GET("/api/v1/me/students/{studentId}")
        Call<Student> getStudentById(@Path("studentId") String studentId);

        @POST("/api/v1/account/gcm")
        Call<Boolean> sendRegistrationId(@Body GcmCodeModel gcmCodeModel);

        /**
         * attachmentJson is an ordinary form field: the String passed is URL-encoded and sent
         * as-is, with no conversion by Retrofit.
         */
        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/suggestions")
        Call<ResponseBody> sendSuggestion(@Path("studentId") String studentId,
                                          @Field("body") String suggestion,
                                          @Field("attachmentJson") String attachments);

        @POST("/api/v1/me/children")
        Call<User> addChild(@Body Children simpleChild);

        @POST("/api/v1/me")
        Call<User> saveUser(@Body User user);

        /**
         * Despite being a DELETE, the response is decoded as a User, so the caller receives a user
         * object back rather than an empty result.
         */
        @DELETE("/api/v1/me/children/{childId}/delete")
        Call<User> deleteChild(@Path("childId") String childId);

        @GET("/api/v1/students/{studentId}/images/new")
        Call<ArrayList<GalleryItem>> getImages(@Path("studentId") String studentId);

        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/feedback")
        Call <ResponseBody> sendFeedback(@Path("studentId") String studentId,@Field("body") String body);

        @GET("/api/v1/androidversion")
        Call <GenericResponse> getVersion();


        @Multipart
        @POST("/api/v1/me/image")
        Call<String> uploadMyProfileImage(@Part MultipartBody.Part file);

        @Multipart
        @POST("/api/v1/students/{studentId}/photo")
        Call<ResponseBody> uploadChildProfileImage(@Path("studentId") String studentId,@Part MultipartBody.Part file);

        @Multipart
        @POST("/api/v1/students/{studentId}/FatherPicture")
        Call<ResponseBody> uploadFatherImage(@Path("studentId") String studentId,@Part MultipartBody.Part file);

        @Multipart
        @POST("/api/v1/students/{studentId}/MotherPicture")
        Call<ResponseBody> uploadMotherImage(@Path("studentId") String studentId,@Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST("/api/v1/contacthp")
        Call<ResponseBody> contactHP(@Field("body") String problem,
                                     @Field("PhoneNumber") String phoneNumber,
                                     @Field("attachmentJson") String attachments);

        @GET("/api/v1/students/{studentId}/photo")
        Call<PictureRequest> getChildImageApproval(@Path("studentId") String studentId);

        /**
         * Both values are path segments. The requestType string picks which pending request is
         * fetched, and it is URL-encoded like any other path value.
         */
        @GET("/api/v1/students/{studentId}/GetPendingRequest/{requestType}")
        Call<PictureRequest> getParentImageApproval(@Path("studentId") String studentId,
                                                    @Path("requestType") String requestType);

        @GET("/api/v1/accounts/{number}/parentExists")
        Call<ResponseBody> doesParentExist(@Path("number") String number);

        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/inviteParent")
        Call<ResponseBody> inviteParent(@Path("studentId") String studentId,
                                                 @Field("number") String number);

        @POST("/api/v1/account/unregisterGcm")
        Call<Boolean> unregisterGcm(@Header("Authorization") String authorization,
                                    @Body GcmCodeModel gcmCodeModel);

        @GET("/api/v1/students/{studentId}/albums")
        Call<ArrayList<Album>> getAlbums(@Path("studentId") String studentId);

        @GET("/api/v1/students/{studentId}/albums/{albumId}")
        Call<Album> getAlbumById(@Path("studentId") String studentId, @Path("albumId") String albumId);

        /**
         * This path has no "users" or "students" segment before the id, unlike GetAlbumById below.
         * Keep the two forms in step with the server when changing either.
         */
        @GET("/api/v1/{userId}/albums")
        Call<ArrayList<Album>> GetAlbums(@Path("userId") String userId);

        @GET("/api/v1/users/{userId}/albums/{albumId}")
        Call<Album> GetAlbumById(@Path("userId") String userId, @Path("albumId") String albumId);

        @POST("/api/v1/users/{userId}/albums/{albumId}/images/{imageId}/toggleLike")
        Call<ResponseBody> toggleLike(@Path("userId") String userId,
                                      @Path("albumId") String albumId,
                                      @Path("imageId") String imageId);

        /**
         * Both engagement calls are GETs with no body or query, carrying only the engagement id in
         * the path.
         */
        @GET("/api/v1/engagements/{engagementId}/updateReceiverDateToEngagementLog")
        Call<ResponseBody> setReceiveTimeForEngagement(@Path("engagementId") String engagementId);

        @GET("/api/v1/engagements/{engagementId}")
        Call<ResponseBody> setEngagementMessageSent(@Path("engagementId") String engagementId);

        @POST("/api/v1/schools/{id}/review")
        Call<ResponseBody> addReview(@Path("id") String schoolId, @Body Review review);

        /**
         * Retrofit turns each DateTime into query text through the instance's string converter,
         * which falls back to toString(), so the format on the wire depends on that setup. A null
         * date drops its query parameter.
         */
        @GET("/api/v1/students/{studentId}/meal")
        Call<List<Meal>> getMeals(@Path("studentId") String userId,
                                                                       @Query("fromDate") DateTime fromDate,
                                                                       @Query("toDate") DateTime toDate);

        /**
         * Unlike getMeals, the date arrives already formatted as a String and is sent unchanged as
         * the date query value.
         */
        @GET("/api/v1/students/{studentId}/schedule")
        Call<DayCareBean> getSchedule(@Path("studentId") String userId, @Query("date") String date);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/albums/{albumId}/images/{imageId}/comment")
        Call<ResponseBody> postComment(@Path("userId") String userId,
                                       @Path("albumId") String albumId,
                                       @Path("imageId") String imageId,
                                       @Field("comment") String body);

        @GET("/api/v1/users/{userId}/albums/{albumId}/images/{imageId}/comments")
        Call<List<Comments>> getComments(@Path("userId") String userId,
                                       @Path("albumId") String albumId,
                                       @Path("imageId") String imageId);

        @GET("/api/v1/students/{studentId}/dailyReport")
        Call<DailyReportsBean> getDailyReports(@Path("studentId") String userId, @Query("date") String date);

        @GET("/api/v1/students/{studentId}/cabs/{cabId}/lastLocation")
        Call<CabLocation> getCabLocation(@Path("studentId") String userId,
                                                 @Path("cabId") String cabId);

        @POST("/api/v1/randomdata/notifications")
        Call<ResponseBody> sendRandomData(@Body RandomData randomData);

        /**
         * Each RequestBody is sent as a part named by its annotation, and the file part follows
         * them. All four share one type, so swapping two arguments here or in the wrapper compiles
         * silently and sends values under the wrong names.
         */
        @Multipart
        @POST("/api/v1/students/{studentId}/authorizedPersonRequest")
        Call <ResponseBody> sendRequestType(@Path("studentId") String studentId,
                                            @Part("name") RequestBody requestBody,
                                            @Part("relation") RequestBody requestBody1,
                                            @Part("requestType") RequestBody requestBody2,
                                            @Part("authorizedPersonId") RequestBody requestBody3,
                                            @Part MultipartBody.Part file);

        @GET("/api/v1/getDailyQuote")
        Call<String> getDailyQuote();

        @GET("/api/v1/schools/{id}/marketing")
        Call<MarketingBean> getMarketingData(@Path("id") String schoolId);

        @GET("/api/v1/students/{studentId}/currentTrip")
        Call<CabLocation> getCurrentTrip(@Path("studentId") String userId);

        @GET("/api/v1/me/cards")
        Call<ArrayList<DynamicCardBean>> getCards();

        /**
         * formType is a path segment, so one method serves every form kind, and the body is
         * serialised FormDataSend.
         */
        @POST("/api/v1/me/forms/{formType}")
        Call<ResponseBody> sendFormData(@Path("formType") String formType, @Body FormDataSend formDataSend);

        @Multipart
        @POST("/api/v1/attachments")
        Call<Attachment> saveAttachments(@Part MultipartBody.Part file);

    }

    /**
     * Returns the body as a String, which requires the Retrofit instance to have a converter able
     * to produce one.
     */
    public Call<String> register(String name,String mobile,String email)
    {
        return api.register(name, mobile, email);
    }

    public Call<ResponseBody> getOtp(String mobile, String country)
    {
        return api.getOtp(mobile, country);
    }


    /**
     * Builds a new proxy from restClientWithoutHeader on every call, so the login request does not
     * go through restClient or the shared api proxy. The email argument fills the userName form
     * field, and grantType and countryCode are passed through untouched.
     */
    public Call<LoginToken> authenticate(String email, String password,String grantType, String countryCode) {
        UserApi localApi = restClientWithoutHeader.create(UserApi.class);
        return localApi.authenticateUser(email, password,grantType,countryCode);
    }

    public Call<User> getUserById() {
        return  api.getUserById();
    }

    public Call<LoginToken> getTokenReplace() {
        return api.getTokenReplace();
    }

    /**
     * The userName argument fills the userId path segment.
     */
    public Call<GenericResponse> tryGetUserName(String userName) {
        return api.tryGetUserName(userName);
    }

    public Call<ArrayList<Student>> getStudents() {
        return api.getStudents();
    }

    public Call<Student> getStudentById(String studentId) {
        return api.getStudentById(studentId);
    }

    public Call<Boolean> sendRegistrationId(GcmCodeModel gcmCode) {
        return api.sendRegistrationId(gcmCode);
    }

    public Call<ResponseBody> sendSuggestions(String studentId,
                                              String suggestion,
                                              String attachments) {
        return api.sendSuggestion(studentId, suggestion, attachments);
    }

    public Call<User> addChild(Children simpleChild) {
        return api.addChild(simpleChild);
    }

    public Call<User> saveUser(User user) {
        return api.saveUser(user);
    }

    public Call<User> deleteChild(String childId) {
        return api.deleteChild(childId);
    }

    public Call<ArrayList<GalleryItem>> getImages(String studentId) {
        return api.getImages(studentId);
    }

    /**
     * Field null rules apply: a null body drops the body field from the form rather than sending
     * it empty.
     */
    public Call<ResponseBody> sendFeedback(String studentId,String body) {
        return api.sendFeedback(studentId,body);
    }

    public Call<GenericResponse> getVersion()
    {
        return api.getVersion();
    }

    public Call<String> uploadMyProfileImage(MultipartBody.Part file) {
        return api.uploadMyProfileImage(file);
    }

    public Call<ResponseBody> uploadChildProfileImage(String studentId, MultipartBody.Part file) {
        return api.uploadChildProfileImage(studentId,file);
    }


    public Call<ResponseBody> uploadFatherImage(String studentId, MultipartBody.Part file) {
        return api.uploadFatherImage(studentId,file);
    }

    public Call<ResponseBody> uploadMotherImage(String studentId, MultipartBody.Part file) {
        return api.uploadMotherImage(studentId,file);
    }

    public Call<ResponseBody> contactHP(String problem, String phoneNumber, String attachments) {
        return api.contactHP(problem, phoneNumber, attachments);
    }

    public Call<PictureRequest> getChildImageApproval(String studentId) {
        return api.getChildImageApproval(studentId);
    }

    /**
     * The imagePath argument becomes the requestType path segment, not a file path, and is
     * URL-encoded before sending.
     */
    public Call<PictureRequest> getParentImageApproval(String studentId, String imagePath) {
        return api.getParentImageApproval(studentId, imagePath);
    }

    /**
     * The result is a raw ResponseBody, so the caller must read and close it to release the
     * connection.
     */
    public Call<ResponseBody> doesParentExists(String number) {
        return api.doesParentExist(number);
    }

    public Call<ResponseBody> inviteParent(String studentId, String number) {
        return api.inviteParent(studentId, number);
    }

    public Call<ArrayList<Album>> getAlbums(String studentId)
    {
        return api.getAlbums(studentId);
    }

    public Call<Album> getAlbumById(String studentId, String albumId)
    {
        return api.getAlbumById(studentId, albumId);
    }

    public Call<Boolean> unregisterGcm(String authorization, GcmCodeModel gcmCodeModel) {
        return api.unregisterGcm(authorization, gcmCodeModel);
    }

    /**
     * Capitalised twin of getAlbums: this one keys on a user id and hits the
     * /api/v1/{userId}/albums form, while getAlbums keys on a student id.
     */
    public Call<ArrayList<Album>> GetAlbums(String userId) {
        return api.GetAlbums(userId);
    }

    public Call<Album> GetAlbumById(String userId, String albumId) {
        return api.GetAlbumById(userId, albumId);
    }

    public Call<ResponseBody> setReceiveTimeForEngagement(String engagementId) {
        return api.setReceiveTimeForEngagement(engagementId);
    }

    public Call<ResponseBody> setEngagementMessageSent(String engagementId) {
        return api.setEngagementMessageSent(engagementId);
    }

    public Call<ResponseBody> addReview(String id, Review review) {
        return api.addReview(id, review);
    }

    /**
     * The userId argument fills the studentId path segment. A range with fromDate after toDate is
     * passed on without any check here.
     */
    public Call<List<Meal>> getMeals(String userId, DateTime fromDate, DateTime toDate) {
        return api.getMeals(userId, fromDate, toDate);
    }

    /**
     * The fromDate argument is sent as the single date query value, so only one day is requested
     * per call.
     */
    public Call<DayCareBean> getSchedule(String userId, String fromDate) {
        return api.getSchedule(userId, fromDate);
    }

    public Call<ResponseBody> toggleLike(String userId, String albumId, String imageId) {
        return api.toggleLike(userId, albumId, imageId);
    }

    /**
     * The comment text goes in a form field named comment. The three ids fill the path and must
     * each be non-null.
     */
    public Call<ResponseBody> postComment(String userId, String albumId, String imageId, String body) {
        return api.postComment(userId, albumId, imageId, body);
    }

    public Call<List<Comments>> getComments(String userId, String albumId, String imageId){
        return api.getComments(userId, albumId, imageId);
    }

    /**
     * As with getSchedule, fromDate is sent as the date query and the caller formats it.
     */
    public Call<DailyReportsBean> getDailyReports(String studentId, String fromDate) {
        return api.getDailyReports(studentId, fromDate);
    }

    public Call<CabLocation> getCabLocation(String studentId, String cabId) {
        return api.getCabLocation(studentId, cabId);
    }

    public Call<ResponseBody> sendRandomData(RandomData randomData) {
        return api.sendRandomData(randomData);
    }

    /**
     * The arguments are passed on in the same order as the interface parameters: name, relation,
     * requestType, authorizedPersonId, then the file part.
     */
    public Call<ResponseBody> sendRequestType(String studentId,
                                              RequestBody name,
                                              RequestBody relation,
                                              RequestBody requestType,
                                              RequestBody authorizedPersonId,
                                              MultipartBody.Part file) {
        return api.sendRequestType(studentId, name,
                relation,
                requestType,
                authorizedPersonId,
                file);
    }

    public Call<String> getDailyQuote() {
        return api.getDailyQuote();
    }

    public Call<MarketingBean> getMarketingData(String schoolId) {
        return api.getMarketingData(schoolId);
    }

    public Call<CabLocation> getCurrentTrip(String studentId) {
        return api.getCurrentTrip(studentId);
    }

    public Call<ArrayList<DynamicCardBean>> getCards() {
        return api.getCards();
    }

    public Call<ResponseBody> sendFormData(String formType, FormDataSend formDataSend) {
        return api.sendFormData(formType, formDataSend);
    }

    /**
     * The singular wrapper calls saveAttachments and uploads one part per call. The server's reply
     * is decoded into an Attachment for the caller.
     */
    public Call<Attachment> saveAttachment(MultipartBody.Part file) {
        return api.saveAttachments(file);
    }

}
