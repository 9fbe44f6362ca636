/*
 * Builds a blog reading screen with four vertical lists: comments, the author's blogs, related
 * blogs and popular blogs. onCreate inflates the layout and binds the annotated view fields
 * through ButterKnife. It then fills each list with five default-constructed items and attaches
 * that list's adapter in turn. Tapping the profile image opens BlogDisplayActivity2.
 */
package in.welratro.parent.view.parentblog;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tooltip.Tooltip;

import in.welratro.parent.R;
import in.welratro.parent.model.Blog;
import in.welratro.parent.model.BlogComment;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

public class BlogDisplayActivity extends BaseActivity
{
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.coverImage)
    public ImageView coverImage;

    @BindView(R.id.profileImage)
    public ImageView profileImage;

    @BindView(R.id.profileText)
    public TextView txtCaps;

    @BindView(R.id.blogTitle)
    public TextView blogTitle;

    @BindView(R.id.blogTags)
    public TextView blogTags;

    @BindView(R.id.createdBy)
    public TextView createdBy;

    @BindView(R.id.publishedAt)
    public TextView publishedAt;

    @BindView(R.id.blogLikesCount)
    public TextView blogLikesCount;

    @BindView(R.id.blogCommentsCount)
    public TextView blogCommentsCount;

    @BindView(R.id.blogDetails)
    public RelativeLayout blogDetails;

    @BindView(R.id.webView)
    public WebView webView;


    @BindView(R.id.comment_text)
    public EditText commentText;

    @BindView(R.id.btn_add_comment)
    public ImageView btnAddComment;

    public boolean isAllCommentShow = false;
    private Tooltip tooltip;

    @BindView(R.id.frame)
    public      TextView                frame;
    /**
     * Backing data for the comments list. It starts empty and receives five entries in onCreate
     * before BlogCommentsAdapter is built around it.
     */
    private     ArrayList<BlogComment> _Blog_comments    = new ArrayList<>();
    private     BlogCommentsAdapter    blogCommentsAdapter;



    @BindView(R.id.recycler_comments)
    public RecyclerView recyclerView;

    @BindView(R.id.fab_like)
    public TextView fabLike;

    @BindView(R.id.likeIcon)
    public TextView      likeIcon;
    @BindView(R.id.blogLikesCount1)
    public TextView      blogLikesCount1;

    @BindView(R.id.commentIcon)
    public TextView      commentIcon;
    @BindView(R.id.blogCommentsCount1)
    public TextView blogCommentsCount1;

    @BindView(R.id.timeIcon)
    public TextView      timeIcon;

    @BindView(R.id.text_add_comments)
    public TextView      text_add_comments;
    @BindView(R.id.txtMoreComments)
    public TextView      txtMoreComments;
    @BindView(R.id.icon_share_facebook)
    public TextView      iconShareFacebook;
    @BindView(R.id.icon_share_whatsapp)
    public TextView      iconShareWhatsapp;
    @BindView(R.id.layout_share_what_app_click)
    public LinearLayout layoutWhatsappShare;
    @BindView(R.id.layout_share_facebook_click)
    public LinearLayout layoutFacebookShare;

    @BindView(R.id.blogComments)
    public TextView blogComments;
    @BindView(R.id.recycler_blog)
    public RecyclerView recyclerViewBlog;
    @BindView(R.id.txt_popular_blog)
    public TextView txtPopularBlog;
    @BindView(R.id.recycler_author)
    public RecyclerView recyclerViewAuhtor;
    @BindView(R.id.txt_author_blog)
    public TextView txtAuthorBlog;
    @BindView(R.id.recycler_related)
    public RecyclerView recyclerViewRelated;
    @BindView(R.id.txt_related_blog)
    public TextView txtRelatedBlog;
    @BindView(R.id.txt_next_icon)
    public TextView txtNextIcon;
    @BindView(R.id.txt_next_blog_title)
    public TextView txtNextBlogTitle;
    @BindView(R.id.layout_next_blog_click)
    public RelativeLayout layoutNextBlogClick;
    private BlogCommonDataAdapter adapterAuthor;
    private BlogCommonDataAdapter adapterRelated;
    private BlogCommonDataAdapter adapterPopular;
    private boolean isNextClick = false;
    /**
     * Backing lists for the author, related and popular sections. Each gets five entries in
     * onCreate before its adapter is constructed.
     */
    private ArrayList<Blog> blogAuthorList = new ArrayList<>();
    private ArrayList<Blog> blogRelatedList = new ArrayList<>();
    private ArrayList<Blog> blogPopularList = new ArrayList<>();

    private Blog _blog;
    private Blog _blogNext;
    private String _blogId;
    private String _blogIdNext;
    private String comeFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_display;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        // Binding comes after setContentView because it resolves each @BindView id against the
        // inflated hierarchy. Every bound field is null before this call, so the listener and
        // adapter setup below must stay after it.
        ButterKnife.bind(this);

        // The intent carries no extras, so BlogDisplayActivity2 opens with nothing identifying
        // which blog or author was tapped.
        profileImage.setOnClickListener(v -> {
            Intent intent = new Intent(BlogDisplayActivity.this, BlogDisplayActivity2.class);
            startActivity(intent);
        });

            /*---Comments-----*/

        for (int i = 0; i < 5; i++) {
            // Five default-constructed comments give the adapter five rows to render.
            _Blog_comments.add(new BlogComment());
        }

        // Vertical, non-reversed layout. Nested scrolling is switched off so the enclosing
        // NestedScrollView scrolls the whole page instead of this list scrolling inside it. Fixed
        // size tells the RecyclerView that item changes do not alter its own dimensions, so it can
        // skip re-measuring.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        blogCommentsAdapter = new BlogCommentsAdapter(this, _Blog_comments);
        recyclerView.setAdapter(blogCommentsAdapter);

        /*---Blog RV-----*/

        for (int i = 0; i < 5; i++) {
            // The author list gets five default Blog entries. The related and popular lists below
            // repeat the same fill-then-attach order, and each adapter receives the same "Blogs"
            // string argument.
            blogAuthorList.add(new Blog());
        }

        // Unlike the comments list, nested scrolling is left at its default on this list and the
        // next two.
        recyclerViewAuhtor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewAuhtor.setHasFixedSize(true);
        adapterAuthor = new BlogCommonDataAdapter(this, blogAuthorList,"Blogs");
        recyclerViewAuhtor.setAdapter(adapterAuthor);

        /*---Related RV-----*/
        for (int i = 0; i < 5; i++) {
            blogRelatedList.add(new Blog());
        }
        recyclerViewRelated.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewRelated.setHasFixedSize(true);
        adapterRelated = new BlogCommonDataAdapter(this, blogRelatedList, "Blogs");
        recyclerViewRelated.setAdapter(adapterRelated);

         /*---Popular RV-----*/
        for (int i = 0; i < 5; i++) {
            blogPopularList.add(new Blog());
        }
        recyclerViewBlog.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewBlog.setHasFixedSize(true);
        adapterPopular = new BlogCommonDataAdapter(this, blogPopularList, "Blogs");
        // The popular list is bound to recyclerViewBlog, not to a view named after popular, so the
        // id R.id.recycler_blog is what ties it to the layout.
        recyclerViewBlog.setAdapter(adapterPopular);


    }

}
