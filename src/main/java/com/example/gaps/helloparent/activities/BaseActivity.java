/*
 * Base activity that the app's screens extend to share crash reporting, locale, connectivity
 * checks, loaders, toasts, toolbar titles, logout, back navigation and rating and feedback
 * dialogs. onCreate starts Crashlytics, loads the tutorial state and clears the cache for image
 * screens. attachBaseContext wraps the context with the saved locale. onResume runs
 * checkForInternet, which shows either a blocking no-internet dialog or, on a slow link, a
 * snackbar limited in frequency by the "PFSnackbar" preference. Many behaviours branch on
 * instanceof checks against concrete subclasses, so a new screen usually has to be added to those
 * lists. progressDialog, alertDialog and snackbar are per-instance fields shared by the helper
 * methods.
 */
package com.example.gaps.helloparent.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Tutorial;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.FCMTokenHandle;
import com.example.gaps.helloparent.utility.LocaleHelper;
import com.example.gaps.helloparent.utility.MDToast;
import com.example.gaps.helloparent.utility.NotificationHelper;
import com.example.gaps.helloparent.utility.StaticAPI;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.MessageFormat;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * Suppresses lint's check that every Activity class is declared in the manifest.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    @BindView(R.id.drawerLayout)
    @Nullable
    DrawerLayout drawerLayout;
    @BindView(R.id.layout)
    @Nullable
    RelativeLayout layout;
    @BindView(R.id.coordinate_layout)
    @Nullable
    CoordinatorLayout coordinatorLayout;
    /**
     * toolbarTextAppearance uses this field without a null check, so only call that method on
     * layouts that contain collapsing_toolbar.
     */
    @BindView(R.id.collapsing_toolbar)
    @Nullable
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Static, so one value is shared by every activity instance for the life of the process. It is
     * not read or written anywhere else in this class.
     */
    public static Boolean tutorialOpened = false;
    protected Toolbar toolbar;
    /**
     * Never null once onCreate has run, because a fresh Tutorial replaces a missing stored one.
     */
    protected Tutorial tutorial;
    /**
     * Holds at most one loader per activity. showProgressBar replaces it and hideProgressBar sets
     * it back to null after dismissing it.
     */
    protected AppProgressDialog progressDialog;
    /**
     * Set to true once the no-internet dialog has been shown, and never reset in this class. So
     * the dialog appears at most once per activity instance. After that, a resume while offline
     * falls into the slow-network branch, which does nothing because isConnected is false.
     */
    protected Boolean isDialogVisible = false;
    protected AlertDialog alertDialog;
    /**
     * Written by both checkForInternet and isConnectedFast, so it holds whichever check ran last.
     */
    public boolean isConnected;
    private Snackbar snackbar;
    protected AlertDialog.Builder builder;
    /**
     * Keys touched here include the "PFSnackbar" acknowledgement timestamp, the login fields
     * cleared by logout, and "PFIsRateFiveStar".
     */
    PreferenceService preferenceService = new PreferenceService();

    /**
     * Wipes the app's internal cache directory, and deleteDir removes the directory itself as
     * well. Any exception is logged rather than thrown, so the lifecycle callback that calls this
     * carries on.
     */
    public static void deleteCache(Context context) {

        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    /**
     * Depth-first recursive delete. For cache/a/b.png it deletes b.png, then a, then cache. It
     * returns true only if every entry and the directory itself were removed. The first child that
     * fails stops the walk, so the remaining siblings are left in place. A null path, or a path
     * that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started through Fabric on every create. onFailureHandle later reports
        // throwables to it.
        Fabric.with(this, new Crashlytics());
        tutorial = AppUtil.getTutorial();
        if (tutorial == null) {
            tutorial = new Tutorial();
        }

        // These image screens clear the cache on entry as well as in onDestroy.
        if (this instanceof TimeLineActivity || this instanceof GalleryActivity || this instanceof AlbumImagesActivity
        || this instanceof ImageZoomActivity || this instanceof ImageZoomGalleryActivity){
            BaseActivity.deleteCache(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale wrapper has to be applied here, before the activity resolves any resources,
        // so that strings load in the language chosen through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two message screens skip the connectivity check on resume. Every other subclass runs
        // it each time it comes to the foreground.
        if (!(this instanceof MessagesActivity) && !(this instanceof MessageDisplayActivity)) {
            checkForInternet();
        }

    }

    /**
     * The three toast helpers use the application context, so the toast is not tied to this
     * activity's window. They differ only in the style value passed to MDToast.
     */
    protected void showToastSuccess(String message) {
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 1).show();
    }

    protected void showToastWarning(String message) {
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 2).show();
    }

    protected void showToastError(String message) {
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 3).show();
    }

    /**
     * Maps a Retrofit response to a toast. A null response gives tryAgain. 401 and 403 give
     * notAuthorised, and 404 gives infoNotFound. Any other code, including 400 and 500, falls to
     * tryAgain; for example, 418 reaches the default branch.
     */
    protected void showError(Response<?> response) {
        if (response == null) {
            showToastError(getString(R.string.tryAgain));
        } else {
            switch (response.code()) {
                case 403:
                    showToastError(getString(R.string.notAuthorised));
                    break;
                case 401:
                    showToastError(getString(R.string.notAuthorised));
                    break;
                case 404:
                    showToastError(getString(R.string.infoNotFound));
                    break;
                case 400:
                    showToastError(getString(R.string.tryAgain));
                    break;
                case 500:
                    showToastError(getString(R.string.tryAgain));
                    break;
                default:
                    showToastError(getString(R.string.tryAgain));
                    break;
            }
        }
    }

    /**
     * Shared handler for failed Retrofit calls. It hides the loader, logs the throwable to
     * Crashlytics, and shows checkInternet for an IOException (a network-level failure) or
     * tryAgain for anything else. Any exception thrown while doing this is logged and swallowed.
     */
    protected void onFailureHandle(Throwable t) {
        try {
            hideProgressBar();
            Crashlytics.logException(t);
            if (t instanceof IOException) {
                showToastWarning(getString(R.string.checkInternet));
            } else {
                showToastWarning(getString(R.string.tryAgain));
            }
        } catch (Exception e) {
            Log.d("Error", "Exception");
        }

    }

    /**
     * An existing visible loader is dismissed first, so only one is on screen at a time.
     * BadTokenException is thrown when the window token is no longer valid, for example while the
     * activity is finishing; it is logged and no loader appears.
     */
    protected void showProgressBar() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                hideProgressBar();
            }
            progressDialog = new AppProgressDialog(this, getResources().getString(R.string.loaderTextDialog));
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.d("Error", "BadTokenException");
        } catch (Exception e) {
            Log.d("Error", "Exception");
        }
    }

    /**
     * Does nothing if no loader is showing. A dialog that exists but is not showing stays in the
     * field until the next showProgressBar replaces it.
     */
    protected void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Offline with no dialog yet shown leads to the blocking dialog. Online but slow leads to the
     * rate-limited snackbar. Online and fast does nothing.
     */
    protected void checkForInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting treats a network that is still connecting as online.
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        // Returning while a dialog is already showing stops a second one from being stacked on
        // repeated resumes.
        if (!isConnected && !isDialogVisible) {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    return;
                }
            }
            builder = new AlertDialog.Builder(this);
            alertDialog = builder.create();
            builder.setTitle(R.string.noInternet);
            builder.setMessage(R.string.enableInternet);
            // The OK button opens the general system Settings screen rather than a specific
            // network page.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }

            });
            alertDialog = builder.create();
            // Not cancelable, so Back and taps outside the dialog cannot close it; only OK does.
            alertDialog.setCancelable(false);
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
            isDialogVisible = true;
            if (isConnected) {
                this.finish();
                startActivity(getIntent());
            }
        } else {
            // Online but slow: the snackbar shows if it was never acknowledged (no stored
            // timestamp) or if the stored acknowledgement is old enough.
            if (isConnected && !isConnectedFast()) {
                if (preferenceService.getString("PFSnackbar") == null) {
                    showSnackBar();
                } else {
                    // Show the slow-connection notice again at most every 15 minutes
                    DateTime dateTime = DateTime.parse(preferenceService.getString("PFSnackbar"));
                    // today holds the elapsed milliseconds since the last acknowledgement,
                    // compared against 15 × 60 × 1000 = 900000. Acknowledged at 10:00 and resumed
                    // at 10:10 gives 600000, so nothing shows. Resumed at 10:16 gives 960000, so
                    // the snackbar shows again.
                    long today = DateTime.now().getMillis() - dateTime.getMillis();
                    if (today >= 15 * 60 * 1000) {
                        showSnackBar();
                    }
                }

            }
        }
    }

    /**
     * Also refreshes isConnected. The && short-circuit means getType is never called on a null
     * NetworkInfo.
     */
    public boolean isConnectedFast() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        return isConnected && isConnectionFast(activeNetworkInfo.getType(), activeNetworkInfo.getSubtype());
    }

    /**
     * Wi-Fi always counts as fast. Mobile is judged by the subtype table below. Any other
     * connection type returns false, as do mobile subtypes that are unknown or not listed. For
     * example, TYPE_MOBILE with NETWORK_TYPE_EDGE returns false, so checkForInternet offers the
     * slow-connection snackbar.
     */
    public boolean isConnectionFast(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false; // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true; // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true; // ~ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false; // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true; // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true; // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true; // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true; // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true; // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true; // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true; // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false; // ~25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true; // ~ 10+ Mbps
                // Unknown
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The anchor is chosen in order: drawerLayout (only for BaseNavigationActivity), then layout,
     * then coordinatorLayout. If none is bound, the method returns without showing anything.
     * LENGTH_INDEFINITE keeps the bar up until the action is tapped or onShown dismisses it.
     */
    public void showSnackBar() {
        hideProgressBar();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                // Only tapping the action stores the timestamp. A dismissal from onShown, after
                // the link turned fast, stores nothing, so the next slow resume shows the bar
                // again.
                preferenceService.setString("PFSnackbar", DateTime.now().toString());
            }
        };
        if (this instanceof BaseNavigationActivity && drawerLayout != null) {
            snackbar = Snackbar.make(drawerLayout, getResources().getString(R.string.txt_slow_internet_detected), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.txt_i_understand), onClickListener);
        } else if (layout != null) {
            snackbar = Snackbar.make(layout, getResources().getString(R.string.txt_slow_internet_detected), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.txt_i_understand), onClickListener);
        } else if (coordinatorLayout != null) {
            snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.txt_slow_internet_detected), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.txt_i_understand), onClickListener);
        } else {
            return;
        }
        snackbar.setActionTextColor(ContextCompat.getColor(BaseActivity.this,R.color.colorPrimary));
        View view = snackbar.getView();
        view.setBackgroundColor(Color.DKGRAY);
        // snackbar_text is the Material library's own message view. setMaxLines(5) lets the
        // slow-internet text wrap instead of being cut short at the default line limit.
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimary));
        textView.setMaxLines(5);
        snackbar.show();
        // The callback is attached after show(). onShown checks the speed again and dismisses the
        // bar at once if the link has become fast. Both callbacks hide the soft keyboard.
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                AppUtil.hideSoftKeyboard(BaseActivity.this);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                AppUtil.hideSoftKeyboard(BaseActivity.this);
                if (isConnectedFast()) {
                    snackbar.dismiss();
                }
            }
        });
    }

    /**
     * Every subclass gets the toolbar field filled, but only the listed screens install it as the
     * action bar with an Up arrow and a title. Call this after the content view is set, or
     * findViewById returns null.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (this instanceof MessageDisplayActivity || this instanceof EventDisplayActivity
                || this instanceof ComposeMessageActivity || this instanceof ImageActivity
                || this instanceof SentMessagesDisplay || this instanceof TermsConditionActivity
                || this instanceof MyProfileEditActivity || this instanceof ContactUsFormActivity
                || this instanceof PrivacyActivity || this instanceof AboutUsActivity
                || this instanceof RotateScreen || this instanceof AlbumImagesActivity
                || this instanceof BlogDisplayActivity || this instanceof AboutUsMainActivity
                || this instanceof HelpActivity || this instanceof DiscussionDetailActivity
                || this instanceof CreateDiscussionActivity || this instanceof AddCommentActivity
                || this instanceof CommunityGuidelinesActivity || this instanceof ReviewsActivity
                || this instanceof KidsEventDetailActivity || this instanceof ConsentDetailActivity
                || this instanceof ContactDetailsActivity || this instanceof SelectPaymentModeActivity
                || this instanceof TimeLineWebActivity || this instanceof TimeLineCommentActivity
                || this instanceof TimeLineDetailsActivity || this instanceof TimeLineProfileActivity
                || this instanceof AppSettingActivity || this instanceof MessageArchiveActivity
                || this instanceof MessageArchiveDisplayActivity || this instanceof CreateBlogActivity
                || this instanceof AuthorizedPersonActivity || this instanceof TimeLineCreatePollActivity
                || this instanceof SuccessConfirmPaymentActivity || this instanceof BatteryOptimizationActivity
                || this instanceof BlogTeachKidsDetailsActivity || this instanceof FormDoctorActivity
                || this instanceof FormToysActivity || this instanceof FormApparelActivity
                || this instanceof FormVacationActivity || this instanceof FormBooksActivity
                || this instanceof FormSubscriptionActivity || this instanceof FormOnlinePurchaseActivity
                || this instanceof ServiceListActivity || this instanceof ServicesDetailsActivity
                || this instanceof ServicesMapActivity || this instanceof MyProfileTimelineActivity
                || this instanceof MyProfileDiscussionActivity
                || this instanceof FeesTransactionActivity || this instanceof LeaveActivity
                || this instanceof FeesActivity
                || this instanceof SuggestionsActivity || this instanceof FeedbackWelraTro
                || this instanceof FeeNotSubscribeActivity) {

            // getSupportActionBar is non-null here because a toolbar has just been installed as
            // the action bar.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle();
        }
    }

    /**
     * Needs a view with id title inside the toolbar. The first instanceof match wins, so a
     * subclass of a listed screen gets its parent's title. Some screens listed in initToolbar have
     * no branch here (for example AboutUsMainActivity, TimeLineCommentActivity,
     * TimeLineProfileActivity and ServicesDetailsActivity) and keep whatever text the layout has.
     * NoStudentsActivity has a branch but is not in initToolbar's list.
     */
    public void setTitle() {
        TextView textView = toolbar.findViewById(R.id.title);
        MainApplication.getInstance().setFontRegular(textView);
        if (this instanceof MessageDisplayActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_message));
        } else if (this instanceof EventDisplayActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_calender));
        } else if (this instanceof ComposeMessageActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_crate_message));
        } else if (this instanceof ImageActivity) {
            textView.setText(getResources().getString(R.string.text_image));
        } else if (this instanceof SentMessagesDisplay) {
            textView.setText(getResources().getString(R.string.txt_nav_send_message));
        } else if (this instanceof TermsConditionActivity) {
            textView.setText("Terms of Service");
        } else if (this instanceof MyProfileEditActivity) {
            textView.setText(getResources().getString(R.string.txt_edit_your_profile));
        } else if (this instanceof ContactUsFormActivity) {
            textView.setText(getResources().getString(R.string.text_contactus));
        } else if (this instanceof PrivacyActivity) {
            textView.setText("Privacy Policy");
        } else if (this instanceof AboutUsActivity) {
            textView.setText(getResources().getString(R.string.text_about_us));
        } else if (this instanceof RotateScreen) {
            textView.setText(getResources().getString(R.string.txt_rotate));
        } else if (this instanceof AlbumImagesActivity) {
            textView.setText("");
        } else if (this instanceof BlogDisplayActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_parent_articles));
        } else if (this instanceof HelpActivity) {
            textView.setText(getResources().getString(R.string.text_help));
        } else if (this instanceof DiscussionDetailActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_discussion));
        } else if (this instanceof CreateDiscussionActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_create_discussion));
        } else if (this instanceof AddCommentActivity) {
            textView.setText(getResources().getString(R.string.text_reply_to));
        } else if (this instanceof CommunityGuidelinesActivity) {
            textView.setText(getResources().getString(R.string.text_community_guidelines));
        } else if (this instanceof ReviewsActivity) {
            textView.setText(getResources().getString(R.string.text_reviews));
        } else if (this instanceof KidsEventDetailActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_kid_event));
        } else if (this instanceof ConsentDetailActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_consent_rsvp));
        } else if (this instanceof NoStudentsActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_no_student_exists));
        } else if (this instanceof ContactDetailsActivity) {
            textView.setText(getResources().getString(R.string.txt_contact_details));
        } else if (this instanceof SelectPaymentModeActivity) {
            textView.setText(getResources().getString(R.string.txt_select_payment_type));
        } else if (this instanceof TimeLineWebActivity) {
            textView.setText("");
        } else if (this instanceof TimeLineDetailsActivity) {
            textView.setText(getResources().getString(R.string.text_post));
        } else if (this instanceof AppSettingActivity) {
            textView.setText(getResources().getString(R.string.text_app_setting));
        } else if (this instanceof FeeNotSubscribeActivity) {
            textView.setText(getResources().getString(R.string.txt_school_not_subscribe));
        } else if (this instanceof MessageArchiveActivity) {
            textView.setText(getResources().getString(R.string.text_archive_menu));
        } else if (this instanceof MessageArchiveDisplayActivity) {
            textView.setText(getResources().getString(R.string.text_archive_menu));
        } else if (this instanceof CreateBlogActivity) {
            textView.setText(getResources().getString(R.string.txt_white_your_own_blog));
        } else if (this instanceof AuthorizedPersonActivity) {
            textView.setText(getResources().getString(R.string.txt_authorized_person));
        } else if (this instanceof TimeLineCreatePollActivity) {
            textView.setText(getResources().getString(R.string.txt_create_poll));
        } else if (this instanceof SuccessConfirmPaymentActivity) {
            textView.setText(getResources().getString(R.string.txt_confirm_payment));
        } else if (this instanceof BatteryOptimizationActivity) {
            textView.setText("Battery Optimization");
        } else if (this instanceof BlogTeachKidsDetailsActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_blog_teach));
        } else if (this instanceof FormDoctorActivity) {
            textView.setText("Doctor");
        } else if (this instanceof FormToysActivity) {
            textView.setText("Toys");
        } else if (this instanceof FormApparelActivity) {
            textView.setText("Apparel");
        } else if (this instanceof FormVacationActivity) {
            textView.setText("Vacation");
        } else if (this instanceof FormBooksActivity) {
            textView.setText("Books");
        } else if (this instanceof FormSubscriptionActivity) {
            textView.setText("Subscription");
        } else if (this instanceof FormOnlinePurchaseActivity) {
            textView.setText("Online Purchase");
        } else if (this instanceof ServiceListActivity) {
            textView.setText("Coachings");
        } else if (this instanceof ServicesMapActivity) {
            textView.setText("Location");
        } else if (this instanceof MyProfileTimelineActivity) {
            textView.setText("Timeline Likes/Comments");
        } else if (this instanceof MyProfileDiscussionActivity) {
            textView.setText("Discussion Likes/Comments");
        } else if (this instanceof FeesTransactionActivity) {
            textView.setText(getResources().getString(R.string.txt_fees_transaction));
        } else if (this instanceof LeaveActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_apply_leave));
        } else if (this instanceof FeesActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_fee));
        } else if (this instanceof SuggestionsActivity) {
            textView.setText(getResources().getString(R.string.txt_nav_suggestion_to_school));
        } else if (this instanceof FeedbackWelraTro) {
            textView.setText(getResources().getString(R.string.txt_nav_welratro_helpline));
        }
    }

    /**
     * Tears down the session. It cancels notifications, asks FCMTokenHandle to run its delete
     * action with the current auth key, resets the stored user fields, and restarts at login.
     * AppUtil.getAuthKey() is read here, before the preference resets below run.
     */
    public void logout() {

        NotificationHelper notificationHelper = new NotificationHelper(MainApplication.getAppContext());
        notificationHelper.cancelAll();

        FCMTokenHandle fcmTokenHandle = new FCMTokenHandle(null, "com.example.gaps.helloparent.Util.action.DEL", AppUtil.getAuthKey());
        fcmTokenHandle.execute();


        // Strings are reset to null and counters to 0. setString for "PFPhone" appears twice in
        // this list.
        preferenceService.setBoolean("PFIsLogged", false);
        preferenceService.setString("PFPhone", null);
        preferenceService.setString("PFAuthKey", null);
        preferenceService.setString("PFStudentId", null);
        preferenceService.setString("PFUser", null);
        preferenceService.setInt("PFUnreadMessagesCount", 0);
        preferenceService.setString("PFNotifications", null);
        preferenceService.setString("PFGroupNotifications", null);
        preferenceService.setString("PFUserId", null);
        preferenceService.setString("PFForumFilter", null);
        preferenceService.setString("PFCacheData", null);
        preferenceService.setString("PFShortcut", null);
        preferenceService.setString("PFEmail", null);
        preferenceService.setString("PFPhone", null);
        preferenceService.setString("PFBirthday", null);
        preferenceService.setInt("PFDiscussionNoti", 0);
        preferenceService.setInt("PFTimlineNoti", 0);
        preferenceService.setString("PFCustomCard", null);
        // finishAffinity closes every activity in this task's affinity before LoginActivity
        // starts, so Back from the login screen cannot return into the signed-out screens.
        ActivityCompat.finishAffinity(BaseActivity.this);
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    @Override
    public void onBackPressed() {

        // With no auth key or no user, Back simply finishes. The listed top-level screens go to
        // DashboardActivity when the user has at least one student, or to DiscussionActivity
        // otherwise. CLEAR_TOP reuses an existing instance and closes the activities above it.
        // Only the discussion branch finishes this activity explicitly. Every other screen uses
        // the default Back behaviour.
        if (AppUtil.getAuthKey() == null || AppUtil.getUser() == null) {
            this.finish();
        } else {
            if (this instanceof FeedbackWelraTro || this instanceof MyProfileActivity
                    || this instanceof SettingsActivity || this instanceof ChildProfileActivity
                    || this instanceof LeaveActivity || this instanceof GalleryActivity
                    || this instanceof SuggestionsActivity || this instanceof EventActivity
                    || this instanceof SentMessagesActivity || this instanceof BlogsActivity) {
                if (AppUtil.getUser().Students.size() > 0) {
                    Intent intent = new Intent(this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, DiscussionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    this.finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs on every destroy, including configuration changes, so the cache is cleared often.
     * hideProgressBar stops the loader from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.deleteCache(this);
        hideProgressBar();

    }

    /**
     * Hiding the loader on pause means it is never left showing while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideProgressBar();

    }

    /**
     * Shows the image in a plain dialog. Glide is bound to the application context, and
     * override(400) asks Glide for a 400 × 400 pixel target instead of the full-size image. The
     * isFinishing check avoids showing a dialog on a closing window.
     */
    public void showDialogForProfileImage(String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.dialog_profile_image, null);
        builder.setView(mView);
        ImageView imgProfile = mView.findViewById(R.id.image);

        GlideApp.with(MainApplication.getAppContext())
                .load(imageUrl)
                .override(400)
                .into(imgProfile);

        final AlertDialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Confirm-to-leave dialog: OK dismisses the dialog and finishes this activity, while Cancel
     * only dismisses. The click listeners capture the final dialog reference built above.
     */
    public void showDialogForBack(String message, String positiveValue, String negativeValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View mView = View.inflate(this, R.layout.dialog_two_buttons, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        TextView txtTitle = mView.findViewById(R.id.message);
        Button btnCancel = mView.findViewById(R.id.btnCancel);
        Button btnOk = mView.findViewById(R.id.btnOk);
        MainApplication.getInstance().setFontRegular(txtTitle);
        MainApplication.getInstance().setFontRegular(btnOk);
        MainApplication.getInstance().setFontRegular(btnCancel);
        txtTitle.setText(message);
        btnOk.setText(positiveValue);
        btnCancel.setText(negativeValue);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Throws if collapsingToolbarLayout was not bound, because there is no null check.
     */
    protected void toolbarTextAppearance() {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }

    /**
     * Rating flow. A full five-star rating stores "PFIsRateFiveStar" and opens the store listing.
     * Any lower rating opens showDialogToShareFeedback with the chosen value. The rating listener
     * only swaps the button text between the two labels.
     */
    public void showDialogToRateApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.dialog_feedback_rate, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }
        RatingBar ratingValue = mView.findViewById(R.id.ratingValue);
        Button btnRateus = mView.findViewById(R.id.btnRateus);
        ImageView clear = mView.findViewById(R.id.clear);

        MainApplication.getInstance().setFontRegular(btnRateus);

        ratingValue.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 5) {
                    btnRateus.setText(getResources().getString(R.string.text_rate_us_5_star));
                } else {
                    btnRateus.setText(getResources().getString(R.string.text_rate_us));
                }
            }
        });

        // Only on API 24 (Android N), a private AbsSeekBar field is set through reflection. If the
        // field is missing or not accessible, the error is logged and the bar keeps its default
        // touch handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                Field field = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                field.setAccessible(true);
                field.set(ratingValue, 0.6f);
            } catch (NoSuchFieldException e) {
                Log.e("Exception", "Occur");
            } catch (IllegalAccessException e) {
                Log.e("Exception", "Occur");
            }
        }


        btnRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                float ratingvalue = ratingValue.getRating();
                if (ratingvalue == 5) {
                    preferenceService.setBoolean("PFIsRateFiveStar", true);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en"));
                    startActivity(intent);
                } else {
                    showDialogToShareFeedback(ratingvalue);
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Follow-up dialog for ratings below five. It shows the passed rating and collects a reason
     * and a comment. Submit sends everything through StaticAPI.getInstance().sendFeedBack.
     */
    public void showDialogToShareFeedback(float ratingValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.dialog_feedback_options, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
        }

        TextView txtRating = mView.findViewById(R.id.text_rating);
        RatingBar rating = mView.findViewById(R.id.ratingValue);
        TextView txtRatingQue = mView.findViewById(R.id.text_rating_question);
        RadioGroup radioGroup = mView.findViewById(R.id.radioGroup);
        EditText feedbackText = mView.findViewById(R.id.feebackText);
        Button btnSubmit = mView.findViewById(R.id.btnSubmit);
        ImageView clear = mView.findViewById(R.id.clear);

        RadioButton radioBtnSlow = radioGroup.findViewById(R.id.radioBtnSlow);
        RadioButton radioBtnMenu = radioGroup.findViewById(R.id.radioBtnMenu);
        RadioButton radioBtnMissing = radioGroup.findViewById(R.id.radioBtnMissing);
        RadioButton radioBtnCrash = radioGroup.findViewById(R.id.radioBtnCrash);
        RadioButton radioBtnOthers = radioGroup.findViewById(R.id.radioBtnOthers);

        MainApplication.getInstance().setFontSemiBold(txtRatingQue);
        MainApplication.getInstance().setFontRegular(txtRating);
        MainApplication.getInstance().setFontRegular(feedbackText);
        MainApplication.getInstance().setFontRegular(btnSubmit);
        MainApplication.getInstance().setFontRegular(radioBtnSlow);
        MainApplication.getInstance().setFontRegular(radioBtnMenu);
        MainApplication.getInstance().setFontRegular(radioBtnMissing);
        MainApplication.getInstance().setFontRegular(radioBtnCrash);
        MainApplication.getInstance().setFontRegular(radioBtnOthers);
        rating.requestFocus();

        // A one-element array lets the radio listener below change the chosen text while the
        // variable itself stays effectively final. Until a radio button is checked, the text is
        // text_rating_option1.
        final String[] text = {getResources().getString(R.string.text_rating_option1)};

        // MessageFormat formats the float through NumberFormat, so 3.0f appears as "3" and 3.5f as
        // "3.5" wherever the resource has its placeholder.
        String ratingValueText = MessageFormat.format(getResources().getString(R.string.text_you_rate_us_5_star), ratingValue);

        txtRating.setText(ratingValueText);
        rating.setRating(ratingValue);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (radioGroup).findViewById(i);
                text[0] = radioButton.getText().toString();
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are joined with HTML line breaks. The rating goes through
                // String.valueOf, so 3.0f appears here as "3.0" even though the label above showed
                // "3". The device name comes from AppUtil.
                String message = "Option: " + text[0] + "<br /><br /> Comment: " + feedbackText.getText().toString() +
                        "<br /> Rating: " + String.valueOf(ratingValue) + "<br /> Device Name: " + AppUtil.getDeviceName();
                StaticAPI.getInstance().sendFeedBack(message);
                dialog.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.txt_thank_share_feedback),
                        MDToast.LENGTH_SHORT, 1).show();
                // Runs after the thank-you toast, so the payment success screen leaves only once
                // the feedback has been handed off.
                checkInstance();
            }
        });
    }

    /**
     * Only on the payment success screen: submitting feedback triggers that screen's
     * onBackPressed, which follows its own override chain.
     */
    private void checkInstance() {
        if (this instanceof SuccessConfirmPaymentActivity) {
            ((SuccessConfirmPaymentActivity) this).onBackPressed();
        }
    }
}
