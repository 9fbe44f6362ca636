/*
 * Displays one student's profile: it fetches the student chosen through AppUtil.getStudentId(),
 * fills the text views with personal, parent, group, cab and address details, and draws the child,
 * father and mother photos according to each photo's pending change request. getStudent first
 * applies active state from the cached user and then replaces _student with the server copy.
 * bindStudent fills the views and fires three approval requests, and each callback draws one
 * photo. Changing a photo runs showDialogForProfile, then camera or gallery, then crop, then
 * bindImage compression, then a preview popup whose Save uploads the bytes and restarts the
 * activity.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.AuthorizedPerson;
import com.example.gaps.helloparent.domain.Cab;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.domain.Group;
import com.example.gaps.helloparent.domain.PictureRequest;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.listener.GalleryPickListener;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CircleTransform;
import com.example.gaps.helloparent.utility.CustomDialogImagePick;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnByteAsyncTask;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

public class ChildProfileActivity extends BaseNavigationActivity {

    @BindView(R.id.layout_view_more)
    LinearLayout layoutViewMoreClick;

    @BindView(R.id.fatherImage)
    ImageView fatherImage;

    @BindView(R.id.motherImage)
    ImageView motherImage;

    @BindView(R.id.frame_father_layout)
    FrameLayout frameLayoutFather;

    @BindView(R.id.frame_mother_layout)
    FrameLayout frameLayoutMother;

    @BindView(R.id.dobImage)
    TextView dobImage;

    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.dateOfBirth)
    TextView dateOfBirth;

    @BindView(R.id.className)
    TextView className;

    @BindView(R.id.admissionId)
    TextView admissionId;

    @BindView(R.id.groups)
    TextView groups;

    @BindView(R.id.fatherName)
    TextView fatherName;

    @BindView(R.id.fatherMobile)
    TextView fatherMobile;

    @BindView(R.id.txt_father_edit)
    TextView fatherEdit;

    @BindView(R.id.motherName)
    TextView motherName;

    @BindView(R.id.motherMobile)
    TextView motherMobile;

    @BindView(R.id.txt_mother_edit)
    TextView motherEdit;

    @BindView(R.id.emergencyContactName)
    TextView emergencyContactName;

    @BindView(R.id.emergencyContactMobile)
    TextView emergencyContactMobile;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.bloodGroup)
    TextView bloodGroup;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.cabStatus)
    TextView cabStatus;

    @BindView(R.id.genderImage)
    TextView genderImage;

    @BindView(R.id.txt_authorized_person_show)
    TextView txtAuthorizedPersonShow;

    @BindView(R.id.layout_request_update_send)
    LinearLayout layoutRequestUpdateSend;

    @BindView(R.id.layout_authorized_person_click)
    RelativeLayout layoutAuthorizedPersonClick;

    /**
     * Rebuilt on every camera or gallery pick. onRequestPermissionsResult forwards the system's
     * answer to whichever helper was built last, so only the latest request gets its callback.
     */
    PermissionHelper permissionHelper;

    /**
     * Latest child photo request returned by the server. It stays null when the approval call
     * fails or returns no body, and bindStudentImages then falls back to _student.Image or a
     * placeholder.
     */
    private PictureRequest _childPictureRequest;

    /**
     * Father's pending photo request, read by bindFatherImages. Unlike the child request, its
     * Status is compared with the words "Pending", "Approved" and "Rejected".
     */
    private PictureRequest _fatherPictureRequest;

    /**
     * Mother's pending photo request, read by bindMotherImages with the same status words as the
     * father's request.
     */
    private PictureRequest _motherPictureRequest;

    /**
     * Both flags start false and are set by getStudent. IsSchoolDeactivated comes only from the
     * cached user, while IsStudentActive is also recomputed from the server reply. The click
     * listeners and onPrepareOptionsMenu read them to block or allow profile changes.
     */
    public boolean IsSchoolDeactivated = false, IsStudentActive = false;

    /**
     * Starts as an empty Student so that listeners and showDialogForProfile can read its fields
     * before the network reply. getStudent replaces it with the fetched body, and bindStudent and
     * the image binders read that copy.
     */
    private Student _student = new Student();

    private UserService _userService = new UserService();

    /**
     * Request codes for startActivityForResult, plus markers for which photo is being changed.
     * RESULT_IMAGE_FOR has no initializer, so it is 0 until showDialogForProfile sets it. Because
     * it is static, its value is shared by every instance of this activity in the process.
     */
    private static int CAMERA_RESULT = 101, GALLERY_RESULT = 102, RESULT_CHILD_IMAGE = 111,
            RESULT_FATHER_IMAGE = 222, RESULT_MOTHER_IMAGE = 333, RESULT_IMAGE_FOR;

    /**
     * Filled from the "imageRequestType" key of the "data" extra and used to choose which photo
     * highlightItem points at. It starts empty, and an empty value matches no switch case, so
     * nothing is highlighted.
     */
    String type = "";

    /**
     * Tooltip text for highlightItem, read from the same JSON. It stays at its previous value when
     * the "message" key is missing.
     */
    String message = "";

    private static String TAG = ChildProfileActivity.class.getSimpleName();

    /**
     * Target file that the camera app writes into. onActivityResult reads it back for cropping
     * when CAMERA_RESULT returns, so it must be set before the capture intent is launched.
     */
    private File cameraFile = null;

    /**
     * Compressed bytes of the cropped picture, with one slot per photo. bindImage fills the slot
     * chosen by RESULT_IMAGE_FOR, and the matching upload method wraps that slot in a multipart
     * part.
     */
    private byte[] byteStudentFile, byteFatherFile, byteMotherFile;

    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;

    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;

    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;

    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;

    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;

    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;

    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;

    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;

    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;

    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;

    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;

    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;

    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;

    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;

    /**
     * Name of the person whose photo is being changed. It is inserted as the first argument of the
     * confirmation dialog text.
     */
    private String name;

    /**
     * Raw JSON string from the intent's "data" extra. It is parsed into jsonObject to find the
     * photo to highlight and the tooltip text.
     */
    private String data;

    /**
     * Steps of the tutorial chain. They are kept as fields so that each step's button listener can
     * hide its own view and build the next step.
     */
    ShowcaseView fatherSV, motherSV, studentSV;

    JSONObject jsonObject;

    /**
     * Builds the screen, handles intent extras, wires the click listeners, and finally loads the
     * student. The order matters: views must be bound before anything touches them, and getStudent
     * must run after the listeners are set, as explained at its call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_child_profile);

        // Binding must come before any access to the @BindView fields below; until it runs they
        // are all null.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Child Profile");

        drawerLayout = findViewById(R.id.drawerLayout);

        set();

        bindTitle();

        // Applies the app's regular font to the badge counters and its icon font to the bottom
        // menu icons, so the icon glyphs render as symbols.
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);

        // Colours the Home entry of the bottom menu to mark it as the current section.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        // Extras are optional. Without them only the listeners and getStudent run, and no student
        // switch, tutorial or highlight happens.
        Bundle param = getIntent().getExtras();

        if (param != null) {

            data = param.getString("data");

            String pStudentId = param.getString("studentId");

            String feature = param.getString("feature");

            if (pStudentId != null) {

                // The new id is written under "PFStudentId" only when it differs from
                // AppUtil.getStudentId(). getStudent runs at the end of this method, after the
                // write.
                if (!pStudentId.equals(AppUtil.getStudentId())) {
                    preferenceService.setString("PFStudentId", pStudentId);
                }

                // The tutorial starts only when the extra "feature" equals "childprofile"; it sets
                // tutorialOpened, which blocks the back button.
                if (feature != null && feature.equals("childprofile")) {
                    createChildProfileTutorial();
                }

                if (data != null) {

                    // Either missing key throws JSONException, and the catch only logs. type and
                    // message therefore keep whatever was assigned before the throw: with no
                    // "imageRequestType" key both stay empty, and with no "message" key only type
                    // is set.
                    try {

                        jsonObject = new JSONObject(data);
                        type = jsonObject.getString("imageRequestType");
                        message = jsonObject.getString("message");

                    } catch (JSONException e) {
                        Log.d(TAG, "jsonObject imageRequestType");
                    }

                    if (type == null) {
                        return;
                    }

                    // "Student" targets the child photo view named background. Values other than
                    // the three listed cases, including an empty string, highlight nothing.
                    switch (type) {
                        case "Student":
                            highlightItem(background);
                            break;
                        case "Mother":
                            highlightItem(motherImage);
                            break;
                        case "Father":
                            highlightItem(fatherImage);
                            break;
                    }
                }
            }
        }

        // Opens a message composer prefilled with the correction title and addressed for admin or
        // teacher selection. A deactivated school gets a dialog, and an inactive student gets a
        // toast. Until the network reply arrives, both flags hold the values taken from the cached
        // user in getStudent.
        layoutRequestUpdateSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!IsSchoolDeactivated) {

                    if (IsStudentActive) {

                        Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                        intent.putExtra("responseTitle", getResources().getString(R.string.txt_correct_child_profile));
                        intent.putExtra("responseText", "");
                        intent.putExtra("AdminTeacherSelect", true);
                        startActivity(intent);

                    } else
                        AppUtil.showToastError(ChildProfileActivity.this, "Student deactivated.");

                } else {

                    AppUtil.showDialogNotRight(ChildProfileActivity.this, null);
                }
            }
        });

        // The parent frames and the child photo all lead to showDialogForProfile with a role key
        // that sets which photo the later crop and upload apply to.
        frameLayoutFather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainApplication.getInstance().trackEvent("Child Profile", "Click", "change father image");

                showDialogForProfile("father");
            }
        });

        frameLayoutMother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainApplication.getInstance().trackEvent("Child Profile", "Click", "change mother image");

                showDialogForProfile("mother");
            }
        });

        bottomMenuClick();

        // Tapping the large child photo starts the same change flow with the "child" role.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainApplication.getInstance().trackEvent("Child Profile", "Click", "change child image");

                showDialogForProfile("child");
            }
        });

        // Passes the whole student as JSON to the authorized-person screen. It is guarded like the
        // request-update button: a deactivated school gets a dialog, and an inactive student gets
        // a toast.
        layoutAuthorizedPersonClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (!IsSchoolDeactivated) {

                    if (IsStudentActive) {

                        if (_student != null) {

                            Intent intent = new Intent(ChildProfileActivity.this, AuthorizedPersonActivity.class);
                            intent.putExtra("data", _student.toJson());
                            startActivity(intent);
                        }
                    } else
                        AppUtil.showToastError(getApplicationContext(), "Student deactivated.");

                } else
                    AppUtil.showDialogNotRight(ChildProfileActivity.this, null);
            }
        });

        // Shows the health dialog only when the loaded student has HealthDetails. Before the reply
        // arrives, _student is the empty Student, so the warning toast appears instead.
        layoutViewMoreClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (_student == null || _student.HealthDetails == null)
                    showToastWarning("There has no more details.");
                else showDialogHealthDetails();
            }
        });

        // Runs after every setOnClickListener above, because setting a click listener makes a view
        // clickable. The setClickable(false) calls inside getStudent would otherwise be undone for
        // an inactive student.
        getStudent();
    }

    /**
     * Installs the toolbar as the support action bar with an up arrow, then applies the base
     * class's toolbar text style. toolbar must be assigned here because onCreateOptionsMenu
     * inflates into it.
     */
    private void bindTitle() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbarTextAppearance();
    }

    /**
     * Wires the five bottom menu entries to AppUtil.bottomMenuClick, each with its own destination
     * key. Discussions and timeline also reset their badge counters first.
     */
    public void bottomMenuClick() {

        //Home Bottom Menu Click
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtil.bottomMenuClick(ChildProfileActivity.this, "home");
            }
        });

        //Message Bottom Menu Click
        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtil.bottomMenuClick(ChildProfileActivity.this, "message_school_event");
            }
        });

        //Discussion Bottom Menu Click
        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A nonzero discussion badge means there are new posts. The count is cleared and
                // the saved forum filter is set to sort by "Newest", so the list opens on the
                // newest posts. A default ForumFilter is created when none is saved.
                if (preferenceService.getInt("PFDiscussionNoti") != 0) {

                    preferenceService.setInt("PFDiscussionNoti", 0);

                    ForumFilter filter = AppUtil.getForumFilter();

                    if (filter == null) {
                        filter = new ForumFilter();
                    }

                    filter.sortBy = "Newest";

                    AppUtil.saveForumFilter(filter);
                }

                AppUtil.bottomMenuClick(ChildProfileActivity.this, "discussions");
            }
        });

        //Timeline Bottom Menu Click
        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the timeline badge count in preferences before leaving. onResume then
                // hides that badge when the user comes back.
                if (preferenceService.getInt("PFTimlineNoti") != 0) {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }

                AppUtil.bottomMenuClick(ChildProfileActivity.this, "timeline");
            }
        });

        //Blog Bottom Menu Click
        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtil.bottomMenuClick(ChildProfileActivity.this, "blog");
            }
        });
    }

    /**
     * Repeats the extras handling of onCreate for an intent delivered to the running instance,
     * then reloads the student. Unlike onCreate, type and message are not reset here, so a "data"
     * JSON without "imageRequestType" reuses the type from the earlier intent. getStudent runs
     * only when the intent carries extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent() return this intent. The upload methods later restart the activity with
        // getIntent(), so they replay the newest extras.
        setIntent(intent);

        Bundle param = intent.getExtras();

        if (param != null) {

            data = param.getString("data");

            String pStudentId = param.getString("studentId");

            String feature = param.getString("feature");

            if (pStudentId != null) {

                if (!pStudentId.equals(AppUtil.getStudentId())) {
                    preferenceService.setString("PFStudentId", pStudentId);
                }

                if (feature != null && feature.equals("childprofile")) {
                    createChildProfileTutorial();
                }

                if (data != null) {

                    try {
                        jsonObject = new JSONObject(data);
                        type = jsonObject.getString("imageRequestType");
                        message = jsonObject.getString("message");

                    } catch (JSONException e) {
                        Log.d(TAG, "jsonObject imageRequestType");
                    }

                    if (type == null) {
                        return;
                    }

                    switch (type) {
                        case "Student":
                            highlightItem(background);
                            break;
                        case "Mother":
                            highlightItem(motherImage);
                            break;
                        case "Father":
                            highlightItem(fatherImage);
                            break;
                    }
                }
            }

            // Reloads after a possible student switch, because the "PFStudentId" write above may
            // change which student the screen shows.
            getStudent();
        }
    }

    /**
     * Refreshes the three bottom badges from preferences each time the screen becomes visible, so
     * counts cleared by the bottom menu taps disappear on return. A count of zero or less hides
     * the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //Message Notification
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {

            txtMessageNoti.setVisibility(View.VISIBLE);
            // MessageFormat formats the integer with the default locale's grouping; for example,
            // 1234 becomes "1,234" in an English locale.
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));

        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }

        //Discussion Notification
        if (preferenceService.getInt("PFDiscussionNoti") > 0) {

            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));

        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }

        //Timeline Notification
        if (preferenceService.getInt("PFTimlineNoti") > 0) {

            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));

        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }
    }

    /**
     * Dims the screen and points a tooltip carrying the current message at the given photo. It
     * reads the message field, so it must run after the JSON has been parsed, as both callers do.
     */
    public void highlightItem(final ImageView view) {

        final TourGuide mTourGuideHandler = TourGuide.init(this)
                .with(TourGuide.Technique.CLICK)
                .setPointer(new Pointer())
                .setOverlay(new Overlay())
                .setToolTip(new ToolTip().setDescription(message))
                .playOn(view);

        // new Handler() binds to the calling thread's looper, which is the main thread here, so
        // cleanUp runs on the UI thread after 10000 ms (10 seconds). It runs only if the overlay
        // is still present.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTourGuideHandler != null && mTourGuideHandler.getOverlay() != null) {
                    mTourGuideHandler.cleanUp();
                }
            }
        }, 10000);
    }

    /**
     * Chains three showcase steps: child photo, father photo, then mother photo. Each step is
     * built only when the previous step's button is tapped. tutorialOpened stays true until the
     * mother step's button is tapped, and onBackPressed ignores back presses in the meantime.
     */
    public void createChildProfileTutorial() {

        tutorialOpened = true;

        // A single set of layout params is reused for the button of all three steps, placing it at
        // the bottom left.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Move it to bottom left
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // Converts 12 dp to pixels. For example, at density 2.0 the margin is 24 px, and intValue
        // truncates fractional results.
        int margin = ((Number) (getResources().getDisplayMetrics().density * 12)).intValue();
        lps.setMargins(margin, margin, margin, margin);


        // The targets are looked up by view id in this activity, so the layout must already be
        // set; onCreate calls setContentView first.
        final ViewTarget target = new ViewTarget(R.id.background, this);

        final ViewTarget fatherTarget = new ViewTarget(R.id.fatherImage, this);

        final ViewTarget motherTarget = new ViewTarget(R.id.motherImage, this);

        studentSV = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(target)
                .setContentTitle(getResources().getString(R.string.txt_nav_child_profile))
                .setContentText(MessageFormat.format(getResources().getString(R.string.tutorial_child_tap1), getResources().getString(R.string.txt_child)))
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();

        studentSV.setButtonPosition(lps);
        studentSV.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                studentSV.hide();

                fatherSV = new ShowcaseView.Builder(ChildProfileActivity.this)
                        .withMaterialShowcase()
                        .setTarget(fatherTarget)
                        .setContentTitle(getResources().getString(R.string.txt_nav_child_profile))
                        .setContentText(MessageFormat.format(getResources().getString(R.string.tutorial_child_tap1), getResources().getString(R.string.txt_father)))
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(R.layout.custom_button)
                        .blockAllTouches()
                        .build();

                fatherSV.setButtonPosition(lps);

                fatherSV.overrideButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        fatherSV.hide();

                        motherSV = new ShowcaseView.Builder(ChildProfileActivity.this)
                                .withMaterialShowcase()
                                .setTarget(motherTarget)
                                .setContentTitle(getResources().getString(R.string.txt_nav_child_profile))
                                .setContentText(MessageFormat.format(getResources().getString(R.string.tutorial_child_tap1), getResources().getString(R.string.txt_mother)))
                                .setStyle(R.style.CustomShowcaseTheme2)
                                .replaceEndButton(R.layout.custom_button)
                                .blockAllTouches()
                                .build();

                        motherSV.setButtonPosition(lps);
                        // Only the last step relabels its button with the "got it" text; the
                        // earlier steps keep the custom button's default text.
                        motherSV.setButtonText(getResources().getString(R.string.txt_got_it));

                        motherSV.overrideButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                motherSV.hide();

                                tutorialOpened = false;
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Records which photo is being changed in the static RESULT_IMAGE_FOR and in name, then shows
     * a confirmation dialog whose OK button opens the camera or gallery chooser. A deactivated
     * school gets the not-allowed dialog instead. A role other than the three keys keeps the
     * previous RESULT_IMAGE_FOR and name.
     */
    private void showDialogForProfile(final String role) {

        if (!IsSchoolDeactivated) {

            switch (role) {
                case "child":
                    RESULT_IMAGE_FOR = RESULT_CHILD_IMAGE;
                    name = _student.Name;
                    break;
                case "father":
                    RESULT_IMAGE_FOR = RESULT_FATHER_IMAGE;
                    name = _student.FatherName;
                    break;
                case "mother":
                    RESULT_IMAGE_FOR = RESULT_MOTHER_IMAGE;
                    name = _student.MotherName;
                    break;
            }

            String r;

            // Chooses the localized role label; any role that is not "child" or "father" gets the
            // mother label.
            if (role.equals("child"))
                r = getResources().getString(R.string.txt_child);
            else if (role.equals("father"))
                r = getResources().getString(R.string.txt_father);
            else r = getResources().getString(R.string.txt_mother);

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            View view = View.inflate(this, R.layout.dialog_rate, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();

            TextView title = view.findViewById(R.id.title);
            TextView textView = view.findViewById(R.id.textView);
            Button btnOk = view.findViewById(R.id.btnOk);
            Button btnCancel = view.findViewById(R.id.btnCancel);

            MainApplication.getInstance().setFontRegular(title);
            MainApplication.getInstance().setFontRegular(textView);
            MainApplication.getInstance().setFontRegular(btnOk);
            MainApplication.getInstance().setFontRegular(btnCancel);

            title.setText(getResources().getString(R.string.txt_profile));
            // The template receives the person's name as argument {0} and the role label as
            // arguments {1} to {4}. A null name is printed by MessageFormat as "null".
            textView.setText(MessageFormat.format(getResources().getString(R.string.child_profile_dialog_text), name, r, r, r, r));
            btnOk.setText(getResources().getString(R.string.txt_ok_i_understand));
            btnCancel.setText(getResources().getString(R.string.text_cancel));

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                    showDialogBottomSheet();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else {
            AppUtil.showDialogNotRight(ChildProfileActivity.this, null);
        }
    }

    /**
     * Permission answers go to the base class and then to the current PermissionHelper. That
     * helper invokes the granted or denied callback set up in imagePick or cameraPick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Works in two phases. It first applies the active state from the locally cached user, so the
     * edit controls are right straight away. It then fetches the student from the server, replaces
     * _student, recomputes the active state and calls bindStudent.
     */
    public void getStudent() {

        User user = AppUtil.getUser();

        if (user != null && user.Students != null) {

            // Only the first cached student whose Id matches the current id is applied; the loop
            // stops with break.
            for (Student student : user.Students) {

                if (student.Id.equals(AppUtil.getStudentId())) {

                    IsSchoolDeactivated = student.IsSchoolDeactivated;

                    // A student counts as active only when it has no deactivation date, its class
                    // is absent or has no deactivation date, and IsOfActiveSession is explicitly
                    // true. A null IsOfActiveSession counts as inactive.
                    if (student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null)
                            && student.IsOfActiveSession != null && student.IsOfActiveSession) {

                        fatherEdit.setVisibility(View.VISIBLE);
                        motherEdit.setVisibility(View.VISIBLE);

                        background.setClickable(true);
                        frameLayoutMother.setClickable(true);
                        frameLayoutFather.setClickable(true);

                        IsStudentActive = true;

                    } else {

                        fatherEdit.setVisibility(View.GONE);
                        motherEdit.setVisibility(View.GONE);

                        background.setClickable(false);
                        frameLayoutMother.setClickable(false);
                        frameLayoutFather.setClickable(false);

                        IsStudentActive = false;
                    }

                    // Asks the system to rebuild the menu, so onPrepareOptionsMenu shows or hides
                    // edit_image for the new IsStudentActive value.
                    invalidateOptionsMenu();

                    break;
                }
            }
        }

        showProgressBar();
        _userService.getStudentById(AppUtil.getStudentId()).enqueue(new Callback<Student>() {
            @Override
            public void onResponse(Call<Student> call, Response<Student> response) {
                // Ignores the reply if the activity is finishing, so views that are going away are
                // not touched.
                if (!isFinishing()) {

                    hideProgressBar();

                    if (response.isSuccessful()) {

                        Student student = response.body();
                        if (student != null) {
                            // The body replaces _student even when its Id differs from the current
                            // one. In that case the active state is not recomputed and the views
                            // are still bound.
                            _student = student;

                            if (student.Id.equals(AppUtil.getStudentId())) {

                                if (student.DeactivateDate == null && (student.Class == null || student.Class.DeactivateDate == null)
                                        && student.IsOfActiveSession != null && student.IsOfActiveSession) {

                                    fatherEdit.setVisibility(View.VISIBLE);
                                    motherEdit.setVisibility(View.VISIBLE);

                                    background.setClickable(true);
                                    frameLayoutMother.setClickable(true);
                                    frameLayoutFather.setClickable(true);

                                    IsStudentActive = true;

                                } else {

                                    fatherEdit.setVisibility(View.GONE);
                                    motherEdit.setVisibility(View.GONE);

                                    background.setClickable(false);
                                    frameLayoutMother.setClickable(false);
                                    frameLayoutFather.setClickable(false);

                                    IsStudentActive = false;
                                }

                                invalidateOptionsMenu();
                            }

                            // Called after the flags are set. It fills all views and starts the
                            // three photo approval requests.
                            bindStudent();
                        }

                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Student> call, Throwable t) {
                onFailureHandle(t);
            }
        });

    }

    /**
     * Fetches the child's pending photo request and then always redraws the child photo, whether
     * the reply succeeds, the server returns an error, or the network fails. The only case skipped
     * is a finishing activity. On an error reply, the earlier _childPictureRequest is kept.
     */
    public void getChildImageApproval() {
        _userService.getChildImageApproval(AppUtil.getStudentId()).enqueue(new Callback<PictureRequest>() {
            @Override
            public void onResponse(Call<PictureRequest> call, Response<PictureRequest> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        _childPictureRequest = response.body();
                    }

                    bindStudentImages();
                }
            }

            @Override
            public void onFailure(Call<PictureRequest> call, Throwable t) {
                if (!isFinishing()) {
                    bindStudentImages();
                }
            }

        });
    }

    /**
     * Joins group names with ", ". For example, groups "A" and "B" give "A, B". It returns an
     * empty string when _student or its Groups is null or empty, and bindStudent shows the "no
     * groups" text for that.
     */
    public String getGroups() {
        StringBuilder sb = new StringBuilder();
        if (_student != null && _student.Groups != null) {
            for (Group group : _student.Groups) {
                if (sb.length() > 0)
                    sb.append(", ");
                sb.append(group.Name);
            }
        }
        return sb.toString();
    }

    /**
     * Joins authorized person names with ", ". The list must not be null; bindStudent calls this
     * only for a non-empty list.
     */
    private String getAuthorizedPersonName(ArrayList<AuthorizedPerson> authorizedPeople) {
        StringBuilder stringBuilder = new StringBuilder();
        for (AuthorizedPerson authorizedPerson : authorizedPeople) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(", ");
            stringBuilder.append(authorizedPerson.Name);
        }

        return stringBuilder.toString();
    }

    /**
     * Same pattern as the child request, with "Father" passed as the parent type. A reply, an
     * error or a failure all lead to bindFatherImages.
     */
    public void getFatherImageApproval() {
        _userService.getParentImageApproval(AppUtil.getStudentId(), "Father").enqueue(new Callback<PictureRequest>() {
            @Override
            public void onResponse(Call<PictureRequest> call, Response<PictureRequest> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        _fatherPictureRequest = response.body();
                    }

                    bindFatherImages();
                }
            }

            @Override
            public void onFailure(Call<PictureRequest> call, Throwable t) {
                if (!isFinishing()) {
                    bindFatherImages();
                }
            }

        });
    }

    /**
     * Same pattern with "Mother". The reply, the error or the failure all end in bindMotherImages.
     */
    public void getMotherImageApproval() {
        _userService.getParentImageApproval(AppUtil.getStudentId(), "Mother").enqueue(new Callback<PictureRequest>() {
            @Override
            public void onResponse(Call<PictureRequest> call, Response<PictureRequest> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        _motherPictureRequest = response.body();
                    }

                    bindMotherImages();
                }

            }

            @Override
            public void onFailure(Call<PictureRequest> call, Throwable t) {
                if (!isFinishing()) {
                    bindMotherImages();
                }
            }

        });
    }

    /**
     * Copies the student's fields into the views, then starts the three photo approval requests.
     * Returns without changes when _student is null.
     */
    public void bindStudent() {

        if (_student == null) {
            return;
        }

        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(_student.Name);
        }
        admissionId.setText(_student.Identifier);
        bloodGroup.setText(AppUtil.getBloodGroup(_student.BloodGroup));

        if (_student.Class != null)
            className.setText(_student.Class.Name);

        if (_student.DateOfBirth != null) {
            dateOfBirth.setText(_student.DateOfBirth.toString("dd MMM YYY"));
        }

        // Gender true shows male; false and null both show female.
        if (_student.Gender != null && _student.Gender) {
            gender.setText(R.string.text_male);
            genderImage.setText(getResources().getString(R.string.icon_male));
        } else {
            gender.setText(R.string.text_female);
            genderImage.setText(getResources().getString(R.string.icon_female));
        }

        fatherName.setText(_student.FatherName);
        fatherMobile.setText(_student.FatherContactNo);
        motherName.setText(_student.MotherName);
        motherMobile.setText(_student.MotherContactNo);
        emergencyContactName.setText(_student.EmergencyName);
        emergencyContactMobile.setText(_student.EmergencyContactNo);

        if (_student.AuthorizedPersons != null && _student.AuthorizedPersons.size() > 0) {
            txtAuthorizedPersonShow.setText(getAuthorizedPersonName(_student.AuthorizedPersons));
        } else {
            txtAuthorizedPersonShow.setText(getResources().getString(R.string.txt_no_authorized_person));
        }


        String gr = getGroups();

        if (gr.isEmpty()) {
            groups.setText(R.string.text_no_groups);
            MainApplication.getInstance().setFontLightItalic(groups);
        } else {
            groups.setText(gr);
            MainApplication.getInstance().setFontSemiBold(groups);
        }

        // Cab details are shown in semi-bold, and the "no cab" text in light italic, matching the
        // styling of the groups line.
        if (_student.Cabs != null && _student.Cabs.size() > 0) {
            cabStatus.setText(MessageFormat.format("{0}", getCabText(_student.Cabs)));
            MainApplication.getInstance().setFontSemiBold(cabStatus);
        } else {
            cabStatus.setText(R.string.text_no_cab);
            MainApplication.getInstance().setFontLightItalic(cabStatus);
        }

        address.setText(AppUtil.displayAddress(_student.Line1, _student.Line2, _student.State));

        // The three approval requests run at the same time. Each callback draws only its own
        // photo, so the photos may appear in any order.
        getChildImageApproval();

        getFatherImageApproval();

        getMotherImageApproval();
    }

    /**
     * Chooses the child photo source. With a request, status "0" shows the requested image
     * blurred, "1" shows it sharp, and "2" shows the current student image or a gender
     * placeholder. Without a request, it shows the current image as a circle, or the placeholder.
     * A request with a null Image or another status leaves the view untouched.
     */
    public void bindStudentImages() {

        try {

            if (_childPictureRequest != null) {

                if (_childPictureRequest.Image != null && _childPictureRequest.Status.equals("0")) {

                    // NO_CACHE makes Picasso skip its memory cache both for lookup and for
                    // storage, so a new picture at the same URL is fetched again. The circle crop
                    // comes before the blur.
                    Picasso.get()
                            .load(_childPictureRequest.Image)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .centerInside()
                            .transform(new CircleTransform())
                            .transform(new BlurTransformation(this, 5))
                            .into(background);

                } else if (_childPictureRequest.Image != null && _childPictureRequest.Status.equals("1")) {

                    // Glide decodes the image at a 600 px target size and center-crops it into the
                    // view.
                    GlideApp.with(MainApplication.getAppContext())
                            .load(_childPictureRequest.Image)
                            .override(600)
                            .centerCrop()
                            .into(background);

                } else if (_childPictureRequest.Image != null && _childPictureRequest.Status.equals("2")) {

                    if (_student.Image != null) {

                        GlideApp.with(MainApplication.getAppContext())
                                .load(_student.Image)
                                .override(600)
                                .centerCrop()
                                .into(background);

                    } else {

                        if (_student.Gender != null) {

                            // Gender false selects the girl drawable and true the boy drawable. A
                            // null Gender loads nothing and leaves the current image.
                            int theImage = !_student.Gender ? R.drawable.girl : R.drawable.boy;

                            GlideApp.with(MainApplication.getAppContext())
                                    .load(theImage)
                                    .override(600)
                                    .centerCrop()
                                    .into(background);
                        }
                    }
                }

            } else {

                if (_student.Image != null) {

                    Picasso.get()
                            .load(_student.Image)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .centerInside()
                            .transform(new CircleTransform())
                            .into(background);

                } else {

                    if (_student.Gender != null) {

                        int theImage = !_student.Gender ? R.drawable.girl : R.drawable.boy;

                        GlideApp.with(MainApplication.getAppContext())
                                .load(theImage)
                                .override(600)
                                .centerCrop()
                                .into(background);
                    }
                }
            }

        } catch (IllegalArgumentException e) {
            // Only this exception type is caught here. The view keeps whatever it showed before.
            Log.d(TAG, "IllegalArgumentException");
        }
    }

    /**
     * Draws the father photo. A "Pending" request shows the image blurred, "Approved" shows it
     * circled at 300 px, and "Rejected" shows the current father image if one exists. Without a
     * request, it shows the current image or the generic user drawable. Any exception is logged
     * and leaves the view unchanged.
     */
    private void bindFatherImages() {

        try {

            if (_fatherPictureRequest != null) {

                if (_fatherPictureRequest.Image != null && _fatherPictureRequest.Status.equals("Pending")) {

                    Picasso.get()
                            .load(_fatherPictureRequest.Image)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .centerInside()
                            .transform(new CircleTransform())
                            .transform(new BlurTransformation(this, 5))
                            .into(fatherImage);

                } else if (_fatherPictureRequest.Image != null && _fatherPictureRequest.Status.equals("Approved")) {

                    GlideApp.with(MainApplication.getAppContext())
                            .load(_fatherPictureRequest.Image)
                            .override(300)
                            .centerCrop()
                            .circleCrop()
                            .into(fatherImage);

                } else if (_fatherPictureRequest.Image != null && _fatherPictureRequest.Status.equals("Rejected")) {

                    if (_student.FatherImage != null) {

                        GlideApp.with(MainApplication.getAppContext())
                                .load(_student.FatherImage)
                                .override(300)
                                .centerCrop()
                                .circleCrop()
                                .into(fatherImage);
                    }
                }

            } else {

                if (_student.FatherImage != null) {

                    GlideApp.with(MainApplication.getAppContext())
                            .load(_student.FatherImage)
                            .override(300)
                            .centerCrop()
                            .circleCrop()
                            .into(fatherImage);

                } else {

                    GlideApp.with(MainApplication.getAppContext())
                            .load(R.drawable.user)
                            .override(300)
                            .centerCrop()
                            .circleCrop()
                            .into(fatherImage);
                }
            }

        } catch (IllegalArgumentException e) {
            Log.d(TAG, "IllegalArgumentException");
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Mirrors bindFatherImages for the mother photo, with the woman_user placeholder. One
     * difference: with no request and an existing image, Picasso draws it uncached with
     * CircleTransform instead of Glide.
     */
    private void bindMotherImages() {

        try {

            if (_motherPictureRequest != null) {

                if (_motherPictureRequest.Image != null && _motherPictureRequest.Status.equals("Pending")) {

                    Picasso.get()
                            .load(_motherPictureRequest.Image)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .centerInside()
                            .transform(new CircleTransform())
                            .transform(new BlurTransformation(this, 5))
                            .into(motherImage);

                } else if (_motherPictureRequest.Image != null && _motherPictureRequest.Status.equals("Approved")) {

                    GlideApp.with(MainApplication.getAppContext())
                            .load(_motherPictureRequest.Image)
                            .override(300)
                            .centerCrop()
                            .circleCrop()
                            .into(motherImage);

                } else if (_motherPictureRequest.Image != null && _motherPictureRequest.Status.equals("Rejected")) {

                    if (_student.MotherImage != null) {

                        GlideApp.with(MainApplication.getAppContext())
                                .load(_student.MotherImage)
                                .override(300)
                                .centerCrop()
                                .circleCrop()
                                .into(motherImage);
                    }
                }

            } else {

                if (_student.MotherImage != null) {

                    Picasso.get()
                            .load(_student.MotherImage)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .centerInside()
                            .transform(new CircleTransform())
                            .into(motherImage);

                } else {

                    GlideApp.with(MainApplication.getAppContext())
                            .load(R.drawable.woman_user)
                            .override(300)
                            .centerCrop()
                            .circleCrop()
                            .into(motherImage);
                }
            }

        } catch (IllegalArgumentException e) {
            Log.d(TAG, "IllegalArgumentException");
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Each cab becomes "Name, DriverName, DriverContact", and cabs are joined with " | ". For
     * example, two cabs give "A, X, 1 | B, Y, 2". A null field is printed as "null" by string
     * concatenation.
     */
    private String getCabText(ArrayList<Cab> cabs) {
        StringBuilder sb = new StringBuilder();
        for (Cab cab : cabs) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }

            sb.append(cab.Name + ", " + cab.DriverName + ", " + cab.DriverContact);
        }
        return sb.toString();
    }

    /**
     * Shows the custom picker sheet; camera and gallery choices lead to cameraPick and imagePick.
     * It is also reopened when the preview popup is cancelled.
     */
    private void showDialogBottomSheet() {
        CustomDialogImagePick pick;
        pick = new CustomDialogImagePick(this);
        pick.setOnClickListener(new GalleryPickListener() {

            @Override
            public void onCameraClick(View view) {

                cameraPick();
            }

            @Override
            public void onGalleryClick(View view) {

                imagePick();
            }
        });

        pick.show();
    }

    /**
     * Runs on the UI thread, asks for storage read and write permission with request code 444, and
     * on grant opens the gallery through a chooser under GALLERY_RESULT. Denial is only logged;
     * denial by the system shows a toast asking for the permission.
     */
    private void imagePick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Image pick");

                permissionHelper = new PermissionHelper(ChildProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 444);

                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // The read-URI grant flag is added on API 23 and later.
                        if (Build.VERSION.SDK_INT > 22) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(ChildProfileActivity.this, getResources()
                                .getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String... grantedPermission) {

                    }
                });
            }

        });
    }

    /**
     * Asks for camera and storage permissions with request code 555. On grant it creates
     * cameraFile and starts the capture intent under CAMERA_RESULT, with the file as output.
     * Denial is handled as in imagePick.
     */
    private void cameraPick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Camera pick");

                permissionHelper = new PermissionHelper(ChildProfileActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);

                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        cameraFile = AppUtil.createImageFileWelraTro();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        if (Build.VERSION.SDK_INT < 24) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        } else {

                            Uri photoURI = FileProvider.getUriForFile(ChildProfileActivity.this,
                                    "in.welratro.parent.provider", cameraFile);

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        }

                        // The read and write grants let the camera app write into the content URI
                        // it was handed.
                        if (Build.VERSION.SDK_INT > 22) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        startActivityForResult(intent, CAMERA_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(ChildProfileActivity.this, getResources()
                                .getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String... grantedPermission) {

                    }
                });
            }

        });
    }

    /**
     * Handles three stages. A gallery or camera result opens the crop screen with a fixed aspect
     * ratio under request code 103, and a successful crop becomes a file path passed to bindImage.
     * Cancelled results do nothing, and a crop error is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK) {

            if (intent != null && !isFinishing()) {

                startActivityForResult(
                        CropImage.activity(intent.getData())
                                .setFixAspectRatio(true)
                                .getIntent(getApplicationContext()), 103);
            }

        } else if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {

            // Uses the file chosen before the capture, because the camera result intent is not
            // read here.
            if (cameraFile != null) {

                startActivityForResult(
                        CropImage.activity(Uri.fromFile(cameraFile))
                                .setFixAspectRatio(true)
                                .getIntent(getApplicationContext()), 103);
            }

        } else if (requestCode == 103 && resultCode == RESULT_OK) {

            if (!isFinishing()) {

                CropImage.ActivityResult result = CropImage.getActivityResult(intent);

                if (result != null && result.isSuccessful()) {

                    Uri resultUri = result.getUri();
                    if (resultUri != null) {

                        // The cropped URI is turned into a file path; a null path ends the flow
                        // silently.
                        final String path = FilePath.getPath(ChildProfileActivity.this, resultUri);

                        if (path != null) {
                            bindImage(path);
                        }
                    }
                }
            }

        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Log.e("Error", "Error Cropping Image");
        }
    }

    /**
     * Compresses the file on a background task. The listener stores the bytes in the slot chosen
     * by RESULT_IMAGE_FOR at the time it runs, and the child slot also receives any other value,
     * including an unset 0. A null or empty result stops the flow without a message.
     */
    private void bindImage(final String path) {

        if (path != null) {
            ImgCompressReturnByteAsyncTask compressReturnByteAsyncTask = new ImgCompressReturnByteAsyncTask();

            compressReturnByteAsyncTask.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
                @Override
                public void getResponse(byte[] b) {

                    if (b != null && b.length > 0) {

                        if (RESULT_IMAGE_FOR == RESULT_FATHER_IMAGE) {
                            byteFatherFile = b;
                        } else if (RESULT_IMAGE_FOR == RESULT_MOTHER_IMAGE) {
                            byteMotherFile = b;
                        } else {
                            byteStudentFile = b;
                        }

                        // RESULT_IMAGE_FOR is passed on here, so the Save button later uploads the
                        // same photo slot that received the bytes.
                        showPopupImage(fatherImage, path, RESULT_IMAGE_FOR);
                    }
                }
            };

            compressReturnByteAsyncTask.execute(path);
        }
    }

    /**
     * Shows a full-screen preview of the cropped file. Cancel reopens the picker sheet, and Save
     * dismisses the popup and calls the upload method matching resultImage. A code that matches
     * none of the three, such as 0, makes Save upload nothing.
     */
    private void showPopupImage(ImageView imageView, String path, final int resultImage) {

        if (!isFinishing() && path != null) {

            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
            View view = inflater.inflate(R.layout.item_layout_crop, (ViewGroup)
                    findViewById(R.id.layout_crop_show));

            final PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, false);

            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // A focusable popup receives key events, so the back key dismisses the popup before
            // the activity sees it.
            mPopupWindow.setFocusable(true);

            final TextView btnCancel = view.findViewById(R.id.btnCancel);
            final TextView btnSave = view.findViewById(R.id.btnSave);
            final ImageView ig = view.findViewById(R.id.imageView);

            Glide.with(MainApplication.getAppContext()).load(path).into(ig);

            // Centered on the window and shifted 45 px horizontally; the anchor view only supplies
            // the window token.
            mPopupWindow.showAtLocation(imageView, Gravity.CENTER, 45, 0);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();

                    showDialogBottomSheet();
                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopupWindow.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (resultImage == RESULT_CHILD_IMAGE)
                                uploadChildImage();
                            else if (resultImage == RESULT_FATHER_IMAGE)
                                uploadFatherImage();
                            else if (resultImage == RESULT_MOTHER_IMAGE)
                                uploadMotherImage();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends byteStudentFile as the "StudentImage" part named "student.jpg". On success it shows a
     * toast and restarts the activity without animation, so the new pending request is loaded and
     * drawn.
     */
    public void uploadChildImage() {

        showProgressBar();

        MultipartBody.Part image = AppUtil.getMultiPartByByte("StudentImage",
                "student.jpg", byteStudentFile);

        userService.uploadChildProfileImage(AppUtil.getStudentId(), image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {

                        showToastSuccess(getResources().getString(R.string.txt_request_send_to_school));

                        finish();
                        // The zero transition arguments suppress the exit animation here, and the
                        // call after startActivity suppresses the entry animation, so the restart
                        // looks like an in-place refresh.
                        overridePendingTransition(0, 0);
                        // getIntent() returns the latest intent delivered to this activity, because
                        // onNewIntent calls setIntent. The restart therefore replays that
                        // intent's extras, including any "feature" or "data" handling in onCreate.
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }

        });
    }

    /**
     * Same flow as uploadChildImage, sending byteFatherFile as the "FatherImage" part named
     * "father.jpg".
     */
    public void uploadFatherImage() {

        showProgressBar();

        MultipartBody.Part image = AppUtil.getMultiPartByByte("FatherImage",
                "father.jpg", byteFatherFile);

        userService.uploadFatherImage(AppUtil.getStudentId(), image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (!isFinishing()) {

                    hideProgressBar();

                    if (response.isSuccessful()) {

                        showToastSuccess(getResources().getString(R.string.txt_request_send_to_school));

                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }

        });
    }

    /**
     * Same flow again, sending byteMotherFile as the "MotherImage" part named "mother.jpg".
     */
    public void uploadMotherImage() {

        showProgressBar();

        MultipartBody.Part image = AppUtil.getMultiPartByByte("MotherImage",
                "mother.jpg", byteMotherFile);

        userService.uploadMotherImage(AppUtil.getStudentId(), image).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {

                        showToastSuccess(getResources().getString(R.string.txt_request_send_to_school));

                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    } else {
                        showError(response);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }

        });
    }

    /**
     * Requires _student.HealthDetails to be non-null; the only caller checks this. Each section is
     * shown only when its text is non-blank or its list is non-empty, and flag records whether
     * anything was shown. When flag stays false, the dialog is never shown and a warning toast
     * appears.
     */
    public void showDialogHealthDetails() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ChildProfileActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_health_details, null);
        mBuilder.setView(mView);

        ImageView btnEdit = mView.findViewById(R.id.img_edit);

        TextView title = mView.findViewById(R.id.txt_title);

        LinearLayout layoutRegularMedicine = mView.findViewById(R.id.layout_regular_medicine);
        LinearLayout layoutMedicineAllergies = mView.findViewById(R.id.layout_medicine_allergies);
        LinearLayout layoutFoodAllergies = mView.findViewById(R.id.layout_food_allergies);
        LinearLayout layoutOtherAllergies = mView.findViewById(R.id.layout_other_allergies);
        LinearLayout layoutSpacialCondition = mView.findViewById(R.id.layout_spacial_condition);
        LinearLayout layoutPhysician = mView.findViewById(R.id.layout_physician);
        LinearLayout layoutDentist = mView.findViewById(R.id.layout_dentist);
        LinearLayout layoutHospital = mView.findViewById(R.id.layout_hospital);
        LinearLayout layoutChildHad = mView.findViewById(R.id.layout_child_had);
        LinearLayout layoutSuffer = mView.findViewById(R.id.layout_suffer);

        TextView textRegularMedicine = mView.findViewById(R.id.txt_regular_medicine);
        TextView textMedicineAllergies = mView.findViewById(R.id.txt_medicine_allergies);
        TextView textFoodAllergies = mView.findViewById(R.id.txt_food_allergies);
        TextView textOtherAllergies = mView.findViewById(R.id.txt_other_allergies);
        TextView textSpacialCondition = mView.findViewById(R.id.txt_spacial_condition);
        TextView textPhysician = mView.findViewById(R.id.txt_physician);
        TextView textPhysicianEmail = mView.findViewById(R.id.txt_physician_email);
        TextView textPhysicianContact = mView.findViewById(R.id.txt_physician_contact);
        TextView textDentist = mView.findViewById(R.id.txt_dentist);
        TextView textDentistEmail = mView.findViewById(R.id.txt_dentist_email);
        TextView textDentistContact = mView.findViewById(R.id.txt_dentist_contact);
        TextView textHospital = mView.findViewById(R.id.txt_hospital);
        TextView textHospitalEmail = mView.findViewById(R.id.txt_hospital_email);
        TextView textHospitalContact = mView.findViewById(R.id.txt_hospital_contact);
        TextView textChildHad = mView.findViewById(R.id.txt_child_had);
        TextView textSuffer = mView.findViewById(R.id.txt_child_suffer);

        MainApplication.getInstance().setFontRegular(title);
        MainApplication.getInstance().setFontRegular(textRegularMedicine);
        MainApplication.getInstance().setFontRegular(textMedicineAllergies);
        MainApplication.getInstance().setFontRegular(textFoodAllergies);
        MainApplication.getInstance().setFontRegular(textOtherAllergies);
        MainApplication.getInstance().setFontRegular(textSpacialCondition);
        MainApplication.getInstance().setFontRegular(textPhysician);
        MainApplication.getInstance().setFontRegular(textPhysicianEmail);
        MainApplication.getInstance().setFontRegular(textPhysicianContact);
        MainApplication.getInstance().setFontRegular(textDentist);
        MainApplication.getInstance().setFontRegular(textDentistEmail);
        MainApplication.getInstance().setFontRegular(textDentistContact);
        MainApplication.getInstance().setFontRegular(textHospital);
        MainApplication.getInstance().setFontRegular(textHospitalEmail);
        MainApplication.getInstance().setFontRegular(textHospitalContact);
        MainApplication.getInstance().setFontRegular(textChildHad);
        MainApplication.getInstance().setFontRegular(textSuffer);

        // Set by any visible field. For example, only a food allergy "nuts" shows that one section
        // and the dialog.
        boolean flag = false;

        if (_student.HealthDetails.RegularMedication != null && _student.HealthDetails.RegularMedication.trim().length() > 0) {
            flag = true;
            layoutRegularMedicine.setVisibility(View.VISIBLE);
            textRegularMedicine.setText(MessageFormat.format("{0}", _student.HealthDetails.RegularMedication));
        } else {
            layoutRegularMedicine.setVisibility(View.GONE);
        }

        if (_student.HealthDetails.MedicineAllergies != null && _student.HealthDetails.MedicineAllergies.trim().length() > 0) {
            flag = true;
            layoutMedicineAllergies.setVisibility(View.VISIBLE);
            textMedicineAllergies.setText(MessageFormat.format("{0}", _student.HealthDetails.MedicineAllergies));
        } else {
            layoutMedicineAllergies.setVisibility(View.GONE);
        }

        if (_student.HealthDetails.FoodAllergies != null && _student.HealthDetails.FoodAllergies.trim().length() > 0) {
            flag = true;
            layoutFoodAllergies.setVisibility(View.VISIBLE);
            textFoodAllergies.setText(MessageFormat.format("{0}", _student.HealthDetails.FoodAllergies));
        } else {
            layoutFoodAllergies.setVisibility(View.GONE);
        }

        if (_student.HealthDetails.OtherAllergies != null && _student.HealthDetails.OtherAllergies.trim().length() > 0) {
            flag = true;
            layoutOtherAllergies.setVisibility(View.VISIBLE);
            textOtherAllergies.setText(MessageFormat.format("{0}", _student.HealthDetails.OtherAllergies));
        } else {
            layoutOtherAllergies.setVisibility(View.GONE);
        }

        if (_student.HealthDetails.SpecialCondition != null && _student.HealthDetails.SpecialCondition.trim().length() > 0) {

            flag = true;
            layoutSpacialCondition.setVisibility(View.VISIBLE);
            textSpacialCondition.setText(MessageFormat.format("{0}", _student.HealthDetails.SpecialCondition));

        } else {
            layoutSpacialCondition.setVisibility(View.GONE);
        }

        // The physician group is hidden only when all three fields are null. If the fields are
        // present but blank, the group stays visible with each line hidden, and flag is not set.
        if (_student.HealthDetails.Physician == null && _student.HealthDetails.PhysicianEmail == null && _student.HealthDetails.PhysicianContactNo == null) {
            layoutPhysician.setVisibility(View.GONE);
        } else {
            layoutPhysician.setVisibility(View.VISIBLE);
            if (_student.HealthDetails.Physician != null && _student.HealthDetails.Physician.trim().length() > 0) {
                flag = true;
                textPhysician.setText(MessageFormat.format("{0}", _student.HealthDetails.Physician));
            } else {
                textPhysician.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.PhysicianEmail != null && _student.HealthDetails.PhysicianEmail.trim().length() > 0) {
                flag = true;
                textPhysicianEmail.setText(MessageFormat.format("{0}", _student.HealthDetails.PhysicianEmail));
            } else {
                textPhysicianEmail.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.PhysicianContactNo != null && _student.HealthDetails.PhysicianContactNo.trim().length() > 0) {
                flag = true;
                textPhysicianContact.setText(MessageFormat.format("{0}", _student.HealthDetails.PhysicianContactNo));
            } else {
                textPhysicianContact.setVisibility(View.GONE);
            }
        }

        // The dentist group follows the same rule as the physician group.
        if (_student.HealthDetails.Dentist == null && _student.HealthDetails.DentistEmail == null && _student.HealthDetails.DentistContactNo == null) {
            layoutDentist.setVisibility(View.GONE);
        } else {
            layoutDentist.setVisibility(View.VISIBLE);
            if (_student.HealthDetails.Dentist != null && _student.HealthDetails.Dentist.trim().length() > 0) {
                flag = true;
                textDentist.setText(MessageFormat.format("{0}", _student.HealthDetails.Dentist));
            } else {
                textDentist.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.DentistEmail != null && _student.HealthDetails.DentistEmail.trim().length() > 0) {
                flag = true;
                textDentistEmail.setText(MessageFormat.format("{0}", _student.HealthDetails.DentistEmail));
            } else {
                textDentistEmail.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.DentistContactNo != null && _student.HealthDetails.DentistContactNo.trim().length() > 0) {
                flag = true;
                textDentistContact.setText(MessageFormat.format("{0}", _student.HealthDetails.DentistContactNo));
            } else {
                textDentistContact.setVisibility(View.GONE);
            }
        }

        // The hospital group follows the same rule again.
        if (_student.HealthDetails.Hospital == null && _student.HealthDetails.HospitalEmail == null && _student.HealthDetails.HospitalContactNo == null) {
            layoutHospital.setVisibility(View.GONE);
        } else {
            layoutHospital.setVisibility(View.VISIBLE);
            if (_student.HealthDetails.Hospital != null && _student.HealthDetails.Hospital.trim().length() > 0) {
                flag = true;
                textHospital.setText(MessageFormat.format("{0}", _student.HealthDetails.Hospital));
            } else {
                textHospital.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.HospitalEmail != null && _student.HealthDetails.HospitalEmail.trim().length() > 0) {
                flag = true;
                textHospitalEmail.setText(MessageFormat.format("{0}", _student.HealthDetails.HospitalEmail));
            } else {
                textHospitalEmail.setVisibility(View.GONE);
            }

            if (_student.HealthDetails.HospitalContactNo != null && _student.HealthDetails.HospitalContactNo.trim().length() > 0) {
                flag = true;
                textHospitalContact.setText(MessageFormat.format("{0}", _student.HealthDetails.HospitalContactNo));
            } else {
                textHospitalContact.setVisibility(View.GONE);
            }
        }

        // List fields are joined by AppUtil.getCommaData; an empty list hides the row.
        if (_student.HealthDetails.ChildHad != null && _student.HealthDetails.ChildHad.size() > 0) {
            flag = true;
            layoutChildHad.setVisibility(View.VISIBLE);
            textChildHad.setText(MessageFormat.format("{0}", AppUtil.getCommaData(_student.HealthDetails.ChildHad)));
        } else {
            layoutChildHad.setVisibility(View.GONE);
        }

        if (_student.HealthDetails.SuffersFrom != null && _student.HealthDetails.SuffersFrom.size() > 0) {
            flag = true;
            layoutSuffer.setVisibility(View.VISIBLE);
            textSuffer.setText(MessageFormat.format("{0}", AppUtil.getCommaData(_student.HealthDetails.SuffersFrom)));
        } else {
            layoutSuffer.setVisibility(View.GONE);
        }

        final AlertDialog mDialog = mBuilder.create();

        if (flag)
            mDialog.show();
        else
            AppUtil.showToastWarning(getApplicationContext(), "No detail exists.");
    }

    /**
     * Inflates menu_my_profile into the toolbar and hides its "edit" item. Only the edit_image
     * item is toggled later, by onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        toolbar.inflateMenu(R.menu.menu_my_profile);

        Menu mn = menu;

        MenuItem m = mn.findItem(R.id.edit);
        m.setVisible(false);

        return super.onCreateOptionsMenu(mn);
    }

    /**
     * Shows edit_image only for an active student. invalidateOptionsMenu in getStudent reruns this
     * after each change to IsStudentActive.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuItem = menu.findItem(R.id.edit_image);

        if (IsStudentActive) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The toolbar image action opens the same child photo change flow as tapping the large photo.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.edit_image) {

            MainApplication.getInstance().trackEvent("Child Profile", "Click", "change child image");

            showDialogForProfile("child");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * While a tutorial is open, back presses are swallowed, so the user has to finish the showcase
     * steps.
     */
    @Override
    public void onBackPressed() {

        if (!tutorialOpened) {
            super.onBackPressed();
        }
    }
}
