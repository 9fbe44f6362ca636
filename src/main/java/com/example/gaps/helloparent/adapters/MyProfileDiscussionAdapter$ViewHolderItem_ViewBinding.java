/*
 * Binds one discussion row for ButterKnife. The constructor looks up each of the holder's
 * twenty-two views by id in the inflated row and stores it in the matching field, and unbind drops
 * those references again. One binding serves one holder and can be unbound only once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.ExpandableTextView;

/**
 * Connects each ViewHolderItem field to its view in adapter_forum, and clears them in unbind.
 */
public class MyProfileDiscussionAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private MyProfileDiscussionAdapter.ViewHolderItem target;

  /**
   * findRequiredView throws an IllegalStateException naming the field when the row has no view
   * with that id. castView throws the same way when the view is not of the declared class. The row
   * layout must therefore carry every id below with a compatible view type. An id that is removed
   * or retyped in the layout breaks this constructor when it runs, not at compile time.
   */
  public MyProfileDiscussionAdapter$ViewHolderItem_ViewBinding(MyProfileDiscussionAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.forumTags = Utils.castView(Utils.findRequiredView(source, R.id.forumTags, "field 'forumTags'"), R.id.forumTags, "field 'forumTags'", TextView.class);
    target.authorImage = Utils.castView(Utils.findRequiredView(source, R.id.authorImage, "field 'authorImage'"), R.id.authorImage, "field 'authorImage'", ImageView.class);
    target.authorName = Utils.castView(Utils.findRequiredView(source, R.id.authorName, "field 'authorName'"), R.id.authorName, "field 'authorName'", TextView.class);
    target.relativeTime = Utils.castView(Utils.findRequiredView(source, R.id.relativeTime, "field 'relativeTime'"), R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.textFollow = Utils.castView(Utils.findRequiredView(source, R.id.textFollow, "field 'textFollow'"), R.id.textFollow, "field 'textFollow'", TextView.class);
    target.btnFollow = Utils.castView(Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'"), R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.likeCount, "field 'likeCount'"), R.id.likeCount, "field 'likeCount'", TextView.class);
    target.commentCount = Utils.castView(Utils.findRequiredView(source, R.id.commentCount, "field 'commentCount'"), R.id.commentCount, "field 'commentCount'", TextView.class);
    // forumBody is cast to the app's ExpandableTextView, so the view with id forumBody must be
    // that class or a subclass of it.
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.btndisLike = Utils.castView(Utils.findRequiredView(source, R.id.btndisLike, "field 'btndisLike'"), R.id.btndisLike, "field 'btndisLike'", TextView.class);
    target.btnComment = Utils.castView(Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'"), R.id.btnComment, "field 'btnComment'", TextView.class);
    // From here on, several fields have names unlike their ids: txtLebel reads txt_label,
    // txtCapsName reads name_caps_show, layoutImageClick reads lay_image, shareClick reads
    // layout_share_click and layoutAnswerd reads layout_answer. A rename on either side must be
    // matched here.
    target.txtLebel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'txtLebel'"), R.id.txt_label, "field 'txtLebel'", TextView.class);
    target.txtCapsName = Utils.castView(Utils.findRequiredView(source, R.id.name_caps_show, "field 'txtCapsName'"), R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.layoutImageClick = Utils.castView(Utils.findRequiredView(source, R.id.lay_image, "field 'layoutImageClick'"), R.id.lay_image, "field 'layoutImageClick'", RelativeLayout.class);
    target.layoutCommentClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment_click, "field 'layoutCommentClick'"), R.id.layout_comment_click, "field 'layoutCommentClick'", LinearLayout.class);
    target.shareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'shareClick'"), R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
    target.txtIconTime = Utils.castView(Utils.findRequiredView(source, R.id.icon_time, "field 'txtIconTime'"), R.id.icon_time, "field 'txtIconTime'", TextView.class);
    target.layoutAnswerd = Utils.castView(Utils.findRequiredView(source, R.id.layout_answer, "field 'layoutAnswerd'"), R.id.layout_answer, "field 'layoutAnswerd'", RelativeLayout.class);
    target.txtAnswerTime = Utils.castView(Utils.findRequiredView(source, R.id.answered_Time, "field 'txtAnswerTime'"), R.id.answered_Time, "field 'txtAnswerTime'", TextView.class);
  }

  /**
   * Sets back to null every field the constructor assigned, so the holder stops pointing at the
   * row's views. A field added to the constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    MyProfileDiscussionAdapter.ViewHolderItem target = this.target;
    // this.target is cleared before the fields are, so a second call to unbind finds it null and
    // throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumTags = null;
    target.authorImage = null;
    target.authorName = null;
    target.relativeTime = null;
    target.layout = null;
    target.forumSubject = null;
    target.textFollow = null;
    target.btnFollow = null;
    target.likeCount = null;
    target.commentCount = null;
    target.forumBody = null;
    target.btnLike = null;
    target.btndisLike = null;
    target.btnComment = null;
    target.txtLebel = null;
    target.txtCapsName = null;
    target.layoutImageClick = null;
    target.layoutCommentClick = null;
    target.shareClick = null;
    target.txtIconTime = null;
    target.layoutAnswerd = null;
    target.txtAnswerTime = null;
  }
}
