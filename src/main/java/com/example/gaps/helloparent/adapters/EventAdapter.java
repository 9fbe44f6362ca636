/*
 * Lists calendar events as RecyclerView rows with the day of month, the weekday, the subject, the
 * full local time and an attachment marker. A tap opens EventDisplayActivity with the event as
 * JSON. A long press hands the event to the hosting EventActivity. The first time position 0 is
 * bound, a one-time tooltip explains the long press.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.EventActivity;
import com.example.gaps.helloparent.activities.EventDisplayActivity;
import com.example.gaps.helloparent.domain.Event;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Event> _events;
    /**
     * Set to true after the tooltip is shown. It is never cleared, so each adapter instance shows
     * the tooltip at most once.
     */
    private boolean isToolTipShow;

    public EventAdapter(Context context, ArrayList<Event> event) {
        this.context = context;
        _events = event;
        isToolTipShow = false;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null entry still counts as an item but is left unbound, keeping whatever the recycled
        // holder showed before.
        final Event event = _events.get(position);

        if (event == null)
            return;

        DateTime eventTime = AppUtil.convertToCurrentTimeZone(event.Date);

        // "dd" gives a two-digit day of month, and "EEE" gives the short weekday name, both in the
        // device's time zone.
        holder.eventDay.setText(eventTime.toString("dd"));
        holder.eventMonth.setText(eventTime.toString("EEE"));
        holder.eventSubject.setText(event.Subject);
        // Converts the date again and formats it with the year, full month name, day and 12-hour
        // time with AM or PM.
        holder.eventTime.setText(AppUtil.convertToCurrentTimeZone(event.Date).toString("YYYY, MMMM dd - hh:mm a"));

        // Attachments must be non-null. An empty list only hides the icon.
        if (event.Attachments.size() > 0)
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        else
            holder.attachmentIcon.setVisibility(View.GONE);

        holder.eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putString("event", event.toJson());

                Intent intent = new Intent(context, EventDisplayActivity.class);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        });

        holder.eventLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The context is cast to EventActivity, so this adapter must be created with that
                // activity as its context. Returning true consumes the long press, so no tap
                // follows it.
                if (context != null)
                    ((EventActivity) context).checkPermission(event);
                return true;
            }
        });

        // Shown only when the holder is at adapter position 0 and the tooltip has not yet
        // appeared. Scrolling back to the top later does not show it again.
        if (holder.getAdapterPosition() == 0 && !isToolTipShow) {
            isToolTipShow = true;
            AppUtil.showToolTip(context, holder.eventTime,
                    "Long press to add Google Calender.", Gravity.BOTTOM);
        }
    }

    @Override
    public int getItemCount() {
        return _events.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's default, so events have no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.eventDay)
        TextView eventDay;

        @BindView(R.id.eventMonth)
        TextView eventMonth;

        @BindView(R.id.eventSubject)
        TextView eventSubject;

        @BindView(R.id.eventLayout)
        RelativeLayout eventLayout;

        @BindView(R.id.timeIcon)
        TextView timeIcon;

        @BindView(R.id.eventTime)
        TextView eventTime;


        @BindView(R.id.attachmentIcon)
        TextView attachmentIcon;

        /**
         * Binding runs first so the font calls below get the bound views. The time and attachment
         * views use the icon font.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontSemiBold(eventDay);
            MainApplication.getInstance().setFontSemiBold(eventSubject);
            MainApplication.getInstance().setFontRegular(eventMonth);
            MainApplication.getInstance().setFontRegular(eventTime);
            MainApplication.getInstance().setFontIconMoon(timeIcon);
            MainApplication.getInstance().setFontIconMoon(attachmentIcon);
        }
    }
}
