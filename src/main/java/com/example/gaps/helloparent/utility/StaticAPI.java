/*
 * A lazily created singleton that fires UserService requests asynchronously with Retrofit's
 * enqueue. Most responses are ignored. Only FCM registration and token replacement write their
 * results through PreferenceService, under the keys "PF_FCM_Check", "PFAuthKey" and
 * "PFIsTokenReplace". userService is created only inside getInstance, so the instance methods
 * depend on the object being obtained through getInstance. updateParentImageForAllStudent spreads
 * uploads over time with a Handler instead of sending them all at once.
 */
package com.example.gaps.helloparent.utility;

import android.os.Handler;
import android.util.Log;

import com.example.gaps.helloparent.domain.GcmCodeModel;
import com.example.gaps.helloparent.domain.LoginToken;
import com.example.gaps.helloparent.domain.RandomData;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.UserService;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticAPI {
    private final static String TAG = "StaticAPI";
    /**
     * The instance is created on the first getInstance call, together with userService.
     */
    private static StaticAPI singletonInstance;
    private static UserService userService;
    private static PreferenceService preferenceService;
    /**
     * Held in a static field so the runnable can cancel itself. A second image batch replaces this
     * reference.
     */
    private static Runnable runnable;

    public static StaticAPI getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new StaticAPI();
            userService = new UserService();
        }
        return singletonInstance;
    }

    static {
        // Unlike userService, preferenceService is created when the class loads, independent of
        // getInstance.
        preferenceService = new PreferenceService();
    }

    public void sendRandomData(RandomData randomData) {
        // Fire and forget: both callbacks are empty, so neither success nor failure is reported.
        userService.sendRandomData(randomData).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void sendRegistrationToServer(String token) {
        // Without an auth key, no request is sent and "PF_FCM_Check" is left unchanged.
        if (AppUtil.getAuthKey() != null) {
            GcmCodeModel gcmCode = new GcmCodeModel();
            gcmCode.Code = token;
            userService.sendRegistrationId(gcmCode).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean result = response.body();
                        // The flag is set only when the response is successful and its body is
                        // true. A false or null body, or a failed call, leaves the flag as it was.
                        if (result != null && result) {
                            preferenceService.setBoolean("PF_FCM_Check", true);
                            Log.d(TAG, "Token Register Server");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {

                }
            });
        }
    }

    public void unRegisterToServer(String studentId, String token) {
        // clear cache RegId && Check
        preferenceService.setString("PF_FCM_REGID", null);
        preferenceService.setBoolean("PF_FCM_Check", false);

        if (studentId != null && token != null) {
            GcmCodeModel gcmCode = new GcmCodeModel();
            gcmCode.Code = token;
            userService.unregisterGcm(studentId, gcmCode).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        // The outcome is only logged; the preferences above are already cleared
                        // whatever the server answers.
                        Log.d(TAG, "Token Unregister Server");
                    } else {
                        Log.d(TAG, "Failed Unregister Server");
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {

                }
            });
        }
    }

    public void getTokenReplace() {
        userService.getTokenReplace().enqueue(new Callback<LoginToken>() {
            @Override
            public void onResponse(Call<LoginToken> call, Response<LoginToken> response) {
                if (response.isSuccessful()) {
                    LoginToken loginToken = response.body();
                    if (loginToken != null && loginToken.access_token != null && loginToken.token_type != null) {
                        // Builds the header value as type, a space, then token; for example,
                        // "Bearer" and "abc" give "Bearer abc". The value is stored only when both
                        // parts are present.
                        String auth = loginToken.token_type + " " + loginToken.access_token;
                        preferenceService.setString("PFAuthKey", auth);
                        preferenceService.setBoolean("PFIsTokenReplace", true);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginToken> call, Throwable t) {

            }
        });
    }

    public void uploadChildProfileImage(String studentId, MultipartBody.Part body) {
        userService.uploadChildProfileImage(studentId, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void setReceiveTimeForEngagement(String value) {
        userService.setReceiveTimeForEngagement(value).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this method must be called from a
     * thread that has one, such as the main thread.
     */
    public void updateParentImageForAllStudent(final ArrayList<String> studentIds, MultipartBody.Part body, boolean isMother) {
        if (studentIds != null && studentIds.size() > 0) {
            final boolean isMotherFinal = isMother;
            final MultipartBody.Part bodyFinal = body;
            // A one-element array serves as a mutable counter that the anonymous Runnable can
            // update, since captured locals must be effectively final.
            final int[] count = {0};
            final Handler handler = new Handler();
            // Upload one student's image every 500 ms until all are sent
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example with three ids: the uploads run immediately, at 500 ms and at
                        // 1000 ms. The fourth run, at 1500 ms, finds count equal to 3 and stops.
                        // The same body part is reused for every student.
                        if (count[0] < studentIds.size()) {
                            if (isMotherFinal) {
                                uploadMotherImage(studentIds.get(count[0]), bodyFinal);
                            } else {
                                uploadFatherImage(studentIds.get(count[0]), bodyFinal);
                            }

                            count[0]++;
                            // The runnable reschedules itself, so only one upload is started per
                            // 500 ms tick.
                            handler.postDelayed(this, 500);
                        } else {
                            handler.removeCallbacks(runnable);
                        }
                    } catch (Exception e) {
                        Log.d("Error", "Exception");
                        if (runnable != null)
                            handler.removeCallbacks(runnable);
                    }
                }
            };

            // The first upload starts synchronously on the calling thread; later ones run from the
            // Handler.
            runnable.run();
        }
    }

    public void uploadMotherImage(String studentId, MultipartBody.Part body) {
        userService.uploadMotherImage(studentId, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    public void uploadFatherImage(String studentId, MultipartBody.Part body) {
        userService.uploadFatherImage(studentId, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void sendFeedBack(String feedBack) {
        // The student id is read from AppUtil each time this method is called, not stored in this
        // class.
        userService.sendFeedback(AppUtil.getStudentId(), feedBack).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
