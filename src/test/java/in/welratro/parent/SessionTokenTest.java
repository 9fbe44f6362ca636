package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import server.BackendServer;

/** The token login stores is the one every later call sends as its Authorization header. */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start(18080);
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void storedLoginTokenAuthorisesLaterCalls() throws Exception {
        UserService withoutHeader = new BaseService().getRestClientWithoutHeader().create(UserService.class);
        Map<String, String> request = new HashMap<>();
        request.put("mobile", "9876543210");
        request.put("countryCode", "91");
        withoutHeader.sendOTP(body(request)).execute();
        request.put("otp", BackendServer.lastOtp("9876543210"));
        LoginToken login = withoutHeader.verifyOTPAndLogin(body(request)).execute().body();
        assertNotNull(login);

        UserService service = new BaseService().getRestClient().create(UserService.class);
        assertEquals(401, service.tokenRefresh().execute().code());

        PreferenceService.getInstance().setString(PreferenceService.PFAuthKey, login.getToken());
        Response<LoginToken> refreshed = service.tokenRefresh().execute();
        assertEquals(200, refreshed.code());
        assertNotNull(refreshed.body().getToken());
    }

    private static okhttp3.RequestBody body(Map<String, String> request) {
        return AppUtil.getRequestBody(new Gson().toJson(request), AppConstants.MediaType_APPLICATION_JSON);
    }
}
