/*
 * Renders each Event as a row showing day number, short weekday, subject, time and an attachment
 * marker. A tap opens CalendarDisplayActivity with the event id. A long press hands the event to
 * CalendarActivity.checkPermission for the device calendar. The list is the activity's own
 * instance and the adapter never copies it. A long-press hint is shown once per adapter, anchored
 * to the first row.
 */
package in.welratro.parent.view.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Event;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private Context context;
    /**
     * Per adapter, so a newly built adapter, e.g. after the activity is recreated, shows the hint
     * again.
     */
    private boolean isToolTipShow;
    private ArrayList<Event> mDataList;

    public CalendarAdapter(Context context, ArrayList<Event> mDataList) {
        this.context = context;
        // Kept by reference; the owner edits it and calls notifyDataSetChanged.
        this.mDataList = mDataList;
        isToolTipShow = false;
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new CalendarAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Event event = mDataList.get(position);
        // A null entry is skipped without binding.
        if (event == null)
            return;

        holder.bind(event);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends BaseViewHolder<Event> {

        @BindView(R.id.eventDay)
        public TextView eventDay;
        @BindView(R.id.eventMonth)
        public TextView eventMonth;
        @BindView(R.id.eventSubject)
        public TextView eventSubject;
        @BindView(R.id.eventLayout)
        public LinearLayout eventLayout;
        @BindView(R.id.eventTime)
        public TextView eventTime;
        @BindView(R.id.attachmentIcon)
        public TextView attachmentIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Event event) {

            // Shown in the current time zone: "dd" gives a two-digit day and "EEE" the short
            // weekday, e.g. "Tue", which goes into eventMonth.
            DateTime date = AppUtil.convertToCurrentTimeZone(event.getDate());
            eventDay.setText(date.toString("dd"));
            eventMonth.setText(date.toString("EEE"));
            eventSubject.setText(event.getSubject());
            // 12-hour clock with an AM/PM marker, e.g. 14:05 becomes "02:05 PM".
            eventTime.setText(date.toString("hh:mm aa"));

            boolean isSelected = AppUtil.compareDate(date);
            // Both branches set the selected state because holders are recycled and would
            // otherwise keep the last row's state.
            if (isSelected) {
                eventDay.setSelected(true);
                eventMonth.setSelected(true);
            } else {
                eventDay.setSelected(false);
                eventMonth.setSelected(false);
            }

            // Shown only for a non-null, non-empty attachment list.
            attachmentIcon.setVisibility((event.getAttachment() != null && event.getAttachment().size() > 0) ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind so they capture this row's event, not the one
            // a recycled holder showed before.
            eventLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Only the event id is passed to the display screen.
                    bundle.putString(AppConstants.ID, event.getId());
                    Intent intent = new Intent(context, CalendarDisplayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            eventLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // Assumes the context is a CalendarActivity, as the activity constructs this
                    // adapter; any other context would throw ClassCastException.
                    if (context != null) {
                        ((CalendarActivity) context).checkPermission(event);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

            // Uses the holder's position at bind time, so only the row at position 0 can trigger
            // the hint.
            showToolTip(getAdapterPosition(), eventMonth);
        }
    }

    // Shows the hint once, on the first item only.
    private void showToolTip(int pos, View view) {
        if (pos != 0 || isToolTipShow)
            return;
        // Set before posting, so binding row 0 again during the delay does not queue a second
        // hint.
        isToolTipShow = true;
        // Shown 200 ms later from the view's message queue, not during binding.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.showToolTip(context, view, "Long press to add to Google Calendar", Gravity.BOTTOM);
            }
        }, 200);
    }
}
