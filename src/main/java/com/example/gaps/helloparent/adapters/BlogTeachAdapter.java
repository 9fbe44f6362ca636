/*
 * RecyclerView adapter that shows Blog entries as cards using the item_blog_teach layout.
 * onCreateViewHolder inflates a card; the ViewHolder binds views, applies fonts and sets a
 * whole-card tap that opens BlogTeachKidsDetailsActivity for the item at its current position.
 * onBindViewHolder fills cover, author photo, title, local publish date, counts and the heart
 * icon, then wires like and comment taps. A like tap records an analytics event, flips the like
 * state and count on the Blog object, updates icon and count, and sends ToggleLike in the
 * background. A comment tap sets the static AppConstants.BlogCommentClick flag before opening the
 * same details screen; the whole-card tap leaves that flag untouched.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.BlogTeachKidsDetailsActivity;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.services.BlogTeachService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogTeachAdapter extends RecyclerView.Adapter<BlogTeachAdapter.ViewHolder> {
    /**
     * Public and held by reference; the card tap listener reads it at tap time, so replacing or
     * editing it is seen by later taps.
     */
    public ArrayList<Blog> mDataList;
    // Fields
    private Context context;

    public BlogTeachAdapter(Context context, ArrayList<Blog> blogs) {
        this.context = context;
        this.mDataList = blogs;
    }

    @NonNull
    @Override
    public BlogTeachAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_teach, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BlogTeachAdapter.ViewHolder holder, int position) {

        final Blog blog = mDataList.get(position);
        // A null entry leaves the recycled holder showing its previous content and listeners.
        if (blog == null) {
            return;
        }

        if (blog.CoverImage != null) {
            // The cover is requested at 400 by 200 pixels, using the application context so the
            // load is not tied to the screen's lifecycle.
            GlideApp.with(MainApplication.getAppContext()).load(blog.CoverImage).override(400, 200).into(holder.coverImage);
        } else {
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
        }

        if (blog.AuthorImage != null) {
            GlideApp.with(MainApplication.getAppContext()).load(blog.AuthorImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }

        holder.blogTitle.setText(blog.Title);
        // The stored publish time is first shifted to the device's time zone, then formatted for
        // display.
        holder.publishedAt.setText(AppUtil.displayBlogDate(AppUtil.convertToCurrentTimeZone(blog.PublishDate)));

        // MessageFormat groups digits by locale, so 1234 likes show as "1,234" in an English
        // locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

        // The icon is chosen on every bind because a recycled holder may still show the previous
        // blog's heart.
        if (blog.IsLikeByMe) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }

        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Taps on a blog without an id do nothing, and no analytics event is sent.
                    if (blog.Id != null) {
                        MainApplication.getInstance().trackEvent("Parenting Articles", "Like", "Like by blog Id - " + blog.Id);
                        // State is flipped locally before the server call: liked with 5 likes
                        // becomes unliked with 4 and an empty heart.
                        if (blog.IsLikeByMe) {
                            blog.IsLikeByMe = false;
                            blog.LikeCount = blog.LikeCount - 1;
                            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            blog.IsLikeByMe = true;
                            blog.LikeCount = blog.LikeCount + 1;
                            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }
                        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                        AppUtil.bounceAnimation(context, holder.likeClickLayout);
                        // A new service is created for each tap; the reply is not used, so the
                        // local toggle stands either way.
                        BlogTeachService blogTeachService = new BlogTeachService();
                        Call<ResponseBody> call = blogTeachService.ToggleLike(AppUtil.getUserId(), blog.Id);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            }
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
            }
        });

        holder.commentClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (blog.Id != null) {
                        MainApplication.getInstance().trackEvent("Parenting Articles", "Comment", "comment tap");
                        // The static flag is set before the launch, letting the opened details
                        // screen tell a comment tap apart from a plain card tap.
                        AppConstants.BlogCommentClick = true;
                        Intent intent = new Intent(context, BlogTeachKidsDetailsActivity.class);
                        intent.putExtra("blogId", blog.Id);
                        context.startActivity(intent);
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Inner, non-static class, so the card tap listener can reach the adapter's context and
     * mDataList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverImage)
        ImageView coverImage;

        @BindView(R.id.profileImage)
        ImageView profileImage;

        @BindView(R.id.blogTitle)
        TextView blogTitle;

        @BindView(R.id.createdBy)
        TextView createdBy;

        /**
         * Calendar icon beside the publish date, styled with the icon font below.
         */
        @BindView(R.id.calendarImage)
        TextView calendarImage;

        @BindView(R.id.publishedAt)
        TextView publishedAt;

        @BindView(R.id.layout_like_click)
        LinearLayout likeClickLayout;

        @BindView(R.id.btnLike)
        TextViewAwesomeWebFont btnLike;

        @BindView(R.id.blogLikesCount)
        TextView blogLikesCount;

        @BindView(R.id.commentsImage)
        TextView commentsImage;

        @BindView(R.id.blogCommentsCount)
        TextView blogCommentsCount;

        @BindView(R.id.viewsImage)
        TextView viewsImage;

        /**
         * Field name and id differ: this view shows the blog's view count.
         */
        @BindView(R.id.blogFollowersCount)
        TextView blogViews;

        @BindView(R.id.layout_comment_click)
        LinearLayout commentClickLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Must run first so the font calls below receive bound views instead of null.
            ButterKnife.bind(this, view);

            MainApplication.getInstance().setFontSemiBold(blogTitle);
            MainApplication.getInstance().setFontIconMoon(calendarImage);
            MainApplication.getInstance().setFontIconMoon(viewsImage);
            MainApplication.getInstance().setFontIconMoon(commentsImage);
            MainApplication.getInstance().setFontLightItalic(createdBy);
            MainApplication.getInstance().setFontRegular(publishedAt);
            MainApplication.getInstance().setFontRegular(blogLikesCount);
            MainApplication.getInstance().setFontRegular(blogViews);
            MainApplication.getInstance().setFontRegular(blogCommentsCount);
            // Set once per holder, not per bind; the item is looked up from the position at tap
            // time, so a card that has moved still opens its current blog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION when the holder has been removed or its
                    // data is pending an update, and the list lookup would otherwise fail.
                    if (context != null && mDataList != null && getAdapterPosition() != RecyclerView.NO_POSITION
                            && mDataList.get(getAdapterPosition()) != null) {
                        Intent intent = new Intent(context, BlogTeachKidsDetailsActivity.class);
                        intent.putExtra("blogId", mDataList.get(getAdapterPosition()).Id);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
