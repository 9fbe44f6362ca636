/*
 * Gives the parent profile screen its server operations by building request data and delegating to
 * the singleton repositories, returning their LiveData unchanged.
 */
package in.welratro.parent.view.parentprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.Children;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.login.LoginRepository;

import java.util.HashMap;
import java.util.Map;

public class ParentProfileViewModel extends ViewModel {
    /**
     * Used when the child has no id yet; UPDATE_CHILD_URL is used when it has one.
     */
    public static String ADD_CHILD_URL = "/hp-user/user/child/add";
    public static String UPDATE_CHILD_URL = "/hp-user/user/child/update";

    /**
     * Builds the JSON map for a child. The id is included only for an existing child, and dob is
     * formatted as a four-digit year, month and day joined by hyphens. getDob must not be null, or
     * this throws NullPointerException.
     */
    private Map<String, Object> getRequestChild(Children children) {
        Map<String, Object> requestChild = new HashMap<>();
        if (children.getId() != null) {
            requestChild.put("id", children.getId());
        }
        requestChild.put("name", children.getName());
        requestChild.put("dob", children.getDob().toString("yyyy-MM-dd"));
        requestChild.put("school_name", children.getSchoolName());
        return requestChild;
    }

    public LiveData<CommonResponse<UserSummary>> addUpdateChild(Children children) {
        return ParentProfileRepository.getInstance().addUpdateChild(children.getId() == null ? ADD_CHILD_URL : UPDATE_CHILD_URL, getRequestChild(children));
    }

    /**
     * Sends the current user's id from AppUtil along with the child's id.
     */
    public LiveData<CommonResponse<UserSummary>> deleteChild(String id) {
        return ParentProfileRepository.getInstance().deleteChild(id, AppUtil.getUserId());
    }

    /**
     * Token refresh goes through LoginRepository, not the profile repository.
     */
    public LiveData<LoginToken> tokenRefresh() {
        return LoginRepository.getInstance().tokenRefresh();
    }

    public LiveData<CommonResponse<UserSummary>> updateUserDetails(Map<String, Object> map) {
        return ParentProfileRepository.getInstance().updateUserDetails(map);
    }

    public LiveData<CommonModel> updateUserImage(String path) {
        return ParentProfileRepository.getInstance().updateUserImage(AppUtil.getUserId(), path);
    }
}
