/*
 * Shows Blog posts as cards in a RecyclerView on the no-students screen and lets the user like a
 * post or open its details. onBindViewHolder fills a card from the Blog at that position, hides
 * the options row when openedFrom is "Schools", and attaches three click listeners. A like tap
 * changes IsLikeByMe and LikeCount on the Blog in the list first, then sends ToggleLike in the
 * background. Comment and image taps open BlogTeachKidsDetailsActivity and finish the hosting
 * screen, which must be a NoStudentsActivity for the cast to succeed.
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
import com.example.gaps.helloparent.activities.BlogTeachKidsDetailsActivity;
import com.example.gaps.helloparent.activities.NoStudentsActivity;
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

public class TeachKidsAdapterNoStudent extends RecyclerView.Adapter<TeachKidsAdapterNoStudent.ViewHolder> {
    /**
     * The caller's list is stored as given, so item count and binding read whatever it holds when
     * RecyclerView asks.
     */
    private ArrayList<Blog> mDataList;
    /**
     * Used for resources, image loading and starting activities; the click handlers also cast it
     * to NoStudentsActivity.
     */
    private Context context;
    /**
     * Compared with "Schools" on every bind; a null value would throw there.
     */
    private String openedFrom;

    public TeachKidsAdapterNoStudent(Context context, ArrayList<Blog> mDataList, String openedFrom) {
        this.context = context;
        this.mDataList = mDataList;
        this.openedFrom = openedFrom;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_no_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Blog blog = mDataList.get(position);
        // A null entry returns early. The recycled holder then keeps the previous post's text,
        // images and click listeners.
        if (blog == null) {
            return;
        }
        if (openedFrom.equals("Schools")) {
            holder.optionsLayout.setVisibility(View.GONE);
        } else {
            holder.optionsLayout.setVisibility(View.VISIBLE);
        }

        // The author line is hidden on every card in this adapter.
        holder.createdBy.setVisibility(View.GONE);

        if (blog.CoverImage != null) {
            // The cover is loaded with the application context; posts without a cover get the
            // header_background drawable instead.
            GlideApp.with(MainApplication.getAppContext()).load(blog.CoverImage).into(holder.coverImage);
        } else {
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
        }

        if (blog.AuthorImage != null) {
            GlideApp.with(context).load(blog.AuthorImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }
        // Hidden after the load above, so the author image never appears on these cards.
        holder.profileImage.setVisibility(View.GONE);
        holder.blogTitle.setText(blog.Title);
        // MessageFormat formats the number for the default locale, so a count of 1234 shows as
        // "1,234" in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));
        // The heart icon comes from a string resource: the filled heart when the current user has
        // liked the post, the empty one otherwise.
        if (blog.IsLikeByMe) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a post id no like is recorded and nothing changes on screen.
                if (context != null && blog.Id != null) {
                    // The local state changes before the server call. For example, an unliked post
                    // with LikeCount 5 becomes liked with 6 at once, and the Blog in the list
                    // keeps these values when the card is bound again.
                    if (blog.IsLikeByMe) {
                        blog.IsLikeByMe = false;
                        blog.LikeCount--;
                        holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                    } else {
                        blog.IsLikeByMe = true;
                        blog.LikeCount++;
                        holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                    }
                    holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                    AppUtil.bounceAnimation(context, holder.likeClickLayout);
                    // A new service and call are made on each tap. enqueue runs the request off
                    // the main thread, and both callbacks are empty, so a failed request leaves
                    // the local count and icon as already changed.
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
                if (context != null && blog.Id != null) {
                    // Setting this global flag is the only difference from an image tap, which
                    // opens the same screen with the same extras.
                    AppConstants.BlogCommentClick = true;
                    Intent i = new Intent(context, BlogTeachKidsDetailsActivity.class);
                    i.putExtra("blogId", blog.Id);
                    // The details screen receives the post id and "noChild" under "comeFrom".
                    i.putExtra("comeFrom", "noChild");
                    // The next screen is started first, then the current one is finished. The
                    // finish call throws ClassCastException if the adapter was built with any
                    // context other than a NoStudentsActivity.
                    context.startActivity(i);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });
        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null && blog.Id != null) {
                    Intent i = new Intent(context, BlogTeachKidsDetailsActivity.class);
                    i.putExtra("blogId", blog.Id);
                    i.putExtra("comeFrom", "noChild");
                    context.startActivity(i);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the stored list directly, so a null list would throw here.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID because stable ids are not enabled.
        return super.getItemId(position);
    }

    /**
     * The view fields have package access so the binding class in this package can assign and
     * clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLayout)
        FrameLayout imageLayout;
        @BindView(R.id.coverImage)
        ImageView coverImage;
        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.blogTitle)
        TextView blogTitle;
        @BindView(R.id.createdBy)
        TextView createdBy;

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
        @BindView(R.id.blogFollowersCount)
        TextView blogViews;

        @BindView(R.id.optionsLayout)
        LinearLayout optionsLayout;
        @BindView(R.id.layout_like_click)
        LinearLayout likeClickLayout;
        @BindView(R.id.layout_comment_click)
        LinearLayout commentClickLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the views stay null until it runs and the font
            // calls below would fail on null views.
            ButterKnife.bind(this, itemView);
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
