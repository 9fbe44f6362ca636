/*
 * Looks up every view of one BlogAdapterNoStudent row by its resource id and stores it in the
 * matching ViewHolder field, then clears those fields again on unbind. The constructor fills all
 * fourteen fields from the row's root view. Utils.findRequiredViewAsType fails when an id is
 * absent or the view has a different type, and the quoted field name appears in that error. unbind
 * works once: it drops its holder reference before clearing, so a second call finds null and
 * throws IllegalStateException.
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

public class BlogAdapterNoStudent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private BlogAdapterNoStudent.ViewHolder target;

  @UiThread
  public BlogAdapterNoStudent$ViewHolder_ViewBinding(BlogAdapterNoStudent.ViewHolder target,
      View source) {
    this.target = target;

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
    // The blogViews field is read from the blogFollowersCount id, not an id named after the field,
    // so that id must stay in the row layout.
    target.blogViews = Utils.findRequiredViewAsType(source, R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapterNoStudent.ViewHolder target = this.target;
    // Reading the field into a local and nulling it before the clearing work makes the second of
    // two unbind calls throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer references the
    // row's views.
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
