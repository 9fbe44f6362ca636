/*
 * Shows the parent's profile: personal details, level and points, a strip of spouse and child
 * cards, and short lists of the parent's timeline posts and discussions. onCreate draws from the
 * cached user, then always refetches. Each successful user response is written to the "PFUser"
 * preference and redrawn through bindUser, which rebuilds the card strip via bindChild. A photo
 * change runs picker or camera, crop, compression in bindImage, a preview popup, then uploadImage.
 * The inner CustomDialog shares its date field with the activity's date picker through _childDob
 * and childDobDate.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.ChildAdapter;
import com.example.gaps.helloparent.adapters.DiscussionMyProfileAdapter;
import com.example.gaps.helloparent.adapters.TimelineMyProfileAdapter;
import com.example.gaps.helloparent.domain.Children;
import com.example.gaps.helloparent.domain.DiscussionBean;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.listener.GalleryPickListener;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.textview.TextViewRegularFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CollectionResponse;
import com.example.gaps.helloparent.utility.CustomDialogImagePick;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnByteAsyncTask;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.PrefFeatureSetting;
import com.example.gaps.helloparent.utility.ToolbarActionItemTarget;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends BaseNavigationActivity  {
    private static String TAG = MyProfileActivity.class.getSimpleName ();
    @BindView (R.id.background)
    ImageView background;
    @BindView (R.id.dateOfBirth)
    TextView dateOfBirth;
    @BindView (R.id.dateOfAnniversary)
    TextView dateOfAnniversary;
    @BindView (R.id.occupation)
    TextView occupation;
    @BindView (R.id.officeAddress)
    TextView officeAddress;
    @BindView (R.id.gender)
    TextView gender;
    @BindView (R.id.email)
    TextView email;
    @BindView (R.id.genderImage)
    TextView genderImage;

    @BindView (R.id.scrollview)
    NestedScrollView scrollView;
    @BindView (R.id.recycler_child)
    RecyclerView recyclerView;
    /**
     * Adapter over childrenArrayList; bindChild mutates that list in place and then notifies this
     * adapter, so the list object itself must never be replaced.
     */
    private ChildAdapter childAdapter;

    @BindView (R.id.recycler_time_line)
    RecyclerView recyclerViewTimeline;
    /**
     * Adapter over timelineList; the report, delete and vote callbacks remove rows from that list
     * by position and notify this adapter.
     */
    private TimelineMyProfileAdapter timelineAdapter;

    @BindView (R.id.recycler_discussion)
    RecyclerView recyclerViewDiscussion;
    private DiscussionMyProfileAdapter discussionAdapter;

    @BindView (R.id.txt_timeline_more)
    TextView txtTimelineMore;
    @BindView (R.id.txt_discussion_more)
    TextView txtDiscussionMore;

    @BindView (R.id.layout_level)
    LinearLayout layoutLevel;
    @BindView (R.id.txt_point_status)
    TextViewRegularFont txtPointStatus;
    @BindView (R.id.txt_you_are)
    TextViewRegularFont txtYouAre;
    @BindView (R.id.txt_point)
    TextViewRegularFont txtPoints;
    @BindView (R.id.layout_timeline)
    RelativeLayout layoutTimeline;
    @BindView (R.id.layout_discussion)
    RelativeLayout layoutDiscussion;

    //bottom menu
    @BindView (R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView (R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;
    @BindView (R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;

    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @BindView (R.id.txt_message_notification)
    TextView txtMessageNoti;

    @BindView (R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;
    @BindView (R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;


    /**
     * Today's date, captured in onCreate and used as the date picker's initial selection in
     * onCreateDialog; choosing a date does not update these.
     */
    private int day, month, year;

    /**
     * File the camera app writes into. cameraPick sets it before launching the capture intent, and
     * onActivityResult reads it back to start cropping.
     */
    private File cameraFile = null;
    /**
     * Compressed bytes of the cropped photo, set by bindImage's task callback and sent by
     * uploadImage. The preview popup only opens after this has been set.
     */
    private byte[] imageByteProfile;
    /**
     * Points at the open add-child dialog's date field, so childDobListener, which belongs to the
     * activity, can write the chosen date into it.
     */
    private EditText _childDob;
    /**
     * Request codes matched in onActivityResult; the crop step uses the literal 103 instead.
     */
    private static int CAMERA_RESULT = 101;
    private static int GALLERY_RESULT = 102;

    /**
     * Replaced on every gallery or camera pick, so onRequestPermissionsResult forwards results to
     * the most recent request only.
     */
    PermissionHelper permissionHelper;

    /**
     * At most one spinner exists at a time: showProgress dismisses any showing one before creating
     * a new one.
     */
    private AppProgressDialog progressDialog;

    /**
     * Current user model. getUser_2, addChild and deleteChild replace it with each server
     * response; bindUser, bindChild and inviteParent read it.
     */
    private User _user = new User ();
    private UserService _userService = new UserService ();

    /**
     * Backing list for the card strip: one spouse slot first, then the user's children, then an
     * "Add Child" card last.
     */
    private ArrayList<Children> childrenArrayList = new ArrayList<> ();

    /**
     * Starts true and turns false only when the doesParentExists call succeeds. dialogShowSpouse
     * shows the invite button only while it is still true.
     */
    private boolean isParentExist = true;

    /**
     * Two-step tutorial overlays; editSV is only built when imageSV's button is pressed.
     */
    ShowcaseView imageSV;
    ShowcaseView editSV;

    //TimeLine
    private List<TimeLineData> timelineList = new ArrayList<> ();
    //Discussion
    private ArrayList<DiscussionBean> discussionList = new ArrayList<> ();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_my_profile);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout and everything below uses them.
        ButterKnife.bind (this);
        MainApplication.getInstance().trackScreenView("Parent Profile");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        set();

        MainApplication.getInstance ().setFontRegular (txtDiscussionNoti);
        MainApplication.getInstance ().setFontRegular (txtTimeLineNoti);
        MainApplication.getInstance ().setFontRegular (txtMessageNoti);
        MainApplication.getInstance ().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance ().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // The home tab is drawn in the primary colour to mark it as the current tab in the bottom
        // menu.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        // When both the studentId and feature extras are present and feature is "myprofile", a
        // differing student id is saved to "PFStudentId", then the tutorial starts. If either
        // extra is missing, both steps are skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            String feature = extras.getString("feature");
            if (studentId != null && feature != null) {
                if (feature.equals("myprofile")) {
                    if (!studentId.equals(AppUtil.getStudentId())) {
                        preferenceService.setString ("PFStudentId", studentId);
                    }
                    //open tutorial for myprofile
                    createMyProfileTutorial();
                }
            }
        }


        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        toolbarTextAppearance();

        // Seeds the date picker with today. Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects for its month argument.
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        //Child RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Fixed size lets the horizontal strip skip relayout of its own bounds when bindChild
        // changes its contents.
        recyclerView.setHasFixedSize(true);
        childAdapter = new ChildAdapter(this, childrenArrayList);
        recyclerView.setAdapter(childAdapter);
        //TimeLine RecyclerView
        recyclerViewTimeline.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        timelineAdapter = new TimelineMyProfileAdapter (this, timelineList);
        recyclerViewTimeline.setAdapter(timelineAdapter);
        // Nested scrolling is off, so both vertical lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        recyclerViewTimeline.setNestedScrollingEnabled(false);
        //Discussion RecyclerView
        recyclerViewDiscussion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        discussionAdapter = new DiscussionMyProfileAdapter (this, discussionList);
        recyclerViewDiscussion.setAdapter(discussionAdapter);
        recyclerViewDiscussion.setNestedScrollingEnabled(false);

        background.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                showDialogBottomSheet();
            }
        });

        txtPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.showLevelDialog(MyProfileActivity.this);
            }
        });
        txtTimelineMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyProfileTimelineActivity.class));
            }
        });
        txtDiscussionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyProfileDiscussionActivity.class));
            }
        });
        //bottom menu
        bottomMenuClick();

        // A cached user draws the screen at once. With no cache, a spinner is shown instead.
        // getUser_2 runs in both cases; it hides the spinner and redraws when it answers.
        _user = AppUtil.getUser ();
        if (_user != null) {
            bindUser ();
            if (_user.SpouseMobile != null && _user.SpouseMobile.length() > 0) {
                doesParentExist ();
            }
        }else{
            showProgress ();

        }
        getUser_2 ();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);

        //start permission code
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult (requestCode, permissions, grantResults);
        }
        //end permission code
    }

    //bottom menu item click
    public void bottomMenuClick(){
        // Each tab hands navigation to AppUtil.bottomMenuClick with its own key string; this
        // screen handles none of the targets itself.
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MyProfileActivity.this, "home");
            }
        });
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MyProfileActivity.this, "message_school_event");
            }
        });
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening discussions while an unread count is stored clears the count and sets
                // the saved forum filter's sort to "Newest", creating a filter first if none is
                // saved. With no unread count the filter is left alone.
                if (preferenceService.getInt ("PFDiscussionNoti") != 0) {
                    preferenceService.setInt ("PFDiscussionNoti", 0);
                    ForumFilter filter = AppUtil.getForumFilter();
                    if (filter == null) {
                        filter = new ForumFilter();
                    }
                    filter.sortBy = "Newest";
                    AppUtil.saveForumFilter(filter);
                }
                AppUtil.bottomMenuClick(MyProfileActivity.this, "discussions");
            }
        });
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timeline tab clears its unread count but, unlike discussions, changes no
                // filter.
                if (preferenceService.getInt ("PFTimlineNoti") != 0) {
                    preferenceService.setInt ("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(MyProfileActivity.this, "timeline");
            }
        });
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.bottomMenuClick(MyProfileActivity.this, "blog");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume ();
        // The static refresh flag is cleared before fetching, so each time it is set causes
        // exactly one refetch with a spinner.
        if(AppConstants.IS_MY_PROFILE_REFRESH){
            AppConstants.IS_MY_PROFILE_REFRESH = false;
            showProgress ();
            getUser_2 ();
        }
        // The timeline and discussion sections reload on every resume, but only while their
        // feature flag is on; otherwise they are not requested at all.
        if (PrefFeatureSetting.isFeature (this, "Feature_TIMELINE")) {
            getTimeLine();
        }
        if (PrefFeatureSetting.isFeature (this, "Feature_DISCUSSION")) {
            getDiscussion();
        }
        // Badges show the stored unread counts, and zero or below hides them. MessageFormat groups
        // digits, so a count of 1200 shows as "1,200" in an English locale.
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }
        if (preferenceService.getInt ("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt ("PFDiscussionNoti")));
        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }
        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }
    }

    //Create MyProfile Tutorial
    public void createMyProfileTutorial() {
        // tutorialOpened stays true until the second step's button is pressed.
        tutorialOpened = true;
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(12);
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // A 12dp margin converted to pixels and truncated by intValue; for example, density 2.625
        // gives 31.5, which becomes 31 px.
        int margin = ((Float) (getResources().getDisplayMetrics().density * 12)).intValue();
        lps.setMargins(margin, margin, margin, margin);

        ViewTarget target1 = new ViewTarget(R.id.background, MyProfileActivity.this);
        ToolbarActionItemTarget target2 = new ToolbarActionItemTarget(toolbar, R.id.edit);
        // Step one highlights the profile image and blocks all touches until its own button is
        // pressed.
        imageSV = new ShowcaseView.Builder(MyProfileActivity.this)
                .withMaterialShowcase()
                .setTarget(target1)
                .setContentTitle(getResources().getString(R.string.txt_nav_my_profile))
                .setContentText(getResources().getString(R.string.tutorial_my_profile_tap1))
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();
        imageSV.setButtonPosition(lps);
        // Pressing step one's button hides it, scrolls the page to the bottom of the child strip,
        // and only then builds step two on the toolbar's edit item, so the two overlays never show
        // together.
        imageSV.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSV.hide();
                scrollView.smoothScrollTo(0, recyclerView.getBottom());
                editSV = new ShowcaseView.Builder(MyProfileActivity.this)
                        .withMaterialShowcase()
                        .setTarget(target2)
                        .setContentTitle(getResources().getString(R.string.txt_nav_my_profile))
                        .setContentText(getResources().getString(R.string.tutorial_my_profile_tap3))
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(R.layout.custom_button)
                        .blockAllTouches()
                        .build();
                editSV.setButtonPosition(lps);
                // Only the last step gets the "got it" label; step one keeps the custom button's
                // default text.
                editSV.setButtonText(getResources().getString(R.string.txt_got_it));
                editSV.overrideButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editSV.hide();
                        tutorialOpened = false;
                    }
                });
            }
        });

    }

    public void getUser_2(){
        // Fetches the current user. Callbacks do nothing once the activity is finishing. A
        // successful response with a null body only hides the spinner.
        _userService.getUserById ().enqueue (new Callback<User> () {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!isFinishing ()) {
                    hideProgress ();
                    if (response.isSuccessful ()) {
                        User user = response.body ();
                        if (user != null) {
                            // A non-null body replaces _user and the "PFUser" cache and redraws
                            // everything. The spouse check runs only when a spouse mobile is set.
                            _user = user;
                            preferenceService.setString ("PFUser", user.toJson ());
                            bindUser ();
                            if (_user.SpouseMobile != null && _user.SpouseMobile.length() > 0) {
                                doesParentExist();
                            }
                        }
                    } else {
                        showError (response);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (!isFinishing ()) {
                    hideProgress ();
                    onFailureHandle (t);
                }
            }

        });
    }

    public void doesParentExist(){
        // Asks the server about _user.SpouseMobile. A successful response sets isParentExist to
        // false, which hides the invite button in later spouse dialogs. Error responses and
        // failures leave the flag as it was.
        _userService.doesParentExists(_user.SpouseMobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    isParentExist = false;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    // bindUser - TextView
    public void bindUser(){
        // The collapsing toolbar field is null-checked before the title is set, so layouts without
        // one skip the title.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle (_user.Name);
        }

        layoutLevel.setVisibility(View.VISIBLE);
        // Three level names, compared ignoring case, get the "Wow!" wording, and any other name
        // gets "Yay!". A null level shows "Helpful Parent".
        if (_user.LevelDescriptive != null) {
            txtPointStatus.setText(_user.LevelDescriptive);
            if (_user.LevelDescriptive.equalsIgnoreCase("Expert Parent") || _user.LevelDescriptive.equalsIgnoreCase("Generous Parent") || _user.LevelDescriptive.equalsIgnoreCase("Caring Parent")) {
                txtYouAre.setText("Wow! You are a ");
            } else {
                txtYouAre.setText("Yay! You are a ");
            }
        } else {
            txtPointStatus.setText("Helpful Parent");
            txtYouAre.setText("Yay! You are a ");
        }
        // A null Score shows "25 Points"; otherwise the score itself is formatted in.
        txtPoints.setText(MessageFormat.format("{0} Points", _user.Score != null ? _user.Score : "25"));

        // Gender is a Boolean: true shows male, false shows female, and null leaves both views as
        // laid out.
        if(_user.Gender != null){
            if(_user.Gender == true) {
                gender.setText(R.string.text_male);
                genderImage.setText(getResources().getString(R.string.icon_male));
            }
            else {
                gender.setText(R.string.text_female);
                genderImage.setText(getResources().getString(R.string.icon_female));
            }
        }

        // Each detail row follows one pattern: a present value shows in normal primary-colour
        // text, and a missing one shows a prompt in italic secondary colour. Email and dates count
        // only null as missing; occupation and address also count an empty string.
        if(_user.Email != null) {
            email.setText(_user.Email);
            email.setTypeface(null, Typeface.NORMAL);
            email.setTextColor(ContextCompat.getColor(this, R.color.theme_text_primary));
        }
        else {
            email.setText(R.string.text_update_email);
            email.setTypeface(null, Typeface.ITALIC);
            email.setTextColor(ContextCompat.getColor(this, R.color.theme_text_secondary));
        }

        if(_user.DOB != null) {
            // Dates are converted to the device's current time zone before display, so a stored
            // instant shows on the local calendar day.
            dateOfBirth.setText(AppUtil.displayDob (AppUtil.convertToCurrentTimeZone (_user.DOB)));
            dateOfBirth.setTypeface(null, Typeface.NORMAL);
            dateOfBirth.setTextColor(ContextCompat.getColor(this, R.color.theme_text_primary));
        }
        else {
            dateOfBirth.setText(R.string.text_update_birthday);
            dateOfBirth.setTypeface(null, Typeface.ITALIC);
            dateOfBirth.setTextColor(ContextCompat.getColor(this, R.color.theme_text_secondary));
        }

        if(_user.Anniversary != null) {
            dateOfAnniversary.setText(AppUtil.displayDob (AppUtil.convertToCurrentTimeZone (_user.Anniversary)));
            dateOfAnniversary.setTypeface(null, Typeface.NORMAL);
            dateOfAnniversary.setTextColor(ContextCompat.getColor(this, R.color.theme_text_primary));
        }
        else {
            dateOfAnniversary.setText(R.string.update_anniversary);
            dateOfAnniversary.setTypeface(null, Typeface.ITALIC);
            dateOfAnniversary.setTextColor(ContextCompat.getColor(this, R.color.theme_text_secondary));
        }

        if(_user.Occupation != null && !_user.Occupation.isEmpty()) {
            occupation.setText(_user.Occupation);
            occupation.setTypeface(null, Typeface.NORMAL);
            occupation.setTextColor(ContextCompat.getColor(this, R.color.theme_text_primary));
        }
        else {
            occupation.setText(R.string.text_update_occupation);
            occupation.setTypeface(null, Typeface.ITALIC);
            occupation.setTextColor(ContextCompat.getColor(this, R.color.theme_text_secondary));
        }

        if(_user.Address != null && !_user.Address.isEmpty()) {
            officeAddress.setText(_user.Address);
            officeAddress.setTypeface(null, Typeface.NORMAL);
            officeAddress.setTextColor(ContextCompat.getColor(this, R.color.theme_text_primary));
        }
        else {
            officeAddress.setText(R.string.text_update_office_address);
            officeAddress.setTypeface(null, Typeface.ITALIC);
            officeAddress.setTextColor(ContextCompat.getColor(this, R.color.theme_text_secondary));
        }

        // An image URL wins. Otherwise a gender placeholder loads at a smaller size. With neither
        // set, the background keeps whatever it already showed.
        if(_user.Image != null) {
            GlideApp.with (MainApplication.getAppContext ()).load (_user.Image).override (600, 400).into (background);
        }
        else if(_user.Gender != null){
            if (_user.Gender) { //male
                GlideApp.with (MainApplication.getAppContext ()).load (R.drawable.user).override (400, 200).into (background);
            } else {
                GlideApp.with (MainApplication.getAppContext ()).load (R.drawable.woman_user).override (400, 200).into (background);
            }
        }

        // Redrawing the user always rebuilds the card strip too, so both stay in step with _user.
        bindChild ();
    }

    // bindChild - RecyclerView
    public void bindChild(){
        // Rebuilds the list in place so the adapter created in onCreate stays valid. The spouse
        // and "Add Child" entries are built locally with Type 1; children from the server keep
        // their own Type.
        if (_user != null) {
            childrenArrayList.clear ();

            // With a spouse mobile, the first card carries the spouse name and the mobile, stored
            // in SchoolName, where dialogShowSpouse reads it back. Otherwise an "Add Spouse" card
            // takes that slot. For example, no spouse and two children gives four cards: Add
            // Spouse, child, child, Add Child.
            if (_user.SpouseMobile != null && _user.SpouseMobile.length ()> 0) {
                Children children = new Children ();
                children.Name = _user.SpouseName != null ? _user.SpouseName : "Spouse Name";
                children.SchoolName = _user.SpouseMobile != null ? _user.SpouseMobile : "Spouse Mobile";
                children.Type = 1;
                childrenArrayList.add (children);
            } else {
                Children children = new Children ();
                children.Name = "Add Spouse";
                children.Type = 1;
                childrenArrayList.add (children);
            }
            if (_user.Children != null && _user.Children.size() > 0) {
                childrenArrayList.addAll(_user.Children);
            }

            Children children = new Children();
            children.Name = "Add Child";
            children.Type = 1;
            childrenArrayList.add (children);

            // The adapter is only notified while the activity is alive; the list itself is rebuilt
            // either way.
            if (!isFinishing ()) {
                childAdapter.notifyDataSetChanged ();
            }
        }
    }

    //ImageView Show
    private void showPopupImage(ImageView view_, final String imagePath) {
        // Full-screen preview of the cropped image. Save dismisses and uploads imageByteProfile;
        // Cancel only dismisses, leaving the bytes in place. A null path shows nothing.
        if (imagePath != null) {
            View popupView = getLayoutInflater().inflate(R.layout.item_layout_crop, (ViewGroup)findViewById(R.id.layout_crop_show));
            final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // Made focusable so the popup takes key input, including Back, while it covers the
            // screen.
            mPopupWindow.setFocusable(true);

            TextView cancel = (TextView)popupView.findViewById(R.id.btnCancel);
            TextView save = (TextView)popupView.findViewById(R.id.btnSave);
            final ImageView loadImage = (ImageView)popupView.findViewById(R.id.imageView);

            // The preview loads from the file path at 300 by 300, not from the compressed bytes
            // that will be uploaded.
            Glide.with(MainApplication.getAppContext())
                    .load(imagePath)
                    .apply(new RequestOptions().override(300, 300))
                    .into(loadImage);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();

                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                    uploadImage();
                }
            });

            if (!isFinishing()) {
                // Skipped when finishing, since the activity's window is going away.
                mPopupWindow.showAtLocation(view_, Gravity.CENTER, 45, 0);
            }
        }
    }

    //uploadImage Method
    public void uploadImage(){
        // Sends imageByteProfile as the multipart part "profileImage" with file name
        // profileImage.jpg. The body is read as the new image address.
        showProgress ();
        _userService.uploadMyProfileImage (AppUtil.getMultiPartByByte ("profileImage", "profileImage.jpg", imageByteProfile)).enqueue (new Callback<String> () {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isFinishing ()) {
                    hideProgress ();
                    if (response.isSuccessful ()) {
                        showToastSuccess (getResources ().getString (R.string.txt_upload_successfully));
                        String url = response.body ();
                        // A body starting with "http" updates _user.Image, the cache and the
                        // background in place. Any other successful body restarts this activity
                        // without animation, so onCreate reloads and refetches the user.
                        if (url != null && url.startsWith ("http")) {
                            _user.Image = url;
                            preferenceService.setString ("PFUser", _user.toJson ());
                            GlideApp.with (MainApplication.getAppContext ()).load (_user.Image).override (600, 400).into (background);
                        } else {
                            //Refresh Activity
                            finish();
                            overridePendingTransition(0, 0);
                            startActivity(getIntent());
                            overridePendingTransition(0, 0);
                        }
                    } else {
                        showError (response);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!isFinishing ()) {
                    hideProgress ();
                    showToastError (getResources ().getString (R.string.tryAgain));
                }
            }
        });
    }

    //inviteParent
    public void inviteParent(){
        // Sends an invite for the current student id to the spouse mobile held in _user, not to
        // the text shown in the dialog. Unlike the other calls here, the failure path hides the
        // spinner and toasts even when finishing.
        MainApplication.getInstance().trackEvent("My Profile", "Invite", "invite");
        showProgress ();
        _userService.inviteParent (AppUtil.getStudentId (), _user.SpouseMobile).enqueue (new Callback<ResponseBody> () {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing ()) {
                    hideProgress ();
                    if (response.isSuccessful ()) {
                        showToastSuccess (getResources ().getString (R.string.txt_invite_send));
                    } else {
                        showError (response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress ();
                showToastError (getResources ().getString (R.string.tryAgain));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar rather than into the menu passed in; the
        // tutorial's edit-item target looks up R.id.edit on this toolbar.
        toolbar.inflateMenu(R.menu.menu_my_profile);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit opens the edit screen; edit_image opens the same picker sheet as tapping the
        // background image.
        if(item.getItemId() == R.id.edit) {
            startActivity (new Intent(getApplicationContext(), MyProfileEditActivity.class));
        }
        else if(item.getItemId() == R.id.edit_image) {
            showDialogBottomSheet();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogBottomSheet (){
        // The gallery choice goes to imagePick and the camera choice to cameraPick; both request
        // permissions first.
        final CustomDialogImagePick dialog = new CustomDialogImagePick (MyProfileActivity.this);
        dialog.setOnClickListener (new GalleryPickListener () {
            @Override
            public void onGalleryClick(View v) {
                imagePick ();
            }

            @Override
            public void onCameraClick(View v) {
                cameraPick ();
            }
        });
        dialog.show ();
        dialog.show ();
    }

    // Pick an image from the gallery
    private void imagePick(){
        // Posted to the UI thread, where the permission request and the chooser launch must run.
        // Request code 444 tells this request apart from the camera's.
        runOnUiThread (new Runnable () {
            @Override
            public void run() {
                MainApplication.getInstance ().trackEvent ("Child Profile", "Click", "Image pick");

                permissionHelper = new PermissionHelper (MyProfileActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 444);
                permissionHelper.request (new PermissionHelper.PermissionCallback () {
                    @Override
                    public void onPermissionGranted() {

                        Intent intent = new Intent ();
                        // Show only Images
                        intent.setType ("image");
                        intent.setDataAndTypeAndNormalize (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        intent.setAction (Intent.ACTION_PICK);
                        // From API 23 on, read access to the returned image URI is granted to this
                        // app.
                        if (Build.VERSION.SDK_INT > 22) {
                            intent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // Launched only when some app can handle the pick; otherwise nothing
                        // happens and no message is shown.
                        if (intent.resolveActivity (getPackageManager ()) != null) {
                            startActivityForResult (Intent.createChooser (intent, "Select Picture"), GALLERY_RESULT);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A plain denial is only logged; a denial by the system shows the
                        // permission toast below.
                        Log.d (TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError (MyProfileActivity.this, getResources ().getString (R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {

                    }
                });
            }
        });
    }

    // Take a picture with the camera
    private void cameraPick(){
        runOnUiThread (new Runnable () {
            @Override
            public void run() {
                MainApplication.getInstance ().trackEvent ("Child Profile", "Click", "Camera pick");
                // Needs camera and both storage permissions, under request code 555.
                permissionHelper = new PermissionHelper (MyProfileActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 555);
                permissionHelper.request (new PermissionHelper.PermissionCallback () {
                    @Override
                    public void onPermissionGranted() {

                        // The target file is created before launch and kept in cameraFile. When
                        // EXTRA_OUTPUT is set, the camera returns the photo in that file, so
                        // onActivityResult does not read it from the result Intent.
                        cameraFile = AppUtil.createImageFileWelraTro ();
                        Intent intent = new Intent ("android.media.action.IMAGE_CAPTURE");

                        Uri uri = null;
                        // Below API 24 a file URI is passed directly. From 24 on, handing a file
                        // URI to another app throws, so a FileProvider content URI is used
                        // instead.
                        if (Build.VERSION.SDK_INT < 24) {
                            intent.putExtra (MediaStore.EXTRA_OUTPUT, Uri.fromFile (cameraFile));
                        } else {
                            uri = FileProvider.getUriForFile (MyProfileActivity.this, "in.welratro.parent.provider", cameraFile);
                            intent.putExtra (MediaStore.EXTRA_OUTPUT, uri);
                        }
                        // Read and write grants let the camera app write into the content URI.
                        if (Build.VERSION.SDK_INT > 22) {
                            intent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags (Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        startActivityForResult (intent, CAMERA_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d (TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError (MyProfileActivity.this, getResources ().getString (R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {

                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        //get from gallery
        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK && null != data) {
            if (!isFinishing ()) {
                startActivityForResult (
                        CropImage.activity (data.getData ()).setFixAspectRatio (true).getIntent (getApplicationContext ()), 103);
            }
        } else if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            if (cameraFile != null) {
                startActivityForResult (
                        CropImage.activity (Uri.fromFile (cameraFile)).setFixAspectRatio (true).getIntent (getApplicationContext ()), 103);
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (!isFinishing ()) {
                CropImage.ActivityResult result = CropImage.getActivityResult (data);
                if (result != null && result.isSuccessful ()) {
                    Uri resultUri = result.getUri ();
                    if (resultUri != null) {
                        //get Destination Path
                        String path = FilePath.getPath (this, resultUri);
                        if (path != null) {
                            bindImage (path);
                        }
                    }
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Log.e ("Error", "Error Cropping Image");
        }
    }

    //bindImage
    private void bindImage(final String path) {
        // Hands the path to ImgCompressReturnByteAsyncTask. Only a non-empty byte result is stored
        // and opens the preview; a null or empty result keeps the previous bytes and shows
        // nothing.
        if (path != null) {
            ImgCompressReturnByteAsyncTask task = new ImgCompressReturnByteAsyncTask ();
            //override the method for capturing the response
            task.listener = new ImgCompressReturnByteAsyncTask.MyListener () {
                @Override
                public void getResponse(byte[] result) {
                    if (result != null && result.length > 0) {
                        imageByteProfile = result;
                        showPopupImage (background, path);
                    }
                }
            };
            task.execute (path);
        }
    }


    protected void showProgress() {
        // An already-showing dialog is dismissed first, so back-to-back calls leave one spinner
        // and the field always refers to the visible one.
        if (!isFinishing ()) {
            if (progressDialog != null && progressDialog.isShowing ()) {
                hideProgress ();
            }

            progressDialog = new AppProgressDialog (this, getResources ().getString (R.string.loaderTextDialog));
            progressDialog.show ();
        }
    }

    protected void hideProgress() {
        // Dismissal also runs while the activity is finishing, so the spinner window is closed
        // before the activity goes away.
        if (progressDialog != null && progressDialog.isShowing ()) {
            progressDialog.dismiss ();
            // Clearing the reference makes later hide calls do nothing.
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress ();
        super.onDestroy ();
    }

    @Override
    protected void onStop() {
        // Dismissing in onStop as well keeps a spinner from outliving the visible screen; a
        // request that answers later finds no dialog to hide.
        hideProgress ();
        super.onStop ();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Reached through showDialog(0) from the add-child form; the id is not inspected. The base
        // onCreateDialog returns null, so Activity caches nothing for id 0 and every call builds
        // and shows a fresh picker starting at today.
        DatePickerDialog dpd = new DatePickerDialog (this, childDobListener, year, month, day);
        // DatePickerDialog is its own click listener, so OK delivers the date to childDobListener
        // and Cancel just closes it.
        dpd.setButton (DialogInterface.BUTTON_POSITIVE, getResources ().getString (R.string.ok), dpd);
        dpd.setButton (DialogInterface.BUTTON_NEGATIVE, getResources ().getString (R.string.text_cancel), dpd);
        dpd.show ();

        return super.onCreateDialog (id);
    }

    /**
     * Last date chosen in the picker; CustomDialog reads it as the new child's DOB. It is not
     * reset when a new form opens.
     */
    private DateTime childDobDate;
    private DatePickerDialog.OnDateSetListener childDobListener = new DatePickerDialog.OnDateSetListener () {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based and Joda's are one-based, hence the +1. Picking 5
            // March gives monthOfYear 2 and DateTime month 3, at midnight in the default zone.
            childDobDate = new DateTime (year, monthOfYear + 1, dayOfMonth, 0, 0);
            // Stays null until a CustomDialog has run onCreate; after that the picker writes the
            // formatted date into the form.
            if (_childDob != null) {
                _childDob.setText (AppUtil.displayDob (childDobDate));
            }
        }
    };

    /**
     * Add-child form. Name and date of birth must be non-empty to pass validation, and school is
     * optional. Add runs validation; success builds a Children from the fields plus the activity's
     * childDobDate and passes it to addChild.
     */
    public class CustomDialog extends Dialog implements Validator.ValidationListener {

        /**
         * Validation checks this field's text, but the value sent is childDobDate; the two agree
         * because the picker writes both at once.
         */
        @NotEmpty(message = " Please enter date of birth")
        @BindView(R.id.childDob)
        EditText childDob;
        @BindView(R.id.childName)
        @NotEmpty(message = "Please enter your name")
        EditText childName;
        @BindView(R.id.childSchool)
        EditText childSchool;
        @BindView(R.id.calendarImage)
        TextView calendarImage;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.btnAdd)
        Button btnAdd;
        @BindView(R.id.text_add_child)
        TextView text_add_child;
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_dateOfBirth)
        TextView text_dateOfBirth;
        @BindView(R.id.text_school)
        TextView text_school;

        private Validator validator;

        public CustomDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);

            // Must come before setContentView, which would otherwise make this call throw.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_add_child);
            // Bound after setContentView because the binding searches the window's decor view.
            ButterKnife.bind(this);

            // Publishes the date field to the activity so childDobListener can fill it.
            _childDob = childDob;

            MainApplication.getInstance ().setFontRegular (text_name);
            MainApplication.getInstance ().setFontRegular (text_add_child);
            MainApplication.getInstance ().setFontRegular (text_dateOfBirth);
            MainApplication.getInstance ().setFontRegular (text_school);
            MainApplication.getInstance ().setFontRegular (btnCancel);
            MainApplication.getInstance ().setFontRegular (btnAdd);

            MainApplication.getInstance().setFontIconMoon(calendarImage);

            // Both the calendar icon and the date field open the activity's date picker.
            calendarImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    showDialog(0);
                }
            });

            childDob.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    showDialog(0);
                }
            });
            // Created after binding, so the validator sees the annotated fields already filled
            // with views.
            validator = new Validator(this);
            validator.setValidationListener(this);
        }

        /**
         * Overrides Dialog.cancel to only dismiss, so no cancel listener fires. Back presses,
         * which call cancel(), also end up here.
         */
        @Override
        @OnClick(R.id.btnCancel)
        public void cancel() {
            dismiss();
        }

        @OnClick(R.id.btnAdd)
        public void add() {
            // The outcome comes back through onValidationSucceeded or onValidationFailed.
            validator.validate();
        }
        @Override
        public void onValidationSucceeded() {
            // The dialog closes before the request. Name and school are sent exactly as typed and
            // untrimmed, and an empty school goes as an empty string.
            dismiss();
            Children _child = new Children();
            _child.Name = childName.getText().toString();
            _child.DOB = childDobDate;
            _child.SchoolName = childSchool.getText().toString();

            addChild(_child);
        }
        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Errors on an EditText appear inline on that field; errors on any other view become a
            // toast.
            for (ValidationError error : errors) {
                View view = error.getView();
                String message = error.getCollatedErrorMessage(getContext());

                // Display error messages ;)
                if (view instanceof EditText) {
                    ((EditText) view).setError(message);
                } else {
                    showToastError(message);
                }
            }
        }
    }

    public void dialogChildAdd(){
        CustomDialog cdd = new CustomDialog(this);
        // A white window background is set before show so the form is not drawn over the default
        // dialog background.
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        cdd.show();
    }

    public void addChild(Children children){
        // Posts the new child; the server answers with the whole updated user, which replaces
        // _user and the cache.
        showProgress ();
        _userService.addChild (children).enqueue (new Callback<User> () {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!isFinishing ()) {
                    hideProgress ();
                    if (response.isSuccessful ()) {
                        final User user = response.body ();
                        if (user != null) {
                            _user = user;
                            preferenceService.setString ("PFUser", user.toJson ());
                            // The card strip is rebuilt only when the returned list is non-empty;
                            // the rest of the profile is not redrawn.
                            if (_user.Children.size() != 0) {
                                bindChild ();
                            }
                        }
                    } else {
                        showError (response);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (!isFinishing ()) {
                    hideProgress ();
                    onFailureHandle (t);
                }
            }
        });
    }

    public void dialogShowChild(final Children children){
        // Entries without an Id are ignored, so only saved children open this dialog.
        if (children != null && children.Id != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            View dialogView = View.inflate(this, R.layout.dialog_show_child, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            // The views are filled after show; they live in dialogView, which was inflated before
            // the dialog was created.
            alertDialog.show();

            TextView childName = (TextView) dialogView.findViewById(R.id.childName);
            TextView childDob = (TextView) dialogView.findViewById(R.id.childDob);
            TextView childSchool = (TextView) dialogView.findViewById(R.id.childSchool);
            TextView test = (TextView) dialogView.findViewById(R.id.txt_ok);
            ImageView deleteImage = (ImageView) dialogView.findViewById((R.id.img_delete));

            childName.setText(MessageFormat.format("{0}", children.Name != null ? children.Name : ""));
            // Missing fields show as empty text; a date is converted to the local zone like the
            // profile dates.
            childDob.setText(MessageFormat.format("{0}", children.DOB != null ? AppUtil.displayDob (AppUtil.convertToCurrentTimeZone (children.DOB)) : ""));
            childSchool.setText(MessageFormat.format("{0}", children.SchoolName != null ? children.SchoolName : ""));

            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The detail dialog closes first, then a Yes/No confirmation opens; only Yes
                   // with a non-null Id calls deleteChild.
                   alertDialog.dismiss();
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           //deleteChild
                           AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyProfileActivity.this);
                           alertDialogBuilder
                                   .setMessage("Are you sure you want to delete this child?")
                                   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           dialogInterface.dismiss();
                                           if (children != null) {
                                               if (children.Id != null) {
                                                   deleteChild(children.Id);
                                               }
                                           }
                                       }
                                   })
                                   .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           dialogInterface.dismiss();
                                       }
                                   }).show();
                       }
                   });

                }
            });

            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    public void dialogShowSpouse(final Children children) {

        // Expects the spouse card from bindChild: the name is in Name and the mobile is in
        // SchoolName.
        if (children != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            View dialogView = View.inflate(this, R.layout.dialog_spouse_details, null);
            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            TextView txtInviteSpouse = (TextView) dialogView.findViewById(R.id.txt_send_invite);
            TextView txtSpouseName = (TextView) dialogView.findViewById(R.id.txt_spouse_name);
            TextView txtSpouseMobile = (TextView) dialogView.findViewById(R.id.txt_spouse_mobile);
            TextView test = (TextView) dialogView.findViewById(R.id.txt_ok);
            RelativeLayout layoutEdit = (RelativeLayout) dialogView.findViewById(R.id.layout_edit);


            txtSpouseName.setText(MessageFormat.format("{0}", children.Name != null ? children.Name : ""));
            txtSpouseMobile.setText(MessageFormat.format("{0}", children.SchoolName != null ? children.SchoolName : ""));

            // The invite is offered until doesParentExist gets a successful answer.
            if(isParentExist){
                txtInviteSpouse.setVisibility(View.VISIBLE);
            }else{
                txtInviteSpouse.setVisibility(View.GONE);
            }

            //invite spouse
            txtInviteSpouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // inviteParent uses _user.SpouseMobile, not the number shown in this
                            // dialog.
                            inviteParent();
                        }
                    });
                }
            });

            // Editing spouse details happens on the general profile edit screen.
            layoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), MyProfileEditActivity.class));
                        }
                    });
                }
            });

            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    public void deleteChild(String id){
        // Deletes by child id; the server answers with the updated user. The "Deleted" toast
        // appears on any successful response, even one with a null body.
        showProgress ();
        _userService.deleteChild (id).enqueue (new Callback<User> () {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!isFinishing ()) {
                    hideProgress ();
                    if (response.isSuccessful ()) {
                        showToastSuccess("Deleted");
                        final User user = response.body ();

                        if (user != null) {
                            _user = user;
                            preferenceService.setString ("PFUser", user.toJson ());
                            // A successful delete replaces the user and cache. The strip is
                            // rebuilt from the returned list, even when no children remain.
                            bindChild();
                        }
                    } else {
                        showError (response);
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (!isFinishing ()) {
                    hideProgress ();
                    onFailureHandle (t);
                }
            }
        });
    }

    //Get TimeLine Paging
    private void getTimeLine(){
        // Skipped when no auth key is stored. Requests page 1 of this user's timeline. Error
        // responses and failures leave the list and section visibility as they were.
        if (AppUtil.getAuthKey() != null) {
            new TimeLineServices().getTimeLineProfilePaging(AppUtil.getUserId(), 1).enqueue(new Callback<CollectionResponse<TimeLineData>>() {
                @Override
                public void onResponse(Call<CollectionResponse<TimeLineData>> call, Response<CollectionResponse<TimeLineData>> response) {
                    if (!isFinishing()) {
                        if (response.isSuccessful()) {
                            CollectionResponse collectionResponse = response.body();
                            if (collectionResponse != null && collectionResponse.Data != null) {
                                timelineList.clear();
                                // Only entries whose TypeLabel is "Post" or "Poll", ignoring case,
                                // are kept. For example, ten entries of which three qualify shows
                                // three rows.
                                for (TimeLineData timeLineData : (List<TimeLineData>) collectionResponse.Data) {
                                    if (timeLineData.TypeLabel.equalsIgnoreCase("Post") || timeLineData.TypeLabel.equalsIgnoreCase("Poll")) {
                                        timelineList.add(timeLineData);
                                    }
                                }
                                // The section is hidden when nothing qualifies or the body has no
                                // data.
                                if (timelineList.size() > 0) {
                                    layoutTimeline.setVisibility(View.VISIBLE);
                                    timelineAdapter.notifyDataSetChanged();
                                } else {
                                    layoutTimeline.setVisibility(View.GONE);
                                }
                            } else {
                                layoutTimeline.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<CollectionResponse<TimeLineData>> call, Throwable t) {
                }
            });
        }
    }

    //Timeline Report Dialog
    public void showReportDialog(final String timelineID, final int position){
        // position is the adapter index of the reported post; on success that row is removed from
        // timelineList and the adapter.
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.item_timeline_report, null);
        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        final EditText report = (EditText) dialogView.findViewById(R.id.edt_report);
        TextView txtBack = (TextView) dialogView.findViewById(R.id.txt_back_report);
        TextView txtSend = (TextView) dialogView.findViewById(R.id.txt_send_report);

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text counts as empty: a toast is shown and the dialog stays
                // open.
                if (report.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(MyProfileActivity.this, getResources().getString(R.string.txt_enter_report), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes before the request, and the trimmed text is what gets
                    // sent.
                    alertDialog.dismiss();
                    //Send Report
                    new TimeLineServices().sendReport(AppUtil.getUserId(), timelineID, report.getText().toString().trim()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!isFinishing()) {
                                if (response.isSuccessful()) {
                                    Toast.makeText(MyProfileActivity.this, getResources().getString(R.string.txt_send_report_success), Toast.LENGTH_SHORT).show();
                                    timelineList.remove(position);
                                    timelineAdapter.notifyItemRemoved(position);
                                } else {
                                    Toast.makeText(MyProfileActivity.this, getResources().getString(R.string.txt_try_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(MyProfileActivity.this, getResources().getString(R.string.txt_try_again), Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Tracked as soon as the request is queued, whatever its outcome.
                    MainApplication.getInstance().trackEvent("Timeline", "Report", "post");
                }
            }
        });
    }

    //Delete Post
    public void deletePost(String authKey, String postId, final int position){
        // authKey comes from the caller rather than AppUtil. The row at position is removed only
        // on success; errors and failures are silent.
        new TimeLineServices().deletePost(authKey, postId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        timelineList.remove(position);
                        timelineAdapter.notifyItemRemoved(position);
                        showToastSuccess(getResources().getString(R.string.txt_post_delete_successfully));
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //Voting Submit
    public void votingSubmit(String postId, String optionId, final int position) {
        // A successful vote removes the poll row from this profile list instead of refreshing it.
        // The failure path hides the spinner even when finishing.
        showProgress();
        new TimeLineServices().votingSubmit(AppUtil.getUserId(), postId, optionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully voted.");
                        timelineList.remove(position);
                        timelineAdapter.notifyItemRemoved(position);
                    } else {
                        showError(response);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                onFailureHandle (t);
            }
        });

    }

    //Get All Discussion
    private void getDiscussion(){
        // Requests page 1 of this user's forum posts, with both filter arguments null. The list is
        // replaced wholesale and the section hidden when it is empty. Unlike getTimeLine there is
        // no auth-key check, and a body without data leaves visibility unchanged.
        new DiscussionService ().getMyForumPaging(AppUtil.getUserId(),null, null, 1).enqueue (new Callback<CollectionResponse<DiscussionBean>> () {
            @Override
            public void onResponse(Call<CollectionResponse<DiscussionBean>> call, Response<CollectionResponse<DiscussionBean>> response) {
                if (!isFinishing ()) {
                    if (response.isSuccessful ()) {
                        CollectionResponse collectionResponse = response.body ();
                        if (collectionResponse != null && collectionResponse.Data != null) {
                            discussionList.clear();
                            discussionList.addAll(collectionResponse.Data);
                            if (discussionList.size() > 0) {
                                layoutDiscussion.setVisibility(View.VISIBLE);
                                discussionAdapter.notifyDataSetChanged();
                            } else {
                                layoutDiscussion.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CollectionResponse<DiscussionBean>> call, Throwable t) {
            }
        });
    }
}
