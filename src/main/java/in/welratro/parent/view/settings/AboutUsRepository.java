/*
 * Fetches the about-us content over the network and delivers it as LiveData. One lazily created
 * instance holds a Retrofit UserService. Each getAboutUs call starts its own request and returns a
 * fresh LiveData. That LiveData receives one value when the call ends, unless the call was
 * cancelled.
 */
package in.welratro.parent.view.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsRepository extends BaseService {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static AboutUsRepository aboutUsRepository;
    private UserService userService;

    private AboutUsRepository() {
        // The service proxy is built once from BaseService's rest client and reused for every
        // request.
        userService = getRestClient().create(UserService.class);
    }

    /**
     * synchronized so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized AboutUsRepository getInstance() {
        if (aboutUsRepository == null) {
            aboutUsRepository = new AboutUsRepository();
        }
        return aboutUsRepository;
    }

    public LiveData<CommonResponse<AboutAPI>> getAboutUs() {
        MutableLiveData<CommonResponse<AboutAPI>> data = new MutableLiveData<>();

        // enqueue runs the request off the calling thread. Retrofit on Android delivers the
        // callbacks on the main thread, which is what allows the setValue calls below.
        userService.getAboutUs("aboutUs", "iOS").enqueue(new Callback<CommonResponse<AboutAPI>>() {
            @Override
            public void onResponse(Call<CommonResponse<AboutAPI>> call, Response<CommonResponse<AboutAPI>> response) {
                CommonResponse<AboutAPI> statusResponse;
                // A reply outside the 2xx range gives no body here. An empty CommonResponse
                // carrying the parsed error is sent in its place, so observers always receive an
                // object.
                if(response.isSuccessful()) {
                    statusResponse = response.body();
                }else {
                    statusResponse = new CommonResponse<>();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(statusResponse);
            }
            @Override
            public void onFailure(Call<CommonResponse<AboutAPI>> call, Throwable t) {
                // A cancelled call posts nothing, so observers of that LiveData never get a value.
                if(!call.isCanceled()) {
                    CommonResponse<AboutAPI> statusResponse = new CommonResponse<>();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(t));
                    data.setValue(statusResponse);
                }
            }
        });

        return data;
    }
}
