/*
 * Binds the eighteen views of a blog card into a BlogAdapter.ViewHolderBlog and clears them again.
 * The constructor fetches each view from the inflated row by id and type and assigns it to the
 * matching holder field. unbind() reads the holder once, forgets it, then sets every field to
 * null. A second unbind() call finds no holder and throws IllegalStateException, so each binding
 * can be released only once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class BlogAdapter$ViewHolderBlog_ViewBinding implements Unbinder {
  private BlogAdapter.ViewHolderBlog target;

  @UiThread
  public BlogAdapter$ViewHolderBlog_ViewBinding(BlogAdapter.ViewHolderBlog target, View source) {
    this.target = target;

    // Every lookup throws with the quoted field name when the id is missing from the layout or the
    // view has a different class. Renaming a view id therefore means changing it in the layout,
    // here, and in the holder's annotation together.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendarImage, "field 'calendarImage'", TextView.class);
    target.publishedAt = Utils.findRequiredViewAsType(source, R.id.publishedAt, "field 'publishedAt'", TextView.class);
    // The requested type is TextViewAwesomeWebFont, matching the holder field's declared type; a
    // plain TextView with this id in the layout would fail the lookup.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextViewAwesomeWebFont.class);
    target.blogLikesCount = Utils.findRequiredViewAsType(source, R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    target.commentsImage = Utils.findRequiredViewAsType(source, R.id.commentsImage, "field 'commentsImage'", TextView.class);
    target.blogCommentsCount = Utils.findRequiredViewAsType(source, R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.viewsImage = Utils.findRequiredViewAsType(source, R.id.viewsImage, "field 'viewsImage'", TextView.class);
    // The blogViews field is filled from the view with id blogFollowersCount. Because the field
    // name and the id differ, search by the id when tracing this view in the layout.
    target.blogViews = Utils.findRequiredViewAsType(source, R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapter.ViewHolderBlog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check above reject any repeated call.
    this.target = null;

    target.imageLayout = null;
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
    target.layout = null;
    target.optionsLayout = null;
    target.likeClickLayout = null;
    target.commentClickLayout = null;
    target.background = null;
  }
}
