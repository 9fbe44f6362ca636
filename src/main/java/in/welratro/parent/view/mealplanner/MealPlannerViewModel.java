/*
 * Builds the meal planner request from a type, a date range and the current school id, then passes
 * it to the shared MealPlannerRepository. Each call starts a new request and returns a new
 * LiveData.
 */
package in.welratro.parent.view.mealplanner;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MealPlanner;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class MealPlannerViewModel extends ViewModel {
    public LiveData<CollectionResponse<MealPlanner>> getMealPlannerList(String type,String fromDate,String toDate) {
        return MealPlannerRepository.getInstance().getMealPlannerList(getRequest(type,fromDate,toDate));
    }

    private Map<String, Object> getRequest(String type,String fromDate, String toDate) {
        // Keys are the JSON field names sent to the server; the dates are passed through as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("school_id", AppUtil.getSchoolId());
        map.put("type", type);

        map.put("from_date", fromDate);
        map.put("to_date", toDate);
        return map;
    }
}
