/*
 * Settings screen with side navigation. onCreate wires five rows: about opens AboutUsMainActivity,
 * rate opens the store listing, app settings opens AppSettingActivity, language opens
 * DialogLanguageSetting, and logout signs the user out. A language change relabels the rows
 * through LocaleHelper and, after 2 s, restarts the app at the dashboard in a cleared task. Logout
 * resets Freshchat, unregisters the FCM token and, after 1.5 s, clears notifications and
 * preferences and opens the login screen. Bottom-bar clicks are wired by the generated binding and
 * forwarded to AppUtil.bottomMenuClick.
 */
package in.welratro.parent.view.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.local.LocaleHelper;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.login.LoginActivity;


public class SettingsActivity extends BaseNavigationActivity {

    @BindView(R.id.txt_about)
    public TextView txtAbout;
    @BindView(R.id.txt_rate_us)
    public TextView txtRateUs;
    @BindView(R.id.txt_app_setting)
    public TextView txtAppSetting;
    @BindView(R.id.txt_language)
    public TextView txtLanguage;
    @BindView(R.id.txt_logout)
    public TextView txtLogout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // ButterKnife.bind picks SettingsActivity_ViewBinding, which first runs the
        // BaseNavigationActivity binding. It must come after setContentView because every view is
        // required.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();

        txtAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().LogEvent("Setting", "About Us","Open help page");
                Intent intent = new Intent(getApplicationContext(), AboutUsMainActivity.class);
                startActivity(intent);
            }
        });

        txtRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().LogEvent("Setting", "Rate","Open google play for give rating");

                // ACTION_VIEW lets the system choose which installed app opens the store listing
                // URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en"));
                startActivity(intent);
            }
        });
        txtAppSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AppSettingActivity.class);
                startActivity(intent);
            }
        });
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read here, before logoutUser clears preferences, so the logged
                // event still carries it.
                MainApplication.getInstance().LogEvent("Logout", "Logout",
                        "User Id-"+AppUtil.getUserId());
                logoutUser();
            }
        });
        txtLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().LogEvent("Setting", "Language", "Open pop up for language change");
                showLanguageDialog();
            }
        });
    }

    private void showLanguageDialog() {
        DialogLanguageSetting dialogLanguageSetting = new DialogLanguageSetting(SettingsActivity.this);
        // The dialog's callback receives the chosen language code, and null is ignored. The
        // current language is detected by comparing txtAbout's text, ignoring case, with that
        // language's about-us label. A match only shows a warning toast. Any code other than
        // ENGLISH or HINDI is handled as Kannada.
        dialogLanguageSetting.onClickListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String languageCode) {
                if (languageCode != null) {
                    if (languageCode.equals(LocaleHelper.ENGLISH)) {
                        if (txtAbout.getText().toString().equalsIgnoreCase("About us"))
                            showToastWarning("Already set to English language !");
                        else {
                            MainApplication.getInstance().LogEvent("Setting", "Language", "Change english language.");
                            showToastSuccess("Changing current language.");
                            setText(languageCode);
                        }
                    } else if (languageCode.equals(LocaleHelper.HINDI)) {
                        if (txtAbout.getText().toString().equalsIgnoreCase("हैलो पैरेंट के बारे में"))
                            showToastWarning("Already set to Hindi language !");
                        else {
                            MainApplication.getInstance().LogEvent("Setting", "Language", "Change hindi language.");
                            showToastSuccess("Changing current language.");
                            setText(languageCode);
                        }
                    } else {
                        if (txtAbout.getText().toString().equalsIgnoreCase("ನಮ್ಮ ಬಗ್ಗೆ"))
                            showToastWarning("Already set to kannada language !");
                        else {
                            MainApplication.getInstance().LogEvent("Setting", "Language", "Change Kannada language.");
                            showToastSuccess("Changing current language.");
                            setText(languageCode);
                        }
                    }

                }
            }
        });
        dialogLanguageSetting.show();
    }

    public void setText(String languageCode) {
        // setLocale returns a context whose resources use the new language. The labels and the
        // title are read from that context so they change at once, before the restart.
        Context context = LocaleHelper.setLocale(this, languageCode, true);
        Resources resources = context.getResources();


        txtAbout.setText(resources.getString(R.string.text_about_us));
        txtRateUs.setText(resources.getString(R.string.text_rate_us));
        txtAppSetting.setText(resources.getString(R.string.text_app_setting));
        txtLanguage.setText(resources.getString(R.string.text_set_lang));
        txtLogout.setText(resources.getString(R.string.text_logout));
        getSupportActionBar().setTitle(resources.getString(R.string.txt_nav_setting));

        showProgressBar();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                ActivityCompat.finishAffinity(SettingsActivity.this);
                Intent dashBoard = new Intent(SettingsActivity.this, DashboardActivity.class);
                dashBoard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dashBoard);
            }
        }, 2000);

    }

    /**
     * The FCM token is read from preferences before the delayed clearAll runs. Freshchat reset and
     * token unregistering happen right away, and local data is wiped 1500 ms later.
     */
    private void logoutUser() {
        //Reset Freshchat user data
        Freshchat.resetUser(getApplicationContext());

        //Un-register the FCM token from the server
        StaticAPI.unRegisterToServer(PreferenceService.getInstance().getString("PF_FCM_REGID"));

        showProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread. It cancels all notifications, clears every stored
                // preference and shows the logout success toast before leaving for login.
                NotificationHelper notificationHelper = new NotificationHelper(MainApplication.getAppContext());
                notificationHelper.cancelAll();
                PreferenceService.getInstance().clearAll();
                showToastSuccess(getResources().getString(R.string.txt_logout_success));

                Thread t = new Thread(() -> openLogin());
                t.start();
            }
        }, 1500);

    }

    /**
     * Hides the progress bar, ends the current task and starts LoginActivity in a new cleared
     * task. Back navigation cannot reach screens from the logged-out session.
     */
    public final void openLogin() {
        hideProgressBar();
        ActivityCompat.finishAffinity(this);
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    /**
     * The four bottom-bar handlers are connected by SettingsActivity_ViewBinding through
     * debouncing listeners. Each one passes its BottomClick constant to AppUtil.bottomMenuClick.
     */
    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
