/*
 * Connects each bound field of ImageZoomGalleryActivity to its view and clears those fields again.
 * The constructor looks up every id under the source view and fails if one is missing or has the
 * wrong type. unbind sets the same fields back to null, and a binding can be unbound only once.
 */
package in.welratro.parent.view.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class ImageZoomGalleryActivity_ViewBinding implements Unbinder {
  private ImageZoomGalleryActivity target;

  /**
   * Uses the window's decor view as the root, the same root that onCreate passes to
   * ButterKnife.bind.
   */
  public ImageZoomGalleryActivity_ViewBinding(ImageZoomGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageZoomGalleryActivity_ViewBinding(ImageZoomGalleryActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type; the quoted text names the field in either error.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    // The layout must declare this id as an ExtendedViewPager, not a plain ViewPager, or the cast
    // fails.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.layoutBottom = Utils.castView(Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutShareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'layoutShareClick'"), R.id.layout_share_click, "field 'layoutShareClick'", LinearLayout.class);
    target.layoutShareWhatAppClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_what_app_click, "field 'layoutShareWhatAppClick'"), R.id.layout_share_what_app_click, "field 'layoutShareWhatAppClick'", LinearLayout.class);
    target.imgDownload = Utils.castView(Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload'"), R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.iconVideo = Utils.castView(Utils.findRequiredView(source, R.id.icon_video, "field 'iconVideo'"), R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageZoomGalleryActivity target = this.target;
    // Clearing target first makes any second call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; permissionHelper, album and other state keep their values.
    target.imageView = null;
    target.imgBack = null;
    target.viewPager = null;
    target.layoutBottom = null;
    target.layoutShareClick = null;
    target.layoutShareWhatAppClick = null;
    target.imgDownload = null;
    target.iconVideo = null;
  }
}
