/*
 * Displays a list of comments, each row showing the author's name, a round avatar, the comment
 * text and its creation time. Rows are inflated in onCreateViewHolder, whose ViewHolder binds
 * views and sets fonts once. onBindViewHolder then fills each row from the list by position. The
 * list is held by reference, and its size is the item count.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Comments;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.List;

public class AlbumCommentsAdapter extends RecyclerView.Adapter<AlbumCommentsAdapter.ViewHolder> {

    private Context context;
    private List<Comments> comments;

    public AlbumCommentsAdapter(Context context, List<Comments> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public AlbumCommentsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_blog_comments, parent, false);
        return new AlbumCommentsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumCommentsAdapter.ViewHolder holder, final int position) {
        Comments comment = comments.get(position);

        // The author name is set whenever there is an author; otherwise it is cleared.
        holder.createdBy.setText(comment.CreatedBy != null ? comment.CreatedBy.Name : "");
        // Both branches load into the image view, so a recycled row never keeps the previous
        // author's picture; without an author image, the bundled user drawable is shown. Each load
        // is sized to 200 pixels square, center-cropped, then cropped to a circle.
        if (comment.CreatedBy != null && comment.CreatedBy.Image != null) {
            GlideApp.with(context)
                    .load(comment.CreatedBy.Image)
                    .override(200)
                    .centerCrop()
                    .circleCrop()
                    .into(holder.userImage);
        } else {
            GlideApp.with(context)
                    .load(R.drawable.user)
                    .override(200)
                    .centerCrop()
                    .circleCrop()
                    .into(holder.userImage);
        }

        holder.comment.setText(comment.Body);
        // The time-zone conversion runs before formatting, so the shown date reflects the
        // converted time rather than the raw CreatedAt value.
        holder.publishedAt.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(comment.CreatedAt)));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage)
        ImageView userImage;

        @BindView(R.id.publishedAt)
        TextView publishedAt;

        @BindView(R.id.createdBy)
        TextView createdBy;

        @BindView(R.id.blogComment)
        TextView comment;

        /**
         * Fonts are set once per holder at creation; rebinding a recycled holder does not change
         * them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontSemiBold(createdBy);
            MainApplication.getInstance().setFontRegular(comment);
            MainApplication.getInstance().setFontRegular(publishedAt);
        }
    }
}
