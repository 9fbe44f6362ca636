/*
 * Sends the assessment requests to the server and hands each answer back as LiveData. One shared
 * instance builds the service from the base class's REST client. Each request method then turns
 * its input into a JSON or multipart body, enqueues the call and returns a new MutableLiveData
 * that receives a value when the call ends; a cancelled upload is the one case where no value is
 * ever set. Server errors and transport failures are not thrown. They are stored as a
 * BaseErrorResponse on an otherwise empty response object, so observers must check that field
 * before reading any data.
 */
package in.welratro.parent.view.assessment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.AssessmentViewResult;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.service.AssessmentService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseService to reach getRestClient, which builds the Retrofit service used by every
 * request below.
 */
public class AssessmentRepository extends BaseService {
    /**
     * Created lazily by getInstance and kept for the life of the process, so all callers share one
     * repository and one service object.
     */
    private static AssessmentRepository assessmentRepository = null;
    /**
     * Set in the constructor; getAssessmentService builds it again only if it has become null.
     */
    private AssessmentService assessmentService;

    private AssessmentRepository() {
        assessmentService = getRestClient().create(AssessmentService.class);
    }

    /**
     * synchronized so two threads calling at once cannot each build a separate instance; the first
     * call creates it and later calls return that same object.
     */
    public static synchronized AssessmentRepository getInstance() {
        if (assessmentRepository == null) {
            assessmentRepository = new AssessmentRepository();
        }
        return assessmentRepository;
    }

    /**
     * Posts the filter map as a JSON body. The returned LiveData has no value until the call ends,
     * then holds either the parsed body or an empty CollectionResponse carrying the error.
     */
    public LiveData<CollectionResponse<Assessment>> getAssessmentList(Map<String, Object> body) {
        final MutableLiveData<CollectionResponse<Assessment>> data = new MutableLiveData();
        // The map becomes JSON through org.json's JSONObject, unlike saveAndSubmit, which uses the
        // Gson builder.
        assessmentService.getAssessmentList(AppUtil.getRequestBody(new JSONObject(body).toString(), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CollectionResponse<Assessment>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Assessment>> call, Response<CollectionResponse<Assessment>> response) {
                CollectionResponse<Assessment> res;
                // isSuccessful covers HTTP 2xx; any other status is wrapped from the response so
                // the observer can show the server's status.
                if (response.isSuccessful()) {
                    res = (response.body());
                } else {
                    res = new CollectionResponse<>();
                    res.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue, not postValue, is only allowed on the main thread, so this relies on
                // Retrofit delivering the callback there.
                data.setValue(res);
            }

            @Override
            public void onFailure(Call<CollectionResponse<Assessment>> call, Throwable throwable) {
                CollectionResponse<Assessment> res = new CollectionResponse<>();
                // A failure before any HTTP response, such as no network, a timeout or an
                // unreadable body, keeps the Throwable; the activity uses that to tell these apart
                // from server errors.
                res.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(res);
            }
        });
        return data;
    }

    /**
     * Same flow as getAssessmentList, but for one assessment, with a CommonResponse wrapper.
     */
    public LiveData<CommonResponse<Assessment>> getAssessmentDetails(Map<String, Object> body) {
        final MutableLiveData<CommonResponse<Assessment>> data = new MutableLiveData();
        assessmentService.getAssessmentDetails(AppUtil.getRequestBody(new JSONObject(body).toString(), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<Assessment>>() {
            @Override
            public void onResponse(Call<CommonResponse<Assessment>> call, Response<CommonResponse<Assessment>> response) {
                CommonResponse<Assessment> res;
                if (response.isSuccessful()) {
                    res = (response.body());
                } else {
                    res = new CommonResponse<>();
                    res.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(res);
            }

            @Override
            public void onFailure(Call<CommonResponse<Assessment>> call, Throwable throwable) {
                CommonResponse<Assessment> res = new CommonResponse<>();
                res.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(res);
            }
        });
        return data;
    }

    /**
     * Returns the service shared by the request methods, building it on demand if the field is
     * null.
     */
    public AssessmentService getAssessmentService() {
        if (assessmentService == null) {
            assessmentService = getRestClient().create(AssessmentService.class);
        }
        return assessmentService;
    }

    /**
     * Sends the id as it is, with no JSON body. Errors are stored on AssessmentViewResult itself,
     * which carries its own BaseErrorResponse field.
     */
    public LiveData<AssessmentViewResult> getAssessmentViewResult(String assessmentId) {
        final MutableLiveData<AssessmentViewResult> data = new MutableLiveData();
        assessmentService.getAssessmentViewResult(assessmentId).enqueue(new Callback<AssessmentViewResult>() {
            @Override
            public void onResponse(Call<AssessmentViewResult> call, Response<AssessmentViewResult> response) {
                AssessmentViewResult res;
                if (response.isSuccessful()) {
                    res = response.body();
                } else {
                    res = new AssessmentViewResult();
                    res.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(res);
            }

            @Override
            public void onFailure(Call<AssessmentViewResult> call, Throwable throwable) {
                AssessmentViewResult res = new AssessmentViewResult();
                res.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(res);
            }
        });
        return data;
    }

    /**
     * Serializes the answer map with the builder from GsonBuilderEntity, so nested values in the
     * map are written by Gson's rules; the reply is a plain CommonModel.
     */
    public LiveData<CommonModel> saveAndSubmit(Map<String, Object> body) {
        final MutableLiveData<CommonModel> data = new MutableLiveData();
        assessmentService.saveAndSubmit(AppUtil.getRequestBody(GsonBuilderEntity.getJsonBuilder().toJson(body), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel res;
                if (response.isSuccessful()) {
                    res = response.body();
                } else {
                    res = new CommonModel();
                    res.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(res);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable throwable) {
                CommonModel res = new CommonModel();
                res.setBaseErrorResponse(new BaseErrorResponse(throwable));
                data.setValue(res);
            }
        });
        return data;
    }

    public LiveData<CommonResponse<Attachment>> uploadAttachment(String schoolId, String path) {
        final MutableLiveData<CommonResponse<Attachment>> data = new MutableLiveData();
        // The file at path is sent as a multipart part named uploadReportAttachment, together with
        // the school id.
        assessmentService.uploadAttachment(schoolId, AppUtil.getMultiPartByPath("uploadReportAttachment", path)).enqueue(new Callback<CommonResponse<Attachment>>() {
            @Override
            public void onResponse(Call<CommonResponse<Attachment>> call, Response<CommonResponse<Attachment>> response) {
                CommonResponse<Attachment> res;
                if (response.isSuccessful()) {
                    res = response.body();
                } else {
                    res = new CommonResponse<>();
                    res.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(res);
            }

            @Override
            public void onFailure(Call<CommonResponse<Attachment>> call, Throwable throwable) {
                // A cancelled upload publishes nothing, so its observers never get a value; any
                // other failure is reported as in the other methods.
                if (!call.isCanceled()) {
                    CommonResponse<Attachment> res = new CommonResponse<>();
                    res.setBaseErrorResponse(new BaseErrorResponse(throwable));
                    data.setValue(res);
                }
            }
        });
        return data;
    }
}
