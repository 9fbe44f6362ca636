package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import in.welratro.parent.view.calendar.CalendarDisplayActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Adapter for dashboard event rows. The list is kept by reference, so the caller's later changes
 * show only after a notify call. The context must be a DashboardActivity for the long-press action
 * to work.
 */
public class DashboardEventsAdapter extends RecyclerView.Adapter<DashboardEventsAdapter.ViewHolder> {

    /**
     * The context.
     */
    private Context context;

    /**
     * The data list.
     */
    private ArrayList<Event> mDataList;

    /**
     * Instantiates a new dashboard events adapter.
     *
     * @param context   the context
     * @param mDataList the data list
     */
    public DashboardEventsAdapter(Context context, ArrayList<Event> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * On create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_events, parent, false);

        return new ViewHolder(view);
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(final DashboardEventsAdapter.ViewHolder holder, int position) {

        // GET THE CURRENT ITEM FROM THE POSITION
        final Event event = mDataList.get(position);

        // Null entries are skipped, so a recycled holder keeps showing the row it last bound.
        if (event == null) {
            return;
        }

        // BIND THE ITEM
        holder.bind(event);

    }

    /**
     * Get the item count.
     *
     * @return item count;
     */
    @Override
    public int getItemCount() {
        // mDataList must not be null, or the item count cannot be read.
        return mDataList.size();
    }

    /**
     * Gets the item id.
     *
     * @param position the position
     * @return the item id
     */
    @Override
    public long getItemId(int position) {
        // Without stable ids this returns RecyclerView.NO_ID for every row.
        return super.getItemId(position);
    }


    /**
     * The type View holder.
     */
    public class ViewHolder extends BaseViewHolder<Event> {

        /**
         * The Event day.
         */
        @BindView(R.id.eventDay)
        public TextView eventDay;
        /**
         * The Event month.
         */
        @BindView(R.id.eventMonth)
        public TextView eventMonth;
        /**
         * The Event subject.
         */
        @BindView(R.id.eventSubject)
        public TextView eventSubject;
        /**
         * The Event time.
         */
        @BindView(R.id.eventTime)
        public TextView eventTime;
        /**
         * The Attachment icon.
         */
        @BindView(R.id.attachmentIcon)
        public TextView attachmentIcon;
        /**
         * The Event layout.
         */
        @BindView(R.id.eventLayout)
        public LinearLayout eventLayout;

        /**
         * Instantiates a new view holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Compare date boolean.
         *
         * @param inputDate the input date
         * @return true if the date is today or later
         */
        private boolean compareDate(DateTime inputDate) {
            // Both dates go through "dd/MM/yyyy", so the time of day is dropped before comparing.
            // An event at 09:00 compared at 15:00 on the same day parses to the same midnight,
            // compareTo returns 0, and the row counts as selected.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            boolean isSelected = false;
            try {
                Date convertedDate = dateFormat.parse(inputDate.toString("dd/MM/yyyy"));
                Date currentDate = dateFormat.parse(new DateTime().toString("dd/MM/yyyy"));
                if (convertedDate.compareTo(currentDate) >= 0) {
                    isSelected = true;
                }
            } catch (ParseException e) {
                // A parse failure leaves isSelected false, so the row shows as not selected.
                Log.e("Error", "ParseException");
            }
            return isSelected;
        }

        /* (non-Javadoc)
         * @see in.welratro.parent.view.base.BaseViewHolder#bind(java.lang.Object)
         */
        @Override
        public void bind(final Event event) {
            // Day, weekday and time below all come from this one converted value.
            DateTime date = AppUtil.convertToCurrentTimeZone(event.getDate());

            eventDay.setText(date.toString("dd"));
            eventMonth.setText(date.toString("EEE"));
            eventSubject.setText(event.getSubject());
            eventTime.setText(date.toString("hh:mm aa"));
            // Both branches set the state explicitly because holders are recycled. Otherwise a
            // past event could keep the selected look of an earlier row.
            if (compareDate(date)) {
                eventDay.setSelected(true);
                eventMonth.setSelected(true);
            } else {
                eventDay.setSelected(false);
                eventMonth.setSelected(false);
            }
            // A null or empty attachment list hides the icon. GONE also frees the space it would
            // take.
            if (event.getAttachment() != null && event.getAttachment().size() > 0) {
                attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                attachmentIcon.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so a recycled row acts on the event it now
            // shows.
            eventLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the id is passed, under AppConstants.ID. The receiving screen must read
                    // that same key.
                    bundle.putString(AppConstants.ID, event.getId());

                    Intent intent = new Intent(context, CalendarDisplayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            eventLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only null is guarded here. Any context that is not a DashboardActivity makes
                    // the cast throw.
                    if (context != null) {
                        ((DashboardActivity) context).checkPermission(event, null, true);
                    }

                    // Returning true consumes the long press, so the click listener does not fire
                    // after it.
                    return true;
                }
            });
        }
    }

}
