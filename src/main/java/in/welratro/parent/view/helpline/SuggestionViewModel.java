/*
 * Passes the screen's helpline requests straight to the shared SuggestionRepository and holds no
 * state of its own, so each call returns that repository's fresh LiveData for one request.
 */
package in.welratro.parent.view.helpline;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonModel;

import java.util.ArrayList;
import java.util.Map;

public class SuggestionViewModel extends ViewModel {


    public LiveData<CommonModel> contactToHP(Map<String, Object> mapData, ArrayList<String> filesPath) {
        return SuggestionRepository.getInstance().contactToHP(mapData, filesPath);
    }

    public LiveData<CommonModel> sendSuggestionToHp(Map<String, Object> mapData, ArrayList<String> filesPath) {
        return SuggestionRepository.getInstance().sendSuggestionToHp(mapData, filesPath);
    }


}
