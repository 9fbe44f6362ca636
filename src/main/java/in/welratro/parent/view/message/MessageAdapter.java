/*
 * Shows a pageable list of messages as three kinds of rows: normal message rows, deleted-message
 * rows and a trailing loading row. The adapter shares the caller's Message list. getItemViewType
 * picks the kind for each entry, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the entry to the holder's bind. addLoadingView appends a placeholder
 * Message and removeLoadingView removes the last entry, so the two calls must be paired with
 * nothing appended in between. Row clicks, star toggles and attachment taps change the shared
 * Message in place and call back into the hosting MessageActivity or ArchiveMessageActivity
 * through the context.
 */
package in.welratro.parent.view.message;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.databinding.ItemDeletedMessageBinding;
import in.welratro.parent.listener.AttachmentItemClickListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderDeletedMessage;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import org.joda.time.DateTime;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends RecycleViewPagingAdapter {
    private static String TAG = "MessageAdapter";
    /**
     * Used for Glide, styles and colours. It is also checked by type to reach the host activity's
     * searchText and openDetailsPage.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy, so outside changes to it need matching notify calls.
     * getItemCount reads its size directly, so the list must not be null.
     */
    private ArrayList<Message> mDataList;

    public MessageAdapter(Context context, ArrayList<Message> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    // Highlights every case-insensitive occurrence of the search text.
    private void setSelectedText(Context context, TextView text, String fullmsg, String serachMsg) {
        // Does nothing when context or the view is null. serachMsg must be non-null here; the
        // contains check is a cheap test that runs before the regex scan.
        if (context != null && text != null) {
            if (fullmsg != null && fullmsg.toLowerCase().contains(serachMsg.toLowerCase())) {
                SpannableStringBuilder corresSp = new SpannableStringBuilder(fullmsg);
                // Pattern.quote makes the search text match literally, so '.' or '(' match
                // themselves, and (?ui) makes case folding Unicode-aware. For example, with the
                // text "Fee due, FEE paid" and the search "fee", spans cover 0–3 and 9–12.
                Pattern pattern = Pattern.compile("(?ui)" + Pattern.quote(serachMsg), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(fullmsg);
                // Every match gets its own span, so repeated occurrences are all highlighted.
                while (matcher.find()) {

                    BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(
                            Color.YELLOW);
                    corresSp.setSpan(backgroundSpan, matcher.start(), matcher.end(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                text.setText(corresSp);
            } else {
                // When there is no match or the text is null, plain text is set. This also clears
                // highlight spans left on a reused view by an earlier bind.
                text.setText(fullmsg);
            }
        }
    }

    @Override
    public void addLoadingView() {
        try {
            // Skipped on an empty list, so a loader row never appears on its own.
            if (mDataList != null && mDataList.size() > 0) {
                // The placeholder carries only the ItemLoader view type. onBindViewHolder passes
                // null to the progress holder instead of this model.
                Message model = new Message();
                model.setViewType(ViewType.ItemLoader);
                mDataList.add(model);
                // Reports the new last index, for example 20 after a page of 20 items.
                notifyItemInserted(mDataList.size() - 1);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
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
    public int getItemViewType(int position) {
        // A deleted message always uses DELETED_MESSAGE_VIEW, whatever view type is stored on it.
        if (mDataList.get(position).isDeleted()) {
            return ViewType.DELETED_MESSAGE_VIEW;
        } else
            return mDataList.get(position).getViewType();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Uses the holder's current adapter position rather than the passed-in i.
        int position = holder.getAdapterPosition();
        Message modeldata = mDataList.get(position);
        if (modeldata == null)
            return;
        // Checks go loader first, then deleted; any other holder is cast to ViewHolderItem.
        if (holder instanceof ViewHolderProgress) {
            ((ViewHolderProgress) holder).bind(null);
        } else {
            if (holder instanceof ViewHolderDeletedMessage) {
                {
                    final ViewHolderDeletedMessage viewHolder = (ViewHolderDeletedMessage) holder;
                    viewHolder.bind(modeldata);
                }

            } else {
                final ViewHolderItem viewHolder = (ViewHolderItem) holder;
                viewHolder.bind(modeldata);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each case matches a value from getItemViewType. The deleted row uses a data-binding
        // class, while the other two inflate layouts directly.
        switch (viewType) {
            case ViewType.ItemLoader: {
                // Passing attachToRoot as false gives the row the parent's layout params without
                // adding it; RecyclerView attaches it later itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_load_more, viewGroup, false);
                viewHolder = new ViewHolderProgress(view);
            }
            break;
            case ViewType.ItemView: {
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inbox_message_swipe, viewGroup, false);
                viewHolder = new ViewHolderItem(view2);
            }


            break;
            case ViewType.DELETED_MESSAGE_VIEW: {
                ItemDeletedMessageBinding itemDeletedMessageBinding = ItemDeletedMessageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                viewHolder = new ViewHolderDeletedMessage(itemDeletedMessageBinding);


            }
            break;
        }
        return viewHolder;
    }

    @Override
    public void removeLoadingView() {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                // Whatever entry is last gets removed, so this relies on addLoadingView having
                // appended the loader last.
                mDataList.remove(mDataList.size() - 1);
                // After removal the size equals the removed index. For example, 21 entries become
                // 20, and index 20 is reported.
                notifyItemRemoved(mDataList.size());
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }


    /**
     * A non-static inner class, so it can use the adapter's context and notify the adapter through
     * outerAdapter.
     */
    public class ViewHolderItem extends BaseViewHolder<Message> {
        @BindView(R.id.view_foreground)
        public LinearLayout viewForeground;
        @BindView(R.id.profileImage)
        public ImageView profileImage;
        @BindView(R.id.profileText)
        public TextView profileText;
        @BindView(R.id.messageSender)
        public TextView messageSender;
        @BindView(R.id.recycle_attachment)
        public RecyclerView recyclerView;
        @BindView(R.id.messageSubject)
        public TextView messageSubject;
        @BindView(R.id.messageBody)
        public TextView messageBody;
        @BindView(R.id.days)
        public TextView days;
        @BindView(R.id.img_star)
        public ImageView imgStar;
        @BindView(R.id.layout_left_swipe)
        public LinearLayout layoutLeftSwipe;
        @BindView(R.id.layout_right_swipe)
        public LinearLayout layoutRightSwipe;
        @BindView(R.id.txt_archive_bottom)
        public TextView txtArchiveBottom;

        public ViewHolderItem(View view) {
            super(view);
            // Fills the @BindView fields through MessageAdapter$ViewHolderItem_ViewBinding; a
            // missing id throws here.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Message mData) {

            Message message = mData;
            // The adapter position is appended to the description, so each row gets a distinct
            // one; for example, row 3 ends in "3".
            profileImage.setContentDescription(AppConstants.CONTENT_DESCRIPTION + getAdapterPosition());
            // Avatar order: the app icon for type "WelraTro", then the sender image, then the
            // first letter of the sender name, or "H" if there is no name.
            if (mData.getMessageType() != null && mData.getMessageType().equals("WelraTro")) {
                // Each branch sets both visibilities, because recycled holders may still carry the
                // state left by another branch.
                profileText.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);

                Glide.with(context).load(R.drawable.app_icon_transparent1).override(200, 200).circleCrop().into(profileImage);

            } else if (mData.getSenderImage() != null) {
                profileText.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(mData.getSenderImage()).placeholder(R.drawable.user).override(200, 200).circleCrop().into(profileImage);
            } else {
                profileText.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.GONE);
                // subSequence(0, 1) takes the first character, so "Sender" gives "S".
                profileText.setText(mData.getSenderName() != null && !mData.getSenderName().isEmpty() ? mData.getSenderName().subSequence(0, 1) : "H");
            }

            // A null read time marks the message as unread, which gets the bold styles and the
            // darker body colour. Read messages get the regular styles.
            if (mData.getReadTime() == null) {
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
            if (mData.isShowDesignation()) {

                // When isShowDesignation is set, only the designation is shown, falling back to
                // the sender name if the designation is null.
                messageSender.setText(MessageFormat.format("{0}", mData.getDesignation() != null ? mData.getDesignation() : mData.getSenderName()));
            } else if (mData.getDesignation() != null) {
                // Otherwise an existing designation is appended in brackets, so name "Admin" and
                // designation "Principal" give "Admin (Principal)".
                messageSender.setText(MessageFormat.format("{0} ({1})", mData.getSenderName(), mData.getDesignation()));
            } else {
                // With no designation the sender name is shown, or "Hello Parent" when the name is
                // null.
                messageSender.setText(MessageFormat.format("{0}", mData.getSenderName() != null ? mData.getSenderName() : "Hello Parent"));
            }

            // Highlighting needs a MessageActivity host and a search text of at least three
            // characters. Shorter text shows the subject and body unhighlighted.
            if (context instanceof MessageActivity && AppUtil.isObjectNotNullOrEmpty(((MessageActivity) context).searchText) && ((MessageActivity) context).searchText.length() > 2) {
                setSelectedText(context, messageSubject, mData.getSubject(), ((MessageActivity) context).searchText);
                // The body HTML is turned into plain text before searching, so matches and spans
                // refer to the visible text.
                setSelectedText(context, messageBody, AppUtil.convertHtmlToString(mData.getBody()), ((MessageActivity) context).searchText);

            } else {
                messageSubject.setText(mData.getSubject());
                messageBody.setText(AppUtil.convertHtmlToString(mData.getBody()));
            }
            // createdAt is converted to the device time zone first, then formatted for the days
            // label.
            days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(mData.getCreatedAt())));


            // A new attachment adapter is built on every bind, given this row's message and
            // position.
            final AttachmentMessageAdaptor adaptor = new AttachmentMessageAdaptor(context, mData.getAttachments(), mData, getAdapterPosition());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adaptor);

            adaptor.setOnClickListener(new AttachmentItemClickListener() {
                @Override
                public void onClick(Attachment attachment, int position) {

                    // Taps without a valid position, an attachment or a URL are ignored.
                    if (context != null && position != RecyclerView.NO_POSITION && attachment != null && attachment.getUrl() != null) {


                        // Opening an attachment counts as reading the message. The dashboard is
                        // flagged for refresh, a read time is set, and the row is rebound with the
                        // read styles before the player opens.
                        AppConstants.IS_DASHBOARD_FRESH = true;
                        message.setReadTime(new DateTime());
                        outerAdapter().notifyItemChanged(getAdapterPosition());
                        // Any host that is not ArchiveMessageActivity is cast to MessageActivity.
                        if (context instanceof ArchiveMessageActivity)
                            AppUtil.openVideoPlayer((ArchiveMessageActivity) context, attachment.getUrl());
                        else
                            AppUtil.openVideoPlayer((MessageActivity) context, attachment.getUrl());
                    }
                }
            });

            // getAttachments must be non-null here; an empty list hides the strip.
            recyclerView.setVisibility(mData.getAttachments().size() > 0 ? View.VISIBLE : View.GONE);
            imgStar.setImageResource(mData.getStarredDate() != null
                    ? R.drawable.ic_star_fill_white_24dp
                    : R.drawable.ic_star_border_white_24dp);
            // Listeners are set again on each bind and capture this bind's message, so a recycled
            // row acts on its current message. The position is read when the click happens.
            viewForeground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MessageActivity)

                        ((MessageActivity) context).openDetailsPage(message, getAdapterPosition());
                    else if (context instanceof ArchiveMessageActivity)

                        ((ArchiveMessageActivity) context).openDetailsPage(message, getAdapterPosition());
                }
            });
            imgStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstants.IS_DASHBOARD_FRESH = true;
                    // Toggles the star: a null date becomes the current time, and a set date
                    // becomes null.
                    message.setStarredDate(message.getStarredDate() == null
                            ? new DateTime()
                            : null);

                    MainApplication.getInstance().LogEvent("Star Message", "Click", message.getStarredDate() != null ? "Star message marked" : "Unstar message marked");

                    // The row is redrawn right away, before the server request. Both ids are then
                    // sent with the new starred state, which is true when a date is now set.
                    outerAdapter().notifyItemChanged(getAdapterPosition());

                    StaticAPI.toggleStarAndArchive(message.getId(), message.getMessageId(), message.getStarredDate() != null ? true : false, null);
                }
            });


        }

        /**
         * Gives the anonymous listeners a way to reach the enclosing adapter, since this inside
         * them refers to the listener.
         */
        final MessageAdapter outerAdapter() {
            return MessageAdapter.this;
        }
    }
}
