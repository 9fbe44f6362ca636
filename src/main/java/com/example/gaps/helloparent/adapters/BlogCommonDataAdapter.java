/*
 * RecyclerView adapter that shows a list of Blog entries as cards using the item_blog_no_student
 * layout. onCreateViewHolder inflates a card and its ViewHolder binds views through ButterKnife
 * and applies fonts once. onBindViewHolder fills the card from the Blog at that position, hides
 * the author line and options row when openedFrom is "Schools", and attaches two click listeners.
 * A like tap flips the like state and count on the Blog object itself, then sends ToggleLike in
 * the background without using the reply. A cover tap replaces the current BlogDisplayActivity
 * with a new one for the tapped blog.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.services.BlogService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogCommonDataAdapter extends RecyclerView.Adapter<BlogCommonDataAdapter.ViewHolder> {

    private BlogService _blogService;
    /**
     * Kept by reference, so changes the caller makes to this list show up here once RecyclerView
     * is told to refresh.
     */
    private ArrayList<Blog> _blogs;
    private Context context;
    /**
     * Compared with equals in every bind, so it must be non-null.
     */
    private String openedFrom;

    public BlogCommonDataAdapter(Context context, ArrayList<Blog> blogs, String openedFrom) {
        this.context = context;
        this._blogs = blogs;
        this.openedFrom = openedFrom;
        // One service instance per adapter, reused for every like toggle from any card.
        _blogService = new BlogService();
    }

    @NonNull
    @Override
    public BlogCommonDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_no_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BlogCommonDataAdapter.ViewHolder holder, int position) {

        final Blog blog = _blogs.get(position);
        // A null entry leaves the holder showing whatever it was last bound to, including its old
        // listeners.
        if (blog == null) {
            return;
        }

        // Visibility is set in both branches because holders are recycled and could keep the other
        // mode's state.
        if (openedFrom.equals("Schools")) {
            holder.optionsLayout.setVisibility(View.GONE);
            holder.createdBy.setVisibility(View.GONE);
        } else {
            holder.optionsLayout.setVisibility(View.VISIBLE);
            holder.createdBy.setVisibility(View.VISIBLE);
        }

        if (blog.CoverImage != null) {
            // Loaded with the application context, so the request is not tied to the hosting
            // screen's lifecycle.
            GlideApp.with(MainApplication.getAppContext()).load(blog.CoverImage).into(holder.coverImage);
        } else {
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
        }

        if (blog.AuthorImage != null) {
            // Author photo is shown at 200 pixels and cropped to a circle, with the user drawable
            // both as placeholder and as the no-image fallback.
            GlideApp.with(context).load(blog.AuthorImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }

        if (blog.AuthorName != null)
            holder.createdBy.setText(MessageFormat.format("by: {0}", blog.AuthorName));
        else {
            // Falls back to the creator's name, and to an empty name when CreatedBy or its Name is
            // null, so the text becomes just "by: ".
            holder.createdBy.setText(MessageFormat.format("by: {0}", blog.CreatedBy != null ? blog.CreatedBy.Name != null ? blog.CreatedBy.Name : "" : ""));
        }
        holder.blogTitle.setText(blog.Title);
        // MessageFormat formats numbers with the default locale's grouping, so a count of 1234
        // shows as "1,234" in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    if (blog.Id != null) {
                        // The count is adjusted on the shared Blog object before any server reply:
                        // liked with 5 likes becomes unliked with 4, and the new value survives
                        // when the card is rebound.
                        if (blog.IsLikeByMe) {
                            blog.IsLikeByMe = false;
                            blog.LikeCount = blog.LikeCount - 1;
                        } else {
                            blog.IsLikeByMe = true;
                            blog.LikeCount = blog.LikeCount + 1;
                        }
                        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                        AppUtil.bounceAnimation(context, holder.likeClickLayout);
                        // The request runs on a background thread via enqueue; both callbacks are
                        // empty, so the locally toggled state stays as set whatever the server
                        // returns.
                        Call<ResponseBody> call = _blogService.ToggleLike(AppUtil.getUserId(), blog.Id);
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
            }
        });

        // Only the cover area reacts to taps; the rest of the card has no listener in this
        // adapter.
        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {
                    if (blog.Id != null) {
                        Intent intent = new Intent(context, BlogDisplayActivity.class);
                        // The steps that follow cast context to BlogDisplayActivity, so the
                        // adapter must be hosted by that activity or the tap throws
                        // ClassCastException. The current screen is finished and the new one
                        // started with both transitions set to 0,0, so the swap shows no
                        // animation.
                        intent.putExtra("blogId", blog.Id);
                        ((BlogDisplayActivity) context).finish();
                        ((BlogDisplayActivity) context).overridePendingTransition(0, 0);
                        ((BlogDisplayActivity) context).startActivity(intent);
                        ((BlogDisplayActivity) context).overridePendingTransition(0, 0);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return _blogs.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView's default, which returns NO_ID since this adapter supplies no
        // stable ids.
        return super.getItemId(position);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionsLayout)
        LinearLayout optionsLayout;

        @BindView(R.id.imageLayout) FrameLayout imageLayout;

        @BindView(R.id.coverImage)
        ImageView coverImage;

        @BindView(R.id.profileImage)
        ImageView profileImage;

        @BindView(R.id.blogTitle)
        TextView blogTitle;

        @BindView(R.id.createdBy)
        TextView createdBy;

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
            // Must run before the font calls below, which would otherwise receive null views.
            ButterKnife.bind(this, view);

            // Fonts are set once per holder rather than per bind, since recycling keeps the same
            // views.
            MainApplication.getInstance().setFontSemiBold(blogTitle);
            MainApplication.getInstance().setFontIconMoon(viewsImage);
            MainApplication.getInstance().setFontIconMoon(commentsImage);
            MainApplication.getInstance().setFontLightItalic(createdBy);
            MainApplication.getInstance().setFontRegular(blogLikesCount);
            MainApplication.getInstance().setFontRegular(blogViews);
            MainApplication.getInstance().setFontRegular(blogCommentsCount);
        }
    }
}
