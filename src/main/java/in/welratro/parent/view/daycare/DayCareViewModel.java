package in.welratro.parent.view.daycare;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DayCareModel;

public class DayCareViewModel extends ViewModel {

    /**
     * No result is held here. Every call goes to the repository singleton and returns whatever
     * LiveData it produces for that student id and date.
     */
    public LiveData<CommonResponse<DayCareModel>> getDayCare(String student_id, String date) {
        return DayCareRepository.getInstance().getDayCare(student_id, date);
    }
}
