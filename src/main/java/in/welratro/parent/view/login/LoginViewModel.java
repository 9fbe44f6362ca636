/*
 * Builds request maps for LoginRepository and forwards each call to its singleton, returning the
 * repository's LiveData unchanged; nothing is held between calls.
 */
package in.welratro.parent.view.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends ViewModel {

    /**
     * The otp key is added only when otp is non-null, so sendOTP sends mobile and countryCode
     * while verifyOTPAndLogin sends all three.
     */
    private Map<String, String> getRequest(String mobile, String otp, String selectCountryCode) {
        Map<String, String> request = new HashMap<>();
        request.put("mobile", mobile);
        if (otp != null) {
            request.put("otp", otp);
        }
        request.put("countryCode", selectCountryCode);
        return request;
    }

    private Map<String, String> getRequestName(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        return params;
    }

    public LiveData<CommonModel> sendOTP(String mobile, String selectCountryCode) {
        return LoginRepository.getInstance().sendOTP(getRequest(mobile, null, selectCountryCode));
    }

    public LiveData<LoginToken> verifyOTPAndLogin(String mobile, String otp, String selectCountryCode) {
        return LoginRepository.getInstance().verifyOTPAndLogin(getRequest(mobile, otp, selectCountryCode));
    }

    public LiveData<CommonModel> updateParentName(String authToken, String name ) {
        return LoginRepository.getInstance().updateParentName(authToken, getRequestName(name)) ;
    }

    /**
     * Reads the stored token from PFAuthKey and sends its second space-separated piece; for
     * example, a stored "Token xyz" sends "xyz". The stored value must contain a space, since
     * otherwise tokenParam has one element and index 1 throws ArrayIndexOutOfBoundsException.
     */
    public LiveData<LoginToken> convertOldDotNetToken() {
        PreferenceService prefs = PreferenceService.getInstance();
        String oldToken = prefs.getString("PFAuthKey");
        // The stored value has the form "<scheme> <token>"
        String[] tokenParam = oldToken.split(" ");
        oldToken = tokenParam[1];
        return LoginRepository.getInstance().convertOldDotNetToken(oldToken);
    }

    public LiveData<CommonModel> fetchSuggestedName(String authToken, String phoneNumber) {
        return LoginRepository.getInstance().fetchSuggestedName(authToken, phoneNumber);
    }
}
