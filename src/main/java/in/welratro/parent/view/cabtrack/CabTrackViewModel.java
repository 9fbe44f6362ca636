/*
 * Thin view model that forwards cab availability and location requests to the CabTrackRepository
 * singleton, passing the student and school ids current at each call.
 */
package in.welratro.parent.view.cabtrack;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.TrackCabResponse;
import in.welratro.parent.utils.AppUtil;

public class CabTrackViewModel extends ViewModel {

    public LiveData<TrackCabResponse> getCabLocation() {
        return CabTrackRepository.getInstance().getCabLocation(AppUtil.getStudentId(),AppUtil.getSchoolId());
    }

    public boolean isCabAvailable() {
        return CabTrackRepository.getInstance().isCabAvailable();
    }
}
