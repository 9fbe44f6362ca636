/*
 * Fetches one day's day-care report for a student over Retrofit and hands the outcome back as
 * LiveData. A single, lazily created instance holds the service built from BaseService's client.
 * Each getDayCare call starts its own request and returns a new MutableLiveData that receives one
 * value, or none if the request was cancelled.
 */
package in.welratro.parent.view.daycare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DayCareModel;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.DayCareService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayCareRepository extends BaseService {
    private static DayCareRepository dayCareRepository;

    private DayCareService dayCareService;

    private DayCareRepository() {
        dayCareService = getRestClient().create(DayCareService.class);
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public synchronized static DayCareRepository getInstance() {
        if (dayCareRepository == null) dayCareRepository = new DayCareRepository();
        return dayCareRepository;
    }

    public LiveData<CommonResponse<DayCareModel>> getDayCare(String date, String studentId) {
        MutableLiveData<CommonResponse<DayCareModel>> data = new MutableLiveData<>();

        Call<CommonResponse<DayCareModel>> call = dayCareService.getDayCare(date, studentId);
        call.enqueue(new Callback<CommonResponse<DayCareModel>>() {
            @Override
            public void onResponse(Call<CommonResponse<DayCareModel>> call, Response<CommonResponse<DayCareModel>> response) {
                CommonResponse<DayCareModel> commonResponse;
                // A 2xx reply passes its body through as is. Any other status is wrapped in an
                // empty CommonResponse carrying the error built from the response.
                if (response.isSuccessful()) {
                    commonResponse = response.body();
                } else {
                    commonResponse = new CommonResponse<>();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue must run on the main thread, and Retrofit delivers enqueue callbacks
                // there on Android.
                data.setValue(commonResponse);
            }

            @Override
            public void onFailure(Call<CommonResponse<DayCareModel>> call, Throwable t) {
                // A cancelled call posts nothing, so its observers keep waiting. Other failures
                // post a CommonResponse whose error is built from the throwable.
                if (!call.isCanceled()) {
                    CommonResponse<DayCareModel> commonResponse = new CommonResponse<>();
                    commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(t));
                    data.setValue(commonResponse);
                }
            }
        });

        // Returned before the request finishes; the value is set later from the callback.
        return data;
    }
}
