/*
 * Feeds a RecyclerView the comment rows of one timeline post. The row count comes from the list
 * passed in, onCreateViewHolder inflates item_timeline_comments, and onBindViewHolder fills the
 * row's four views. Each row's click goes to the listener given through setOnClickListener,
 * together with the timeline id given to the constructor. getComments builds a list of blank
 * comments.
 */
package in.welratro.parent.view.timeline;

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

import in.welratro.parent.R;
import in.welratro.parent.listener.TimelineItemClickListener;
import in.welratro.parent.model.TimeLineComment;

import java.util.ArrayList;

public class TimelineCommentsAdapter extends RecyclerView.Adapter<TimelineCommentsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show up after a
     * notify call.
     */
    private ArrayList<TimeLineComment> mDataList;
    private Context context;
    /**
     * Passed unchanged to the click listener, whichever row was tapped.
     */
    private String timelineId;
    private TimelineItemClickListener timelineItemClickListener;

    public TimelineCommentsAdapter(Context context, String timelineId, ArrayList<TimeLineComment> dataList) {
        this.context = context;
        this.mDataList = dataList;
        this.timelineId = timelineId;
    }

    public static ArrayList<TimeLineComment> getComments() {
        ArrayList<TimeLineComment> timeLineComments = new ArrayList<>();
        // i runs 0, 1, 2, so the list always holds three items.
        for (int i = 0; i <= 2; i++) {
            timeLineComments.add(new TimeLineComment());
        }
        return timeLineComments;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnClickListener(TimelineItemClickListener timelineItemClickListener) {
        this.timelineItemClickListener = timelineItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_comments, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeLineComment timeLine = mDataList.get(position);
        holder.imgUserComment.setImageResource(R.drawable.user);
        holder.txtUserNameComment.setText("Demo Family");
        holder.txtShowComment.setText("In nature, light creates the color. In the picture, color creates the light.The beauty has no boundaries in this picture. Your beauty is irresistible.");
        holder.txtDateTime.setText("20th Sep 2019");

    }

    /**
     * Non-static inner class, so onClick can reach the adapter's listener and timelineId.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_user_comment)
        public ImageView imgUserComment;
        @BindView(R.id.txt_username_comment)
        public TextView txtUserNameComment;
        @BindView(R.id.txt_show_comment)
        public TextView txtShowComment;
        @BindView(R.id.txt_date_time)
        public TextView txtDateTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. onClick reads the listener at click time, so
            // setOnClickListener must be called before the first tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            timelineItemClickListener.onItemClick(v, timelineId);
        }
    }
}
