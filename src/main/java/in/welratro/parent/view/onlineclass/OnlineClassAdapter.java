/*
 * Renders the activity's list of online classes as rows and sends join taps back to the activity.
 * The adapter keeps the caller's list instance and reads it on every count and bind, so the owner
 * changes that list and then notifies. Each row shows the start time on two lines, the topic, the
 * teacher and the end time. A join button appears only when the class can be started, and active
 * classes get bolder styles.
 */
package in.welratro.parent.view.onlineclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.OnlineClass;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class OnlineClassAdapter extends RecyclerView.Adapter<OnlineClassAdapter.ViewHolder> {

    /**
     * Used for text styles and, cast to OnlineClassActivity, for join taps, so it must be that
     * activity.
     */
    private Context context;
    /**
     * The activity's own list rather than a copy.
     */
    private ArrayList<OnlineClass> mDataList;

    public OnlineClassAdapter(Context context, ArrayList<OnlineClass> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public OnlineClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_class, parent, false);
        return new ViewHolder(view);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the entry by the holder's adapter position. For a null entry, binding is skipped
        // and the holder's views keep their previous content.
        OnlineClass onlineClass = mDataList.get(holder.getAdapterPosition());
        if (onlineClass == null)
            return;

        holder.bind(onlineClass);
    }

    public class ViewHolder extends BaseViewHolder<OnlineClass> {
        @BindView(R.id.txt_start_time)
        public TextView txtStartTime;
        @BindView(R.id.txt_topic)
        public TextView txtTopic;
        @BindView(R.id.txt_end_time)
        public TextView txtEndTime;
        @BindView(R.id.txt_join_class)
        public TextView txtJoinClass;
        @BindView(R.id.txt_teacher_name)
        public TextView txtTeacherName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(OnlineClass onlineClass) {
            // Formats hour:minute, then AM/PM on the next line, for example 09:30 followed by AM.
            // A missing start time clears the text.
            if (onlineClass.getStartTime() != null)
                txtStartTime.setText(MessageFormat.format("{0}\n{1}", onlineClass.getStartTime().toString("hh:mm"), onlineClass.getStartTime().toString("aa")));
            else
                txtStartTime.setText("");

            txtTopic.setText(onlineClass.getTopic());
            txtTeacherName.setText(onlineClass.getTeacherName() != null ? onlineClass.getTeacherName() : "");
            // A missing end time still shows the "End Time : " prefix with nothing after it.
            txtEndTime.setText(MessageFormat.format("End Time : {0}", onlineClass.getEndTime() != null ? onlineClass.getEndTime().toString("hh:mm aa") : ""));
            txtJoinClass.setVisibility(onlineClass.isEnableStart() ? View.VISIBLE : View.GONE);

            // Styles and visibility are set in every branch because recycled holders otherwise
            // keep what the previous row set.
            if (onlineClass.isActive()) {
                txtStartTime.setTextAppearance(context, R.style.HeadingBold);
                txtTopic.setTextAppearance(context, R.style.SubHeadingMedium);
            } else {
                txtStartTime.setTextAppearance(context, R.style.HeadingRegular);
                txtTopic.setTextAppearance(context, R.style.SubHeadingRegular);
            }

            // Captures this row's class; the activity throttles the tap and starts the class.
            txtJoinClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnlineClassActivity) context).startMeetingWithSecond(onlineClass.getOnlineClassId());
                }
            });
        }
    }
}
