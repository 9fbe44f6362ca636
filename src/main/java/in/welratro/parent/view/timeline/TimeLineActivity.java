/*
 * Builds the timeline home screen. It binds the layout, sets up the side menu, and creates two
 * vertical lists, the timeline and the birthdays, each backed by a list field that its adapter
 * shares. The timeline starts with thirty empty TimeLineData entries and the birthday list starts
 * empty. The gallery and camera buttons request permissions through PermissionHelper and, on
 * onPermissionGranted, open TimelinePostActivity with the chosen source. The four bottom menu
 * areas pass their BottomClick value to AppUtil.bottomMenuClick.
 */
package in.welratro.parent.view.timeline;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.BirthDayNotification;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;

public class TimeLineActivity extends BaseNavigationActivity {
    private static String TAG = TimeLineActivity.class.getSimpleName();

    @BindView(R.id.relativeLayout)
    public RelativeLayout layoutMain;

    @BindView(R.id.txt_gallery_click)
    public TextView txtGalleryClick;

    @BindView(R.id.txt_camera_click)
    public TextView txtCameraClick;

    @BindView(R.id.progressbar_timeline)
    public FrameLayout progressBar;

    @BindView(R.id.recycler_time_line)
    public RecyclerView recyclerView;

    @BindView(R.id.recycleview_birthday)
    public RecyclerView recyclerViewBirthDay;

    @BindView(R.id.txt_thank_you_click)
    public TextView txtThankYouClick;

    @BindView(R.id.img_user)
    public ImageView userImage;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_feature)
    public LinearLayout layoutFeature;

    @BindView(R.id.txt_feature_disable)
    public TextView txtFeatureDisable;

    @BindView(R.id.txt_feature_enable)
    public TextView txtFeatureEnable;

    public LinearLayoutManager layoutManager;
    private TimeLineAdapter adapter;

    private int page = 1;
    private int currentPage = 1;
    private int previousTotal = 0, netPreviousTotal = 0;
    private int visibleThreshold = 1;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private boolean isFeature = true;
    private boolean HasTimeline = true;
    private Boolean isLoading = true;

    /**
     * The same list object is handed to TimeLineAdapter, so entries added here appear once the
     * adapter is notified.
     */
    public ArrayList<TimeLineData> mDataList = new ArrayList<>();
    /**
     * Shared with TimelineBirthDayAdapter in the same way; nothing in this class fills it.
     */
    public ArrayList<BirthDayNotification> data = new ArrayList<>();

    private UserSummary user;

    public PermissionHelper permissionHelper;

    public CollectionResponse<TimeLineData> collectionResponse;

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks the views up in the window's
        // decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());

        initSideMenu();

        // Fill the timeline with empty placeholder entries
        for (int i = 0; i < 30; i++) {
            TimeLineData data= new TimeLineData();
            this.mDataList.add(data);
        }
        // The header image is loaded through the application context, so Glide ties the request to
        // the application rather than to this activity. It is circle-cropped at 200 by 200.
        Glide.with(MainApplication.getAppContext())
                .load(R.drawable.header_background)
                .placeholder(R.drawable.header_background)
                .override(200, 200)
                .circleCrop()
                .into(userImage);

        this.collectionResponse = new CollectionResponse<>();
        // Paging starts at page 1.
        this.collectionResponse.setPageNo(1);

        //recyclerviewForBirthDay
        recyclerViewBirthDay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list view's
        // own size, so it can skip a relayout of the parent on updates.
        recyclerViewBirthDay.setHasFixedSize(true);
        TimelineBirthDayAdapter birthDayAdapter = new TimelineBirthDayAdapter(this, data);
        recyclerViewBirthDay.setAdapter(birthDayAdapter);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TimeLineAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);


        txtGalleryClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new helper with request code 444, which replaces any earlier
                // helper in the field. Its storage permissions come from getStoragePermission.
                permissionHelper = new PermissionHelper(TimeLineActivity.this, PermissionHelper.getStoragePermission(), 444);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openTimelinePost("gallery");
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                        // do nothing
                    }

                    // A plain denial only logs, while a denial the system blocks shows an error
                    // toast asking the user to allow the permission.
                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        showToastError(getResources().getString(R.string.txt_allow_require_permission));
                    }
                });



            }
        });

        txtCameraClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path asks for camera plus both storage permissions under request code
                // 555, separate from the gallery's 444.
                permissionHelper = new PermissionHelper(TimeLineActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 555);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openTimelinePost("camera");
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                        // do nothing
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        showToastError(getResources().getString(R.string.txt_allow_require_permission));
                    }
                });
            }
        });



    }

    private void openTimelinePost(String type) {
        // Permission results can arrive after the activity has begun finishing, so the launch is
        // skipped in that case.
        if (!isFinishing()) {
            Intent intent = new Intent(getApplicationContext(), TimelinePostActivity.class);
            // The type extra carries "gallery" or "camera", the only two values passed here.
            intent.putExtra("type", type);
            startActivity(intent);
        }

    }
}
