/*
 * Wraps the user timeline endpoints in Retrofit calls: paged feeds, the profile and its post
 * lists, likes, comments, reports, views, posts with or without file parts, polls and unread
 * tracking. Unlike the sibling services it extends a BaseService from another package, gets its
 * client through getRestClient(), and uses that package's model types. Each public method forwards
 * to the UserApi proxy, created once per instance, and returns a Call that has not been run. The
 * paged methods fix the page size at 10.
 */
package com.example.gaps.helloparent.services;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MetaLink;
import in.welratro.parent.model.TimeLineComment;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.model.TimeLineProfile;
import in.welratro.parent.service.BaseService;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class TimeLineServices extends BaseService {

    /**
     * Built during construction, after the superclass constructor, so getRestClient() must return
     * a ready client by then.
     */
    private final UserApi api = getRestClient().create(UserApi.class);

    public TimeLineServices() {
    }

    /**
     * page is a Number, and Retrofit writes query values with toString, so Integer 2 sends page=2
     * while Double 2.0 sends page=2.0.
     */
    public Call<CollectionResponse<TimeLineData>> getTimeLine(String userId, Number page) {
        return api.getTimeLine(userId, page, 10);
    }

    public Call<TimeLineProfile> getTimeLineProfile(String userId) {
        return api.getTimeLineProfile(userId);
    }

    public Call<CollectionResponse<TimeLineData>> getTimeLineProfilePaging(String userId, Number page) {
        return api.getTimeLineProfilePaging(userId, page, 10);
    }

    public Call<CollectionResponse<TimeLineData>> getMyTimeLineProfileLikeCommentPaging(String userId, Number page) {
        return api.getMyTimeLineProfileLikeCommentPaging(userId, page, 10);
    }

    /**
     * No desired like state is sent; the request names only the user and the post.
     */
    public Call<ResponseBody> likePerform(String userId, String timelinePostId) {
        return api.likePerform(userId, timelinePostId);
    }

    public Call<ResponseBody> commentLikePerform(String userId, String timelinePostId, String commentId) {
        return api.commentLikePerform(userId, timelinePostId,commentId);
    }

    public Call<MetaLink> getMetaLink(String userId, String link) {
        return api.getMetaLink(userId, link);
    }

    /**
     * Up to five files travel as multipart parts alongside body and link. Retrofit skips null
     * parts, so fewer attachments can be passed as null.
     */
    public Call<ResponseBody> createPost(String userId, String comment, String link, MultipartBody.Part attachment1, MultipartBody.Part attachment2, MultipartBody.Part attachment3, MultipartBody.Part attachment4, MultipartBody.Part attachment5) {
        return api.createPost(userId, comment, link, attachment1, attachment2, attachment3,attachment4,attachment5);
    }

    /**
     * Sends no file parts: the post type, thumbnail and attachments go as form fields to the new
     * path, with the attachments as one attachmentJson string.
     */
    public Call<ResponseBody> createPostImage(String userId, String comment, String link, String postType, String Thumbnail, String attachmentJson) {
        return api.createPostImage(userId, comment, link, postType, Thumbnail, attachmentJson);
    }

    /**
     * Fetches one post by id as TimeLineData.
     */
    public Call<TimeLineData> getComment(String userId, String timelinePostId) {
        return api.getComment(userId, timelinePostId);
    }

    public Call<TimeLineComment> sendComment(String userId, String timelinePostId, String body) {
        return api.sendComment(userId, timelinePostId, body);
    }

    /**
     * The report text goes as the form field description.
     */
    public Call<ResponseBody> sendReport(String userId, String timelinePostId, String message) {
        return api.sendReport(userId, timelinePostId, message);
    }

    public Call<ResponseBody> sendViews(String userId, String timelinePostId) {
        return api.sendViews(userId, timelinePostId);
    }

    public Call<ResponseBody> updateStatus(String userId, String status) {
        return api.updateStatus(userId, status);
    }

    /**
     * Uses HTTP DELETE on a path that also ends in delete.
     */
    public Call<ResponseBody> deletePost(String userId, String timelinePostId) {
        return api.deletePost(userId, timelinePostId);
    }

    /**
     * A body-less POST that names only the user; no date is sent from the client.
     */
    public Call<ResponseBody> markLastDate(String userId) {
        return api.markLastDate(userId);
    }

    /**
     * Expects the response body to convert directly to an Integer.
     */
    public Call<Integer> unreadCount(String userId) {
        return api.unreadCount(userId);
    }

    /**
     * All poll options go in a single options string field, so the caller must format them into
     * one string before calling.
     */
    public Call<ResponseBody> createPoll(String userId, String body, String options) {
        return api.createPoll(userId, body, options);
    }

    /**
     * Casting a vote is a body-less POST whose path carries the poll and option ids.
     */
    public Call<ResponseBody> votingSubmit(String userId, String timelinePollId, String optionId) {return api.votingSubmit(userId, timelinePollId, optionId); }

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the client's base
     * URL and drops any base path.
     */
    protected interface UserApi {

        @GET("/api/v1/users/{userId}/timelinePosts")
        Call<CollectionResponse<TimeLineData>> getTimeLine(@Path("userId") String userId, @Query("page") Number page, @Query("count") Number PAGE_COUNT);

        @GET("/api/v1/users/{userId}/profile")
        Call<TimeLineProfile> getTimeLineProfile(@Path("userId") String userId);

        /**
         * Likes use GET requests, both for posts here and for comments below.
         */
        @GET("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/toggleLike")
        Call<ResponseBody> likePerform(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId);

        @GET("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/comments/{commentId}/toggleLike")
        Call<ResponseBody> commentLikePerform(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId, @Path("commentId") String commentId);

        @GET("/api/v1/users/{userId}/profile/timelinePosts")
        Call<CollectionResponse<TimeLineData>> getTimeLineProfilePaging(@Path("userId") String userId, @Query("page") Number page, @Query("count") Number PAGE_COUNT);

        @GET("/api/v1/users/{userId}/profile/timelinePosts/likeAndComments")
        Call<CollectionResponse<TimeLineData>> getMyTimeLineProfileLikeCommentPaging(@Path("userId") String userId, @Query("page") Number page, @Query("count") Number PAGE_COUNT);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/timelinePosts/new")
        Call<ResponseBody> createPostImage(@Path("userId") String userId, @Field("body") String comment, @Field("link") String link, @Field("postType") String postType, @Field("thumbnail") String Thumbnail, @Field("attachmentJson") String attachmentJson);

        @Multipart
        @POST("/api/v1/users/{userId}/timelinePosts/create")
        Call<ResponseBody> createPost(@Path("userId") String userId, @Part("body") String comment, @Part("link") String link, @Part MultipartBody.Part attachment1, @Part MultipartBody.Part attachment2, @Part MultipartBody.Part attachment3, @Part MultipartBody.Part attachment4, @Part MultipartBody.Part attachment5);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/timelinePosts/metaLink")
        Call<MetaLink> getMetaLink(@Path("userId") String userId, @Field("url") String link);

        @GET("/api/v1/users/{userId}/timelinePosts/{timelinePostId}")
        Call<TimeLineData> getComment(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/comment")
        Call<TimeLineComment> sendComment(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId, @Field("body") String body);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/report")
        Call<ResponseBody> sendReport(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId, @Field("description") String message);

        @GET("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/view")
        Call<ResponseBody> sendViews(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/updateStatus")
        Call<ResponseBody> updateStatus(@Path("userId") String userId,@Field("status") String status );


        @DELETE("/api/v1/users/{userId}/timelinePosts/{timelinePostId}/delete")
        Call<ResponseBody> deletePost(@Path("userId") String userId, @Path("timelinePostId") String timelinePostId);


        @POST("/api/v1/users/{userId}/timelinePosts/markLastDate")
        Call<ResponseBody> markLastDate(@Path("userId") String userId);

        @GET("/api/v1/users/{userId}/timelinePosts/unreadCount")
        Call<Integer> unreadCount(@Path("userId") String userId);

        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/timelinePoll/new")
        Call<ResponseBody> createPoll(@Path("userId") String userId, @Field("body") String body, @Field("options") String options);

        @POST("/api/v1/users/{userId}/timelinePoll/{timelinePollId}/options/{optionId}")
        Call<ResponseBody> votingSubmit(@Path("userId") String userId, @Path ("timelinePollId") String timelinePollId, @Path("optionId") String optionId);

    }

}
