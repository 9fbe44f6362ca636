/*
 * Lets the user gather pictures for a timeline post. On start it opens the camera or the gallery,
 * and each picture that comes back is appended to mDataList. That one list is shared by the
 * horizontal thumbnail strip (AdapterAttachmentTimeLine) and the full-size ViewPager
 * (TouchImageAdapter), so each change to it is followed by adapterNotify and then
 * selectedPosition. selectedPosition keeps the pager page, the checked thumbnail and the filter
 * button in step. showPopupRemove asks before deleting an attachment and then moves the selection
 * to a neighbour.
 */
package in.welratro.parent.view.timeline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.filter.ImageFilterItem;
import in.welratro.parent.model.EntityPost;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.ExtendedViewPager;
import in.welratro.parent.view.customview.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class TimelinePostActivity extends BaseActivity {
    private static String TAG = TimelinePostActivity.class.getSimpleName();
    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    private static int CAMERA_RESULT = 111, GALLERY_RESULT = 222;

    @BindView(R.id.layout)
    public RelativeLayout layoutMain;

    static {
        // Runs once when the class is first loaded, before any instance exists; if the native
        // library is not packaged, System.loadLibrary throws UnsatisfiedLinkError and the activity
        // cannot start.
        System.loadLibrary("NativeImageProcessor");
    }

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.img_back)
    public ImageView imgBack;

    @BindView(R.id.view_pager)
    public ExtendedViewPager viewPager;
    public AdapterAttachmentTimeLine adapterRecycle;


    @BindView(R.id.img_pick)
    public ImageView imgPick;

    @BindView(R.id.edt_caption)
    public EditText edtCaption;

    @BindView(R.id.img_post_click)
    public ImageView imgPostClick;

    @BindView(R.id.recycle_filter)
    public RecyclerView recyclerViewFilter;

    @BindView(R.id.layout_filter)
    public FrameLayout frameFilter;

    @BindView(R.id.layout_filter_click)
    public FrameLayout layoutFilterClick;

    @BindView(R.id.txt_filter_show)
    public TextView txtFilterShow;

    @BindView(R.id.txt_filter_hide)
    public TextView txtFilterHide;
    public boolean pageChanged = false;
    public PermissionHelper permissionHelper;
    public ArrayList<ImageFilterItem> filterData = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Shared by both adapters. Each item carries Name, which Glide loads and whose extension
     * selectedPosition checks, an isCheck flag for the highlighted thumbnail, and an optional
     * changeBitmap.
     */
    private ArrayList<EntityPost> mDataList = new ArrayList<>();
    /**
     * Kept between cameraPick and onActivityResult, because the camera writes the photo to this
     * file's URI and the camera's result intent is never read for the picture.
     */
    private File cameraFile = null;
    private boolean isGoTimeline = false;
    private TouchImageAdapter touchImageAdapter;
    private ProgressDialog progressDialog;

    public TimelinePostActivity() {
        super();
    }

    /**
     * The pager notify goes through runOnUiThread, which runs at once when already on the UI
     * thread, while the strip is notified on the calling thread.
     */
    private void adapterNotify() {
        if (null != touchImageAdapter) {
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding against the decor view sets the @BindView fields before the lines below use
        // recyclerView, viewPager and imgPick.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapterRecycle = new AdapterAttachmentTimeLine(this, mDataList);
        recyclerView.setAdapter(adapterRecycle);
        touchImageAdapter = new TouchImageAdapter(this);
        viewPager.setAdapter(touchImageAdapter);
        // TimeLineActivity sends "gallery" or "camera" under "type"; the picture comes back to
        // onActivityResult as the first attachment, and the pick button adds more from the gallery.
        if ("camera".equals(getIntent().getStringExtra("type"))) {
            cameraPick();
        } else {
            galleryPick();
        }
        imgPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryPick();
            }
        });
    }

    private void galleryPick() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_RESULT);
    }

    private void cameraPick() {
        // If no file could be made, nothing is launched and both adapters stay empty until the
        // user taps the pick button.
        cameraFile = AppUtil.createImageFileWelraTro();
        if (cameraFile != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileProvider.getUriForFile throws IllegalArgumentException unless the authority and
            // file location match a provider declared for the app; the read/write grant lets the
            // camera app write into that URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "in.welratro.parent.provider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_RESULT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // path stays null on cancel, on an unknown request code, or when the gallery returns no
        // Uri, and then nothing is added.
        String path = null;
        if (resultCode == RESULT_OK && requestCode == GALLERY_RESULT && data != null && data.getData() != null) {
            path = FilePath.getPath(this, data.getData());
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_RESULT && cameraFile != null) {
            path = cameraFile.getAbsolutePath();
        }
        if (path != null) {
            mDataList.add(new EntityPost(path, false));
            adapterNotify();
            // The new item is last, so it becomes the shown page and the checked thumbnail; for
            // example, a third picture is selected at index 2.
            selectedPosition(mDataList.size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timeline_post;
    }


    public void selectedPosition(int positionData) {
        // Skips an empty list and -1, which showPopupRemove passes after the last attachment is
        // removed.
        if (null != mDataList && mDataList.size() > 0 && positionData != -1) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDataList.size() > 0) {
                            if (null != viewPager)
                                viewPager.setCurrentItem(positionData, true);
                            if (null != adapterRecycle) {
                                // Every flag is cleared first so exactly one thumbnail is marked
                                // checked.
                                for (int i = 0; i < mDataList.size(); i++) {
                                    mDataList.get(i).isCheck = false;
                                }
                                mDataList.get(positionData).isCheck = true;
                                adapterRecycle.notifyDataSetChanged();

                                String name = mDataList.get(positionData).Name;
                                // Lower-casing makes the test case-insensitive: "IMG_1.JPG"
                                // enables the filter button, while "clip.mp4" fades it to alpha 0
                                // and disables it.
                                if (name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg") || name.toLowerCase().endsWith(".png")) {
                                    layoutFilterClick.animate().alpha(1.0f);
                                    layoutFilterClick.setClickable(true);
                                    layoutFilterClick.setEnabled(true);
                                } else {
                                    layoutFilterClick.animate().alpha(0.0f);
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
     * Asks before removing the attachment at position; -1 is ignored.
     */
    public void showPopupRemove(FrameLayout frameLayout, int position) {
        if (position != -1) {
            // Highlights the attachment in question while the popup is shown.
            selectedPosition(position);
            LayoutInflater layoutInflater = getLayoutInflater();
            View customView = layoutInflater.inflate(R.layout.dialog_remove_attachment, (ViewGroup) findViewById(R.id.layout_remove));
            TextView textView = customView.findViewById(R.id.textView);
            LinearLayout linearLayout = customView.findViewById(R.id.layout_remove_click);
            // Full-screen popup: tapping its background (customView) dismisses it, and tapping the
            // remove row dismisses it and deletes the item.
            PopupWindow mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // The frame is used only to reach its window; the popup is centred and shifted 45 px
            // to the right.
            mPopupWindow.showAtLocation(frameLayout, Gravity.CENTER, 45, 0);
            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // position was fixed when the popup opened, so it must still index the same
                    // item when the row is tapped.
                    mDataList.remove(position);
                    adapterNotify();
                    // Selects a neighbour: removing index 2 of 3 leaves 2 items and selects min(2,
                    // 1) = 1, while removing the only item gives min(0, -1) = -1, which
                    // selectedPosition ignores.
                    selectedPosition(Math.min(position, mDataList.size() - 1));
                }
            });
        }
    }

    /**
     * Shows each attachment full size in a TouchImageView. It reads mDataList directly, so its
     * count and pages follow the activity's list.
     */
    public class TouchImageAdapter extends PagerAdapter {

        private Context context;

        /**
         * Page the pager last made primary, set in setPrimaryItem and returned by getCurrentView;
         * null until the first page is shown.
         */
        private TouchImageView currentView;

        private TouchImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change so they stay in step with mDataList.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is the
            // match.
            return view == object;
        }

        public TouchImageView getCurrentView() {
            return currentView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentView = (TouchImageView) object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            TouchImageView touchImageView = new TouchImageView(container.getContext());
            EntityPost timeLinePost = mDataList.get(position);
            if (timeLinePost != null) {
                // An edited bitmap takes priority over the file. Otherwise Glide loads Name,
                // showing a half-size thumbnail and the placeholder until the full image arrives.
                Bitmap changeBitmap = timeLinePost.changeBitmap;
                if (changeBitmap != null) {
                    touchImageView.setImageBitmap(timeLinePost.changeBitmap);
                } else {
                    Glide.with(context)
                            .load(timeLinePost.Name)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.placeholder)
                            .into(touchImageView);
                }
            } else {
                touchImageView.setImageResource(R.drawable.placeholder);
            }
            // The page must be added to the container here; destroyItem removes the same object
            // when the pager drops the page.
            container.addView(touchImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return touchImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
