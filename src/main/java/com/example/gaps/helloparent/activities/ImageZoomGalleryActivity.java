/*
 * Shows a swipeable, zoomable pager of image URLs passed in the launching intent, with like,
 * comment, share and download actions for album images. onCreate parses the extras into mDataList
 * and _album, binds the pager, and loads the current URL into imageView as well. currentPosition
 * is the shared index: the page listener updates it, and the like, comment, download and share
 * handlers read it. Each permission-gated action stores its PermissionHelper in permissionHelper,
 * so onRequestPermissionsResult can pass the system result back to the request in flight.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.AlbumImage;
import com.example.gaps.helloparent.domain.Attachment;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.ExtendedViewPager;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ImageZoomGalleryActivity extends BaseActivity {

    /**
     * Toolbar height in pixels, read from the theme's actionBarSize attribute in onCreate.
     */
    int actionSize;
    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_actionbar)
    RelativeLayout layoutActionBar;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.layout_like_click)
    LinearLayout layoutLikeClick;
    @BindView(R.id.layout_comment_click)
    LinearLayout layoutCommentClick;
    @BindView(R.id.layout_share_click)
    LinearLayout layoutShareClick;
    @BindView(R.id.layout_share_what_app_click)
    LinearLayout layoutShareWhatappClick;
    @BindView(R.id.icon_like)
    TextViewAwesomeWebFont iconLike;
    @BindView(R.id.icon_comment)
    TextView iconComment;
    @BindView(R.id.icon_share)
    TextView iconShare;
    @BindView(R.id.icon_share_what_app)
    TextView iconShareWhatsapp;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_share_what_app)
    TextView txtShareWhatsapp;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * Set when a new page is selected, so that the next idle scroll state resets zoom once across
     * the pager's children; cleared after that reset.
     */
    boolean pageChanged = false;
    UserService userService = new UserService();
    /**
     * Holds the most recent helper so onRequestPermissionsResult reaches the request that asked;
     * each download or share click replaces it.
     */
    PermissionHelper permissionHelper;
    /**
     * Index into mDataList and, in album mode, into _album.Images; setDataAlBum builds the URL
     * list in album order, so one index serves both lists.
     */
    private int currentPosition;
    /**
     * URLs backing the pager and imageView; filled from attachments, then replaced wholesale in
     * album mode.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Album parsed from the "album" extra; stays null when that extra is absent.
     */
    private Album _album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_zoom_image);
        ButterKnife.bind(this);
        MainApplication.getInstance().setFontIconMoon(iconComment);
        MainApplication.getInstance().setFontIconMoon(iconShare);
        MainApplication.getInstance().setFontIconMoon(iconShareWhatsapp);
        MainApplication.getInstance().setFontRegular(txtLike);
        MainApplication.getInstance().setFontRegular(txtComment);
        MainApplication.getInstance().setFontRegular(txtShare);
        MainApplication.getInstance().setFontRegular(txtShareWhatsapp);

        // Extras may carry an "attachments" JSON string, an "album" JSON string and a "position"
        // int; each is handled independently.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("attachments") != null) {
                JSONObject jTemp = null;
                try {
                    // Expects an object whose "jsonAttachments" array holds Attachment objects;
                    // each Url is appended in array order. A JSONException is only logged, so URLs
                    // added before the failing entry remain.
                    jTemp = new JSONObject(bundle.getString("attachments"));
                    JSONArray jAttachmentList = jTemp.getJSONArray("jsonAttachments");
                    for (int i = 0; i < jAttachmentList.length(); i++) {
                        JSONObject obj = jAttachmentList.getJSONObject(i);
                        Attachment at = BaseEntity.fromJson(obj.toString(), Attachment.class);
                        mDataList.add(at.Url);
                    }
                } catch (JSONException e) {
                    Log.d("Error", "JSONException");
                }
            }
            if (bundle.getString("album") != null) {
                _album = BaseEntity.fromJson(bundle.getString("album"), Album.class);
            }
            // getInt returns 0 for a missing key, so the default page is the first one; a negative
            // value leaves currentPosition at its initial 0.
            if (bundle.getInt("position") >= 0) {
                currentPosition = bundle.getInt("position");
            }
        }

        // Album mode needs the position to fit the album, e.g. position 5 with 3 images skips this
        // block, leaving the pager without an adapter and the like and comment counts unset.
        if (_album != null && (currentPosition >= 0 && currentPosition < _album.Images.size())) {
            // Rebuilding from the album replaces any attachment URLs and keeps index parity with
            // _album.Images.
            mDataList = setDataAlBum(_album.Images);
            // The adapter must be set before setCurrentItem, because the pager can only move to a
            // page that its adapter provides.
            viewPager.setAdapter(new TouchImageAdapter(mDataList, this));
            viewPager.setCurrentItem(currentPosition);
            setLike();
            setComment();
            // The description gets a "-- " prefix when present and becomes an empty string
            // otherwise; the title falls back to "Image".
            txtDescription.setText(MessageFormat.format("{0}",
                    _album.Description != null ? String.valueOf("-- " + _album.Description) : ""));
            txtTitle.setText(MessageFormat.format("{0}", _album.Title != null ? _album.Title : "Image"));
        }

        // imageView is the view the share actions render to a file, so it must mirror the current
        // page's URL from the start.
        if (mDataList != null && mDataList.size() > 0) {
            GlideApp
                    .with(this)
                    .load(mDataList.get(currentPosition))
                    .placeholder(MainApplication.getAppContext().getResources().getDrawable(R.drawable.placeholder_high))
                    .into(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The shared index is updated first, because setLike, setComment and the click
                // handlers all read it.
                currentPosition = position;
                if (mDataList != null && mDataList.size() > 0) {
                    GlideApp
                            .with(ImageZoomGalleryActivity.this)
                            .load(mDataList.get(position))
                            .placeholder(MainApplication.getAppContext().getResources().getDrawable(R.drawable.placeholder_high))
                            .into(imageView);
                }
                pageChanged = true;
                setLike();
                setComment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Zoom is reset only once the swipe has settled; the cast holds because the
                // adapter adds only TouchImageView children to the pager.
                if (state == ViewPager.SCROLL_STATE_IDLE && pageChanged) {
                    for (int i = 0; i < viewPager.getChildCount(); i++) {
                        TouchImageView imgDisplay = (TouchImageView) viewPager.getChildAt(i);
                        if (imgDisplay.isZoomed()) {
                            imgDisplay.resetZoom();
                        }
                    }
                    pageChanged = false;
                }
            }
        });

        // Resolves the actionBarSize dimension from the current theme; the TypedArray must be
        // recycled after reading.
        TypedArray ta = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        actionSize = (int) ta.getDimension(0, 0);
        ta.recycle();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layoutLikeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like toggle is applied locally before the request, e.g. an image at
                // LikeCount 4 that was liked becomes 3 with IsLikeByMe false, and setLike shows it
                // at once.
                if (_album != null && currentPosition != -1) {
                    if (_album.Images.get(currentPosition).IsLikeByMe) {
                        _album.Images.get(currentPosition).LikeCount--;
                    } else _album.Images.get(currentPosition).LikeCount++;
                    _album.Images.get(currentPosition).IsLikeByMe = !_album.Images.get(currentPosition).IsLikeByMe;
                    setLike();
                    AppUtil.bounceAnimation(ImageZoomGalleryActivity.this, layoutLikeClick);
                    // The request callback ignores both the response and the failure, so the local
                    // count and flag stay as toggled whatever the server does.
                    likeImage(_album.Images.get(currentPosition).Id);
                    MainApplication.getInstance().trackEvent("Albums Image", "Like", "like Album image by ID - " + _album.Id);
                }
            }
        });
        layoutCommentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition != -1) {
                    // The index goes into a shared static that other screens can read; the -1
                    // write is overwritten straight away.
                    AppConstants.ALBUM_POSITION = -1;
                    AppConstants.ALBUM_POSITION = currentPosition;
                    MainApplication.getInstance().trackEvent("Albums Image", "Comment", "click comment album " + _album.Id);
                    redirectToCommentActivity(_album.Images.get(currentPosition), currentPosition);
                }
            }
        });
        layoutShareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons log the same event label and differ only in the method they
                // call.
                MainApplication.getInstance().trackEvent("Albums Image", "Share", "click share " + _album.Id);
                share(imageView);
            }
        });

        layoutShareWhatappClick.setOnClickListener(v -> {
            MainApplication.getInstance().trackEvent("Albums Image", "Share", "click share " + _album.Id);
            shareImageWhatsApp(imageView);
        });
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download and both share actions request the same two storage permissions under
                // request code 444.
                permissionHelper = new PermissionHelper(ImageZoomGalleryActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (currentPosition != -1 && mDataList != null && mDataList.size() > 0) {
                            // A millisecond timestamp makes each download name distinct, e.g.
                            // "Image_<millis>.jpg"; the URL comes from mDataList at the current
                            // index.
                            String fileName = "Image_" + System.currentTimeMillis();
                            fileName = fileName + ".jpg";
                            AppUtil.downloadFile(ImageZoomGalleryActivity.this, mDataList.get(currentPosition), fileName);
                        }
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantPermissions) {

                    }

                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        // Only a system-level denial gets a toast; a plain denial is silently
                        // ignored.
                        showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
                    }
                });


            }
        });
    }

    /**
     * Picks the filled or empty heart glyph and shows the like count for the current album image;
     * does nothing without an album.
     */
    private void setLike() {
        if (_album != null && currentPosition != -1) {
            if (_album.Images.get(currentPosition).IsLikeByMe) {
                iconLike.setText(getResources().getString(R.string.icon_heart_fill));
            } else iconLike.setText(getResources().getString(R.string.icon_heart_empty));
            txtLike.setText(MessageFormat.format("{0}", _album.Images.get(currentPosition).LikeCount));
        }
    }

    /**
     * Shows the current album image's comment count; _album must be set and currentPosition valid
     * in Images before this runs.
     */
    private void setComment() {
        txtComment.setText(MessageFormat.format("{0}", _album.Images.get(currentPosition).CommentCount));
    }

    /**
     * Passes the image id, album id, position and the image serialised as JSON, so the comments
     * screen has the image without a fetch.
     */
    public void redirectToCommentActivity(AlbumImage image, int pos) {
        Intent objCommentIntent = new Intent(getApplicationContext(), AlbumCommentsActivity.class);
        objCommentIntent.putExtra("imageId", image.Id);
        objCommentIntent.putExtra("albumId", _album.Id);
        objCommentIntent.putExtra("pos", pos);
        objCommentIntent.putExtra("albumImage", image.toJson());
        startActivity(objCommentIntent);
    }

    public void likeImage(String imageId) {
        // Raises the shared refresh flag before sending the toggle request.
        AppConstants.ALBUM_REFRESH = true;
        Call<ResponseBody> call = userService.toggleLike(AppUtil.getUserId(), _album.Id, imageId);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    // Check permissions at runtime
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class gets the result first, then the stored helper, which matches its own
        // request code and fires the callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * After the permissions are granted, the currently displayed image is rendered to a PNG file
     * and offered through the system chooser with ACTION_SEND and a fixed caption.
     */
    public void share(ImageView imageView) {
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Uri bmpUri = getLocalBitmapUri(imageView);
                // getLocalBitmapUri returns null when writing the file fails, which this branch
                // reports as lack of space.
                if (bmpUri != null) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // Above API 22 the URI comes from FileProvider as a content URI, so the
                    // receiving app needs the read grant flag to open it.
                    if (android.os.Build.VERSION.SDK_INT > 22) share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                    share.setType("image/*");
                    startActivity(Intent.createChooser(share, "Share Image"));
                } else {
                    showToastError("You haven't sufficient space.");
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantPermissions) {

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

    /**
     * Same flow as share, but it first checks that the "com.whatsapp" package is installed and
     * then targets that package with setPackage.
     */
    public void shareImageWhatsApp(ImageView imageView) {
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (isPackageInstalled("com.whatsapp", ImageZoomGalleryActivity.this)) {
                    Uri bmpUri = getLocalBitmapUri(imageView);
                    if (bmpUri != null) {
                        Intent whatsAppIntent = new Intent();
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        if (android.os.Build.VERSION.SDK_INT > 22) whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsAppIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Hello Parent App");
                        whatsAppIntent.setType("image/*");
                        whatsAppIntent.setPackage("com.whatsapp");
                        startActivity(Intent.createChooser(whatsAppIntent, "Share Image"));
                    } else {
                        showToastWarning("You haven't sufficient space.");
                    }
                } else {
                    // A missing package gives an error toast, and no file is written.
                    AppUtil.showToastError(getApplicationContext(), "WhatsApp not install");
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantPermissions) {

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

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so reaching
     * the return means it exists.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Turns the view's drawable into a bitmap, writes it as a PNG in the public Downloads
     * directory and returns a URI to it, or null on IOException.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        // A BitmapDrawable already holds its bitmap; other drawables are drawn onto a new
        // ARGB_8888 bitmap at their intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            drawable.draw(canvas);
        }
        // Store image in the public Downloads directory
        Uri bmpUri = null;
        try {
            // The millisecond suffix gives each share its own file rather than overwriting an
            // earlier one.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            // Creates the Downloads directory if it does not exist; an existing directory is left
            // as it is.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            // Matches the send intents: a content URI from FileProvider above API 22 and a plain
            // file URI below it.
            if (android.os.Build.VERSION.SDK_INT > 22) {
                bmpUri = FileProvider.getUriForFile(this, "in.welratro.parent.provider", file);
            } else {
                bmpUri = Uri.fromFile(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling, so the activity closes even if the base class
        // behaves otherwise.
        finish();
    }


    /**
     * Toggles both toolbars, choosing the direction from the action bar's visibility alone: a gone
     * bar is made visible at alpha 0 when the animation starts and fades to 1, while a shown bar
     * fades to 0 and is set GONE when the animation ends.
     */
    private void setAnimation() {
        if (layoutActionBar.getVisibility() == View.GONE) {
            layoutActionBar.animate().translationY(0).alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    layoutActionBar.setVisibility(View.VISIBLE);
                    layoutActionBar.setAlpha(0f);
                }
            });
            layoutBottom.animate().translationY(0).alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutBottom.setAlpha(0f);
                }
            });
        } else {
            // Each call sets a new listener on the view's animator, replacing the one from the
            // previous toggle, so an older fade-out's GONE step does not run after a newer
            // fade-in.
            layoutActionBar.animate().translationY(0).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutActionBar.setVisibility(View.GONE);
                }
            });
            layoutBottom.animate().translationY(0).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutBottom.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Maps album images to their URLs in the same order, which is what lets currentPosition index
     * both lists.
     */
    private ArrayList<String> setDataAlBum(ArrayList<AlbumImage> list) {
        ArrayList<String> mData = new ArrayList<>();
        for (AlbumImage album : list) {
            mData.add(album.Url);
        }
        return mData;
    }

    /**
     * Pager adapter that creates a TouchImageView per URL on demand and removes it when the pager
     * discards the page.
     */
    class TouchImageAdapter extends PagerAdapter {
        ArrayList<String> url = new ArrayList<>();
        Context context;

        TouchImageAdapter(ArrayList<String> url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count follows the list passed in; an empty list gives a pager with no pages.
            return url.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh zoomable view, loaded by Glide with the high-resolution
            // placeholder while the URL downloads.
            TouchImageView img = new TouchImageView(container.getContext());
            Glide.with(context).
                    load(url.get(position))
                    .apply(new RequestOptions()
                            .placeholder(MainApplication.getAppContext().getResources().getDrawable(R.drawable.placeholder_high)))
                    .into(img);
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            // Single and double taps both toggle the toolbars and return true to consume the
            // gesture; the raw double-tap events are left unhandled.
            img.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    setAnimation();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    setAnimation();
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, because the pager passes back the
            // object returned there.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the inherited deleteCache with this activity as context after the base teardown.
        deleteCache(this);
    }
}
