/*
 * Shows a list of PublicEvent entries as cards with tags, cover image, title, date and time range,
 * location, price, an attachment marker and interest markers. onCreateViewHolder inflates the row,
 * and ViewHolder binds its views and applies the app's fonts. onBindViewHolder fills each view
 * from the event and hides an icon together with its text when the matching value is absent.
 * Tapping a card records an analytics event, turns the event into JSON and starts
 * KidsEventDetailActivity with it. The stored context is used for Glide, for drawables and for
 * starting that activity.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.activities.KidsEventDetailActivity;
import com.example.gaps.welratro.domain.PublicEvent;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;
import java.util.List;

public class KidsEventAdapter extends RecyclerView.Adapter<KidsEventAdapter.ViewHolder> {

    /**
     * Backing list kept by reference. The position indexes into it directly.
     */
    private List<PublicEvent> _events;
    /**
     * Context from the constructor. Unlike in IntroChildAdapter, it is never replaced with the
     * parent's context.
     */
    private Context context;

    public KidsEventAdapter(Context context, List<PublicEvent> events) {
        this.context = context;
        _events = events;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_event, parent, false);
        KidsEventAdapter.ViewHolder vh = new KidsEventAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final KidsEventAdapter.ViewHolder holder, int position) {
        // Uses the position argument. A null entry returns before any view is reset, so a recycled
        // row keeps its earlier contents.
        final PublicEvent event = _events.get(position);
        if(event == null)
            return;

        // Cleared first, so a recycled row shows no stale tags when this event has none or has an
        // empty list.
        holder.eventTags.setText("");
        if (event.Tags != null) {
            StringBuilder joinedTags = new StringBuilder();
            for (String tag : event.Tags) {
                // Each tag is followed by ", ", so [Art, Music] gives "Art, Music, ".
                joinedTags.append(tag).append(", ");
            }

            if (joinedTags.length() > 0) {
                // Deletes the character two from the end, which is the last comma. For example,
                // "Art, Music, " (length 12) loses index 10 and becomes "Art, Music " with the
                // trailing space kept. An empty tag list skips this step and leaves the text
                // empty.
                joinedTags.deleteCharAt(joinedTags.length() - 2);
                holder.eventTags.setText(joinedTags);
            }
        }

        holder.eventSubject.setText(event.Title);
        // A cover URL is loaded at 300 pixels square and centre-cropped. Otherwise the bundled
        // header_background drawable is loaded the same way, which also replaces any image left
        // from a recycled row.
        if (event.CoverImage != null) {
            Glide.with(context)
                    .load(event.CoverImage)
                    .override(300)
                    .centerCrop()
                    .into(holder.coverImage);
        }
        else
        {
            Glide.with(context)
                    .load(R.drawable.header_background)
                    .override(300, 300)
                    .centerCrop()
                    .into(holder.coverImage);
        }

        // The attachment icon shows only when the list is both non-null and non-empty.
        if (event.Attachments != null && event.Attachments.size() > 0)
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        else
            holder.attachmentIcon.setVisibility(View.GONE);


        // The date and time rows are hidden only when both dates are null. If either date is set,
        // both rows are shown and both dates are formatted.
        if (event.FromDate == null && event.ToDate == null) {
            holder.icon_calendar.setVisibility(View.GONE);
            holder.eventDate.setVisibility(View.GONE);

            holder.icon_time.setVisibility(View.GONE);
            holder.eventTime.setVisibility(View.GONE);
        } else {
            holder.icon_calendar.setVisibility(View.VISIBLE);
            holder.eventDate.setVisibility(View.VISIBLE);

            holder.icon_time.setVisibility(View.VISIBLE);
            holder.eventTime.setVisibility(View.VISIBLE);

            // Each row joins the converted start and end with " - ". The date row uses weekday,
            // day, month and year, and the time row uses h:mm a, for example "9:30 AM - 5:00 PM".
            holder.eventDate.setText(MessageFormat.format("{0} - {1}", AppUtil.convertToCurrentTimeZone(event.FromDate).toString("EEE, dd MMM YYYY"),
                    AppUtil.convertToCurrentTimeZone(event.ToDate).toString("EEE, dd MMM YYYY")));
            holder.eventTime.setText(MessageFormat.format("{0} - {1}", AppUtil.convertToCurrentTimeZone(event.FromDate).toString("h:mm a"),
                    AppUtil.convertToCurrentTimeZone(event.ToDate).toString("h:mm a")));
        }

        // Location and price each hide their icon and text together when null, and otherwise show
        // the string as given.
        if (event.Location == null) {
            holder.icon_location.setVisibility(View.GONE);
            holder.eventLocation.setVisibility(View.GONE);
        } else {
            holder.icon_location.setVisibility(View.VISIBLE);
            holder.eventLocation.setVisibility(View.VISIBLE);
            holder.eventLocation.setText(event.Location);
        }

        if (event.Price == null) {
            holder.icon_price.setVisibility(View.GONE);
            holder.eventPrice.setVisibility(View.GONE);
        } else {
            holder.icon_price.setVisibility(View.VISIBLE);
            holder.eventPrice.setVisibility(View.VISIBLE);
            holder.eventPrice.setText(event.Price);
        }

        // IsInterested is a nullable Boolean. Null counts as not interested, and only true shows
        // the success icon on the green circle.
        if (event.IsInterested != null && event.IsInterested) {
            holder.response.setVisibility(View.VISIBLE);
            holder.response.setText(R.string.icon_success);
            holder.response.setBackground(context.getResources().getDrawable(R.drawable.circle_green));
        } else {
            holder.response.setVisibility(View.GONE);
        }

        // A count of zero hides the counter. Any other count is shown, for example 3 as "Currently
        // interested - 3". MessageFormat groups digits, so 1500 appears as "1,500" in an English
        // locale.
        if(event.InterestedUsersCount == 0) {
            holder.iconInterested.setVisibility(View.GONE);
            holder.txtInterested.setVisibility(View.GONE);
        }
        else {
            holder.iconInterested.setVisibility(View.VISIBLE);
            holder.txtInterested.setVisibility(View.VISIBLE);
            holder.txtInterested.setText(MessageFormat.format("Currently interested - {0}", event.InterestedUsersCount));
        }

        // A new listener is set on every bind and captures the event bound there, so a recycled
        // card always opens its current event.
        holder.eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Started activity passing bundle
                MainApplication.getInstance().trackEvent("Kid Events", "Click", "Tap on individual image by id" + event.Id);
                // The detail activity receives the event as a JSON string under the key
                // publicEvent.
                Bundle bundle = new Bundle();
                bundle.putString("publicEvent", event.toJson());
                Intent intent = new Intent(context, KidsEventDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Returns the base value, RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return _events.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eventTags)
        TextView eventTags;
        @BindView(R.id.coverImage)
        ImageView coverImage;
        @BindView(R.id.eventSubject)
        TextView eventSubject;
        @BindView(R.id.eventLayout)
        RelativeLayout eventLayout;
        @BindView(R.id.icon_calendar)
        TextView icon_calendar;
        @BindView(R.id.eventDate)
        TextView eventDate;
        @BindView(R.id.icon_time)
        TextView icon_time;
        @BindView(R.id.eventTime)
        TextView eventTime;
        @BindView(R.id.icon_location)
        TextView icon_location;
        @BindView(R.id.eventLocation)
        TextView eventLocation;
        @BindView(R.id.icon_price)
        TextView icon_price;
        @BindView(R.id.eventPrice)
        TextView eventPrice;
        @BindView(R.id.attachmentIcon)
        TextView attachmentIcon;
        @BindView(R.id.response)
        TextView response;
        @BindView(R.id.icon_interest)
        TextView iconInterested;
        @BindView(R.id.txt_interested)
        TextView txtInterested;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Fonts are set once, when the holder is created, not on each bind. The icon views get
            // the IconMoon font, and the text views get light italic, semibold or regular.
            MainApplication.getInstance().setFontLightItalic(eventTags);
            MainApplication.getInstance().setFontSemiBold(eventSubject);
            MainApplication.getInstance().setFontRegular(eventTime);
            MainApplication.getInstance().setFontRegular(eventLocation);
            MainApplication.getInstance().setFontRegular(eventPrice);
            MainApplication.getInstance().setFontRegular(eventDate);
            MainApplication.getInstance().setFontRegular(txtInterested);
            MainApplication.getInstance().setFontIconMoon(icon_calendar);
            MainApplication.getInstance().setFontIconMoon(attachmentIcon);
            MainApplication.getInstance().setFontIconMoon(icon_location);
            MainApplication.getInstance().setFontIconMoon(icon_price);
            MainApplication.getInstance().setFontIconMoon(response);
            MainApplication.getInstance().setFontIconMoon(icon_time);
            MainApplication.getInstance().setFontIconMoon(iconInterested);
        }
    }
}
