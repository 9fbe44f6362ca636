/*
 * RecyclerView adapter that shows blog comments, each with avatar, author name, body and a posting
 * time converted to the device's time zone. Tapping the avatar clears three static refresh values
 * in AppConstants and opens TimeLineProfileActivity for the commenter. getItemCount limits the
 * list to five rows while the hosting BlogDisplayActivity or BlogTeachKidsDetailsActivity has
 * isAllCommentShow false; any other host sees every comment. That host flag is read on every call,
 * not stored here.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.activities.BlogTeachKidsDetailsActivity;
import com.example.gaps.helloparent.activities.TimeLineProfileActivity;
import com.example.gaps.helloparent.domain.BlogComment;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.util.ArrayList;

public class BlogCommentsAdapter extends RecyclerView.Adapter<BlogCommentsAdapter.ViewHolder>
{
    /**
     * Held by reference; its size and the host's flag together decide how many rows appear.
     */
    private ArrayList <BlogComment> _Blog_comments;
    private Context context;

    public BlogCommentsAdapter(Context context,ArrayList<BlogComment> blog_comments){
        this.context = context;
        this._Blog_comments = blog_comments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_comments,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){
        final BlogComment blogComment = _Blog_comments.get(position);
        if(blogComment == null) return;
        // An image value of null, or the literal text "null" in any case, counts as missing and
        // loads the user drawable instead.
        if(blogComment.CreatedBy != null && blogComment.CreatedBy.Image != null && !blogComment.CreatedBy.Image.equalsIgnoreCase("null"))
            GlideApp.with(context).load(blogComment.CreatedBy.Image).override(200).centerCrop().circleCrop().into(holder.userImage);
        else
            GlideApp.with(context).load(R.drawable.user).override(200).centerCrop().circleCrop().into(holder.userImage);
        holder.comment.setText(blogComment.Body);
        // A comment without a creator gets null text, which a TextView shows as empty.
        holder.createdBy.setText(blogComment.CreatedBy != null ? blogComment.CreatedBy.Name : null);
        // CreatedAt is first shifted to the current time zone, then formatted for display.
        holder.publishedAt.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(blogComment.CreatedAt)));

        // The listener captures this row's comment, so a recycled holder opens the right profile
        // after rebinding.
        holder.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && blogComment.UserId != null){
                    startTimeLineProfile(context, blogComment.UserId);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Only the first five comments are shown until the hosting activity asks for all of them
        if (_Blog_comments.size() > 5){
            // With 8 comments and a BlogDisplayActivity host whose flag is false, 5 rows show;
            // when the flag is true, 8; with any other host, 8; with 3 comments, 3 regardless of
            // host.
            if (context instanceof BlogDisplayActivity){
                return ((BlogDisplayActivity) context).isAllCommentShow ? _Blog_comments.size() : 5;
            }else if (context instanceof BlogTeachKidsDetailsActivity){
                return ((BlogTeachKidsDetailsActivity) context).isAllCommentShow ? _Blog_comments.size() : 5;
            }else {
                return _Blog_comments.size();
            }
        }else {
            return _Blog_comments.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView.NO_ID from the superclass, so no stable ids.
        return super.getItemId(position);
    }

    /**
     * The context parameter shadows the field of the same name.
     */
    private void startTimeLineProfile(Context context, String userId) {
        // These three static values are reset before the profile screen starts.
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent(context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", userId);
        context.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.createdBy)
        TextView createdBy;
        @BindView(R.id.publishedAt)
        TextView publishedAt;
        @BindView(R.id.blogComment)
        TextView comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must precede the font calls, which need the bound views.
            ButterKnife.bind(this,itemView);

            MainApplication.getInstance().setFontRegular(comment);
            MainApplication.getInstance().setFontRegular(publishedAt);
            MainApplication.getInstance().setFontSemiBold(createdBy);
        }
    }
}
