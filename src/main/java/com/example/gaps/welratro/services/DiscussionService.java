/*
 * Exposes the forum endpoints as Retrofit calls: listing, paging a user's own posts, reading one
 * forum, creating posts and comments, voting, following, tags and an unread counter. The
 * constructor builds UserApi from the base class's REST client. Public methods forward their
 * arguments and return unexecuted Calls, and the two paging methods add a fixed page size. Like,
 * dislike, follow and unfollow are plain GETs whose only input is the path. markLastDate and the
 * two multipart uploads are POSTs.
 */
package com.example.gaps.welratro.services;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.service.BaseService;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DiscussionService extends BaseService {
    /**
     * Built once in the constructor and shared by every call this instance makes.
     */
    private final UserApi api;

    public DiscussionService() {

        this.api = getRestClient().create(UserApi.class);
    }

    protected interface UserApi {


        @GET("/api/v1/forums/{forumId}/comments/{commentId}/downvote")
        Call<ResponseBody> dislikeComment(@Path("forumId") String forumId, @Path("commentId") String commentId);

        @GET("/api/v1/forums/{forumId}/follow")
        Call<ResponseBody> followForum(@Path("forumId") String forumId);

        @GET("/api/v1/forums/{forumId}/unfollow")
        Call<ResponseBody> unFollowForum(@Path("forumId") String forumId);

        @POST("/api/v1/forums/markLastDate")
        Call<ResponseBody> markLastDate();

        @GET("/api/v1/forums/unreadCount")
        Call<Integer> unreadCount();

        @GET("/api/v1/forums/{forumId}/comments/{commentId}/upvote")
        Call<ResponseBody> likeComment(@Path("forumId") String forumId, @Path("commentId") String commentId);

        /**
         * A null sortBy or dateRange is omitted from the query string rather than sent empty.
         */
        @GET("/api/v1/forums")
        Call<ArrayList<DiscussionBean>> getForums(@Query("sortBy") String sortBy, @Query("dateRange") String dateRange);

        /**
         * Page and count are typed as Number, so any boxed numeric type is accepted; each is
         * written into the query in its string form.
         */
        @GET("/api/v1/users/{userId}/profile/forumPosts")
        Call<CollectionResponse<DiscussionBean>> getMyForumPaging(@Path("userId") String userId, @Query("sortBy") String sortBy, @Query("dateRange") String dateRange, @Query("page") Number page, @Query("count") Number count);

        /**
         * Takes the same parameters as getMyForumPaging but targets the likeAndComments sub-route.
         */
        @GET("/api/v1/users/{userId}/profile/forumPosts/likeAndComments")
        Call<CollectionResponse<DiscussionBean>> getMyForumLikeCommentsPaging(@Path("userId") String userId, @Query("sortBy") String sortBy, @Query("dateRange") String dateRange, @Query("page") Number page, @Query("count") Number count);

        @GET("/api/v1/forums/{forumId}/downvote")
        Call<ResponseBody> dislikeForum(@Path("forumId") String forumId);

        @GET("/api/v1/forums/{forumId}/upvote")
        Call<ResponseBody> likeForum(@Path("forumId") String forumId);

        /**
         * The comment sort order goes in the query key commentSortby, with a lowercase b, unlike
         * the sortBy key used by the other routes.
         */
        @GET("/api/v1/Forums/{forumId}")
        Call<DiscussionBean> getForumById(@Path("forumId") String forumId, @Query("commentSortby") String commentSortby);

        /**
         * Subject, body and tags are named text parts, and the three attachments carry their own
         * part headers. Any part passed as null is skipped, so zero to three files can be sent.
         */
        @Multipart
        @POST("/api/v1/forums/create")
        Call<ResponseBody> createForum(@Part("subject") RequestBody subject,
                                       @Part("body") RequestBody body,
                                       @Part("tags") RequestBody tags,
                                       @Part MultipartBody.Part attachment,
                                       @Part MultipartBody.Part attachment1,
                                       @Part MultipartBody.Part attachment2);


        /**
         * The forum id is a path segment, while body, replyTo and the attachments are multipart
         * parts. A null replyTo drops that part entirely.
         */
        @Multipart
        @POST("/api/v1/forums/{forumId}/comment")
        Call<ResponseBody> addComment(@Path("forumId") String forumId,
                                      @Part("body") RequestBody body,
                                      @Part("replyTo") RequestBody replyTo,
                                      @Part MultipartBody.Part attachment,
                                      @Part MultipartBody.Part attachment1,
                                      @Part MultipartBody.Part attachment2);

        @GET("/api/v1/forumTags")
        Call<ArrayList<String>> getTags();
    }

    public Call<ArrayList<DiscussionBean>> getForums(String sortBy, String dateRange) {

        return api.getForums(sortBy, dateRange);
    }

    public Call<CollectionResponse<DiscussionBean>> getMyForumPaging(String userId, String sortBy, String dateRange, Number pageNo) {

        // The page size is fixed at 10; for example, pageNo 3 is sent as page=3&count=10.
        return api.getMyForumPaging(userId, sortBy, dateRange, pageNo, 10);
    }

    public Call<CollectionResponse<DiscussionBean>> getMyForumLikeCommentsPaging(String userId, String sortBy, String dateRange, Number pageNo) {

        // Uses the same fixed page size of 10 as getMyForumPaging, against the likes-and-comments
        // route.
        return api.getMyForumLikeCommentsPaging(userId, sortBy, dateRange, pageNo, 10);
    }

    public Call<ResponseBody> likeForum(String forumId) {

        return api.likeForum(forumId);
    }

    public Call<ResponseBody> dislikeForum(String forumId) {

        return api.dislikeForum(forumId);
    }

    public Call<DiscussionBean> getForumById(String id, String sortBy) {

        return api.getForumById(id, sortBy);
    }

    public Call<ResponseBody> createForum(RequestBody subject,
                                          RequestBody body,
                                          RequestBody tags,
                                          MultipartBody.Part attachment,
                                          MultipartBody.Part attachment1,
                                          MultipartBody.Part attachment2) {

        return api.createForum(subject, body, tags, attachment, attachment1, attachment2);
    }

    public Call<ResponseBody> addComment(String forumId,
                                         RequestBody body,
                                         RequestBody replyTo,
                                         MultipartBody.Part attachment,
                                         MultipartBody.Part attachment1,
                                         MultipartBody.Part attachment2) {

        return api.addComment(forumId, body, replyTo, attachment, attachment1, attachment2);
    }

    public Call<ResponseBody> likeComment(String id, String commentId) {

        return api.likeComment(id, commentId);
    }

    public Call<ResponseBody> dislikeComment(String id, String commentId) {

        return api.dislikeComment(id, commentId);
    }

    /**
     * The public name differs from the interface's getTags; both refer to the forumTags route.
     */
    public Call<ArrayList<String>> getForumTags() {

        return api.getTags();
    }

    public Call<ResponseBody> followForum(String id) {

        return api.followForum(id);
    }

    public Call<ResponseBody> unFollowForum(String id) {

        return api.unFollowForum(id);
    }

    public Call<ResponseBody> markLastDate() {

        return api.markLastDate();
    }

    /**
     * Returns the count, parsed as an Integer, from the forums unreadCount route.
     */
    public Call<Integer> unreadCount() {

        return api.unreadCount();
    }
}
