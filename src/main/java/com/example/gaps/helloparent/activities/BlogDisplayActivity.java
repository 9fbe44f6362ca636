/*
 * Shows one blog post in full: cover image, author, tags, body in a WebView, like and comment
 * counts, the comments list, a "you may like" next post and horizontal rails of popular, related
 * and same-author posts. onCreate and onNewIntent pick the blog from a JSON "blog" extra, a
 * "blogId" extra or the last path segment of a VIEW link. A ready Blog goes straight to bindBlog
 * and getComments, while a bare id goes through getBlogById first. bindBlog is the hub: it fills
 * the views, wires the like toggle and the scroll tooltip, then starts the next-blog prefetch and
 * the related and author requests. The Retrofit callbacks that update views check isFinishing
 * first, and the fields _blog, _blogNext, blogIdNext and isNextClick carry the next-blog flow
 * between taps and responses.
 */
package com.example.gaps.helloparent.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.BlogCommentsAdapter;
import com.example.gaps.helloparent.adapters.BlogCommonDataAdapter;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.domain.BlogComment;
import com.example.gaps.helloparent.domain.Tag;
import com.example.gaps.helloparent.services.BlogService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.tooltip.Tooltip;

import java.text.MessageFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDisplayActivity extends BaseActivity {
    /**
     * Reset to false each time comments are bound and set to true once the more-comments link is
     * tapped; the comments adapter is refreshed right after it becomes true.
     */
    public boolean isAllCommentShow = false;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_blog)
    RecyclerView recyclerViewBlog;
    @BindView(R.id.recycler_related)
    RecyclerView recyclerViewRelated;
    @BindView(R.id.recycler_author)
    RecyclerView recyclerViewAuhtor;

    @BindView(R.id.coverImage)
    ImageView coverImage;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.blogTitle)
    TextView blogTitle;
    @BindView(R.id.blogTags)
    TextView blogTags;
    @BindView(R.id.createdBy)
    TextView createdBy;
    @BindView(R.id.fab_like)
    TextViewAwesomeWebFont fabLike;
    @BindView(R.id.icon_share_what_app)
    TextView iconShareWhatsapp;
    @BindView(R.id.icon_share_facebook)
    TextView iconShareFacebook;
    @BindView(R.id.layout_click_next)
    RelativeLayout layoutNextBlogClick;
    @BindView(R.id.txt_next_icon)
    TextView txtNextIcon;
    @BindView(R.id.txt_next_blog_title)
    TextView txtNextBlogTitle;
    @BindView(R.id.layout_share_what_app_click)
    LinearLayout layoutWhatsappShare;
    @BindView(R.id.layout_share_facebook_click)
    LinearLayout layoutFacebookShare;
    @BindView(R.id.text_add_comments)
    TextView text_add_comments;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.publishedAt)
    TextView publishedAt;
    @BindView(R.id.blogLikesCount)
    TextView blogLikesCount;
    @BindView(R.id.blogLikesCount1)
    TextView blogLikesCount1;
    @BindView(R.id.commentIcon)
    TextView commentIcon;
    @BindView(R.id.blogCommentsCount)
    TextView blogCommentsCount;
    @BindView(R.id.blogCommentsCount1)
    TextView blogCommentsCount1;
    @BindView(R.id.txt_more_comments)
    TextView txtMoreComments;
    @BindView(R.id.profileText)
    TextView txtCaps;


    @BindView(R.id.timeIcon)
    TextView timeIcon;
    @BindView(R.id.blogComments)
    TextView blogComments;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.backFrame)
    TextView frame;
    @BindView(R.id.commentText)
    EditText commentText;
    @BindView(R.id.btnAddComment)
    TextView btnAddComment;
    @BindView(R.id.txt_popular_blog)
    TextView txtPopularBlog;

    @BindView(R.id.txt_related_blog)
    TextView txtRelatedBlog;

    @BindView(R.id.blogDetails)
    RelativeLayout blogDetails;

    @BindView(R.id.txt_author_blog)
    TextView txtAuthorBlog;


    /**
     * Each rail adapter is built once in onCreate over one of the lists below and is only
     * refreshed later, never replaced.
     */
    private BlogCommonDataAdapter adapterPopular;

    private BlogCommonDataAdapter adapterRelated;

    private BlogCommonDataAdapter adapterAuthor;

    /**
     * Replaced with a new instance on every bindComments call, so the click listener for more
     * comments always refreshes the current one.
     */
    private BlogCommentsAdapter blogCommentsAdapter;
    /**
     * Id of the blog on screen, sent with the blog, comment and add-comment requests and used in
     * analytics labels; it is reassigned from the intent, from _blog.Id or from _blogNext.Id.
     */
    private String blogId;

    /**
     * Only the value "noChild", in any case, changes what onBackPressed does.
     */
    private String comeFrom;

    /**
     * The blog currently bound to the views; revertLike compares against this reference to decide
     * whether the like views still belong to the blog being reverted.
     */
    private Blog _blog;

    /**
     * Replaced as a whole by getComments and refilled in place by setNextBlog from the next blog's
     * embedded comments.
     */
    private ArrayList<BlogComment> _comments = new ArrayList<>();
    /**
     * Id sent to GetBlogByIdNext; bindBlog sets it to the bound blog's id, and a response whose
     * requested id no longer matches this field is dropped.
     */
    private String blogIdNext;

    /**
     * Set when the user taps the next-blog bar before the prefetch has arrived, so the response
     * switches blogs at once and then clears the flag.
     */
    private boolean isNextClick = false;
    /**
     * Prefetched next blog; null means it has not arrived yet or has already been shown by
     * setNextBlog.
     */
    private Blog _blogNext;

    /**
     * The activity owns these lists and hands the same instances to the adapters, so updates use
     * clear and addAll rather than reassignment.
     */
    private ArrayList<Blog> blogAuthorList = new ArrayList<>();
    private ArrayList<Blog> blogRelatedList = new ArrayList<>();
    private ArrayList<Blog> blogPopularList = new ArrayList<>();

    /**
     * Created lazily the first time the user scrolls to the bottom without having liked the blog,
     * then reused; it is dismissed on stop, on destroy and before each next-blog request.
     */
    private Tooltip tooltip;
    private BlogService _blogService = new BlogService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_display);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Blog Detail");
        initToolbar();

        // A missing extras bundle is replaced with an empty one so the getString calls below never
        // run on null.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            extras = new Bundle();
        // Without extras or a link, nothing is loaded and the screen stays unbound.
        if (extras != null) {

            // A VIEW link supplies a fallback id from its last path segment, for example a link
            // ending in /blog/abc123 gives "abc123".
            if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                if (getIntent().getData() != null) {
                    blogId = getIntent().getData().getLastPathSegment();
                }
            }

            // A "blogId" extra overrides the id from the link; passing the current value as
            // default keeps the link id when the extra is absent.
            blogId = extras.getString("blogId", blogId);
            comeFrom = extras.getString("comeFrom");


            // A full blog JSON skips the fetch of the blog itself, and its Id then overrides any
            // id found above.
            String blogString = extras.getString("blog");

            if (blogString != null)
                _blog = BaseEntity.fromJson(blogString, Blog.class);

            if (_blog != null) {
                blogId = _blog.Id;
                bindBlog();

                getComments();
            } else if (blogId != null) {
                getBlogById();
            }
        }

        // The cover and its overlay frame both get a height of half the screen width, so a 1080 px
        // wide screen gives a 540 px tall header.
        int width = getResources().getDisplayMetrics().widthPixels / 2;

        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                width);

        coverImage.setLayoutParams(parms);
        frame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width));

        MainApplication.getInstance().setFontRegular(publishedAt);
        MainApplication.getInstance().setFontRegular(blogLikesCount);
        MainApplication.getInstance().setFontRegular(blogLikesCount1);
        MainApplication.getInstance().setFontRegular(blogCommentsCount);
        MainApplication.getInstance().setFontRegular(blogCommentsCount1);
        MainApplication.getInstance().setFontRegular(commentText);
        MainApplication.getInstance().setFontRegular(text_add_comments);

        MainApplication.getInstance().setFontRegular(txtPopularBlog);
        MainApplication.getInstance().setFontRegular(txtAuthorBlog);
        MainApplication.getInstance().setFontRegular(txtRelatedBlog);


        MainApplication.getInstance().setFontSemiBold(blogTitle);
        MainApplication.getInstance().setFontSemiBold(createdBy);
        MainApplication.getInstance().setFontSemiBold(blogComments);
        MainApplication.getInstance().setFontSemiBold(txtMoreComments);

        MainApplication.getInstance().setFontLightItalic(blogTags);

        MainApplication.getInstance().setFontIconMoon(timeIcon);
        MainApplication.getInstance().setFontIconMoon(commentIcon);
        MainApplication.getInstance().setFontIconMoon(txtNextIcon);
        MainApplication.getInstance().setFontIconMoon(iconShareWhatsapp);
        MainApplication.getInstance().setFontIconMoon(iconShareFacebook);

        // The comments list is vertical with nested scrolling off, so it scrolls together with the
        // outer NestedScrollView instead of on its own.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The event is tracked before addComment runs, and blogDetails is shown again even when
        // addComment returns early on empty text.
        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Comment", "Given Comment by blog Id - " + blogId);

                addComment();
                blogDetails.setVisibility(View.VISIBLE);
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // setText fires this watcher again, so a run of leading spaces is stripped one
                // character per pass until the text no longer starts with a space.
                if (s.toString().startsWith(" ")) {
                    commentText.setText(s.toString().substring(1));
                }

                // The blog details block is hidden while there is text in the comment box and
                // comes back when the box is emptied.
                if (s.toString().length() > 0)
                    blogDetails.setVisibility(View.GONE);
                else
                    blogDetails.setVisibility(View.VISIBLE);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
                // The send button turns red for any text other than empty or a single space, and
                // grey otherwise.
                if (!s.toString().isEmpty() && !s.toString().equals(" ")) {
                    btnAddComment.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.roundbutton_big_red));
                } else {
                    btnAddComment.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.roundbutton_big_grey));

                }
            }
        });

        blogCommentsCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.requestFocus();
            }
        });

        // When the prefetched next blog is already there, it is shown at once; otherwise the tap
        // is remembered in isNextClick and the fetch response does the switch.
        layoutNextBlogClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Click", "next blog by (You may also like) blog Id - " + blogId);


                if (_blogNext != null) {
                    setNextBlog();
                } else {
                    isNextClick = true;

                    showProgressBar();
                    getBlogByIdNext();
                }
            }
        });

        // Each share button targets one app by package name; shareOnSocial falls back to the
        // system chooser when that app is missing.
        layoutWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Share WhatsApp", "share by detail page on blog Id - " + blogId);
                shareOnSocial("com.whatsapp");
            }
        });

        layoutFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Share Facebook", "share by detail page on blog Id - " + blogId);
                shareOnSocial("com.facebook.katana");
            }
        });


        // The author, related and popular rails each get their own horizontal layout manager,
        // since a layout manager can belong to only one RecyclerView.
        LinearLayoutManager mLayoutManagerAuthor = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAuhtor.setLayoutManager(mLayoutManagerAuthor);
        recyclerViewAuhtor.setHasFixedSize(true);

        adapterAuthor = new BlogCommonDataAdapter(BlogDisplayActivity.this, blogAuthorList, "Blogs");
        recyclerViewAuhtor.setAdapter(adapterAuthor);

        LinearLayoutManager mLayoutManagerRelated = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewRelated.setLayoutManager(mLayoutManagerRelated);
        recyclerViewRelated.setHasFixedSize(true);

        adapterRelated = new BlogCommonDataAdapter(BlogDisplayActivity.this, blogRelatedList, "Blogs");
        recyclerViewRelated.setAdapter(adapterRelated);

        LinearLayoutManager mLayoutManagernew = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewBlog.setLayoutManager(mLayoutManagernew);
        recyclerViewBlog.setHasFixedSize(true);

        adapterPopular = new BlogCommonDataAdapter(BlogDisplayActivity.this, blogPopularList, "Blogs");
        recyclerViewBlog.setAdapter(adapterPopular);

        // Popular posts are requested once per activity creation and do not depend on which blog
        // is shown.
        getPopularBlog();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();

        if (extras != null) {
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
                if (intent.getData() != null) {
                    blogId = intent.getData().getLastPathSegment();
                }
            }

            blogId = extras.getString("blogId", blogId);
            comeFrom = extras.getString("comeFrom");


            String blogString = extras.getString("blog");

            if (blogString != null)
                _blog = BaseEntity.fromJson(blogString, Blog.class);

            // Checking blogString as well keeps a _blog left over from an earlier intent from
            // being rebound when the new intent carries only an id.
            if (blogString != null && _blog != null) {
                blogId = _blog.Id;
                bindBlog();

                getComments();
            } else if (blogId != null) {
                getBlogById();
            }
        }

    }

    /**
     * The tooltip belongs to the blog being left, so it is dismissed before the prefetch for the
     * next one starts.
     */
    private void callNextBlog() {
        if (tooltip != null && tooltip.isShowing())
            tooltip.dismiss();
        getBlogByIdNext();
    }

    /**
     * Promotes the prefetched blog to the current one, taking its comments from the blog's own
     * Comments list rather than a GetComments request. _blogNext is cleared before bindBlog, and
     * bindBlog then starts a fresh prefetch based on the new blog's id.
     */
    private void setNextBlog() {
        blogId = _blogNext.Id;
        _blog = _blogNext;

        _comments.clear();
        _comments.addAll(_blogNext.Comments);

        _blogNext = null;

        bindBlog();
        bindComments();
    }

    /**
     * Fetches the blog by blogId and, only after it is bound, chains getComments, so comments are
     * always requested for a blog already on screen. A successful response with an empty body
     * hides the progress bar and leaves the screen as it was.
     */
    public void getBlogById() {
        if (isFinishing()) {
            return;
        }
        showProgressBar();
        _blogService.GetBlogById(AppUtil.getUserId(), blogId)
                .enqueue(new Callback<Blog>() {
                    @Override
                    public void onResponse(Call<Blog> call, Response<Blog> response) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressBar();

                        if (response.isSuccessful()) {
                            Blog blog = response.body();
                            if (blog != null) {
                                _blog = blog;

                                bindBlog();
                                getComments();
                            }

                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Blog> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
    }

    /**
     * Replaces the whole comment list with the response and rebinds it; bindComments builds a new
     * adapter, so the new list reference reaches the screen.
     */
    public void getComments() {
        if (isFinishing()) {
            return;
        }
        showProgressBar();
        _blogService.GetComments(AppUtil.getUserId(), blogId)
                .enqueue(new Callback<ArrayList<BlogComment>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BlogComment>> call, Response<ArrayList<BlogComment>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressBar();

                        if (response.isSuccessful()) {
                            ArrayList<BlogComment> comments = response.body();
                            if (comments != null) {
                                _comments = comments;

                                bindComments();
                            }

                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BlogComment>> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
    }

    /**
     * No progress bar is shown here, but the response hides one, which covers the next-blog tap
     * that showed it. The id is captured before the call so the response can be matched against
     * blogIdNext when it arrives.
     */
    public void getBlogByIdNext() {
        if (isFinishing()) {
            return;
        }
        final String requestedId = blogIdNext;
        _blogService.GetBlogByIdNext(AppUtil.getUserId(), requestedId)
                .enqueue(new Callback<Blog>() {
                    @Override
                    public void onResponse(Call<Blog> call, Response<Blog> response) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressBar();
                        // A response for an id that is no longer the current one is stale.
                        if (!TextUtils.equals(requestedId, blogIdNext)) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            Blog blog = response.body();
                            if (blog != null) {
                                // The next-blog bar is revealed with the title after the "you may
                                // like" text, and a pending tap switches to it right away.
                                _blogNext = blog;

                                layoutNextBlogClick.setVisibility(View.VISIBLE);
                                txtNextBlogTitle.setText(String.valueOf(getResources().getString(R.string.txt_you_may_like) + _blogNext.Title));

                                if (isNextClick) {
                                    setNextBlog();
                                    // The flag is cleared after setNextBlog; the prefetch that
                                    // setNextBlog starts answers asynchronously, so it sees the
                                    // cleared flag and does not switch again.
                                    isNextClick = false;
                                }
                            }

                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<Blog> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
    }

    /**
     * Fills the author rail; the heading is shown only when the list is non-empty. An error
     * response or a failure empties the rail and hides the heading, while a successful empty body
     * leaves the rail as it was. No progress bar is involved.
     */
    public void getBlogAuthor(String author) {
        _blogService.getBlogAuthor(author, null).enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ArrayList<Blog> blogs = response.body();
                    if (blogs != null) {
                        blogAuthorList.clear();
                        blogAuthorList.addAll(blogs);
                        adapterAuthor.notifyDataSetChanged();

                        if (blogAuthorList.size() > 0) {
                            txtAuthorBlog.setVisibility(View.VISIBLE);
                        } else {
                            txtAuthorBlog.setVisibility(View.GONE);
                        }
                    }

                } else {
                    blogAuthorList.clear();
                    adapterAuthor.notifyDataSetChanged();
                    txtAuthorBlog.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }

                blogAuthorList.clear();
                adapterAuthor.notifyDataSetChanged();
                txtAuthorBlog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the related rail by blog id, with the same show, hide and clear rules as the author
     * rail.
     */
    public void getBlogRelated(String id) {
        _blogService.getBlogRelated(id, null).enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ArrayList<Blog> blogs = response.body();
                    if (blogs != null) {
                        blogRelatedList.clear();
                        blogRelatedList.addAll(blogs);
                        adapterRelated.notifyDataSetChanged();

                        if (blogRelatedList.size() > 0) {
                            txtRelatedBlog.setVisibility(View.VISIBLE);
                        } else {
                            txtRelatedBlog.setVisibility(View.GONE);
                        }
                    }

                } else {
                    blogRelatedList.clear();
                    adapterRelated.notifyDataSetChanged();
                    txtRelatedBlog.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }

                blogRelatedList.clear();
                adapterRelated.notifyDataSetChanged();
                txtRelatedBlog.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills the popular rail by passing "MostComments" as the second argument to GetBlog, with the
     * same show, hide and clear rules as the other rails.
     */
    public void getPopularBlog() {
        _blogService.GetBlog(AppUtil.getUserId(), "MostComments").enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (isFinishing()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ArrayList<Blog> blogs = response.body();
                    if (blogs != null) {
                        blogPopularList.clear();
                        blogPopularList.addAll(blogs);
                        adapterPopular.notifyDataSetChanged();

                        if (blogPopularList.size() > 0) {
                            txtPopularBlog.setVisibility(View.VISIBLE);
                        } else {
                            txtPopularBlog.setVisibility(View.GONE);
                        }
                    }

                } else {
                    blogPopularList.clear();
                    adapterPopular.notifyDataSetChanged();
                    txtPopularBlog.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }

                blogPopularList.clear();
                adapterPopular.notifyDataSetChanged();
                txtPopularBlog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills every blog view from _blog and wires the listeners that depend on it, so it runs again
     * for each blog shown, whether from extras, a fetch or the next-blog bar.
     */
    public void bindBlog() {
        // Tag names are joined with ", ", so tags Sleep and Food give "Sleep, Food"; a null tag
        // array leaves the line empty.
        String tags = "";
        if (_blog.TagsArray != null) {
            StringBuilder tagBuilder = new StringBuilder();
            for (Tag tag : _blog.TagsArray) {
                if (tagBuilder.length() > 0)
                    tagBuilder.append(", ");

                tagBuilder.append(tag.Name);
            }
            tags = tagBuilder.toString();
        }

        // The cover is loaded with Glide at a 200 px override and centerInside; without a cover
        // URL a bundled header drawable is shown instead.
        if (_blog.CoverImage != null) {
            GlideApp.with(MainApplication.getAppContext())
                    .load(_blog.CoverImage)
                    .override(200)
                    .centerInside()
                    .into(coverImage);
        } else {
            coverImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.header_background));
        }

        // The author block updates only when CreatedBy is present. AuthorName takes priority over
        // CreatedBy.Name, and without an author image the first letter of the name is shown
        // instead, so "Kids Corner" shows "K".
        if (_blog.CreatedBy != null) {
            boolean isProfileImage = false;

            if (_blog.AuthorImage != null) {
                isProfileImage = true;
                GlideApp.with(MainApplication.getAppContext())
                        .load(_blog.AuthorImage)
                        .override(200)
                        .centerInside()
                        .circleCrop()
                        .into(profileImage);
            }


            if (_blog.AuthorName != null) {
                createdBy.setText(_blog.AuthorName);
                if (!isProfileImage) {
                    profileImage.setVisibility(View.GONE);
                    txtCaps.setVisibility(View.VISIBLE);
                    txtCaps.setText(_blog.AuthorName.charAt(0) + "");
                } else {
                    profileImage.setVisibility(View.VISIBLE);
                    txtCaps.setVisibility(View.GONE);
                }
            } else {
                createdBy.setText(_blog.CreatedBy.Name);
                if (!isProfileImage) {
                    profileImage.setVisibility(View.GONE);
                    txtCaps.setVisibility(View.VISIBLE);
                    txtCaps.setText(_blog.CreatedBy.Name.charAt(0) + "");
                } else {
                    profileImage.setVisibility(View.VISIBLE);
                    txtCaps.setVisibility(View.GONE);
                }
            }

        }
        blogTags.setText(tags);
        blogTitle.setText(_blog.Title);

        // The publish date is shifted to the device time zone before it is formatted for display.
        publishedAt.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(_blog.PublishDate)));

        // The body is passed through AppUtil.changeFont and loaded as HTML with no base URL.
        String text = AppUtil.changeFont(_blog.Body);
        webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

        if (_blog.IsLikeByMe) {
            fabLike.setText(getResources().getString(R.string.icon_heart_fill));
        } else {
            fabLike.setText(getResources().getString(R.string.icon_heart_empty));
        }
        // MessageFormat formats the number by locale, so a count of 1234 shows as "1,234" followed
        // by the likes text in a locale that groups by commas; both count views get the same text.
        blogLikesCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
        blogLikesCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
        // The listener reads _blog when clicked, so after a blog change it toggles the blog now on
        // screen.
        fabLike.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Parenting Articles", "Like", "Like on blog details page by blog Id - " + _blog.Id);

                // The like state and count change locally before ToggleLike is sent. If the
                // request fails, the local change is undone.
                if (_blog.IsLikeByMe) {

                    _blog.IsLikeByMe = false;
                    _blog.LikeCount = _blog.LikeCount - 1;
                    fabLike.setText(getResources().getString(R.string.icon_heart_empty));
                    blogLikesCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
                    blogLikesCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));

                } else {

                    _blog.IsLikeByMe = true;
                    _blog.LikeCount = _blog.LikeCount + 1;
                    fabLike.setText(getResources().getString(R.string.icon_heart_fill));
                    blogLikesCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
                    blogLikesCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));

                }

                AppUtil.bounceAnimation(BlogDisplayActivity.this, fabLike);

                // The clicked blog is captured so a late failure reverts the right object even if
                // another blog has been bound since.
                final Blog likedBlog = _blog;
                _blogService.ToggleLike(AppUtil.getUserId(), likedBlog.Id)
                        .enqueue(new Callback<okhttp3.ResponseBody>() {
                            @Override
                            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                                if (!response.isSuccessful()) {
                                    revertLike(likedBlog);
                                }
                            }

                            @Override
                            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                                revertLike(likedBlog);
                            }
                        });
            }
        });
        blogCommentsCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_comments), _blog.CommentCount));
        blogCommentsCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_comments), _blog.CommentCount));

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child's bottom is compared with the bottom of the visible area: a child
                // bottom of 3000 with height 1800 and scrollY 1200 gives 0, the bottom of the
                // content.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                // Reached the bottom of the scroll content
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if (diff == 0) {
                    // The like prompt appears only while the blog is not liked; it is built once
                    // and shown again on later visits to the bottom if it was dismissed.
                    if (!_blog.IsLikeByMe) {
                        if (tooltip == null) {
                            tooltip = new Tooltip.Builder(fabLike)
                                    .setText(getResources().getString(R.string.txt_press_like))
                                    .setTextColor(Color.WHITE)
                                    .setCancelable(true)
                                    .setGravity(Gravity.TOP)
                                    .setBackgroundColor(getResources().getColor(R.color.cardview_dark_background))
                                    .setCornerRadius(10f)
                                    .setPadding(20)
                                    .show();
                        } else if (!tooltip.isShowing()) {
                            tooltip.show();
                        }
                    }
                }
            }
        });

        if (_blog != null) {
            // The prefetch is keyed on the current blog's id, and the scroll view jumps to the top
            // so a newly bound blog starts at its title.
            blogIdNext = _blog.Id;
            callNextBlog();

            scrollView.fullScroll(View.FOCUS_UP);
        }

        if (_blog != null) {
            // The related and author rails are cleared and hidden first, so items of the previous
            // blog do not stay on screen while the new requests run. The author rail is only
            // requested when AuthorName is set; otherwise it stays empty.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapterRelated != null && blogRelatedList != null) {
                        blogRelatedList.clear();
                        adapterRelated.notifyDataSetChanged();
                        txtRelatedBlog.setVisibility(View.GONE);
                    }

                    if (adapterAuthor != null && blogAuthorList != null) {
                        blogAuthorList.clear();
                        adapterAuthor.notifyDataSetChanged();
                        txtAuthorBlog.setVisibility(View.GONE);
                    }
                    getBlogRelated(_blog.Id);

                    if (_blog.AuthorName != null) {
                        txtAuthorBlog.setText(MessageFormat.format("More By Author: {0}", _blog.AuthorName));
                        getBlogAuthor(_blog.AuthorName);
                    }
                }
            });
        }

    }

    /**
     * Undoes an optimistic like change: the flag flips and the count moves with it, so a like from
     * 12 to 13 that fails returns to 12. The model is always corrected, but the views only when
     * the activity is alive and the blog is still the one on screen.
     */
    private void revertLike(Blog blog) {
        blog.IsLikeByMe = !blog.IsLikeByMe;
        blog.LikeCount = blog.IsLikeByMe ? blog.LikeCount + 1 : blog.LikeCount - 1;
        if (isFinishing() || blog != _blog) {
            return;
        }
        fabLike.setText(getResources().getString(blog.IsLikeByMe ? R.string.icon_heart_fill : R.string.icon_heart_empty));
        blogLikesCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), blog.LikeCount));
        blogLikesCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), blog.LikeCount));
    }

    @Override
    protected void onDestroy() {
        hideProgressBar();

        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // The tooltip is dismissed when the screen leaves view; the next scroll to the bottom can
        // show it again.
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        super.onStop();
    }

    /**
     * Rebinds the comment section from _comments with a new adapter each time and resets the
     * expanded state.
     */
    public void bindComments() {
        if (_comments.size() > 0) {
            blogComments.setText(R.string.text_comments);
        } else {
            blogComments.setText(R.string.text_no_comments);
        }

        // The static flag is consumed once: the comments list takes focus and the flag is reset so
        // later binds do not jump again.
        if (AppConstants.BlogCommentClick) {
            recyclerView.requestFocus();
            AppConstants.BlogCommentClick = false;
        }

        isAllCommentShow = false;
        // The more-comments link appears only above five comments, so six shows it and five hides
        // it.
        if (_comments.size() > 5) {
            txtMoreComments.setVisibility(View.VISIBLE);
        }else{
            txtMoreComments.setVisibility(View.GONE);
        }

        blogCommentsAdapter = new BlogCommentsAdapter(BlogDisplayActivity.this, _comments);
        recyclerView.setAdapter(blogCommentsAdapter);
        blogCommentsAdapter.notifyDataSetChanged();

        txtMoreComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllCommentShow = true;
                txtMoreComments.setVisibility(View.GONE);
                blogCommentsAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Posts the text in the comment box for blogId; an empty box shows an inline error and sends
     * nothing.
     */
    public void addComment() {
        if (commentText.getText().toString().isEmpty()) {
            commentText.setError(
                    getResources().getString(R.string.txt_enter_comment));
            return;
        }

        if (isFinishing()) {
            return;
        }

        showProgressBar();
        _blogService.AddComment(AppUtil.getUserId(), blogId, commentText.getText().toString())
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressBar();

                        if (response.isSuccessful()) {
                            // After a comment is posted, the activity restarts itself for the
                            // blog shown, without transition animations, so the blog and comments
                            // load again.
                            finish();
                            overridePendingTransition(0, 0);
                            // The restart copies the current intent without the "blog" extra, so
                            // the new screen fetches the blog by id instead of rebinding the old
                            // JSON with its old comment count.
                            Intent intent = new Intent(getIntent());
                            intent.removeExtra("blog");
                            intent.putExtra("blogId", blogId);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        } else {
                            showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
    }

    /**
     * Sends the title and share text to one app chosen by package name. It needs a blog with a
     * title; if the app is not installed, startActivity throws ActivityNotFoundException and the
     * generic chooser from share is used instead.
     */
    private void shareOnSocial(String packageName) {
        if (_blog == null)
            return;

        if (_blog.Title == null)
            return;

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage(packageName);
        share.putExtra(Intent.EXTRA_SUBJECT, _blog.Title);
        share.putExtra(Intent.EXTRA_TEXT, AppUtil.getBlogSharedText(_blog.Title, _blog.Id));

        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Log.e("Not Install", packageName);
            share();
        }
    }

    /**
     * Opens the system chooser with the blog title as subject and the text from
     * AppUtil.getBlogSharedText. When reached as the fallback of shareOnSocial, this event is
     * tracked in addition to the app-specific one.
     */
    public void share() {
        if (_blog == null)
            return;

        if (_blog.Title == null)
            return;

        MainApplication.getInstance().trackEvent("Parenting Articles", "Share", "share by detail page on blog Id - " + blogId);
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, _blog.Title);
        share.putExtra(android.content.Intent.EXTRA_TEXT, AppUtil.getBlogSharedText(_blog.Title, _blog.Id));

        startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed so the "noChild" rule applies to the toolbar arrow too;
        // the share item opens the chooser. Both cases still fall through to the superclass
        // result.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.share:
                share();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Arriving with "noChild" opens BlogsActivity before finishing; any other value, or none,
        // just finishes.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("noChild")) {
            startActivity(new Intent(getApplicationContext(), BlogsActivity.class));
            finish();
        } else {
            finish();
        }
    }

}
