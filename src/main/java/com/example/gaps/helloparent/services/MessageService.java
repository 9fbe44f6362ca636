/*
 * Wraps the student message endpoints in Retrofit calls: inbox, sent and archived lists page by
 * page, single messages, composing with or without attachments, and marking, starring or
 * archiving. Every public method forwards to the UserApi proxy, created once per instance from
 * restClient, and returns a Call that has not been run. The list methods fix the page size at 20,
 * so callers choose only the page number.
 */
package com.example.gaps.helloparent.services;

import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.utility.CollectionResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class MessageService extends BaseService {

    private final UserApi api = restClient.create(UserApi.class);

    public MessageService() {
    }

    /**
     * Sends count=20 with the caller's page. Retrofit drops a query parameter whose value is null,
     * so a null messageType or searchTerm leaves that filter out of the URL.
     */
    public Call<CollectionResponse<Message>> getMessages(String studentId, Integer page, String messageType, String searchTerm) {
        return api.getMessages(studentId, page, 20, messageType, searchTerm);
    }

    public Call<Message> getMessageById(String studentId, String id) {
        return api.getMessageById(studentId, id);
    }

    public Call<CollectionResponse<Message>> getSentMessages(String studentId, Integer page) {
        return api.getSentMessages(studentId, page, 20);
    }

    public Call<Message> getSentMessageById(String studentId, String id) {
        return api.getSentMessageById(studentId, id);
    }


    /**
     * Form-encoded variant: Retrofit repeats the groupid field once per list element, so a list of
     * two group ids yields two groupid pairs in the body.
     */
    public Call<ResponseBody> composeMessage(String studentId, Boolean sendToClass,ArrayList<String> messageGroupId, String subject, String body) {
        return api.composeMessage(studentId, sendToClass,messageGroupId, subject, body);
    }

    /**
     * Multipart variant built from prebuilt RequestBody parts. Retrofit skips a part whose
     * argument is null, so unused attachment slots and an absent replyToMessageId can be passed as
     * null.
     */
    public Call<ResponseBody> composeNewMessage(String studentId, RequestBody sendToClass, RequestBody sendToAdmin,RequestBody messageGroupId, RequestBody subject, RequestBody body, RequestBody to, MultipartBody.Part attachment1, MultipartBody.Part attachment2, MultipartBody.Part attachment3, RequestBody replyToMessageId) {
        return api.composeNewMessage(studentId, sendToClass, sendToAdmin, messageGroupId, subject, body, to, attachment1, attachment2, attachment3,replyToMessageId);
    }

    public Call<ResponseBody> readMessage(String studentId, String messageId) {
        return api.readMessage(studentId, messageId);
    }

    public Call<Integer> getUnreadMessageCount(String studentId) {
        return api.getUnreadMessageCount(studentId);
    }

    /**
     * The archived argument is sent as the messageType query parameter of readAll.
     */
    public Call<ResponseBody> readAllMessages(String studentId, String archived) {
        return api.readAll(studentId, archived);
    }
    /**
     * Despite the parameter name, userId fills the studentId path segment; the same holds for
     * toggleArchive below.
     */
    public Call<ResponseBody> toggleStar(String userId, String messageId) { return api.toggleStar(userId, messageId); }

    public Call<ResponseBody> toggleArchive(String userId, String messageId) { return api.toggleArchive(userId, messageId);}

    public Call<CollectionResponse<Message>> getMessageArchive(String userId, Integer page) {
        return api.getMessageArchive(userId, page,20);
    }

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of restClient's base
     * URL and drops any path the base URL has.
     */
    protected interface UserApi {
        @GET("/api/v1/students/{studentId}/messages")
        Call<CollectionResponse<Message>> getMessages(@Path("studentId") String studentId, @Query("page") Integer page,@Query("count") Integer count, @Query("messageType") String messageType, @Query("searchTerm") String searchTerm);

        @GET("/api/v1/students/{studentId}/messages/{messageId}")
        Call<Message> getMessageById(@Path("studentId") String studentId, @Path("messageId") String messageId);

        @GET("/api/v1/students/{studentId}/messages/sent")
        Call<CollectionResponse<Message>> getSentMessages(@Path("studentId") String studentId, @Query("page") Integer page,@Query("count") Integer count);

        @GET("/api/v1/students/{studentId}/messages/sent/{messageId}")
        Call<Message> getSentMessageById(@Path("studentId") String studentId, @Path("messageId") String messageId);

        /**
         * Marking one message read is a GET with no body; the raw response body is handed back for
         * the caller to read or close.
         */
        @GET("/api/v1/students/{studentId}/messages/{messageId}/read")
        Call<ResponseBody> readMessage(@Path("studentId") String studentId, @Path("messageId") String messageId);

        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/messages")
        Call<ResponseBody> composeMessage(@Path("studentId") String studentId, @Field("sendToClass") Boolean sendToClass,@Field("groupid") ArrayList<String> messageGroupId, @Field("subject") String subject, @Field("body") String body);

        @Multipart
        @POST("/api/v1/students/{studentId}/messages/new")
        Call<ResponseBody> composeNewMessage(@Path("studentId") String studentId, @Part("sendToClass") RequestBody sendToClass,
                                             @Part("sendToAdmin") RequestBody sendToAdmin, @Part("groupId") RequestBody messageGroupId,
                                             @Part("subject") RequestBody subject, @Part("body") RequestBody body,
                                             @Part("to") RequestBody to, @Part MultipartBody.Part attachment1, @Part MultipartBody.Part attachment2,
                                             @Part MultipartBody.Part attachment3, @Part("replyToMessage") RequestBody replyToMessageId);

        /**
         * Expects the response body to convert directly to an Integer count.
         */
        @GET("/api/v1/students/{studentId}/unread")
        Call<Integer> getUnreadMessageCount(@Path("studentId") String studentId);

        @GET("/api/v1/students/{studentId}/messages/readAll")
        Call<ResponseBody> readAll(@Path("studentId") String studentId, @Query("messageType") String messageType);

        @POST("/api/v1/students/{studentId}/messages/{messageId}/toggleStar")
        Call<ResponseBody> toggleStar(@Path("studentId") String userId, @Path("messageId") String messageId);

        @POST("/api/v1/students/{studentId}/messages/{messageId}/toggleArchive")
        Call<ResponseBody> toggleArchive(@Path("studentId") String userId, @Path("messageId") String messageId);

        @GET("/api/v1/students/{studentId}/messages/archived")
        Call<CollectionResponse<Message>> getMessageArchive(@Path("studentId") String studentId, @Query("page") Integer page, @Query("count") Integer count);
    }
}
