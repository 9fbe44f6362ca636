/*
 * Builds the school-rating request from per-criterion scores and the comment, then passes it to
 * RatingRepository and returns its LiveData unchanged.
 */
package in.welratro.parent.view.rating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class RatingViewModel extends ViewModel {

    public LiveData<CommonModel> addSchoolRating(Map<String, Float> map, String content) {
        return RatingRepository.getInstance().addSchoolRating(getRequestRating(map, content));
    }


    public Map<String, Object> getRequestRating(Map<String, Float> map, String content) {
        UserSummary userSummary = AppUtil.getUserSummary();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("selected_school_id", AppUtil.getSchoolId());
        // If no user summary is stored, user_id and name are put as null instead of failing.
        requestMap.put("user_id", userSummary != null ? userSummary.getId() : null);
        requestMap.put("name", userSummary != null ? userSummary.getName() : null);
        requestMap.put("content", content);
        // The criterion-to-score map is nested as it is, so it becomes a JSON object inside the
        // body.
        requestMap.put("rating", map);
        requestMap.put("priority", 0);
        return requestMap;
    }
}
