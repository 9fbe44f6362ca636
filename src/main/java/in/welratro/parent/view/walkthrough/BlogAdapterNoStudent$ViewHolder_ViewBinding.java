/*
 * Looks up each view of one blog row by id inside the inflated item view and stores it, cast to
 * its declared widget type, in the matching public field of BlogAdapterNoStudent.ViewHolder.
 * ButterKnife.bind in the holder's constructor runs the two-argument constructor here, so every
 * field is set before onBindViewHolder reads it. unbind sets the same fields back to null, and it
 * works only once per binding object.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogAdapterNoStudent$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is null after unbind, which is how a second call
   * is detected.
   */
  private BlogAdapterNoStudent.ViewHolder target;

  public BlogAdapterNoStudent$ViewHolder_ViewBinding(BlogAdapterNoStudent.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, and castView throws when the found view is not of the given class. A layout lacking
    // any of these ids therefore fails when the row is bound, not when the view is first used.
    target.imageLayout = Utils.castView(Utils.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'"), R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.blogTitle = Utils.castView(Utils.findRequiredView(source, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.blogLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.blogLikesCount, "field 'blogLikesCount'"), R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    target.commentsImage = Utils.castView(Utils.findRequiredView(source, R.id.commentsImage, "field 'commentsImage'"), R.id.commentsImage, "field 'commentsImage'", TextView.class);
    target.blogCommentsCount = Utils.castView(Utils.findRequiredView(source, R.id.blogCommentsCount, "field 'blogCommentsCount'"), R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.viewsImage = Utils.castView(Utils.findRequiredView(source, R.id.viewsImage, "field 'viewsImage'"), R.id.viewsImage, "field 'viewsImage'", TextView.class);
    // blogViews is read from the blogFollowersCount id, which is the same id the holder's
    // annotation names, so the view count set by the adapter lands in that view.
    target.blogViews = Utils.castView(Utils.findRequiredView(source, R.id.blogFollowersCount, "field 'blogViews'"), R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.optionsLayout = Utils.castView(Utils.findRequiredView(source, R.id.optionsLayout, "field 'optionsLayout'"), R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_like_click, "field 'likeClickLayout'"), R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment_click, "field 'commentClickLayout'"), R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlogAdapterNoStudent.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second call to unbind always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
