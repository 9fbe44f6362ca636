/*
 * Shows one blog article in full and lets the user like it, comment on it, share it, and move on
 * to a follow-on blog. The blog comes either as JSON in the "blog" extra or as an id, from the
 * "blogId" extra or the last path segment of a VIEW intent's data. A blog given by id is fetched
 * through BlogTeachService before anything is shown. Once _blog is set, bindBlog fills the views,
 * prefetches a follow-on blog keyed by _blogIdNext into _blogNext, and reloads the related list.
 * Comments come from a separate request into _Blog_comments, and bindComments shows them. A
 * popular list is fetched once in onCreate. All network work uses enqueued Retrofit calls whose
 * callbacks update these shared fields.
 */
package com.example.gaps.helloparent.activities;

import android.annotation.SuppressLint;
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

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.BlogCommentsAdapter;
import com.example.gaps.helloparent.adapters.BlogTeachKidsOtherAdapter;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.domain.BlogComment;
import com.example.gaps.helloparent.services.BlogTeachService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.squareup.picasso.Picasso;
import com.tooltip.Tooltip;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogTeachKidsDetailsActivity extends BaseActivity {

    @BindView(R.id.coverImage)
    ImageView coverImage;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.timeIcon)
    TextView timeIcon;
    @BindView(R.id.publishedAt)
    TextView publishedAt;
    @BindView(R.id.likeIcon)
    TextViewAwesomeWebFont likeIcon;
    @BindView(R.id.blogLikesCount)
    TextView blogLikesCount;
    /**
     * Serves both as the like toggle and as the anchor for the like-prompt tooltip. Its text is an
     * icon-font glyph string, either a filled or an empty heart.
     */
    @BindView(R.id.fab_like)
    TextViewAwesomeWebFont fabLike;
    /**
     * A second display of the like count. Every place that updates blogLikesCount also updates
     * this view, so the two stay in step.
     */
    @BindView(R.id.blogLikesCount1)
    TextView blogLikesCount1;
    @BindView(R.id.commentIcon)
    TextView commentIcon;
    @BindView(R.id.blogCommentsCount)
    TextView blogCommentsCount;
    @BindView(R.id.blogCommentsCount1)
    TextView blogCommentsCount1;
    @BindView(R.id.commentText)
    EditText commentText;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.blogTitle)
    TextView blogTitle;
    @BindView(R.id.createdBy)
    TextView createdBy;
    @BindView(R.id.profileText)
    TextView txtCaps;
    /**
     * Sized in onCreate to the same half-screen-width height as coverImage so it covers exactly
     * the image area.
     */
    @BindView(R.id.backFrame)
    TextView frame;
    /**
     * Made visible only after a follow-on blog has been fetched, and its title is then written
     * into txtNextBlogTitle.
     */
    @BindView(R.id.layout_click_next)
    RelativeLayout layoutNextBlogClick;
    @BindView(R.id.txt_next_icon)
    TextView txtNextIcon;
    @BindView(R.id.txt_next_blog_title)
    TextView txtNextBlogTitle;
    @BindView(R.id.blogComments)
    TextView blogComments;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.blogTags)
    TextView blogTags;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btnAddComment)
    TextView btnAddComment;
    @BindView(R.id.text_add_comments)
    TextView text_add_comments;
    /**
     * Hidden while the comment box holds text and shown again when the box is empty or a comment
     * is submitted.
     */
    @BindView(R.id.blogDetails)
    RelativeLayout blogDetails;
    /**
     * Shown only when there are more than five comments. Tapping it sets isAllCommentShow and
     * refreshes the adapter.
     */
    @BindView(R.id.txt_more_comments)
    TextView txtMoreComments;
    @BindView(R.id.layout_share_what_app_click)
    LinearLayout layoutWhatsappShare;
    @BindView(R.id.layout_share_facebook_click)
    LinearLayout layoutFacebookShare;
    @BindView(R.id.icon_share_what_app)
    TextView iconShareWhatsapp;
    @BindView(R.id.icon_share_facebook)
    TextView iconShareFacebook;
    @BindView(R.id.txt_popular_blog)
    TextView txtPopularBlog;
    @BindView(R.id.txt_related_blog)
    TextView txtRelatedBlog;
    @BindView(R.id.recycler_blog)
    RecyclerView recyclerViewBlog;
    @BindView(R.id.recycler_related)
    RecyclerView recyclerViewRelated;

    /**
     * The id of the blog on screen. It is used for fetching comments, posting a comment, analytics
     * labels and the reload after commenting. It can come from a deep link, an extra, the parsed
     * blog, or a follow-on blog.
     */
    private String _blogId;
    /**
     * The id the latest follow-on request was made for. bindBlog sets it to the current blog's id,
     * and getBlogByIdNext drops responses for any other id.
     */
    private String _blogIdNext;

    /**
     * The blog on screen. bindBlog, the like toggle, the scroll listener and sharing all read it.
     * bindBlog dereferences it right away, so it must be set before bindBlog is called.
     */
    private Blog _blog;
    /**
     * The prefetched follow-on blog. Null means it has not arrived yet or setNextBlog has already
     * used it.
     */
    private Blog _blogNext;
    /**
     * Reset to false by each bindComments call and set to true when the "more comments" link is
     * tapped.
     */
    public boolean isAllCommentShow = false;

    /**
     * bindComments always builds a new adapter over whatever list this field holds. It therefore
     * works both when getComments replaces the reference and when setNextBlog refills it in place.
     */
    private ArrayList<BlogComment> _Blog_comments = new ArrayList<>();
    private BlogCommentsAdapter adapterBlog;
    /**
     * Records that the user tapped "next" before the follow-on blog had arrived. The response then
     * shows that blog at once and clears the flag.
     */
    private boolean isNextClick = false;

    /**
     * Both adapters are built once over the two lists below. The lists are cleared and refilled in
     * place, never reassigned, so the adapters keep seeing the current contents after
     * notifyDataSetChanged.
     */
    private BlogTeachKidsOtherAdapter adapterRelated, adapterPopular;
    private ArrayList<Blog> blogRelatedList = new ArrayList<>();
    private ArrayList<Blog> blogPopularList = new ArrayList<>();


    /**
     * Created on the first scroll to the bottom and reused afterwards. It is dismissed when the
     * next blog is requested, in onStop and in onDestroy.
     */
    private Tooltip tooltip;
    /**
     * When it equals "noChild" (ignoring case), the back action opens BlogTeachActivity instead of
     * only closing this screen.
     */
    private String comeFrom;

    private BlogTeachService teachService = new BlogTeachService();

    /**
     * Binds the views, works out which blog to show, then sets up fonts, lists and click handlers
     * and starts the popular-blog request. bindBlog can run here before the related adapter
     * exists. Its null check on adapterRelated covers that case, and the enqueued callbacks arrive
     * on the main thread only after onCreate has returned.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_teach_kids_details);

        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Teach Your Kids Detail");
        initToolbar();
        Bundle bundle = getIntent().getExtras();
        // Missing extras are replaced with an empty Bundle so the getString calls below can run.
        // With no link, no "blogId" and no "blog", nothing is loaded.
        if (bundle == null)
            bundle = new Bundle();
        if (bundle != null) {
            // For a VIEW intent with data, the last path segment of the URI is taken as the blog
            // id. For example, a path ending in /abc gives the id "abc".
            if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW) && getIntent().getData() != null) {
                _blogId = getIntent().getData().getLastPathSegment();
            }
            // An explicit "blogId" extra overrides the id from the link. Passing _blogId as the
            // default keeps the link's id when the extra is absent.
            _blogId = bundle.getString("blogId", _blogId);
            comeFrom = bundle.getString("comeFrom");
            String blogDet = bundle.getString("blog");
            if (blogDet != null) {
                _blog = BaseEntity.fromJson(blogDet, Blog.class);
            }

            // A blog passed as JSON is bound at once, and its Id replaces any id from the extras
            // or link. Without it, the blog is fetched by id, and that path calls getComments once
            // the blog arrives.
            if (_blog != null) {
                _blogId = _blog.Id;
                bindBlog();
                getComments();
            } else if (_blogId != null) {
                getBlogById();
            }
        }

        // Both heights are half the screen width. For example, a screen 1080 px wide gives a 540
        // px tall cover.
        int width = getResources().getDisplayMetrics().widthPixels;
        coverImage.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                width / 2
        ));
        frame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                width / 2
        ));

        MainApplication.getInstance().setFontRegular(publishedAt);
        MainApplication.getInstance().setFontRegular(blogLikesCount);
        MainApplication.getInstance().setFontRegular(blogLikesCount1);
        MainApplication.getInstance().setFontRegular(blogCommentsCount);
        MainApplication.getInstance().setFontRegular(blogCommentsCount1);
        MainApplication.getInstance().setFontRegular(commentText);
        MainApplication.getInstance().setFontRegular(text_add_comments);
        MainApplication.getInstance().setFontRegular(txtPopularBlog);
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

        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, comments
        // included, as one surface.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before validation, so a tap on an empty box is counted too.
                MainApplication.getInstance().trackEvent("Teach Your Kids", "Comment", "Given Comment by blog Id - "+ _blogId);
                addComment();
                blogDetails.setVisibility(View.VISIBLE);
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing one leading space with setText fires this watcher again with the
                // shorter text. Repeated leading spaces are therefore stripped one pass at a time:
                // "  hi" becomes " hi" and then "hi".
                if (s.toString().startsWith(" ")) {
                    commentText.setText(s.toString().substring(1));
                }

                // The blog header is hidden while the user types so the comment box has room, and
                // it returns once the box is empty.
                if (s.toString().length() > 0) {
                    blogDetails.setVisibility(View.GONE);
                } else {
                    blogDetails.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The button turns grey for an empty box or a lone space and red for anything
                // else.
                if (s.toString().isEmpty() || s.toString().equals(" ")) {
                    btnAddComment.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.roundbutton_big_grey));
                } else {
                    btnAddComment.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.roundbutton_big_red));
                }
            }
        });

        blogCommentsCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.requestFocus();
            }
        });

        // If the follow-on blog is already prefetched, it is shown immediately. Otherwise the tap
        // is remembered in isNextClick, a spinner appears, and getBlogByIdNext's response switches
        // to that blog when it arrives.
        layoutNextBlogClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Teach Your Kids", "Click", "next blog by (You may also like) blog Id - "+ _blogId);
                if (_blogNext == null) {
                    isNextClick = true;
                    showProgressBar();
                    getBlogByIdNext();
                } else {
                    setNextBlog();
                }
            }
        });

        // The share is aimed at one app by its package name. If that app is not installed,
        // shareOnSocial falls back to the system chooser.
        layoutWhatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Teach Your Kids", "Share WhatsApp", "share by detail page on blog Id - "+ _blogId);
                shareOnSocial("com.whatsapp");
            }
        });

        layoutFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Teach Your Kids", "Share Facebook", "share by detail page on blog Id - "+ _blogId);
                shareOnSocial("com.facebook.katana");
            }
        });

            // Horizontal strip of related blogs. Its list is filled by getBlogsRelated, which
            // bindBlog starts for each blog shown.
            recyclerViewRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewRelated.setHasFixedSize(true);

            adapterRelated = new BlogTeachKidsOtherAdapter(this, blogRelatedList, "Blogs");
            recyclerViewRelated.setAdapter(adapterRelated);

        recyclerViewBlog.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBlog.setHasFixedSize(true);

        adapterPopular = new BlogTeachKidsOtherAdapter(this, blogPopularList, "Blogs");
        recyclerViewBlog.setAdapter(adapterPopular);

        // Fetched once per activity instance with "MostComments" as the second argument. Switching
        // to the next blog does not refresh this list.
        getPopularBlog();
    }

    /**
     * Handles a new intent delivered to an existing instance. It resolves the blog the same way as
     * onCreate, except that it does nothing when the intent has no extras. Requiring blogDet as
     * well as _blog means a _blog left over from an earlier intent cannot stop the fetch of a new
     * id that arrived without JSON.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW) && intent.getData() != null) {
                _blogId = intent.getData().getLastPathSegment();
            }
            _blogId = bundle.getString("blogId", _blogId);
            comeFrom = bundle.getString("comeFrom");
            String blogDet = bundle.getString("blog");
            if (blogDet != null) {
                _blog = BaseEntity.fromJson(blogDet, Blog.class);
            }

            if (blogDet != null && _blog != null) {
                _blogId = _blog.Id;
                bindBlog();
                getComments();
            } else if (_blogId != null) {
                getBlogById();
            }
        }
    }

    /**
     * The bottom-of-page like prompt belongs to the blog being replaced, so it is closed before
     * the follow-on request starts.
     */
    private void callNextBlog() {
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }

        getBlogByIdNext();
    }

    /**
     * Switches the page to the prefetched blog. Comments are taken from that blog's own Comments
     * field instead of being fetched. _blogNext is cleared before bindBlog, because bindBlog
     * starts a new follow-on request whose response will fill it again.
     */
    private void setNextBlog() {
        _blogId = _blogNext.Id;
        _blog = _blogNext;

        _Blog_comments.clear();
        _Blog_comments.addAll(_blogNext.Comments);

        _blogNext = null;
        bindBlog();
        bindComments();
    }

    /**
     * Loads _blog for _blogId, binds it, then loads its comments, which depend on _blogId already
     * being set. A successful response with an empty body leaves the page as it was.
     */
    public void getBlogById() {
        if(!isFinishing()){
            showProgressBar();
            teachService.GetBlogById(AppUtil.getUserId(), _blogId).enqueue(new Callback<Blog>() {
                @Override
                public void onResponse(Call<Blog> call, Response<Blog> response) {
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
    }

    /**
     * On success the field is pointed at the new list returned by the service, and bindComments
     * builds a fresh adapter over it. The spinner is hidden only while the activity is not
     * finishing.
     */
    public void getComments() {
        if(!isFinishing()){
            showProgressBar();
            teachService.GetComments(AppUtil.getUserId(), _blogId).enqueue(new Callback<ArrayList<BlogComment>>() {
                @Override
                public void onResponse(Call<ArrayList<BlogComment>> call, Response<ArrayList<BlogComment>> response) {
                    if(!isFinishing()) {
                        hideProgressBar();
                        if (response.isSuccessful()) {
                            ArrayList<BlogComment> comment = response.body();
                            if (comment != null) {
                                _Blog_comments = comment;
                                bindComments();
                            }
                        } else {
                            showError(response);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<BlogComment>> call, Throwable t) {
                    onFailureHandle(t);
                }
            });
        }
    }

    /**
     * Captures _blogIdNext at call time so the response can be checked against the value current
     * when it arrives. For example, if blog A is shown and the user moves to B before A's
     * follow-on response returns, _blogIdNext is now B's id and the response is ignored. The
     * spinner is hidden before that check, so the one shown by a "next" tap always goes away.
     */
    public void getBlogByIdNext() {
        if(!isFinishing()) {
            final String requestedId = _blogIdNext;
            teachService.GetBlogByIdNext(AppUtil.getUserId(), requestedId).enqueue(new Callback<Blog>() {
                @Override
                public void onResponse(Call<Blog> call, Response<Blog> response) {
                    if(!isFinishing()) {
                        hideProgressBar();
                        // A response for an id that is no longer the current one is stale.
                        if (!TextUtils.equals(requestedId, _blogIdNext)) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            Blog blog = response.body();
                            if (blog != null) {
                                // A successful response stores the follow-on blog and shows the
                                // "you may like" row with its title appended to the string
                                // resource.
                                _blogNext = blog;
                                layoutNextBlogClick.setVisibility(View.VISIBLE);
                                txtNextBlogTitle.setText(getResources().getString(R.string.txt_you_may_like) + _blogNext.Title);
                                // setNextBlog runs before the flag is cleared. The request that
                                // setNextBlog starts answers asynchronously, so its response
                                // always sees the flag already false.
                                if (isNextClick) {
                                    setNextBlog();
                                    isNextClick = false;
                                }
                            }
                        } else {
                            showError(response);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Blog> call, Throwable t) {
                    onFailureHandle(t);
                }
            });
        }
    }

    /**
     * Replaces the related list in place and shows its header only when at least one blog came
     * back. An error status or a failed call empties the list and hides the header. The second
     * service argument is passed as null.
     */
    public void getBlogsRelated(String blogId) {
        teachService.getBlogRelated(blogId,null).enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (!isFinishing()) {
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
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (!isFinishing()) {
                    blogRelatedList.clear();
                    adapterRelated.notifyDataSetChanged();
                    txtRelatedBlog.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Mirrors getBlogsRelated for the popular strip. A successful non-empty result shows
     * txtPopularBlog, while an error or failure empties the list and hides the header.
     */
    public void getPopularBlog() {
        teachService.GetBlog(AppUtil.getUserId(),"MostComments").enqueue(new Callback<ArrayList<Blog>>() {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response) {
                if (!isFinishing()) {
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
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t) {
                if (!isFinishing()) {
                    blogPopularList.clear();
                    adapterPopular.notifyDataSetChanged();
                    txtPopularBlog.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Fills every blog view from _blog, which must be non-null here. It then wires the like toggle
     * and the bottom-of-page prompt, starts the follow-on request and reloads the related list. It
     * is called on first load, after a fetch, and when moving to the next blog, so each call
     * replaces the click listener and adds another scroll listener.
     */
    public void bindBlog() {
        final String commaSeparated;
        if (_blog.TagsArray != null && _blog.TagsArray.size() > 0) {
            // Tags are joined by AppUtil.getCommaData. A null or empty tag list gives an empty
            // string, so no tags are shown.
            commaSeparated = AppUtil.getCommaData(_blog.TagsArray);
        } else {
            commaSeparated = "";
        }

        // Picasso's fit() waits for the view to be measured, which fits the half-width height set
        // in onCreate. A null CoverImage shows the bundled header background instead.
        if (_blog.CoverImage != null) {
            Picasso.get()
                    .load(_blog.CoverImage)
                    .centerInside()
                    .fit()
                    .into(coverImage);
        } else {
            coverImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.header_background));
        }

        blogTags.setText(commaSeparated);
        blogTitle.setText(_blog.Title);
        publishedAt.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(_blog.PublishDate)));
        // The body HTML is passed through AppUtil.changeFont and loaded with a null base URL, so
        // relative links in the body have nothing to resolve against.
        String color = AppUtil.changeFont(_blog.Body);
        webView.loadDataWithBaseURL(null, color, "text/html", "UTF-8", null);

        if (_blog.IsLikeByMe) {
            fabLike.setText(getResources().getString(R.string.icon_heart_fill));
        } else {
            fabLike.setText(getResources().getString(R.string.icon_heart_empty));
        }

        // MessageFormat formats the count as a number with the locale's grouping. For example,
        // 1234 likes shows as "1,234 " followed by the likes text in an English locale.
        blogLikesCount.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
        blogLikesCount1.setText(MessageFormat.format("{0} " + getResources().getString(R.string.text_likes), _blog.LikeCount));
        fabLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Teach Your Kids", "Like",
                        "Like on blog details page by blog Id - "+ _blog.Id);
                // The like state and count change on screen before the request is sent. If the
                // request fails, the change is undone.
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
                AppUtil.bounceAnimation(BlogTeachKidsDetailsActivity.this, fabLike);
                // Captured so a failed request reverts the blog that was actually toggled, even if
                // _blog has since changed to the next blog.
                final Blog likedBlog = _blog;
                teachService.ToggleLike(AppUtil.getUserId(), likedBlog.Id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            revertLike(likedBlog);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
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
                // The gap between the bottom of the last child and the bottom of the viewport is
                // zero only at the end of the page. For example, a child bottom of 3000 with a
                // height of 1000 at scrollY 2000 gives 0. The check reads _blog at each scroll
                // event, so it follows the blog currently shown.
                int scrollY = scrollView.getScrollY();
                int height = scrollView.getHeight();
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (height + scrollY));
                // At the bottom of the page, prompt the user to like the blog
                if (diff == 0 && !_blog.IsLikeByMe) {
                    // The tooltip is built once and later only re-shown, so repeated scrolling to
                    // the bottom never stacks several prompts.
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
                    } else {
                        if (!tooltip.isShowing()) {
                            tooltip.show();
                        }
                    }
                }
            }
        });

        if (_blog != null) {
            // The follow-on request is keyed by the blog now shown. The page also jumps back to
            // the top, because this path runs when switching to another blog.
            _blogIdNext = _blog.Id;
            callNextBlog();
            scrollView.fullScroll(View.FOCUS_UP);
        }

        if (_blog != null) {
            // runOnUiThread runs the block at once when already on the main thread. The previous
            // blog's related items are cleared and their header hidden before the new request, so
            // they do not linger while it loads. During onCreate, adapterRelated is still null and
            // the clear is skipped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapterRelated != null && blogRelatedList != null) {
                        blogRelatedList.clear();
                        adapterRelated.notifyDataSetChanged();
                        txtRelatedBlog.setVisibility(View.GONE);
                    }
                    getBlogsRelated(_blog.Id);
                }
            });
        }
    }

    /**
     * Undoes an optimistic toggle on the model: it flips IsLikeByMe back and moves LikeCount in
     * the matching direction. For example, a failed like turns (true, 13) into (false, 12). The
     * model is always corrected, but the views are updated only when the blog is still the one
     * shown and the activity is not finishing.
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

    /**
     * The spinner and tooltip are closed before super.onDestroy so neither outlives the activity's
     * window.
     */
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
        // Closes the like prompt whenever the screen is no longer visible. It is re-shown only by
        // scrolling to the bottom again.
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        super.onStop();
    }

    /**
     * Sets the section header, consumes the static AppConstants.BlogCommentClick flag once, and
     * rebuilds the comment adapter. The "more" link appears only for more than five comments, so
     * six comments show it and five do not.
     */
    @SuppressLint("SetTextI18n")
    public void bindComments() {

        if (_Blog_comments.size() > 0) {
            blogComments.setText(R.string.text_comments);
        } else {
            blogComments.setText(R.string.text_no_comments);
        }

        // A flag set elsewhere asks for the comment list to get focus. It is cleared right after,
        // so only the next bind acts on it.
        if(AppConstants.BlogCommentClick){
            recyclerView.requestFocus();
            AppConstants.BlogCommentClick = false;
        }

        isAllCommentShow = false;

        if (_Blog_comments.size() > 5) {
            txtMoreComments.setVisibility(View.VISIBLE);
        } else {
            txtMoreComments.setVisibility(View.GONE);
        }

        adapterBlog = new BlogCommentsAdapter(this, _Blog_comments);

        recyclerView.setAdapter(adapterBlog);
        adapterBlog.notifyDataSetChanged();

        txtMoreComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllCommentShow = true;
                txtMoreComments.setVisibility(View.GONE);
                adapterBlog.notifyDataSetChanged();
            }
        });
    }

    /**
     * An empty box gets an inline error and sends nothing. Because leading spaces are stripped as
     * the user types, any non-empty text here starts with a non-space character.
     */
    public void addComment() {
        if (commentText.getText().toString().isEmpty()) {
            commentText.setError(getResources().getString(R.string.txt_enter_comment));
        } else {
            if(!isFinishing()) {
                showProgressBar();
                teachService.AddComment(AppUtil.getUserId(), _blogId, commentText.getText().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(!isFinishing()) {
                            hideProgressBar();
                            if (response.isSuccessful()) {
                                // On success the page restarts itself for the blog shown to
                                // reload the blog and its comments. The zero transitions suppress
                                // the close and open animations so the reload does not look like
                                // navigation.
                                finish();
                                overridePendingTransition(0, 0);
                                // Copies the current intent but drops the "blog" JSON and sets
                                // "blogId". The new instance therefore fetches the blog afresh by
                                // id, and this id may be a follow-on blog rather than the one
                                // first opened.
                                Intent intent = new Intent(getIntent());
                                intent.removeExtra("blog");
                                intent.putExtra("blogId", _blogId);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            } else {
                                showError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
            }
        }
    }

    /**
     * Sends the title and AppUtil's share text straight to the app with the given package name.
     * startActivity throws ActivityNotFoundException when no installed app matches, and the share
     * then falls back to the chooser. Nothing happens when the blog or its title is null.
     */
    private void shareOnSocial(String social) {
        if (_blog != null && _blog.Title != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setPackage(social);
            share.putExtra(Intent.EXTRA_SUBJECT, _blog.Title);
            share.putExtra(Intent.EXTRA_TEXT,AppUtil.getTeachKidsSharedText(_blog.Title, _blog.Id));
            try {
                startActivity(share);
            } catch (ActivityNotFoundException ex) {
                Log.e("Not Install", social);
                // The fallback also records a general "Share" event, so one attempt logs both
                // events.
                share();
            }
        }
    }

    /**
     * Opens the system chooser with the same subject and text as shareOnSocial. It is used by the
     * toolbar share item and as the fallback for a missing app.
     */
    public void share() {
        if (_blog != null && _blog.Title != null) {
            MainApplication.getInstance().trackEvent("Teach Your Kids", "Share", "share by detail page on blog Id - "+ _blogId);
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, _blog.Title);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,AppUtil.getTeachKidsSharedText(_blog.Title, _blog.Id));
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items still fall through to super.onOptionsItemSelected, and its result is what
        // gets returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.share: {
                share();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When opened with comeFrom "noChild", back starts BlogTeachActivity before closing this
        // screen. Otherwise this screen just closes.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("noChild")) {
            Intent context = new Intent(getApplicationContext(), BlogTeachActivity.class);
            startActivity(context);
            finish();
        } else {
            finish();
        }
    }
}
