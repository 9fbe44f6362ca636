/*
 * Connects each view field of a TeachKidsAdapterNoStudent.ViewHolder to the view with the matching
 * id inside one item layout, and sets those fields back to null on unbind. The constructor fills
 * every field in one pass. Unbind may run only once, because it drops the target reference before
 * clearing the fields.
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

public class TeachKidsAdapterNoStudent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value means unbind has already run, which is how a second unbind
   * is detected.
   */
  private TeachKidsAdapterNoStudent.ViewHolder target;

  @UiThread
  public TeachKidsAdapterNoStudent$ViewHolder_ViewBinding(TeachKidsAdapterNoStudent.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing from the
    // layout or the view has a different type, so a layout change that drops an id fails here when
    // the holder is built.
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
    // blogViews is bound to the blogFollowersCount id, not to an id named after the field; the
    // @BindView on the holder uses the same id and must change with it.
    target.blogViews = Utils.findRequiredViewAsType(source, R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachKidsAdapterNoStudent.ViewHolder target = this.target;
    // Reading and clearing the target before touching the fields makes a repeated unbind fail at
    // once instead of writing into a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the item views be released while the holder object itself
    // is still referenced.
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
