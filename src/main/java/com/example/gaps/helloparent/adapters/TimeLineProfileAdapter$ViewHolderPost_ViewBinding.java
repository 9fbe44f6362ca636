/*
 * Connects a TimeLineProfileAdapter.ViewHolderPost to the views of its inflated post row for the
 * ButterKnife library, which creates this binding when the holder calls ButterKnife.bind. The
 * constructor looks up each id in source and writes the match into the holder field of the same
 * role. It fails at once when an id is absent or its view has another type. unbind nulls exactly
 * those fields again and may run only once. Unlike the poll binding it needs no lay_image id, but
 * it adds the image, link-preview and thumbnail views that post rows use.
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

public class TimeLineProfileAdapter$ViewHolderPost_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind reads it back and sets it to null to mark the bindings as
   * released.
   */
  private TimeLineProfileAdapter.ViewHolderPost target;

  @UiThread
  public TimeLineProfileAdapter$ViewHolderPost_ViewBinding(
      TimeLineProfileAdapter.ViewHolderPost target, View source) {
    // Kept before the lookups so unbind can later clear the same holder's fields.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested class; the quoted
    // field name only feeds that error message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'",
        ImageView.class);
    target.txtUserCaps = Utils.findRequiredViewAsType(source, R.id.txt_username_caps, "field 'txtUserCaps'",
        TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'",
        TextView.class);
    target.txtUserLabel = Utils.findRequiredViewAsType(source, R.id.txt_userlevel, "field 'txtUserLabel'",
        TextView.class);
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.iconRightArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconRightArrow'",
        ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'",
        LinearLayout.class);
    // The main image must be the project's JCropImageView widget, since the adapter resizes it and
    // loads pictures into it through this type.
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'imgMiddle'",
        JCropImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    // The id is spelled txt_desription, matching the layout resource it comes from, while the
    // field is named txtDescription.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_desription, "field 'txtDescription'",
        TextView.class);
    target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLikeClick'",
        RelativeLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutCommentClick'",
        RelativeLayout.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShareClick'",
        RelativeLayout.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.layoutBelowImage = Utils.findRequiredViewAsType(source, R.id.layout_below_img, "field 'layoutBelowImage'",
        LinearLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The right thumbnail container is requested as FrameLayout; the adapter gives it a square
    // size and toggles its visibility by attachment count.
    target.layoutRightImage = Utils.findRequiredViewAsType(source, R.id.layout_right_img, "field 'layoutRightImage'",
        FrameLayout.class);
    // Shadow layer that the adapter shows only when an entry has more than three attachments.
    target.layoutShadow = Utils.findRequiredViewAsType(source, R.id.layout_shadow, "field 'layoutShadow'",
        RelativeLayout.class);
    target.layoutCommentShow = Utils.findRequiredViewAsType(source, R.id.layout_comment_show, "field 'layoutCommentShow'",
        LinearLayout.class);
    target.imgGiveUserComment = Utils.findRequiredViewAsType(source, R.id.img_user_give_comment, "field 'imgGiveUserComment'",
        ImageView.class);
    target.txtGiveComment = Utils.findRequiredViewAsType(source, R.id.txt_give_comment, "field 'txtGiveComment'", TextView.class);
    target.recyclerViewComments = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerViewComments'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineProfileAdapter.ViewHolderPost target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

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
  }
}
