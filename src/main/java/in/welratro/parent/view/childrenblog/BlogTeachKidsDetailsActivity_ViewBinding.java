/*
 * Connects the blog details layout to the activity's public view fields and later clears them. The
 * one-argument constructor searches the activity's whole decor view, and the two-argument one does
 * the lookups inside a given root view. Each lookup requires the id to be present and the view to
 * have the expected class, or it throws. After the fields are set, unbind nulls every field once,
 * and a second unbind throws.
 */
package in.welratro.parent.view.childrenblog;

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

public class BlogTeachKidsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value marks the bindings as already
     * cleared.
     */
    private BlogTeachKidsDetailsActivity target;

    /**
     * Delegates with the window's decor view as root, so any view in the activity's content can be
     * found.
     */
    public BlogTeachKidsDetailsActivity_ViewBinding(BlogTeachKidsDetailsActivity blogTeachKidsDetailsActivity) {
        this(blogTeachKidsDetailsActivity, blogTeachKidsDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Each assignment first runs findRequiredView, which throws if the id is missing, then
     * castView, which throws if the view is not of the given class. The quoted field name is used
     * in those error messages. For example, the profileText id is stored in the txtCaps field, so
     * an error there names 'txtCaps'.
     */
    public BlogTeachKidsDetailsActivity_ViewBinding(BlogTeachKidsDetailsActivity blogTeachKidsDetailsActivity, View view) {
        this.target = blogTeachKidsDetailsActivity;
        // Each assignment is independent, so the order of these lookups has no effect; the first
        // missing or wrongly typed view stops the constructor.
        blogTeachKidsDetailsActivity.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        blogTeachKidsDetailsActivity.blogTitle = Utils.castView(Utils.findRequiredView(view, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
        blogTeachKidsDetailsActivity.profileImage = Utils.castView(Utils.findRequiredView(view, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
        blogTeachKidsDetailsActivity.coverImage = Utils.castView(Utils.findRequiredView(view, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
        blogTeachKidsDetailsActivity.txtCaps = Utils.castView(Utils.findRequiredView(view, R.id.profileText, "field 'txtCaps'"), R.id.profileText, "field 'txtCaps'", TextView.class);
        blogTeachKidsDetailsActivity.commentBox = Utils.castView(Utils.findRequiredView(view, R.id.commentBox, "field 'commentBox'"), R.id.commentBox, "field 'commentBox'", TextView.class);
        blogTeachKidsDetailsActivity.sendComment = Utils.castView(Utils.findRequiredView(view, R.id.sendComment, "field 'sendComment'"), R.id.sendComment, "field 'sendComment'", ImageView.class);
        blogTeachKidsDetailsActivity.commentBody = Utils.castView(Utils.findRequiredView(view, R.id.comment_body, "field 'commentBody'"), R.id.comment_body, "field 'commentBody'", RelativeLayout.class);
        blogTeachKidsDetailsActivity.createdBy = Utils.castView(Utils.findRequiredView(view, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
        blogTeachKidsDetailsActivity.publishedAt = Utils.castView(Utils.findRequiredView(view, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
        blogTeachKidsDetailsActivity.blogLikesCount = Utils.castView(Utils.findRequiredView(view, R.id.blogLikesCount, "field 'blogLikesCount'"), R.id.blogLikesCount, "field 'blogLikesCount'", TextView.class);
        blogTeachKidsDetailsActivity.blogCommentsCount = Utils.castView(Utils.findRequiredView(view, R.id.blogCommentsCount, "field 'blogCommentsCount'"), R.id.blogCommentsCount, "field 'blogCommentsCount'", TextView.class);
        blogTeachKidsDetailsActivity.blogDetails = Utils.castView(Utils.findRequiredView(view, R.id.blogDetails, "field 'blogDetails'"), R.id.blogDetails, "field 'blogDetails'", RelativeLayout.class);
        blogTeachKidsDetailsActivity.likeIcon = Utils.castView(Utils.findRequiredView(view, R.id.likeIcon, "field 'likeIcon'"), R.id.likeIcon, "field 'likeIcon'", TextView.class);
        blogTeachKidsDetailsActivity.commentIcon = Utils.castView(Utils.findRequiredView(view, R.id.commentIcon, "field 'commentIcon'"), R.id.commentIcon, "field 'commentIcon'", TextView.class);
        // These two share layouts are bound like every other view even though the activity never
        // attaches listeners to them, so the ids must still exist in the layout.
        blogTeachKidsDetailsActivity.layoutWhatsappShare = Utils.castView(Utils.findRequiredView(view, R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'"), R.id.layout_share_what_app_click, "field 'layoutWhatsappShare'", LinearLayout.class);
        blogTeachKidsDetailsActivity.layoutFacebookShare = Utils.castView(Utils.findRequiredView(view, R.id.layout_share_facebook_click, "field 'layoutFacebookShare'"), R.id.layout_share_facebook_click, "field 'layoutFacebookShare'", LinearLayout.class);
        blogTeachKidsDetailsActivity.recyclerViewBlog = Utils.castView(Utils.findRequiredView(view, R.id.recycler_blog, "field 'recyclerViewBlog'"), R.id.recycler_blog, "field 'recyclerViewBlog'", RecyclerView.class);
        blogTeachKidsDetailsActivity.txtPopularBlog = Utils.castView(Utils.findRequiredView(view, R.id.txt_popular_blog, "field 'txtPopularBlog'"), R.id.txt_popular_blog, "field 'txtPopularBlog'", TextView.class);
        blogTeachKidsDetailsActivity.recyclerViewAuhtor = Utils.castView(Utils.findRequiredView(view, R.id.recycler_author, "field 'recyclerViewAuhtor'"), R.id.recycler_author, "field 'recyclerViewAuhtor'", RecyclerView.class);
        blogTeachKidsDetailsActivity.txtAuthorBlog = Utils.castView(Utils.findRequiredView(view, R.id.txt_author_blog, "field 'txtAuthorBlog'"), R.id.txt_author_blog, "field 'txtAuthorBlog'", TextView.class);
        blogTeachKidsDetailsActivity.recyclerViewRelated = Utils.castView(Utils.findRequiredView(view, R.id.recycler_related, "field 'recyclerViewRelated'"), R.id.recycler_related, "field 'recyclerViewRelated'", RecyclerView.class);
        blogTeachKidsDetailsActivity.txtRelatedBlog = Utils.castView(Utils.findRequiredView(view, R.id.txt_related_blog, "field 'txtRelatedBlog'"), R.id.txt_related_blog, "field 'txtRelatedBlog'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BlogTeachKidsDetailsActivity blogTeachKidsDetailsActivity = this.target;
        if (blogTeachKidsDetailsActivity != null) {
            // target is cleared before the fields, so any later call finds null and takes the
            // exception path below.
            this.target = null;
            blogTeachKidsDetailsActivity.scrollView = null;
            blogTeachKidsDetailsActivity.blogTitle = null;
            blogTeachKidsDetailsActivity.profileImage = null;
            blogTeachKidsDetailsActivity.coverImage = null;
            blogTeachKidsDetailsActivity.txtCaps = null;
            blogTeachKidsDetailsActivity.commentBox = null;
            blogTeachKidsDetailsActivity.sendComment = null;
            blogTeachKidsDetailsActivity.commentBody = null;
            blogTeachKidsDetailsActivity.createdBy = null;
            blogTeachKidsDetailsActivity.publishedAt = null;
            blogTeachKidsDetailsActivity.blogLikesCount = null;
            blogTeachKidsDetailsActivity.blogCommentsCount = null;
            blogTeachKidsDetailsActivity.blogDetails = null;
            blogTeachKidsDetailsActivity.likeIcon = null;
            blogTeachKidsDetailsActivity.commentIcon = null;
            blogTeachKidsDetailsActivity.layoutWhatsappShare = null;
            blogTeachKidsDetailsActivity.layoutFacebookShare = null;
            blogTeachKidsDetailsActivity.recyclerViewBlog = null;
            blogTeachKidsDetailsActivity.txtPopularBlog = null;
            blogTeachKidsDetailsActivity.recyclerViewAuhtor = null;
            blogTeachKidsDetailsActivity.txtAuthorBlog = null;
            blogTeachKidsDetailsActivity.recyclerViewRelated = null;
            blogTeachKidsDetailsActivity.txtRelatedBlog = null;
            return;
        }
        // Reached only when unbind is called a second time, or after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
