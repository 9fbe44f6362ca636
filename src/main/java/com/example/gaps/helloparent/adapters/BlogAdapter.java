/*
 * Lists blog articles in a RecyclerView with a create-blog header at the top, and handles like,
 * comment and open taps for each article. Position 0 is always the header view type and every
 * other position is a blog card, yet both read the same list, so the list's first element stands
 * for the header and is never drawn as a card. onBindViewHolder fills a card from its Blog, then
 * attaches click listeners that change the Blog in place, call BlogService to toggle a like, or
 * start BlogDisplayActivity with the blog id. The openedFrom string switches cards between a
 * square, option-less layout for "Schools" and the full layout.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.activities.CreateBlogActivity;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.services.BlogService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogAdapter extends RecyclerView.Adapter {

    private ArrayList<Blog> mDataList;
    private Context context;
    /**
     * Compared with "Schools" on each content bind, so it must be non-null.
     */
    private String openedFrom;
    /**
     * One BlogService per adapter, shared by every card's like listener.
     */
    private BlogService _blogService;

    /**
     * View types returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int HEADER_VIEW = 0;
    private static final int CONTENT_VIEW = 1;


    public BlogAdapter(Context context, ArrayList<Blog> blogArrayList, String openedFrom) {
        this.context = context;
        this.mDataList = blogArrayList;
        this.openedFrom = openedFrom;

        _blogService = new BlogService();
    }

    public class ViewHolderBlog extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLayout) FrameLayout imageLayout;
        @BindView(R.id.coverImage) ImageView coverImage;
        @BindView(R.id.profileImage) ImageView profileImage;
        @BindView(R.id.blogTitle) TextView blogTitle;
        @BindView(R.id.createdBy) TextView createdBy;
        @BindView(R.id.calendarImage) TextView calendarImage;
        @BindView(R.id.publishedAt) TextView publishedAt;
        @BindView(R.id.btnLike) TextViewAwesomeWebFont btnLike;
        @BindView(R.id.blogLikesCount) TextView blogLikesCount;
        @BindView(R.id.commentsImage) TextView commentsImage;
        @BindView(R.id.blogCommentsCount) TextView blogCommentsCount;
        @BindView(R.id.viewsImage) TextView viewsImage;
        @BindView(R.id.blogFollowersCount) TextView blogViews;
        @BindView(R.id.layout) RelativeLayout layout;
        @BindView(R.id.optionsLayout) LinearLayout optionsLayout;
        @BindView(R.id.layout_like_click) LinearLayout likeClickLayout;
        @BindView(R.id.layout_comment_click) LinearLayout commentClickLayout;
        @BindView(R.id.background) TextView background;


        /**
         * Fonts are applied once here, when the holder is created, rather than on every bind;
         * recycled holders keep them.
         */
        private ViewHolderBlog(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontSemiBold(blogTitle);
            MainApplication.getInstance().setFontIconMoon(calendarImage);
            MainApplication.getInstance().setFontIconMoon(viewsImage);
            MainApplication.getInstance().setFontIconMoon(commentsImage);
            MainApplication.getInstance().setFontLightItalic(createdBy);
            MainApplication.getInstance().setFontRegular(publishedAt);
            MainApplication.getInstance().setFontRegular(blogLikesCount);
            MainApplication.getInstance().setFontRegular(blogViews);
            MainApplication.getInstance().setFontRegular(blogCommentsCount);
        }
    }

    public class ViewHolderCreateBlog extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_next_arrow) TextView txtArrow;
        @BindView(R.id.layout_click_own_blog) FrameLayout layoutCreateBlog;

        private ViewHolderCreateBlog(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontIconMoon(txtArrow);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_create, parent, false);
                return new ViewHolderCreateBlog(headerView);
            case CONTENT_VIEW:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog, parent, false);
                return new ViewHolderBlog(itemView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Index 0 is read too, for the header. If that element is null, the method returns before
        // the header's click listener is set, and the create-blog row then does nothing when
        // tapped.
        final Blog blog = mDataList.get(position);

        if (null == blog) {
            return;
        }

        int type = getItemViewType(position);
        switch (type) {
            case HEADER_VIEW:
                ((ViewHolderCreateBlog) holder).layoutCreateBlog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the tap before launching CreateBlogActivity from the adapter's
                        // context.
                        MainApplication.getInstance().trackEvent("Parenting Articles", "Create", "Create blog");
                        context.startActivity(new Intent(context, CreateBlogActivity.class));
                    }
                });
                break;
            case CONTENT_VIEW:
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Half the screen width in pixels, used for both sides of a square card: on a
                // 1080-pixel-wide screen each Schools card is 540 by 540.
                int width_in_dp = displayMetrics.widthPixels / 2;

                // Both branches set the visibility of optionsLayout and createdBy explicitly,
                // since a recycled holder may still carry the state left by the other mode.
                if (openedFrom.equals("Schools")) {
                    ViewHolderBlog _holder = (ViewHolderBlog) holder;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width_in_dp, width_in_dp);
                    _holder.layout.setLayoutParams(params);
                    ((ViewHolderBlog) holder).optionsLayout.setVisibility(View.GONE);
                    ((ViewHolderBlog) holder).createdBy.setVisibility(View.GONE);
                } else {
                    ((ViewHolderBlog) holder).optionsLayout.setVisibility(View.VISIBLE);
                    ((ViewHolderBlog) holder).createdBy.setVisibility(View.VISIBLE);
                }

                // Glide loads through the application context here, not the adapter's context.
                // Without a cover URL, a bundled header image is shown instead.
                if (blog.CoverImage != null) {
                    GlideApp.with(MainApplication.getAppContext())
                            .load(blog.CoverImage)
                            .override(400, 250)
                            .into(((ViewHolderBlog)holder).coverImage);
                } else {
                    ((ViewHolderBlog)holder).coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
                }

                // The user drawable is both Glide's placeholder and the fallback when AuthorImage
                // is null, so a card without an author image looks the same as one still loading.
                if (blog.AuthorImage != null) {
                    GlideApp.with(MainApplication.getAppContext())
                            .load(blog.AuthorImage)
                            .placeholder(R.drawable.user)
                            .override(200, 200)
                            .circleCrop()
                            .into(((ViewHolderBlog)holder).profileImage);
                } else {
                    ((ViewHolderBlog)holder).profileImage.setImageResource(R.drawable.user);
                }

                // Falls back to the CreatedBy name when AuthorName is null, so CreatedBy must then
                // be non-null.
                if (blog.AuthorName != null) {
                    ((ViewHolderBlog)holder).createdBy.setText(MessageFormat.format("by: {0}", blog.AuthorName));
                } else {
                    ((ViewHolderBlog)holder).createdBy.setText(MessageFormat.format("by: {0}", blog.CreatedBy.Name));
                }

                ((ViewHolderBlog)holder).blogTitle.setText(blog.Title);
                ((ViewHolderBlog)holder).publishedAt.setText(AppUtil.displayBlogDate(AppUtil.convertToCurrentTimeZone(blog.PublishDate)));
                ((ViewHolderBlog)holder).blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                ((ViewHolderBlog)holder).blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
                ((ViewHolderBlog)holder).blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

                // The icon reflects the Blog's current IsLikeByMe, which the like listener below
                // flips, so a rebind after a tap shows the toggled state. All three listeners are
                // set again on every bind, so a recycled holder always acts on the Blog it
                // currently shows.
                if (blog.IsLikeByMe) {
                    ((ViewHolderBlog)holder).btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                } else {
                    ((ViewHolderBlog)holder).btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                }

                ((ViewHolderBlog)holder).likeClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap updates the Blog and the views first, then sends the request.
                        // With LikeCount 5 and IsLikeByMe false, one tap sets true and 6; a second
                        // tap sets false and 5.
                        if (blog.Id != null) {
                            MainApplication.getInstance().trackEvent("Parenting Articles", "Like", "Like by blog Id - " + blog.Id);
                            if (blog.IsLikeByMe) {
                                blog.IsLikeByMe = false;
                                blog.LikeCount -= 1;
                                ((ViewHolderBlog)holder).btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                            } else {
                                blog.IsLikeByMe = true;
                                blog.LikeCount += 1;
                                ((ViewHolderBlog)holder).btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                            }

                            ((ViewHolderBlog)holder).blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                            // The bounce plays on every tap, before the server call is even made.
                            AppUtil.bounceAnimation(context, ((ViewHolderBlog)holder).likeClickLayout);

                            // Both callbacks are empty, so the server's answer or a network
                            // failure leaves the local like state and count as toggled.
                            _blogService.ToggleLike(AppUtil.getUserId(), blog.Id).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) { }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) { }
                            });
                        }
                    }
                });

                /** Open blog on comment click **/
                ((ViewHolderBlog)holder).commentClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (blog.Id != null) {
                            MainApplication.getInstance().trackEvent("Parenting Articles", "Comment", "comment tap");
                            // Sets a shared static flag before launching. The image tap below
                            // opens the same activity without touching it, so this flag is the
                            // only difference between the two routes.
                            AppConstants.BlogCommentClick = true;
                            Intent intent = new Intent(context, BlogDisplayActivity.class);
                            intent.putExtra("blogId", blog.Id);
                            context.startActivity(intent);
                        }
                    }
                });

                /** Open blog on image click **/
                ((ViewHolderBlog)holder).imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the article only when the Blog has an id, as the other two
                        // listeners do; blogs without one ignore taps.
                        if(blog.Id != null) {
                            Intent intent = new Intent(context, BlogDisplayActivity.class);
                            intent.putExtra("blogId", blog.Id);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header's element too: a list of 4 gives one header and 3 cards.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chooses by position alone, not by the element, so the header is shown even when the
        // list's first element is a real blog.
        return (position == 0) ? HEADER_VIEW : CONTENT_VIEW;
    }
}
