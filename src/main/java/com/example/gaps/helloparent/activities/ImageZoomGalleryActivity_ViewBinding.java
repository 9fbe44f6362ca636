/*
 * Wires the zoom gallery screen's views to fields of its activity, then releases them again.
 * Construction runs the parent binding first. It then looks up each view by id under the given
 * root and stores it in the matching activity field. Unbind reverses this, clearing the fields
 * before handing over to the parent. The stored target is the only state, so construction must
 * come before unbind, and unbind can run only once: a second call finds the target already null.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.ExtendedViewPager;

public class ImageZoomGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is kept so unbind can clear them, and it is set to null
   * once unbind has run.
   */
  private ImageZoomGalleryActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found.
   */
  @UiThread
  public ImageZoomGalleryActivity_ViewBinding(ImageZoomGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageZoomGalleryActivity_ViewBinding(ImageZoomGalleryActivity target, View source) {
    // The parent binding runs first, so the views it handles are set before this class's own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is not of the requested class. A layout change that drops or retypes one of these views
    // therefore breaks the screen at bind time rather than later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layoutActionBar = Utils.findRequiredViewAsType(source, R.id.layout_actionbar, "field 'layoutActionBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'layoutLikeClick'", LinearLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'layoutCommentClick'", LinearLayout.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share_click, "field 'layoutShareClick'", LinearLayout.class);
    target.layoutShareWhatappClick = Utils.findRequiredViewAsType(source, R.id.layout_share_what_app_click, "field 'layoutShareWhatappClick'", LinearLayout.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    // The like icon is requested as the custom icon-font text view, while the other icons are
    // plain TextViews, so the layout must use that class for this id.
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", TextView.class);
    target.txtShareWhatsapp = Utils.findRequiredViewAsType(source, R.id.txt_share_what_app, "field 'txtShareWhatsapp'", TextView.class);
    target.iconShareWhatsapp = Utils.findRequiredViewAsType(source, R.id.icon_share_what_app, "field 'iconShareWhatsapp'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageZoomGalleryActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imageView = null;
    target.imgBack = null;
    target.layoutActionBar = null;
    target.viewPager = null;
    target.layoutBottom = null;
    target.layoutLikeClick = null;
    target.layoutCommentClick = null;
    target.layoutShareClick = null;
    target.layoutShareWhatappClick = null;
    target.txtLike = null;
    target.iconLike = null;
    target.txtComment = null;
    target.iconComment = null;
    target.txtShare = null;
    target.iconShare = null;
    target.txtShareWhatsapp = null;
    target.iconShareWhatsapp = null;
    target.txtDescription = null;
    target.imgDownload = null;

    // Parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
