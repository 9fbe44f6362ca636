/*
 * Shows the screen for a signed-in parent with no linked students. It fills the heading and first
 * message from the stored user summary's mobile number, and turns the support-team phrase in the
 * second message into a link to the helpline screen. It also wires buttons to the profile and
 * contact-form screens. onCreate also sends the Firebase messaging token to the server unless the
 * PF_FCM_Check preference is already set. The toolbar menu offers logout, which unregisters the
 * stored token, then after a short delay clears notifications and preferences and restarts at the
 * login screen with the task cleared.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.parentprofile.ParentProfileActivity;

import java.text.MessageFormat;

public class NoStudentsActivity extends BaseActivity {
    private static final String TAG = NoStudentsActivity.class.getSimpleName();
    @BindView(R.id.noKids1)
    public TextView noKids1;
    @BindView(R.id.noKids2)
    public TextView noKids2;
    @BindView(R.id.text_oops)
    public TextView text_oops;
    @BindView(R.id.update_profile)
    public TextView updateProfile;
    @BindView(R.id.contact)
    public TextView contact;

    /**
     * Logs out in two stages: the stored FCM registration id is unregistered at once while the
     * progress bar shows, then 1500 ms later notifications are cancelled, all preferences are
     * cleared and openLogin runs. The unregister call reads PF_FCM_REGID before clearAll wipes it,
     * so the two must stay in this order.
     */
    private void logoutUser() {
        StaticAPI.unRegisterToServer(PreferenceService.getInstance().getString("PF_FCM_REGID"));
        showProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationHelper notificationHelper = new NotificationHelper(MainApplication.getAppContext());
                notificationHelper.cancelAll();
                PreferenceService.getInstance().clearAll();
                showToastSuccess(getResources().getString(R.string.txt_logout_success));
                // openLogin is handed back to the UI thread through runOnUiThread because it
                // touches views and starts activities.
                new Thread(() -> runOnUiThread(NoStudentsActivity.this::openLogin)).start();
            }
        }, 1500);
    }

    /**
     * Hides the progress bar, finishes every activity in this task and starts LoginActivity in a
     * fresh task, so Back cannot return to any screen of the signed-out session.
     */
    public final void openLogin() {
        hideProgressBar();
        finishAffinity();
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_students;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are bound against the window's decor view after setContentView, so the fields are
        // usable from here on.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        UserSummary userSummary = AppUtil.getUserSummary();
        // With no stored summary, the heading and first message keep whatever text the layout
        // gives them.
        if (userSummary != null) {
            if (userSummary.getMobile() != null) {
                // With mobile 12345 the heading reads "<no_students_heading> 12345."; if the
                // helper rejects the value, an empty string is substituted and the period follows
                // a lone space.
                text_oops.setText(MessageFormat.format(("{0} {1}."), getResources().getString(R.string.no_students_heading), AppUtil.isObjectNotNullOrEmpty(userSummary.getMobile()) ?userSummary.getMobile() : "" ));
                noKids1.setText(MessageFormat.format(("{0} {1} {2}"), getResources().getString(R.string.noKids11), AppUtil.isObjectNotNullOrEmpty(userSummary.getMobile()) ? userSummary.getMobile() :"", getResources().getString(R.string.noKids12)));
            } else {
                // A null mobile falls back to the fixed wording "this mobile number", and the
                // first message uses the resource that carries no number.
                text_oops.setText(MessageFormat.format(("{0} {1}."), getResources().getString(R.string.no_students_heading), "this mobile number"));
                noKids1.setText(getResources().getString(R.string.noKids1));
            }
        }

        // The second message becomes a SpannableString so that part of it can carry a click
        // handler and a colour.
        SpannableString noKidsText = new SpannableString(getResources().getString(R.string.noKids2));

        String contactStr = getResources().getString(R.string.txt_customer_support_team);
        // Tapping the support-team phrase opens HelpLineActivity and closes this screen;
        // updateDrawState turns off the underline a link normally draws.
        ClickableSpan contactSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent i = new Intent(getApplicationContext(), HelpLineActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Both spans cover the first occurrence of the support-team phrase in the message, which
        // must contain it because indexOf returns -1 otherwise. For a 22-character phrase found at
        // index 10, the range is 10 to 32.
        int stPos = noKidsText.toString().indexOf(contactStr);
        int endPos = stPos + contactStr.length();

        noKidsText.setSpan(contactSpan, noKidsText.toString().indexOf(contactStr), endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noKidsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), noKidsText.toString().indexOf(contactStr), endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        noKids2.setText(noKidsText);
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // keeps the tapped text from being tinted.
        noKids2.setMovementMethod(LinkMovementMethod.getInstance());
        noKids2.setHighlightColor(Color.TRANSPARENT);

        // The profile button replaces this screen with ParentProfileActivity, while the contact
        // button opens ContactUsFormActivity on top of it.
        updateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ParentProfileActivity.class));
                finish();
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ContactUsFormActivity.class));
            }
        });

        sendFireBaseToken();
    }

    /**
     * Registers this device for push messages only while PF_FCM_Check is false. A stored
     * PF_FCM_REGID is sent straight away. Otherwise a token is requested from Firebase
     * asynchronously, saved to PF_FCM_REGID and then sent. A failed request is only logged and
     * nothing is stored.
     */
    private void sendFireBaseToken() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        if (!preferenceService.getBoolean("PF_FCM_Check")) {
            if (preferenceService.getString("PF_FCM_REGID") != null) {
                StaticAPI.sendRegistrationToServer();
            } else {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        if (token != null) {
                            // save fcm device reg id to pref and send to server
                            PreferenceService.getInstance().setString("PF_FCM_REGID", token);
                            StaticAPI.sendRegistrationToServer();
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar rather than into the Menu passed in.
        toolbar.inflateMenu(R.menu.menu_no_students);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout and the home arrow are handled here, and every item, handled or not, still goes
        // on to the superclass.
        if (item.getItemId() == R.id.logout) {
            logoutUser();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
