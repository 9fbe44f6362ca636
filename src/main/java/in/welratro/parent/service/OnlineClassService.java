package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.OnlineClass;

import n.RequestBody;

import q.Call;
import q.f0.Body;
import q.f0.POST;

/**
 * Both calls take a prebuilt body. Listing returns a collection, and starting returns a single
 * meeting.
 */
public interface OnlineClassService {
    @POST("/online-classes/meeting/get_student_meeting")
    Call<CollectionResponse<OnlineClass>> getParentMeeting(@Body RequestBody meal);

    @POST("/online-classes/meeting/start_student_meeting")
    Call<CommonResponse<OnlineClass>> startParentMeeting(@Body RequestBody meal);
}
