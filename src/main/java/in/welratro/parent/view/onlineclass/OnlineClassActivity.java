/*
 * Lists the parent's online classes for one selected day, lets them join a class through the Zoom
 * SDK, and shows a banner ad. sendDateTime is the shared selection: the date label, the day
 * arrows, the date picker and the refresh menu all change or reread it. bindDate then clears the
 * list, and getParentMeeting fetches that day's classes into mDataList, which the adapter renders
 * from the same list instance. Tapping a row's join button calls startMeetingWithSecond, which
 * throttles repeat taps, asks the view model to start the class and, on success, passes the
 * returned meeting id and password to joinMeeting. The SDK is initialised in onCreate before the
 * meeting listener is registered, and onDestroy removes that listener.
 */
package in.welratro.parent.view.onlineclass;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AdManagerHandler;
import in.welratro.parent.local.Constants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.OnlineClass;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class OnlineClassActivity extends BaseActivity implements Constants, ZoomSDKInitializeListener, MeetingServiceListener {

    /**
     * Log tag used by the date picker, join and SDK callbacks.
     */
    private static String TAG = OnlineClassActivity.class.getSimpleName();
    /**
     * The same list instance is handed to OnlineClassAdapter in onCreate, so rows change by
     * clearing or filling this list and then calling notifyDataSetChanged.
     */
    private ArrayList<OnlineClass> mDataList = new ArrayList<>();
    private OnlineClassViewModel onlineClassViewModel;
    private OnlineClassAdapter adapter;
    /**
     * The day whose classes are shown. onCreate sets it to now; the arrows move it one day at a
     * time and the picker replaces it.
     */
    private DateTime sendDateTime;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.txt_error)
    public TextView txtError;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.month)
    public TextView txtMonth;
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.forward)
    public TextView forward;
    @BindView(R.id.adView)
    public AdManagerAdView mAdView;

    /**
     * Updates the label and empties the list at once, so the previous day's rows are not shown
     * while the new request is pending. It notifies the adapter, so the adapter must already
     * exist.
     */
    private void bindDate() {
        txtMonth.setText(sendDateTime.toString("dd MMM yyyy"));
        mDataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the picker seeded with the current day. A non-null pick becomes the new day and is
     * fetched.
     */
    private void dialogDatePicker() {

        try {
            MyDatePickerDialog dateDialog = new MyDatePickerDialog(sendDateTime, false, false);
            dateDialog.onDateSetClick(new MyDatePickerDialog.DateListener() {
                @Override
                public void onDateSetClick(DateTime value) {
                    if (value != null) {
                        sendDateTime = value;
                        bindDate();
                        getParentMeeting();
                    }
                }
            });
            // Showing the dialog fragment can throw IllegalStateException once the activity's
            // state has been saved. The exception is only logged and no dialog appears.
            dateDialog.show(getSupportFragmentManager(), dateDialog.getTag());
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException");
        }
    }

    /**
     * Returns the message under INVALID_REQUEST_DATA_KEY when that entry exists and is non-null. A
     * null map, an empty map, or a map holding only other keys all yield "Try again later.".
     */
    private String getMapFirstValue(HashMap<String, String> fieldError) {
        if (fieldError != null && fieldError.size() > 0 && fieldError.containsKey("INVALID_REQUEST_DATA_KEY") && fieldError.get("INVALID_REQUEST_DATA_KEY") != null)
            return fieldError.get("INVALID_REQUEST_DATA_KEY");
        else
            return "Try again later.";
    }

    /**
     * Each call observes a fresh LiveData from the view model, so quick day changes can leave
     * several requests in flight. The request date captured here is compared when each response
     * arrives.
     */
    private void getParentMeeting() {
        showProgressBar();
        // Server date format, separate from the label's dd MMM yyyy display format.
        final String requestDate = sendDateTime.toString("yyyy-MM-dd");
        onlineClassViewModel.getParentMeeting(requestDate).observe(this, new Observer<CollectionResponse<OnlineClass>>() {
            @Override
            public void onChanged(CollectionResponse<OnlineClass> data) {
                if (isFinishing()) return;
                // Results for a date other than the one now displayed are ignored.
                if (!requestDate.equals(sendDateTime.toString("yyyy-MM-dd"))) return;

                // Only a response for the current date gets here, so a stale response does not
                // hide the bar that a newer request showed.
                hideProgressBar();

                // A failure carrying a throwable goes to the base error handler; otherwise the
                // error's status is shown.
                if (data.getBaseErrorResponse() != null) {
                    if (data.getBaseErrorResponse().getThrowable() != null)
                        onFailureHandle(data.getBaseErrorResponse().getThrowable());
                    else
                        showError(data.getBaseErrorResponse().getStatus());
                } else {
                    // Refresh and onResume fetch without calling bindDate, so the list is cleared
                    // here to avoid appending the same classes twice.
                    mDataList.clear();
                    if (data.getStatusMessage().equalsIgnoreCase("Success")) {
                        if (data.getData1() != null)
                            mDataList.addAll(data.getData1());
                        // An empty success shows the error text view as the no-classes notice,
                        // with whatever text it currently holds.
                        txtError.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else if (data.getStatusMessage().equalsIgnoreCase("Failed")) {
                        txtError.setVisibility(View.VISIBLE);
                        // On Failed the list stays empty and the text view shows the server's
                        // field error or the fallback.
                        txtError.setText(getMapFirstValue(data.getFieldErrorMessageMap()));
                    } else {
                        // Any other status leaves the list empty and only shows a toast.
                        showToastWarning(getResources().getString(R.string.tryAgain));
                    }
                    // Runs for all three statuses, so the emptied or refilled list always reaches
                    // the screen.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_class;
    }

    /**
     * The date label opens the picker, and back and forward shift by exactly one day. In each
     * handler sendDateTime must change before getParentMeeting, which captures the date to
     * request.
     */
    public void clickListeners() {
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDatePicker();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDateTime = sendDateTime.minusDays(1);
                bindDate();
                getParentMeeting();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDateTime = sendDateTime.plusDays(1);
                bindDate();
                getParentMeeting();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound before the layout manager, adapter or date label touch them.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        onlineClassViewModel = new ViewModelProvider(this).get(OnlineClassViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Created before bindDate, which notifies the adapter.
        adapter = new OnlineClassAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        // There is no fetch here, because the first load comes from onResume, which always follows
        // onCreate.
        sendDateTime = new DateTime();
        bindDate();

        initSDK();
        // After initSDK: until the SDK is initialised it has no meeting service to listen to.
        registerMeetingServiceListener();
        clickListeners();
        // The banner loads into the bound ad view, whose pause, resume and destroy follow the
        // activity lifecycle below.
        AdManagerHandler.loadBanner(this, mAdView);
    }

    /**
     * Display name for the meeting: the stored student's name when it is non-empty, otherwise
     * "Student".
     */
    private String getStudentName() {
        Student student = AppUtil.getStudentById();
        if (student != null && AppUtil.isObjectNotNullOrEmpty(student.getName()))
            return student.getName();
        else
            return "Student";
    }

    /**
     * Starts SDK initialisation with this activity as both context and listener; the result
     * arrives later in onZoomSDKInitializeResult. joinMeeting calls this again when the SDK is not
     * yet ready.
     */
    private void initSDK() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        ZoomSDKInitParams initParams = new ZoomSDKInitParams();
        initParams.appKey = "YOUR_ZOOM_APP_KEY";
        initParams.appSecret = "YOUR_ZOOM_APP_SECRET";
        initParams.domain = "zoom.us";
        initParams.autoRetryVerifyApp = true;
        initParams.enableLog = true;
        zoomSDK.initialize(this, this, initParams);
    }

    /**
     * register this activity as zoom sdk meeting listener
     */
    private void registerMeetingServiceListener() {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null)
            meetingService.addListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates into the toolbar rather than the menu passed in; item taps arrive in
        // onOptionsItemSelected.
        toolbar.inflateMenu(R.menu.menu_cab_track);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // The listener is removed only when the SDK reports itself initialised. The ad view is
        // destroyed before super.
        if (zoomSDK.isInitialized()) {
            MeetingService meetingService = zoomSDK.getMeetingService();
            meetingService.removeListener(this);
        }
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }

    /**
     * join zoom meeting
     */
    public void joinMeeting(String meetingNo, String password) {
        // Joins the given meeting, or returns to the one already in progress. An empty meeting
        // number stops here with a toast.
        if (meetingNo.length() == 0) {
            showToastWarning("You need to enter a meeting number/ vanity id which you want to join.");
            return;
        }

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // When the SDK is not ready, initialisation is retried and this join is dropped, so the
        // user must tap join again once it finishes.
        if (!zoomSDK.isInitialized()) {
            showToastWarning(getResources().getString(R.string.checkInternet));
            initSDK();
            return;
        }

        MeetingService meetingService = zoomSDK.getMeetingService();
        // Only an idle service starts a new join; any other status sends the user back to the
        // existing meeting.
        if (meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
            JoinMeetingOptions options = new JoinMeetingOptions();
            // Hides the share and invite controls during the meeting.
            options.no_share = true;
            options.no_invite = true;
            options.meeting_views_options = 224;

            JoinMeetingParams params = new JoinMeetingParams();
            params.displayName = getStudentName();
            params.meetingNo = meetingNo;

            // A null password leaves the params field unset.
            if (password != null)
                params.password = password;

            // The return code is always logged, and a non-zero code (not success) is also sent to
            // the application's log.
            int ret = meetingService.joinMeetingWithParams(this, params, options);
            Log.i(TAG, "joinMeetingWithParams, ret=" + ret);

            if (ret != 0)
                MainApplication.getInstance().logMessage("joinMeetingWithParams, ret=" + ret);
        } else {
            meetingService.returnToMeeting(this);
        }
    }

    // ZoomSDKInitializeListener, Callback function when initialize SDK
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        // errorCode 0 is success and hides the progress bar; any other code shows the connectivity
        // toast.
        if (errorCode != 0)
            showToastWarning(getResources().getString(R.string.checkInternet));
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Called when the Zoom auth identity has expired.
     */
    @Override
    public void onZoomAuthIdentityExpired() {
        Log.e(TAG, "onZoomAuthIdentityExpired");
        MainApplication.getInstance().logMessage("onZoomAuthIdentityExpired");
    }

    @Override
    public void onMeetingParameterNotification(MeetingParameter meetingParameter) {

    }

    /**
     * Time in ms of the first join tap, with 0 meaning no tap yet. It is never reset, so the
     * throttle window is measured from that first tap.
     */
    public long start = 0;

    /**
     * Uses whole seconds since start and is true only above 10: 10,999 ms gives 10 and false,
     * 11,000 ms gives 11 and true.
     */
    private boolean isTenSecondAfter() {
        long end = System.currentTimeMillis();
        long seconds = (end - start) / 1000;
        return seconds > 10;
    }

    /**
     * Throttles join taps. The first tap always goes through and records start; later taps go
     * through only once more than ten seconds have passed since that first tap.
     */
    public void startMeetingWithSecond(String onlineClassId) {
        if (start == 0) {
            start = System.currentTimeMillis();
            startParentMeeting(onlineClassId);
        } else {
            if (isTenSecondAfter()) {
                startParentMeeting(onlineClassId);
            }
        }
    }

    public void startParentMeeting(String onlineClassId) {
        showProgressBar();
        // Unlike getParentMeeting there is no date check, so any response that arrives while the
        // activity is alive is acted on.
        onlineClassViewModel.startParentMeeting(onlineClassId).observe(this, new Observer<CommonResponse<OnlineClass>>() {
            @Override
            public void onChanged(CommonResponse<OnlineClass> data) {
                if (isFinishing()) return;
                hideProgressBar();
                if (data.getBaseErrorResponse() != null) {
                    if (data.getBaseErrorResponse().getThrowable() != null)
                        onFailureHandle(data.getBaseErrorResponse().getThrowable());
                    else
                        showError(data.getBaseErrorResponse().getStatus());
                } else {
                    // Success also needs a model, whose meeting id and password are passed to
                    // joinMeeting.
                    if (data.getStatusMessage().equalsIgnoreCase("Success") && data.getModel() != null) {
                        joinMeeting(data.getModel().getMeetingId(), data.getModel().getMeetingPassword());
                    } else if (data.getStatusMessage().equalsIgnoreCase("Failed")) {
                        // Uses AppUtil's helper rather than this class's getMapFirstValue to pick
                        // the field error.
                        showToastWarning(AppUtil.getMapFirstValue(data.getFieldErrorMessageMap()));
                    } else {
                        showToastWarning(getResources().getString(R.string.tryAgain));
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches still fall through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_refresh) {
            // Refetches the displayed day without bindDate; the response handler clears the list
            // itself.
            getParentMeeting();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
        // error code 4: client version incompatible
        if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && errorCode == 4)
            showToastWarning("Version of SDK is too low!");

        if (meetingStatus == MeetingStatus.MEETING_STATUS_IDLE) {

        }
    }

    @Override
    public void onPause() {
        // The ad view is paused before super here and resumed after super in onResume.
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the selected day on first show and again on every return to the screen, such as
        // after leaving a meeting.
        getParentMeeting();
        if (mAdView != null)
            mAdView.resume();
    }

}
