package in.welratro.parent.view.dashboard;

import androidx.lifecycle.LiveData;

import c.r.y;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import q.d_2;
import q.f_2;

/**
 * Single shared repository that creates UserService once from the base REST client.
 */
public class DashboardRepository extends BaseService {
    private static DashboardRepository dashboardRepository;
    private UserService userService;

    private DashboardRepository() {
        userService = getRestClient().b(UserService.class);
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized DashboardRepository getInstance() {
        if (dashboardRepository == null) {
            dashboardRepository = new DashboardRepository();
        }
        return dashboardRepository;
    }

    /**
     * Returns the LiveData at once, and it receives a value when the request completes. Errors
     * arrive as a DashboardData carrying a BaseErrorResponse, not as a separate signal.
     */
    public LiveData<DashboardData> getDashboard(Map<String, Object> requestBody) {
        y<DashboardData> data = new y<>();
        userService.getDashboard(AppUtil.getRequestBody(new Gson().toJson(requestBody), AppConstants.MediaType_APPLICATION_JSON)).z(new f_2<DashboardData>() {
            @Override
            public void onFailure(d_2<DashboardData> call, Throwable t) {
                // When call.j() is true, nothing is posted and the LiveData stays without a value.
                if (!call.j()) {
                    DashboardData responseData = new DashboardData();
                    responseData.setBaseErrorResponse(new BaseErrorResponse(t));
                    data.setValue(responseData);
                }
            }

            @Override
            public void onResponse(d_2<DashboardData> call, q.y<DashboardData> response) {
                DashboardData responseData;
                // An unsuccessful response yields an empty DashboardData holding the error built
                // from that response.
                if (response.a())
                    responseData = response.b;
                else {
                    responseData = new DashboardData();
                    responseData.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(responseData);
            }
        });
        return data;
    }
}
