/*
 * Shared base activity for screens with a side drawer. Subclasses bind their views and then call
 * initSideMenu, which sets up the drawer toggle, builds a two-section menu from string resources
 * and routes child taps to screens by matching their labels. The lifecycle hooks keep the toggle
 * in sync, redraw the menu and the bottom child photo on resume, and drop any progress dialog on
 * pause. Common helpers show snackbars, toasts, messages for HTTP codes and failures, and dialogs.
 * Choosing another child stores its id in preferences, and switchStudent then clears the shared
 * dashboard cache and restarts the current screen.
 */
package in.welratro.parent.view.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.LocaleHelper;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.album.AlbumActivity;
import in.welratro.parent.view.cabtrack.CabTrackActivity;
import in.welratro.parent.view.childprofile.ChildProfileActivity;
import in.welratro.parent.view.childrenblog.BlogTeachActivity;
import in.welratro.parent.view.customview.MDToast;
import in.welratro.parent.view.dashboard.kids.NoKidsFoundDialog;
import in.welratro.parent.view.dialog.AppProgressDialog;
import in.welratro.parent.view.dialog.ChildSelectDialog;
import in.welratro.parent.view.discussion.DiscussionActivity;
import in.welratro.parent.view.fee.FeeActivity;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.mealplanner.MealPlannerActivity;
import in.welratro.parent.view.message.MessageActivity;
import in.welratro.parent.view.message.SentMessageActivity;
import in.welratro.parent.view.parentblog.BlogActivity;
import in.welratro.parent.view.parentprofile.ParentProfileActivity;
import in.welratro.parent.view.settings.SettingsActivity;
import in.welratro.parent.view.suggestions.SuggestionsActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;
import in.welratro.parent.view.walkthrough.NoStudentsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Subclasses must supply getLayoutId and call initSideMenu from onCreate once the bound fields are
 * filled. onPostCreate, onConfigurationChanged and onOptionsItemSelected all use drawerToggle, and
 * only initSideMenu sets it.
 */
public abstract class BaseNavigationActivity extends AppCompatActivity {
    private static final String TAG = BaseNavigationActivity.class.getSimpleName();

    /**
     * The view fields are filled by the matching binding class. imgStudentBottom may stay null
     * when the layout lacks it, and the code that uses it checks for that.
     */
    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.overview_coordinator_layout)
    public CoordinatorLayout coordinatorLayout;

    @BindView(R.id.image_student_bottom)
    public ImageView imgStudentBottom;

    /**
     * Menu state built by prepareNavigationDrawerList: listDataHeader holds the group labels in
     * display order, and listDataChild maps each label to its child labels.
     */
    public ExpandableListAdapter expandableListAdapter;
    public HashMap<String, List<String>> listDataChild;
    public List<String> listDataHeader;

    /**
     * Holds the progress dialog now on screen, or null. showProgressBar replaces it, and
     * hideProgressBar dismisses and clears it.
     */
    public AppProgressDialog progressDialog;

    /**
     * One snackbar is reused across calls to showSnackBarMsg; later messages change its text
     * rather than making a new one.
     */
    public Snackbar snackbar;

    public ActionBarDrawerToggle drawerToggle;

    /** The store of the older screens' counters and flags. */
    public PreferenceService preferenceService = PreferenceService.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Every resource string this class reads, including the menu labels compared in
        // childPerformClick, comes from the context LocaleHelper returns here.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    public void initSideMenu() {
        // The two string ids are the toggle's open and close accessibility descriptions. syncState
        // sets the indicator to match the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The header and child lists must exist before the adapter is built, since the adapter
        // receives them at construction.
        prepareNavigationDrawerList();

        expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expandableListView.setAdapter(expandableListAdapter);

        // The toolbar becomes the action bar so taps on the home button reach
        // onOptionsItemSelected and, through it, the toggle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition,
                                        long arg3) {
                expandableListView.setEnabled(true);
                arg0.smoothScrollToPosition(groupPosition);
                // Groups are told apart only by their label text. Tapping the school group logs
                // one analytics event; any other group, including the placeholder at index 0, logs
                // the other.
                if (expandableListView.getExpandableListAdapter()
                        .getGroup(groupPosition).toString()
                        .equalsIgnoreCase(
                                getResources().getString(R.string.go_to_school_login))) {
                    MainApplication.getInstance().LogEvent("School Diary", "Click", "open school diary");

                } else {
                    MainApplication.getInstance().LogEvent("Explore Hello Parent", "Click", "open Explore Hello Parent");
                }

                // Returning true marks the tap as handled, so the list does not expand or collapse
                // the group. Groups 1 and 2, opened below, therefore stay open.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The child's label text alone decides where the tap goes; see childPerformClick.
                String selected = expandableListView.getExpandableListAdapter()
                        .getChild(groupPosition, childPosition).toString();
                childPerformClick(selected);
                return true;
            }
        });

        //EXPAND STATIC VIEW
        expandableListView.expandGroup(1);
        expandableListView.expandGroup(2);

        // The messaging token is handled at the end of every menu setup, subject to the stored
        // check flag.
        sendFireBaseToken();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes to redraw its indicator. This call needs
        // drawerToggle to be set already.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps no progress dialog attached to a window that is going away.
        // hideProgressBar does nothing when no dialog is showing.
        hideProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initSideMenu runs. Posting the refresh to the list's queue
        // runs it on the UI thread after pending work, so the rows are redrawn from whatever the
        // adapter reads now.
        if (expandableListAdapter != null) {
            expandableListView.post(new Runnable() {
                @Override
                public void run() {
                    expandableListAdapter.notifyDataSetChanged();
                }
            });
        }
        // The bottom child photo is reloaded on each resume, so a change to the selected child
        // made on another screen shows up here.
        bindStudent();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator again after state is restored, when the drawer's open state is
        // known.
        drawerToggle.syncState();
    }

    /**
     * Preparing the list data
     */
    public void prepareNavigationDrawerList() {

        // Both collections are replaced on each call. Group order is fixed: a placeholder labelled
        // Header at index 0, the school group at 1 and the outside-school group at 2. The
        // expandGroup(1) and expandGroup(2) calls in initSideMenu rely on this order.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        listDataHeader.add("Header");
        listDataHeader.add(getResources().getString(
                R.string.go_to_school_login));
        listDataHeader.add(getResources().getString(
                R.string.go_outside_school_login));

        List<String> go_to_school_login = new ArrayList<String>();

        // A non-null student list gives the seven school entries. Null gives one entry, whose tap
        // opens NoStudentsActivity. An empty but non-null list still takes the first branch.
        if (AppUtil.getStudentList() != null) {
            go_to_school_login.add(getResources().getString(R.string.txt_nav_message));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_send_message));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_album));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_fee));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_child_profile));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_meals_planner));
            go_to_school_login.add(getResources().getString(R.string.txt_nav_send_suggestion_to_school));
        } else {
            go_to_school_login.add(getResources().getString(R.string.txt_nav_no_student_exists));
        }

        // The header is looked up by the label just added at index 1, so the child list is keyed
        // by that exact header text.
        if (listDataHeader.get(listDataHeader.indexOf(getResources().getString(R.string.go_to_school_login))) != null) {
            listDataChild.put(listDataHeader.get(listDataHeader.indexOf(getResources().getString(R.string.go_to_school_login))), go_to_school_login); // Header, Child data
        }

        // The outside-school entries do not depend on the student list; they are the same three in
        // every case.
        List<String> go_outside_school_login = new ArrayList<String>();
        go_outside_school_login.add(getResources().getString(R.string.txt_nav_my_profile));
        go_outside_school_login.add(getResources().getString(R.string.txt_nav_hello_parent_helpline));
        go_outside_school_login.add(getResources().getString(R.string.txt_nav_setting));

        if (listDataHeader.get(listDataHeader.indexOf(getResources().getString(R.string.go_outside_school_login))) != null) {
            listDataChild.put(listDataHeader.get(listDataHeader.indexOf(getResources().getString(R.string.go_outside_school_login))), go_outside_school_login); // Header, Child data
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press. Only a press made while it is closed leaves the
        // screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes the home-button tap and opens or closes the drawer. Other items go
        // to the normal handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Compares the tapped label with each menu string in order, ignoring case, and starts the
     * screen for the first match. The drawer is closed first, so it is shut when the user returns.
     * A label matching none of them only closes the drawer. Most branches log an analytics event
     * before starting the screen; the two article branches do not.
     */
    private void childPerformClick(String child) {
        drawerLayout.closeDrawers();

        if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_message))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Message");
            startActivity(new Intent(getApplicationContext(),
                    MessageActivity.class));
        }
        else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_send_message))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Send Message");
            startActivity(new Intent(getApplicationContext(),
                    SentMessageActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_album))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Album");
            startActivity(new Intent(getApplicationContext(),
                    AlbumActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_child_profile))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Child Profile");
            startActivity(new Intent(getApplicationContext(),
                    ChildProfileActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_cab_track))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Cab Track");
            startActivity(new Intent(getApplicationContext(),
                    CabTrackActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_fee))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Fee");
            startActivity(new Intent(getApplicationContext(),
                    FeeActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_meals_planner))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Meal Planner");
            startActivity(new Intent(getApplicationContext(),
                    MealPlannerActivity.class));

        }
        else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_send_suggestion_to_school))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Suggestion to school");
            startActivity(new Intent(getApplicationContext(),
                    SuggestionsActivity.class));
        }  
        else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_hello_parent_helpline))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Helpline");
            startActivity(new Intent(getApplicationContext(),
                    HelpLineActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_setting))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Setting");
            startActivity(new Intent(getApplicationContext(),
                    SettingsActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_my_profile))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Parent Profile");
            startActivity(new Intent(getApplicationContext(),
                    ParentProfileActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_timeline))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Timeline");
            startActivity(new Intent(getApplicationContext(),
                    TimeLineActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_discussion))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open Discussion");
            startActivity(new Intent(getApplicationContext(),
                    DiscussionActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_parent_articles))) {
            startActivity(new Intent(getApplicationContext(), BlogActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_blog_teach))) {
            startActivity(new Intent(getApplicationContext(), BlogTeachActivity.class));
        } else if (child.equalsIgnoreCase(getResources().getString(
                R.string.txt_nav_no_student_exists))) {
            MainApplication.getInstance().LogEvent("Navigation menu","Click","Open No kids found");
            startActivity(new Intent(getApplicationContext(),
                    NoStudentsActivity.class));
        }
    }

    /**
     * Send firebase token to the server unless the check flag is already set
     */
    private void sendFireBaseToken() {

        PreferenceService preferenceService = PreferenceService.getInstance();
        // With the flag unset there are two paths. A token already stored under PF_FCM_REGID is
        // sent at once. Otherwise one is fetched asynchronously, stored, and then sent. This
        // method only reads the flag and never sets it.
        boolean fcmStatus = preferenceService.getBoolean("PF_FCM_Check");

        if (!fcmStatus) {
            if (preferenceService.getString("PF_FCM_REGID") != null) {

                StaticAPI.sendRegistrationToServer();
            } else {
                FirebaseMessaging.getInstance()
                        .getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                // A failed fetch is only logged and nothing is stored, so a later
                                // initSideMenu call fetches again while the flag stays unset.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                    return;
                                }

                                String token = task.getResult();
                                // The token is stored before the send call, which takes no
                                // argument.
                                if (token != null) {
                                    //Store in Pref
                                    PreferenceService.getInstance().setString("PF_FCM_REGID", token);

                                    //Send Token
                                    StaticAPI.sendRegistrationToServer();
                                }
                            }
                        });
            }
        }
    }

    public void showSnackBarMsg(String message) {
        // Without a coordinator layout the message is dropped without any notice.
        if (coordinatorLayout != null) {
            if (snackbar == null) {
                snackbar =
                        Snackbar.make(coordinatorLayout, message,
                                Snackbar.LENGTH_SHORT);
            } else {
                snackbar.setText(message);
            }
            snackbar.show();
        }
    }

    public void showProgressBar() {
        try {
            // A dialog that is already showing is dismissed first, so the field never loses track
            // of a visible one. An exception from creating or showing the new dialog, for example
            // when the window is gone, is logged, and the screen carries on without a dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                hideProgressBar();
            }
            progressDialog = new AppProgressDialog(BaseNavigationActivity.this, "Please wait...");
            progressDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Exception" + e);
        }
    }

    public void hideProgressBar() {
        try {
            // The reference is cleared only when the dialog was showing. A dialog that was created
            // but is not showing keeps its reference.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception" + e);
        }
    }

    public void onFailureHandle(Throwable t) {
        try {
            // Every failure is first reported to Crashlytics. An IOException, the type Retrofit
            // passes for network faults such as no connection or a timeout, gets the
            // check-internet message. Anything else, such as a conversion error, gets the
            // try-again message.
            FirebaseCrashlytics.getInstance().recordException(t);
            if (t instanceof IOException) {
                showToastError(getString(R.string.checkInternet));
            }
            else {
                showToastError(getString(R.string.tryAgain));
            }
        }catch (Exception e){
            Log.d(TAG,"Exception");
        }
    }

    /**
     * Show custom toast
     * @param message
     */
    public void showToastSuccess(String message) {
        // The success, error and warning helpers differ only in the type number passed to MDToast.
        // All three are short toasts built on the application context.
        MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 1);
        mdToast.show();

    }

    public void showToastError(String message) {
        MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 3);
        mdToast.show();
    }

    public void showToastWarning(String message){
        MDToast mdToast = MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 2);
        mdToast.show();

    }

    /**
     * Show error toast
     * @param code
     */
    public void showError(int code) {
        // 401 gets the not-authorised message and 404 the info-not-found message. 400, 403, 500
        // and any other code, such as 502, all get the try-again message.
        switch (code) {
            case 401:
                showToastError(getString(R.string.notAuthorised));
                break;
            case 400:
            case 403:
            case 500:
                showToastError(getString(R.string.tryAgain));
                break;
            case 404:
                showToastError(getString(R.string.infoNotFound));
                break;
            default:
                showToastError(getString(R.string.tryAgain));
                break;
        }
    }

    /** The older screens' form: the reply's code as above. */
    public void showError(Response<?> response) {
        // For example, a reply with code 404 shows the info-not-found message. The response must
        // not be null.
        showError(response.code());
    }

    /**
     * Show Dialog
     */
    public void showDialogNotRight(Boolean isSchool) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_not_right_show, null);
        dialogBuilder.setView(dialogView);

        TextView txtMessage = dialogView.findViewById(R.id.txt_subscribe);

        // The Boolean is read as three states: null gives the school-deactivated text, true the
        // text about deactivation over fees, and false the not-right-school text.
        if (isSchool==null){
            txtMessage.setText(getResources().getString(R.string.txt_school_deactivate));
        }else{
            if (isSchool){
                txtMessage.setText(getResources().getString(R.string.text_child_deactivated_for_fee));
            }else {
                txtMessage.setText(getResources().getString(R.string.text_not_right_school));
            }
        }
        TextView txtOk = dialogView.findViewById(R.id.txt_ok_click);

        final AlertDialog alertDialog = dialogBuilder.create();
        // Taps outside the dialog do not close it; the OK text dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    public void showDialogForStudents() {

        // Create the fragment and show it as a dialog.
        final ChildSelectDialog childSelectDialog = ChildSelectDialog.getInstance();

        childSelectDialog.setClickListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String data) {

                // Only a non-null id that differs from the current one is saved under PFStudentId
                // and leads to switchStudent. Picking the child who is already selected does
                // nothing.
                if (data != null && !AppUtil.getStudentId().equals(data)) {

                    //Store in preference
                    PreferenceService.getInstance().setString("PFStudentId", data);

                    switchStudent();
                }
            }
        });

        childSelectDialog.show(getSupportFragmentManager(), childSelectDialog.getTag());
    }

    private void bindStudent() {
        // Only layouts that include the bottom photo get the image and the tap handler.
        if (imgStudentBottom != null) {

            Student student = AppUtil.getStudentById();

            if (student != null) {
                // The student's image is loaded when it is not empty; otherwise the boy drawable
                // is used when isGender is true and the girl drawable when it is false. Glide
                // decodes at 300 by 300 pixels, crops to a circle and shows the user drawable
                // while loading. The request is tied to the application context rather than to
                // this activity.
                Glide.with(MainApplication.getAppContext())
                        .load(AppUtil.isObjectNotNullOrEmpty(student.getImage()) ? student.getImage() :
                                (student.isGender() ? R.drawable.boy : R.drawable.girl))
                        .override(300, 300)
                        .placeholder(R.drawable.user)
                        .circleCrop()
                        .into(imgStudentBottom);
            }


            // The tap handler is set even when no student was found, so the no-kids dialog can
            // still be opened.
            imgStudentBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogNoKidsFound();
                }
            });
        }
    }

    /**
     * The layout resource id each subclass supplies for its screen.
     */
    public abstract int getLayoutId();

    public void showDialogNoKidsFound() {
        NoKidsFoundDialog noKidsFoundDialog = new NoKidsFoundDialog(this);
        // Same rule as in showDialogForStudents: a new, non-null id is stored and the screen
        // restarts; anything else leaves the selection alone.
        noKidsFoundDialog.setTaskCallback(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String data) {

                if (data != null && !AppUtil.getStudentId().equals(data)) {

                    //Store in preference
                    PreferenceService.getInstance().setString("PFStudentId", data);

                    switchStudent();
                }
            }
        });

        noKidsFoundDialog.show();
    }

    public void switchStudent(){

        // Clears each list in the shared dashboard data so the restarted screen does not show the
        // previous child's items. Null lists are skipped, and a missing dashboard object skips the
        // clearing entirely.
        DashboardData dashboardData = AppConstants.dashboardData;

        if (dashboardData != null) {

            if (dashboardData.getPromotions() != null) {
                dashboardData.getPromotions().clear();
            }

            if (dashboardData.getAlbumData() != null) {
                dashboardData.getAlbumData().clear();
            }

            if (dashboardData.getPendingFeeData() != null) {
                dashboardData.getPendingFeeData().clear();
            }

            if (dashboardData.getMessageData() != null) {
                dashboardData.getMessageData().clear();
            }


            if (dashboardData.getEventData() != null) {
                dashboardData.getEventData().clear();
            }

            if (dashboardData.getConsentData() != null) {
                dashboardData.getConsentData().clear();
            }

            if (dashboardData.getDashboardIcons() != null) {
                dashboardData.getDashboardIcons().clear();
            }

        }

        // The flag is set before finish, so the restarted screen sees it. Calling finish and then
        // starting this activity's own intent recreates the screen, and the zero transitions make
        // the exit and the entry both happen without animation.
        AppConstants.IS_DASHBOARD_FRESH=true;
        finish();
        overridePendingTransition(0,0);
        startActivity(this.getIntent());
        overridePendingTransition(0,0);
    }
}
