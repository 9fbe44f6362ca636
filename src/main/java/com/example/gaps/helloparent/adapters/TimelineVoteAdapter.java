/*
 * Shows the options of one poll as rows in a RecyclerView and reports taps on them. The
 * constructor fixes the poll's state for all rows. When the poll has ended or the user has already
 * voted, each row shows the result layout, with a progress bar, a percentage and a mark on the
 * user's choice; otherwise it shows the voting layout. Taps go to a MyClickListenerPoll that the
 * caller sets through setOnClickListener. Each tap passes the poll's timeline id, the tapped
 * option's Id and the post's position in the outer list.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.listener.MyClickListenerPoll;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.PollOptions;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Adapter for the poll options of a timeline post
 */
public class TimelineVoteAdapter extends RecyclerView.Adapter<TimelineVoteAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so the caller's changes to the list show once the adapter is
     * notified.
     */
    private ArrayList<PollOptions> mDataList;
    private Context context;
    /**
     * Null until setOnClickListener runs. The click handlers use it without a check, so a tap
     * before then throws a NullPointerException.
     */
    private MyClickListenerPoll myClickListener;

    private boolean IsPolled;
    private boolean HasEnded;
    private String timelineId;
    /**
     * Position of the poll's post in the enclosing list. It is passed unchanged to every click and
     * is not the option's row index.
     */
    private int LIST_POSITION;

    public TimelineVoteAdapter(Context context, int listPosition, String timelineId, boolean IsPolled, boolean HasEnded, ArrayList<PollOptions> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        this.timelineId = timelineId;
        this.IsPolled = IsPolled;
        this.HasEnded = HasEnded;
        this.LIST_POSITION = listPosition;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_vote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reads the row through getAdapterPosition rather than the position argument. A null
        // option returns before any view is touched.
        final PollOptions options = mDataList.get(holder.getAdapterPosition());
        if (options == null) {
            return;
        }


        // Either flag selects the result view. For an option with VotePercent 40, the bar is set
        // to 40 and the label reads "40 %". The voting branch below shows the same figures in its
        // own widgets.
        if (HasEnded || IsPolled) {
            holder.layoutVoted.setVisibility(View.VISIBLE);
            holder.layoutVoting.setVisibility(View.GONE);
            holder.progressBar.setProgress(options.VotePercent);
            holder.txtPercentageVote.setText(MessageFormat.format("{0} %", options.VotePercent));
            holder.txtOptionVoted.setText(MessageFormat.format("{0}", options.Body));
            // The icon's visibility is set in both cases because a recycled holder may still show
            // it from an earlier option.
            if (options.IsVotedByMe) {
                holder.iconVoted.setVisibility(View.VISIBLE);
            } else {
                holder.iconVoted.setVisibility(View.GONE);
            }
            // The voted icon gets a click handler only in this branch, while the handler below is
            // attached in both.
            holder.iconVoted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onItemClick(v, timelineId, options.Id, LIST_POSITION);
                }
            });

        } else {
            holder.layoutVoted.setVisibility(View.GONE);
            holder.layoutVoting.setVisibility(View.VISIBLE);
            holder.progressBarVoting.setProgress(options.VotePercent);
            holder.txtOptionVoting.setText(MessageFormat.format("{0}", options.Body));
            holder.txtVotingPercentage.setText(MessageFormat.format("{0} %", options.VotePercent));
        }
        // Reassigned on every bind so the handler carries this row's option, not one from a row
        // the holder showed before.
        holder.layoutVotingClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onItemClick(v, timelineId, options.Id, LIST_POSITION);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnClickListener(MyClickListenerPoll mListener) {
        myClickListener = mListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_percentage_voted)
        TextView txtPercentageVote;
        @BindView(R.id.txt_voting_percentage)
        TextView txtVotingPercentage;
        @BindView(R.id.txt_option_voted)
        TextView txtOptionVoted;
        @BindView(R.id.txt_option_voting)
        TextView txtOptionVoting;
        @BindView(R.id.layout_voting)
        LinearLayout layoutVoting;
        @BindView(R.id.layout_voted)
        LinearLayout layoutVoted;
        @BindView(R.id.layout_voting_click)
        RelativeLayout layoutVotingClick;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.progressbar_voting)
        ProgressBar progressBarVoting;
        @BindView(R.id.icon_voted)
        TextView iconVoted;
        @BindView(R.id.icon_voting)
        TextView iconVoting;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            MainApplication.getInstance().setFontRegular(txtPercentageVote);
            MainApplication.getInstance().setFontRegular(txtOptionVoted);
            MainApplication.getInstance().setFontRegular(txtOptionVoting);
            MainApplication.getInstance().setFontRegular(txtVotingPercentage);
            MainApplication.getInstance().setFontIconMoon(iconVoted);
            MainApplication.getInstance().setFontIconMoon(iconVoting);
        }

    }
}
