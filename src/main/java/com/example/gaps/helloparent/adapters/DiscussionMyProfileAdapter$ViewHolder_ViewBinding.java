/*
 * Binds the views of one adapter_forum item to the fields of a
 * DiscussionMyProfileAdapter.ViewHolder, then releases them again. The constructor looks up each
 * view by its resource id in the given root view and assigns it to the matching holder field.
 * unbind nulls those same fields and the stored target, so the holder no longer holds on to the
 * views. The constructor must run first and unbind only once; a second unbind throws.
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
import com.example.gaps.helloparent.utility.ExpandableTextView;

public class DiscussionMyProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private DiscussionMyProfileAdapter.ViewHolder target;

  /**
   * Must be called on the UI thread with the inflated item root as source, because every lookup
   * searches that view tree.
   */
  @UiThread
  public DiscussionMyProfileAdapter$ViewHolder_ViewBinding(DiscussionMyProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type; the quoted field name appears in that error message.
    target.forumTags = Utils.findRequiredViewAsType(source, R.id.forumTags, "field 'forumTags'", TextView.class);
    target.relativeTime = Utils.findRequiredViewAsType(source, R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.findRequiredViewAsType(source, R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.txtCapsName = Utils.findRequiredViewAsType(source, R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", ImageView.class);
    // forumBody is cast to the app's ExpandableTextView, so the layout must declare that class for
    // this id.
    target.forumBody = Utils.findRequiredViewAsType(source, R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btnDisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.textFollow, "field 'textFollow'", TextView.class);
    // layout, layoutImageClick, shareClick and layoutCommentClick are containers that the adapter
    // later uses as tap targets.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutImageClick = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layoutImageClick'", RelativeLayout.class);
    target.shareClick = Utils.findRequiredViewAsType(source, R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'layoutCommentClick'", LinearLayout.class);
    target.txtIconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'txtIconTime'", TextView.class);
    target.txtAnswerTime = Utils.findRequiredViewAsType(source, R.id.answered_Time, "field 'txtAnswerTime'", TextView.class);
    target.layoutAnswered = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswered'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionMyProfileAdapter.ViewHolder target = this.target;
    // Guards against releasing twice; the target is read into a local first so it can still be
    // cleared after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so the binding counts as released even while the holder
    // is being cleaned up.
    this.target = null;

    // Nulls exactly the fields set in the constructor; a view added there has to be cleared here
    // as well.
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
    target.btnFollow = null;
    target.textFollow = null;
    target.layout = null;
    target.layoutImageClick = null;
    target.shareClick = null;
    target.layoutCommentClick = null;
    target.txtIconTime = null;
    target.txtAnswerTime = null;
    target.layoutAnswered = null;
  }
}
