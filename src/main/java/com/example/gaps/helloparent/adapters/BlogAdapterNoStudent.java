/*
 * RecyclerView adapter that lists blogs in the item_blog_no_student layout. It shows cover, author
 * picture, author name, title, like, comment and view counts and a filled or empty heart per row.
 * A like tap changes the Blog object and the row at once, then sends a ToggleLike request whose
 * outcome is not used. Tapping the comment area or the cover opens BlogDisplayActivity for that
 * blog and finishes the hosting screen, so the context must be a NoStudentsActivity. The
 * openedFrom value "Schools" hides the options bar and the author line.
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
import com.example.gaps.helloparent.activities.NoStudentsActivity;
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

public class BlogAdapterNoStudent extends RecyclerView.Adapter<BlogAdapterNoStudent.ViewHolder>
{
    /**
     * Used for resources, Glide loads and starting activities; both tap handlers cast it to
     * NoStudentsActivity.
     */
    private Context context;
    /**
     * The caller's list is stored by reference, so row count and contents always reflect its
     * current state.
     */
    private ArrayList<Blog> _blogs;
    private BlogService _blogService;
    /**
     * Must not be null, because onBindViewHolder calls equals on it.
     */
    private String openedFrom;

    public BlogAdapterNoStudent(Context context, ArrayList<Blog> blogs, String openedFrom){
        this.context = context;
        this._blogs = blogs;
        this.openedFrom = openedFrom;
        // One service instance per adapter, used only by the like handler.
        this._blogService = new BlogService();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blog_no_student,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position){
        final Blog blog = _blogs.get(position);
        // Returning early on a null entry leaves the recycled holder showing what it had for its
        // previous position.
        if(blog == null) return;
        // Visibility is set in both branches because holders are reused; setting it in only one
        // branch would carry one row's state into another.
        if (openedFrom.equals("Schools")){
            holder.optionsLayout.setVisibility(View.GONE);
            holder.createdBy.setVisibility(View.GONE);
        }else {
            holder.optionsLayout.setVisibility(View.VISIBLE);
            holder.createdBy.setVisibility(View.VISIBLE);
        }

        // A null cover falls back to the header_background drawable, so a reused holder never
        // keeps another blog's cover.
        if (blog.CoverImage != null)
            GlideApp.with(MainApplication.getAppContext()).load(blog.CoverImage).into(holder.coverImage);
        else
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.header_background));
        // The author picture is resized to 200 px and circle-cropped, with the user drawable shown
        // while it loads and used directly when there is no picture.
        if(blog.AuthorImage != null)
            GlideApp.with(context).load(blog.AuthorImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
        else
            holder.profileImage.setImageResource(R.drawable.user);
        // AuthorName wins over CreatedBy.Name; either way the text reads "by: " followed by the
        // name.
        if(blog.AuthorName != null)
            holder.createdBy.setText(MessageFormat.format("by: {0}", blog.AuthorName));
        else
            holder.createdBy.setText(MessageFormat.format("by: {0}", blog.CreatedBy.Name));
        holder.blogTitle.setText(blog.Title);
        // MessageFormat formats numbers with the locale's grouping, so a count of 1234 appears as
        // "1,234" in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

        if (blog.IsLikeByMe) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }

        // A new listener replaces the old one on every bind and captures this position's blog and
        // holder.
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null && blog.Id != null) {
                    // Optimistic toggle: a liked blog with LikeCount 10 becomes unliked with 9 and
                    // an empty heart, and a second tap restores 10 and the filled heart.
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
                    // Neither callback changes local state, so the row keeps the toggled icon and
                    // count whatever the server answers.
                    _blogService.ToggleLike(AppUtil.getUserId(), blog.Id).enqueue(new Callback<ResponseBody>() {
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
                if(context != null && blog.Id != null){
                    // Setting this static flag is the only difference between the comment tap and
                    // the cover tap.
                    AppConstants.BlogCommentClick = true;
                    Intent intent = new Intent(context, BlogDisplayActivity.class);
                    intent.putExtra("blogId",blog.Id);
                    intent.putExtra("comeFrom","noChild");
                    // The activity is started before finishing the host; the cast throws
                    // ClassCastException if the adapter was built with any other context.
                    context.startActivity(intent);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });

        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context != null && blog.Id != null){
                    Intent intent = new Intent(context, BlogDisplayActivity.class);
                    intent.putExtra("blogId",blog.Id);
                    intent.putExtra("comeFrom","noChild");
                    context.startActivity(intent);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Every entry is counted, null entries included; onBindViewHolder just skips those.
        return _blogs.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegating to the superclass returns RecyclerView.NO_ID, since stable ids are not
        // provided.
        return super.getItemId(position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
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


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the ViewHolder binding class; this must come
            // before the font calls below, which would otherwise get null views.
            ButterKnife.bind(this,itemView);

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
