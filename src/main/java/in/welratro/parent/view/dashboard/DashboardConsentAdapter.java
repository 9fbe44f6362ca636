/*
 * Lists consent requests on the dashboard. Each row shows the sender's photo, name and subject, a
 * formatted date and an attachment marker, plus a check or red cancel icon once a response date
 * exists. Tapping a row opens the consent detail screen for that id. onCreateViewHolder inflates
 * the row layout, the holder binds its views, and onBindViewHolder passes each non-null consent to
 * the holder's bind. Styles and visibilities are set in both branches on every bind, because
 * holders are reused for other rows.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Consent;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.consent.ConsentDetailActivity;

import java.util.List;

public class DashboardConsentAdapter extends RecyclerView.Adapter<DashboardConsentAdapter.ViewHolder> {

    /**
     * The caller's list; getItemCount and onBindViewHolder read it directly.
     */
    private List<Consent> mDataList;
    private Context context;

    public DashboardConsentAdapter(Context context, List<Consent> dataList) {
        this.context = context;
        this.mDataList = dataList;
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
    public void onBindViewHolder(DashboardConsentAdapter.ViewHolder holder, int position) {
        final Consent consent = mDataList.get(holder.getAdapterPosition());

        // A null entry leaves the holder showing its previous row.
        if (consent == null) {
            return;
        }

        holder.bind(consent);
    }

    @Override
    public DashboardConsentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_dashboard_consent_rsvp, parent, false);
        return new DashboardConsentAdapter.ViewHolder(view);
    }


    /**
     * An inner class so bind can reach the adapter's context for Glide, text styles and starting
     * the detail screen.
     */
    public class ViewHolder extends BaseViewHolder<Consent> {

        @BindView(R.id.img_sender)
        public ImageView imgSender;

        @BindView(R.id.layout_click)
        public LinearLayout layoutClick;

        @BindView(R.id.txt_sender_name)
        public TextView txtSenderName;
        @BindView(R.id.attachment)
        public TextView attachment;
        @BindView(R.id.txt_subject)
        public TextView txtSubject;
        @BindView(R.id.days)
        public TextView days;
        @BindView(R.id.response)
        public ImageView response;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final Consent consent) {

            // With no sender image, the default user drawable serves as both the source and the
            // placeholder.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(consent.getSenderImage() != null ?
                            consent.getSenderImage() : R.drawable.user)
                    .placeholder(R.drawable.user);

            // Decoded at 200 by 200 pixels and cropped to a circle.
            requestBuilder.override(200, 200).circleCrop().into(imgSender);

            // Active consents get bold and medium styles, and others get regular ones; both
            // branches set all three views, so a reused row never keeps the wrong weight.
            if (consent.isActive()) {
                txtSenderName.setTextAppearance(context, R.style.HeadingBold);
                txtSubject.setTextAppearance(context, R.style.SubHeadingMedium);
                days.setTextAppearance(context, R.style.SubHeadingMedium);

            } else {
                txtSenderName.setTextAppearance(context, R.style.HeadingRegular);
                txtSubject.setTextAppearance(context, R.style.SubHeadingRegular);
                days.setTextAppearance(context, R.style.SubHeadingRegular);
            }

            // An empty string replaces a sender name that AppUtil.isObjectNotNullOrEmpty rejects.
            txtSenderName.setText(AppUtil.isObjectNotNullOrEmpty(consent.getSenderName()) ?
                    consent.getSenderName() : "");
            txtSubject.setText(consent.getSubject());
            // The creation time is first converted to the current time zone, then formatted for
            // display.
            days.setText(DateTimeFormatter.setFormattedDatTime(
                    DateTimeFormatter.convertToCurrentTimeZone(consent.getCreatedAt())));

            // Shown only for a non-null, non-empty attachment list; otherwise it is GONE and takes
            // no space.
            attachment.setVisibility(consent.getAttachments() != null
                    && consent.getAttachments().size() > 0 ?  View.VISIBLE : View.GONE);

            // The icon appears only when a response date exists: a check circle when isResponse is
            // true, the red cancel icon when it is false.
            if(consent.getResponseDate() != null){
                response.setVisibility(View.VISIBLE);
                response.setImageResource(consent.isResponse() ?
                        R.drawable.ic_check_circle_64 : R.drawable.ic_cancel_red);
            }else{
                response.setVisibility(View.GONE);
            }

            // Only the id goes to the detail screen, under AppConstants.ID, while the album list
            // sends the whole object as JSON.
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ConsentDetailActivity.class);
                    intent.putExtra(AppConstants.ID, consent.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
