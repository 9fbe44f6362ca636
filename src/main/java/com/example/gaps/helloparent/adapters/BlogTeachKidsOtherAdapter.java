/*
 * Shows a list of Blog entries as cards in a RecyclerView, filling each row with the blog's title,
 * cover image and its like, comment and view counts. onCreateViewHolder inflates a row, and the
 * ViewHolder binds and styles its views. onBindViewHolder then fills those views and attaches two
 * click handlers. Tapping the like area flips the blog's liked flag and count in place, refreshes
 * the label and sends a toggle request through BlogTeachService without reading its reply. Tapping
 * the image area finishes the current details screen and opens a new one for the tapped blog.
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
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.services.BlogTeachService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogTeachKidsOtherAdapter extends RecyclerView.Adapter<BlogTeachKidsOtherAdapter.ViewHolder> {
    /**
     * Used for drawables, the bounce animation and launching screens. The image click handler
     * casts it to BlogTeachKidsDetailsActivity, so that handler needs this context to be that
     * activity.
     */
    private Context context;
    private ArrayList<Blog> _blogs;
    /**
     * Compared with "Schools" on every bind, so it must not be null. Any other value shows the
     * options row.
     */
    private String openedFrom;
    /**
     * Created once per adapter and reused for every like toggle in the list.
     */
    private BlogTeachService _blogService;
    public BlogTeachKidsOtherAdapter( Context context,ArrayList<Blog> _blogs,  String openedFrom) {
        this.context = context;
        this._blogs=_blogs;
        this.openedFrom=openedFrom;
        _blogService = new BlogTeachService();
    }

    @NonNull
    @Override
    public BlogTeachKidsOtherAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blog_no_student, parent, false);
        return new BlogTeachKidsOtherAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogTeachKidsOtherAdapter.ViewHolder holder, final int position) {

        final Blog blog = this._blogs.get(position);

        // A null entry returns before any view is touched, so the row keeps whatever the recycled
        // holder last showed.
        if(blog==null)
        {
            return;
        }
        // The options row is hidden only when openedFrom equals "Schools". It is set both ways so
        // a recycled row never keeps the other state.
        if(openedFrom.equals("Schools"))
        {
            holder.optionsLayout.setVisibility(View.GONE);
        }
        else
        {
            holder.optionsLayout.setVisibility(View.VISIBLE);
        }

        // The author line is hidden on every bind, whatever the blog holds.
        holder.createdBy.setVisibility(View.GONE);

        // When there is no cover URL, the header_background drawable is set explicitly, so a
        // recycled row does not keep the previous blog's cover.
        if (blog.CoverImage != null)
        {
            GlideApp.with(MainApplication.getAppContext())
                    .load(blog.CoverImage)
                    .into(holder.coverImage);
        } else {

            holder.coverImage.setImageDrawable( ContextCompat.getDrawable(context,R.drawable.header_background));
        }

        // The author image is loaded as a 200-pixel circle crop with the user drawable as
        // placeholder, although the view is hidden just below in every case.
        if (blog.AuthorImage != null) {
            GlideApp.with(context)
                    .load(blog.AuthorImage)
                    .placeholder(R.drawable.user)
                    .override(200)
                    .circleCrop()
                    .into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }
        holder.profileImage.setVisibility(View.GONE);

        holder.blogTitle.setText(blog.Title);
        // MessageFormat with "{0}" formats a number using the default locale's grouping, so a
        // count of 1234 shows as "1,234" in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

        // A new listener is set on each bind and replaces the old one. It captures this row's blog
        // and holder.
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a blog without an Id do nothing.
                if (context!= null && blog.Id != null) {

                    // The flag and count change on the shared Blog object before any server reply.
                    // For example, 5 likes and not liked becomes liked with 6, and a second tap
                    // returns to 5.
                    if (blog.IsLikeByMe) {
                        blog.IsLikeByMe=false;
                        blog.LikeCount=blog.LikeCount-1;
                    } else
                    {
                        blog.IsLikeByMe=true;
                        blog.LikeCount=blog.LikeCount+1;
                    }

                    holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));

                    AppUtil.bounceAnimation(context, holder.likeClickLayout);

                    // The request runs asynchronously. Both callbacks are empty, so the local flag
                    // and count stay as toggled whatever the server returns.
                    Call<ResponseBody> request= _blogService.ToggleLike(AppUtil.getUserId(),blog.Id);
                    request.enqueue(new Callback<ResponseBody>(){
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response){}

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {}
                    });
                }
            }
        });

        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && blog.Id != null) {
                    // The new screen receives the blog Id under "blogId". The current activity
                    // finishes first, and overridePendingTransition(0, 0) is called around the
                    // start so no transition animation plays.
                    Intent intent = new Intent(context, BlogTeachKidsDetailsActivity.class);
                    intent.putExtra("blogId",blog.Id);
                    ((BlogTeachKidsDetailsActivity) context).finish();
                    ((BlogTeachKidsDetailsActivity) context).overridePendingTransition(0, 0);
                    ((BlogTeachKidsDetailsActivity) context).startActivity(intent);
                    ((BlogTeachKidsDetailsActivity) context).overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size directly, so the list must not be null.
        return this._blogs.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID.
        return super.getItemId(position);
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from the row, and then text
     * and icon fonts are applied once per holder, not on every bind.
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
        /**
         * Shows the blog's view count, though it is bound to the blogFollowersCount id.
         */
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
            // Binding has to come before the font calls below, because those calls read the bound
            // fields.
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
