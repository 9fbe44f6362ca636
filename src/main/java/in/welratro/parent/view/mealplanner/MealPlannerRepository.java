/*
 * Fetches meal plan lists from the server and hands them back as LiveData. One instance, created
 * lazily, keeps a Retrofit MealPlannerService built from the base REST client. getMealPlannerList
 * turns the request map into a JSON body and sends it asynchronously. It returns an empty LiveData
 * at once; the callback later sets a single CollectionResponse, either the server body or an empty
 * response carrying a BaseErrorResponse.
 */
package in.welratro.parent.view.mealplanner;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MealPlanner;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.MealPlannerService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealPlannerRepository extends BaseService {
    private MealPlannerService mealPlannerService;
    private static MealPlannerRepository mealPlannerRepository;

    private MealPlannerRepository() {
        mealPlannerService = getRestClient().create(MealPlannerService.class);
    }

    /**
     * synchronized stops two threads from each building a repository on the first call.
     */
    public static synchronized MealPlannerRepository getInstance() {
        if (mealPlannerRepository == null) {
            mealPlannerRepository = new MealPlannerRepository();
        }
        return mealPlannerRepository;
    }

    public LiveData<CollectionResponse<MealPlanner>> getMealPlannerList(Map<String, Object> map) {
        final MutableLiveData<CollectionResponse<MealPlanner>> data = new MutableLiveData<>();
        Call<CollectionResponse<MealPlanner>> call = mealPlannerService.getMealPlannerList(AppUtil.getRequestBody(new Gson().toJson(map), AppConstants.MediaType_APPLICATION_JSON));
        call.enqueue(new Callback<CollectionResponse<MealPlanner>>() {
            @Override
            public void onResponse(Call<CollectionResponse<MealPlanner>> call, Response<CollectionResponse<MealPlanner>> response) {
                CollectionResponse<MealPlanner> statusResponse;
                if (response.isSuccessful()) {
                    // A successful response can still have a null body, and then observers receive
                    // null.
                    statusResponse = response.body();
                } else {
                    statusResponse = new CollectionResponse<>();
                    // HTTP error statuses become an empty response whose error object is built
                    // from the raw response.
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there.
                data.setValue(statusResponse);
            }

            @Override
            public void onFailure(Call<CollectionResponse<MealPlanner>> call, Throwable t) {
                CollectionResponse<MealPlanner> statusResponse = new CollectionResponse<>();
                // Network and conversion failures arrive here; the throwable is kept so callers
                // can tell them apart from HTTP errors.
                statusResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(statusResponse);
            }
        });
        return data;
    }
}
