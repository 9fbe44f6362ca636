/*
 * Wires up a post row. Each view is found by id in the row's root view, cast to its declared class
 * and stored on a TimelineMyProfileAdapter.ViewHolderPost; unbind later sets those same fields
 * back to null. It follows the same pattern as the poll binding. Instead of vote views, it covers
 * the media area: main image, two thumbnails, play and shadow overlays, and link title and
 * description. Construction must succeed before unbind is called, and unbind works only once per
 * instance.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.JCropImageView;

public class TimelineMyProfileAdapter$ViewHolderPost_ViewBinding implements Unbinder {
  /**
   * The row holder being bound. It becomes null after unbind, which also marks the binding as
   * already cleared.
   */
  private TimelineMyProfileAdapter.ViewHolderPost target;

  /**
   * Every lookup is required. A missing id, or a view of another class, stops construction with an
   * error naming the field given as the third argument.
   */
  @UiThread
  public TimelineMyProfileAdapter$ViewHolderPost_ViewBinding(
      TimelineMyProfileAdapter.ViewHolderPost target, View source) {
    this.target = target;

    target.layoutProfileClick = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.txtUserCaps = Utils.findRequiredViewAsType(source, R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.txtUserLabel = Utils.findRequiredViewAsType(source, R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.iconRightArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconRightArrow'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
    // img_middle must be a JCropImageView in the item layout for this typed lookup to pass.
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'imgMiddle'", JCropImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    // The layout id here is txt_desription exactly as written, and the lookup uses that id. It
    // must match the layout resource, whatever the field is called.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_desription, "field 'txtDescription'", TextView.class);
    target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLikeClick'", RelativeLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutCommentClick'", RelativeLayout.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShareClick'", RelativeLayout.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.layoutBelowImage = Utils.findRequiredViewAsType(source, R.id.layout_below_img, "field 'layoutBelowImage'", LinearLayout.class);
    // img_play, img_left, img_right, layout_right_img and layout_shadow make up the extra-media
    // area. The adapter shows or hides these by attachment count and link type.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // layout_right_img is bound as a FrameLayout. The adapter later gives it
    // LinearLayout.LayoutParams sized to half the screen width.
    target.layoutRightImage = Utils.findRequiredViewAsType(source, R.id.layout_right_img, "field 'layoutRightImage'", FrameLayout.class);
    target.layoutShadow = Utils.findRequiredViewAsType(source, R.id.layout_shadow, "field 'layoutShadow'", RelativeLayout.class);
    target.layoutCommentShow = Utils.findRequiredViewAsType(source, R.id.layout_comment_show, "field 'layoutCommentShow'", LinearLayout.class);
    target.imgGiveUserComment = Utils.findRequiredViewAsType(source, R.id.img_user_give_comment, "field 'imgGiveUserComment'", ImageView.class);
    target.txtGiveComment = Utils.findRequiredViewAsType(source, R.id.txt_give_comment, "field 'txtGiveComment'", TextView.class);
    target.recyclerViewComments = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerViewComments'", RecyclerView.class);
    target.IconPinned = Utils.findRequiredViewAsType(source, R.id.icon_pinned, "field 'IconPinned'", ImageView.class);
  }

  /**
   * The target is captured and the field cleared first, so any later call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimelineMyProfileAdapter.ViewHolderPost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, in the same order, so the holder keeps no
    // references to the row's views.
    target.layoutProfileClick = null;
    target.userImage = null;
    target.txtUserCaps = null;
    target.txtUserName = null;
    target.txtUserLabel = null;
    target.iconTime = null;
    target.txtTime = null;
    target.iconRightArrow = null;
    target.layoutImage = null;
    target.imgMiddle = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.txtDescription = null;
    target.layoutLikeClick = null;
    target.layoutCommentClick = null;
    target.layoutShareClick = null;
    target.iconLike = null;
    target.txtLike = null;
    target.iconComment = null;
    target.txtComment = null;
    target.iconShare = null;
    target.txtShare = null;
    target.layoutBelowImage = null;
    target.imgPlay = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.layoutRightImage = null;
    target.layoutShadow = null;
    target.layoutCommentShow = null;
    target.imgGiveUserComment = null;
    target.txtGiveComment = null;
    target.recyclerViewComments = null;
    target.IconPinned = null;
  }
}
