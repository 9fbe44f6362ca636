/*
 * Submits a leave application through LeaveService and turns the asynchronous result into a
 * LiveData value. One lazily created instance holds the service. Each ApplyForLeave call enqueues
 * the request and returns a new MutableLiveData, which the callback fills with the server body or
 * an error wrapper.
 */
package in.welratro.parent.view.leave;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.LeaveService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ApplyForLeaveRepository extends BaseService {

    private static ApplyForLeaveRepository leaveRepository = null;
    private LeaveService leaveService;

    private ApplyForLeaveRepository() {
        leaveService = getRestClient().create(LeaveService.class);
    }

    /**
     * synchronized so that concurrent first calls create only one instance and one LeaveService.
     */
    public static synchronized ApplyForLeaveRepository getInstance() {
        if (leaveRepository == null) {
            leaveRepository = new ApplyForLeaveRepository();
        }
        return leaveRepository;
    }

    public LiveData<CommonResponse<ResponseBody>> ApplyForLeave(ApplyForLeaveViewModel.ApplyForLeaveRequest leaveRequest) {
        final MutableLiveData<CommonResponse<ResponseBody>> data = new MutableLiveData<CommonResponse<ResponseBody>>();
        leaveService.ApplyForLeave(leaveRequest).enqueue(new Callback<CommonResponse<ResponseBody>>() {
            @Override
            public void onResponse(Call<CommonResponse<ResponseBody>> call, retrofit2.Response<CommonResponse<ResponseBody>> response) {

                CommonResponse<ResponseBody> body;
                // A 2xx response passes the server's CommonResponse on unchanged. Any other status
                // gets an empty CommonResponse carrying a BaseErrorResponse built from the
                // response.
                if (response.isSuccessful()) {
                    body = response.body();
                } else {
                    body = new CommonResponse<ResponseBody>();
                    body.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(body);

            }

            @Override
            public void onFailure(Call<CommonResponse<ResponseBody>> call, Throwable t) {

                // Failures are always delivered here, with no check of call.isCanceled() as in
                // SuggestionRepository.
                CommonResponse<ResponseBody> response = new CommonResponse<ResponseBody>();
                // The Throwable is kept so an observer can route the failure to its own handler
                // instead of treating it as an HTTP status.
                response.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(response);


            }
        });
        // Returned at once, and empty until the callback sets it.
        return data;
    }

}
