/*
 * Shows a blog details screen filled with placeholder content rather than loaded data. onCreate
 * sets the layout, binds the annotated view fields, sets up the toolbar and loads a fixed drawable
 * into the profile image. It then fills three vertical lists with three empty Blog objects each.
 * The like icon only changes on-screen text and colour, while the comment icon and the comment box
 * both open AlbumCommentsActivity. The id, comment and tooltip fields are declared here but are
 * never read or written by this code.
 */
package in.welratro.parent.view.childrenblog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Blog;
import in.welratro.parent.model.BlogComment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumCommentsActivity;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.parentblog.BlogCommentsAdapter;
import in.welratro.parent.view.parentblog.BlogCommonDataAdapter;

import java.util.ArrayList;

/**
 * Blog details page
 * 1.user can able to like comment
 */

public class BlogTeachKidsDetailsActivity extends BaseActivity {

    /**
     * The annotated view fields stay null until ButterKnife.bind runs in onCreate, so no method
     * may touch them before that point; binding throws if the layout lacks one of these ids.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.blogTitle)
    public TextView blogTitle;

    @BindView(R.id.profileImage)
    public ImageView profileImage;

    @BindView(R.id.coverImage)
    public ImageView coverImage;

    @BindView(R.id.profileText)
    public TextView txtCaps;

    @BindView(R.id.commentBox)
    public TextView commentBox;

    @BindView(R.id.sendComment)
    public ImageView sendComment;

    @BindView(R.id.comment_body)
    public RelativeLayout commentBody;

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
    public TextView likeIcon;

    @BindView(R.id.commentIcon)
    public TextView commentIcon;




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

    /**
     * Each adapter is built in onCreate over one of the three lists below, with the same "Blogs"
     * string passed to each.
     */
    private BlogCommonDataAdapter adapterAuthor;
    private BlogCommonDataAdapter adapterPopular;
    private BlogCommonDataAdapter adapterRelated;


    public boolean isAllCommentShow  = false;
    private Blog _blog;
    private String _blogId, comeFrom, _blogIdNext;
    private ArrayList<BlogComment> _Blog_comments = new ArrayList<>();
    private BlogCommentsAdapter blogCommentsAdapter;
    private boolean isNextClick = false;

    private Blog _blogNext;

    private com.tooltip.Tooltip tooltip;

    /**
     * onCreate fills each list with three blank Blog objects before its adapter is created, so
     * each list starts with three rows.
     */
    private ArrayList<Blog> blogAuthorList=new ArrayList<Blog>();
    private ArrayList<Blog> blogRelatedList=new ArrayList<Blog>();
    private ArrayList<Blog> blogPopularList=new ArrayList<Blog>();

    /**
     * onCreate passes this layout to setContentView, so the bound ids must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_teach_kids_details;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, because bind searches the decor view for
        // each required id and would fail on an empty window.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());

        initToolBar();



        // Load the header background into the profile image, scaled to 200x200
        Glide.with(MainApplication.getAppContext()).load(R.drawable.header_background).override(200, 200)
                .centerInside().circleCrop().into(profileImage);

        // The three placeholder Blog objects give the author list three rows; the related and
        // popular lists below are filled the same way.
        for(int i=0; i<3; i++){
            blogAuthorList.add(new Blog());
        }
        recyclerViewAuhtor.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full relayout on item updates.
        recyclerViewAuhtor.setHasFixedSize(true);
        adapterAuthor = new BlogCommonDataAdapter(BlogTeachKidsDetailsActivity.this, blogAuthorList, "Blogs");
        recyclerViewAuhtor.setAdapter(adapterAuthor);


        for(int i=0; i<3; i++){
            blogRelatedList.add(new Blog());
        }
        recyclerViewRelated.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        recyclerViewRelated.setHasFixedSize(true);
        adapterRelated = new BlogCommonDataAdapter(BlogTeachKidsDetailsActivity.this, blogRelatedList, "Blogs");
        recyclerViewRelated.setAdapter(adapterRelated);

        for(int i=0; i<3; i++){
            blogPopularList.add(new Blog());
        }
        recyclerViewBlog.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        recyclerViewBlog.setHasFixedSize(true);
        adapterPopular = new BlogCommonDataAdapter(BlogTeachKidsDetailsActivity.this, blogPopularList, "Blogs");
        recyclerViewBlog.setAdapter(adapterPopular);



        // A tap bounces the icon, turns it red, swaps in the filled heart glyph and writes the
        // fixed text "1 Like"; a second tap produces the same state, because nothing counts or
        // toggles.
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bounceAnimation(BlogTeachKidsDetailsActivity.this, likeIcon);
                likeIcon.setTextColor(Color.RED);
                likeIcon.setText(getResources().getString(R.string.icon_heart_fill));
                blogLikesCount.setText("1"+" "+"Like");
            }
        });

        //on comment icon click
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlogTeachKidsDetailsActivity.this, AlbumCommentsActivity.class);
                startActivity(intent);
            }
        });

        //on comment box click
        commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlogTeachKidsDetailsActivity.this, AlbumCommentsActivity.class);
                startActivity(intent);

            }
        });

    }
}
