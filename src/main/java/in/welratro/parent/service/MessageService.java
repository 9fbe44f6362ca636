/*
 * Declares the Retrofit calls for a parent's messages: listing sent, inbox and archived messages
 * with a RequestMessageCall body, fetching one message's details, marking messages read, starred
 * or archived, listing a class's subjects, and sending new messages, replies, suggestions and
 * contact requests. Each method returns an unexecuted Call, so the caller chooses execute() or
 * enqueue(). The multipart methods carry the request as one named JSON part followed by an array
 * of file parts.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.model.SubjectClass;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MessageService {
    @POST("/messages/message/parent_send_box")
    Call<CollectionResponse<Message>> getSendMessageList(@Body RequestMessageCall requestMessageCall);

    @POST("/messages/message/parent_inbox_box")
    Call<CollectionResponse<Message>> getInboxMessageList(@Body RequestMessageCall requestMessageCall);

    @POST("/messages/message/archived_message_listing")
    Call<CollectionResponse<Message>> getArchiveMessageList(@Body RequestMessageCall requestMessageCall);

    /**
     * Inbox details need doc_id besides the message, student and school ids; the sent-box variant
     * below takes no doc_id.
     */
    @GET("/messages/message/inbox_box_message_details")
    Call<CommonResponse<Message>> getMessageById(@Query("message_id") String message_id,
                                          @Query("doc_id") String doc_id,
                                          @Query("student_id") String studentId,
                                          @Query("school_id") String school_id);

    @GET("/messages/message/send_box_message_details")
    Call<CommonResponse<Message>> getSendMessageById(@Query("message_id") String message_id,
                                          @Query("student_id") String studentId,
                                          @Query("school_id") String school_id);

    /**
     * Both read-marking and the star-or-archive call below are PUTs whose effect is set by the
     * RequestMessageCall body alone.
     */
    @PUT("/messages/message/marked_all_read")
    Call<CommonResponse<ResponseBody>> readAndReadAllMessage(@Body RequestMessageCall requestMessageCall);

    @PUT("/messages/message/parent_marked_star_or_archived_message")
    Call<CommonResponse<ResponseBody>> markStarAndArchiveMessage(@Body RequestMessageCall requestMessageCall);

    @GET("/school-admin/subject/fetch_class_subject_list")
    Call<CollectionResponse<SubjectClass>> getClassSubjectList(@Query("classId") String classId, @Query("schoolId") String schoolId);

    /**
     * The JSON goes in the part named createMessageRequest; each element of files becomes its own
     * part after it.
     */
    @Multipart
    @POST("/messages/message/parent_create")
    Call<CommonResponse<Message>> createMessage(@Part("createMessageRequest") RequestBody jsonBody,
                                                @Part MultipartBody.Part[] files);

    @Multipart
    @POST("/messages/message/parent_reply")
    Call<CommonResponse<Message>> replyMessage(@Part("replyMessageRequest") RequestBody jsonBody,
                                               @Part MultipartBody.Part[] files);

    /**
     * Suggestion and contact requests are answered with a CommonModel, not with a CommonResponse
     * wrapping a Message.
     */
    @Multipart
    @POST("/messages/message/send_suggestions")
    Call<CommonModel> sendSuggestionToHp(@Part("sendSuggestionMessageRequest") RequestBody jsonBody,
                                         @Part MultipartBody.Part[] files);

    @Multipart
    @POST("/hp-user/student/contact_to_hp")
    Call<CommonModel> contactToHP(@Part("contactToHPMessageRequest") RequestBody jsonBody,
                                         @Part MultipartBody.Part[] files);

    /**
     * Not multipart: the caller's RequestBody is the whole body, so its content type comes from
     * that body.
     */
    @POST("/messages/message/send_other_messages")
    Call<CommonModel> sendOtherMessages(@Body RequestBody jsonBody);
}
