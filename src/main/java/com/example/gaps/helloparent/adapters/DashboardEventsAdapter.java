/*
 * Shows dashboard events as at most five rows. Each row has the day, the weekday, the subject, an
 * optional HTML body, a full timestamp and an attachment marker. onBindViewHolder fills a row from
 * the shared Event list and wires two clicks: one opens EventDisplayActivity with the event as
 * JSON, and the other toggles the row's expandable section. Expansion state lives in each Event's
 * IsExpand flag rather than in the view, so a recycled row gets the right state back on rebind.
 * Expanding one row clears the flag on every other event, which keeps at most one open.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.EventDisplayActivity;
import com.example.gaps.helloparent.domain.Event;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DashboardEventsAdapter extends RecyclerView.Adapter<DashboardEventsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so IsExpand changes made here are seen by whoever passed the
     * list in.
     */
    private ArrayList<Event> _events;
    private Context context;

    public DashboardEventsAdapter(Context _context, ArrayList<Event> mDataList) {
        this.context = _context;
        _events = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dashboard_events, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Event event = _events.get(position);

        DateTime time = AppUtil.convertToCurrentTimeZone(_events.get(position).Date);
        // dd yields a two-digit day of month, such as 07, and EEE the short weekday text, both
        // taken from the time after conversion to the current time zone.
        holder.eventDay.setText(time.toString("dd"));
        holder.eventMonth.setText(time.toString("EEE"));
        holder.eventSubject.setText(event.Subject);

        // A null, empty or whitespace-only body hides the view and also clears its text, so a
        // recycled row never shows the previous event's body.
        if (_events.get(position).Body != null && !_events.get(position).Body.trim().isEmpty()) {
            holder.eventBody.setVisibility(View.VISIBLE);
            holder.eventBody.setText(AppUtil.convertHtmlToString(_events.get(position).Body));
        } else {
            holder.eventBody.setVisibility(View.GONE);
            holder.eventBody.setText("");
        }

        // Converts the date again and prints the year, the full month name, the day and a 12-hour
        // clock with an AM/PM marker.
        holder.eventTime.setText(AppUtil.convertToCurrentTimeZone(_events.get(position).Date)
                .toString("YYYY,MMMM dd - hh:mm a"));

        // The stored flag is applied on every bind, so the section's state follows the event and
        // not the recycled view.
        if (_events.get(position).IsExpand) {
            AppUtil.expandView(holder.layoutShowHide);
        } else {
            AppUtil.collapseView(holder.layoutShowHide);
        }

        // Attachments must be non-null here. Any non-empty list shows the icon.
        if (event.Attachments.size() > 0) {
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.attachmentIcon.setVisibility(View.GONE);
        }

        // Listeners are set anew on every bind, replacing those left from the event this holder
        // showed before.
        holder.layout_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Event",
                        "Click", "Tap to open event details.");

                Bundle bundle = new Bundle();
                // The detail screen receives the whole event serialized to JSON under the key
                // event.
                bundle.putString("event", event.toJson());
                Intent intent = new Intent(context, EventDisplayActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.layoutClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Event",
                        "Click", "Tap to expand/Collapse Event.");
                // Collapsing touches only this row. Expanding goes through notifyExpandLayout
                // because the row that was open before must also close.
                if (event.IsExpand) {
                    event.IsExpand = false;
                    AppUtil.collapseView(holder.layoutShowHide);
                    // The position is read at click time, since the position given at bind time
                    // can be stale after the list changes.
                    notifyItemChanged(holder.getAdapterPosition());
                } else notifyExpandLayout(holder.getAdapterPosition());

            }
        });

    }

    /**
     * Makes the event at position the only expanded one. It clears IsExpand on every event in the
     * list, including any beyond the five shown, sets it on the target, then rebinds all rows so
     * each applies its flag. A position of -1 means the holder is no longer tied to an item, and
     * the click is ignored.
     */
    private void notifyExpandLayout(int position) {
        if (position != -1) {
            if (_events != null && _events.size() > 0) {
                for (int i = 0; i < _events.size(); i++) {
                    _events.get(i).IsExpand = false;
                }
                _events.get(position).IsExpand = true;
                notifyDataSetChanged();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows. With 8 events only indices 0 to 4 are bound; with 3 events
        // all 3 are.
        return _events.size() <= 5 ? _events.size() : 5;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eventDay)
        TextView eventDay;
        @BindView(R.id.eventMonth)
        TextView eventMonth;
        @BindView(R.id.eventSubject)
        TextView eventSubject;
        @BindView(R.id.eventBody)
        TextView eventBody;
        @BindView(R.id.layout_reply)
        LinearLayout layout_reply;
        @BindView(R.id.timeIcon)
        TextView timeIcon;
        @BindView(R.id.eventTime)
        TextView eventTime;
        @BindView(R.id.attachmentIcon)
        TextView attachmentIcon;
        @BindView(R.id.icon_reply)
        TextView icon_reply;
        @BindView(R.id.layout_show_hide)
        LinearLayout layoutShowHide;
        @BindView(R.id.layout_clickable)
        RelativeLayout layoutClickable;


        /**
         * Binds the annotated fields first, because the font calls below need those views to be
         * non-null.
         */
        public ViewHolder(View convertView) {
            super(convertView);


            ButterKnife.bind(this, convertView);
            // FONT SET
            MainApplication.getInstance().setFontSemiBold(eventDay);
            MainApplication.getInstance().setFontSemiBold(eventSubject);
            MainApplication.getInstance().setFontRegular(eventMonth);
            MainApplication.getInstance().setFontRegular(eventBody);
            MainApplication.getInstance().setFontRegular(eventTime);
            MainApplication.getInstance().setFontIconMoon(timeIcon);
            MainApplication.getInstance().setFontIconMoon(attachmentIcon);
            MainApplication.getInstance().setFontIconMoon(icon_reply);

        }


    }
}
