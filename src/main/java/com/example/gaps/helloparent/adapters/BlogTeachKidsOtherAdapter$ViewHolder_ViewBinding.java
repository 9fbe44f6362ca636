/*
 * Wires each view field of a BlogTeachKidsOtherAdapter.ViewHolder to its child view inside the
 * inflated row, and clears those fields again on unbind. The constructor looks up every id under
 * the given source view and stores the result in the holder. unbind nulls the same fields and
 * drops the holder reference, so it can succeed only once per binding.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class BlogTeachKidsOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private BlogTeachKidsOtherAdapter.ViewHolder target;

  @UiThread
  public BlogTeachKidsOtherAdapter$ViewHolder_ViewBinding(BlogTeachKidsOtherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws if the id is absent under
    // source or the view is not of the stated class, and the quoted field name goes into that
    // error message.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextViewAwesomeWebFont.class);
    target.blogLikesCount = Utils.findRequiredViewAsType(source, R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    target.commentsImage = Utils.findRequiredViewAsType(source, R.id.commentsImage, "field 'commentsImage'", TextView.class);
    target.blogCommentsCount = Utils.findRequiredViewAsType(source, R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.viewsImage = Utils.findRequiredViewAsType(source, R.id.viewsImage, "field 'viewsImage'", TextView.class);
    // The blogViews field is looked up by the blogFollowersCount id, the same pairing its
    // @BindView declares in the holder. The id here and the annotation must be changed together.
    target.blogViews = Utils.findRequiredViewAsType(source, R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTeachKidsOtherAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails the
    // check above.
    this.target = null;

    target.imageLayout = null;
    target.coverImage = null;
    target.profileImage = null;
    target.blogTitle = null;
    target.createdBy = null;
    target.btnLike = null;
    target.blogLikesCount = null;
    target.commentsImage = null;
    target.blogCommentsCount = null;
    target.viewsImage = null;
    target.blogViews = null;
    target.optionsLayout = null;
    target.likeClickLayout = null;
    target.commentClickLayout = null;
  }
}
