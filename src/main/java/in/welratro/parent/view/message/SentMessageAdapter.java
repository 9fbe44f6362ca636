/*
 * Adapts the activity's list of Message objects to RecyclerView rows. Each item's own view type
 * selects either a loading row or a sent-message row. A message row shows an avatar, the
 * recipients, the subject, the body as plain text, a formatted date and a horizontal list of
 * attachments. Tapping an attachment opens a video player, and tapping the row opens the message
 * details screen with the message id.
 */
package in.welratro.parent.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.AttachmentItemClickListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SentMessageAdapter extends RecycleViewPagingAdapter {

    private Context context;
    /**
     * Shares the caller's list by reference; the activity adds items and calls notify, and this
     * adapter only reads it.
     */
    private ArrayList<Message> mDataList;

    public SentMessageAdapter(Context context, ArrayList<Message> mDataList) {
        this.context = context;
        this.mDataList = mDataList;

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
        // The view type is taken from each Message, so a loader entry in the list produces a
        // progress row.
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads by the holder's current adapter position rather than the position argument, and
        // skips null entries.
        Message message = mDataList.get(holder.getAdapterPosition());
        if (message == null)
            return;
        if (holder instanceof ViewHolderProgress) {
            ((ViewHolderProgress) holder).bind(null);
        } else
            ((ViewHolderItem) holder).bind(message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ItemLoader inflates the load-more row and ItemView the message row.
        switch (viewType) {
            case ViewType.ItemLoader:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                return new ViewHolderProgress(loadingView);
            case ViewType.ItemView:
                View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sent_messages, parent, false);
                return new ViewHolderItem(messageView);
            default:
                return null;
        }
    }


    @Override
    public void addLoadingView() {

    }

    @Override
    public void removeLoadingView() {

    }

    public class ViewHolderItem extends BaseViewHolder<Message> {

        @BindView(R.id.profileImage)  public ImageView profileImage;
        @BindView(R.id.profileText)  public TextView  profileText;
        @BindView(R.id.messageLayout) public RelativeLayout messageLayout;
        @BindView(R.id.messageSender) public TextView messageSender;
        @BindView(R.id.recycle_attachment) public RecyclerView recyclerView;
        @BindView(R.id.messageSubject)  public TextView messageSubject;
        @BindView(R.id.messageBody) public TextView messageBody;
        @BindView(R.id.days) public TextView  days;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Message message) {
            // Builds the description from a constant plus the row position, so each avatar can be
            // told apart.
            profileImage.setContentDescription(AppConstants.CONTENT_DESCRIPTION +getAdapterPosition());

            // With a sender image, Glide loads it as a 200x200 circle, using a placeholder while
            // it loads. Without one, a text initial is shown instead.
            if(message.getSenderImage() != null){
                profileText.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(message.getSenderImage()).placeholder(R.drawable.user).override(200,200).circleCrop().into(profileImage);
            }else{
                profileText.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.GONE);
                // Uses the first character of the sender name, so "Ravi" gives "R"; a null or
                // empty name gives "H".
                String nameChar = message.getSenderName() != null && !message.getSenderName().isEmpty() ? message.getSenderName().subSequence(0, 1).toString() : "H";
                profileText.setText(nameChar);
            }


            // Shows the first recipient, and adds " and more" when there are several. For example,
            // two users A and B give "A and more", and a single user A gives "A".
            if (message.getUserModel().size() > 0) {
                messageSender.setText(MessageFormat.format("{0}{1}", message.getUserModel().get(0).getName(), (message.getUserModel().size() > 1 ? " and more" : "")));
            } else {
                messageSender.setText("");
            }
            messageSubject.setText(message.getSubject());
            messageBody.setText(AppUtil.convertHtmlToString(message.getBody()));
            days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(message.getCreatedAt())));
            // A new horizontal attachment adapter is built on every bind, with the message and the
            // row position.
            AttachmentMessageAdaptor messageAdaptor = new AttachmentMessageAdaptor(context,message.getAttachments(),message,getAdapterPosition());
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(messageAdaptor);
            messageAdaptor.setOnClickListener(new AttachmentItemClickListener() {
                @Override
                public void onClick(Attachment attachment, int position) {
                    // The cast requires the adapter's context to be SentMessageActivity. A
                    // position of NO_POSITION is ignored.
                    if(attachment!=null && position!=RecyclerView.NO_POSITION && context!=null){
                        AppUtil.openVideoPlayer((SentMessageActivity)context,attachment.getUrl());
                    }
                }
            });

            // The attachment strip is hidden when the message has no attachments.
            recyclerView.setVisibility(message.getAttachments().size() > 0 ? View.VISIBLE : View.GONE);
            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().LogEvent("Sens Message", "Click", "Open send message details page");

                    // Opens SentMessageDisplayActivity with the message id stored under
                    // AppConstants.ID, and only while the context is set and the list is
                    // non-empty.
                    if (context != null && mDataList != null && mDataList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstants.ID, message.getMessageId());
                        Intent intent = new Intent(context, SentMessageDisplayActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            
        }
    }
}
