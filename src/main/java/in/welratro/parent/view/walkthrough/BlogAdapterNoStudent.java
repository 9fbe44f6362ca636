/*
 * Supplies a RecyclerView with one card per Blog in a caller-held list, showing cover and author
 * images, the title, and like, comment and view counts. onCreateViewHolder inflates the row, and
 * the ViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views and
 * attaches three click listeners that capture that row's Blog. The like listener only toggles
 * state on the Blog and the row's text. The comment and cover listeners open BlogDisplayActivity2
 * and finish the host, which must be a NoStudentsActivity because context is cast to it.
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
import in.welratro.parent.view.parentblog.BlogDisplayActivity2;

import java.text.MessageFormat;
import java.util.ArrayList;

public class BlogAdapterNoStudent extends RecyclerView.Adapter<BlogAdapterNoStudent.ViewHolder> {

    /**
     * Stored by reference, not copied, so the adapter shows whatever the caller later puts in the
     * list once it is notified.
     */
    private ArrayList<Blog> _blogs;
    private Context context;
    /**
     * Compared with "Schools" on every bind, so it must not be null; any other value shows the
     * author line and the counts row.
     */
    private String openedFrom;

    public BlogAdapterNoStudent(Context context, ArrayList<Blog> _blogs, String openedFrom) {
        this.context = context;
        this._blogs = _blogs;
        this.openedFrom = openedFrom;
    }

    @Override
    public int getItemCount() {
        return _blogs.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's id, which is RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int bindPosition) {
        final Blog blog = _blogs.get(bindPosition);
        // A null entry skips all filling and listener setup, so a recycled row keeps what it was
        // last bound with.
        if (blog == null)
            return;

        // Both branches set visibility because rows are recycled; setting only GONE would leave a
        // later non-school row hidden.
        if (openedFrom.equals("Schools")) {
            holder.optionsLayout.setVisibility(View.GONE);
            holder.createdBy.setVisibility(View.GONE);
        } else {
            holder.optionsLayout.setVisibility(View.VISIBLE);
            holder.createdBy.setVisibility(View.VISIBLE);
        }

        if (blog.CoverImage != null) {
            // The cover loads through the application context. With no URL, the header_background
            // drawable is set directly so that a recycled row does not keep an older cover.
            Glide.with(MainApplication.getAppContext())
                    .load(blog.CoverImage)
                    .into(holder.coverImage);
        } else {
            holder.coverImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.header_background));
        }

        if (blog.AuthorImage != null) {
            // The author image is scaled to 200 by 200 pixels and cropped to a circle. The user
            // drawable shows while it loads and is used outright when there is no URL.
            Glide.with(context).load(blog.AuthorImage)
                    .placeholder(R.drawable.user).override(200, 200)
                    .circleCrop()
                    .into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.user);
        }

        holder.blogTitle.setText(blog.Title);
        // MessageFormat formats numbers with the default locale's grouping, so a LikeCount of 1234
        // shows as 1,234 in an English locale.
        holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
        holder.blogCommentsCount.setText(MessageFormat.format("{0}", blog.CommentCount));
        holder.blogViews.setText(MessageFormat.format("{0}", blog.ViewCount));

        if (blog.IsLikeByMe) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }

        // Tapping toggles the like locally. With IsLikeByMe true and LikeCount 5, a tap makes them
        // false and 4 and shows the empty heart; a second tap restores true and 5. The Blog in the
        // list changes too, so a rebind shows the same state.
        holder.likeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && blog.Id != null) {
                    if (blog.IsLikeByMe) {
                        blog.IsLikeByMe = false;
                        blog.LikeCount -= 1;
                        holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                    } else {
                        blog.IsLikeByMe = true;
                        blog.LikeCount += 1;
                        holder.btnLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                    }
                    holder.blogLikesCount.setText(MessageFormat.format("{0}", blog.LikeCount));
                    AppUtil.bounceAnimation(context, holder.likeClickLayout);
                }
            }
        });


        holder.commentClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && blog.Id != null) {
                    // Only the comment tap sets this shared flag; the cover tap below opens the
                    // same screen without it.
                    AppConstants.BlogCommentClick = true;
                    Intent blog_intent = new Intent(context, BlogDisplayActivity2.class);
                    blog_intent.putExtra("blogId", blog.Id);
                    blog_intent.putExtra("comeFrom", "noChild");
                    context.startActivity(blog_intent);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });


        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && blog.Id != null) {
                    Intent blog_intent = new Intent(context, BlogDisplayActivity2.class);
                    blog_intent.putExtra("blogId", blog.Id);
                    blog_intent.putExtra("comeFrom", "noChild");
                    context.startActivity(blog_intent);
                    ((NoStudentsActivity) context).finish();
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_no_student, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Fields are public so the binding class in this package can assign them; ButterKnife.bind
     * fills them all in the constructor, before any bind call.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
