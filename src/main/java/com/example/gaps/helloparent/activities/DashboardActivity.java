/*
 * Builds the parent dashboard: a header for the selected student's school, a daily quote,
 * quick-action tiles, and cards for dynamic items, albums, a live cab location, messages, events,
 * consents, fees, a marketing image or video, and a battery-optimization prompt. onCreate sets up
 * each RecyclerView over an empty list the activity owns and works out the student's active state.
 * It then starts the one-off fetches for the school, quote, albums and trip. onResume refreshes
 * the badge counters and re-runs the fetches that change often. Each Retrofit callback refills its
 * list in place, notifies the adapter and shows or hides its section, so a section stays hidden
 * until data arrives. Swiped dynamic cards are saved through AppUtil and filtered out of later
 * fetches.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.DashboardAlbumAdapter;
import com.example.gaps.helloparent.adapters.DashboardConsentAdapter;
import com.example.gaps.helloparent.adapters.DashboardDynamicAdapter;
import com.example.gaps.helloparent.adapters.DashboardEventsAdapter;
import com.example.gaps.helloparent.adapters.DashboardFeeAdapter;
import com.example.gaps.helloparent.adapters.DashboardMenuAdapter;
import com.example.gaps.helloparent.adapters.DashboardMessageAdapter;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.CabLocation;
import com.example.gaps.helloparent.domain.Consent;
import com.example.gaps.helloparent.domain.DynamicCardBean;
import com.example.gaps.helloparent.domain.Event;
import com.example.gaps.helloparent.domain.Fee;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.MarketingBean;
import com.example.gaps.helloparent.domain.MenuDashboard;
import com.example.gaps.helloparent.domain.MenuEnum;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.StudentFeeDetails;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.ConsentService;
import com.example.gaps.helloparent.services.EventService;
import com.example.gaps.helloparent.services.FeeService;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.JCropImageView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends BaseNavigationActivity {
    private static String TAG = DashboardActivity.class.getSimpleName();

    /**
     * Both flags are filled in from the stored user's matching student in onCreate and again in
     * onNewIntent. The compose-message and quick-action handlers read them before opening screens
     * that need an active student in an active school.
     */
    public boolean IsSchoolDeactivated = false;
    public boolean IsStudentActive = false;
    DashboardMenuAdapter menuAdapter;
    DashboardDynamicAdapter dynamicAdapter;
    DashboardAlbumAdapter albumAdapter;
    DashboardMessageAdapter messageAdapter;
    /**
     * Set once in onCreate and never moved afterwards. getEvents uses it as the start of its query
     * range and as the cut-off between upcoming and earlier events.
     */
    DateTime fromDate;
    DashboardEventsAdapter eventsAdapter;
    DashboardConsentAdapter consentAdapter;
    DashboardFeeAdapter feeAdapter;
    /**
     * These lists back the adapters created in onCreate. The callbacks clear and refill them in
     * place rather than replacing them, because each adapter holds a reference to the same list
     * object.
     */
    ArrayList<DynamicCardBean> _dynamicCard;
    List<Album> _albums;
    ArrayList<Message> _messages;
    ArrayList<Event> _events;
    List<Consent> _consents;
    ArrayList<Fee> _fees;
    /**
     * Filled in by bindSchoolData. While it stays null, onResume neither fetches nor rebinds the
     * marketing card.
     */
    String SchoolId;
    /**
     * Written by the trip callback and read later inside the asynchronous onMapReady, so the
     * marker uses the most recently fetched position.
     */
    LatLng latLng;

    @BindView(R.id.coordinator_layout_swipe)
    CoordinatorLayout coordinatorLayoutSwipe;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img_school_logo)
    ImageView imgSchoolLogo;
    @BindView(R.id.txt_school_name)
    TextView txtSchoolName;
    @BindView(R.id.txt_quote)
    TextView txtQuote;
    @BindView(R.id.img_quote_share)
    ImageView imgQuoteShare;
    @BindView(R.id.recycle_menu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.icon_moon_thought)
    TextView iconThought;
    @BindView(R.id.txt_thought_label)
    TextView txtThoughtLabel;
    @BindView(R.id.icon_moon_album)
    TextView iconAlbum;
    @BindView(R.id.txt_album)
    TextView txtAlbum;
    @BindView(R.id.layout_album_show)
    LinearLayout layoutAlbumShow;
    @BindView(R.id.recycler_album)
    RecyclerView recyclerViewAlbum;
    @BindView(R.id.icon_moon_cab_track)
    TextView iconCabTrack;
    @BindView(R.id.txt_cab_track)
    TextView txtCabTrack;
    @BindView(R.id.icon_moon_battery)
    TextView iconBattery;
    @BindView(R.id.txt_battery_label)
    TextView txtBatteryLabel;
    @BindView(R.id.txt_battery_optimization)
    TextView txtBatteryOptimization;
    @BindView(R.id.icon_moon_massage)
    TextView iconMessage;
    @BindView(R.id.txt_message_label)
    TextView txtMessageLabel;
    @BindView(R.id.txt_compose_message)
    TextView txtComposeMessage;
    @BindView(R.id.txt_view_all)
    TextView txtViewAllMessage;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerViewMessage;
    @BindView(R.id.icon_moon_event)
    TextView iconEvent;
    @BindView(R.id.txt_event_label)
    TextView txtEventLabel;
    @BindView(R.id.txt_event_view_all)
    TextView txtEventViewAll;
    @BindView(R.id.recycler_event)
    RecyclerView recyclerViewEvent;
    @BindView(R.id.icon_moon_consent)
    TextView iconConsent;
    @BindView(R.id.txt_consent_label)
    TextView txtConsentLabel;
    @BindView(R.id.txt_consent_more)
    TextView txtConsentMore;
    @BindView(R.id.recycler_consent)
    RecyclerView recyclerViewConsent;
    @BindView(R.id.icon_moon_fee)
    TextView iconMoonFee;
    @BindView(R.id.txt_fee_label)
    TextView txtTotalFee;
    @BindView(R.id.txt_pay_now)
    TextView txtPayNow;
    @BindView(R.id.recycler_fee)
    RecyclerView recyclerViewFee;

    @BindView(R.id.img_marketing)
    JCropImageView imgMarketing;
    @BindView(R.id.icon_play)
    ImageView imgPlayPause;
    @BindView(R.id.txt_video_title)
    TextView txtVideoTitle;
    @BindView(R.id.img_video_share)
    ImageView imgVideoShare;
    @BindView(R.id.img_video_share_whats_app)
    ImageView imgVideoShareWhatsApp;

    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;

    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_message_menu)
    TextView txtMessageMenu;
    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;

    @BindView(R.id.recycle_dynamic)
    RecyclerView recyclerViewDynamic;

    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;

    @BindView(R.id.layout_map_show)
    LinearLayout layoutMapShow;
    @BindView(R.id.layout_message_show)
    LinearLayout layoutMessageShow;
    @BindView(R.id.layout_event_show)
    LinearLayout layoutEventShow;
    @BindView(R.id.layout_more_event_click)
    LinearLayout layoutEventMoreClick;
    @BindView(R.id.layout_compose_message)
    LinearLayout layoutComposeClick;
    @BindView(R.id.layout_consent_show)
    LinearLayout layoutConsentShow;
    @BindView(R.id.layout_more_consent_click)
    LinearLayout layoutConsentMoreClick;
    @BindView(R.id.layout_fee_show)
    LinearLayout layoutFeeShow;
    @BindView(R.id.layout_video_show)
    LinearLayout layoutVideoShow;
    @BindView(R.id.layout_dynamic_show)
    LinearLayout layoutDynamicShow;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_battery_optimization)
    LinearLayout layoutBatteryOptimization;

    /**
     * Cached marketing response. onResume rebinds it instead of fetching again once it is
     * non-null.
     */
    MarketingBean marketingBean;
    UserService userService;

    /**
     * Lets the user dismiss dynamic cards by swiping left or right. The helper is attached to
     * recyclerViewDynamic in onCreate.
     */
    ItemTouchHelper swipeToDismissTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false turns off drag-to-reorder, so only swipes have any effect.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            try {
                // Guards against a swipe arriving before the card list or its adapter exists.
                if (_dynamicCard != null && _dynamicCard.size() > 0 && dynamicAdapter != null) {
                    int swipedPosition = viewHolder.getAdapterPosition();
                    // A form card gets the current time stamped into LocalDate before it is saved,
                    // so the saved record carries when it was dismissed. Every other card type is
                    // saved as it is.
                    if ("FORM_DATA".equalsIgnoreCase(_dynamicCard.get(swipedPosition).Type)) {
                        _dynamicCard.get(swipedPosition).LocalDate = org.joda.time.DateTime.now();
                        MainApplication.getInstance().trackEvent("Forms", "Swipe", "Swipe to dismiss form name - " + _dynamicCard.get(swipedPosition).ItemId);
                    } else {
                        MainApplication.getInstance().trackEvent("Dynamic Card", "Swipe", "Swipe to dismiss Card Id" + _dynamicCard.get(swipedPosition).Id);
                    }
                    // Saving before removal keeps the dismissed card's record available to
                    // getDynamicData. There it filters the card out of the next server response.
                    AppUtil.saveDynamicId(_dynamicCard.get(swipedPosition));
                    _dynamicCard.remove(swipedPosition);
                    dynamicAdapter.notifyItemRemoved(swipedPosition);
                    // The row is removed first, then the rows after it are rebound. For example,
                    // with 5 cards and a swipe at position 1, four cards remain and positions 1 to
                    // 4 are refreshed with their new indexes.
                    dynamicAdapter.notifyItemRangeChanged(swipedPosition, _dynamicCard.size());
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                Log.e(TAG, "Dashboard - ArrayIndexOutOfBoundsException");
            }
        }
    });

    /**
     * Lays out the screen, binds views, returns to login when there is no auth key, and then sets
     * up every section and starts the fetches that run once per creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Dashboard");
        // drawerLayout and set() come from the navigation base class. They run before the auth
        // check, so the drawer is wired even when the activity is about to finish.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();
        // Redirects to login when the auth key is missing. finish() does not end onCreate, so
        // onCreate returns right after it in that case.
        if (AppUtil.getAuthKey() == null) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return;
        }
        // userService is created only after the auth check passes. Every fetch below goes through
        // it, so none of them can run on the login-redirect path.
        userService = new UserService();
        MainApplication.getInstance().setFontSemiBold(txtSchoolName);
        MainApplication.getInstance().setFontRegular(txtQuote);

        MainApplication.getInstance().setFontIconMoon(iconThought);
        MainApplication.getInstance().setFontSemiBold(txtThoughtLabel);

        MainApplication.getInstance().setFontIconMoon(iconAlbum);
        MainApplication.getInstance().setFontSemiBold(txtAlbum);

        MainApplication.getInstance().setFontIconMoon(iconCabTrack);
        MainApplication.getInstance().setFontSemiBold(txtCabTrack);

        MainApplication.getInstance().setFontIconMoon(iconBattery);
        MainApplication.getInstance().setFontSemiBold(txtBatteryLabel);
        MainApplication.getInstance().setFontRegular(txtBatteryOptimization);

        MainApplication.getInstance().setFontIconMoon(iconMessage);
        MainApplication.getInstance().setFontSemiBold(txtMessageLabel);
        MainApplication.getInstance().setFontRegular(txtComposeMessage);
        MainApplication.getInstance().setFontRegular(txtViewAllMessage);

        MainApplication.getInstance().setFontIconMoon(iconEvent);
        MainApplication.getInstance().setFontSemiBold(txtEventLabel);
        MainApplication.getInstance().setFontRegular(txtEventViewAll);

        MainApplication.getInstance().setFontIconMoon(iconConsent);
        MainApplication.getInstance().setFontSemiBold(txtConsentLabel);
        MainApplication.getInstance().setFontRegular(txtConsentMore);

        MainApplication.getInstance().setFontIconMoon(iconMoonFee);

        MainApplication.getInstance().setFontIconMoon(txtTotalFee);
        MainApplication.getInstance().setFontRegular(txtPayNow);

        MainApplication.getInstance().setFontRegular(txtVideoTitle);

        // bottom menu
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);

        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // Quick-action tiles scroll horizontally. menuClick receives each tile's MenuEnum when it
        // is tapped.
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewMenu.setHasFixedSize(true);
        menuAdapter = new DashboardMenuAdapter(this, getMenuList());
        recyclerViewMenu.setAdapter(menuAdapter);

        // The list starts empty and is filled by getDynamicData from onResume. Nested scrolling is
        // off so the list scrolls with the outer NestedScrollView instead of on its own.
        _dynamicCard = new ArrayList<>();
        recyclerViewDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new DashboardDynamicAdapter(this, _dynamicCard);
        recyclerViewDynamic.setAdapter(dynamicAdapter);
        recyclerViewDynamic.setNestedScrollingEnabled(false);
        // Attaching the swipe helper here is what allows dynamic cards to be dismissed at all.
        swipeToDismissTouchHelper.attachToRecyclerView(recyclerViewDynamic);

        //Album
        _albums = new ArrayList<>();
        recyclerViewAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAlbum.setHasFixedSize(true);
        albumAdapter = new DashboardAlbumAdapter(this, _albums);
        recyclerViewAlbum.setAdapter(albumAdapter);

        //Message
        _messages = new ArrayList<>();
        recyclerViewMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new DashboardMessageAdapter(this, _messages);
        recyclerViewMessage.setAdapter(messageAdapter);
        recyclerViewMessage.setNestedScrollingEnabled(false);

        //Event
        fromDate = new DateTime();
        _events = new ArrayList<>();
        recyclerViewEvent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        eventsAdapter = new DashboardEventsAdapter(this, _events);
        recyclerViewEvent.setAdapter(eventsAdapter);
        recyclerViewEvent.setNestedScrollingEnabled(false);

        //Consents
        _consents = new ArrayList<>();
        recyclerViewConsent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        consentAdapter = new DashboardConsentAdapter(this, _consents);
        recyclerViewConsent.setAdapter(consentAdapter);
        recyclerViewConsent.setNestedScrollingEnabled(false);

        //Fee
        _fees = new ArrayList<>();
        recyclerViewFee.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewFee.setHasFixedSize(true);
        feeAdapter = new DashboardFeeAdapter(this, _fees);
        recyclerViewFee.setAdapter(feeAdapter);
        recyclerViewFee.setNestedScrollingEnabled(false);

        // Finds the student whose Id matches the stored student id and copies the school's
        // deactivated state. If no student matches, both flags keep their false defaults.
        User user = AppUtil.getUser();
        if (user != null && user.Students != null && user.Students.size() != 0) {
            for (Student student : user.Students) {
                if (student.Id.equals(AppUtil.getStudentId())) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    // The student counts as active only when the student has no DeactivateDate,
                    // the class is absent or has no DeactivateDate, and IsOfActiveSession is
                    // non-null and true. A null IsOfActiveSession therefore means inactive.
                    IsStudentActive = student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession;
                    break;
                }
            }
        }
        bottomMenuClick();
        // Sets SchoolId as a side effect. That must happen before onResume runs so that onResume
        // knows whether to fetch or rebind marketing data.
        bindSchoolData();
        // Shows the cached quote from the last successful fetch, or the built-in default, at once.
        // getDailyQuote then replaces it when its response arrives.
        if (preferenceService != null && preferenceService.getString("PFDailyQuote") != null) {
            txtQuote.setText(preferenceService.getString("PFDailyQuote"));
        } else {
            txtQuote.setText("Intelligence plus character is the goal of true education.");
        }
        getDailyQuote();
        getAlbums();
        // The cab card needs the maps fragment, so the trip is fetched only when Play services are
        // available. No dialog is shown when they are not.
        if (AppUtil.checkPlayServicesNotShowDialog(this)) {
            getCurrentTrip();
        }
        imgQuoteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Quote Share", "Click", "Tap to share quote.");
                shareQuote();
            }
        });

        imgVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Dashboard Image", "Share", "Tab to share general share image.");
                share(imgMarketing, DashboardActivity.this, false);
            }
        });

        imgVideoShareWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Dashboard Image", "Share", "Tab to share image on whatsapp.");
                share(imgMarketing, DashboardActivity.this, true);
            }
        });

        txtViewAllMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Message", "Click", "Tap to View All");
                Intent intent = new Intent(DashboardActivity.this, MessagesActivity.class);
                startActivity(intent);
            }
        });

        layoutComposeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Message", "Click", "Tap to compose message");
                // Composing is blocked in two ways. A deactivated school gets the not-allowed
                // dialog, and an active school with an inactive student gets an error toast.
                if (IsSchoolDeactivated == false) {
                    if (IsStudentActive) {
                        Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                        startActivity(intent);
                    } else {
                        AppUtil.showToastError(DashboardActivity.this, "Student deactivated.");
                    }
                } else {
                    AppUtil.showDialogNotRight(DashboardActivity.this, null);
                }
            }
        });

        layoutEventMoreClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Event", "Click", "Tap to View All");
                Intent intent = new Intent(DashboardActivity.this, EventActivity.class);
                startActivity(intent);
            }
        });

        layoutConsentMoreClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Consent", "Click", "Tap to View All");
                Intent intent = new Intent(DashboardActivity.this, ConsentFormsActivity.class);
                startActivity(intent);
            }
        });

        imgPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no video URL is present, the tap hides the play icon instead of opening the
                // player.
                if (marketingBean != null && marketingBean.MarketingData != null && marketingBean.MarketingData.Video != null) {
                    MainApplication.getInstance().trackEvent("Marketing Video", "Click", "Tap to open Marketing video play.");
                    AppUtil.openExoPlayer(DashboardActivity.this, marketingBean.MarketingData.Video, "Video", false, true);
                } else {
                    imgPlayPause.setVisibility(View.GONE);
                }
            }
        });

        txtPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Pay Now", "Click", "Tap to open pay now");
                Intent intent = new Intent(DashboardActivity.this, FeesActivity.class);
                startActivity(intent);
            }
        });

        // The battery card shows only while AppUtil reports that optimization applies and the user
        // has not swiped the card away before. Swiping sets PFBatteryCardSwipe.
        if (AppUtil.checkBatteryOptimization(this) && !preferenceService.getBoolean("PFBatteryCardSwipe")) {
            layoutBatteryOptimization.setVisibility(View.VISIBLE);
            batteryCardSwipeDismiss();
            layoutBatteryOptimization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), BatteryOptimizationActivity.class));
                }
            });
        } else {
            layoutBatteryOptimization.setVisibility(View.GONE);
        }
        // Passing false runs the open-count check rather than showing the rating dialog straight
        // away.
        isRateCheck(false);
    }

    /**
     * With isRate true the rating dialog is shown at once. Otherwise it depends on the stored open
     * count, and nothing shows once PFIsRateFiveStar is set.
     */
    public void isRateCheck(boolean isRate) {
        if (isRate) {
            showDialogToRateApp();
        } else {
            if (!preferenceService.getBoolean("PFIsRateFiveStar")) {
                int count = preferenceService.getInt("PFOpenCount");
                if (!preferenceService.getBoolean("PFFeedbackScreen")) {
                    // First phase: the dialog shows when the count is exactly 20. The count is
                    // then reset to 0 and PFFeedbackScreen is set, which moves every later check
                    // into the second branch.
                    if (count == 20) {
                        showDialogToRateApp();
                        preferenceService.setInt("PFOpenCount", 0);
                        preferenceService.setBoolean("PFFeedbackScreen", true);
                    }
                } else {
                    // Second phase: the dialog shows whenever the count is a multiple of 50, zero
                    // included. For example, counts 0, 50 and 100 show it and 49 does not.
                    if (count % 50 == 0) {
                        showDialogToRateApp();
                    }
                }
            }
        }
    }

    /**
     * Gives the battery card swipe-to-dismiss. Setting a behavior on the layout params needs the
     * card to be a direct child of a CoordinatorLayout; otherwise the cast throws
     * ClassCastException.
     */
    private void batteryCardSwipeDismiss() {
        SwipeDismissBehavior swipeDismissBehavior = new SwipeDismissBehavior();
        // Card can be dismissed in either direction
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
        // Dismiss once dragged past half of the view width
        swipeDismissBehavior.setDragDismissDistance(0.5f);
        swipeDismissBehavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                // The whole swipe container is hidden, not just the card. The saved flag keeps
                // onCreate from showing the card on later launches.
                if (coordinatorLayoutSwipe != null) {
                    coordinatorLayoutSwipe.setVisibility(View.GONE);
                    preferenceService.setBoolean("PFBatteryCardSwipe", true);
                }
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        ((CoordinatorLayout.LayoutParams) layoutBatteryOptimization.getLayoutParams()).setBehavior(swipeDismissBehavior);
    }

    /**
     * When the activity is brought back with a new intent, onCreate does not run again. The
     * student and school flags are recomputed here with the same rule as onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        User user = AppUtil.getUser();
        if (user != null && user.Students != null && user.Students.size() != 0) {
            for (Student student : user.Students) {
                if (student.Id.equals(AppUtil.getStudentId())) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    IsStudentActive = student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession;
                    break;
                }
            }
        }
    }

    /**
     * Runs on every return to the screen. It refreshes the badges from stored counters and
     * re-fetches dynamic cards, fees, messages, events and consents.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each badge shows only for a positive count. MessageFormat formats the number by locale,
        // so 1234 can appear as "1,234".
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }
        if (preferenceService.getInt("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }

        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }
        // If marketing data has not been loaded yet, it is fetched; otherwise the cached bean is
        // bound again without a network call.
        if (SchoolId != null) {
            if (marketingBean == null) {
                getMarketingData();
            } else {
                bindMarketingData();
            }
        }
        getDynamicData();
        getFees();
        getMessages();
        getEvents();
        getConsents();
        // listAdapter is inherited from the base activity. It is refreshed so that its content
        // picks up any changes made while the screen was away.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the bottom navigation. AppUtil.bottomMenuClick does the navigation, keyed by the
     * string passed for each tab.
     */
    public void bottomMenuClick() {
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(DashboardActivity.this, "home");
            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(DashboardActivity.this, "message_school_event");
            }
        });

        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening discussions with unread items clears the counter. It also forces the
                // saved forum sort to "Newest", creating a default filter when none was saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if (forumFilter == null) {
                        forumFilter = new ForumFilter();
                    }
                    forumFilter.sortBy = "Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(DashboardActivity.this, "discussions");
            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the timeline clears its unread counter, so the badge hides on the next
                // onResume.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(DashboardActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(DashboardActivity.this, "blog");
            }
        });

    }

    /**
     * Handles quick-action tile taps. Calendar, consent and daily reports open directly; leave
     * needs an active student in an active school; meal planner and day care also need the school
     * module.
     */
    public void menuClick(MenuEnum menu) {
        switch (menu) {
            case ApplyLeave:
                MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Apply for leave");
                if (IsSchoolDeactivated == false) {
                    if (IsStudentActive) {
                        startActivity(new Intent(this, LeaveActivity.class));
                    } else
                        AppUtil.showToastError(this, "Student deactivated.");
                } else {
                    AppUtil.showDialogNotRight(DashboardActivity.this, null);
                }
                break;
            case Event:
                MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Calender");
                startActivity(new Intent(getApplicationContext(), EventActivity.class));
                break;
            case ConsentRsvp:
                MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Consent/RSVP");
                startActivity(new Intent(this, ConsentFormsActivity.class));
                break;
            case DailyReports:
                MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Daily Reports");
                startActivity(new Intent(this, DailyReportsActivity.class));
                break;
            // Looks up the current student again instead of using the cached flags, because it
            // also needs the module flag. With no user, or no matching student, isModule stays
            // false and the not-allowed dialog is shown with false.
            case MealPlanner: {
                User user = AppUtil.getUser();
                if (user != null) {
                    boolean isModule = false;
                    boolean IsActive = false;
                    for (Student student : user.Students) {
                        if (student.Id.equals(AppUtil.getStudentId())) {
                            // A missing SchoolModules counts as the module being off. The dialog's
                            // argument then tells "module present but student inactive" (true)
                            // apart from "module unavailable" (false).
                            isModule = student.SchoolModules != null && student.SchoolModules.HasMealPlanner;
                            IsActive = student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession;
                            break;
                        }
                    }
                    if (isModule) {
                        if (IsActive) {
                            MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Meal Planner");
                            startActivity(new Intent(this, MealPlannerActivity.class));
                        } else
                            showDialogNotRight(true);
                    } else {
                        showDialogNotRight(false);
                    }
                } else
                    showDialogNotRight(false);
                break;
            }
            case DayCare: {
                User user = AppUtil.getUser();
                if (user != null) {
                    boolean isModule = false;
                    boolean IsActive = false;
                    for (Student student : user.Students) {
                        if (student.Id.equals(AppUtil.getStudentId())) {
                            // Same rule as the meal planner, checked against HasDayCare.
                            isModule = student.SchoolModules != null && student.SchoolModules.HasDayCare;
                            IsActive = student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null) && student.IsOfActiveSession != null && student.IsOfActiveSession;
                            break;
                        }
                    }
                    if (isModule) {
                        if (IsActive) {
                            MainApplication.getInstance().trackEvent("Dashboard Quick Action", "Click", "Open Day care");
                            startActivity(new Intent(this, DayCareActivity.class));
                        } else
                            showDialogNotRight(true);
                    } else {
                        showDialogNotRight(false);
                    }
                } else
                    showDialogNotRight(false);
                break;
            }
        }
    }

    /**
     * Runs only when a student id is stored and a matching student exists. It records SchoolId,
     * starts the marketing fetch, fills the header from stored data and then refreshes the user
     * from the server.
     */
    private void bindSchoolData() {
        if (preferenceService != null && preferenceService.getString("PFStudentId") != null) {
            User user = AppUtil.getUser();
            if (user != null && user.Students != null && user.Students.size() > 0) {
                for (Student student : user.Students) {
                    if (student.Id.equals(preferenceService.getString("PFStudentId"))) {
                        // SchoolId must be set before getMarketingData, which does nothing while
                        // it is null.
                        SchoolId = student.SchoolId;
                        getMarketingData();
                        setSchool(student);
                        getUser();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fills the header logo and name and hides whichever of them is missing. The isDestroyed and
     * isFinishing guard stops this from running when a late getUser response arrives after the
     * screen has closed.
     */
    private void setSchool(Student student) {
        if (!isDestroyed() && !isFinishing()) {
            try {
                if (student.SchoolLogo != null) {
                    imgSchoolLogo.setVisibility(View.VISIBLE);
                    // The logo is requested at 200 by 200 pixels. IllegalArgumentException raised
                    // while the header is being filled is logged rather than rethrown.
                    GlideApp.with(MainApplication.getAppContext())
                            .load(student.SchoolLogo)
                            .override(200, 200)
                            .into(imgSchoolLogo);
                } else {
                    imgSchoolLogo.setVisibility(View.GONE);
                }

                if (student.SchoolName != null) {
                    txtSchoolName.setVisibility(View.VISIBLE);
                    txtSchoolName.setText(MessageFormat.format("{0}", student.SchoolName));
                } else {
                    txtSchoolName.setVisibility(View.GONE);
                }
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "IllegalArgumentException");
            }
        }
    }

    /**
     * Fetches the current user. On success it stores the profile JSON under PFUser and redraws the
     * header from the matching student, so a changed school name or logo appears without
     * restarting. Failures are ignored.
     */
    public void getUser() {
        userService.getUserById().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    User profile = response.body();
                    if (profile != null) {
                        preferenceService.setString("PFUser", profile.toJson());
                        if (profile.Students != null && profile.Students.size() > 0) {
                            for (Student student : profile.Students) {
                                if (student.Id.equals(preferenceService.getString("PFStudentId"))) {
                                    setSchool(student);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the progress bar while the request runs and hides it on success or failure, unless the
     * activity is finishing.
     */
    private void getMarketingData() {
        if (SchoolId != null) {
            progressBar.setVisibility(View.VISIBLE);
            userService.getMarketingData(SchoolId).enqueue(new Callback<MarketingBean>() {
                @Override
                public void onResponse(Call<MarketingBean> call, Response<MarketingBean> response) {
                    if (isFinishing()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        marketingBean = response.body();
                        // A null body, or one with IsAvailable false, hides the marketing section.
                        // An available bean is drawn by bindMarketingData.
                        if (marketingBean != null && marketingBean.IsAvailable) {
                            layoutVideoShow.setVisibility(View.VISIBLE);
                            bindMarketingData();
                        } else {
                            layoutVideoShow.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MarketingBean> call, Throwable t) {
                    if (isFinishing()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Draws the marketing card from the cached bean and hides the section unless the bean is
     * available and has MarketingData.
     */
    private void bindMarketingData() {
        if (marketingBean != null && marketingBean.IsAvailable && marketingBean.MarketingData != null) {
            layoutVideoShow.setVisibility(View.VISIBLE);
            if (marketingBean.MarketingData.Image != null) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The image box is the screen width less 100 pixels tall. For example, a
                // 1080-pixel-wide screen gives a height of 980, and the image is loaded at 540 by
                // 980.
                int height = metrics.widthPixels - 100;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                imgMarketing.setLayoutParams(params);
                GlideApp.with(MainApplication.getAppContext())
                        .load(marketingBean.MarketingData.Image)
                        .override(metrics.widthPixels / 2, height)
                        .into(imgMarketing);
            } else {
                // With no image URL, the header background drawable is shown instead, so the card
                // still has a picture.
                imgMarketing.setImageResource(R.drawable.header_background);
            }
            if (marketingBean.MarketingData.Video != null) {
                imgPlayPause.setVisibility(View.VISIBLE);
            } else {
                imgPlayPause.setVisibility(View.GONE);
            }
            // The share row appears only for an image without a video. The share actions capture
            // whatever imgMarketing is showing.
            if (marketingBean.MarketingData.Video == null && marketingBean.MarketingData.Image != null) {
                layoutShare.setVisibility(View.VISIBLE);
            } else {
                layoutShare.setVisibility(View.GONE);
            }
            if (marketingBean.MarketingData.Body != null) {
                txtVideoTitle.setVisibility(View.VISIBLE);
                // Body is treated as HTML, so tags in it are rendered as formatting rather than
                // shown as text.
                txtVideoTitle.setText(Html.fromHtml(marketingBean.MarketingData.Body));
            } else {
                txtVideoTitle.setVisibility(View.GONE);
            }
        } else {
            layoutVideoShow.setVisibility(View.GONE);
        }
    }

    /**
     * On success the quote is cached under PFDailyQuote, which onCreate shows at the next launch,
     * and is displayed at once. A null body or a failure leaves the current text in place.
     */
    private void getDailyQuote() {
        userService.getDailyQuote().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    String quote = response.body();
                    if (quote != null) {
                        preferenceService.setString("PFDailyQuote", quote);
                        txtQuote.setText(MessageFormat.format("{0}", quote));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Six tiles in a fixed order. Each pairs an icon, a label, a hex colour and the MenuEnum that
     * menuClick switches on.
     */
    private ArrayList<MenuDashboard> getMenuList() {
        ArrayList<MenuDashboard> dashboardArrayList = new ArrayList<>();
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_apply_leave, getResources().getString(R.string.txt_nav_apply_for_leave), "#339c57", MenuEnum.ApplyLeave));
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_event, getResources().getString(R.string.txt_nav_calender), "#ff9933", MenuEnum.Event));
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_consent_rsvp, getResources().getString(R.string.txt_nav_consent_rsvp), "#9C27B0", MenuEnum.ConsentRsvp));
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_daily_reports, getResources().getString(R.string.txt_nav_daily_reports), "#E57373", MenuEnum.DailyReports));
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_daycare, getResources().getString(R.string.txt_nav_daycare_reports), "#558B2F", MenuEnum.DayCare));
        dashboardArrayList.add(new MenuDashboard(R.drawable.icon_menu_meal_planner, getResources().getString(R.string.txt_nav_meals_planner), "#1976D2", MenuEnum.MealPlanner));
        return dashboardArrayList;
    }

    /**
     * Fetches the dynamic cards and drops those the user has already dismissed. An empty or null
     * list hides the section, and an unsuccessful response goes to showError.
     */
    public void getDynamicData() {
        userService.getCards().enqueue(new Callback<ArrayList<DynamicCardBean>>() {
            @Override
            public void onResponse(Call<ArrayList<DynamicCardBean>> call, Response<ArrayList<DynamicCardBean>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    ArrayList<DynamicCardBean> cardBeanArrayList = response.body();
                    if (cardBeanArrayList != null && cardBeanArrayList.size() > 0) {
                        // The old cards are cleared before the merge is posted with runOnUiThread.
                        // The merge then rebuilds the list from the new response.
                        _dynamicCard.clear();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Without any saved dismissals, every card from the server is
                                // shown.
                                List<DynamicCardBean> savedArrayList = AppUtil.getDynamicCardId();
                                if (savedArrayList != null && savedArrayList.size() > 0) {
                                    // Each incoming card is compared by Id with the saved ones.
                                    // For example, a saved FORM_DATA card with Id 7 and ItemId A
                                    // hides an incoming card 7 with ItemId A, but lets one with
                                    // ItemId B through.
                                    for (DynamicCardBean card : cardBeanArrayList) {
                                        boolean isAdd = true;
                                        for (DynamicCardBean savedCard : savedArrayList) {
                                            if (savedCard.Id.equals(card.Id)) {
                                                // A dismissed card stays hidden unless it is a form card whose item changed
                                                isAdd = savedCard.Type.equals("FORM_DATA") && savedCard.ItemId != null && !savedCard.ItemId.equals(card.ItemId);
                                                break;
                                            }
                                        }
                                        if (isAdd) {
                                            _dynamicCard.add(card);
                                        }
                                    }
                                } else {
                                    _dynamicCard.addAll(cardBeanArrayList);
                                }
                                // The adapter is notified only when some cards remain. If every
                                // card was filtered out, the section is just hidden.
                                if (_dynamicCard.size() > 0) {
                                    layoutDynamicShow.setVisibility(View.VISIBLE);
                                    dynamicAdapter.notifyDataSetChanged();
                                } else {
                                    layoutDynamicShow.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {
                        layoutDynamicShow.setVisibility(View.GONE);
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DynamicCardBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Keeps only albums that have at least one image. The section shows only if some remain; a
     * null body leaves both list and section unchanged.
     */
    public void getAlbums() {
        userService.getAlbums(AppUtil.getStudentId()).enqueue(new Callback<ArrayList<Album>>() {
            @Override
            public void onResponse(Call<ArrayList<Album>> call, Response<ArrayList<Album>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    ArrayList<Album> albumsList = response.body();
                    if (albumsList != null) {
                        _albums.clear();
                        for (Album album : albumsList) {
                            if (album.Images != null && album.Images.size() > 0) {
                                _albums.add(album);
                            }
                        }
                        if (_albums.size() > 0) {
                            layoutAlbumShow.setVisibility(View.VISIBLE);
                            albumAdapter.notifyDataSetChanged();
                        } else {
                            layoutAlbumShow.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Album>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the cab card only when the response reports a location with both coordinates present.
     * Otherwise the card keeps its layout visibility.
     */
    private void getCurrentTrip() {
        userService.getCurrentTrip(AppUtil.getStudentId()).enqueue(new Callback<CabLocation>() {
            @Override
            public void onResponse(Call<CabLocation> call, Response<CabLocation> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    CabLocation location = response.body();
                    if (location != null && location.LocationExists && location.Coordinates != null && location.Coordinates.Latitude != null && location.Coordinates.Longitude != null) {
                        layoutMapShow.setVisibility(View.VISIBLE);
                        try {
                            latLng = new LatLng(location.Coordinates.Latitude, location.Coordinates.Longitude);
                            // Exceptions raised while setting up the map, such as a missing
                            // fragment, are logged inside the try block and the card stays visible
                            // without a map.
                            SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
                                    .findFragmentById(R.id.map);
                            fm.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    if (latLng != null && googleMap != null) {
                                        // Gestures and the toolbar are turned off, so the map is a
                                        // static preview. Tapping it opens the full cab tracking
                                        // screen.
                                        googleMap.getUiSettings().setAllGesturesEnabled(false);
                                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                                        // The marker is centred on the point and laid flat, and
                                        // the camera moves to the point at zoom 15.
                                        googleMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cab_marker)));
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                                            @Override
                                            public void onMapClick(LatLng latLng) {
                                                MainApplication.getInstance().trackEvent("Navigation menu", "Click", "Open Track cab");
                                                Intent intent = new Intent(getApplicationContext(), CabTrackActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Log.e(TAG, "Map Exception");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CabLocation> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches messages for the current student with the fixed arguments shown, replaces the list
     * with the returned Data and shows the section only when it is non-empty.
     */
    private void getMessages() {
        Call<CollectionResponse<Message>> messageCall = new MessageService().getMessages(AppUtil.getStudentId(), 1, null, "");
        messageCall.enqueue(new Callback<CollectionResponse<Message>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    CollectionResponse<Message> messageList = response.body();
                    if (messageList != null && messageList.Data != null) {
                        _messages.clear();
                        _messages.addAll(messageList.Data);
                        if (_messages.size() > 0) {
                            layoutMessageShow.setVisibility(View.VISIBLE);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            layoutMessageShow.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
            }
        });
    }

    /**
     * Requests events from fromDate to the end of fromDate's month.
     * dayOfMonth().withMaximumValue() keeps the time of day and changes only the day.
     */
    private void getEvents() {
        DateTime end = fromDate.dayOfMonth().withMaximumValue();
        Call<CollectionResponse<Event>> eventCall = new EventService().getEvents(AppUtil.getStudentId(), fromDate, end, 1);
        eventCall.enqueue(new Callback<CollectionResponse<Event>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Event>> call, Response<CollectionResponse<Event>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    CollectionResponse<Event> eventCollectionResponse = response.body();
                    if (eventCollectionResponse != null && eventCollectionResponse.Data != null) {
                        // Events are split at fromDate, including its time of day. Events at or
                        // after it go in one list and earlier ones in the other, and each list is
                        // sorted by the comparator below.
                        ArrayList<Event> oldEvents = new ArrayList<>();
                        ArrayList<Event> nEvents = new ArrayList<>();
                        for (Event event : eventCollectionResponse.Data) {
                            if (event.Date.isBefore(fromDate)) {
                                oldEvents.add(event);
                            } else {
                                nEvents.add(event);
                            }
                        }
                        // Sort events in ascending order
                        Collections.sort(oldEvents, new Comparator<Event>() {
                            @Override
                            public int compare(Event l1, Event l2) {
                                String date1 = l1.Date.toString("dd/MM/yyyy");
                                String date2 = l2.Date.toString("dd/MM/yyyy");
                                return date1.compareTo(date2);
                            }
                        });
                        Collections.sort(nEvents, new Comparator<Event>() {
                            @Override
                            public int compare(Event l1, Event l2) {
                                String date1 = l1.Date.toString("dd/MM/yyyy");
                                String date2 = l2.Date.toString("dd/MM/yyyy");
                                return date1.compareTo(date2);
                            }
                        });
                        // The later events are placed first and the earlier ones after them. That
                        // way the card starts with what is coming up rather than what has passed.
                        ArrayList<Event> allEvents = new ArrayList<>();
                        allEvents.addAll(nEvents);
                        allEvents.addAll(oldEvents);
                        _events.clear();
                        _events.addAll(allEvents);
                        if (_events.size() > 0) {
                            layoutEventShow.setVisibility(View.VISIBLE);
                            eventsAdapter.notifyDataSetChanged();
                        } else {
                            layoutEventShow.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<Event>> call, Throwable t) {
            }
        });
    }

    /**
     * Shows only consents that have not been answered and whose LastDate is now or later. The
     * section hides when none are left.
     */
    private void getConsents() {
        ConsentService service = new ConsentService();
        service.getConsents(AppUtil.getStudentId()).enqueue(new Callback<List<Consent>>() {
            @Override
            public void onResponse(Call<List<Consent>> call, Response<List<Consent>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<Consent> consents = response.body();
                    if (consents != null) {
                        _consents.clear();
                        for (Consent consent : consents) {
                            if (consent.ResponseDate == null) {
                                // isEqualNow together with isAfter(now) keeps a consent that is
                                // due at this very instant as well as any due later.
                                if (consent.LastDate.isEqualNow() || consent.LastDate.isAfter(org.joda.time.DateTime.now())) {
                                    _consents.add(consent);
                                }
                            }
                        }
                        if (_consents.size() > 0) {
                            layoutConsentShow.setVisibility(View.VISIBLE);
                            consentAdapter.notifyDataSetChanged();
                        } else {
                            layoutConsentShow.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Consent>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the fee card with the payable fees. The header shows the pending amount when present
     * and the plain "Fees" label otherwise.
     */
    private void getFees() {
        FeeService service = new FeeService();
        service.getAllPayableFees(AppUtil.getStudentId()).enqueue(new Callback<StudentFeeDetails>() {
            @Override
            public void onResponse(Call<StudentFeeDetails> call, Response<StudentFeeDetails> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    StudentFeeDetails feeDetails = response.body();
                    if (feeDetails != null) {
                        _fees.clear();
                        _fees.addAll(feeDetails.Fees);
                        if (_fees.size() > 0) {
                            layoutFeeShow.setVisibility(View.VISIBLE);
                            // MessageFormat formats the amount by locale. For example, 12500
                            // appears with grouping, such as "12,500".
                            if (feeDetails.AmountPending != null) {
                                txtTotalFee.setText(MessageFormat.format("Fee Due : ₹ {0}", feeDetails.AmountPending));
                            } else {
                                txtTotalFee.setText("Fees");
                            }
                            feeAdapter.notifyDataSetChanged();
                        } else {
                            layoutFeeShow.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentFeeDetails> call, Throwable t) {

            }
        });
    }

    /**
     * Shares the text the quote view shows at that moment, whether cached, default or freshly
     * fetched, with a fixed footer added through the system share chooser.
     */
    private void shareQuote() {
        String shearBody = txtQuote.getText().toString();
        shearBody = shearBody + "\n\n" + " Shared via Hello Parent App.";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello Parent");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shearBody);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Called when an album tile is tapped. It loads the full album and opens the images screen
     * with it passed as JSON under "album".
     */
    public void getAlbumById(final String albumId) {
        MainApplication.getInstance().trackEvent("Dashboard Album", "Click", "Tap to open Album");
        // The progress indicator is hidden once a response arrives. Failures go to onFailureHandle
        // and unsuccessful responses to showError.
        showProgressBar();
        userService.getAlbumById(AppUtil.getStudentId(), albumId).enqueue(new Callback<Album>() {
            @Override
            public void onResponse(Call<Album> call, Response<Album> response) {
                if (isFinishing()) {
                    return;
                }
                hideProgressBar();
                if (response.isSuccessful()) {
                    Album album = response.body();
                    if (album != null) {
                        MainApplication.getInstance().trackEvent("Albums", "Click Item", "open Album by ID - " + albumId);
                        Intent intent = new Intent(DashboardActivity.this, AlbumImagesActivity.class);
                        intent.putExtra("album", album.toJson());
                        startActivity(intent);
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<Album> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Either storage permission is enough to go on. Without one, a toast asks for permission and
     * nothing is shared.
     */
    public void share(final JCropImageView jCropImageView, Context context, boolean isWhatsApp) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Uri backupImageUri = getLocalBitmapUri(jCropImageView);
            // A null URI means the image could not be captured or written, and the user gets a
            // retry toast instead of a share sheet.
            if (backupImageUri != null) {
                if (isWhatsApp) {
                    // The targeted share is restricted to one fixed package with setPackage. If
                    // that package is not installed, an error toast is shown instead.
                    if (AppUtil.isPackageInstalled("com.whatsapp", context)) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The read-URI grant is added only from API 23 up. That lets the receiving
                        // app open the content URI produced on newer releases.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, backupImageUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.whatsapp");
                        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    } else {
                        AppUtil.showToastError(context, "WhatsApp not install");
                    }
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, backupImageUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                    shareIntent.setType("image/*");
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            } else {
                Toast.makeText(context, "Please try after some time.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.txt_allow_require_permission), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Captures what the image view shows as a PNG file in the public Downloads folder and returns
     * a URI that can be shared. It returns null if writing fails or a NullPointerException occurs.
     */
    public Uri getLocalBitmapUri(JCropImageView jCropImageView) {
        Uri bmpUri = null;
        Drawable drawable = jCropImageView.getDrawable();
        try {
            Bitmap bitmap;

            // A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn onto a
            // new bitmap the size of the view.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) jCropImageView.getDrawable()).getBitmap();
            } else {
                Drawable mDrawable = jCropImageView.getDrawable();
                bitmap = Bitmap.createBitmap(jCropImageView.getWidth(), jCropImageView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mDrawable.draw(canvas);
            }
            // Store image in the public Downloads directory
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            // The millisecond timestamp in the name gives each share its own file. mkdirs makes
            // sure Downloads exists before the stream is opened.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // Before Android N a plain file URI is returned. From N on, file URIs shared with
            // other apps are rejected, so a FileProvider content URI is built instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                bmpUri = Uri.fromFile(file);
            } else {
                bmpUri = FileProvider.getUriForFile(MainApplication.getAppContext(),
                        "in.welratro.parent.provider", file);
            }
        } catch (IOException e) {
            Log.e("Uri", "Exception");
        } catch (NullPointerException exception) {
            Log.e("Uri", "NullPointerException");
        }
        return bmpUri;
    }

    /**
     * Hides the consent section if it is showing and leaves it unchanged otherwise.
     */
    public void consentLayoutHide() {
        if (layoutConsentShow.getVisibility() == View.VISIBLE) {
            layoutConsentShow.setVisibility(View.GONE);
        }
    }
}
