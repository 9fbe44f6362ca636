package in.welratro.parent.view.leave;

import androidx.lifecycle.LiveData;

import c.r.y;

import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.LeaveService;

import n.l0;

import q.d_2;
import q.f_2;

/**
 * Process-wide singleton around LeaveService. Each ApplyForLeave call returns a new LiveData that
 * receives exactly one CommonResponse.
 */
public class ApplyForLeaveRepository extends BaseService {

    private static ApplyForLeaveRepository leaveRepository = null;
    private LeaveService leaveService;

    private ApplyForLeaveRepository() {
        leaveService = getRestClient().b(LeaveService.class);
    }

    public static synchronized ApplyForLeaveRepository getInstance() {
        if (leaveRepository == null) {
            leaveRepository = new ApplyForLeaveRepository();
        }
        return leaveRepository;
    }

    public LiveData<CommonResponse<l0>> ApplyForLeave(ApplyForLeaveViewModel.ApplyForLeaveRequest leaveRequest) {
        final y<CommonResponse<l0>> data = new y<CommonResponse<l0>>();
        // The else branch and onFailure both deliver a new CommonResponse carrying a
        // BaseErrorResponse, so callers check that first.
        leaveService.ApplyForLeave(leaveRequest).z(new f_2<CommonResponse<l0>>() {
            @Override
            public void onResponse(d_2<CommonResponse<l0>> call, q.y<CommonResponse<l0>> response) {

                CommonResponse<l0> body;
                if (response.a()) {
                    body = response.b;
                } else {
                    body = new CommonResponse<l0>();
                    body.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(body);

            }

            @Override
            public void onFailure(d_2<CommonResponse<l0>> call, Throwable t) {

                // Failures are always delivered here, with no check of call.j() as in
                // SuggestionRepository.
                CommonResponse<l0> response = new CommonResponse<l0>();
                response.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(response);


            }
        });
        return data;
    }

}
