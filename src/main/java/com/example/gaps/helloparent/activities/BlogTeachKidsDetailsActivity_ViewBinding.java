/*
 * Binds the views of the BlogTeachKidsDetailsActivity layout to that activity's fields with Butter
 * Knife. These cover the article body, like and comment counters, comment entry, share buttons,
 * next-article link and lists of other articles. The constructor resolves every field by id under
 * a root view, after the superclass binding has been built from the same target and root. unbind
 * releases the fields in the same order and then lets the superclass release its own. Calls belong
 * on the UI thread, and a binding can be unbound only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class BlogTeachKidsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private BlogTeachKidsDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view, or the required lookups throw.
   */
  @UiThread
  public BlogTeachKidsDetailsActivity_ViewBinding(BlogTeachKidsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogTeachKidsDetailsActivity_ViewBinding(BlogTeachKidsDetailsActivity target, View source) {
    // Runs before this class assigns anything, so superclass fields are bound first even if a
    // lookup below later fails.
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // text names the field in the error. Fields assigned before a failure stay set.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    // The view with id backFrame is resolved as a TextView, so the layout must use a TextView or a
    // subclass there.
    target.frame = Utils.findRequiredViewAsType(source, R.id.backFrame, "field 'frame'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.txtCaps = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'txtCaps'", TextView.class);
    // The like button and likeIcon must be TextViewAwesomeWebFont instances; a plain TextView in
    // the layout would fail the typed lookup.
    target.fabLike = Utils.findRequiredViewAsType(source, R.id.fab_like, "field 'fabLike'", TextViewAwesomeWebFont.class);
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.blogTags = Utils.findRequiredViewAsType(source, R.id.blogTags, "field 'blogTags'", TextView.class);
    target.publishedAt = Utils.findRequiredViewAsType(source, R.id.publishedAt, "field 'publishedAt'", TextView.class);
    // The article body is bound as a WebView; its content is set elsewhere in the activity.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.blogLikesCount = Utils.findRequiredViewAsType(source, R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
    // The like and comment counters each bind two separate views, ids with and without the 1
    // suffix, so code that updates a count has two fields to set.
    target.blogLikesCount1 = Utils.findRequiredViewAsType(source, R.id.blogLikesCount1, "field 'blogLikesCount1'", TextView.class);
    target.blogCommentsCount = Utils.findRequiredViewAsType(source, R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
    target.blogCommentsCount1 = Utils.findRequiredViewAsType(source, R.id.blogCommentsCount1, "field 'blogCommentsCount1'", TextView.class);
    target.text_add_comments = Utils.findRequiredViewAsType(source, R.id.text_add_comments, "field 'text_add_comments'", TextView.class);
    target.blogComments = Utils.findRequiredViewAsType(source, R.id.blogComments, "field 'blogComments'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The only editable view here; btnAddComment is a TextView, not a Button, so the layout may
    // use either.
    target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", EditText.class);
    target.btnAddComment = Utils.findRequiredViewAsType(source, R.id.btnAddComment, "field 'btnAddComment'", TextView.class);
    target.blogDetails = Utils.findRequiredViewAsType(source, R.id.blogDetails, "field 'blogDetails'", RelativeLayout.class);
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.timeIcon, "field 'timeIcon'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", TextViewAwesomeWebFont.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.commentIcon, "field 'commentIcon'", TextView.class);
    target.txtNextIcon = Utils.findRequiredViewAsType(source, R.id.txt_next_icon, "field 'txtNextIcon'", TextView.class);
    target.txtNextBlogTitle = Utils.findRequiredViewAsType(source, R.id.txt_next_blog_title, "field 'txtNextBlogTitle'", TextView.class);
    target.layoutNextBlogClick = Utils.findRequiredViewAsType(source, R.id.layout_click_next, "field 'layoutNextBlogClick'", RelativeLayout.class);
    target.iconShareWhatsapp = Utils.findRequiredViewAsType(source, R.id.icon_share_what_app, "field 'iconShareWhatsapp'", TextView.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.icon_share_facebook, "field 'iconShareFacebook'", TextView.class);
    target.layoutWhatsappShare = Utils.findRequiredViewAsType(source, R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'", LinearLayout.class);
    target.layoutFacebookShare = Utils.findRequiredViewAsType(source, R.id.layout_share_facebook_click, "field 'layoutFacebookShare'", LinearLayout.class);
    // Three RecyclerViews are bound, recyclerView, recyclerViewBlog and recyclerViewRelated, each
    // from its own id, so every list needs its own view in the layout.
    target.recyclerViewBlog = Utils.findRequiredViewAsType(source, R.id.recycler_blog, "field 'recyclerViewBlog'", RecyclerView.class);
    target.txtPopularBlog = Utils.findRequiredViewAsType(source, R.id.txt_popular_blog, "field 'txtPopularBlog'", TextView.class);
    target.recyclerViewRelated = Utils.findRequiredViewAsType(source, R.id.recycler_related, "field 'recyclerViewRelated'", RecyclerView.class);
    target.txtRelatedBlog = Utils.findRequiredViewAsType(source, R.id.txt_related_blog, "field 'txtRelatedBlog'", TextView.class);
    target.txtMoreComments = Utils.findRequiredViewAsType(source, R.id.txt_more_comments, "field 'txtMoreComments'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogTeachKidsDetailsActivity target = this.target;
    // Throws on a second call, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so the binding no longer points at the activity.
    this.target = null;

    // The fields are nulled in the same order they were assigned, one per lookup in the
    // constructor; a field added to the constructor also needs a line here.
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
    target.recyclerViewRelated = null;
    target.txtRelatedBlog = null;
    target.txtMoreComments = null;

    // Superclass bindings are cleared last, the reverse of the constructor, where they were
    // created first.
    super.unbind();
  }
}
