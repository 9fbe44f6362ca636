/*
 * Builds a leave-application request from the caller's arguments and hands it to the
 * ApplyForLeaveRepository singleton. It returns that repository's LiveData so the screen can
 * observe the server's answer, and the view model keeps no state between calls.
 */
package in.welratro.parent.view.leave;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonResponse;

import okhttp3.ResponseBody;

public class ApplyForLeaveViewModel extends ViewModel {

    public LiveData<CommonResponse<ResponseBody>> ApplyForLeave(String selectedStudentId, String schoolId, String content, String start_date, String end_date, int days){
        ApplyForLeaveRequest request = new ApplyForLeaveRequest(selectedStudentId, schoolId, content, start_date, end_date, days);
        return ApplyForLeaveRepository.getInstance().ApplyForLeave(request);
    }

    /**
     * Plain holder of the six leave fields. The constructor copies each argument into the
     * same-named field, so arguments must come in this order: student id, school id, content,
     * start date, end date, day count.
     */
    public static class ApplyForLeaveRequest {
        public String selected_student_id;
        public String school_id;
        public  String content;
        public String start_date;
        public String end_date;
        public int days;

        public ApplyForLeaveRequest(String selected_student_id, String school_id, String content, String start_date, String end_date, int days) {
            this.selected_student_id = selected_student_id;
            this.school_id = school_id;
            this.content = content;
            this.start_date = start_date;
            this.end_date = end_date;
            this.days = days;
        }
    }
}
