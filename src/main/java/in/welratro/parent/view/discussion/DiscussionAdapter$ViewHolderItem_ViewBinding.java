/*
 * Connects each view field of a discussion list row holder to the view with the matching id inside
 * the row's root view, and disconnects them again later. The constructor looks up every id with
 * Utils.findRequiredView and checks the widget class with Utils.castView, so a row layout that
 * lacks an id or uses a different widget class fails while the holder is being built, not later
 * when bind reads the field. unbind clears the same fields and can run only once per binding
 * object.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.ExpandableTextView;

public class DiscussionAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind; once it is null, the bindings count as cleared and a second
   * unbind is refused.
   */
  private DiscussionAdapter.ViewHolderItem target;

  /**
   * Precondition: source must contain every id below with a compatible widget class. The fields
   * are assigned in order, so the first missing or mismatched view stops the constructor.
   */
  public DiscussionAdapter$ViewHolderItem_ViewBinding(DiscussionAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // The quoted field description is the label used in the error message when the id is missing
    // or has the wrong class.
    target.forumTags = Utils.castView(Utils.findRequiredView(source, R.id.forumTags, "field 'forumTags'"), R.id.forumTags, "field 'forumTags'", TextView.class);
    target.relativeTime = Utils.castView(Utils.findRequiredView(source, R.id.relativeTime, "field 'relativeTime'"), R.id.relativeTime, "field 'relativeTime'", TextView.class);
    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    // The layout id name_caps_show fills the field txtCapsName. The two names differ, so renaming
    // either one means changing this line.
    target.txtCapsName = Utils.castView(Utils.findRequiredView(source, R.id.name_caps_show, "field 'txtCapsName'"), R.id.name_caps_show, "field 'txtCapsName'", TextView.class);
    target.authorName = Utils.castView(Utils.findRequiredView(source, R.id.authorName, "field 'authorName'"), R.id.authorName, "field 'authorName'", TextView.class);
    target.txtLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_label, "field 'txtLabel'"), R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.authorImage = Utils.castView(Utils.findRequiredView(source, R.id.authorImage, "field 'authorImage'"), R.id.authorImage, "field 'authorImage'", ImageView.class);
    // The forumBody view must be the custom ExpandableTextView class in the layout; a plain
    // TextView there fails this cast.
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", ExpandableTextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.likeCount, "field 'likeCount'"), R.id.likeCount, "field 'likeCount'", TextView.class);
    target.btnDisLike = Utils.castView(Utils.findRequiredView(source, R.id.btndisLike, "field 'btnDisLike'"), R.id.btndisLike, "field 'btnDisLike'", TextView.class);
    target.btnComment = Utils.castView(Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment'"), R.id.btnComment, "field 'btnComment'", TextView.class);
    target.commentCount = Utils.castView(Utils.findRequiredView(source, R.id.commentCount, "field 'commentCount'"), R.id.commentCount, "field 'commentCount'", TextView.class);
    target.btnFollow = Utils.castView(Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'"), R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.textFollow = Utils.castView(Utils.findRequiredView(source, R.id.textFollow, "field 'textFollow'"), R.id.textFollow, "field 'textFollow'", TextView.class);
    // The click areas are cast to the exact container classes the holder declares: RelativeLayout
    // here and LinearLayout for the share and comment areas.
    target.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layoutImageClick = Utils.castView(Utils.findRequiredView(source, R.id.lay_image, "field 'layoutImageClick'"), R.id.lay_image, "field 'layoutImageClick'", RelativeLayout.class);
    target.shareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_click, "field 'shareClick'"), R.id.layout_share_click, "field 'shareClick'", LinearLayout.class);
    target.layoutCommentClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment_click, "field 'layoutCommentClick'"), R.id.layout_comment_click, "field 'layoutCommentClick'", LinearLayout.class);
    target.txtAnswerTime = Utils.castView(Utils.findRequiredView(source, R.id.answered_Time, "field 'txtAnswerTime'"), R.id.answered_Time, "field 'txtAnswerTime'", TextView.class);
    target.layoutAnswered = Utils.castView(Utils.findRequiredView(source, R.id.layout_answer, "field 'layoutAnswered'"), R.id.layout_answer, "field 'layoutAnswered'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing the views means a second call finds
    // null and throws.
    DiscussionAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so no holder field
    // points into the layout after unbind.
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
    target.txtAnswerTime = null;
    target.layoutAnswered = null;
  }
}
