/*
 * Turns the fee endpoints of the REST service into LiveData results for screens. Every method
 * builds its request, enqueues it with Retrofit and returns a fresh MutableLiveData that later
 * receives one value. On success the parsed body is published. On an HTTP error or a network
 * failure, most methods publish an empty response object carrying a BaseErrorResponse; the
 * throwable is set only for network failures, which is how callers tell the two apart. The receipt
 * download instead publishes null. A single shared instance holds the service proxy.
 */
package in.welratro.parent.view.fee;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.Cart;
import in.welratro.parent.model.CartResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.ConveniencePaymentMode;
import in.welratro.parent.model.Fee;
import in.welratro.parent.model.FeesTransaction;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.FeeService;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeRepository extends BaseService {

    /**
     * Created on the first getInstance call and reused after that for the life of the process.
     */
    private static FeeRepository feeRepository;
    private FeeService feeService;

    private FeeRepository() {
        // The proxy comes from the base class's REST client, so every call here shares that
        // client's configuration.
        feeService = getRestClient().create(FeeService.class);
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each build an instance.
     */
    public static synchronized FeeRepository getInstance() {
        if (feeRepository == null) {
            feeRepository = new FeeRepository();
        }
        return feeRepository;
    }

    public LiveData<CartResponse> createCart(Cart cart) {
        // A new holder per call, so each observer sees only the result of its own request.
        final MutableLiveData<CartResponse> data = new MutableLiveData<>();
        // The cart serialises itself to JSON, which is sent as the raw request body.
        RequestBody requestBody = AppUtil.getRequestBody(cart.toJson(), AppConstants.MediaType_APPLICATION_JSON);
        // enqueue returns at once. On Android, Retrofit delivers the callbacks later on the main
        // thread, which setValue requires.
        feeService.createCart(requestBody).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NotNull Call<CartResponse> call, @NotNull Response<CartResponse> response) {
                CartResponse result;
                if (response.isSuccessful()) {
                    // A successful reply with an empty body yields null here, which observers have
                    // to handle.
                    result = response.body();
                } else {
                    result = new CartResponse();
                    // The error object is built from the HTTP response itself, so it carries the
                    // status and its throwable stays unset.
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // Retrofit runs exactly one of onResponse or onFailure per call, so the holder
                // receives exactly one value.
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<CartResponse> call, @NotNull Throwable t) {
                CartResponse result = new CartResponse();
                // Network or parsing failures store the throwable, so callers can show a
                // connectivity message instead of a status.
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }

    public LiveData<CommonModel> finishPayment(Map<String, Object> request) {
        final MutableLiveData<CommonModel> data = new MutableLiveData<>();
        // The map is wrapped in a JSON object, so nested maps and lists become JSON objects and
        // arrays in the body.
        RequestBody requestBody = AppUtil.getRequestBody(new JSONObject(request).toString(), AppConstants.MediaType_APPLICATION_JSON);
        feeService.finishPayment(requestBody).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonModel> call, @NotNull Response<CommonModel> response) {
                CommonModel result;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new CommonModel();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<CommonModel> call, @NotNull Throwable t) {
                CommonModel result = new CommonModel();
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }

    public LiveData<ConveniencePaymentMode> getConvenienceFee(Map<String, Object> request) {
        final MutableLiveData<ConveniencePaymentMode> data = new MutableLiveData<>();
        // Same map-to-JSON body as finishPayment; only the endpoint and result type differ.
        RequestBody requestBody = AppUtil.getRequestBody(new JSONObject(request).toString(), AppConstants.MediaType_APPLICATION_JSON);
        feeService.getConvenienceFee(requestBody).enqueue(new Callback<ConveniencePaymentMode>() {
            @Override
            public void onResponse(@NotNull Call<ConveniencePaymentMode> call, @NotNull Response<ConveniencePaymentMode> response) {
                ConveniencePaymentMode result;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new ConveniencePaymentMode();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<ConveniencePaymentMode> call, @NotNull Throwable t) {
                ConveniencePaymentMode result = new ConveniencePaymentMode();
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }

    public LiveData<CollectionResponse<Fee>> getFeeList(String schoolId, String studentId) {
        final MutableLiveData<CollectionResponse<Fee>> data = new MutableLiveData<>();
        // School and student ids are passed to the service as call arguments; no body is built
        // here.
        feeService.getFeeList(schoolId,studentId).enqueue(new Callback<CollectionResponse<Fee>>() {
            @Override
            public void onResponse(@NotNull Call<CollectionResponse<Fee>> call, @NotNull Response<CollectionResponse<Fee>> response) {
                CollectionResponse<Fee> result = null;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new CollectionResponse<>();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<CollectionResponse<Fee>> call, @NotNull Throwable t) {
                CollectionResponse<Fee> result = new CollectionResponse<>();
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }

    public LiveData<ResponseBody> downloadFeeReceipt(String studentId, String schoolId, String transactionId) {
        final MutableLiveData<ResponseBody> data = new MutableLiveData<>();
        feeService.downloadFeeReceipt(studentId, schoolId, transactionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Errors are not wrapped here: a non-success status and a network failure both
                // publish null, so observers cannot tell them apart.
                ResponseBody result = null;
                if (response.isSuccessful()) {
                    // The body is the raw file stream, passed on unread for the observer to
                    // consume.
                    result = response.body();
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    public LiveData<CollectionResponse<FeesTransaction>> getStudentTransactions(String schoolId, String studentId) {
        final MutableLiveData<CollectionResponse<FeesTransaction>> data = new MutableLiveData<>();
        feeService.getStudentTransactions(schoolId, studentId).enqueue(new Callback<CollectionResponse<FeesTransaction>>() {
            @Override
            public void onResponse(@NotNull Call<CollectionResponse<FeesTransaction>> call, @NotNull Response<CollectionResponse<FeesTransaction>> response) {
                CollectionResponse<FeesTransaction> result = null;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new CollectionResponse<>();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<CollectionResponse<FeesTransaction>> call, @NotNull Throwable t) {
                CollectionResponse<FeesTransaction> result = new CollectionResponse<>();
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }
    /**
     * Returns the mutable holder itself rather than a read-only LiveData.
     */
    public MutableLiveData<CommonResponse<Attachment>> uploadAttachment(String fileLocation) {
        final MutableLiveData<CommonResponse<Attachment>> data = new MutableLiveData<>();
        // The file at fileLocation is sent as a multipart part named uploadReportAttachment.
        MultipartBody.Part multipartBody = AppUtil.getMultiPartByPath("uploadReportAttachment", fileLocation);
        feeService.uploadAttachment(multipartBody).enqueue(new Callback<CommonResponse<Attachment>>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponse<Attachment>> call, Response<CommonResponse<Attachment>> response) {
                CommonResponse<Attachment> result = null;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new CommonResponse<>();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);

            }

            @Override
            public void onFailure(Call<CommonResponse<Attachment>> call, Throwable t) {
                CommonResponse<Attachment> result = new CommonResponse<>();
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;

    }
    public MutableLiveData<CommonResponse<Object>> uploadOfflineFee(HashMap<String, Object> request) {
        final MutableLiveData<CommonResponse<Object>> data = new MutableLiveData<>();
        // The map goes to the service as it is, and the service declaration decides how it is
        // encoded.
        feeService.offlinePay(request).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponse<Object>> call, @NotNull Response<CommonResponse<Object>> response) {
                CommonResponse<Object> result = null;
                if (response.isSuccessful()) {
                    result = response.body();
                } else {
                    result = new CommonResponse<>();
                    result.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(result);
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponse<Object>> call, @NotNull Throwable t) {
                CommonResponse<Object> result = new CommonResponse<>();
                // Only this failure path also sets the status message to "failed", so callers that
                // check the message see a failure without reading the error object.
                result.setStatusMessage("failed");
                result.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(result);
            }
        });
        return data;
    }

}
