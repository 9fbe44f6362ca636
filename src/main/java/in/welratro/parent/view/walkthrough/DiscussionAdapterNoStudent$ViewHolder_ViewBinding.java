/*
 * Binds the sixteen views of one discussion row to the matching fields of
 * DiscussionAdapterNoStudent.ViewHolder, and clears them later. The constructor finds each view by
 * its resource id inside the row's root view and casts it to the field's declared type. unbind
 * drops its own holder reference first and then nulls every field, so a second call fails with
 * IllegalStateException rather than clearing the fields again.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the view references
 * stored in the holder.
 */
public class DiscussionAdapterNoStudent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a later unbind call knows the
   * bindings are already gone.
   */
  private DiscussionAdapterNoStudent.ViewHolder target;

  /**
   * source must be the inflated row. findRequiredView throws if an id is absent, and castView
   * throws if the found view is not the expected class. So a layout that lacks any of these ids
   * fails here, when the holder is created, not later during bind.
   */
  public DiscussionAdapterNoStudent$ViewHolder_ViewBinding(DiscussionAdapterNoStudent.ViewHolder target, View source) {
    this.target = target;

    target.forumTags = Utils.castView(Utils.findRequiredView(source, R.id.forumTags, "field 'forumTags'"), R.id.forumTags, "field 'forumTags'", TextView.class);
    target.relativeTime = Utils.castView(Utils.findRequiredView(source, R.id.relativeTime, "field 'relativeTime'"), R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    // The field name differs from the id here (txtCapsName is bound to name_caps_show). The quoted
    // string only appears in the error message.
    target.txtCapsName = Utils.castView(Utils.findRequiredView(source, R.id.name_caps_show, "field 'txtCapsName'"), R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.authorName = Utils.castView(Utils.findRequiredView(source, R.id.authorName, "field 'authorName'"), R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'txtLabel'"), R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.authorImage = Utils.castView(Utils.findRequiredView(source, R.id.authorImage, "field 'authorImage'"), R.id.authorImage, "field 'authorImage'", ImageView.class);
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", TextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.likeCount, "field 'likeCount'"), R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btnDisLike = Utils.castView(Utils.findRequiredView(source, R.id.btndisLike, "field 'btnDisLike'"), R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.btnComment = Utils.castView(Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'"), R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.castView(Utils.findRequiredView(source, R.id.commentCount, "field 'commentCount'"), R.id.commentCount, "field 'commentCount'", TextView.class);
    target.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutImageClick = Utils.castView(Utils.findRequiredView(source, R.id.lay_image, "field 'layoutImageClick'"), R.id.lay_image, "field 'layoutImageClick'", RelativeLayout.class);
    target.shareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'shareClick'"), R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local before nulling it lets the check below catch a repeated call,
    // while the fields are still cleared through the local.
    DiscussionAdapterNoStudent.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
