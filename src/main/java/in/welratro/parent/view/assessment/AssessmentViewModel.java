/*
 * Builds the request maps for the assessment screens and forwards them to the shared
 * AssessmentRepository, returning its LiveData unchanged. It keeps no state of its own. Each call
 * sends a new request and yields a new LiveData, and the student and school ids are read from
 * AppUtil at call time.
 */
package in.welratro.parent.view.assessment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.AssessmentViewResult;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class AssessmentViewModel extends ViewModel {
    public AssessmentViewModel() {
    }

    /**
     * Puts the same date in from_date and to_date, so the list covers a single day. For example,
     * date D gives from_date D and to_date D, plus the selected student and school.
     */
    private Map<String, Object> getListRequest(String date) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("from_date", date);
        requestMap.put("to_date", date);
        requestMap.put("selected_student_id", AppUtil.getStudentId());
        requestMap.put("selected_school_id", AppUtil.getSchoolId());
        return requestMap;
    }

    /**
     * Uses the student_id and school_id keys, not the selected_ prefixed keys of the list request.
     */
    private Map<String, Object> getStartRequest(String assessmentId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("assessment_id", assessmentId);
        requestMap.put("student_id", AppUtil.getStudentId());
        requestMap.put("school_id", AppUtil.getSchoolId());
        return requestMap;
    }

    public LiveData<CollectionResponse<Assessment>> getAssessmentList(String date) {
        return AssessmentRepository.getInstance().getAssessmentList(getListRequest(date));
    }

    public LiveData<CommonResponse<Assessment>> getAssessmentDetails(String assessmentId) {
        return AssessmentRepository.getInstance().getAssessmentDetails(getStartRequest(assessmentId));
    }

    public LiveData<AssessmentViewResult> getAssessmentViewResult(String assessmentId) {
        return AssessmentRepository.getInstance().getAssessmentViewResult(assessmentId);
    }

    /**
     * The caller's map goes to the server as given; no ids are added here.
     */
    public LiveData<CommonModel> saveAndSubmit(Map<String, Object> map) {
        return AssessmentRepository.getInstance().saveAndSubmit(map);
    }

    /**
     * The argument is passed on as the file path to upload, and the school id comes from AppUtil.
     */
    public LiveData<CommonResponse<Attachment>> uploadAttachment(String fileName) {
        return AssessmentRepository.getInstance().uploadAttachment(AppUtil.getSchoolId(), fileName);
    }
}
