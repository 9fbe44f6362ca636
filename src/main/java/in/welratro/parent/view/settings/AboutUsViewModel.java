/*
 * Hands the about screen its content as LiveData from the shared AboutUsRepository. Each call
 * starts a new request, and nothing is cached here.
 */
package in.welratro.parent.view.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.CommonResponse;

public class AboutUsViewModel extends ViewModel {
    public LiveData<CommonResponse<AboutAPI>> getAboutUs() {
        return AboutUsRepository.getInstance().getAboutUs();
    }
}
