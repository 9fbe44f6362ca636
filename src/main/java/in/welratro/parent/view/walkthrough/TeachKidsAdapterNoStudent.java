/*
 * Feeds a RecyclerView with blog rows for the no-students screen, one per Blog in the list given
 * to the constructor. Each bind fills the cover image, title and like, comment and view counts,
 * hides the author line and avatar, and shows the action row unless openedFrom is "Schools".
 * Tapping the like area toggles the like in memory. Tapping the comment area or the cover opens
 * BlogTeachKidsDetailsActivity for that blog and finishes the host, so the context must be a
 * NoStudentsActivity.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import in.welratro.parent.view.childrenblog.BlogTeachKidsDetailsActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class TeachKidsAdapterNoStudent extends RecyclerView.Adapter<TeachKidsAdapterNoStudent.ViewHolder> {
    /**
     * context serves resources, Glide loads and activity starts; the click handlers also cast it
     * to NoStudentsActivity.
     */
    private Context context;
    /**
     * The list reference is kept as passed, so later changes by the caller need a RecyclerView
     * notify call to appear; getItemCount reads its size directly.
     */
    private ArrayList<Blog> mDataList;
    /**
     * openedFrom must be non-null, since onBindViewHolder calls equals on it.
     */
    private String openedFrom;


    public TeachKidsAdapterNoStudent(Context context, ArrayList<Blog> mDataList, String openedFrom) {
        this.context = context;
        this.mDataList = mDataList;
        this.openedFrom = openedFrom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_no_student, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Blog blog = mDataList.get(position);
        // A null entry returns early, so a recycled row keeps the content and listeners it last
        // bound.
        if (blog == null) {
            return;
        }

        if (openedFrom.equals("Schools")) {
            holder.optionsLayout.setVisibility(View.GONE);
        } else {
            holder.optionsLayout.setVisibility(View.VISIBLE);
        }

        holder.createdBy.setVisibility(View.GONE);

        // Without a cover URL the row falls back to the header background, so a recycled row does
        // not keep another blog's cover.
        if (blog.CoverImage != null) {
            Glide.with(MainApplication.getAppContext()).load(blog.CoverImage).into(holder.coverImage);
        } else {
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
        }

        if (blog.AuthorImage != null) {
            // The author image is loaded at 200x200 and cropped to a circle, though the view is
            // set to GONE a few lines below.
            Glide.with(context).load(blog.AuthorImage).placeholder(R.drawable.user).override(200, 200).circleCrop()
                    .into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }

        holder.profileImage.setVisibility(View.GONE);
        holder.blogTitle.setText(blog.Title);
        // MessageFormat formats numeric arguments with the default locale's grouping, so a
        // LikeCount of 1234 shows as 1,234 in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format(("{0}"), blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format(("{0}"), blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format(("{0}"), blog.ViewCount));

        if (blog.IsLikeByMe) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }


        // The like toggle changes only this Blog and this row: the flag flips and the count moves
        // by one, so 5 unliked becomes 6 liked and a second tap returns to 5. Because the Blog
        // object in mDataList is changed, a later rebind of this position shows the toggled state.
        // Blogs with a null Id ignore the tap.
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {
                    if (blog.Id != null) {
                        //Like

                        if (blog.IsLikeByMe) {
                            blog.IsLikeByMe = false;
                            blog.LikeCount--;
                            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));

                        } else {
                            blog.IsLikeByMe = true;
                            blog.LikeCount++;
                            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }
                        holder.blogLikesCount.setText(MessageFormat.format(("{0}"), blog.LikeCount));
                        AppUtil.bounceAnimation(context, holder.likeClickLayout);

                    }


                }
            }
        });


        holder.commentClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {
                    if (blog.Id != null) {
                        // Setting AppConstants.BlogCommentClick before starting the details screen
                        // is the only difference from a tap on the cover.
                        AppConstants.BlogCommentClick = true;
                        Intent blogIntent = new Intent(context, BlogTeachKidsDetailsActivity.class);
                        blogIntent.putExtra("blogId", blog.Id);
                        blogIntent.putExtra("comeFrom", "noChild");
                        context.startActivity(blogIntent);
                        ((NoStudentsActivity) context).finish();
                    }
                }
            }
        });


        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    if (blog.Id != null) {
                        Intent blogIntent = new Intent(context, BlogTeachKidsDetailsActivity.class);
                        blogIntent.putExtra("blogId", blog.Id);
                        blogIntent.putExtra("comeFrom", "noChild");
                        context.startActivity(blogIntent);
                        ((NoStudentsActivity) context).finish();
                    }
                }
            }
        });


    }

    @Override
    public long getItemId(int position) {
        // Returns the base class result, RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor.
     */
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
        @BindView(R.id.optionsLayout)
        public LinearLayout optionsLayout;
        @BindView(R.id.layout_like_click)
        public LinearLayout likeClickLayout;
        @BindView(R.id.layout_comment_click)
        public LinearLayout commentClickLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
