/*
 * Builds the request maps for the online-class calls from the stored student, school and user ids,
 * then hands them to the shared repository. It keeps no state of its own, so each call reads the
 * ids fresh at that moment.
 */
package in.welratro.parent.view.onlineclass;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.OnlineClass;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class OnlineClassViewModel extends ViewModel {

    /**
     * Keys must match what the server expects; the list request includes the school id and the
     * date, passed through unchanged.
     */
    private Map<String, String> getMeetingRequest(String date) {
        Map<String, String> request = new HashMap<>();
        request.put("selected_student_id", AppUtil.getStudentId());
        request.put("selected_school_id", AppUtil.getSchoolId());
        request.put("user_id", AppUtil.getUserId());
        request.put("date", date);
        return request;
    }

    /**
     * Unlike the list request, this one sends no school id and identifies the class by
     * online_class_id.
     */
    private Map<String, String> startMeetingRequest(String onlineClassId) {
        Map<String, String> request = new HashMap<>();
        request.put("selected_student_id", AppUtil.getStudentId());
        request.put("user_id", AppUtil.getUserId());
        request.put("online_class_id", onlineClassId);
        return request;
    }

    public LiveData<CollectionResponse<OnlineClass>> getParentMeeting(String date) {
        return OnlineClassRepository.getInstance().getParentMeeting(getMeetingRequest(date));
    }

    public LiveData<CommonResponse<OnlineClass>> startParentMeeting(String onlineClassId) {
        return OnlineClassRepository.getInstance().startParentMeeting(startMeetingRequest(onlineClassId));
    }
}
