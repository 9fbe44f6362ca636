/*
 * Wraps the user endpoints of UserService and turns each asynchronous Retrofit call into a fresh
 * LiveData that receives one value. Every LiveData method follows one pattern: a successful reply
 * publishes its body, an HTTP error publishes an empty model carrying a BaseErrorResponse built
 * from the response, and a transport failure publishes one carrying the throwable. Observers
 * therefore test the error part before reading data. Refreshing the token also writes the new
 * session into PreferenceService, under the same keys LoginActivity fills after login.
 */
package in.welratro.parent.view.login;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.model.RequestFcmToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository extends BaseService {
    private static LoginRepository loginRepository;
    /**
     * Built from getRestClient; used by every call except the two that use the client below.
     */
    private UserService userService;
    /**
     * Built from getRestClientWithoutHeader; only verifyOTPAndLogin and convertOldDotNetToken go
     * through it.
     */
    private UserService userServiceWithoutHeader;

    private LoginRepository() {
        userService = getRestClient().create(UserService.class);
        userServiceWithoutHeader = getRestClientWithoutHeader().create(UserService.class);
    }

    /**
     * synchronized stops two threads from each building an instance on first use.
     */
    public static synchronized LoginRepository getInstance() {
        if (loginRepository == null) {
            loginRepository = new LoginRepository();
        }
        return loginRepository;
    }

    /**
     * Posts the request map as a JSON body. From sendOTP that map holds mobile and countryCode
     * only, because a null OTP leaves its key out.
     */
    public LiveData<CommonModel> sendOTP(Map<String, String> request) {
        final MutableLiveData<CommonModel> data = new MutableLiveData<>();
        userService.sendOTP(AppUtil.getRequestBody(new Gson().toJson(request), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel commonModel;
                if (response.isSuccessful()) {
                    // A successful reply with an empty body publishes null.
                    commonModel = response.body();
                } else {
                    commonModel = new CommonModel();
                    // Observers tell failures apart by the error part: here it is built from the
                    // response, and in onFailure from the throwable.
                    commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue is allowed here because Retrofit on Android runs callbacks on the main
                // thread.
                data.setValue(commonModel);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                CommonModel commonModel = new CommonModel();
                commonModel.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonModel);
            }
        });
        return data;
    }

    /**
     * Uses the header-less client, unlike sendOTP. The reply is the login token whose user summary
     * and students LoginActivity inspects.
     */
    public LiveData<LoginToken> verifyOTPAndLogin(Map<String, String> request) {
        final MutableLiveData<LoginToken> data = new MutableLiveData<>();
        userServiceWithoutHeader.verifyOTPAndLogin(AppUtil.getRequestBody(new Gson().toJson(request), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<LoginToken>() {
            @Override
            public void onResponse(Call<LoginToken> call, Response<LoginToken> response) {
                LoginToken loginToken;
                if (response.isSuccessful()) {
                    loginToken = response.body();
                } else {
                    loginToken = new LoginToken();
                    loginToken.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(loginToken);
            }

            @Override
            public void onFailure(Call<LoginToken> call, Throwable t) {
                LoginToken loginToken = new LoginToken();
                loginToken.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(loginToken);
            }
        });
        return data;
    }

    /**
     * The caller passes the auth token instead of it being read from preferences; params carries
     * the new name as JSON.
     */
    public LiveData<CommonModel> updateParentName(String authToken, Map<String, String> params) {
        final MutableLiveData<CommonModel> data = new MutableLiveData<>();
        userService.updateParentName(authToken, AppUtil.getRequestBody(new Gson().toJson(params), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel commonModel;
                if (response.isSuccessful()) {
                    commonModel = response.body();
                } else {
                    commonModel = new CommonModel();
                    commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(commonModel);
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                CommonModel commonModel = new CommonModel();
                commonModel.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonModel);
            }
        });
        return data;
    }

    /**
     * Returns nothing to the caller. Only a 2xx reply sets PF_FCM_Check to true; a non-2xx reply
     * is ignored, and a transport failure is only logged, leaving the flag as it was. is_deleted
     * is sent inside RequestFcmToken and here only changes the log text.
     */
    public void sendRegistrationToServer(String token, boolean is_deleted) {
        RequestFcmToken fcmToken = new RequestFcmToken(token, is_deleted);
        userService.sendRegistrationToServer(fcmToken).enqueue(new Callback<CommonResponse<ResponseBody>>() {
            @Override
            public void onResponse(Call<CommonResponse<ResponseBody>> call, Response<CommonResponse<ResponseBody>> response) {
                if (response.isSuccessful()) {
                    Log.d("FCM_TOKEN", is_deleted ? "Deleted" : "Save on server");
                    PreferenceService.getInstance().setBoolean("PF_FCM_Check", true);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ResponseBody>> call, Throwable t) {
                Log.d("FCM_TOKEN", new StringBuilder(":").append(t.getMessage()).toString());
            }
        });
    }

    /**
     * On success, copies into preferences each part the reply contains: the token, then summary
     * and user id together, then the student list when it is non-empty. Unlike saveInCache it
     * leaves PFStudentId as it was. A null body skips all writes and publishes null.
     */
    public LiveData<LoginToken> tokenRefresh() {
        final MutableLiveData<LoginToken> data = new MutableLiveData<>();
        userService.tokenRefresh().enqueue(new Callback<LoginToken>() {
            @Override
            public void onResponse(Call<LoginToken> call, Response<LoginToken> response) {
                LoginToken loginToken;
                if (response.isSuccessful()) {
                    loginToken = response.body();
                    if(loginToken !=null) {
                        PreferenceService prefs = PreferenceService.getInstance();
                        if(loginToken.getToken() !=null) {
                            prefs.setString("PFAuthToken", loginToken.getToken());
                        }
                        if(loginToken.getUserSummary() !=null){
                            prefs.setString("PFUserSummary", loginToken.getUserSummary().toJson());
                            prefs.setString("PFUserId", loginToken.getUserSummary().getId());
                        }
                        if (loginToken.getStudents() != null && loginToken.getStudents().size() > 0) {
                            prefs.setString("PFStudentLists", GsonBuilderEntity.getJsonBuilder().toJson(loginToken.getStudents()));
                        }
                    }
                } else {
                    loginToken = new LoginToken();
                    loginToken.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(loginToken);
            }

            @Override
            public void onFailure(Call<LoginToken> call, Throwable t) {
                LoginToken loginToken = new LoginToken();
                loginToken.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(loginToken);
            }
        });
        return data;
    }

    /**
     * Sends the token passed in, which LoginViewModel has stripped of its scheme prefix, through
     * the header-less client; the reply is handled like a login.
     */
    public LiveData<LoginToken> convertOldDotNetToken(String oldDotNetToken) {
        final MutableLiveData<LoginToken> data = new MutableLiveData<>();
        userServiceWithoutHeader.convertOldDotNetToken(oldDotNetToken).enqueue(new Callback<LoginToken>() {
            @Override
            public void onResponse(Call<LoginToken> call, Response<LoginToken> response) {
                LoginToken loginToken;
                if (response.isSuccessful()) {
                    loginToken = response.body();
                } else {
                    loginToken = new LoginToken();
                    loginToken.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(loginToken);
            }

            @Override
            public void onFailure(Call<LoginToken> call, Throwable t) {
                LoginToken loginToken = new LoginToken();
                loginToken.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(loginToken);
            }
        });
        return data;
    }

    /**
     * Same pattern as updateParentName, except the phone number is a plain argument rather than a
     * JSON body.
     */
    public LiveData<CommonModel> fetchSuggestedName(String authToken, String phoneNumber) {
        final MutableLiveData<CommonModel> data = new MutableLiveData<>();
        userService.fetchSuggestedName(authToken, phoneNumber).enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                CommonModel commonModel;
                if (response.isSuccessful()) {
                    commonModel = response.body();
                } else {
                    commonModel = new CommonModel();
                    commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(commonModel);
            }
            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                CommonModel commonModel = new CommonModel();
                commonModel.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(commonModel);
            }
        });
        return data;
    }
}
