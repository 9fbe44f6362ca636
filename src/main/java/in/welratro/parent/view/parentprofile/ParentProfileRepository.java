/*
 * Sends the parent profile requests for children and for the user's own details and image to the
 * server, and returns each outcome as LiveData. A single instance, created lazily under a lock,
 * holds a UserService built from the base class's REST client. Each public method enqueues one
 * asynchronous call and returns its LiveData at once. The value arrives later from the callback:
 * either the parsed body, or a new response object carrying a BaseErrorResponse for transport
 * failures and unsuccessful HTTP codes. Callers must observe the returned LiveData rather than
 * read it immediately.
 */
package in.welratro.parent.view.parentprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentProfileRepository extends BaseService {
    /**
     * Shared instance, guarded by the synchronized getInstance.
     */
    private static ParentProfileRepository parentProfileRepository;
    private UserService userService;

    private ParentProfileRepository() {
        // Retrofit builds the service implementation once here, and every request method reuses
        // it.
        userService = getRestClient().create(UserService.class);
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized ParentProfileRepository getInstance() {
        if (parentProfileRepository == null) {
            parentProfileRepository = new ParentProfileRepository();
        }

        return parentProfileRepository;
    }

    /**
     * url picks the endpoint, so the same method serves both add and update; map is serialised
     * with Gson into a JSON request body.
     */
    public LiveData<CommonResponse<UserSummary>> addUpdateChild(String url, Map<String, Object> map) {
        // A new LiveData for each call, so each observer sees only the result of its own request;
        // it stays empty until the callback runs.
        final MutableLiveData<CommonResponse<UserSummary>> data = new MutableLiveData();
        // enqueue runs the call off the calling thread; on Android, Retrofit delivers the callback
        // on the main thread, which setValue requires.
        userService.addUpdateChild(url, AppUtil.getRequestBody(new Gson().toJson(map), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<UserSummary>>() {
            @Override
            public void onFailure(Call<CommonResponse<UserSummary>> call, Throwable t) {
                CommonResponse<UserSummary> commonResponse = new CommonResponse<>();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonResponse);
            }

            @Override
            public void onResponse(Call<CommonResponse<UserSummary>> call, Response<CommonResponse<UserSummary>> response) {
                CommonResponse<UserSummary> commonResponse;
                // isSuccessful means an HTTP status from 200 to 299; the body is passed on as
                // parsed and may be null when the server sends no content.
                if (response.isSuccessful()) {
                    commonResponse = response.body();
                } else {
                    // For any other status an empty response is built and the error is read from
                    // the raw response, so observers tell failure apart by the error field.
                    commonResponse = new CommonResponse<>();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(commonResponse);
            }
        });
        return data;
    }

    /**
     * Both ids go to the service as given, with the same success and error handling as
     * addUpdateChild.
     */
    public LiveData<CommonResponse<UserSummary>> deleteChild(String childId, String userId) {
        final MutableLiveData<CommonResponse<UserSummary>> data = new MutableLiveData();
        userService.deleteChild(childId, userId).enqueue(new Callback<CommonResponse<UserSummary>>() {
            @Override
            public void onFailure(Call<CommonResponse<UserSummary>> call, Throwable t) {
                CommonResponse<UserSummary> commonResponse = new CommonResponse<>();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonResponse);
            }

            @Override
            public void onResponse(Call<CommonResponse<UserSummary>> call, Response<CommonResponse<UserSummary>> response) {
                CommonResponse<UserSummary> commonResponse;
                if (response.isSuccessful()) {
                    commonResponse = response.body();
                } else {
                    commonResponse = new CommonResponse<>();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(commonResponse);
            }
        });
        return data;
    }

    /**
     * Unlike addUpdateChild, the service fixes the endpoint and only the map is serialised.
     */
    public LiveData<CommonResponse<UserSummary>> updateUserDetails(Map<String, Object> map) {
        final MutableLiveData<CommonResponse<UserSummary>> data = new MutableLiveData();
        userService.updateUserDetails(AppUtil.getRequestBody(new Gson().toJson(map), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<UserSummary>>() {
            @Override
            public void onFailure(Call<CommonResponse<UserSummary>> call, Throwable t) {
                CommonResponse<UserSummary> commonResponse = new CommonResponse<>();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonResponse);
            }

            @Override
            public void onResponse(Call<CommonResponse<UserSummary>> call, Response<CommonResponse<UserSummary>> response) {
                CommonResponse<UserSummary> commonResponse;
                if (response.isSuccessful()) {
                    commonResponse = response.body();
                } else {
                    commonResponse = new CommonResponse<>();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(commonResponse);
            }
        });
        return data;
    }

    /**
     * Uploads the file at path as a multipart part named user_image; the result type is
     * CommonModel rather than CommonResponse, but errors are wrapped the same way.
     */
    public LiveData<CommonModel> updateUserImage(String userId, String path) {
        final MutableLiveData<CommonModel> data = new MutableLiveData();
        userService.updateUserImage(userId, AppUtil.getMultiPartByPath("user_image", path)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                CommonModel commonResponse = new CommonModel();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonResponse);
            }

            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel commonResponse;
                if (response.isSuccessful()) {
                    commonResponse = response.body();
                } else {
                    commonResponse = new CommonModel();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(commonResponse);
            }
        });

        return data;
    }
}
