/*
 * Sends the user from a fullscreen splash screen to the dashboard, the no-students screen or
 * login. If a value is stored under "PFAuthKey", it asks LoginViewModel.convertOldDotNetToken for
 * a LoginToken and routes on the result. Otherwise it posts a delayed runnable on the main looper
 * that routes on AppUtil.getAuthKey and AppUtil.getStudentId. onDestroy removes any runnable still
 * pending. AppRating.setAppOpenCount runs on every onCreate, whichever branch is taken.
 */
package in.welratro.parent.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import in.welratro.parent.R;
import in.welratro.parent.local.AppRating;
import in.welratro.parent.model.LoginToken;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.Helper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.login.LoginViewModel;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

public class SplashActivity extends BaseActivity {

    public LoginViewModel loginViewModel;

    /**
     * Bound to the main looper, so the runnable, and the startActivity calls inside it, run on the
     * UI thread.
     */
    private final Handler redirectHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when the token-conversion branch is taken, which is why onDestroy checks it
     * before removing callbacks.
     */
    private Runnable redirectRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(getLayoutId());

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Only a non-null "PFAuthKey" value leads to conversion; that branch never posts the
        // timer, so routing then waits on the observer alone.
        if (PreferenceService.getInstance().getString("PFAuthKey") != null) {
            convertOldDotNetToken();
        } else {
            redirectRunnable = new Runnable() {
                @Override
                public void run() {
                    // The user may leave during the 2000 ms wait; without this check a finishing
                    // splash would still launch the next screen.
                    if (isFinishing()) {
                        return;
                    }
                    if (AppUtil.getAuthKey() != null) {
                        // Runs only for a signed-in user, before choosing between dashboard and
                        // no-students.
                        Helper.deleteDirWelraTro();
                        if (AppUtil.getStudentId() != null) {
                            startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(getApplicationContext(), NoStudentsActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                }
            };
            // Routing happens 2000 ms after onCreate, unless onDestroy removes the runnable first.
            redirectHandler.postDelayed(redirectRunnable, 2000);
        }
        AppRating.setAppOpenCount();
    }

    @Override
    public void onDestroy() {
        if (redirectRunnable != null) {
            // Drops the pending redirect so it cannot start an activity after this one is
            // destroyed.
            redirectHandler.removeCallbacks(redirectRunnable);
        }
        super.onDestroy();
    }

    private void convertOldDotNetToken() {
        showProgressBar();
        loginViewModel.convertOldDotNetToken().observe(this, new Observer<LoginToken>() {
            @Override
            public void onChanged(LoginToken loginToken) {
                // A result that arrives after the activity began finishing is ignored entirely,
                // progress bar included.
                if (!isFinishing()) {
                    hideProgressBar();
                    // All three of token, token and user summary must be non-null; a missing user
                    // summary alone sends the user through the clear-and-login branch.
                    if (loginToken != null && loginToken.getToken() != null && loginToken.getUserSummary() != null) {
                        PreferenceService savePref = PreferenceService.getInstance();
                        PreferenceService prefs = PreferenceService.getInstance();
                        // clearAll runs before the writes below, so the new summary, id, token and
                        // students are not wiped by it.
                        savePref.clearAll();
                        PreferenceServiceDefault.getInstance().setBoolean("PFFWalkThough", true);
                        prefs.setString("PFUserSummary", loginToken.getUserSummary().toJson());
                        prefs.setString("PFUserId", loginToken.getUserSummary().getId());
                        prefs.setString("PFAuthToken", loginToken.getToken());
                        // The first student becomes the selected one; for students [A, B] the
                        // whole list is stored as JSON and "PFStudentId" gets A's id.
                        if (loginToken.getStudents() != null && loginToken.getStudents().size() > 0) {
                            prefs.setString("PFStudentLists", GsonBuilderEntity.getJsonBuilder().toJson(loginToken.getStudents()));
                            prefs.setString("PFStudentId", loginToken.getStudents().get(0).getId());
                            startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
                            finish();
                        } else {
                            Intent intent = new Intent(getApplicationContext(), NoStudentsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // On a null or incomplete token, stored preferences are cleared and the
                        // user must log in again.
                        PreferenceService savePref = PreferenceService.getInstance();
                        savePref.clearAll();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                }
            }
        });
    }
}
