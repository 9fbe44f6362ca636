/*
 * Adapts a list of Comments to rows in a RecyclerView. Each row is inflated from
 * adapter_blog_comments, and its views are bound with ButterKnife in the ViewHolder.
 * onBindViewHolder fills in the author name, the author image or a fallback drawable, the comment
 * body and the created-at text.
 */
package in.welratro.parent.view.album;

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
import in.welratro.parent.model.Comments;
import in.welratro.parent.model.CreatedBy;

import java.util.List;

public class AlbumCommentsAdapter extends RecyclerView.Adapter<AlbumCommentsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after a
     * notify call.
     */
    private List<Comments> comment;
    private Context context;


    public AlbumCommentsAdapter(Context context, List<Comments> comment) {
        this.context = context;
        this.comment = comment;
    }

    @Override
    public int getItemCount() {
        return comment.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comments comments = comment.get(position);
        CreatedBy createdBy = comments.CreatedBy;
        // The author's name is set on both paths. When the author has no image, a fallback
        // drawable is loaded instead.
        if (createdBy != null && createdBy.Image != null) {
            holder.createdBy.setText(createdBy.Name);
            // Images are fetched at 200 by 200, centre-cropped, and then cut to a circle.
            Glide.with(context).load(comments.CreatedBy.Image)
                    .override(200, 200).centerCrop().circleCrop().into(holder.userImage);
        } else {
            // When there is no author at all, the name is set to null, which leaves the view
            // empty.
            holder.createdBy.setText(createdBy != null ? createdBy.Name : null);
            Glide.with(context).load(R.drawable.header_background)
                    .override(200, 200).centerCrop().circleCrop().into(holder.userImage);
        }
        holder.comment.setText(comments.Body);
        holder.publishedAt.setText(comments.CreatedAt);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_comments, parent, false);
        return new ViewHolder(view);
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
