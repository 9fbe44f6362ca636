/*
 * Sends rating requests to the server through one shared Retrofit service. Each public method
 * turns a request map into a JSON body with Gson and enqueues the call. addSchoolRating hands back
 * a LiveData that is filled when the call ends, with either the response body or a CommonModel
 * carrying the error; sendAppRating only logs the outcome. The instance and its service are
 * created once in getInstance and reused by the dialogs and the view model.
 */
package in.welratro.parent.view.rating;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.RatingService;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingRepository extends BaseService {

    private static RatingRepository ratingRepository;
    private RatingService ratingService;

    private RatingRepository() {
        // Uses the REST client supplied by BaseService to create the service.
        ratingService = getRestClient().create(RatingService.class);
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized RatingRepository getInstance() {
        if (ratingRepository == null) {
            ratingRepository = new RatingRepository();
        }
        return ratingRepository;
    }

    public LiveData<CommonModel> addSchoolRating(Map<String, Object> requestMap) {
        // Returned empty right away; observers only see a value after the callback runs.
        final MutableLiveData<CommonModel> data = new MutableLiveData<>();
        ratingService.addSchoolRating(AppUtil.getRequestBody(new Gson().toJson(requestMap), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel commonModel;
                if (response.isSuccessful()) {
                    commonModel = response.body();
                } else {
                    // Non-success HTTP codes are wrapped in a fresh CommonModel with the error
                    // parsed from the response, so observers check getBaseErrorResponse rather
                    // than a status code.
                    commonModel = new CommonModel();
                    commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(commonModel);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                CommonModel commonModel = new CommonModel();
                // Network or conversion failures keep the Throwable, which lets
                // SchoolRatingActivity tell them apart from server errors.
                commonModel.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonModel);
            }
        });
        return data;
    }


    private Map<String, Object> getRequestRating(float appRating, String ratingOption, String message) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("app_rating", appRating);
        requestMap.put("app_rating_option", ratingOption);
        requestMap.put("app_remark", message);
        requestMap.put("selected_student_id", AppUtil.getStudentId());
        // The student and school ids are added here, so callers only pass the rating values.
        requestMap.put("selected_school_id", AppUtil.getSchoolId());
        return requestMap;
    }

    public void sendAppRating(float app_rating, String option, String message) {
        ratingService.sendAppRating(AppUtil.getRequestBody(new Gson().toJson(getRequestRating(app_rating, option, message)), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                if (response.isSuccessful()) {
                    Log.d("RatingRepository", "Successful");
                } else {
                    Log.d("RatingRepository", "Failed");
                }
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                Log.d("RatingRepository", "onFailure");
            }
        });
    }
}
