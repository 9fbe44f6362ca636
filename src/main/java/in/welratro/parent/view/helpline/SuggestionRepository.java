/*
 * Sends helpline messages with attached files to the server through MessageService and reports
 * each outcome as a LiveData value. A lazily created single instance holds the service. Every call
 * builds a fresh MutableLiveData, enqueues the request and returns at once. The Retrofit callback
 * later sets one CommonModel: either the server body or an empty model carrying a
 * BaseErrorResponse. contactToHP and sendSuggestionToHp follow the same path.
 */
package in.welratro.parent.view.helpline;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.MessageService;
import in.welratro.parent.utils.AppUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class SuggestionRepository extends BaseService {

    /**
     * Shared instance, created on the first getInstance call and never reset by this class.
     */
    private static SuggestionRepository suggestionRepository = null;

    private MessageService messageService;

    private SuggestionRepository() {
        // The service proxy is built once here from the rest client that BaseService supplies, so
        // every request from this instance shares it.
        messageService = getRestClient().create(MessageService.class);
    }

    /**
     * synchronized keeps two threads that both see null at once from each building an instance.
     */
    public static synchronized SuggestionRepository getInstance() {
        if (suggestionRepository == null) {
            suggestionRepository = new SuggestionRepository();
        }
        return suggestionRepository;
    }

    public LiveData<CommonModel> contactToHP(Map<String, Object> mapData, ArrayList<String> filesPath) {
        // A new holder per call, so each caller observes only the result of its own request.
        final MutableLiveData<CommonModel> data = new MutableLiveData<CommonModel>();
        // mapData goes through JSONObject into a JSON body, and the files are sent under the part
        // name "uploadFile". contactToHP and sendSuggestionToHp differ only in the MessageService
        // method they call.
        messageService.contactToHP(AppUtil.getRequestBody(new JSONObject(mapData).toString(), AppConstants.MediaType_APPLICATION_JSON), AppUtil.getMultiPartByPathMultipleURL("uploadFile", filesPath)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, retrofit2.Response<CommonModel> response) {
                CommonModel body;
                // A 2xx response passes the parsed body on unchanged. Any other status gets an
                // empty CommonModel whose BaseErrorResponse is built from the response, so
                // observers tell the cases apart by checking for that error object.
                if (response.isSuccessful()) {
                    body = response.body();
                } else {
                    body = new CommonModel();
                    body.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(body);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {

                // When call.isCanceled() is true, no value is set, so an observer of this LiveData never
                // receives one.
                if(!call.isCanceled()){
                    CommonModel responce = new CommonModel();
                    // The Throwable is kept so an observer can handle a failed call apart from an
                    // HTTP error status.
                    responce.setBaseErrorResponse(new BaseErrorResponse(t));
                    data.setValue(responce);
                }


            }
        });
        // Returned before the request finishes; the value arrives only through the callback above.
        return data;
    }

    public LiveData<CommonModel> sendSuggestionToHp(Map<String, Object> mapData, ArrayList<String> filesPath) {
        final MutableLiveData<CommonModel> data = new MutableLiveData<CommonModel>();
        messageService.sendSuggestionToHp(AppUtil.getRequestBody(new JSONObject(mapData).toString(), AppConstants.MediaType_APPLICATION_JSON), AppUtil.getMultiPartByPathMultipleURL("uploadFile", filesPath)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, retrofit2.Response<CommonModel> response) {

                CommonModel body;
                // Same outcome handling as contactToHP: a 2xx body as is, otherwise an error model
                // built from the response.
                if (response.isSuccessful()) {
                    body = response.body();
                } else {
                    body = new CommonModel();
                    body.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(body);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {

                // As in contactToHP, a cancelled call leaves this LiveData without a value.
                if(!call.isCanceled()){
                    CommonModel responce = new CommonModel();
                    responce.setBaseErrorResponse(new BaseErrorResponse(t));
                    data.setValue(responce);
                }

            }
        });

        return data;
    }


}
