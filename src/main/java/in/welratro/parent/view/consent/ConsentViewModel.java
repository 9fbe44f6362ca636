/*
 * Builds request maps for the consent screens and forwards them to the ConsentRepository
 * singleton, returning its LiveData unchanged. School and student ids are read from AppUtil at
 * call time, so each request uses whatever ids are current then.
 */
package in.welratro.parent.view.consent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Consent;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class ConsentViewModel extends ViewModel {


    /**
     * The school id goes under "selected_school_id" here but under "school_id" in the list
     * request; attendees and remarks are sent as the strings given.
     */
    private Map<String, Object> getRequestAgreeDisagree(boolean isAgree, String consentFormId, String noOfAttendees, String remark) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selected_school_id", AppUtil.getSchoolId());
        map.put("student_id", AppUtil.getStudentId());
        map.put("response", isAgree);
        map.put("consent_form_id", consentFormId);
        map.put("attendees", noOfAttendees);
        map.put("remarks", remark);
        return map;
    }

    /**
     * The page size is fixed, so pageNo 2, for example, yields page_no 2 with page_size 15.
     */
    private Map<String, Object> getRequestConsentList(int pageNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("student_id", AppUtil.getStudentId());
        map.put("school_id", AppUtil.getSchoolId());
        map.put("page_no", pageNo);
        map.put("page_size", 15);
        return map;
    }


    //get consent details
    public LiveData<CommonResponse<Consent>> getConsentDetails(String consentId) {
        return ConsentRepository.getInstance().getConsentDetails(consentId, AppUtil.getStudentId());
    }

    //get consent list
    public LiveData<CollectionResponse<Consent>> getConsentList(int pageNo) {
        return ConsentRepository.getInstance().getConsentList(getRequestConsentList(pageNo));
    }

    //mark consent as agreed/disagreed
    public LiveData<CommonResponse<Consent>> markAgreeDisagree(boolean isAgree, String consentId, String noOfAttendees, String remark) {
        return ConsentRepository.getInstance().markAgreeDisagree(getRequestAgreeDisagree(isAgree, consentId, noOfAttendees, remark));
    }
}
