/*
 * Copies the gallery screen's views into an ImageZoomActivity's fields and clears them on unbind.
 * Each lookup uses a resource id under a source view and casts the view to the field's declared
 * type. The activity's ButterKnife.bind(this, decorView) call reaches the two-argument
 * constructor. unbind nulls the same seven fields and can run only once.
 */
package in.welratro.parent.view.commonpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ImageZoomActivity_ViewBinding(ImageZoomActivity target, View source) {
    this.target = target;

    target.imageView = Utils.castView(
        Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgBack = Utils.castView(
        Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.castView(
        Utils.findRequiredView(source, R.id.img_share, "field 'imgShare'"), R.id.img_share, "field 'imgShare'", FloatingActionButton.class);
    target.layoutActionBar = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_actionbar, "field 'layoutActionBar'"), R.id.layout_actionbar, "field 'layoutActionBar'", RelativeLayout.class);
    // The pager must be an ExtendedViewPager in the layout, or the cast fails and names this
    // field.
    target.viewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.imgDownload = Utils.castView(
        Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload'"), R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.imgEdit = Utils.castView(
        Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit'"), R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageZoomActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgBack = null;
    target.imgShare = null;
    target.layoutActionBar = null;
    target.viewPager = null;
    target.imgDownload = null;
    target.imgEdit = null;
  }
}
