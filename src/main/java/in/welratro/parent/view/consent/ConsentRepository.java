/*
 * Wraps the consent endpoints of ConsentService, turning each asynchronous Retrofit call into a
 * fresh LiveData that receives at most one value when the call finishes. A successful call hands
 * the parsed body through as it is. An HTTP error status or a transport failure instead yields an
 * empty response object carrying a BaseErrorResponse, so observers check that error field rather
 * than catching exceptions. The service proxy is built once, in the private constructor, and
 * shared by every caller through the lazily created singleton.
 */
package in.welratro.parent.view.consent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Consent;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.ConsentService;
import in.welratro.parent.utils.AppUtil;

import org.json.JSONObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentRepository extends BaseService {
    private static ConsentRepository consentRepository;
    private ConsentService consentService;

    /**
     * Private, so the only way in is getInstance, and the service proxy is built once for the
     * singleton rather than once per request.
     */
    private ConsentRepository() {
        consentService = getRestClient().create(ConsentService.class);
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each create their own
     * instance.
     */
    public static synchronized ConsentRepository getInstance() {
        if (consentRepository == null) {
            consentRepository = new ConsentRepository();
        }
        return consentRepository;
    }


    /**
     * Each call issues a new request and returns a new LiveData, so an observer sees only the
     * outcome of this request; the student id is sent alongside the form id.
     */
    public LiveData<CommonResponse<Consent>> getConsentDetails(String consentFormId, String studentId) {
        final MutableLiveData<CommonResponse<Consent>> data = new MutableLiveData<>();

        consentService.getConsentDetails(consentFormId, studentId).enqueue(new Callback<CommonResponse<Consent>>() {
            @Override
            public void onResponse(Call<CommonResponse<Consent>> call, Response<CommonResponse<Consent>> response) {
                CommonResponse<Consent> statusResponse;

                if (response.isSuccessful()) {
                    statusResponse = response.body();
                } else {
                    // An HTTP error status still arrives in onResponse, so the error is read from
                    // the raw response into an otherwise empty wrapper.
                    statusResponse = new CommonResponse<>();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                // setValue must run on the main thread, so this relies on callbacks being delivered
                // there.
                data.setValue(statusResponse);
            }

            @Override
            public void onFailure(Call<CommonResponse<Consent>> call, Throwable throwable) {
                // Network or parsing failures arrive here instead, and the throwable is wrapped so
                // observers handle it the same way as an HTTP error.
                CommonResponse<Consent> commonResponse = new CommonResponse<>();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(commonResponse);
            }
        });
        return data;
    }

    /**
     * The filter map is serialized to a JSON string and sent as a JSON request body, so its values
     * must be types JSONObject can encode.
     */
    public LiveData<CollectionResponse<Consent>> getConsentList(Map<String, Object> map) {
        final MutableLiveData<CollectionResponse<Consent>> data = new MutableLiveData<>();

        consentService.getConsentList(AppUtil.getRequestBody(new JSONObject(map).toString(),
                AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CollectionResponse<Consent>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Consent>> call, Response<CollectionResponse<Consent>> response) {
                CollectionResponse<Consent> statusResponse;

                if (response.isSuccessful()) {
                    statusResponse = response.body();
                } else {
                    statusResponse = new CollectionResponse<>();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(statusResponse);

            }

            @Override
            public void onFailure(Call<CollectionResponse<Consent>> call, Throwable throwable) {
                // A cancelled call posts nothing, leaving this LiveData without a value; any other
                // failure is reported as in getConsentDetails.
                if (!call.isCanceled()) {
                    CollectionResponse<Consent> commonResponse = new CollectionResponse<>();
                    commonResponse.setBaseErrorResponse(new BaseErrorResponse(throwable));
                    data.setValue(commonResponse);
                }
            }
        });

        return data;
    }

    /**
     * Sends the agree or disagree answer as a JSON body built from the map and delivers the reply,
     * or an error wrapper, in the same single-value LiveData pattern.
     */
    public LiveData<CommonResponse<Consent>> markAgreeDisagree(Map<String, Object> map) {
        final MutableLiveData<CommonResponse<Consent>> data = new MutableLiveData<>();
        consentService.markAgreeDisagree(AppUtil.getRequestBody(new JSONObject(map).toString(),
                AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<Consent>>() {
            @Override
            public void onResponse(Call<CommonResponse<Consent>> call, Response<CommonResponse<Consent>> response) {
                CommonResponse<Consent> statusResponse;

                if (response.isSuccessful()) {
                    statusResponse = response.body();
                } else {
                    statusResponse = new CommonResponse<>();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }

                data.setValue(statusResponse);
            }

            @Override
            public void onFailure(Call<CommonResponse<Consent>> call, Throwable throwable) {
                CommonResponse<Consent> commonResponse = new CommonResponse<>();
                commonResponse.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(commonResponse);
            }
        });

        return data;
    }

}
