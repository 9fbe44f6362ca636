/*
 * Binds the layout views of BlogDisplayActivity into that activity's fields and later clears them.
 * The constructor looks up each required id under a root view, casts the view to the field's
 * declared type and stores it on the activity. unbind then drops the activity reference and sets
 * each of those fields back to null. Construction must happen after the activity's layout is in
 * place, and unbind may run at most once per binding object, since a second call throws. Between
 * the two calls the activity's view fields are non-null.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the views should no longer be held.
 */
public class BlogDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set from construction until unbind, and its
   * being null is how a repeated unbind is detected.
   */
  private BlogDisplayActivity target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window is
   * found; the content view must already be set, or the lookups fail.
   */
  @UiThread
  public BlogDisplayActivity_ViewBinding(BlogDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line below pairs a view id with a field. findRequiredView throws an IllegalStateException
   * quoting the description when the id is missing under source, and castView throws when the view
   * is not of the expected class. A layout change therefore surfaces here at bind time rather than
   * as a later null field. The source view may be any root that contains all these ids.
   */
  @UiThread
  public BlogDisplayActivity_ViewBinding(BlogDisplayActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
    // Field and id names differ here: frame is filled from backFrame, and it is typed as a
    // TextView, so the backFrame view in the layout must be a TextView or a subclass of it.
    target.frame = Utils.castView(Utils.findRequiredView(source, R.id.backFrame, "field 'frame'"), R.id.backFrame, "field 'frame'", TextView.class);
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    // txtCaps comes from the profileText id, not from an id named after the field.
    target.txtCaps = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'txtCaps'"), R.id.profileText, "field 'txtCaps'", TextView.class);
    target.fabLike = Utils.castView(Utils.findRequiredView(source, R.id.fab_like, "field 'fabLike'"), R.id.fab_like, "field 'fabLike'", TextView.class);
    target.blogTitle = Utils.castView(Utils.findRequiredView(source, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.blogTags = Utils.castView(Utils.findRequiredView(source, R.id.blogTags, "field 'blogTags'"), R.id.blogTags, "field 'blogTags'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.blogLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.blogLikesCount, "field 'blogLikesCount'"), R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    // The 1-suffixed count fields have ids of their own, so likes and comments counts are each
    // bound to two separate views.
    target.blogLikesCount1 = Utils.castView(Utils.findRequiredView(source, R.id.blogLikesCount1, "field 'blogLikesCount1'"), R.id.blogLikesCount1, "field 'blogLikesCount1'", TextView.class);
    target.blogCommentsCount = Utils.castView(Utils.findRequiredView(source, R.id.blogCommentsCount, "field 'blogCommentsCount'"), R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.blogCommentsCount1 = Utils.castView(Utils.findRequiredView(source, R.id.blogCommentsCount1, "field 'blogCommentsCount1'"), R.id.blogCommentsCount1, "field 'blogCommentsCount1'", TextView.class);
    target.text_add_comments = Utils.castView(Utils.findRequiredView(source, R.id.text_add_comments, "field 'text_add_comments'"), R.id.text_add_comments, "field 'text_add_comments'", TextView.class);
    target.blogComments = Utils.castView(Utils.findRequiredView(source, R.id.blogComments, "field 'blogComments'"), R.id.blogComments, "field 'blogComments'", TextView.class);
    // recyclerView is taken from the id recycler, while the other lists below use recycler_blog,
    // recycler_author and recycler_related; renaming an id in the layout means changing its line
    // here too.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.commentText = Utils.castView(Utils.findRequiredView(source, R.id.commentText, "field 'commentText'"), R.id.commentText, "field 'commentText'", EditText.class);
    target.btnAddComment = Utils.castView(Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment'"), R.id.btnAddComment, "field 'btnAddComment'", ImageView.class);
    target.blogDetails = Utils.castView(Utils.findRequiredView(source, R.id.blogDetails, "field 'blogDetails'"), R.id.blogDetails, "field 'blogDetails'", RelativeLayout.class);
    target.timeIcon = Utils.castView(Utils.findRequiredView(source, R.id.timeIcon, "field 'timeIcon'"), R.id.timeIcon, "field 'timeIcon'", TextView.class);
    target.likeIcon = Utils.castView(Utils.findRequiredView(source, R.id.likeIcon, "field 'likeIcon'"), R.id.likeIcon, "field 'likeIcon'", TextView.class);
    target.commentIcon = Utils.castView(Utils.findRequiredView(source, R.id.commentIcon, "field 'commentIcon'"), R.id.commentIcon, "field 'commentIcon'", TextView.class);
    target.txtNextIcon = Utils.castView(Utils.findRequiredView(source, R.id.txt_next_icon, "field 'txtNextIcon'"), R.id.txt_next_icon, "field 'txtNextIcon'", TextView.class);
    target.txtNextBlogTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_next_blog_title, "field 'txtNextBlogTitle'"), R.id.txt_next_blog_title, "field 'txtNextBlogTitle'", TextView.class);
    // layoutNextBlogClick maps to layout_click_next, and the two share layouts below map to the
    // layout_share_..._click ids; each id must match the layout exactly or binding throws.
    target.layoutNextBlogClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click_next, "field 'layoutNextBlogClick'"), R.id.layout_click_next, "field 'layoutNextBlogClick'", RelativeLayout.class);
    target.iconShareWhatsapp = Utils.castView(Utils.findRequiredView(source, R.id.icon_share_what_app, "field 'iconShareWhatsapp'"), R.id.icon_share_what_app, "field 'iconShareWhatsapp'", TextView.class);
    target.iconShareFacebook = Utils.castView(Utils.findRequiredView(source, R.id.icon_share_facebook, "field 'iconShareFacebook'"), R.id.icon_share_facebook, "field 'iconShareFacebook'", TextView.class);
    target.layoutWhatsappShare = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'"), R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'", LinearLayout.class);
    target.layoutFacebookShare = Utils.castView(Utils.findRequiredView(source, R.id.layout_share_facebook_click, "field 'layoutFacebookShare'"), R.id.layout_share_facebook_click, "field 'layoutFacebookShare'", LinearLayout.class);
    target.recyclerViewBlog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_blog, "field 'recyclerViewBlog'"), R.id.recycler_blog, "field 'recyclerViewBlog'", RecyclerView.class);
    target.txtPopularBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_popular_blog, "field 'txtPopularBlog'"), R.id.txt_popular_blog, "field 'txtPopularBlog'", TextView.class);
    target.recyclerViewAuhtor = Utils.castView(Utils.findRequiredView(source, R.id.recycler_author, "field 'recyclerViewAuhtor'"), R.id.recycler_author, "field 'recyclerViewAuhtor'", RecyclerView.class);
    target.txtAuthorBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_author_blog, "field 'txtAuthorBlog'"), R.id.txt_author_blog, "field 'txtAuthorBlog'", TextView.class);
    target.recyclerViewRelated = Utils.castView(Utils.findRequiredView(source, R.id.recycler_related, "field 'recyclerViewRelated'"), R.id.recycler_related, "field 'recyclerViewRelated'", RecyclerView.class);
    target.txtRelatedBlog = Utils.castView(Utils.findRequiredView(source, R.id.txt_related_blog, "field 'txtRelatedBlog'"), R.id.txt_related_blog, "field 'txtRelatedBlog'", TextView.class);
    target.txtMoreComments = Utils.castView(Utils.findRequiredView(source, R.id.txt_more_comments, "field 'txtMoreComments'"), R.id.txt_more_comments, "field 'txtMoreComments'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer points at its views after this call;
   * because of CallSuper, an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy because the field is cleared before the activity's fields are.
    BlogDisplayActivity target = this.target;
    // A second unbind finds the field already null and throws, so one binding object can be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // null line in this list, or the activity would keep holding that view.
    target.scrollView = null;
    target.coverImage = null;
    target.frame = null;
    target.profileImage = null;
    target.txtCaps = null;
    target.fabLike = null;
    target.blogTitle = null;
    target.createdBy = null;
    target.blogTags = null;
    target.publishedAt = null;
    target.webView = null;
    target.blogLikesCount = null;
    target.blogLikesCount1 = null;
    target.blogCommentsCount = null;
    target.blogCommentsCount1 = null;
    target.text_add_comments = null;
    target.blogComments = null;
    target.recyclerView = null;
    target.commentText = null;
    target.btnAddComment = null;
    target.blogDetails = null;
    target.timeIcon = null;
    target.likeIcon = null;
    target.commentIcon = null;
    target.txtNextIcon = null;
    target.txtNextBlogTitle = null;
    target.layoutNextBlogClick = null;
    target.iconShareWhatsapp = null;
    target.iconShareFacebook = null;
    target.layoutWhatsappShare = null;
    target.layoutFacebookShare = null;
    target.recyclerViewBlog = null;
    target.txtPopularBlog = null;
    target.recyclerViewAuhtor = null;
    target.txtAuthorBlog = null;
    target.recyclerViewRelated = null;
    target.txtRelatedBlog = null;
    target.txtMoreComments = null;
  }
}
