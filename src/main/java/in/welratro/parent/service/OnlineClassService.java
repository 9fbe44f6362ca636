/*
 * Retrofit endpoints for a student's online classes: one posts a caller-built body to list
 * meetings, the other posts one to start a meeting and returns that meeting.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.OnlineClass;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OnlineClassService {
    @POST("/online-classes/meeting/get_student_meeting")
    Call<CollectionResponse<OnlineClass>> getParentMeeting(@Body RequestBody requestBody);

    @POST("/online-classes/meeting/start_student_meeting")
    Call<CommonResponse<OnlineClass>> startParentMeeting(@Body RequestBody requestBody);
}
