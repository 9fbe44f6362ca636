/*
 * Binds the child views of one inflated BlogTeachAdapter item to its ViewHolder's fields, and
 * clears them again. The constructor resolves each id under source, checks it against the expected
 * view class and stores it in the holder. unbind nulls the same fields and drops the holder
 * reference, so it may run once after construction and a second call throws. The blogViews field
 * is filled from the blogFollowersCount id, matching the holder's @BindView.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class BlogTeachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind, so a null value marks the bindings as already cleared.
   */
  private BlogTeachAdapter.ViewHolder target;

  @UiThread
  public BlogTeachAdapter$ViewHolder_ViewBinding(BlogTeachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing under source or the found view is not the given class; the
    // quoted field name only feeds that error message.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendarImage, "field 'calendarImage'", TextView.class);
    target.publishedAt = Utils.findRequiredViewAsType(source, R.id.publishedAt, "field 'publishedAt'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextViewAwesomeWebFont.class);
    target.blogLikesCount = Utils.findRequiredViewAsType(source, R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    target.commentsImage = Utils.findRequiredViewAsType(source, R.id.commentsImage, "field 'commentsImage'", TextView.class);
    target.blogCommentsCount = Utils.findRequiredViewAsType(source, R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.viewsImage = Utils.findRequiredViewAsType(source, R.id.viewsImage, "field 'viewsImage'", TextView.class);
    // blogViews is bound to the view whose id is blogFollowersCount.
    target.blogViews = Utils.findRequiredViewAsType(source, R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.likeClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTeachAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the holder.
    this.target = null;

    target.coverImage = null;
    target.profileImage = null;
    target.blogTitle = null;
    target.createdBy = null;
    target.calendarImage = null;
    target.publishedAt = null;
    target.btnLike = null;
    target.blogLikesCount = null;
    target.commentsImage = null;
    target.blogCommentsCount = null;
    target.viewsImage = null;
    target.blogViews = null;
    target.likeClickLayout = null;
    target.commentClickLayout = null;
  }
}
