/*
 * Shows one album's images in a vertical list, adding five more at a time as the user scrolls, and
 * lets each image be opened full screen or shared. The album arrives either as JSON in the
 * launching intent or is fetched by id through AlbumViewModel; both paths end in bindImages, which
 * resets the paging window and fills the first page. Scrolling near the end triggers getMoreImage,
 * which after a delay widens startIndex/endIndex and appends the next slice to mDataList, the list
 * handed to the adapter. Sharing first asks for storage permission through PermissionHelper, then
 * sends a video link as text or an image written to a JPEG file and passed by URI.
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
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Dimension;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AlbumImagesActivity extends BaseActivity {

    /**
     * Bounds of the slice of album.getImages() last added to mDataList, start inclusive and end
     * exclusive, exactly as passed to subList.
     */
    public int startIndex;
    public int endIndex;
    /**
     * Images currently listed, in album order; given to the adapter at creation, refilled by
     * bindImages and getMoreImage, each followed by notifyDataSetChanged.
     */
    public ArrayList<AlbumImage> mDataList = new ArrayList<>();
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    public AlbumImageAdapter adapter;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.description)
    public TextView description;
    /**
     * Album being shown; null until intent JSON is parsed or a fetch returns a model.
     */
    private Album album;
    public AlbumViewModel albumViewModel;
    /**
     * Created with the activity, so the delayed paging runnable runs on the looper of the thread
     * that built it, which for an activity is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Created lazily by shareFile and kept so onRequestPermissionsResult can pass the system
     * result back to the same helper.
     */
    public PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_images;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before anything that touches recyclerView or description, since those
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, getWindow().getDecorView());

        initToolBar();
        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AlbumImageAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        loadMoreScroll = new RecyclerViewLoadMoreScroll(mLayoutManager);
        // Loads the next page only when something is listed and AppUtil.isScroll accepts the full
        // album size against the listed count; the work is posted so the adapter is not changed
        // inside the scroll callback.
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if ((mDataList.size() > 0)
                        && AppUtil.isScroll(getActualSize(),mDataList.size())) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addLoadingView();
                            getMoreImage();
                        }
                    });
                }
            }
        });
        recyclerView.addOnScrollListener(loadMoreScroll);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String dat = bundle.getString(AppConstants.DATA);
            String id = bundle.getString(AppConstants.ID);
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            // The student from the intent is saved only when it differs from the current one;
            // onNewIntent saves any non-null id.
            if ((studentId != null) && (!studentId.equals(AppUtil.getStudentId()))) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }

            // Inline JSON wins over an id; with neither extra nothing loads and the list stays
            // empty.
            if  (dat != null) {
                album = GsonBuilderEntity.fromJson(dat, Album.class);
                bindImages();
            } else if (id != null) {
                getAlbumById(id);
            }
        }
    }

    /**
     * Reached when this activity is reused for a new launch; it reloads the album from the new
     * extras, JSON first and then id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String dat = bundle.getString(AppConstants.DATA);
            String id = bundle.getString(AppConstants.ID);
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            if (studentId != null) {
                PreferenceService.getInstance().setString("PFStudentId", bundle.getString(AppConstants.STUDENT_ID));
            }

            if (dat != null) {
                this.album = GsonBuilderEntity.fromJson(dat, Album.class);
                bindImages();
            } else if (id != null) {
                getAlbumById(id);
            }
        }
    }

    /**
     * Full image count of the album, 0 when no album or no image list is loaded; compared against
     * the listed count to decide whether to page.
     */
    private int getActualSize() {
        return (this.album != null) && (this.album.getImages() != null) ? this.album.getImages().size() : 0;
    }

    /**
     * Fills the description and title and shows the first page of at most 5 images. Each image
     * gets a display height scaled to the screen width. Example: a 1080 px screen and an 800x600
     * image give 1080 * 600 / 800 = 810 px.
     */
    public void bindImages() {
        if (album == null)
            return;

        // The description is hidden and its text cleared when empty, so text from an earlier album
        // does not remain after a reload.
        description.setVisibility(AppUtil.isObjectNotNullOrEmpty(album.getDescription()) ? View.VISIBLE : View.GONE);
        description.setText(AppUtil.isObjectNotNullOrEmpty(album.getDescription()) ? album.getDescription() : "");

        // Reset the paging window so a reload starts from the first page: with 12 images the
        // window becomes 0 to 5, with 3 images 0 to 3.
        startIndex = 0;
        endIndex = Math.min(AppUtil.getSafeSize(this.album.getImages()), 5);
        mDataList.clear();
        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        // Margin for images without a size: they are drawn maxWidth minus 30 dp tall, e.g. 1080 -
        // 90 = 990 px on a screen with density 3.
        int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        // An album with no images shows a notice instead of rows; the list is still cleared and
        // refreshed below.
        if ((this.album == null) || (this.album.getImages() == null) || (this.album.getImages().size() == 0)) {
            showSnackBarMsg("No images available.");
        } else {
            for (AlbumImage image : this.album.getImages().subList(startIndex, endIndex)) {
                int drawHeight = minHeight;
                if (image.getDimensions() == null) {
                    drawHeight = maxWidth - drawHeight;
                } else {
                    drawHeight = maxWidth * image.getDimensions().getHeight() / image.getDimensions().getWidth();
                }

                final Dimension dimension = new Dimension();
                dimension.setHeight(drawHeight);
                dimension.setWidth(maxWidth);
                // The display size replaces the server size on the same object held in album, so
                // album.toJson in openZoomImagePage and the dimension check in shareFile see the
                // new values.
                image.setDimensions(dimension);

                mDataList.add(image);
            }
        }
        adapter.notifyDataSetChanged();
        // Title falls back to a fixed label when the album has none.
        getSupportActionBar().setTitle(album.getTitle() != null ? album.getTitle() : "Album Details");
    }

    // Appends the next page of images after a short delay.
    private void getMoreImage() {
        // The delayed work is scheduled only when no album is loaded or endIndex differs from the
        // listed count.
        if ((this.album == null) || (this.endIndex != mDataList.size())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Advance the window by 5, clamping the end to the image count. With 12
                    // images, 0-5 becomes 5-10, then 10-12; the window moves only while more than
                    // startIndex + 5 images exist.
                    if (album.getImages().size() > startIndex + 5) {
                        startIndex += 5;
                        if (album.getImages().size() > endIndex + 5) {
                            endIndex += 5;
                        } else {
                            endIndex = album.getImages().size();
                        }
                    }
                    // Removes the loading row the scroll listener added, before the new items are
                    // appended.
                    adapter.removeLoadingView();
                    int maxWidth = getResources().getDisplayMetrics().widthPixels;
                    if ((album != null) && (album.getImages() != null) && (album.getImages().size() != 0)) {
                        for (AlbumImage image : album.getImages().subList(startIndex, endIndex)) {
                            // Unlike bindImages, a missing size gives a square tile of maxWidth by
                            // maxWidth rather than maxWidth minus 30 dp.
                            int drawHeight = image.getDimensions() != null ? maxWidth * image.getDimensions().getHeight() / image.getDimensions().getWidth() : 0;
                            final Dimension dimension = new Dimension();
                            dimension.setHeight(drawHeight != 0 ? drawHeight : maxWidth);
                            dimension.setWidth(maxWidth);
                            image.setDimensions(dimension);

                            mDataList.add(image);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Reported to the scroll listener after every delayed pass, including one that
                    // added nothing.
                    loadMoreScroll.setLoaded();
                }
            }, 800);
        }
    }

    /**
     * Shows the progress bar and observes the fetch result with this activity as lifecycle owner;
     * bindImages runs only for a successful, non-null album.
     */
    public void getAlbumById(String id) {
        showProgressBar();
        albumViewModel.getAlbumById(id).observe(this, new Observer<CommonResponse<Album>>() {
            @Override
            public void onChanged(CommonResponse<Album> albumCommonResponse) {

                // Results arriving while the activity is finishing are ignored, so no progress
                // bar, toast or list is touched on a closing screen.
                if (!isFinishing()) {
                    hideProgressBar();
                    // Errors with a throwable go to onFailureHandle, others show only their
                    // status. Without an error the status message, compared ignoring case, picks
                    // the branch: Success binds the album, Failed shows the first field error,
                    // anything else a connectivity warning.
                    if (albumCommonResponse.getBaseErrorResponse() != null) {
                        if (albumCommonResponse.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(albumCommonResponse.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(albumCommonResponse.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        if (albumCommonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            album = albumCommonResponse.getModel();
                            if (album != null) {
                                bindImages();
                            }
                        } else if (albumCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(albumCommonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.checkInternet));
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen, and the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Videos open in the player by URL; images open the zoom gallery with the whole album as JSON
     * and the tapped position, which matches the album index because pages are appended in album
     * order from index 0.
     */
    public void openZoomImagePage(AlbumImage image, int position) {
        if (image.isVideoImage()) {
            AppUtil.openExoPlayer(this, image.getUrl());
        } else if (album != null) {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.DATA, album.toJson());
            bundle.putInt(AppConstants.POSITION, position);
            Intent intent = new Intent(getApplicationContext(), ImageZoomGalleryActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Requests storage permission with request code 555 on every call, then shares: a video as a
     * text link, an image with dimensions from the on-screen ImageView, any other image by
     * downloading it again. bindImages and getMoreImage set dimensions on every image they list,
     * so listed images take the ImageView path.
     */
    public void shareFile(final ImageView imageView, final AlbumImage albumImage, final boolean isWhatsApp) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (albumImage.isVideoImage()) {
                    shareVideo(album.getTitle(), albumImage.getUrl(), isWhatsApp);
                } else {
                    if (albumImage.getDimensions() != null) {
                        share(imageView, isWhatsApp);
                    } else {
                        shareImage(albumImage.getUrl(), isWhatsApp);
                    }
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }
        });
    }

    /**
     * Sends the JPEG copy of the view's image. With WhatsApp requested and resolvable the intent
     * goes straight to it; otherwise a chooser is shown. Read and write grant flags are added on
     * API 23 and above.
     */
    private void share(ImageView imageView, boolean isWhatsApp){
        Uri bmpUri = getLocalBitmapUri(imageView);
        if (bmpUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Kidnest App");
            shareIntent.setType("image/*");
            if (isWhatsApp) shareIntent.setPackage("com.whatsapp");
            if (isWhatsApp && shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            } else {
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        } else {
            showToastWarning(getResources().getString(R.string.tryAgain));
        }
    }

    /**
     * Builds the same intent as share, but the bitmap comes from a fresh Glide download made with
     * the application context, so the load is not tied to this activity's lifecycle.
     */
    private void shareImage(String imageUrl, boolean isWhatsApp) {
        RequestBuilder<Bitmap> builder = Glide.with(MainApplication.getAppContext()).asBitmap();
        builder.load(imageUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Uri bmpUri = getLocalBitmapUri(resource, AlbumImagesActivity.this);
                        if (bmpUri != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Kidnest App");
                            shareIntent.setType("image/*");
                            if (isWhatsApp) shareIntent.setPackage("com.whatsapp");
                            if (isWhatsApp && shareIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(shareIntent);
                            } else {
                                startActivity(Intent.createChooser(shareIntent, "Share"));
                            }
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        Log.e("", "");
                    }
                });
    }

    /**
     * Builds a text message from the current student's first name, the album title and the video
     * URL; a null URL shares nothing.
     */
    private void shareVideo(String title, String videoUri, boolean isWhatsApp) {
        if (videoUri == null) return;
        String child = "";
        if (AppUtil.getStudentId() != null) {
            // The first word of the matching student's name is used, e.g. "First Last" gives
            // "First"; with no match or no current student the name part stays empty.
            for (Student student : AppUtil.getStudentList()) {
                if (student.getId().equals(AppUtil.getStudentId())) {
                    String[] nameParts = student.getName().split(" ");
                    if (nameParts.length > 0)
                        child = nameParts[0];
                    else
                        child = "";
                }
            }
        }
        String message = "Hey, I am sharing " + child + " video of album name - " + title + "\n" + videoUri + "\n\nShared via Kidnest.";
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        if (isWhatsApp) sendIntent.setPackage("com.whatsapp");
        if (isWhatsApp && sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
        } else {
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }

    /**
     * Turns what the ImageView shows into a shareable URI; returns null when the view has no
     * drawable or the file write fails.
     */
    private Uri getLocalBitmapUri(ImageView imageView) {
        Bitmap bmp = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return null;
            } else {
                // Non-bitmap drawables are drawn onto an ARGB_8888 bitmap the size of the view.
                bmp = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                drawable.draw(canvas);
            }
        }

        Uri bmpUri = null;
        try {
            File file = AppUtil.createImageFileWelraTro();
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90; the stream is closed before the URI is built, so the file is
            // complete when shared.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();

            // Below API 24 a plain file URI is used; from API 24 file URIs cannot be handed to
            // other apps, so the file goes through FileProvider with the app's provider authority
            // and read/write access is granted to this package.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                bmpUri = Uri.fromFile(file);
            } else {
                bmpUri = FileProvider.getUriForFile(
                        MainApplication.getAppContext(),
                        "in.welratro.parent.provider",
                        file);
                grantUriPermission(getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (IOException e) {
            // An IOException is only logged, leaving the result null so both share paths show the
            // retry warning.
            Log.e("Uri", "Exception");
        }
        return bmpUri;
    }

    /**
     * Same file writing and URI rules as getLocalBitmapUri(ImageView), but for a bitmap that is already
     * loaded.
     */
    private Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = AppUtil.createImageFileWelraTro();
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                bmpUri = Uri.fromFile(file);
            } else {
                bmpUri = FileProvider.getUriForFile(
                        MainApplication.getAppContext(),
                        "in.welratro.parent.provider",
                        file);
                grantUriPermission(getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (IOException e) {
            Log.e("Uri", "Exception");
        }
        return bmpUri;
    }
}
