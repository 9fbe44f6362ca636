/*
 * Builds the parent dashboard screen: a menu grid, an auto-advancing promotions pager, an album
 * strip, pending fees with a total, swipeable messages, events, consents, a battery-optimization
 * card, a live cab map and an ad banner. onCreate attaches each RecyclerView to an adapter
 * wrapping one of the activity's lists. onResume first binds the dashboard cached in
 * AppConstants.dashboardData, then fetches through DashboardViewModel when nothing is loaded or a
 * refresh flag is set, and otherwise only refreshes the cab location. bindData copies each
 * non-null section into its list, shows or hides that section, and stores the data back into the
 * cache, which the message swipe handlers keep in step.
 */
package in.welratro.parent.view.dashboard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnSwipeListener;
import in.welratro.parent.listener.RecyclerItemTouchHelperSwipe;
import in.welratro.parent.listener.WrapLinearLayoutManager;
import in.welratro.parent.local.AdManagerHandler;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.AppRating;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.local.FreshChatConfiguration;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.Consent;
import in.welratro.parent.model.DashboardData;
import in.welratro.parent.model.Event;
import in.welratro.parent.model.Fee;
import in.welratro.parent.model.Location;
import in.welratro.parent.model.MenuDashboard;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.Promotion;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.cabtrack.CabTrackActivity;
import in.welratro.parent.view.calendar.AddInGoogleCalendar;
import in.welratro.parent.view.rating.DialogAppRating;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator3;

public class DashboardActivity extends BaseNavigationActivity implements OnSwipeListener, OnMapReadyCallback {

    /**
     * Tag for the debug logs written when a swipe handler catches an exception.
     */
    private static String TAG = DashboardActivity.class.getSimpleName();

    private Snackbar snackbar;

    /**
     * Last archived message and its index, read by undoDelete; a second archive overwrites both,
     * so undo restores only the most recent one.
     */
    private Message deletedItem;

    private int deletedItemPosition;

    @BindView(R.id.img_school_logo)
    public ImageView imgSchoolLogo;

    @BindView(R.id.txt_school_name)
    public TextView txtSchoolName;

    @BindView(R.id.card_battery_optimization)
    public LinearLayout cardBatteryOptimization;

    @BindView(R.id.coordinatorLayout_battery)
    public CoordinatorLayout coordinatorLayoutBattery;

    @BindView(R.id.view_menu_line)
    public View viewMenuLine;

    @BindView(R.id.recycler_menu)
    public RecyclerView recyclerViewMenu;

    @BindView(R.id.recycler_view_messages)
    public RecyclerView recyclerViewMessage;

    @BindView(R.id.txtViewAllMessage)
    public TextView txtViewAllMessage;

    @BindView(R.id.layoutMessageShow)
    public View layoutMessageShow;

    @BindView(R.id.recycler_view_Album)
    public RecyclerView recyclerViewAlbum;

    @BindView(R.id.txtViewAllAlbum)
    public TextView txtViewAllAlbum;

    @BindView(R.id.layoutAlbumShow)
    public View layoutAlbumShow;

    @BindView(R.id.recycler_pending_fees)
    public RecyclerView recyclerViewPendingFee;

    @BindView(R.id.layout_pending_fees)
    public View layoutPendingFees;

    @BindView(R.id.txt_title_fees)
    public TextView txtTitleFees;

    @BindView(R.id.txtPayNow)
    public TextView txtPayNow;

    @BindView(R.id.recycler_view_events)
    public RecyclerView recyclerViewEvent;

    @BindView(R.id.txtCalendarViewAll)
    public TextView txtCalendarViewAll;

    @BindView(R.id.layoutEventShow)
    public View layoutEventShow;

    @BindView(R.id.recycler_view_consent)
    public RecyclerView recyclerViewConsent;

    @BindView(R.id.txtConsentMore)
    public TextView txtConsentMore;

    @BindView(R.id.layoutConsentShow)
    public View layoutConsentShow;

    @BindView(R.id.adView)
    public AdManagerAdView mAdView;

    @BindView(R.id.layoutCabTrack)
    public View layoutCabTrack;

    @BindView(R.id.indicator)
    public CircleIndicator3 circleIndicator3;

    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;

    @BindView(R.id.layoutPromotion)
    public View layoutPromotion;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.iconSharePromotion)
    public ImageView iconSharePromotion;

    @BindView(R.id.iconSharePromotionOnWhatsapp)
    public TextView iconSharePromotionOnWhatsapp;

    @BindView(R.id.txt_icon_home)
    public TextView txtIconHome;

    @BindView(R.id.txt_home)
    public TextView txtHome;

    /**
     * Bottom-bar handlers pass a tab identifier to AppUtil.bottomMenuClick; the home tab's icon
     * and text are marked selected in onCreate.
     */
    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    /**
     * Each adapter wraps one of the lists below; the lists are changed in place and the adapter is
     * notified, so these list instances must never be replaced.
     */
    public DashboardMenuAdapter menuAdapter;

    public DashboardMessageAdapter messageAdapter;

    public DashboardAlbumAdapter albumAdapter;

    public DashboardPendingFeesAdapter pendingFeesAdapter;

    public DashboardEventsAdapter calendarAdapter;

    public DashboardConsentAdapter consentAdapter;

    /**
     * menuList also serves as the "loaded" marker: onResume fetches when it is empty, and bindData
     * fills it only once.
     */
    public ArrayList<MenuDashboard> menuList = new ArrayList<>();

    public ArrayList<Message> messageList = new ArrayList<>();

    public ArrayList<Album> albumList = new ArrayList<>();

    public ArrayList<Event> calendarList = new ArrayList<>();

    public ArrayList<Consent> consentList = new ArrayList<>();

    public ArrayList<Fee> feesList = new ArrayList<>();

    /**
     * Created in onCreate; supplies the dashboard, cab-location and token-refresh calls.
     */
    public DashboardViewModel dashboardViewModel;

    /**
     * mMap stays null until onMapReady; latLng holds the last cab position that bindMap draws;
     * marker is the single cab marker, replaced on every bind.
     */
    public GoogleMap mMap;

    public LatLng latLng;

    public Marker marker;

    /**
     * Built lazily in checkPermission, and receives forwarded permission results in
     * onRequestPermissionsResult.
     */
    public PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the @BindView ids
        // inside the window's decor view.
        setContentView(getLayoutId());
        View view = getWindow().getDecorView();

        ButterKnife.bind(this, view);

        initSideMenu();

        // Set Default selected Icon
        txtIconHome.setSelected(true);
        // Set Default selected Text
        txtHome.setSelected(true);

        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // Menu icons are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewMenu.setLayoutManager(gridLayoutManager);
        recyclerViewMenu.setHasFixedSize(true);

        menuAdapter = new DashboardMenuAdapter(this, menuList);

        recyclerViewMenu.setAdapter(menuAdapter);

        recyclerViewMenu.setNestedScrollingEnabled(false);

        // Albums scroll sideways in a single row.
        LinearLayoutManager linearLayoutManagerAlbum = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                recyclerViewAlbum.setLayoutManager(linearLayoutManagerAlbum);
        recyclerViewAlbum.setHasFixedSize(true);

        albumAdapter = new DashboardAlbumAdapter(this, albumList);

        recyclerViewAlbum.setAdapter(albumAdapter);

        recyclerViewAlbum.setNestedScrollingEnabled(false);

        // promotionList and promotionAdapter are declared further down; field initializers run
        // before onCreate, so the list already exists here.
        promotionAdapter = new DashboardPromotionAdapter(this, promotionList);

        viewPager2.setAdapter(promotionAdapter);

        LinearLayoutManager linearLayoutManagerListFee = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewPendingFee.setLayoutManager(linearLayoutManagerListFee);
        recyclerViewPendingFee.setHasFixedSize(true);

        pendingFeesAdapter = new DashboardPendingFeesAdapter(this, feesList);

        recyclerViewPendingFee.setAdapter(pendingFeesAdapter);

        WrapLinearLayoutManager mLayoutManager = new WrapLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewMessage.setLayoutManager(mLayoutManager);

        messageAdapter = new DashboardMessageAdapter(this, messageList);

        recyclerViewMessage.setAdapter(messageAdapter);

        recyclerViewMessage.setNestedScrollingEnabled(false);

        // The swipe callback is given this activity, which implements OnSwipeListener, so message
        // swipes arrive in onSwiped.
        RecyclerItemTouchHelperSwipe itemTouchHelperCallback = new RecyclerItemTouchHelperSwipe(this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewMessage);

        LinearLayoutManager linearLayoutManagerEvent = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewEvent.setLayoutManager(linearLayoutManagerEvent);

        calendarAdapter = new DashboardEventsAdapter(this, calendarList);

        recyclerViewEvent.setAdapter(calendarAdapter);

        recyclerViewEvent.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManagerConsent = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewConsent.setLayoutManager(linearLayoutManagerConsent);

        consentAdapter = new DashboardConsentAdapter(this, consentList);

        recyclerViewConsent.setAdapter(consentAdapter);

        recyclerViewConsent.setNestedScrollingEnabled(false);

        initClickListener();

        bindSchoolData();

        // The token refresh is requested once per creation, not on each resume.
        dashboardViewModel.tokenRefresh();

        // Initialization Fresh Chat SDK
        FreshChatConfiguration.init(getApplicationContext());

        // The rating dialog opens only when AppRating.isRatingOpen returns true.
        if (AppRating.isRatingOpen()) DialogAppRating.newInstance().show(getSupportFragmentManager(), "Rating");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the cached dashboard first so content from an earlier load appears at once; on
        // first launch the cache is null and bindData does nothing.
        bindData(AppConstants.dashboardData);
        // An empty menu means nothing is loaded yet, so the spinner is shown and a full fetch
        // starts. Otherwise the fetch runs only when IS_DASHBOARD_FRESH is set, and the flag is
        // cleared first so the next resume does not fetch again. Either way the cab location is
        // refreshed, because getDashboard calls getCabLocation after its result.
        if (menuList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            getDashboard();
        } else {
            if (AppConstants.IS_DASHBOARD_FRESH) {
                AppConstants.IS_DASHBOARD_FRESH = false;
                getDashboard();
            }else {
                getCabLocation();
            }
        }
        // The ad view follows the activity lifecycle: it resumes here, pauses in onPause and is
        // destroyed in onDestroy.
        if (mAdView != null)
            mAdView.resume();
    }

    private void getCabLocation() {
        // Nothing is requested when the view model reports no cab.
        if (!dashboardViewModel.isCabAvailable()) return;

        dashboardViewModel.getCabLocation().observe(this, trackCab -> {
            // Results that arrive after the activity has started finishing are ignored, so views
            // of a closing screen are not touched.
            if (!isFinishing()) {

                Location location = trackCab.getCabLocation();

                // The cab card is shown only when a location exists, both coordinates are strictly
                // greater than 0.0 and the trip is active; a latitude of 0.0 hides the card.
                if (location != null && location.getLatitude() > 0.0 && location.getLongitude() > 0.0 && trackCab.isTripActive()) {
                    layoutCabTrack.setVisibility(View.VISIBLE);
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // A ready map is redrawn at once. Otherwise the map is requested
                    // asynchronously, and onMapReady calls bindMap with the latLng set just above.
                    if (mMap != null)
                        bindMap();
                    else {
                        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
                        supportMapFragment.getMapAsync(this);
                    }
                } else {
                    layoutCabTrack.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Gestures and the toolbar are switched off so the map works only as a preview; taps are
        // taken by the view_map_click overlay that bindMap wires up.
        if (googleMap != null) {
            mMap = googleMap;
            UiSettings uiSettings = mMap.getUiSettings();
            // switch off the map's gestures and its toolbar
            uiSettings.setAllGesturesEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            bindMap();
        }
    }

    /**
     * Does nothing until the map is ready, so a position stored earlier is drawn only once
     * onMapReady calls this.
     */
    private void bindMap() {
        if (mMap == null) return;

        // The old marker is removed first so that only one cab marker is ever on the map.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        // The icon is anchored at its centre and drawn flat, so the exact position sits under the
        // middle of the cab image.
        marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cab_marker)));

        // center the camera on the cab
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15);
        // Zoom level 15 is applied on every location update, which resets any earlier camera
        // position.
        mMap.animateCamera(cameraUpdate);

        // The listener is set again on every bind; it logs an analytics event and then opens the
        // full CabTrackActivity.
        findViewById(R.id.view_map_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().LogEvent("Navigation menu", "Click", "Open Track cab");
                startActivity(new Intent(getApplicationContext(), CabTrackActivity.class));
            }
        });
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass call, and in onDestroy it is destroyed before the
        // superclass call.
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only after checkPermission has created a helper; before that
        // nothing listens for them.
        if (permissionHelper != null) permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its thread from posting slider steps to the handler after the
        // screen is gone.
        if (promotionTimer != null)
            promotionTimer.cancel();
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }

    private void getDashboard() {
        // An error response hides the spinner and goes to onFailureHandle when it carries a
        // throwable, otherwise to showError with its status. A "SUCCESS" status, in any letter
        // case, goes to bindData, which hides the spinner itself. A "Failed" status shows the
        // first field error message, and any other status shows the generic retry text. The cab
        // location is refreshed after every result.
        dashboardViewModel.getDashboard().observe(this, resultDashboard -> {
            if (!isFinishing()) {
                if (resultDashboard.getBaseErrorResponse() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (resultDashboard.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(resultDashboard.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(resultDashboard.getBaseErrorResponse().getStatus());
                    }
                } else if (resultDashboard.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                    bindData(resultDashboard);
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (resultDashboard.getStatusMessage().equalsIgnoreCase("Failed")) {
                        showToastWarning(AppUtil.getMapFirstValue(resultDashboard.getFieldErrorMessageMap()));
                    } else {
                        showToastWarning(getResources().getString(R.string.tryAgain));
                    }
                }
                getCabLocation();
            }
        });
    }

    /**
     * Each listener object receives this activity so it can start screens or share content from
     * it.
     */
    private void initClickListener() {
        txtViewAllAlbum.setOnClickListener(new ViewAllAlbumListener(this));
        txtViewAllMessage.setOnClickListener(new ViewAllMessageListener(this));
        txtCalendarViewAll.setOnClickListener(new ViewAllCalendarListener(this));
        txtConsentMore.setOnClickListener(new ViewAllConsentListener(this));
        txtPayNow.setOnClickListener(new PayNowListener(this));
        iconSharePromotion.setOnClickListener(new SharePromotionListener(this));
        iconSharePromotionOnWhatsapp.setOnClickListener(new SharePromotionWhatsappListener(this));
    }

    private void bindSchoolData() {
        // The school name falls back to the app name when no student is selected or the name is
        // null; the logo is loaded at 250×250 through the application context, or hidden when
        // there is no image.
        Student selectedStudent = AppUtil.getStudentById();
        if (selectedStudent != null) {
            txtSchoolName.setText(selectedStudent.getSchoolName() != null ? selectedStudent.getSchoolName() : getResources().getString(R.string.app_name));
            if (AppUtil.isObjectNotNullOrEmpty(selectedStudent.getSchoolImage())) {
                Glide.with(MainApplication.getAppContext())
                        .load(selectedStudent.getSchoolImage())
                        .override(250, 250)
                        .into(imgSchoolLogo);
            } else {
                imgSchoolLogo.setVisibility(View.GONE);
            }
        } else {
            imgSchoolLogo.setVisibility(View.GONE);
            txtSchoolName.setText(getResources().getString(R.string.app_name));
        }
    }

    /**
     * A null argument changes nothing. The argument becomes the new cache, so calling this with
     * AppConstants.dashboardData stores the same object again. When a section's data is null, its
     * list keeps its earlier content and its visibility is worked out from that content.
     */
    private void bindData(DashboardData dashBoard) {
        if (dashBoard != null) {
            AppConstants.dashboardData = dashBoard;
            viewMenuLine.setVisibility(View.VISIBLE);
            // Menu icons are filled only when the list is empty, so later fetches never change the
            // menu.
            if (menuList.size() == 0 && dashBoard.getDashboardIcons() != null) {
                menuList.clear();
                menuList.addAll(dashBoard.getDashboardIcons());
                menuAdapter.notifyDataSetChanged();
            }

            if (dashBoard.getPromotions() != null) {
                promotionList.clear();
                promotionList.addAll(dashBoard.getPromotions());
                promotionAdapter.notifyDataSetChanged();
                // The indicator and auto-slide timer are set up again each time the promotions
                // change.
                initializeIndication();
            }

            layoutPromotion.setVisibility(promotionList.size() > 0 ? View.VISIBLE : View.GONE);

            if (dashBoard.getAlbumData() != null) {
                albumList.clear();
                albumList.addAll(dashBoard.getAlbumData());
                albumAdapter.notifyDataSetChanged();
            }
            layoutAlbumShow.setVisibility(albumList.size() > 0 ? View.VISIBLE : View.GONE);

            // The fee list is always cleared, but it is refilled only when
            // AppUtil.isActiveSchoolOrStudent is true; otherwise the total is 0 and the section is
            // hidden. The total adds getTotalPayable over the kept fees; for example, 1200.5 plus
            // 300 gives 1500.5, which the pattern "#,##0.00" prints as "1,500.50" in a locale with
            // comma grouping.
            if (dashBoard.getPendingFeeData() != null) {
                feesList.clear();
                if (AppUtil.isActiveSchoolOrStudent()) feesList.addAll(dashBoard.getPendingFeeData());
                pendingFeesAdapter.notifyDataSetChanged();

                double amountToPay = 0d;
                for (Fee fee : feesList) {
                    amountToPay += fee.getTotalPayable();
                }
                txtTitleFees.setText(""+ "Fees Due : ₹ " + new DecimalFormat("#,##0.00").format(amountToPay));
            }
            layoutPendingFees.setVisibility(feesList.size() > 0 ? View.VISIBLE : View.GONE);

            // The battery card is checked again on every bind, so it follows the current
            // optimization setting.
            notificationCardShow();

            if (dashBoard.getMessageData() != null) {
                messageList.clear();
                messageList.addAll(dashBoard.getMessageData());
                messageAdapter.notifyDataSetChanged();
            }
            layoutMessageShow.setVisibility(messageList.size() > 0 ? View.VISIBLE : View.GONE);

            if (dashBoard.getEventData() != null) {
                calendarList.clear();
                calendarList.addAll(dashBoard.getEventData());
                calendarAdapter.notifyDataSetChanged();
            }
            layoutEventShow.setVisibility(calendarList.size() > 0 ? View.VISIBLE : View.GONE);

            if (dashBoard.getConsentData() != null) {
                consentList.clear();
                consentList.addAll(dashBoard.getConsentData());
                consentAdapter.notifyDataSetChanged();
            }
            layoutConsentShow.setVisibility(consentList.size() > 0 ? View.VISIBLE : View.GONE);

            progressBar.setVisibility(View.GONE);
            // A banner load is requested after every bind, for cached and fetched data alike.
            AdManagerHandler.loadBanner(this, mAdView);
        }
    }

    /**
     * Swiping toward the start marks the message read; swiping toward the end archives it. Other
     * directions are ignored.
     */
    @Override
    public void onSwiped(int position, int direction) {
        // NO_POSITION is reported when the row is no longer bound.
        if (position == RecyclerView.NO_POSITION) return;

        // An empty list means there is no row to act on, so the swipe is dropped.
        if (messageList == null || messageList.size() <= 0) return;

        if (direction == ItemTouchHelper.START) {
            messageReadMark(position);
        } else if (direction == ItemTouchHelper.END) {
            deleteItem(position);
        }
    }

    private void messageReadMark(int position) {
        try {
            // Only an unread message changes: its read time is set to the current time and the
            // server is told. The inner null check is always true at that point, so the new value
            // is never null.
            if (messageList.get(position).getReadTime() == null) {
                messageList.get(position).setReadTime(messageList.get(position).getReadTime() == null ? new org.joda.time.DateTime() : null);
                StaticAPI.readAndReadAllMessage(messageList.get(position).getMessageId());
                showToastSuccess("Marked as Read");
            } else {
                showToastWarning("Message already Marked.");
            }
            // The row is rebound in both branches so the swiped view is drawn in place again. Any
            // exception, such as a stale position, is only logged.
            messageAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Logs an analytics event, then archives the row locally and on the server and offers an undo.
     */
    private void deleteItem(int position) {

        MainApplication.getInstance().LogEvent("Archive Message", "Swipe", "MessageCreate swipe to unarchive");

        try {
            // The bounds check lets a swipe go ahead only when position is at most size − 1; for
            // example, with 3 messages, position 2 is archived and position 3 is skipped.
            if (messageList.size() - 1 >= position) {
                deletedItem = messageList.get(position);
                deletedItemPosition = position;
                messageList.remove(position);
                messageAdapter.notifyItemRemoved(position);
                // The cache is synced before the server call so that a resume, which rebinds the
                // cache, does not bring the archived row back.
                syncCachedMessages();
                // The final argument true archives the message; undoDelete sends false to reverse
                // it.
                StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, true);
                showUndoSnackBar();
            }
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "IndexOutOfBoundsException");
        }
    }

    /**
     * The coordinatorLayout field is inherited, and nothing is shown while it is null. One
     * Snackbar is made and reused; its UNDO action reads deletedItem and deletedItemPosition when
     * tapped, so it always restores the latest archived message.
     */
    private void showUndoSnackBar() {
        if (coordinatorLayout == null) return;

        if (snackbar == null) {
            snackbar = Snackbar.make(coordinatorLayout, "Archived successfully.", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", view -> undoDelete());
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
        } else {
            snackbar.show();
        }
    }

    /**
     * The message is reinserted at its old index, and the cache is synced again to match.
     */
    private void undoDelete() {
        if (deletedItem != null && deletedItemPosition != -1) {
            StaticAPI.toggleStarAndArchive(deletedItem.getId(), deletedItem.getMessageId(), null, false);
            messageList.add(deletedItemPosition, deletedItem);
            messageAdapter.notifyItemInserted(deletedItemPosition);
            syncCachedMessages();
        }
    }

    /**
     * Copies the visible message list into the cached dashboard so the cache matches what the user
     * sees after swipes. The two are separate lists, because bindData copies the cached messages
     * with addAll.
     */
    private void syncCachedMessages() {
        if (AppConstants.dashboardData != null && AppConstants.dashboardData.getMessageData() != null) {
            AppConstants.dashboardData.getMessageData().clear();
            AppConstants.dashboardData.getMessageData().addAll(messageList);
        }
    }

    /**
     * The card appears only when AppUtil.checkBatteryOptimization returns true and the user has
     * not swiped it away before, as recorded under the preference key "PFBatteryCardSwipe";
     * tapping it opens BatteryOptimizationActivity.
     */
    private void notificationCardShow() {
        if (AppUtil.checkBatteryOptimization(this)) {
            if (!PreferenceService.getInstance().getBoolean("PFBatteryCardSwipe")) {
                coordinatorLayoutBattery.setVisibility(View.VISIBLE);
                batteryCardSwipeDismiss();
                cardBatteryOptimization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(), BatteryOptimizationActivity.class));
                    }
                });
            } else {
                coordinatorLayoutBattery.setVisibility(View.GONE);
            }
        } else {
            coordinatorLayoutBattery.setVisibility(View.GONE);
        }
    }

    /**
     * Swiping more than 60% of the card's width in either direction dismisses it. Dismissal hides
     * the container and stores the preference flag, so notificationCardShow keeps the card hidden
     * from then on. The cast requires the card to be a direct child of a CoordinatorLayout;
     * otherwise a ClassCastException is thrown.
     */
    private void batteryCardSwipeDismiss() {
        SwipeDismissBehavior<LinearLayout> swipe = new SwipeDismissBehavior<>();
        swipe.setDragDismissDistance(0.60f);
        swipe.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
        swipe.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                if (coordinatorLayoutBattery != null) {
                    coordinatorLayoutBattery.setVisibility(View.GONE);
                    PreferenceService.getInstance().setBoolean("PFBatteryCardSwipe", true);
                }
            }
            @Override
            public void onDragStateChanged(int state) {

            }
        });
        ((CoordinatorLayout.LayoutParams) cardBatteryOptimization.getLayoutParams()).setBehavior(swipe);
    }

    /**
     * Only passes the call on to the base class.
     */
    @Override
    public void showDialogNotRight(Boolean isNotRight) {
        super.showDialogNotRight(isNotRight);
    }

    public ArrayList<Promotion> promotionList = new ArrayList<>();
    public DashboardPromotionAdapter promotionAdapter;
    /**
     * The handler is created with the activity on the main thread, so runnables that the timer
     * thread posts to it run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Kept in step with the page the pager shows through the page-change callback registered in
     * initializeIndication.
     */
    public int currentPromotionPosition = 0;
    private Timer promotionTimer;
    private ViewPager2.OnPageChangeCallback promotionPageCallback;
    /**
     * Records which permission set the current helper was built for: true for calendar, false for
     * storage.
     */
    private boolean permissionForCalendar;

    /**
     * With zero or one promotion the indicator is hidden and no timer is started. Otherwise the
     * old timer is cancelled and a new one posts PromotionSliderTask every 10 seconds, first after
     * 10 seconds. The old page callback is unregistered before the new one is registered, so
     * repeated binds do not pile up callbacks.
     */
    private void initializeIndication() {
        if (promotionList == null || promotionList.size() <= 1) {
            circleIndicator3.setVisibility(View.GONE);
            return;
        }
        circleIndicator3.setVisibility(View.VISIBLE);
        circleIndicator3.setViewPager(viewPager2);

        final Runnable runnable = new PromotionSliderTask(this);
        if (promotionTimer != null) promotionTimer.cancel();
        promotionTimer = new Timer();
        promotionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 10000, 10000);

        if (promotionPageCallback != null) viewPager2.unregisterOnPageChangeCallback(promotionPageCallback);
        promotionPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPromotionPosition = position;
            }
        };
        viewPager2.registerOnPageChangeCallback(promotionPageCallback);
    }

    /**
     * The helper is built with request code 402. When permission is granted, an add request adds
     * the event to the device calendar and any other request opens the video player with videoUrl;
     * both kinds of denial show the same warning.
     */
    public void checkPermission(Event event, String videoUrl, boolean isAddCala) {
        // The helper is built again whenever the needed permission set changes:
        // READ_CALENDAR when adding an event, storage otherwise.
        if (permissionHelper == null || permissionForCalendar != isAddCala) {
            permissionForCalendar = isAddCala;

            String [] permissionArray = { Manifest.permission.READ_CALENDAR };
            if (!isAddCala) permissionArray = PermissionHelper.getStoragePermission();
            permissionHelper = new PermissionHelper(this, permissionArray, 402);
        }
        // A fresh callback is passed on each request, capturing this call's event, videoUrl and
        // isAddCala.
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow permission.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow permission.");
            }

            @Override
            public void onPermissionGranted() {
                if (isAddCala) {
                    AddInGoogleCalendar.getInstance().addEventInDevice(DashboardActivity.this, event);
                } else{
                    AppUtil.openVideoPlayer(DashboardActivity.this, videoUrl);
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

        });
    }

}
