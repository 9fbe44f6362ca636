/*
 * Sends the parent's online-class requests to the server and returns each result through a
 * LiveData holder. A single shared instance builds the service from the base REST client once.
 * Each call turns the request map into a JSON body, enqueues it, and sets the LiveData in the
 * callback. An HTTP success passes the server body through. A non-2xx status or a transport
 * failure produces an empty response object that carries a BaseErrorResponse, so each call ends
 * with exactly one setValue.
 */
package in.welratro.parent.view.onlineclass;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.OnlineClass;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.OnlineClassService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineClassRepository extends BaseService {
    /**
     * Created on the first getInstance call and then shared by every caller, so the service below
     * is built only once.
     */
    private static OnlineClassRepository onlineClassRepository;
    private OnlineClassService onlineClassService;

    /**
     * Private so that instances come only from getInstance; the Retrofit service proxy is created
     * here from BaseService's client.
     */
    private OnlineClassRepository() {
        onlineClassService = getRestClient().create(OnlineClassService.class);
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot each create
     * an instance.
     */
    public static synchronized OnlineClassRepository getInstance() {
        if (onlineClassRepository == null)
            onlineClassRepository = new OnlineClassRepository();

        return onlineClassRepository;
    }

    /**
     * Returns at once with an empty LiveData; the value arrives later from the callback, so
     * callers must observe it rather than read it straight away.
     */
    public LiveData<CollectionResponse<OnlineClass>> getParentMeeting(Map<String, String> request) {
        MutableLiveData<CollectionResponse<OnlineClass>> data = new MutableLiveData<>();

        onlineClassService.getParentMeeting(AppUtil.getRequestBody(new Gson().toJson(request),
                AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CollectionResponse<OnlineClass>>() {
            @Override
            public void onResponse(Call<CollectionResponse<OnlineClass>> call, Response<CollectionResponse<OnlineClass>> response) {
                CollectionResponse<OnlineClass> responseBody;
                // isSuccessful covers 2xx codes only; in that case the body is passed on as it is,
                // even when it is null.
                if (response.isSuccessful())
                    responseBody = response.body();
                else {
                    // On an error status an empty wrapper is built, and the error details are read
                    // from the raw response, so observers can check for an error instead of null
                    // data.
                    responseBody = new CollectionResponse<>();
                    responseBody.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(responseBody);
            }

            @Override
            public void onFailure(Call<CollectionResponse<OnlineClass>> call, Throwable t) {
                // Reached on network or conversion failures where no HTTP response exists, so the
                // error is built from the Throwable.
                CollectionResponse<OnlineClass> responseBody = new CollectionResponse<>();
                responseBody.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(responseBody);
            }
        });

        return data;
    }

    /**
     * Same pattern as getParentMeeting, but the server returns a single OnlineClass wrapped in a
     * CommonResponse.
     */
    public LiveData<CommonResponse<OnlineClass>> startParentMeeting(Map<String, String> request) {
        MutableLiveData<CommonResponse<OnlineClass>> data = new MutableLiveData<>();

        onlineClassService.startParentMeeting(AppUtil.getRequestBody(new Gson().toJson(request),
                AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<OnlineClass>>() {
            @Override
            public void onResponse(Call<CommonResponse<OnlineClass>> call, Response<CommonResponse<OnlineClass>> response) {
                CommonResponse<OnlineClass> responseBody;
                if (response.isSuccessful())
                    responseBody = response.body();
                else {
                    responseBody = new CommonResponse<>();
                    responseBody.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(responseBody);
            }

            @Override
            public void onFailure(Call<CommonResponse<OnlineClass>> call, Throwable t) {
                CommonResponse<OnlineClass> responseBody = new CommonResponse<>();
                responseBody.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(responseBody);
            }
        });

        return data;
    }
}
