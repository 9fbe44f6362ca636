/*
 * Gives the child-profile screens a thin layer over ChildProfileRepository and LoginRepository,
 * filling in the current student and school ids from AppUtil so callers pass only what varies. It
 * keeps no state of its own: each call starts a new request and returns a new LiveData.
 */
package in.welratro.parent.view.childprofile;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.ImageRequest;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.login.LoginRepository;

import java.util.HashMap;
import java.util.Map;

public class ChildProfileViewModel extends ViewModel {
    public static String ADD_CHILD_URL = "/hp-user/user/child/add";
    public static String UPDATE_CHILD_URL = "/hp-user/user/child/update";

    /**
     * Builds the JSON fields for an image request. For example, requestImagaeType 222 gives
     * approval_request_type 222 next to the current student_id and school_id.
     */
    private Map<String, Object> getRequestImage(int requestImagaeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("student_id", AppUtil.getStudentId());
        params.put("school_id", AppUtil.getSchoolId());
        params.put("approval_request_type", requestImagaeType);
        return params;
    }

    public LiveData<CommonResponse<AuthorizedPersons>> addDeleteAuthorizedPerson(Map<String, Object> param, byte[] imageBytes) {
        return ChildProfileRepository.getInstance().addDeleteAuthorizedPerson(param, imageBytes);
    }

    public LiveData<CommonResponse<ImageRequest>> createImageRequest(int requestImageType, String imagePath) {
        return ChildProfileRepository.getInstance().createImageRequest(getRequestImage(requestImageType), imagePath);
    }

    /**
     * Only the record id comes from the caller. The student and school ids are read from AppUtil
     * at call time, so they follow whichever student is current at that moment.
     */
    public LiveData<CommonModel> deleteAuthorizedPerson(String id) {
        return ChildProfileRepository.getInstance().deleteAuthorizedPerson(id, AppUtil.getStudentId(), AppUtil.getSchoolId());
    }

    public LiveData<CollectionResponse<AuthorizedPersons>> getPendingAuthorizedPersonList() {
        return ChildProfileRepository.getInstance().getPendingAuthorizedPersonList(AppUtil.getStudentId());
    }

    public LiveData<CommonResponse<ImageRequest>> getPendingImageRequest() {
        return ChildProfileRepository.getInstance().getPendingImageRequest(AppUtil.getStudentId());
    }

    /**
     * Delegates to LoginRepository's single instance, so a token refresh goes through the same
     * repository as the login screens.
     */
    public LiveData<LoginToken> tokenRefresh() {
        return LoginRepository.getInstance().tokenRefresh();
    }

}
