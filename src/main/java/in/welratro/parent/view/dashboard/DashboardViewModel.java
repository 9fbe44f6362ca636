/*
 * Thin layer between the dashboard screens and several repository singletons (cab tracking, login,
 * messages, dashboard, suggestions): each method forwards its call and returns the repository's
 * LiveData for the caller to observe. It has no fields of its own, so any state lives in those
 * repositories or in AppUtil. School and student ids are read from AppUtil at the moment of each
 * call, so changing the selected student affects the next request without recreating this object.
 */
package in.welratro.parent.view.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.model.TrackCabResponse;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.cabtrack.CabTrackRepository;
import in.welratro.parent.view.helpline.SuggestionRepository;
import in.welratro.parent.view.login.LoginRepository;
import in.welratro.parent.view.message.MessageRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DashboardViewModel extends ViewModel {


    public boolean isCabAvailable() {
        return CabTrackRepository.getInstance().isCabAvailable();
    }

    /**
     * Body for the dashboard call: the current school id, the current student id and a fixed
     * source tag, read fresh on every call.
     */
    private Map<String, Object> getRequestDashboard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selected_school_id", AppUtil.getSchoolId());
        map.put("student_id", AppUtil.getStudentId());
        map.put("source", "parentAndroid");
        return map;
    }

    public LiveData<LoginToken> tokenRefresh() {
        return LoginRepository.getInstance().tokenRefresh();
    }

    public LiveData<CommonResponse<Message>> createMessage(MessageCreateRequest messageCreateRequest, ArrayList<String> groupIdList) {
        return MessageRepository.getInstance().createMessage(messageCreateRequest, groupIdList);
    }

    public LiveData<DashboardData> getDashboard() {
        return DashboardRepository.getInstance().getDashboard(getRequestDashboard());
    }


    /**
     * Arguments go as student id first, then school id.
     */
    public LiveData<TrackCabResponse> getCabLocation() {
        return CabTrackRepository.getInstance().getCabLocation(AppUtil.getStudentId(), AppUtil.getSchoolId());
    }

    public LiveData<CommonModel> contactToHP(Map<String, Object> request, ArrayList<String> groupIdList) {
        return SuggestionRepository.getInstance().contactToHP(request, groupIdList);
    }
}
