/*
 * Holds one Retrofit UserService and answers two questions for the cab screen: whether the
 * selected student has any cab, and where that cab is. getCabLocation returns a new LiveData per
 * call that receives one value. That value is the body on success, or otherwise a TrackCabResponse
 * carrying only a BaseErrorResponse built from the error response or the thrown exception.
 */
package in.welratro.parent.view.cabtrack;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.TrackCabResponse;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CabTrackRepository extends BaseService {

    private static CabTrackRepository cabTrackRepository;
    private UserService userService;


    private CabTrackRepository() {
        userService = getRestClient().create(UserService.class);
    }

    /**
     * Synchronized so concurrent first calls build only one instance and one UserService.
     */
    public static synchronized CabTrackRepository getInstance() {
        if (cabTrackRepository == null) {
            cabTrackRepository = new CabTrackRepository();
        }
        return cabTrackRepository;
    }



    public boolean isCabAvailable() {
        Student student = AppUtil.getStudentById();
        // True only when AppUtil.getStudentById returns a student that lists at least one cab id.
        return student != null && student.getCabIds() != null && student.getCabIds().size() > 0;
    }


    public LiveData<TrackCabResponse> getCabLocation(String studentId, String schoolId) {
        MutableLiveData<TrackCabResponse> data = new MutableLiveData<>();
        Call<TrackCabResponse> responseCall = userService.getCabLocation(studentId, schoolId);
        // Retrofit runs the call in the background and on Android delivers callbacks on the main
        // thread, which setValue requires.
        responseCall.enqueue(new Callback<TrackCabResponse>() {
            @Override
            public void onResponse(Call<TrackCabResponse> call, Response<TrackCabResponse> response) {
                TrackCabResponse statusResponse;
                if (response.isSuccessful()) {
                    statusResponse = response.body();
                } else {
                    // Non-2xx responses become an error-only response, so callers must check
                    // getBaseErrorResponse before the status message.
                    statusResponse = new TrackCabResponse();
                    statusResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(statusResponse);
            }

            @Override
            public void onFailure(Call<TrackCabResponse> call, Throwable t) {
                // Network or parsing failures keep the throwable, which the activity routes to
                // onFailureHandle.
                TrackCabResponse statusResponse = new TrackCabResponse();
                statusResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(statusResponse);
            }
        });
        return data;
    }
}
