/*
 * Wires each view field of a BlogAdapter.ViewHolderBlog to the matching view inside a blog row,
 * and clears those fields again on request. The constructor looks up every id under the source
 * view, checks its type and stores it on the holder. unbind drops this binding's reference to the
 * holder and nulls the same seventeen fields. The constructor must run before any holder field is
 * read, and unbind may run only once per binding.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogAdapter$ViewHolderBlog_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private BlogAdapter.ViewHolderBlog target;

  /**
   * Each lookup searches the source view's tree by id. If an id is absent, or the view found is
   * not of the requested class, ButterKnife throws IllegalStateException naming the quoted field,
   * so the row layout must hold every one of these ids with these types.
   */
  public BlogAdapter$ViewHolderBlog_ViewBinding(BlogAdapter.ViewHolderBlog target, View source) {
    this.target = target;

    target.imageLayout = Utils.castView(Utils.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'"), R.id.imageLayout, "field 'imageLayout'", FrameLayout.class);
    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.blogTitle = Utils.castView(Utils.findRequiredView(source, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
    target.btnLike = Utils.castView(Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike'"), R.id.btnLike, "field 'btnLike'", TextView.class);
    target.blogLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.blogLikesCount, "field 'blogLikesCount'"), R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    // commentsImage, and viewsImage below, are cast to TextView rather than ImageView, so the
    // layout's views with these ids must be TextViews or castView throws.
    target.commentsImage = Utils.castView(Utils.findRequiredView(source, R.id.commentsImage, "field 'commentsImage'"), R.id.commentsImage, "field 'commentsImage'", TextView.class);
    target.blogCommentsCount = Utils.castView(Utils.findRequiredView(source, R.id.blogCommentsCount, "field 'blogCommentsCount'"), R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.viewsImage = Utils.castView(Utils.findRequiredView(source, R.id.viewsImage, "field 'viewsImage'"), R.id.viewsImage, "field 'viewsImage'", TextView.class);
    // The blogViews field is filled from the view whose id is blogFollowersCount, so renaming
    // either the field or the id means checking the other side too.
    target.blogViews = Utils.castView(Utils.findRequiredView(source, R.id.blogFollowersCount, "field 'blogViews'"), R.id.blogFollowersCount, "field 'blogViews'", TextView.class);
    target.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    target.optionsLayout = Utils.castView(Utils.findRequiredView(source, R.id.optionsLayout, "field 'optionsLayout'"), R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.likeClickLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_like_click, "field 'likeClickLayout'"), R.id.layout_like_click, "field 'likeClickLayout'", LinearLayout.class);
    target.commentClickLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment_click, "field 'commentClickLayout'"), R.id.layout_comment_click, "field 'commentClickLayout'", LinearLayout.class);
    target.background = Utils.castView(Utils.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogAdapter.ViewHolderBlog target = this.target;
    // Copying target into a local first lets the check and the clearing work on one value; a
    // second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields lets the row's views be collected even while the holder
    // itself is still referenced.
    target.imageLayout = null;
    target.coverImage = null;
    target.profileImage = null;
    target.blogTitle = null;
    target.createdBy = null;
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
