/*
 * Connects BlogDisplayActivity2's @BindView fields to views in its layout and later disconnects
 * them. The constructor looks up each id under a root view, checks the view's type, and assigns it
 * to the matching public field; unbind nulls the same fields. ButterKnife.bind in the activity
 * creates this binder after setContentView, so every lookup finds the inflated layout. The
 * constructor and unbind both cover the activity's 23 annotated fields and must stay in step with
 * them.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Holds the single activity it binds. Once unbind runs, the reference is dropped and this binder
 * cannot be used again.
 */
public class BlogDisplayActivity2_ViewBinding implements Unbinder {
  private BlogDisplayActivity2 target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity hierarchy. It
   * must run after setContentView, or none of the ids will be found.
   */
  public BlogDisplayActivity2_ViewBinding(BlogDisplayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when an id is absent under source, and castView
   * throws when a view is not the expected class. A layout change that drops or retypes one of
   * these views therefore fails here at bind time rather than later through a null field. The
   * quoted field names appear only in those error messages.
   */
  public BlogDisplayActivity2_ViewBinding(BlogDisplayActivity2 target, View source) {
    this.target = target;

    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.blogTitle = Utils.castView(Utils.findRequiredView(source, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.commentBox = Utils.castView(Utils.findRequiredView(source, R.id.commentBox, "field 'commentBox'"), R.id.commentBox, "field 'commentBox'", TextView.class);
    target.sendComment = Utils.castView(Utils.findRequiredView(source, R.id.sendComment, "field 'sendComment'"), R.id.sendComment, "field 'sendComment'", ImageView.class);
    target.commentBody = Utils.castView(Utils.findRequiredView(source, R.id.comment_body, "field 'commentBody'"), R.id.comment_body, "field 'commentBody'", RelativeLayout.class);
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
    // txtCaps is looked up by R.id.profileText. The field name and the id differ, so renaming
    // either one must be mirrored here.
    target.txtCaps = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'txtCaps'"), R.id.profileText, "field 'txtCaps'", TextView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
    target.blogLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.blogLikesCount, "field 'blogLikesCount'"), R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    target.blogCommentsCount = Utils.castView(Utils.findRequiredView(source, R.id.blogCommentsCount, "field 'blogCommentsCount'"), R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.blogDetails = Utils.castView(Utils.findRequiredView(source, R.id.blogDetails, "field 'blogDetails'"), R.id.blogDetails, "field 'blogDetails'", RelativeLayout.class);
    target.likeIcon = Utils.castView(Utils.findRequiredView(source, R.id.likeIcon, "field 'likeIcon'"), R.id.likeIcon, "field 'likeIcon'", TextView.class);
    target.commentIcon = Utils.castView(Utils.findRequiredView(source, R.id.commentIcon, "field 'commentIcon'"), R.id.commentIcon, "field 'commentIcon'", TextView.class);
    // Both share rows are cast to LinearLayout, so changing their element type in the layout makes
    // this cast throw.
    target.layoutWhatsappShare = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'"), R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'", LinearLayout.class);
    target.layoutFacebookShare = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_facebook_click, "field 'layoutFacebookShare'"), R.id.layout_share_facebook_click, "field 'layoutFacebookShare'", LinearLayout.class);
    target.recyclerViewBlog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_blog, "field 'recyclerViewBlog'"), R.id.recycler_blog, "field 'recyclerViewBlog'", RecyclerView.class);
    target.txtPopularBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_popular_blog, "field 'txtPopularBlog'"), R.id.txt_popular_blog, "field 'txtPopularBlog'", TextView.class);
    target.recyclerViewAuhtor = Utils.castView(Utils.findRequiredView(source, R.id.recycler_author, "field 'recyclerViewAuhtor'"), R.id.recycler_author, "field 'recyclerViewAuhtor'", RecyclerView.class);
    target.txtAuthorBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_author_blog, "field 'txtAuthorBlog'"), R.id.txt_author_blog, "field 'txtAuthorBlog'", TextView.class);
    target.recyclerViewRelated = Utils.castView(Utils.findRequiredView(source, R.id.recycler_related, "field 'recyclerViewRelated'"), R.id.recycler_related, "field 'recyclerViewRelated'", RecyclerView.class);
    target.txtRelatedBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_related_blog, "field 'txtRelatedBlog'"), R.id.txt_related_blog, "field 'txtRelatedBlog'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared. Clearing this.target first makes a second unbind call throw instead of running
    // twice.
    BlogDisplayActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views so they can be collected along
    // with the window. Any code that reads these fields after unbind gets null.
    target.scrollView = null;
    target.blogTitle = null;
    target.commentBox = null;
    target.sendComment = null;
    target.commentBody = null;
    target.profileImage = null;
    target.coverImage = null;
    target.txtCaps = null;
    target.createdBy = null;
    target.publishedAt = null;
    target.blogLikesCount = null;
    target.blogCommentsCount = null;
    target.blogDetails = null;
    target.likeIcon = null;
    target.commentIcon = null;
    target.layoutWhatsappShare = null;
    target.layoutFacebookShare = null;
    target.recyclerViewBlog = null;
    target.txtPopularBlog = null;
    target.recyclerViewAuhtor = null;
    target.txtAuthorBlog = null;
    target.recyclerViewRelated = null;
    target.txtRelatedBlog = null;
  }
}
