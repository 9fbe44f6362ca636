/*
 * Connects a poll row's view holder to the views of its inflated layout and later lets them go.
 * The constructor looks up each view the holder uses by its resource id under the given root. It
 * casts each one to the declared type and writes it into the holder's package-visible fields.
 * unbind reverses this by nulling the same fields. ButterKnife.bind in the ViewHolderPoll
 * constructor creates this object, so every field is filled before that constructor applies fonts
 * and the row click listener.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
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

public class TimeLineAdapter$ViewHolderPoll_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by the first unbind, which is how a repeated unbind
   * is detected.
   */
  private TimeLineAdapter.ViewHolderPoll target;

  /**
   * Must run on the UI thread, after the poll row has been inflated. Each lookup is required: if
   * an id is missing under source, or the view there has a different class, ButterKnife throws an
   * IllegalStateException that names the field from the quoted description. A layout edit that
   * drops or retypes one of these ids therefore fails when the holder is created, not later during
   * binding.
   */
  @UiThread
  public TimeLineAdapter$ViewHolderPoll_ViewBinding(TimeLineAdapter.ViewHolderPoll target,
      View source) {
    this.target = target;

    // Ids and view classes here must match both the poll row layout and the @BindView fields of
    // ViewHolderPoll. The quoted text is used only in the error message.
    target.layoutProfileClick = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.txtUserCaps = Utils.findRequiredViewAsType(source, R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.txtUserLabel = Utils.findRequiredViewAsType(source, R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    target.iconRightArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconRightArrow'", ImageView.class);
    target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLikeClick'", RelativeLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutCommentClick'", RelativeLayout.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShareClick'", RelativeLayout.class);
    // iconLike has the app's icon-font text view class because the adapter shows the heart as
    // text, swapping between filled and empty glyph strings.
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.layoutCommentShow = Utils.findRequiredViewAsType(source, R.id.layout_comment_show, "field 'layoutCommentShow'", LinearLayout.class);
    target.imgGiveUserComment = Utils.findRequiredViewAsType(source, R.id.img_user_give_comment, "field 'imgGiveUserComment'", ImageView.class);
    target.txtGiveComment = Utils.findRequiredViewAsType(source, R.id.txt_give_comment, "field 'txtGiveComment'", TextView.class);
    target.recyclerViewComments = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerViewComments'", RecyclerView.class);
    target.IconPinned = Utils.findRequiredViewAsType(source, R.id.icon_pinned, "field 'IconPinned'", ImageView.class);
    // recyclerViewVote, txtPollEnded and txtVoteCount are the poll-only views. The rest mirror the
    // post row's header, counters and comment preview.
    target.recyclerViewVote = Utils.findRequiredViewAsType(source, R.id.recycler_vote, "field 'recyclerViewVote'", RecyclerView.class);
    target.txtPollEnded = Utils.findRequiredViewAsType(source, R.id.txt_poll_ended, "field 'txtPollEnded'", TextView.class);
    target.txtVoteCount = Utils.findRequiredViewAsType(source, R.id.txt_vote_count, "field 'txtVoteCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineAdapter.ViewHolderPoll target = this.target;
    // target is read into a local and cleared before the fields are touched, so a second call sees
    // null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any later use of these
    // fields by the adapter throws NullPointerException.
    target.layoutProfileClick = null;
    target.userImage = null;
    target.txtUserCaps = null;
    target.txtUserName = null;
    target.txtUserLabel = null;
    target.iconTime = null;
    target.txtTime = null;
    target.txtBody = null;
    target.iconRightArrow = null;
    target.layoutLikeClick = null;
    target.layoutCommentClick = null;
    target.layoutShareClick = null;
    target.iconLike = null;
    target.txtLike = null;
    target.iconComment = null;
    target.txtComment = null;
    target.iconShare = null;
    target.txtShare = null;
    target.layoutCommentShow = null;
    target.imgGiveUserComment = null;
    target.txtGiveComment = null;
    target.recyclerViewComments = null;
    target.IconPinned = null;
    target.recyclerViewVote = null;
    target.txtPollEnded = null;
    target.txtVoteCount = null;
  }
}
