/*
 * Lists the comments on a timeline post and lets the reader toggle a like on each one. Binding
 * sets the heart icon from IsUpvote. The click listener flips IsUpvote and LikesCount on the
 * comment object itself, so the change stays in the list and shows again if the row is rebound.
 * Every like tap also raises two static refresh flags in AppConstants.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.TimeLineComment;
import in.welratro.parent.utils.AppUtil;

import java.util.List;

public class AdapterCommentTimelineShow extends RecyclerView.Adapter<AdapterCommentTimelineShow.ViewHolder> {

    private List<TimeLineComment> mDataList;
    private Context context;
    private String timelineID;

    public AdapterCommentTimelineShow(Context context, List<TimeLineComment> data, String timelineID) {
        this.context = context;
        this.mDataList = data;
        this.timelineID = timelineID;
    }

    /**
     * Returns the list entry directly; an index outside the list throws IndexOutOfBoundsException.
     */
    public TimeLineComment getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // data is final, so the click listener below captures this comment and not whatever sits
        // at the position later.
        final TimeLineComment data = getItem(position);


        // Every bind sets the icon from the comment's like state, so a recycled holder never keeps
        // the previous comment's icon.
        holder.iconLike.setText(context.getResources().getString(
                data.IsUpvote ? R.string.icon_heart_fill : R.string.icon_heart_empty));

        // Each bind replaces the previous listener, so a recycled holder acts on its current
        // comment.
        holder.iconLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set on every tap, whether the like is being added or taken back.
                AppConstants.TimeLineRefresh = true;
                AppConstants.TimeLineRefreshProfile = true;
                if (data.IsUpvote) {
                    data.IsUpvote = false;
                    // For example, a comment at 5 likes with IsUpvote true drops to 4 and shows
                    // the empty heart, and a second tap brings it back to 5.
                    data.LikesCount = data.LikesCount - 1;
                    holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                } else {
                    data.IsUpvote = true;
                    data.LikesCount = data.LikesCount + 1;
                    holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                }
                // The bounce runs after the icon text changes, on either branch.
                AppUtil.bounceAnimation(context, holder.iconLike);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_list, parent, false);

        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        public ImageView userImage;

        @BindView(R.id.txt_username)
        public TextView txtUserName;

        @BindView(R.id.txt_time_date)
        public TextView txtTime;

        @BindView(R.id.txt_body)
        public TextView txtBody;

        @BindView(R.id.icon_like)
        public TextView iconLike;

        @BindView(R.id.txt_like_count)
        public TextView txtLike;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
