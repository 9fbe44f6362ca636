/*
 * Lists dashboard messages in a RecyclerView, in two row kinds: deleted messages and normal
 * messages. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder dispatches on the holder's class. ViewHolder.bind fills a normal row with the
 * avatar, read or unread styling, sender line, subject, plain-text body, date, attachment flag and
 * star icon. Its click listeners change the Message object in place and refresh the row with
 * notifyItemChanged. A row click opens MessageDisplayActivity, and a star click also sends the new
 * star state to the server.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.databinding.ItemDeletedMessageBinding;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.commonpage.ViewHolderDeletedMessage;
import in.welratro.parent.view.message.MessageDisplayActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified.
     */
    private ArrayList<Message> mDataList;
    /**
     * Used for Glide loads, text styles, colours and starting MessageDisplayActivity from a row
     * click.
     */
    private Context context;

    public DashboardMessageAdapter(Context context, ArrayList<Message> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        // Shows the whole list; unlike the pending-fees and promotion adapters, which stop at 4
        // and 5, there is no cap.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's default, so rows have no item ids of their own here.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than at the position
        // argument.
        Message message = mDataList.get(holder.getAdapterPosition());
        // A null entry returns before any view is touched, so a recycled row keeps whatever the
        // previous message left in it.
        if (message == null) return;
        // The holder class mirrors the choice made in onCreateViewHolder: only
        // DELETED_MESSAGE_VIEW produces a ViewHolderDeletedMessage.
        if (holder instanceof ViewHolderDeletedMessage) {
            ((ViewHolderDeletedMessage) holder).bind(message);
        } else {
            // Every view type other than the deleted one is created as ViewHolder, which is why
            // this cast holds.
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Deleted rows use data binding through ItemDeletedMessageBinding; normal rows use the
        // item_dashboard_message layout with ButterKnife.
        if (viewType == ViewType.DELETED_MESSAGE_VIEW) {
            ItemDeletedMessageBinding binding = ItemDeletedMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderDeletedMessage(binding);
        }
        // Any other view type value falls through to this single layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Deletion takes precedence over the message's own view type. A getViewType() value of
        // DELETED_MESSAGE_VIEW would also be inflated as a deleted row.
        if (mDataList.get(position).isDeleted()) {
            return ViewType.DELETED_MESSAGE_VIEW;
        } else {
            return mDataList.get(position).getViewType();
        }
    }

    /**
     * Inner, not static, so bind can use the adapter's context and call notifyItemChanged on the
     * adapter.
     */
    public class ViewHolder extends BaseViewHolder<Message> {

        @BindView(R.id.profileImage)
        public ImageView profileImage;
        @BindView(R.id.profileText)
        public TextView profileText;
        @BindView(R.id.messageSender)
        public TextView messageSender;
        @BindView(R.id.messageSubject)
        public TextView messageSubject;
        @BindView(R.id.messageBody)
        public TextView messageBody;
        @BindView(R.id.attachment)
        public TextView attachment;
        @BindView(R.id.days)
        public TextView days;
        @BindView(R.id.img_star)
        public ImageView imgStar;
        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;
        @BindView(R.id.layout_left_swipe)
        public LinearLayout layoutLeftSwipe;
        @BindView(R.id.layout_right_swipe)
        public LinearLayout layoutRightSwipe;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DashboardMessageAdapter$ViewHolder_ViewBinding,
            // so the fields are non-null before bind runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Message message) {
            // Appends the adapter position to the constant, for example position 3 gives the
            // constant followed by "3".
            profileImage.setContentDescription(AppConstants.CONTENT_DESCRIPTION + getAdapterPosition());

            // Avatar order: messages typed "WelraTro" show the app icon, then the sender image
            // if present, else the first letter of the sender name, or "H" when there is no name.
            if (message.getMessageType() != null && message.getMessageType().equals("WelraTro")) {
                // Each avatar branch sets both visibilities, so a recycled row never shows the
                // image and the letter together.
                profileText.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                profileImage.setImageResource(R.drawable.app_icon);
            } else if (message.getSenderImage() != null) {
                profileText.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                // Shows the placeholder while the sender image loads, then draws it at 200 by 200
                // pixels with a circular crop.
                Glide.with(context)
                        .load(message.getSenderImage())
                        .placeholder(R.drawable.placeholder_high)
                        .override(200, 200)
                        .circleCrop()
                        .into(profileImage);
            } else {
                profileText.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.GONE);
                // A sender name such as "Teacher" gives "T"; a null or empty name gives "H".
                CharSequence name = message.getSenderName() != null && message.getSenderName().length() > 0 ? message.getSenderName().subSequence(0, 1) : "H";
                profileText.setText(name);
            }
            // A null read time marks the message unread, giving bold and medium styles and the
            // blackLight body colour. Both branches set all four views, so a recycled row never
            // keeps the previous message's style.
            if (message.getReadTime() == null) {
                messageSender.setTextAppearance(context, R.style.HeadingBold);
                messageSubject.setTextAppearance(context, R.style.SubHeadingMedium);
                days.setTextAppearance(context, R.style.SubHeadingMedium);
                messageBody.setTextColor(context.getResources().getColor(R.color.blackLight));
            } else {
                messageSender.setTextAppearance(context, R.style.HeadingRegular);
                messageSubject.setTextAppearance(context, R.style.SubHeadingRegular);
                days.setTextAppearance(context, R.style.SubHeadingRegular);
                messageBody.setTextColor(context.getResources().getColor(R.color.readMessage));
            }
            if (message.isShowDesignation()) {
                // With showDesignation set, only one value is shown: the designation, or the
                // sender name when there is no designation.
                messageSender.setText(MessageFormat.format("{0}", message.getDesignation() != null ? message.getDesignation() : message.getSenderName()));
            } else {
                if (message.getDesignation() != null) {
                    // A sender "Anu" with designation "Principal" shows "Anu (Principal)"; a null
                    // name is replaced by "Example Messenger".
                    messageSender.setText(MessageFormat.format("{0} ({1})", message.getSenderName() != null ? message.getSenderName() : "Example Messenger", message.getDesignation()));
                } else {
                    messageSender.setText(MessageFormat.format("{0}", message.getSenderName() != null ? message.getSenderName() : "Example Messenger"));
                }
            }
            messageSubject.setText(message.getSubject());
            // The body is stored as HTML and shown as plain text.
            messageBody.setText(AppUtil.convertHtmlToString(message.getBody()));
            // createdAt is converted to the device time zone before it is formatted for display.
            days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(message.getCreatedAt())));
            // The attachment label shows only when the attachment list has at least one entry.
            attachment.setVisibility(message.getAttachments().size() > 0 ? View.VISIBLE : View.GONE);
            // A starred date, when present, chooses the filled star; otherwise the outlined star
            // is shown.
            imgStar.setImageResource(message.getStarredDate() != null ? R.drawable.ic_star_fill_white_24dp : R.drawable.ic_star_border_white_24dp);

            viewForeground.setOnClickListener(v -> {
                try {
                    // Marks the message as read on the Message object and rebinds the row, so the
                    // read styles apply before the detail screen opens.
                    if (message.getReadTime() == null) {
                        message.setReadTime(new org.joda.time.DateTime());
                        notifyItemChanged(getAdapterPosition());
                    }
                    MainApplication.getInstance().LogEvent("Message", "Click", "open message details page");
                    Bundle bundle = new Bundle();
                    // The detail screen receives the message id, the document id and the receiver
                    // id under the three AppConstants keys.
                    bundle.putString(AppConstants.ID, message.getMessageId());
                    bundle.putString(AppConstants.DOC_ID, message.getId());
                    bundle.putString(AppConstants.STUDENT_ID, message.getReceiverId());
                    Intent intent = new Intent(context, MessageDisplayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any exception while opening the message is only logged, so a failed click
                    // does not crash the list.
                    Log.e("Error", "Exception");
                }
            });

            imgStar.setOnClickListener(v -> {
                // Flips the star state on the Message first, so the log label, the redrawn icon
                // and the API call below all see the new state.
                message.setStarredDate(message.getStarredDate() == null ? new org.joda.time.DateTime() : null);
                MainApplication.getInstance().LogEvent("Star Message", "Click", message.getStarredDate() != null ? "Star message marked" : "Unstar message marked");
                notifyItemChanged(getAdapterPosition());
                // Sends the new starred state (true when a date is now set) for both ids, with
                // null as the last argument.
                StaticAPI.toggleStarAndArchive(message.getId(), message.getMessageId(), message.getStarredDate() != null, null);
            });

        }
    }
}
