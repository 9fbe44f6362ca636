/*
 * Binds a regular post in the profile timeline. The constructor finds thirty-three views by id,
 * casts each one to its field's type and stores it on the holder, and unbind clears the same
 * fields. It shares its user, like, comment and share ids with the poll binding, and it adds ten
 * views for the title, description and images.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.JCropImageView;
import in.welratro.parent.view.customview.TextViewAwesomeWebFont;

/**
 * Connects each ViewHolderPost field to its view in item_timeline, and clears them in unbind.
 */
public class MyProfileTimelineAdapter$ViewHolderPost_ViewBinding implements Unbinder {
  private MyProfileTimelineAdapter.ViewHolderPost target;

  /**
   * Each lookup is required, so the row layout must contain all thirty-three ids. A missing id, or
   * a view whose class cannot be cast to the listed one, makes ButterKnife throw an
   * IllegalStateException that names the field when this constructor runs.
   */
  public MyProfileTimelineAdapter$ViewHolderPost_ViewBinding(MyProfileTimelineAdapter.ViewHolderPost target, View source) {
    this.target = target;

    // imgGiveUserComment, txtUserLabel and iconRightArrow read ids unlike their names
    // (img_user_give_comment, txt_userlevel and icon_arrow_right). A rename in the layout must be
    // copied here.
    target.imgGiveUserComment = Utils.castView(Utils.findRequiredView(source, R.id.img_user_give_comment, "field 'imgGiveUserComment'"), R.id.img_user_give_comment, "field 'imgGiveUserComment'", ImageView.class);
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", ImageView.class);
    target.txtUserCaps = Utils.castView(Utils.findRequiredView(source, R.id.txt_username_caps, "field 'txtUserCaps'"), R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
    target.IconPinned = Utils.castView(Utils.findRequiredView(source, R.id.icon_pinned, "field 'IconPinned'"), R.id.icon_pinned, "field 'IconPinned'", ImageView.class);
    target.txtUserName = Utils.castView(Utils.findRequiredView(source, R.id.txt_username, "field 'txtUserName'"), R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.txtUserLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_userlevel, "field 'txtUserLabel'"), R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", TextView.class);
    // txtDescription reads the id txt_desription exactly as it is written. This id and the one in
    // the layout must match letter for letter.
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_desription, "field 'txtDescription'"), R.id.txt_desription, "field 'txtDescription'", TextView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtLike = Utils.castView(Utils.findRequiredView(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'", TextView.class);
    target.txtComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'", TextView.class);
    // layoutCommentShow and recyclerViewComments are bound only as views. This binding sets no
    // adapter or layout manager on the comment list.
    target.layoutCommentShow = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment_show, "field 'layoutCommentShow'"), R.id.layout_comment_show, "field 'layoutCommentShow'", LinearLayout.class);
    target.recyclerViewComments = Utils.castView(Utils.findRequiredView(source, R.id.recycler_comment, "field 'recyclerViewComments'"), R.id.recycler_comment, "field 'recyclerViewComments'", RecyclerView.class);
    target.txtGiveComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_give_comment, "field 'txtGiveComment'"), R.id.txt_give_comment, "field 'txtGiveComment'", TextView.class);
    // imgMiddle is cast to the app's JCropImageView, so the img_middle view must be that class.
    // imgPlay, imgLeft and imgRight are plain ImageViews.
    target.imgMiddle = Utils.castView(Utils.findRequiredView(source, R.id.img_middle, "field 'imgMiddle'"), R.id.img_middle, "field 'imgMiddle'", JCropImageView.class);
    target.imgPlay = Utils.castView(Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay'"), R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.layoutBelowImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_below_img, "field 'layoutBelowImage'"), R.id.layout_below_img, "field 'layoutBelowImage'", LinearLayout.class);
    target.imgLeft = Utils.castView(Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft'"), R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.layoutRightImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_right_img, "field 'layoutRightImage'"), R.id.layout_right_img, "field 'layoutRightImage'", FrameLayout.class);
    target.imgRight = Utils.castView(Utils.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'", ImageView.class);
    target.layoutShadow = Utils.castView(Utils.findRequiredView(source, R.id.layout_shadow, "field 'layoutShadow'"), R.id.layout_shadow, "field 'layoutShadow'", RelativeLayout.class);
    target.layoutLikeClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_like, "field 'layoutLikeClick'"), R.id.layout_like, "field 'layoutLikeClick'", RelativeLayout.class);
    target.layoutCommentClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutCommentClick'"), R.id.layout_comment, "field 'layoutCommentClick'", RelativeLayout.class);
    target.layoutShareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShareClick'"), R.id.layout_share, "field 'layoutShareClick'", RelativeLayout.class);
    target.txtShare = Utils.castView(Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare'"), R.id.txt_share, "field 'txtShare'", TextView.class);
    // layoutProfileClick reads lay_image, while layoutImage further down reads layout_image. These
    // are two separate ids, despite the similar names.
    target.layoutProfileClick = Utils.castView(Utils.findRequiredView(source, R.id.lay_image, "field 'layoutProfileClick'"), R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
    target.layoutImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
    target.iconTime = Utils.castView(Utils.findRequiredView(source, R.id.icon_time, "field 'iconTime'"), R.id.icon_time, "field 'iconTime'", TextView.class);
    target.iconComment = Utils.castView(Utils.findRequiredView(source, R.id.icon_comment, "field 'iconComment'"), R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.iconShare = Utils.castView(Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare'"), R.id.icon_share, "field 'iconShare'", TextView.class);
    // iconLike alone is cast to TextViewAwesomeWebFont. iconTime, iconComment and iconShare stay
    // TextViews.
    target.iconLike = Utils.castView(Utils.findRequiredView(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.iconRightArrow = Utils.castView(Utils.findRequiredView(source, R.id.icon_arrow_right, "field 'iconRightArrow'"), R.id.icon_arrow_right, "field 'iconRightArrow'", ImageView.class);
  }

  /**
   * Sets each of the thirty-three fields back to null so the holder drops its references to the
   * row's views. A field added to the constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    MyProfileTimelineAdapter.ViewHolderPost target = this.target;
    // Clearing this.target first makes the binding single-use: a second unbind sees null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGiveUserComment = null;
    target.userImage = null;
    target.txtUserCaps = null;
    target.IconPinned = null;
    target.txtUserName = null;
    target.txtUserLabel = null;
    target.txtTime = null;
    target.txtBody = null;
    target.txtDescription = null;
    target.txtTitle = null;
    target.txtLike = null;
    target.txtComment = null;
    target.layoutCommentShow = null;
    target.recyclerViewComments = null;
    target.txtGiveComment = null;
    target.imgMiddle = null;
    target.imgPlay = null;
    target.layoutBelowImage = null;
    target.imgLeft = null;
    target.layoutRightImage = null;
    target.imgRight = null;
    target.layoutShadow = null;
    target.layoutLikeClick = null;
    target.layoutCommentClick = null;
    target.layoutShareClick = null;
    target.txtShare = null;
    target.layoutProfileClick = null;
    target.layoutImage = null;
    target.iconTime = null;
    target.iconComment = null;
    target.iconShare = null;
    target.iconLike = null;
    target.iconRightArrow = null;
  }
}
