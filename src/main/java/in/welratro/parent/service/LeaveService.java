/*
 * Retrofit endpoint that posts a student's leave application as an ApplyForLeaveRequest body and
 * returns a CommonResponse wrapping the raw response body.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.view.leave.ApplyForLeaveViewModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LeaveService {
    @POST("/attendance/leave/apply_student_leave")
    Call<CommonResponse<ResponseBody>> ApplyForLeave(@Body ApplyForLeaveViewModel.ApplyForLeaveRequest applyForLeaveRequest);
}
