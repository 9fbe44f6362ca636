/*
 * Collects up to 100 images from a shared intent, the gallery or the camera, shows them in a
 * swipeable pager with a thumbnail strip, lets the user apply photo filters to the current image,
 * and posts them with a caption. mDataList is the one list read by the pager adapter, the
 * thumbnail adapter and every filter callback, and currentPosition is the index into it that those
 * callbacks use. selectedPosition keeps the pager page, the checked thumbnail and the filter
 * button in step. Filtering compresses the file in the background, caches the decoded bitmap and
 * filter previews on the EntityPost, and draws the result into the pager's current view. Posting
 * runs TimelinePostTask over the list, checks the total size when there are more than five images,
 * hands the paths to TimelineUpload and leaves through onBackPressed.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AdapterAttachmentTimeLine;
import com.example.gaps.helloparent.adapters.ImageFilterAdapter;
import com.example.gaps.helloparent.domain.EntityPost;
import com.example.gaps.helloparent.domain.TimeLineSendImageBean;
import com.example.gaps.helloparent.filter.ApplyFilterTask;
import com.example.gaps.helloparent.filter.GetFiltersTask;
import in.welratro.parent.filter.ImageFilterItem;
import com.example.gaps.helloparent.filter.TimelinePostTask;
import com.example.gaps.helloparent.listener.GalleryPickListener;
import com.example.gaps.helloparent.listener.TaskCallback;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CustomDialogImagePick;
import com.example.gaps.helloparent.utility.ExtendedViewPager;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnByteAsyncTask;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.TimelineUpload;
import com.example.gaps.helloparent.utility.TouchImageView;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreate, so they stay null until
 * setContentView and bind have both run.
 */
public class TimelinePostActivity extends AppCompatActivity {
    @BindView(R.id.edt_caption)
    EditText edtCaption;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.img_pick)
    ImageView imgPick;
    @BindView(R.id.img_post_click)
    ImageView imgPostClick;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_filter_click)
    FrameLayout layoutFilterClick;
    @BindView(R.id.txt_filter_show)
    TextView txtFilterShow;
    @BindView(R.id.txt_filter_hide)
    TextView txtFilterHide;
    @BindView(R.id.layout_filter)
    FrameLayout frameFilter;
    @BindView(R.id.recycle_filter)
    RecyclerView recyclerViewFilter;
    @BindView(R.id.layout)
    RelativeLayout layoutMain;
                                                //To control image change
    boolean pageChanged = false;

    /**
     * The list the filter adapter shows; it is cleared and refilled in place with the current
     * image's previews rather than replaced, so the adapter keeps pointing at the same object.
     */
    ArrayList<ImageFilterItem> filterData = new ArrayList<>();
    ImageFilterAdapter filterAdapter;

    /**
     * Request codes for startActivityForResult; onActivityResult compares against them to tell a
     * gallery pick from a camera capture.
     */
    private static int GALLERY_RESULT = 222;
    private static int CAMERA_RESULT = 111;
    AdapterAttachmentTimeLine adapterRecycle;

    private static String TAG = "TimelinePostActivity";
    /**
     * Index into mDataList of the page on screen, changed only in onPageSelected; the background
     * filter callbacks read it when they complete rather than capturing it when they start.
     */
    private int currentPosition = 0;
    /**
     * Attached images; each EntityPost holds its file path in Name, the isCheck flag for the
     * thumbnail strip, and the cached mainBitmap, changeBitmap and filterData used by the filter
     * panel.
     */
    private ArrayList<EntityPost> mDataList = new ArrayList<>();
    /**
     * Target file created just before the camera is launched; onActivityResult reads it back on
     * CAMERA_RESULT to add the captured image.
     */
    private File cameraFile = null;
    PermissionHelper permissionHelper;

    private ProgressDialog progressDialog;
    /**
     * Set when the screen was opened by ACTION_SEND with a type and extras; onBackPressed then
     * opens TimeLineActivity instead of only finishing.
     */
    private boolean isGoTimeline = false;
    private TouchImageAdapter touchImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_post);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Timeline Post");
        // Horizontal strip of attachment thumbnails, backed by the same mDataList as the pager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapterRecycle = new AdapterAttachmentTimeLine(this, mDataList);
        recyclerView.setAdapter(adapterRecycle);

        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewFilter.setHasFixedSize(true);
        // A selection with a null filter restores the original image; any other filter is applied
        // to the item's mainBitmap, which is decoded from its file first if it is not cached yet.
        filterAdapter = new ImageFilterAdapter(filterData,
                new ImageFilterAdapter.FilterImageAdapterListener() {
                    @Override
                    public void onFilterSelected(ImageFilterItem imageFilter) {
                        final EntityPost entityPost = mDataList.get(currentPosition);
                        if (imageFilter.filter == null) {//No filter selected: show the original image
                            entityPost.changeBitmap = null;
                            setImageFilter(entityPost);
                        } else {
                            // mainBitmap is already cached when the filter panel was opened for
                            // this image, so the file is not decoded again.
                            if (entityPost.mainBitmap != null) {
                                ApplyFilterTask applyFilterTask = new ApplyFilterTask(new TaskCallback<Bitmap>() {
                                    @Override
                                    public void onTaskDone(Bitmap changeBitmap) {
                                        if (changeBitmap != null) {
                                            mDataList.get(currentPosition).changeBitmap = changeBitmap;
                                            setImageFilter(mDataList.get(currentPosition));
                                        }
                                    }
                                }, entityPost.mainBitmap);
                                applyFilterTask.execute(imageFilter.filter);
                            } else {
                                // No cached bitmap: the file at entityPost.Name is compressed to
                                // bytes in the background, decoded, stored as mainBitmap and then
                                // filtered; empty or undecodable bytes end the selection without
                                // any message.
                                ImgCompressReturnByteAsyncTask asyncTask = new ImgCompressReturnByteAsyncTask();
                                asyncTask.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
                                    @Override
                                    public void getResponse(byte[] compressByte) {
                                        if (compressByte != null && compressByte.length > 0) {
                                            Bitmap bitmap = BitmapFactory.decodeByteArray(compressByte, 0, compressByte.length);
                                            if (bitmap != null) {
                                                mDataList.get(currentPosition).mainBitmap = bitmap;

                                                ApplyFilterTask applyFilterTask = new ApplyFilterTask(new TaskCallback<Bitmap>() {
                                                    @Override
                                                    public void onTaskDone(Bitmap changeBitmap) {
                                                        if (changeBitmap != null) {
                                                            mDataList.get(currentPosition).changeBitmap = changeBitmap;
                                                            setImageFilter(mDataList.get(currentPosition));
                                                        }
                                                    }
                                                }, bitmap);
                                                applyFilterTask.execute(imageFilter.filter);
                                            }
                                        }
                                    }
                                };
                                asyncTask.execute(entityPost.Name);
                            }
                        }
                    }
                });
        recyclerViewFilter.setAdapter(filterAdapter);
        // Image shared from another app: its path is resolved from EXTRA_STREAM with
        // FilePath.getPath, falling back to AppUtil.getRealPathFromURI; any exception is logged
        // and nothing is added.
        if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
            if (getIntent().getType() != null && getIntent().getExtras() != null) {
                if (getIntent().getType().startsWith("image/")) {
                    // onCreate already runs on the UI thread, so runOnUiThread executes this at
                    // once and the shared image is in mDataList before the pager adapter is
                    // created below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Uri imageUri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                                if (imageUri != null) {
                                    String imagePath = FilePath.getPath(TimelinePostActivity.this, imageUri);
                                    if (imagePath == null) {//if above path not working that is second method
                                        imagePath = AppUtil.getRealPathFromURI(TimelinePostActivity.this, imageUri);
                                    }
                                    if (imagePath != null) {
                                        mDataList.add(new EntityPost(imagePath, false));
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "Exception");
                            }
                        }
                    });
                }
                // Set for any ACTION_SEND with a type and extras, whether or not the type was an
                // image.
                isGoTimeline = true;
            }
        }
        // The pager adapter reads mDataList directly; selectedPosition(0) then checks the first
        // thumbnail and the filter button, and does nothing when the list is empty.
        touchImageAdapter = new TouchImageAdapter(TimelinePostActivity.this);
        viewPager.setAdapter(touchImageAdapter);

        selectedPosition(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition is updated before selectedPosition runs so that later filter
                // actions and setImageFilter act on the newly shown page.
                currentPosition = position;
                selectedPosition(currentPosition);
                pageChanged = true; // page is changed
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is the idle state; zoom is reset on every child, including neighbouring
                // pages the pager keeps alive, so a page swiped back to is not left zoomed. The
                // cast holds because instantiateItem only adds TouchImageView pages.
                if (state == 0) {//when swipe completely finish then reset image view
                    if (pageChanged) {
                        for (int i = 0; i < viewPager.getChildCount(); i++) {
                            TouchImageView cv = (TouchImageView) viewPager.getChildAt(i);
                            if (cv.isZoomed()) {
                                cv.resetZoom();
                            }
                        }
                        pageChanged = false;
                    }
                }
            }
        });

        // A "type" extra picks the starting action: "gallery", in any case, opens the picker and
        // any other non-null value opens the camera, posted 200 ms later instead of run inline
        // from onCreate.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String type = bundle.getString("type");
            if (type != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (type.equalsIgnoreCase("gallery")) {
                            imagePick();
                        } else {
                            cameraPick();
                        }
                    }
                }, 200);
            }
        }


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogBottomSheet();
            }
        });

        imgPostClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Timeline", "Click", "Tap to create timeline post");
                if (mDataList.size() > 0) {
                    showProgressBar();

                    // TimelinePostTask works through mDataList in the background and returns image
                    // paths; a null or empty result only hides the progress dialog and stays on
                    // this screen.
                    TimelinePostTask postTask = new TimelinePostTask(new TaskCallback<ArrayList<String>>() {
                        @Override
                        public void onTaskDone(ArrayList<String> dataImage) {
                            if (dataImage != null && dataImage.size() > 0) {
                                float imageMb = 0F;
                                // Sizes are summed with AppUtil.calculateFileSize only when there
                                // are more than five paths; with five or fewer imageMb stays 0 and
                                // always passes the 30 limit. Example: six files of 6 each total
                                // 36, which is not below 30, so the warning shows and nothing is
                                // uploaded.
                                if (dataImage.size() > 5) {
                                    for (String image : dataImage) {
                                        if (image != null) {
                                            imageMb = imageMb + AppUtil.calculateFileSize(image);
                                        }
                                    }
                                }
                                hideProgressBar();
                                if (imageMb < 30F) {
                                    final TimeLineSendImageBean image = new TimeLineSendImageBean();
                                    image.TextSend = edtCaption.getText().toString().trim();
                                    image.LinkSend = null;
                                    image.PostType = null;
                                    image.Thumbnail = null;
                                    image.dataImage = dataImage;
                                    // The upload is started and the screen is left right away
                                    // through onBackPressed, so a shared-intent launch still lands
                                    // on TimeLineActivity.
                                    TimelineUpload upload = new TimelineUpload(TimelinePostActivity.this);
                                    upload.uploadMultiImage(image);
                                    onBackPressed();
                                } else {
                                    AppUtil.showToastWarning(TimelinePostActivity.this, getResources().getString(R.string.txt_size_attachment));
                                }
                            } else {
                                hideProgressBar();
                            }
                        }
                    }, mDataList);
                    postTask.execute();
                } else {
                    AppUtil.showToastWarning(TimelinePostActivity.this, getResources().getString(R.string.txt_please_attach_image));
                }
            }
        });

        // Toggles the filter panel. When opening it, the current image's cached previews are
        // reused; otherwise the file is decoded, previews are generated with GetFiltersTask and
        // cached on the item.
        layoutFilterClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList != null && mDataList.size() > 0) {
                    if (frameFilter.getVisibility() == View.GONE) {
                        setVisibilityViews(true);
                        EntityPost post = mDataList.get(currentPosition);
                        if (post != null) {
                            if (post.filterData != null && post.filterData.size() > 0) {
                                filterData.clear();
                                filterData.addAll(post.filterData);
                                filterAdapter.notifyDataSetChanged();
                            } else {
                                // Cleared first so the previous image's previews are not shown
                                // while the new ones are generated.
                                filterData.clear();
                                filterAdapter.notifyDataSetChanged();

                                ImgCompressReturnByteAsyncTask asyncTask = new ImgCompressReturnByteAsyncTask();
                                asyncTask.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
                                    @Override
                                    public void getResponse(byte[] compressByte) {
                                        if (compressByte != null && compressByte.length > 0) {
                                            Bitmap bitmap = BitmapFactory.decodeByteArray(compressByte, 0, compressByte.length);
                                            if (bitmap != null) {
                                                // Caching the decoded bitmap here lets
                                                // onFilterSelected skip its own decode for this
                                                // image.
                                                mDataList.get(currentPosition).mainBitmap = bitmap;

                                                new GetFiltersTask(new TaskCallback<ArrayList<ImageFilterItem>>() {
                                                    @Override
                                                    public void onTaskDone(ArrayList<ImageFilterItem> object) {
                                                        filterData.clear();
                                                        filterData.addAll(object);
                                                        // Stored on the item so reopening the panel for the
                                                        // same image reuses these previews instead of
                                                        // generating them again.
                                                        mDataList.get(currentPosition).filterData = object;
                                                        filterAdapter.notifyDataSetChanged();
                                                    }
                                                }, bitmap).execute();
                                            }
                                        }
                                    }
                                };
                                asyncTask.execute(post.Name);
                            }
                        }
                    } else {
                        setVisibilityViews(false);
                    }
                } else {
                    AppUtil.showToastWarning(TimelinePostActivity.this, getResources().getString(R.string.txt_please_attach_image));
                }
            }
        });

        // Soft keyboard detection: the root view height minus the visible frame height is treated
        // as keyboard height when it exceeds 100 dp. Example: root 2000 px and visible frame 1200
        // px give 800 px, more than 100 dp at density 3 (300 px), so the filter button hides. Any
        // exception leaves the button visible.
        layoutMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    View mView = AppUtil.getActivityRoot(TimelinePostActivity.this);
                    int heightDiff = Math.round(AppUtil.convertDpToPx(TimelinePostActivity.this, 100));
                    mView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = mView.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.height();
                    // Hide the filter button while the soft keyboard is open
                    if (keypadHeight > heightDiff) {
                        layoutFilterClick.setVisibility(View.GONE);
                    } else {
                        layoutFilterClick.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.d("Error", "addOnGlobalLayoutListener");
                    layoutFilterClick.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opening the panel hides the keyboard, swaps the show/hide labels, fades out the post button,
     * shrinks the pager to 70%, stops swiping and locks the current image; closing reverses each
     * step. beginDelayedTransition animates the panel's visibility change.
     */
    private void setVisibilityViews(boolean isShow) {
        TransitionManager.beginDelayedTransition(layoutMain);
        if (isShow) {
            AppUtil.hideSoftKeyboard(TimelinePostActivity.this);
            frameFilter.setVisibility(View.VISIBLE);
            txtFilterShow.animate().alpha(0);
            txtFilterHide.animate().alpha(1);
            imgPostClick.animate().alpha(0);
            viewPager.animate().scaleX(0.7F);
            viewPager.animate().scaleY(0.7F);
            viewPager.setPagingEnabled(false);
            setImageViewTouchLockListener(true);
        } else {
            frameFilter.setVisibility(View.GONE);
            txtFilterShow.animate().alpha(1);
            txtFilterHide.animate().alpha(0);
            imgPostClick.animate().alpha(1);
            viewPager.animate().scaleX(1F);
            viewPager.animate().scaleY(1F);
            viewPager.setPagingEnabled(true);
            setImageViewTouchLockListener(false);
        }
    }

    /**
     * Resets zoom and then disables or re-enables only the adapter's primary page; other pages are
     * unreachable meanwhile because paging is turned off in setVisibilityViews.
     */
    private void setImageViewTouchLockListener(boolean lock) {
        if (viewPager != null && currentPosition != -1) {
            TouchImageView currentView = touchImageAdapter.getCurrentView();
            if (currentView != null) {
                if (currentView.isZoomed()) {
                    currentView.resetZoom();
                }
                if (lock) {
                    currentView.setFocusable(false);
                    currentView.setFocusableInTouchMode(false);
                    currentView.setEnabled(false);
                } else {
                    currentView.setFocusable(true);
                    currentView.setFocusableInTouchMode(true);
                    currentView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Draws into the pager's current view, not the page of the given item, so callers pass the
     * current item. A filtered bitmap is shown directly; a null changeBitmap reloads the original
     * file through Glide. Zoom is reset first so the new image is not shown at the old scale.
     */
    private void setImageFilter(EntityPost entityPost) {
        if (mDataList != null && mDataList.size() > 0) {
            TouchImageView currentView = touchImageAdapter.getCurrentView();
            if (currentView != null) {
                if (currentView.isZoomed()) {
                    currentView.resetZoom();
                }
                if (entityPost.changeBitmap != null) {
                    currentView.setImageBitmap(entityPost.changeBitmap);
                } else {
                    GlideApp.with(MainApplication.getAppContext()).load(entityPost.Name).thumbnail(0.5f).placeholder(R.drawable.placeholder).into(currentView);
                }
            }
        }
    }

    /**
     * Requests storage permissions with code 444, then opens a multi-select image picker inside a
     * chooser; the result returns to onActivityResult under GALLERY_RESULT.
     */
    private void imagePick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Timeline", "Gallery", "Tap to open gallery to pick image");
                permissionHelper = new PermissionHelper(TimelinePostActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Blocks only when 100 images are already attached; a multi-selection is
                        // checked against the limit again when it comes back.
                        if (mDataList.size() < 100) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intent.setAction(Intent.ACTION_PICK);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_RESULT);
                        } else {
                            AppUtil.showToastError(TimelinePostActivity.this, MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), "100"));
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(TimelinePostActivity.this, getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                        //Here you get to know the individual permission which is granted. The argument grantedPermission[] will return the name of permission
                    }
                });
            }
        });
    }

    /**
     * Requests camera and storage permissions with code 555, creates the output file and launches
     * the camera with it as EXTRA_OUTPUT; the result returns under CAMERA_RESULT.
     */
    private void cameraPick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Timeline", "Camera", "Tap to open Camera to click image");
                permissionHelper = new PermissionHelper(TimelinePostActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 555);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (mDataList.size() < 100) {
                            cameraFile = AppUtil.createImageFileWelraTro();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (Build.VERSION.SDK_INT < 24) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                            } else {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TimelinePostActivity.this, "in.welratro.parent.provider", cameraFile));
                            }
                            // The grant flags let the camera app write into the content URI it was
                            // given.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            startActivityForResult(intent, CAMERA_RESULT);
                        } else {
                            AppUtil.showToastError(TimelinePostActivity.this, MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), "100"));
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastError(TimelinePostActivity.this, getResources().getString(R.string.txt_allow_require_permission));
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                        //Here you get to know the individual permission which is granted. The argument grantedPermission[] will return the name of permission
                    }
                });
            }
        });
    }

    /**
     * Ignores an empty list or a position of -1. Moves the pager to the position, checks only that
     * thumbnail, and enables the filter button only when the file name ends in .jpg, .jpeg or .png
     * in any case; "IMG.PNG" enables it, "clip.gif" fades it out and disables it.
     */
    public void selectedPosition(final int selectedPosition) {
        if (mDataList != null && mDataList.size() > 0 && selectedPosition != -1) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDataList.size() > 0) {
                            if (viewPager != null) {
                                // When the page actually changes this fires onPageSelected, which
                                // calls selectedPosition again with the same index and reaches the
                                // same state.
                                viewPager.setCurrentItem(selectedPosition, true);
                            }
                            if (adapterRecycle != null) {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mDataList.get(i).isCheck = false;
                                }
                                mDataList.get(selectedPosition).isCheck = true;
                                adapterRecycle.notifyDataSetChanged();

                                String fileName = mDataList.get(selectedPosition).Name;
                                if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".png")) {
                                    layoutFilterClick.animate().alpha(1);
                                    layoutFilterClick.setClickable(true);
                                    layoutFilterClick.setEnabled(true);
                                } else {
                                    layoutFilterClick.animate().alpha(0);
                                    layoutFilterClick.setClickable(false);
                                    layoutFilterClick.setEnabled(false);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "Error position selected");
            }
        }
    }

    /**
     * The dialog sends camera and gallery choices to cameraPick and imagePick, which each ask for
     * their own permissions.
     */
    private void showDialogBottomSheet() {
        final CustomDialogImagePick dialogGalleryCamera = new CustomDialogImagePick(TimelinePostActivity.this);
        dialogGalleryCamera.setOnClickListener(new GalleryPickListener() {
            @Override
            public void onCameraClick(View view) {
                cameraPick();
            }

            @Override
            public void onGalleryClick(View view) {
                imagePick();
            }
        });
        dialogGalleryCamera.show();
        dialogGalleryCamera.show();
    }

    /**
     * Results go to whichever PermissionHelper was created last; imagePick and cameraPick each
     * replace permissionHelper, so only the latest request's callback runs.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Multiple selections arrive as ClipData and a single one as getData. A batch that would
        // pass 100 is rejected whole: 95 attached plus 8 picked is 103, so none are added. URIs
        // that FilePath.getPath cannot resolve are skipped.
        if (requestCode == GALLERY_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data.getClipData() != null) {
                                if ((mDataList.size() + data.getClipData().getItemCount()) > 100) {
                                    AppUtil.showToastError(TimelinePostActivity.this, MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), "100"));
                                    return;
                                }
                                ClipData mClipData = data.getClipData();
                                for (int i = 0; i < mClipData.getItemCount(); i++) {
                                    ClipData.Item item = mClipData.getItemAt(i);
                                    Uri uri = item.getUri();
                                    String imagefss = FilePath.getPath(TimelinePostActivity.this, uri);
                                    if (imagefss != null) {
                                        mDataList.add(new EntityPost(imagefss, false));
                                    }
                                }
                                adapterNotify();
                            } else {
                                String imagefss = FilePath.getPath(TimelinePostActivity.this, data.getData());
                                if (imagefss != null) {
                                    mDataList.add(new EntityPost(imagefss, false));
                                    adapterNotify();
                                }
                            }
                        }
                    });
                }
            }
        }
        // Adds the path of the file created in cameraPick; cameraFile is only set in this
        // instance, so it must still be the same activity instance that launched the camera.
        if (requestCode == CAMERA_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cameraFile != null) {
                            String filePath = cameraFile.getAbsolutePath();
                            if (filePath != null) {
                                mDataList.add(new EntityPost(filePath, false));
                                adapterNotify();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Because the pager returns POSITION_NONE, this rebuilds every page; it does not call
     * selectedPosition, so currentPosition and the checked thumbnail are not updated here.
     */
    private void adapterNotify() {
        if (touchImageAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    touchImageAdapter.notifyDataSetChanged();
                }
            });
        }
        if (adapterRecycle != null) {
            adapterRecycle.notifyDataSetChanged();
        }
    }

    /**
     * Called with a thumbnail's position; -1 is ignored. Selects that image, shows a full-screen
     * popup over rootView, dismisses it on a tap on the backdrop, and removes the image when the
     * remove area is tapped.
     */
    public void showPopupRemove(final FrameLayout rootView, final int position) {
        if (position != -1) {
            selectedPosition(position);
            final View mView = getLayoutInflater().inflate(R.layout.dialog_remove_attachment, (ViewGroup) findViewById(R.id.layout_remove));
            TextView txtRemove = mView.findViewById(R.id.textView);
            LinearLayout layoutRemoveClick = mView.findViewById(R.id.layout_remove_click);
            MainApplication.getInstance().setFontSemiBold(txtRemove);
            final PopupWindow mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 45, 0);

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            layoutRemoveClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // position is the index captured when the popup opened; remove(int) shifts
                    // every later item down by one.
                    mDataList.remove(position);
                    adapterNotify();
                }
            });
        }
    }

    /**
     * For a shared-intent launch, flags the timeline for a refresh and opens TimeLineActivity
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        if (isGoTimeline) {
            AppConstants.TimeLineRefreshBottom = true;
            startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Replaces any dialog already showing so only one is open; it cannot be cancelled by the user.
     * BadTokenException is thrown when the window is no longer attached, and is only logged.
     */
    protected void showProgressBar() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                hideProgressBar();
            }
            progressDialog = new ProgressDialog(TimelinePostActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.loaderTextDialog));
            progressDialog.show();

        } catch (WindowManager.BadTokenException e) {
            Log.d("Error", "BadTokenException");
        } catch (Exception e) {
            Log.d("Error", "Exception");
        }
    }

    protected void hideProgressBar() {
        // The field is nulled so the next showProgressBar creates a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    static {
        // Loads the native image library once per process when this class is first initialised,
        // before any filter task here can run.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Builds one TouchImageView page per mDataList item and remembers the primary page so filters
     * and touch locking can reach the view on screen.
     */
    class TouchImageAdapter extends PagerAdapter {
        private Context context;
        private TouchImageView currentView;

        private TouchImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every data change so they stay in step with mDataList.
            return POSITION_NONE;
        }


        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // A filtered bitmap is preferred so a page rebuilt after a data change still shows its
            // filter; otherwise Glide loads the file path, with a half-size thumbnail first and a
            // placeholder meanwhile.
            TouchImageView img = new TouchImageView(container.getContext());
            EntityPost post = mDataList.get(position);
            if (post != null) {
                if (post.changeBitmap != null) {
                    img.setImageBitmap(post.changeBitmap);
                } else {
                    GlideApp.with(context).load(post.Name).thumbnail(0.5f).placeholder(R.drawable.placeholder).into(img);
                }
            } else {
                // A null item in the list gets only the placeholder image.
                img.setImageResource(R.drawable.placeholder);
            }
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager calls this with the centred page on each update; currentView stays null
            // until the first call, which every caller checks.
            this.currentView = (TouchImageView) object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity is the match.
            return view == object;
        }

        public TouchImageView getCurrentView() {
            return this.currentView;
        }
    }

}
