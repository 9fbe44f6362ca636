/*
 * Shows a list of consent requests as rows and opens the detail screen for a tapped row.
 * RecyclerView calls onCreateViewHolder to inflate a row and keep the parent's context. It then
 * calls onBindViewHolder, which fills that row from the consent at the given position: type label,
 * sender avatar, highlight colors, subject, body, creation time, attachment marker and answer
 * icon. The list passed to the constructor is held directly and read on every bind, count and
 * click, so changes to it must be followed by the adapter's notify calls.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.ConsentDetailActivity;
import com.example.gaps.helloparent.domain.Consent;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.util.List;

import org.joda.time.DateTime;

public class ConsentsAdapter extends RecyclerView.Adapter<ConsentsAdapter.ViewHolder> {

    /**
     * Consents in display order; a null entry makes the bind return early, so its row keeps
     * whatever it showed when last bound.
     */
    private List<Consent> _consents;
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder and the click handler depend on
     * it, which holds because RecyclerView creates a holder before it binds it.
     */
    private Context context;


    public ConsentsAdapter(List<Consent> data) {
        this._consents = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.profileText)
        TextView profileText;
        @BindView(R.id.messageLayout)
        RelativeLayout messageLayout;
        @BindView(R.id.messageSender)
        TextView messageSender;
        @BindView(R.id.attachment)
        TextView attachment;
        @BindView(R.id.messageSubject)
        TextView messageSubject;
        @BindView(R.id.messageBody)
        TextView messageBody;
        @BindView(R.id.days)
        TextView days;
        @BindView(R.id.response)
        TextView response;
        @BindView(R.id.messageType)
        TextView messageType;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_consents, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Consent consent = _consents.get(position);
        if (consent == null)
            return;
        if (consent.IsInvitation) {
            holder.messageType.setText(context.getResources().getString(R.string.txt_Rsvp));
        } else {
            holder.messageType.setText(context.getResources().getString(R.string.txt_consent));
        }
        // An image takes precedence over the initial. With neither an image nor a non-empty name,
        // the default user image is shown.
        if (consent.SenderImage != null) {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(consent
                            .SenderImage)
                    .placeholder(R.drawable.user)
                    .override(200)
                    .centerCrop()
                    .circleCrop()
                    .into(holder.profileImage);
        } else if (consent.SenderName != null && !consent.SenderName.isEmpty()) {
            holder.profileImage.setVisibility(View.GONE);
            holder.profileText.setVisibility(View.VISIBLE);
            holder.profileText.setBackgroundResource(R.drawable.circle_blue);
            // SenderName is non-empty here, so taking characters 0 to 1 always yields exactly one
            // character; for a sender named "bob" the circle shows "b".
            holder.profileText.setText(consent.SenderName.subSequence(0, 1));
        } else {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            // Any pending image load for this recycled view is cancelled first, so an earlier
            // row's sender picture cannot land over the default image.
            GlideApp.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.user);
        }
        // Unanswered consents whose LastDate, in the device time zone, is now or later are drawn
        // in red; answered ones and those past LastDate use the theme colors. Both branches set
        // colors because a recycled row otherwise keeps the previous row's colors.
        if (consent.ResponseDate == null && (AppUtil.convertToCurrentTimeZone(consent.LastDate).isEqualNow() || AppUtil.convertToCurrentTimeZone(consent.LastDate).isAfter(DateTime.now()))) {
            holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.days.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.theme_text_primary));
            holder.days.setTextColor(ContextCompat.getColor(context, R.color.theme_text_secondary));
        }
        holder.messageSender.setText(AppUtil.capitalizeText(consent.SenderName));
        holder.messageSubject.setText(AppUtil.capitalizeText(consent.Subject));
        if (consent.Body != null && !consent.Body.trim().isEmpty()) {
            holder.messageBody.setVisibility(View.VISIBLE);
            holder.messageBody.setText(AppUtil.convertHtmlToString(consent.Body));
        } else {
            holder.messageBody.setVisibility(View.GONE);
        }
        // CreatedAt is moved into the device time zone before it is formatted for the days label.
        holder.days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(consent.CreatedAt)));
        if (consent.Attachments == null || consent.Attachments.size() == 0) {
            holder.attachment.setVisibility(View.GONE);
        } else {
            holder.attachment.setVisibility(View.VISIBLE);
        }
        // The answer icon appears only once ResponseDate is set; Response true shows the success
        // icon on green, false the cancel icon on red.
        if (consent.ResponseDate != null) {
            holder.response.setVisibility(View.VISIBLE);
            if (consent.Response) {
                holder.response.setText(R.string.icon_success);
                holder.response.setBackground(context.getResources().getDrawable(R.drawable.circle_green));
            } else {
                holder.response.setText(R.string.icon_cancel);
                holder.response.setBackground(context.getResources().getDrawable(R.drawable.circle_red));
            }
        } else {
            holder.response.setVisibility(View.GONE);
        }
        holder.messageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so inserts or
                // removals after binding still open the tapped consent. NO_POSITION, seen while
                // the row is being removed or the data is changing, makes the tap do nothing.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION)
                    return;
                Intent mainIntent = new Intent(context, ConsentDetailActivity.class);
                // The detail screen receives the consent serialized by toJson under the key
                // "consent".
                mainIntent.putExtra("consent", _consents.get(clickedPosition).toJson());
                context.startActivity(mainIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return _consents.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
