/*
 * Holds the PreferenceService handed in at construction, which subclasses reach through
 * getPreferenceService; it keeps no other state.
 */
package in.welratro.parent.view.base;

import androidx.lifecycle.ViewModel;

import in.welratro.parent.pref.PreferenceService;

public abstract class BaseViewModel extends ViewModel {

    private PreferenceService preferenceService;

    public BaseViewModel(PreferenceService preferenceService){
        this.preferenceService=preferenceService;
    }

    public PreferenceService getPreferenceService() {
        return preferenceService;
    }
}
