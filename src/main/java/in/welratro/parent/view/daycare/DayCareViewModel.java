package in.welratro.parent.view.daycare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DayCareModel;

public class DayCareViewModel extends ViewModel {

    /**
     * No result is held here. Every call goes to the repository singleton and returns whatever
     * LiveData it produces for that date and student id.
     */
    public LiveData<CommonResponse<DayCareModel>> getDayCare(String date, String studentId) {
        return DayCareRepository.getInstance().getDayCare(date, studentId);
    }
}
