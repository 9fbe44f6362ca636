/*
 * Feeds a RecyclerView from a list of Blog objects, drawing the first row as a create-blog header
 * and every later row as a blog card. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the card
 * from the Blog at that position and attaches click handlers. The header takes up index 0 of the
 * same list, so a list of five Blogs shows the header plus four cards drawn from indices 1 to 4.
 * The like handler edits Blog objects inside the caller's list directly, so the adapter and the
 * caller share that list.
 */
package in.welratro.parent.view.parentblog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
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

public class BlogAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stored without copying, so the caller and this adapter see the same Blog objects and like
     * counts. After the caller changes the list, it must notify the adapter.
     */
    private ArrayList<Blog> mDataList;
    private String openedFrom;

    /**
     * View type codes. getItemViewType returns them, and both onCreateViewHolder and
     * onBindViewHolder switch on them, so all three must stay in step.
     */
    private static final int HEADER_VIEW = 0;
    private static final int CONTENT_VIEW = 1;

    public class ViewHolderBlog extends RecyclerView.ViewHolder {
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

        /**
         * The private constructor means only the adapter creates these holders. ButterKnife.bind
         * fills the annotated fields from itemView and throws if an id is missing or holds a view
         * of another type.
         */
        private ViewHolderBlog(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderCreateBlog extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_click_own_blog)
        public FrameLayout layoutCreateBlog;
        @BindView(R.id.txt_next_arrow)
        public TextView txtArrow;

        private ViewHolderCreateBlog(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public BlogAdapter(Context context, ArrayList<Blog> data, String from){
        this.context = context;
        mDataList = data;
        openedFrom = from;
    }

    @Override
    public int getItemCount() {
        // The header slot is counted here too, because the header sits at index 0 of the same
        // list; an empty list shows no header at all.
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The Blog is fetched before the view type is checked, so even the header row reads index
        // 0 of the list.
        final Blog blog = mDataList.get(position);
        // A null entry leaves the recycled holder showing whatever it was last bound to. At index
        // 0 it also skips setting the header's click listener.
        if (blog == null) {
            return;
        }

        // The casts below hold because onCreateViewHolder built this holder for the same
        // getItemViewType value.
        switch (getItemViewType(position)) {
            case HEADER_VIEW:

                ((ViewHolderCreateBlog)holder).layoutCreateBlog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, CreateBlogActivity.class));
                    }
                });
                break;
            case CONTENT_VIEW:

                int width = context.getResources().getDisplayMetrics().widthPixels;
                width = width / 2;
                ((ViewHolderBlog)holder).optionsLayout.setVisibility(View.VISIBLE);
                ((ViewHolderBlog)holder).createdBy.setVisibility(View.VISIBLE);
                ((ViewHolderBlog)holder).coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable
                        .header_background));
                // The profile image goes through the application context, so the request is not
                // tied to the adapter's context. Glide decodes it at 200 by 200 and crops it to a
                // circle, and the user drawable shows until the load finishes.
                Glide.with(MainApplication.getAppContext())
                        .load(R.drawable.header_background)
                        .placeholder(R.drawable.user)
                        .override(200,200)
                        .circleCrop()
                        .into(((ViewHolderBlog)holder).profileImage);
                ((ViewHolderBlog)holder).blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                ((ViewHolderBlog)holder).blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
                ((ViewHolderBlog)holder).blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));
                ((ViewHolderBlog)holder).btnLike.setText(context.getResources().getString(
                        blog.IsLikeByMe ? R.string.icon_heart_fill : R.string.icon_heart_empty));

                ((ViewHolderBlog)holder).likeClickLayout.setOnClickListener(new View.OnClickListener() {

                    // Each bind sets a new listener that captures this position's blog and
                    // replaces the one left from the holder's previous use, so a recycled row
                    // never toggles an older Blog.
                    @Override
                    public void onClick(View view) {

                        // The like state is flipped on the Blog held in the list, so a later
                        // rebind of this row shows the updated count. btnLike's icon is set here
                        // and also when the row is bound.
                        if (blog.IsLikeByMe) {
                            // Example: a Blog with LikeCount 7 that is liked by me drops to 6 and
                            // shows the empty heart; a second tap brings it back to 7 with the
                            // filled heart.
                            blog.IsLikeByMe = false;
                            blog.LikeCount = blog.LikeCount - 1;
                            ((ViewHolderBlog)holder)
                                    .btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            blog.IsLikeByMe = true;
                            blog.LikeCount = blog.LikeCount + 1;
                            ((ViewHolderBlog)holder)
                                    .btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }
                        ((ViewHolderBlog)holder).blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                        AppUtil.bounceAnimation(context, ((ViewHolderBlog)holder).likeClickLayout);
                    }
                });

                ((ViewHolderBlog)holder).commentClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This static flag is the only difference between a comment tap and an
                        // image tap, since both start BlogDisplayActivity2 with an Intent that
                        // carries no extras. The image handler does not reset the flag.
                        AppConstants.BlogCommentClick = true;
                        Intent blogIntent = new Intent(context, BlogDisplayActivity2.class);
                        context.startActivity(blogIntent);
                    }
                });

                ((ViewHolderBlog)holder).imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No Blog data is put into this Intent, so it does not tell the opened
                        // screen which row was tapped.
                        Intent blogIntent = new Intent(context, BlogDisplayActivity2.class);
                        context.startActivity(blogIntent);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null if viewType is neither constant. Only the two values from
        // getItemViewType reach this method.
        RecyclerView.ViewHolder viewHolder=null;
        View v = null;

        switch (viewType) {
            case HEADER_VIEW:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // without adding it; RecyclerView attaches the row later.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_create, parent, false);
                viewHolder = new ViewHolderCreateBlog(v);
                break;
            case CONTENT_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog, parent, false);
                viewHolder = new ViewHolderBlog(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the create-blog header.
        if (position == 0) {
            return HEADER_VIEW;
        }
        return CONTENT_VIEW;
    }
}
