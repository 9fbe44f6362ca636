/*
 * Shows a second blog screen. onCreate inflates activity_blog_display2, binds its views through
 * BlogDisplayActivity2_ViewBinding, and loads a circular header image into the profile slot. It
 * then fills three vertical lists (author, related, popular) with three default-constructed Blog
 * entries each. A like tap animates the heart icon and marks it liked, tapping either the comment
 * icon or the comment box opens AlbumCommentsActivity, and the toolbar's home item closes the
 * screen.
 */
package in.welratro.parent.view.parentblog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.tooltip.Tooltip;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Blog;
import in.welratro.parent.model.BlogComment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumCommentsActivity;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

public class BlogDisplayActivity2 extends BaseActivity {
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;


    @BindView(R.id.blogTitle)
    public TextView blogTitle;

    @BindView(R.id.commentBox)
    public TextView commentBox;

    @BindView(R.id.sendComment)
    public ImageView sendComment;

    @BindView(R.id.comment_body)
    public RelativeLayout commentBody;

    public boolean isAllCommentShow = false;
    private Tooltip tooltip;




    @BindView(R.id.profileImage)
    public ImageView profileImage;

    @BindView(R.id.coverImage)
    public ImageView coverImage;

    @BindView(R.id.profileText)
    public TextView txtCaps;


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

    @BindView(R.id.likeIcon)
    public TextView      likeIcon;


    @BindView(R.id.commentIcon)
    public TextView      commentIcon;

    @BindView(R.id.layout_share_what_app_click)
    public LinearLayout layoutWhatsappShare;
    @BindView(R.id.layout_share_facebook_click)
    public LinearLayout layoutFacebookShare;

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
    private BlogCommonDataAdapter adapterAuthor;
    private BlogCommonDataAdapter adapterRelated;
    private BlogCommonDataAdapter adapterPopular;
    private boolean isNextClick = false;
    private ArrayList<Blog> blogAuthorList = new ArrayList<>();
    private ArrayList<Blog> blogRelatedList = new ArrayList<>();
    private ArrayList<Blog> blogPopularList = new ArrayList<>();

    private Blog _blog;
    private Blog _blogNext;
    private String _blogId;
    private String _blogIdNext;
    private String comeFrom;
    private     ArrayList<BlogComment> _Blog_comments    = new ArrayList<>();
    private     BlogCommentsAdapter    blogCommentsAdapter;


    @Override
    public int getLayoutId() {
        // The binder looks up its ids in this layout, so every bound id must exist in
        // activity_blog_display2.
        return R.layout.activity_blog_display2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are bound right after setContentView and before anything touches them. Unlike
        // BlogDisplayActivity, binding here happens before initToolBar runs.
        ButterKnife.bind(this);
        initToolBar();
        // Load the header drawable into the profile image at 200x200
        Glide.with(MainApplication.getAppContext()).load(R.drawable.header_background).override(200, 200)
                .centerInside().circleCrop().into(profileImage);

        // Each list gets three default-constructed entries before its adapter is built around it,
        // so every section shows three rows.
        for (int i = 0; i < 3; i++) {
            blogAuthorList.add(new Blog());
        }

        // Vertical, non-reversed layout with fixed size, so item changes do not trigger a
        // re-measure of the RecyclerView itself. Nested scrolling is left at its default on all
        // three lists.
        recyclerViewAuhtor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewAuhtor.setHasFixedSize(true);
        adapterAuthor = new BlogCommonDataAdapter(this, blogAuthorList, "Blogs");
        recyclerViewAuhtor.setAdapter(adapterAuthor);

        /*---Related RV-----*/
        for (int i = 0; i < 3; i++) {
            blogRelatedList.add(new Blog());
        }
        recyclerViewRelated.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewRelated.setHasFixedSize(true);
        adapterRelated = new BlogCommonDataAdapter(this, blogRelatedList, "Blogs");
        recyclerViewRelated.setAdapter(adapterRelated);

         /*---Popular RV-----*/
        for (int i = 0; i < 3; i++) {
            blogPopularList.add(new Blog());
        }
        recyclerViewBlog.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewBlog.setHasFixedSize(true);
        adapterPopular = new BlogCommonDataAdapter(this, blogPopularList, "Blogs");
        recyclerViewBlog.setAdapter(adapterPopular);

        // Every tap applies the same state: red text, the filled-heart glyph and the fixed label
        // "1 Like". A second tap therefore does not undo the like, and the count never goes past
        // one.
        likeIcon.setOnClickListener(view -> {
            AppUtil.bounceAnimation(this, likeIcon);
            likeIcon.setTextColor(Color.RED);
            likeIcon.setText(getResources().getString(R.string.icon_heart_fill));
            blogLikesCount.setText("1 Like");

        });
        commentIcon.setOnClickListener(view -> {
            // No extras are put on the intent, so the comments screen opens with no reference to
            // this blog. The comment box listener below does exactly the same.
            Intent intent = new Intent(this,AlbumCommentsActivity.class);
            startActivity(intent);
        });
        commentBox.setOnClickListener(v -> {
            Intent intent = new Intent(this,AlbumCommentsActivity.class);
            startActivity(intent);
        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
