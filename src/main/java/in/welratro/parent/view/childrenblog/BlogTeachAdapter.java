/*
 * Feeds a RecyclerView with blog rows from a list the caller owns. onCreateViewHolder inflates
 * adapter_blog and the ViewHolder binds its fields; onBindViewHolder loads one fixed header
 * drawable into the cover and profile images, shows the like icon and count, and attaches
 * listeners. Tapping the like area flips the Blog's like flag and count in place and redraws only
 * those two views. The comment area sets a shared flag before opening the details screen; the
 * image area opens it without the flag.
 */
package in.welratro.parent.view.childrenblog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Blog;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class BlogTeachAdapter extends RecyclerView.Adapter<BlogTeachAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so item count follows the caller's changes, though the
     * caller must still notify the adapter.
     */
    public ArrayList<Blog> mDataList;
    private Context context;

    public BlogTeachAdapter(Context context, ArrayList<Blog> list) {
        this.context = context;
        this.mDataList = list;
    }

    //This is the custom class that will initialize the layout.
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageLayout)
        public FrameLayout imageLayout;
        @BindView(R.id.coverImage)
        public ImageView coverImage;
        @BindView(R.id.profileImage)
        public ImageView profileImage;
        @BindView(R.id.blogTitle)
        public TextView blogTitle;
        @BindView(R.id.createdBy)
        public TextView createdBy;
        @BindView(R.id.publishedAt)
        public TextView publishedAt;
        @BindView(R.id.btnLike)
        public TextView btnLike;
        @BindView(R.id.blogLikesCount)
        public TextView blogLikesCount;
        @BindView(R.id.commentsImage)
        public TextView commentsImage;
        @BindView(R.id.blogCommentsCount)
        public TextView blogCommentsCount;
        @BindView(R.id.viewsImage)
        public TextView viewsImage;
        @BindView(R.id.blogFollowersCount)
        public TextView blogViews;
        @BindView(R.id.layout)
        public RelativeLayout layout;
        @BindView(R.id.optionsLayout)
        public LinearLayout optionsLayout;
        @BindView(R.id.layout_like_click)
        public LinearLayout likeClickLayout;
        @BindView(R.id.layout_comment_click)
        public LinearLayout commentClickLayout;
        @BindView(R.id.background)
        public TextView background;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

            // Row-wide clicks do nothing; actions come from the listeners set per row in
            // onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public long getItemId(int position) {
        // Returns the base result, RecyclerView.NO_ID.
        return super.getItemId(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Get the data model based on position
        final Blog blog = mDataList.get(position);

        // A null entry returns early, so the recycled holder keeps the views and listeners of its
        // last row.
        if (blog == null) return;

  
        // Both images load the same drawable resized to 400 by 200, the profile copy cut to a
        // circle; the application context ties these loads to the app's lifecycle rather than the
        // activity's.
        Glide.with(MainApplication.getAppContext())
                .load(R.drawable.header_background)
                .override(400, 200)
                .into(holder.coverImage);
        Glide.with(MainApplication.getAppContext())
                .load(R.drawable.header_background)
                .placeholder(R.drawable.header_background)
                .override(400, 200)
                .circleCrop()
                .into(holder.profileImage);



        // The icon glyph comes from string resources: a filled heart when IsLikeByMe is set, an
        // empty one otherwise.
        holder.btnLike.setText(context.getResources().getString(
                blog.IsLikeByMe ? R.string.icon_heart_fill : R.string.icon_heart_empty));
        // MessageFormat formats a numeric count with locale grouping, e.g. 1234 shows as 1,234 in
        // an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));

        // Listeners are replaced on every bind and capture this row's blog and holder, so a
        // recycled holder never acts on its old item.
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes the Blog object itself, so the state survives a later rebind
                // of this row. Example: liked with 5 likes becomes unliked with 4, and tapping
                // again gives liked with 5.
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

            }
        });
        holder.commentClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a static flag in AppConstants; this flag is the only difference between the
                // comment tap and the image tap below.
                AppConstants.BlogCommentClick = true;
                // No extras are added, so the details screen receives no blog data through this
                // intent.
                Intent blogSummary = new Intent(context, BlogTeachKidsDetailsActivity.class);

                context.startActivity(blogSummary);
            }
        });
        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent blogSummary = new Intent(context, BlogTeachKidsDetailsActivity.class);

                context.startActivity(blogSummary);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passes the parent for layout params with attachToRoot false, because the RecyclerView
        // adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog, parent, false);
        return (new ViewHolder(view));
    }
}
