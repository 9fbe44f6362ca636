/*
 * Wires the sixteen view fields of a DiscussionAdapterNoStudent.ViewHolder to views inside one
 * item layout, and later releases them. The constructor looks up each view by id in the given
 * source view and stores it on the holder. unbind clears the same fields and the saved holder
 * reference. Construction must come first, and unbind may succeed only once per instance.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DiscussionAdapterNoStudent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DiscussionAdapterNoStudent.ViewHolder target;

  @UiThread
  public DiscussionAdapterNoStudent$ViewHolder_ViewBinding(DiscussionAdapterNoStudent.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so a layout missing any of these ids cannot be bound.
    target.forumTags = Utils.findRequiredViewAsType(source, R.id.forumTags, "field 'forumTags'", TextView.class);
    target.relativeTime = Utils.findRequiredViewAsType(source, R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.findRequiredViewAsType(source, R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.txtCapsName = Utils.findRequiredViewAsType(source, R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", ImageView.class);
    target.forumBody = Utils.findRequiredViewAsType(source, R.id.forumBody, "field 'forumBody'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btnDisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutImageClick = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layoutImageClick'", RelativeLayout.class);
    target.shareClick = Utils.findRequiredViewAsType(source, R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionAdapterNoStudent.ViewHolder target = this.target;
    // A cleared reference means unbind already ran, so repeating it throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the holder reachable.
    this.target = null;

    target.forumTags = null;
    target.relativeTime = null;
    target.forumSubject = null;
    target.txtCapsName = null;
    target.authorName = null;
    target.txtLabel = null;
    target.authorImage = null;
    target.forumBody = null;
    target.btnLike = null;
    target.likeCount = null;
    target.btnDisLike = null;
    target.btnComment = null;
    target.commentCount = null;
    target.layout = null;
    target.layoutImageClick = null;
    target.shareClick = null;
  }
}
