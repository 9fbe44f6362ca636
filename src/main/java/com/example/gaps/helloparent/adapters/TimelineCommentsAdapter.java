/*
 * Shows the comments on one timeline post in a RecyclerView, binding each TimeLineComment's author
 * image and name, HTML body and local-time date. A tap anywhere on a row reports the adapter's
 * timelineId, not the comment, to the listener given through setOnClickListener. That listener has
 * to be set before any row can be tapped. The constructor is package-private, so only classes in
 * this package create the adapter.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.TimeLineComment;
import com.example.gaps.helloparent.listener.TimelineItemClickListener;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class TimelineCommentsAdapter extends RecyclerView.Adapter<TimelineCommentsAdapter.ViewHolder> {

    private ArrayList<TimeLineComment> mDataList;
    /**
     * Stays null until setOnClickListener is called, and a row tap before that throws
     * NullPointerException.
     */
    private TimelineItemClickListener timelineItemClickListener;
    private String timelineId;
    private Context context;

    TimelineCommentsAdapter(Context context, String timelineId, ArrayList<TimeLineComment> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        this.timelineId = timelineId;
    }

    /**
     * << Adapter methods >>
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeLineComment timeLineComment = mDataList.get(position);

        // Without an author or author image the user placeholder is shown. Loaded images are
        // resized to 200 by 200 pixels.
        if (timeLineComment.CreatedBy != null && timeLineComment.CreatedBy.Image != null) {
            GlideApp.with(context).load(timeLineComment.CreatedBy.Image)
                    .placeholder(R.drawable.user)
                    .override(200, 200).into(holder.imgUserComment);
        } else {
            holder.imgUserComment.setImageResource(R.drawable.user);
        }

        // A comment with no author shows "Hello Parent"; an author with no name shows an empty
        // string.
        if (timeLineComment.CreatedBy != null) {
            holder.txtUserNameComment.setText(timeLineComment.CreatedBy.Name != null
                    ? MessageFormat.format("{0}", timeLineComment.CreatedBy.Name) : "");
        } else {
            holder.txtUserNameComment.setText("Hello Parent");
        }

        if (timeLineComment.Body!=null) {
            // The body is parsed as HTML, so tags in it show as styled text rather than raw
            // markup.
            holder.txtShowComment.setText(Html.fromHtml(timeLineComment.Body));
        } else {
            holder.txtShowComment.setText("");
        }

        // Without a date the whole time row is hidden, including the clock icon.
        if (timeLineComment.Date != null ) {
            holder.layoutTime.setVisibility(View.VISIBLE);
            // The stored date is first shifted to the device's time zone and then formatted for
            // display.
            String ss = DateTimeFormatter.convertToCurrentTimeZone(timeLineComment.Date);
            holder.txtDateTime.setText(DateTimeFormatter.setFormattedDatTime(ss));
        } else {
            holder.layoutTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_user_comment)
        ImageView imgUserComment;
        @BindView(R.id.txt_username_comment)
        TextView txtUserNameComment;
        @BindView(R.id.txt_show_comment)
        TextView txtShowComment;
        @BindView(R.id.txt_date_time)
        TextView txtDateTime;
        @BindView(R.id.icon_time)
        TextView txtIconTime;
        @BindView(R.id.layout_time)
        LinearLayout layoutTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtUserNameComment);
            MainApplication.getInstance().setFontRegular(txtShowComment);
            MainApplication.getInstance().setFontRegular(txtDateTime);
            MainApplication.getInstance().setFontIconMoon(txtIconTime);
            // The whole row view acts as the tap target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every row passes the same timelineId, so the listener can tell only which view was
            // tapped, not which comment.
            timelineItemClickListener.onItemClick(v, timelineId);
        }

    }

    /**
     * Replaces any earlier listener; all rows, including those already shown, use the new one on
     * their next tap.
     */
    public void setOnClickListener(TimelineItemClickListener timelineItemClickListener) {
        this.timelineItemClickListener = timelineItemClickListener;
    }
}
