/*
 * Shows an album's media full screen. The album arrives as JSON in the intent extras, and its item
 * URLs feed a swipeable pager of zoomable images, while a separate ImageView mirrors the current
 * item. currentPosition is shared state: the page listener updates it, and the video, share and
 * download actions read it. An image is shared by saving the mirrored ImageView's drawable to a
 * JPEG file and sending its URI; a video is shared as a text link. Storage permission is requested
 * through one lazily built PermissionHelper, which receives the results that
 * onRequestPermissionsResult forwards.
 */
package in.welratro.parent.view.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.ExtendedViewPager;
import in.welratro.parent.view.customview.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageZoomGalleryActivity extends BaseActivity {

    @BindView(R.id.imageView)
    public  ImageView imageView;

    @BindView(R.id.img_back)
    public ImageView imgBack;

    @BindView(R.id.view_pager)
    public ExtendedViewPager viewPager;

    @BindView(R.id.layout_bottom)
    public LinearLayout layoutBottom;

    @BindView(R.id.layout_share_click)
    public LinearLayout layoutShareClick;

    @BindView(R.id.layout_share_what_app_click)
    public LinearLayout layoutShareWhatAppClick;

    @BindView(R.id.img_download)
    public ImageView imgDownload;

    /**
     * Created on the first download or image share and then reused, so onRequestPermissionsResult
     * always forwards to the helper that made the request.
     */
    public PermissionHelper permissionHelper;

    @BindView(R.id.icon_video)
    public ImageView iconVideo;

    private Album album;

    /**
     * Index into both mDataList and album.getImages(); the two lists share their order because
     * mDataList is built from the images.
     */
    private int currentPosition;

    /**
     * Set on every page selection and cleared after the zoom reset on idle, so the reset runs once
     * per page change, not on every idle state.
     */
    public boolean pageChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_zoom_image;
    }


    /**
     * Keeps the order of the images, so position i here is image i of the album; an empty image
     * list gives an empty URL list.
     */
    private ArrayList<String> setDataAlBum(ArrayList<AlbumImage> images){
        ArrayList<String> strings = new ArrayList<>();
        for (AlbumImage image : images){
            strings.add(image.getUrl());
        }
        return strings;
    }

    /**
     * Starts empty, so the size checks below skip loading when no album was passed.
     */
    private ArrayList<String> mDataList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            album = GsonBuilderEntity.fromJson(bundle.getString(AppConstants.DATA), Album.class);
            // getInt returns 0 when the key is absent, so a missing position opens the first item;
            // a negative value is ignored and leaves currentPosition at 0.
            if (bundle.getInt(AppConstants.POSITION) >= 0) {
                currentPosition = bundle.getInt(AppConstants.POSITION);
            }
        }
        if (album != null) {
            mDataList = setDataAlBum(album.getImages());
            viewPager.setAdapter(new TouchImageAdapter(mDataList, this));
            // The page listener is added only afterwards, so this jump does not run
            // onPageSelected; the mirrored image is loaded directly below instead.
            viewPager.setCurrentItem(currentPosition);
        }
        if (mDataList != null && mDataList.size() > 0) {
            // imageView mirrors the pager's current item, and share() reads its drawable, so it
            // must track currentPosition.
            Glide.with(ImageZoomGalleryActivity.this).load(mDataList.get(currentPosition)).into(imageView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Only a video item shows the play icon; tapping the icon reads the same flag
                // again.
                if (album.getImages().get(currentPosition).isVideoImage()) {
                    iconVideo.setVisibility(View.VISIBLE);
                } else {
                    iconVideo.setVisibility(View.GONE);
                }
                if (mDataList != null && mDataList.size() > 0) {
                    // Reloads the mirror so that a later image share sends the page now shown.
                    Glide.with(ImageZoomGalleryActivity.this).load(mDataList.get(position)).into(imageView);
                }
                pageChanged = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /*
                 * Every time the page changes, reset the previous zoomed page
                 */
                if (state == ViewPager.SCROLL_STATE_IDLE && pageChanged) {

                    // The pager keeps only the current page and its neighbours as children, so
                    // this loop covers those pages, not the whole album. Each child is a
                    // TouchImageView because the adapter creates only that view type.
                    for (int i = 0; i < viewPager.getChildCount(); i++) {
                        TouchImageView imageView = (TouchImageView) viewPager.getChildAt(i);

                        if (imageView.isZoomed()) {
                            imageView.resetZoom();
                        }

                    }
                    pageChanged = false;

                }
            }
        });

        iconVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video flag is checked again here, so a tap on an image item does nothing.
                if (album != null && album.getImages() != null && album.getImages().get(currentPosition).isVideoImage()) {
                    AppUtil.openExoPlayer(ImageZoomGalleryActivity.this, album.getImages().get(currentPosition).getUrl());
                }

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layoutShareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().LogEvent("Albums Image", "Share","click share "+album.getId());
                if (album != null && album.getImages() != null) {
                    if (album.getImages().get(currentPosition).isVideoImage()) {
                        // Videos go out as a text link to their URL; images go out as the bitmap
                        // currently drawn in imageView.
                        shareVideo(album.getTitle(), album.getImages().get(currentPosition).getUrl(), false);
                    } else {
                        share(imageView, false);
                    }
                }
            }
        });
        layoutShareWhatAppClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().LogEvent("Albums Image","Share","click share "+album.getId());
                if (album != null && album.getImages() != null) {
                    if (album.getImages().get(currentPosition).isVideoImage()) {
                        shareVideo(album.getTitle(), album.getImages().get(currentPosition).getUrl(), true);
                    } else {
                        share(imageView, true);
                    }
                }
            }
        });
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the helper with share(), so one pending request at a time receives the
                // permission results.
                if (permissionHelper == null) {
                    permissionHelper = new PermissionHelper(ImageZoomGalleryActivity.this,
                            PermissionHelper.getStoragePermission(), 444);
                }
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (currentPosition != -1 && mDataList != null && mDataList.size() > 0) {
                            // Downloads the URL of the page being viewed when permission is
                            // granted.
                            AppUtil.downloadFile(ImageZoomGalleryActivity.this, mDataList.get(currentPosition));
                        }

                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }

                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        // Only a denial by the system shows the warning; a plain denial ends
                        // silently.
                        showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
                    }
                });

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Supplies one TouchImageView per URL, created when the pager asks for a page and removed when
     * the pager drops it.
     */
    public static class TouchImageAdapter extends PagerAdapter {

        public  Context context;

        public ArrayList<String> url;

        public  TouchImageAdapter(ArrayList<String> url,Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public int getCount() {
            return url.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            TouchImageView img = new TouchImageView(container.getContext());
            // The placeholder drawable shows until Glide has loaded the URL into the page.
            Glide.with(context).load(url.get(position)).placeholder(R.drawable.placeholder).into(img);

            // The pager expects instantiateItem to attach the view itself; the returned view then
            // serves as the page's key.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its key only when they are the same object, because instantiateItem
            // returns the view it added.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result keeps existing pages in place, so notifyDataSetChanged would not
            // rebuild pages that are already shown.
            return super.getItemPosition(object);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without a helper no request is pending here, so the results are only passed to the
        // superclass.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void share(ImageView imageView, boolean isWhatsApp) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(ImageZoomGalleryActivity.this,
                    PermissionHelper.getStoragePermission(), 444);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The image is written to a local file first, because the intent carries a URI,
                // not the bitmap itself.
                Uri bmpUri = getLocalBitmapUri(imageView);
                if (bmpUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // On API 23 and above the URI comes from FileProvider, so the receiving app
                    // needs these grant flags to open it.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Kinnote App");
                    shareIntent.setType("image/*");
                    // Restricts the intent to one app package for the direct share button.
                    if (isWhatsApp) {
                        shareIntent.setPackage("com.whatsapp");
                    }

                    // The direct target launches only if the package resolves to an activity; in
                    // every other case the chooser is shown.
                    if (isWhatsApp && shareIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(shareIntent);
                    } else {
                        Intent chooser = Intent.createChooser(shareIntent, "Share");
                        startActivity(chooser);
                    }
                } else {
                    // A null URI means the view had no drawable or the file could not be written.
                    showToastWarning("You haven't sufficient space.");
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
            }
        });

    }

    private void shareVideo(String albumName, String imagePath, boolean isWhatsApp) {
        if (imagePath != null) {
            // Stays empty when no student is selected or none matches, which leaves a double space
            // in the message.
            String studentFirstName = "";
            if (AppUtil.getStudentId() != null) {
                List<Student> students = AppUtil.getStudentList();
                // the last student matching the selected id decides the name
                for (Student student : students) {
                    if (student.getId().equals(AppUtil.getStudentId())) {
                        // Takes the text before the first space; for the name "Asha Rao" the
                        // message says "Asha".
                        String nameSplit[] = student.getName().split(" ");
                        studentFirstName = nameSplit.length > 0 ? nameSplit[0] : "";
                    }
                }
            }
            String message = "Hey, I am sharing " + studentFirstName + " video of album name - " + albumName + "\n";
            message += imagePath + "\n\nShared via Kinnote.";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            if (isWhatsApp) {
                shareIntent.setPackage("com.whatsapp");
            }
            if (isWhatsApp && shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            } else {
                Intent chooser = Intent.createChooser(shareIntent, "Share");
                startActivity(chooser);
            }
        }

    }

    /**
     * Returns a URI for a JPEG copy of the view's current drawable, or null when there is no
     * drawable or the write fails.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a bitmap, so it is used without copying.
            bmp = ((BitmapDrawable) (imageView).getDrawable()).getBitmap();
        } else {
            if (drawable == null) {
                return null;
            } else {
                // bitmap from a non-bitmap drawable
                bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                drawable.draw(canvas);
            }
        }

        Uri bmpUri = null;
        try {
            File file = AppUtil.createImageFileWelraTro();
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 of 100 trades a little fidelity for a smaller file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // The authority string must match the provider declared in the app manifest, or
                // getUriForFile throws.
                bmpUri = FileProvider.getUriForFile(this, "in.welratro.parent.provider", file);
                grantUriPermission(getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Before API 23 a plain file URI is sent, and no grant flags are set in share().
                bmpUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            // After an IOException bmpUri stays null, and share() then shows its warning toast.
            e.printStackTrace();
        }
        return bmpUri;
    }
}
