/*
 * Lists messages the user has sent in a RecyclerView and opens one in SentMessagesDisplay when its
 * row is tapped. onBindViewHolder fills each reused row from a Message: a sender avatar, a
 * recipient label built from the first class, group or user, the subject, the body converted from
 * HTML, a local-time date and an attachment marker. Each visible state is set on every branch,
 * because a recycled row still shows whatever the previous message left.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.SentMessagesDisplay;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SentMessagesAdapter extends RecyclerView.Adapter<SentMessagesAdapter.ViewHolder> {

    private ArrayList<Message> _messages;
    /**
     * Supplied by the caller and used both for the Glide loads and to start the detail activity.
     */
    private Context context;

    public SentMessagesAdapter(Context context, ArrayList<Message> messages) {
        this._messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.adapter_sent_messages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Message message = _messages.get(position);
        if (message == null)
            return;

        String more = "";
        // Counts recipients across all three lists, and a total above one adds a suffix. For
        // example, one class and two users give 3, so the label reads the class name followed by "
        // and more".
        if ((message.Classes.size() + message.Groups.size() + message.Users.size() > 1)) {
            more = " and more";
        }
        // Three avatar cases: a remote image; otherwise the sender's first letter in a blue
        // circle; otherwise the default user drawable.
        if (message.SenderImage != null) {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            // Glide shows the user drawable while loading, scales the image to 200 pixels and
            // crops it to a circle.
            GlideApp.with(context).load(message.SenderImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
        } else if (message.SenderName != null && !message.SenderName.isEmpty()) {
            holder.profileText.setVisibility(View.VISIBLE);
            holder.profileImage.setVisibility(View.GONE);
            holder.profileText.setBackgroundResource(R.drawable.circle_blue);
            holder.profileText.setText(message.SenderName.subSequence(0, 1));
        } else {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            // Cancels any Glide load still tied to this recycled view, so an image requested for
            // an earlier message cannot arrive after the default icon is set.
            GlideApp.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.user);
        }
        // The label names the first class if there is one, else the first group, else the first
        // user. With no recipients it is emptied, so old text from a recycled row does not remain.
        if (message.Classes.size() != 0) {
            holder.messageSender.setText(MessageFormat.format("{0}{1}", message.Classes.get(0).Name, more));
        } else if (message.Groups.size() != 0) {
            holder.messageSender.setText(MessageFormat.format("{0}{1}", message.Groups.get(0).Name, more));
        } else if (message.Users.size() != 0) {
            holder.messageSender.setText(MessageFormat.format("{0}{1}", message.Users.get(0).Name, more));
        } else {
            holder.messageSender.setText("");
        }
        holder.messageSubject.setText(message.Subject);
        holder.messageBody.setText(AppUtil.convertHtmlToString(message.Body));
        // CreatedAt is moved into the device's time zone before it is formatted for display.
        holder.days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(message.CreatedAt)));
        if (message.Attachments.size() != 0) {
            holder.attachment.setVisibility(View.VISIBLE);
        } else {
            holder.attachment.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the previous one, and it captures this
        // row's message, which travels to the detail screen as an Intent extra.
        holder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SentMessagesDisplay.class);
                intent.putExtra("message", message);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return _messages.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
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

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
