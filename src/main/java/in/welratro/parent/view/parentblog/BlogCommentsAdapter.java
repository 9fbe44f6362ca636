/*
 * Shows a list of BlogComment objects in a RecyclerView using one row layout,
 * adapter_blog_comments. onCreateViewHolder inflates the row and binds its views through
 * ViewHolder, and onBindViewHolder loads a round user image for each non-null comment.
 */
package in.welratro.parent.view.parentblog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.BlogComment;

import java.util.ArrayList;

public class BlogCommentsAdapter extends RecyclerView.Adapter<BlogCommentsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference. Its size is the row count, so after the list changes,
     * this adapter must be notified.
     */
    private ArrayList<BlogComment> _Blog_comments;

    public BlogCommentsAdapter(Context context, ArrayList<BlogComment> _Blog_comments) {
        this.context = context;
        this._Blog_comments = _Blog_comments;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImage)
        public ImageView userImage;
        @BindView(R.id.createdBy)
        public TextView createdBy;
        @BindView(R.id.publishedAt)
        public TextView publishedAt;
        @BindView(R.id.blogComment)
        public TextView comment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; this throws if the row layout lacks
            // any of the ids or holds a view of another type.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return _Blog_comments.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the RecyclerView.Adapter default, NO_ID.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final BlogComment comment = _Blog_comments.get(position);

        // A null entry returns early, so the recycled holder keeps the image from its previous
        // row.
        if (comment == null) {
            return;
        }

        // Glide.with(context) ties the request to that context's lifecycle. The image is decoded
        // at 200 by 200 and cropped to a circle.
        Glide.with(context)
                .load(R.drawable.header_background)
                .override(200, 200)
                .centerCrop()
                .circleCrop()
                .into(holder.userImage);
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public BlogCommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_comments, parent, false);
        return new ViewHolder(view);
    }
}
