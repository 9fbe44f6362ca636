/*
 * Fetches the dashboard data from the server through Retrofit's UserService and returns the result
 * as LiveData. getInstance creates one shared repository on first use, and its constructor builds
 * the service from BaseService's rest client. getDashboard turns the request map into a JSON body,
 * enqueues the call and returns a new MutableLiveData straight away. The callback later sets that
 * LiveData to the response body or to a DashboardData that carries a BaseErrorResponse.
 */
package in.welratro.parent.view.dashboard;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class DashboardRepository extends BaseService {
    private static DashboardRepository dashboardRepository;
    private UserService userService;

    private DashboardRepository() {
        userService = getRestClient().create(UserService.class);
    }

    /**
     * Synchronized so that two threads calling for the first time at once still create a single
     * instance.
     */
    public static synchronized DashboardRepository getInstance() {
        if (dashboardRepository == null) {
            dashboardRepository = new DashboardRepository();
        }
        return dashboardRepository;
    }

    public LiveData<DashboardData> getDashboard(Map<String, Object> requestBody) {
        MutableLiveData<DashboardData> data = new MutableLiveData<>();
        // The request map is serialized with a new Gson into a body typed with the app's JSON
        // media type constant.
        userService.getDashboard(AppUtil.getRequestBody(new Gson().toJson(requestBody), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<DashboardData>() {
            @Override
            public void onFailure(Call<DashboardData> call, Throwable t) {
                // When call.isCanceled() is true, nothing is posted and the LiveData stays without a value.
                if (!call.isCanceled()) {
                    DashboardData responseData = new DashboardData();
                    responseData.setBaseErrorResponse(new BaseErrorResponse(t));
                    // Network failures reach observers as a DashboardData whose only content is
                    // the error built from the throwable.
                    data.setValue(responseData);
                }
            }

            @Override
            public void onResponse(Call<DashboardData> call, retrofit2.Response<DashboardData> response) {
                DashboardData responseData;
                // A successful response posts the body as it is, which can be null when the server
                // sends no body.
                if (response.isSuccessful())
                    responseData = response.body();
                else {
                    responseData = new DashboardData();
                    // For a non-success status, the error details are read from the response into
                    // a new DashboardData.
                    responseData.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(responseData);
            }
        });
        // The LiveData is returned before the call finishes, and each call returns a new one, so
        // observers see a value only after the callback sets it.
        return data;
    }
}
