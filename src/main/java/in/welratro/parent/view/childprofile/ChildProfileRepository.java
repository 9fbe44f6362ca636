/*
 * Sends the child-profile network requests through a Retrofit service and hands each result back
 * as LiveData. One shared instance, created lazily, builds the service once from BaseService's
 * rest client. Each public method creates a fresh MutableLiveData, enqueues one call and returns
 * at once. The value arrives later, at most once per call, as either the server body or a new
 * response object whose only content is a BaseErrorResponse. Callers therefore observe the
 * returned LiveData instead of reading a value immediately.
 */
package in.welratro.parent.view.childprofile;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.ImageRequest;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.ChildProfileService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ChildProfileRepository extends BaseService {
    private static ChildProfileRepository repository;
    private ChildProfileService childProfileService;

    /**
     * synchronized so two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized ChildProfileRepository getInstance() {
        if (repository == null) {
            repository = new ChildProfileRepository();
        }
        return repository;
    }

    /**
     * Private so getInstance is the only way to obtain a repository; the service proxy built here
     * is reused by every request.
     */
    private ChildProfileRepository() {
        childProfileService = getRestClient().create(ChildProfileService.class);
    }

    /**
     * The map is turned into a JSONObject string and sent as a body part with the JSON media type
     * from AppConstants. The bytes go in a multipart file part named image with the file name
     * image.jpg.
     */
    public LiveData<CommonResponse<AuthorizedPersons>> addDeleteAuthorizedPerson(Map<String, Object> param, byte[] imageBytes) {
        MutableLiveData<CommonResponse<AuthorizedPersons>> liveData = new MutableLiveData<>();
        childProfileService.addDeleteAuthorizedPerson(AppUtil.getRequestBody(new JSONObject(param).toString(), AppConstants.MediaType_APPLICATION_JSON), AppUtil.getMultiPartByByte("image", "image.jpg", imageBytes)).enqueue(new Callback<CommonResponse<AuthorizedPersons>>() {
            @Override
            public void onResponse(Call<CommonResponse<AuthorizedPersons>> call, retrofit2.Response<CommonResponse<AuthorizedPersons>> response) {
                CommonResponse<AuthorizedPersons> authorizedPersons;
                // Success passes response.body() on unchanged; otherwise a new CommonResponse carries
                // only the error built from the response, so observers must check the error before
                // reading data.
                if (response.isSuccessful()) {
                    authorizedPersons = response.body();
                } else {
                    authorizedPersons = new CommonResponse<>();
                    authorizedPersons.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // Retrofit on Android runs these callbacks on the main thread, which setValue
                // requires. A successful response with an empty body yields null from body(), so
                // observers may receive null.
                liveData.setValue(authorizedPersons);
            }

            @Override
            public void onFailure(Call<CommonResponse<AuthorizedPersons>> call, Throwable t) {
                // a cancelled call reports nothing
                if (!call.isCanceled()) {
                    CommonResponse<AuthorizedPersons> errorAuthorizedPersons = new CommonResponse<>();
                    // Wrapping the Throwable, such as a timeout or a lost connection, lets
                    // observers see network failures through the same error field as HTTP errors.
                    errorAuthorizedPersons.setBaseErrorResponse(new BaseErrorResponse(t));
                    liveData.setValue(errorAuthorizedPersons);
                }
            }
        });
        return liveData;
    }

    /**
     * Follows the same flow as addDeleteAuthorizedPerson, except that the image part is read from
     * the file at imagePath rather than built from bytes in memory.
     */
    public LiveData<CommonResponse<ImageRequest>> createImageRequest(Map<String, Object> param, String imagePath) {
        MutableLiveData<CommonResponse<ImageRequest>> liveData = new MutableLiveData<>();
        childProfileService.createImageRequest(AppUtil.getRequestBody(new JSONObject(param).toString(), AppConstants.MediaType_APPLICATION_JSON), AppUtil.getMultiPartByPath("image", imagePath)).enqueue(new Callback<CommonResponse<ImageRequest>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageRequest>> call, retrofit2.Response<CommonResponse<ImageRequest>> response) {
                CommonResponse<ImageRequest> imageRequestResponse;
                if (response.isSuccessful()) {
                    imageRequestResponse = response.body();
                } else {
                    imageRequestResponse = new CommonResponse<>();
                    imageRequestResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                liveData.setValue(imageRequestResponse);
            }

            // Posts an error for every failure, a cancelled call included, unlike the two methods
            // that check isCanceled first.
            @Override
            public void onFailure(Call<CommonResponse<ImageRequest>> call, Throwable t) {
                CommonResponse<ImageRequest> errorResponse = new CommonResponse<>();
                errorResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                liveData.setValue(errorResponse);
            }
        });
        return liveData;
    }

    /**
     * Passes the three ids to the service as given and reports back a CommonModel whose error
     * field is set on HTTP errors and on uncancelled failures.
     */
    public LiveData<CommonModel> deleteAuthorizedPerson(String id, String studentId, String schoolId) {
        MutableLiveData<CommonModel> liveData = new MutableLiveData<>();
        childProfileService.deleteAuthorizedPerson(id, studentId, schoolId).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, retrofit2.Response<CommonModel> response) {
                CommonModel commonModel;
                if (response.isSuccessful()) {
                    commonModel = response.body();
                } else {
                    commonModel = new CommonModel();
                    commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                liveData.setValue(commonModel);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                // a cancelled call reports nothing
                if (!call.isCanceled()) {
                    CommonModel errorAuthorizedPersons = new CommonModel();
                    errorAuthorizedPersons.setBaseErrorResponse(new BaseErrorResponse(t));
                    liveData.setValue(errorAuthorizedPersons);
                }
            }
        });
        return liveData;
    }

    /**
     * Requests the pending authorized persons of one student as a CollectionResponse, with the
     * same success and error handling as the methods above.
     */
    public LiveData<CollectionResponse<AuthorizedPersons>> getPendingAuthorizedPersonList(String studentId) {
        MutableLiveData<CollectionResponse<AuthorizedPersons>> liveData = new MutableLiveData<>();
        childProfileService.getPendingAuthorizedPersonList(studentId).enqueue(new Callback<CollectionResponse<AuthorizedPersons>>() {
            @Override
            public void onResponse(Call<CollectionResponse<AuthorizedPersons>> call, retrofit2.Response<CollectionResponse<AuthorizedPersons>> response) {
                CollectionResponse<AuthorizedPersons> collectionResponse;
                if (response.isSuccessful()) {
                    collectionResponse = response.body();
                } else {
                    collectionResponse = new CollectionResponse<>();
                    collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                liveData.setValue(collectionResponse);
            }

            @Override
            public void onFailure(Call<CollectionResponse<AuthorizedPersons>> call, Throwable t) {
                CollectionResponse<AuthorizedPersons> collectionResponse = new CollectionResponse<>();
                collectionResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                liveData.setValue(collectionResponse);
            }
        });
        return liveData;
    }

    /**
     * Fetches the pending image request of one student as a single CommonResponse; failures are
     * reported whether or not the call was cancelled.
     */
    public LiveData<CommonResponse<ImageRequest>> getPendingImageRequest(String studentId) {
        MutableLiveData<CommonResponse<ImageRequest>> liveData = new MutableLiveData<>();
        childProfileService.getPendingImageRequest(studentId).enqueue(new Callback<CommonResponse<ImageRequest>>() {
            @Override
            public void onResponse(Call<CommonResponse<ImageRequest>> call, retrofit2.Response<CommonResponse<ImageRequest>> response) {
                CommonResponse<ImageRequest> collectionResponse;
                if (response.isSuccessful()) {
                    collectionResponse = response.body();
                } else {
                    collectionResponse = new CommonResponse<>();
                    collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                liveData.setValue(collectionResponse);
            }

            @Override
            public void onFailure(Call<CommonResponse<ImageRequest>> call, Throwable t) {
                CommonResponse<ImageRequest> collectionResponse = new CommonResponse<>();
                collectionResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                liveData.setValue(collectionResponse);
            }
        });
        return liveData;
    }


}
