/*
 * Attaches each view field of a DiscussionAdapter.ViewHolder to its widget in an inflated row, and
 * later clears those references. The constructor looks up every field by resource id inside the
 * source view and casts it to the field's declared type. unbind releases the holder and nulls the
 * same fields. unbind can succeed only once per instance, because a second call finds target
 * already null and throws.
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

public class DiscussionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is kept so unbind can null those fields, and it is
   * set to null itself to record that the bindings are cleared.
   */
  private DiscussionAdapter.ViewHolder target;

  @UiThread
  public DiscussionAdapter$ViewHolder_ViewBinding(DiscussionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
    // source or the view is not of the given class. The quoted field name is used only in that
    // error message.
    target.forumTags = Utils.findRequiredViewAsType(source, R.id.forumTags, "field 'forumTags'", TextView.class);
    target.relativeTime = Utils.findRequiredViewAsType(source, R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.findRequiredViewAsType(source, R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.txtCapsName = Utils.findRequiredViewAsType(source, R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.authorImage, "field 'authorImage'", ImageView.class);
    // The view with this id is cast to ExpandableTextView, so the row layout must use that widget
    // for forumBody.
    target.forumBody = Utils.findRequiredViewAsType(source, R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btnDisLike = Utils.findRequiredViewAsType(source, R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.textFollow, "field 'textFollow'", TextView.class);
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
    DiscussionAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and fails here, so a holder's bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so if the unbind fails partway, a retry
    // still reports the bindings as cleared rather than running again.
    this.target = null;

    // This list must name the same fields the constructor assigns, so that no view of the row
    // stays referenced by the holder after unbind.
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
