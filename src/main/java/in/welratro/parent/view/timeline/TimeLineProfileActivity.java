/*
 * Profile timeline screen that binds its views with ButterKnife and lists TimeLineData items in a
 * RecyclerView placed inside a NestedScrollView. Paging is tracked from the outer scroll position
 * because the list does not scroll by itself. An AppBarLayout offset listener flips isCollapse,
 * and each flip invalidates the options menu, so onPrepareOptionsMenu recolors the toolbar icons
 * black when collapsed and white when expanded. The edit-image menu item asks for storage
 * permission through PermissionHelper and, once it is granted, opens the image picker; permission
 * results are passed back to that helper.
 */
package in.welratro.parent.view.timeline;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.model.TimeLineProfile;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

public class TimeLineProfileActivity extends BaseActivity {
    public String timeLineUserID = null;

    public TimeLineProfile timeLineProfileDATA = null;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollView;
    @BindView(R.id.progressbar_timeline_profile)
    public FrameLayout progresbarBottom;
    @BindView(R.id.img_status_edit)
    public ImageView imgEditStatus;
    @BindView(R.id.txt_status_show)
    public TextView txtStatusShow;

    @BindView(R.id.txt_since)
    public TextView txtUserSince;

    @BindView(R.id.txt_since_show)
    public TextView txtUserSinceShow;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.app_layout_change)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public TimeLineProfileAdapter timeLineProfileAdapter;

    private int totalItemCount;
    private int visibleItemCount;
    private int firstVisibleItem;
    public PermissionHelper permissionHelper;
    /**
     * Request code for the image picker started in onPermissionGranted; a result carrying this
     * code comes from the profile-image pick.
     */
    private static int PROFILE_CHANGE_RESULT = 333;
    /**
     * Paging counters: previousTotal is the item count recorded at the last completed load,
     * netPreviousTotal keeps the value it had before that, and visibleThreshold is how close to
     * the end the list must get before page advances.
     */
    private int page = 1, currentPage = 1, previousTotal = 0, netPreviousTotal = 0, visibleThreshold = 1;
    /**
     * Starts true, so the first scroll to the bottom only records the initial item count and does
     * not advance the page.
     */
    private Boolean isLoading = true;
    private byte[] imgByteFile;
    /**
     * True while the app bar is fully collapsed; onPrepareOptionsMenu reads it to pick the icon
     * color.
     */
    private boolean isCollapse;
    /**
     * The list handed to the adapter when it is created.
     */
    private ArrayList<TimeLineData> mDataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() { return R.layout.activity_time_line_profile; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binds against the decor view, so it must run after setContentView; the @BindView fields
        // used below are null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the absolute offset equals the total scroll range, for
                // example a range of 300 and an offset of -300. The isCollapse checks make the
                // menu refresh once per state change, not on every offset callback.
                if (!isCollapse && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    Log.e("OffSet", "Collapsed:" + verticalOffset);
                    isCollapse = true;
                    invalidateOptionsMenu();
                } else if (isCollapse && verticalOffset == 0) {
                    isCollapse = false;
                    invalidateOptionsMenu();
                    Log.e("OffSet", ":Expanded" + verticalOffset);
                } else {
                    Log.e("OffSet", ":Somewhere" + verticalOffset);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        timeLineProfileAdapter = new TimeLineProfileAdapter(TimeLineProfileActivity.this, mDataList);
        recyclerView.setAdapter(timeLineProfileAdapter);
        // With nested scrolling off, the NestedScrollView does all the scrolling, which is why
        // paging is driven from its scroll listener below.
        recyclerView.setNestedScrollingEnabled(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Skips the check when the scroll view has no child.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached when scrollY is at least the last inner child's
                    // measured height minus the viewport height, for example 2000 - 800 = 1200,
                    // and the check counts only while scrolling down.
                    ViewGroup lastChild = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
                    // Advance the page counter once scrolled down to the bottom of the content
                    if (scrollY >= (lastChild.getChildAt(lastChild.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        if (isLoading) {
                            // A growing item count marks the previous load as done. For example,
                            // previousTotal 0 with 10 items clears isLoading and stores 10.
                            if (totalItemCount > previousTotal) {
                                isLoading = false;
                                netPreviousTotal = previousTotal;
                                previousTotal = totalItemCount;

                            }
                        }
                        // For example, 10 items, 4 visible and the first visible at 5 gives 6 <=
                        // 6, so page becomes 2 and isLoading stays set until the count grows past
                        // 10.
                        if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            page++;
                            isLoading = true;

                        }
                    }
                    Log.e("page", ":" + page);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the profile menu onto the bound toolbar.
        toolbar.inflateMenu(R.menu.menu_timeline_profile);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Resets the shared AppConstants.RefreshPosition to -1 when the screen is left through
            // the home arrow.
            AppConstants.RefreshPosition = -1;
        } else if (item.getItemId() == R.id.edit_image_profile) {
            // Request code 444 tags this storage request. The helper is kept in a field so
            // onRequestPermissionsResult can forward the result to it.
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 444);
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionDeniedBySystem() {
                    // Only a system-level denial shows a warning; a plain denial does nothing.
                    showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
                }

                @Override
                public void onPermissionDenied() {

                }

                @Override
                public void onPermissionGranted() {

                    // Picks from external image media; the result returns under
                    // PROFILE_CHANGE_RESULT.
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, PROFILE_CHANGE_RESULT);
                }

                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {

                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.edit_image_profile);
        // The navigation icon and the edit icon get the same tint: black on the collapsed bar,
        // white on the expanded header.
        if (isCollapse) {
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            menuItem.getIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        } else {
            menuItem.getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers permission results that arrive before any edit-image request has
        // created the helper.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }


}
