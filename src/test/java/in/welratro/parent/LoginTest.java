/*
 * Walks the OTP login through LoginActivity against the test server, reading the issued code from
 * BackendServer instead of an SMS. requestOtp and enterOtp hold the shared steps: type a number
 * and wait for the "OTP Sent" toast, then type the code and wait until the screen closes or
 * reports a wrong code. The tests check where the app lands for a parent with students, one
 * without and an unregistered parent. They also check the refusals for a bad number and a wrong
 * code, reading the stored session through AppUtil.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.login.RegistrationActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import org.junit.Test;

import server.BackendServer;

/** Job 2: log in with a mobile number and the OTP the server sent. */
public class LoginTest extends AppTest {

    /** Types the number, asks for an OTP and waits for the server's answer. */
    private static LoginActivity requestOtp(String mobile) {
        LoginActivity login = launch(LoginActivity.class);
        login.edtMobile.setText(mobile);
        login.btnOtp.performClick();
        // The toast comes only with the server's reply, so once it shows, BackendServer.lastOtp
        // holds the code for this number.
        Waits.until("the OTP reply", () -> "OTP Sent".equals(lastToast()));
        return login;
    }

    private static void enterOtp(LoginActivity login, String otp) {
        login.edtOTP.setText(otp);
        login.btnLogin.performClick();
        // Either outcome ends the wait: success finishes the activity, while a refused code leaves
        // it open with an "Incorrect" toast.
        Waits.until("the login reply", () -> login.isFinishing() || lastToast().startsWith("Incorrect"));
    }

    @Test
    public void parentWithStudentsLogsInToDashboard() {
        LoginActivity login = requestOtp(PARENT_WITH_STUDENTS);
        enterOtp(login, BackendServer.lastOtp(PARENT_WITH_STUDENTS));
        next(DashboardActivity.class);

        assertNotNull(AppUtil.getAuthKey());
        assertEquals("usr-1", AppUtil.getUserId());
        assertEquals("Ravi Sharma", AppUtil.getUserSummary().getName());
        // The session keeps both of the parent's students and selects the first, stu-1.
        assertEquals(2, AppUtil.getStudentList().size());
        assertEquals("stu-1", AppUtil.getStudentId());
    }

    @Test
    public void parentWithoutStudentsLogsInToNoStudents() {
        LoginActivity login = requestOtp(PARENT_WITHOUT_STUDENTS);
        enterOtp(login, BackendServer.lastOtp(PARENT_WITHOUT_STUDENTS));
        next(NoStudentsActivity.class);
        assertNotNull(AppUtil.getAuthKey());
        // A parent with no students gets a session but no student list at all, not an empty one.
        assertNull(AppUtil.getStudentList());
    }

    @Test
    public void emptyOrInvalidNumberGetsNoOtp() {
        LoginActivity login = launch(LoginActivity.class);
        login.btnOtp.performClick();
        assertEquals("Please enter mobile number.", lastToast());
        login.edtMobile.setText("12ab");
        login.btnOtp.performClick();
        assertEquals("Please enter valid mobile number.", lastToast());
        login.btnLogin.performClick();
        // Login checks the number before the OTP, so the same number warning comes back.
        assertEquals("Please enter valid mobile number.", lastToast());
        idle();
        // After idling, any request would have run; no OTP recorded for the number shows the
        // checks stopped it before the server.
        assertNull(BackendServer.lastOtp("12ab"));
    }

    @Test
    public void wrongOtpIsRefused() {
        LoginActivity login = requestOtp(PARENT_WITH_STUDENTS);
        String issued = BackendServer.lastOtp(PARENT_WITH_STUDENTS);
        login.btnLogin.performClick();
        assertEquals("Please enter OTP", lastToast());
        // Picks whichever of the two codes differs from the issued one, so the attempt is always
        // wrong.
        enterOtp(login, issued.equals("000000") ? "111111" : "000000");
        assertEquals("Incorrect Mobile/OTP combination", lastToast());
        assertFalse(login.isFinishing());
        assertNull(AppUtil.getAuthKey());
    }

    @Test
    public void newParentConfirmsNameThenMovesOn() {
        LoginActivity login = requestOtp(PARENT_NOT_REGISTERED);
        enterOtp(login, BackendServer.lastOtp(PARENT_NOT_REGISTERED));
        RegistrationActivity registration = next(RegistrationActivity.class);
        // An unregistered parent is not signed in until registration finishes.
        assertNull(AppUtil.getAuthKey());

        // The name field is filled from the server after the screen opens, so the test waits for
        // it.
        Waits.until("the suggested name", () -> registration.edtName.getText().length() > 0);
        assertEquals("Priya Sharma", registration.edtName.getText().toString());
        registration.checkbox.setChecked(true);
        registration.btnContinue.performClick();
        Waits.until("the name to be saved", registration::isFinishing);

        next(DashboardActivity.class);
        assertEquals("Priya Sharma", BackendServer.user(PARENT_NOT_REGISTERED).get("name").getAsString());
        assertEquals("Priya Sharma", AppUtil.getUserSummary().getName());
        // Continuing saves the name on the server and in the session, and only now is the auth key
        // stored.
        assertNotNull(PreferenceService.getInstance().getString(PreferenceService.PFAuthKey));
    }
}
