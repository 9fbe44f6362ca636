/*
 * Factory built with a PreferenceService whose create throws IllegalArgumentException for any
 * requested class, naming that class in the message.
 */
package in.welratro.parent.view.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import in.welratro.parent.pref.PreferenceService;

public class ViewModelProviderFactory extends ViewModelProvider.NewInstanceFactory {

    private PreferenceService preferenceService;

    public ViewModelProviderFactory(PreferenceService preferenceService) {
        this.preferenceService = preferenceService;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
