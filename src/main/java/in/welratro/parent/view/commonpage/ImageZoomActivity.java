/*
 * Shows a swipeable, zoomable gallery of attachment URLs and offers download, share and edit for
 * the page on screen. onCreate decodes a JSON attachment list and a start position from the
 * intent. It fills mDataList and the pager, then loads the current URL into the separate
 * imageView. Page changes update currentPosition and reload imageView, whose load result toggles
 * the share button. Each action button goes through permissionCheck, which runs the chosen action
 * only after storage permission is granted. onRequestPermissionsResult must forward results to the
 * same PermissionHelper for that to happen.
 */
package in.welratro.parent.view.commonpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.ExtendedViewPager;
import in.welratro.parent.view.customview.TouchImageView;
import in.welratro.parent.view.timeline.TimeLineImageViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageZoomActivity extends BaseActivity {
  /**
   * Set when a page is selected and cleared once scrolling settles, so zoom resets run once per
   * page change rather than on every idle state.
   */
  public boolean pageChanged = false;
  /**
   * Created lazily on the first action tap and reused afterwards. It stays null until then, which
   * is why the permission-result forwarding checks for null.
   */
  public PermissionHelper permissionHelper;
  @BindView(R.id.imageView)
  public ImageView imageView;
  @BindView(R.id.img_back)
  public ImageView imgBack;
  @BindView(R.id.img_download)
  public ImageView imgDownload;
  @BindView(R.id.img_edit)
  public ImageView imgEdit;
  @BindView(R.id.img_share)
  public FloatingActionButton imgShare;
  @BindView(R.id.layout_actionbar)
  public RelativeLayout layoutActionBar;
  @BindView(R.id.view_pager)
  public ExtendedViewPager viewPager;
  /**
   * Index into mDataList of the page shown. It starts at the intent's position and follows
   * onPageSelected.
   */
  private int currentPosition = 0;
  private ArrayList<Attachment> _attachments = new ArrayList<>();
  /**
   * Plain URLs taken from _attachments in order, so index i here matches page i of the pager.
   */
  private ArrayList<String> mDataList = new ArrayList<>();

  private void clickListener() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        // Once scrolling settles after a page change, it unzooms every live page. A page swiped
        // back into view then starts at normal scale.
        if (state == ViewPager.SCROLL_STATE_IDLE && pageChanged) {
          for (int i = 0; i < viewPager.getChildCount(); i++) {
            // The cast relies on TouchImageAdapter adding only TouchImageView children to the
            // pager.
            final TouchImageView imageView = (TouchImageView) viewPager.getChildAt(i);
            if (imageView.isZoomed())
              imageView.resetZoom();
          }
          pageChanged = false;
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentPosition = position;
        if (mDataList != null && mDataList.size() > 0) {
          // Mirrors the new page into imageView. getLocalBitmapUri reads that view's drawable when
          // sharing, so sharing uses whatever last loaded there.
          Glide.with(ImageZoomActivity.this).
              load(mDataList.get(position))
              .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                  // Returning false in both callbacks lets Glide go on to set the result or error
                  // on the view as usual. The callbacks only adjust button visibility.
                  shareIconShow(false);
                  return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                  shareIconShow(true);
                  return false;
                }
              })
              .into(imageView);
        }
        pageChanged = true;
      }
    });
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    imgDownload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        permissionCheck(PermissionType.IMAGE_DOWNLOAD);
      }
    });
    imgShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        permissionCheck(PermissionType.IMAGE_SHARE);
      }
    });
    imgEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        permissionCheck(PermissionType.IMAGE_ANNOTATION);
      }
    });
  }

  private void permissionCheck(PermissionType permissionType) {
    /**
     * Checking storage permission for download attachments
     * */
    if (permissionHelper == null) {
      // Asks for the helper's storage permission set under request code 444. The same code must
      // come back through onRequestPermissionsResult.
      permissionHelper = new PermissionHelper(ImageZoomActivity.this,
          PermissionHelper.getStoragePermission(), 444);
    }
    permissionHelper.request(new PermissionHelper.PermissionCallback() {
      @Override
      public void onPermissionGranted() {
        // permissionType is captured from the enclosing call, so each grant runs the action for
        // the button that was tapped.
        switch (permissionType) {
          case IMAGE_DOWNLOAD:
            if (currentPosition != -1 && mDataList != null && mDataList.size() > 0) {
              // Download hands the current page's URL to AppUtil.openVideoPlayer.
              AppUtil.openVideoPlayer(ImageZoomActivity.this, mDataList.get(currentPosition));
            }
            break;
          case IMAGE_SHARE:
            // Sharing saves imageView's current drawable to a file. A null URI means there was no
            // drawable or the file could not be written, so a retry toast is shown instead.
            Uri bmpUri = getLocalBitmapUri(imageView);
            if (bmpUri != null) {
              Intent shareIntent = new Intent();
              shareIntent.setAction(Intent.ACTION_SEND);
              // The read and write grants are added only on API 23 and above, where the URI comes
              // from FileProvider and the receiving app needs them to open it.
              if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
              }
              shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
              shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Sample App");
              shareIntent.setType("image/*");
              startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
              showToastWarning(getString(R.string.tryAgain));
            }
            break;
          case IMAGE_ANNOTATION:
            if (currentPosition != -1 && mDataList != null && mDataList.size() > 0) {
              String url = mDataList.get(currentPosition);
              // Only URLs classed as IMAGE open the annotation screen, with the URL passed as an
              // extra. Other kinds of attachment get a warning.
              if (AppUtil.attachmentType(url) == AttachmentType.IMAGE) {
                Intent intent = new Intent(ImageZoomActivity.this.getApplicationContext(),ImageAnnotationActivity.class);
                intent.putExtra(AppConstants.URL, url);
                startActivity(intent);
              } else {
                showToastWarning("This is not editable.");
              }
            }
            break;
        }
      }

      @Override
      public void onIndividualPermissionGranted(String[] grantedPermission) {
      }

      @Override
      public void onPermissionDenied() {
        showToastError("Please allow permission for view and download attachments.");
      }

      @Override
      public void onPermissionDeniedBySystem() {
        showToastError("Please allow permission for view and download attachments.");
      }
    });
  }

  /**
   * Keeps list order, so attachment i becomes URL i. An empty input gives an empty list.
   */
  private ArrayList<String> setDataAttach(ArrayList<Attachment> attachments) {
    ArrayList<String> mList = new ArrayList<>();
    for (Attachment attachment : attachments) {
      mList.add(attachment.getUrl());
    }
    return mList;
  }

  /**
   * The share button follows the last load result. The edit button is visible only when the
   * current URL is an IMAGE attachment.
   */
  private void shareIconShow(boolean forShow) {
    imgShare.setVisibility(forShow ? View.VISIBLE : View.GONE);
    if (mDataList != null && mDataList.size() > 0 && currentPosition != -1) {
      imgEdit.setVisibility((AppUtil.attachmentType(mDataList.get(currentPosition))
          != AttachmentType.IMAGE) ? View.GONE : View.VISIBLE);

    }
  }

  /**
   * Turns imageView's drawable into a shareable file URI. A BitmapDrawable's bitmap is used
   * directly. Any other drawable is painted onto a new ARGB_8888 bitmap of its intrinsic size, and
   * no drawable at all returns null. The bitmap is written as JPEG at quality 90 into a file from
   * AppUtil.createImageFileWelraTro. An IOException while creating or writing the file leaves the
   * result null.
   */
  public Uri getLocalBitmapUri(ImageView imageView) {
    Bitmap bmp = null;
    if (imageView.getDrawable() instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = ((BitmapDrawable) imageView.getDrawable());
      bmp = bitmapDrawable.getBitmap();
    } else {
      Drawable drawable = imageView.getDrawable();
      if (drawable == null) {
        return null;
      }
      bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bmp);
      drawable.draw(canvas);
    }
    Uri bmpUri = null;
    try {
      File file = AppUtil.createImageFileWelraTro();
      FileOutputStream out = new FileOutputStream(file);
      bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
      out.close();
      bmpUri = Uri.fromFile(file);
      // wrap File object into a content provider. NOTE: authority here should match
      // authority in manifest declaration
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        // Below API 24 a plain file URI is returned. From API 24 on, the FileProvider authority
        // string must match the provider declared for the app.
        bmpUri = Uri.fromFile(file);
      } else {
        bmpUri = FileProvider.getUriForFile(ImageZoomActivity.this, "in.welratro.parent.provider", file);
        grantUriPermission(getPackageName(), bmpUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    } catch (IOException e) {
      Log.d("Error", "IOException");
    }
    return bmpUri;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fullscreen is set before setContentView so the layout is laid out without the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(getLayoutId());
    //Bind all the view in the activity
    ButterKnife.bind(this, getWindow().getDecorView());
    initToolBar();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String gsonList = extras.getString(AppConstants.ATTACHMENT_LIST);
      // Gson returns null when the extra is missing, and the size checks below handle that.
      _attachments = new Gson().fromJson(gsonList,
          new TypeToken<ArrayList<Attachment>>() {
          }.getType());
      // getInt gives 0 for a missing key, and a negative value is ignored. For example, POSITION =
      // -2 leaves currentPosition at 0.
      if (extras.getInt(AppConstants.POSITION) >= 0) {
        currentPosition = extras.getInt(AppConstants.POSITION);
      }
    }
    // An out-of-range position, such as 5 with 3 attachments, leaves mDataList empty. In that case
    // no adapter is set and no image is loaded.
    if (_attachments != null && _attachments.size() != 0 && currentPosition >= 0 &&
        currentPosition < _attachments.size()) {
      mDataList = setDataAttach(_attachments);
      setupViewPager();
    }
    if (mDataList != null && mDataList.size() > 0) {
      Glide.with(ImageZoomActivity.this).
          load(mDataList.get(currentPosition))
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
              shareIconShow(false);
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
              shareIconShow(true);
              return false;
            }
          })
          .into(imageView);
    }
    // Listeners are attached only after the views are bound and the pager has its adapter.
    clickListener();
    // Hides the share button until a load callback shows it. The same call sets the edit button
    // from the current URL's type.
    shareIconShow(false);
  }

  private void setupViewPager() {
    viewPager.setAdapter(new TouchImageAdapter(this, mDataList));
    viewPager.setCurrentItem(currentPosition);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_image_zoom;
  }

  @Override
  public void onDestroy() {
    TimeLineImageViewPager.deleteCache(this);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes results on so the callback pending in permissionCheck can fire. Before any action tap
    // there is no helper to notify.
    if (null != permissionHelper)
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public enum PermissionType {
    IMAGE_DOWNLOAD,
    IMAGE_SHARE,
    IMAGE_ANNOTATION
  }

  /**
   * Builds one fresh TouchImageView per page, and that view is itself the page key, which
   * isViewFromObject checks by identity. PDF URLs get a fixed placeholder. Other URLs load through
   * Glide with a placeholder until the image arrives.
   */
  public class TouchImageAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> url;

    public TouchImageAdapter(Context context, ArrayList<String> url) {
      this.context = context;
      // Holds the same list object the activity passed in, so getCount follows that list's size.
      this.url = url;
    }

    @Override
    public int getCount() {
      return url.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
      TouchImageView img = new TouchImageView(container.getContext());
      final String url = this.url.get(position);
      if (AppUtil.attachmentType(url) == AttachmentType.PDF) {
        img.setImageResource(R.drawable.placeholder_pdf);
      } else {
        Glide.with(context)
            .load(url)
            .placeholder(getResources().getDrawable(R.drawable.placeholder_high))
            .into(img);
      }
      // The page fills the pager in both directions, which TouchImageView's zoom and pan work
      // within.
      container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the view made in instantiateItem, since the object key and the view are the same
      // instance.
      container.removeView((View) object);
    }
  }

}
