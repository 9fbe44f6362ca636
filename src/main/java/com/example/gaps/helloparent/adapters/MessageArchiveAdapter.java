/*
 * Shows archived messages as RecyclerView rows and reacts to taps on a row or its star.
 * onCreateViewHolder inflates a row whose ViewHolder binds its views and sets fonts.
 * onBindViewHolder then fills that row from the Message at its adapter position: avatar, unread
 * colouring, star icon, texts, date and attachment marker. The message list is kept by reference,
 * so the row count and contents follow the caller's list. A row tap opens
 * MessageArchiveDisplayActivity with the message as JSON; a star tap toggles the star, flips the
 * local flag and redraws only that row.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.MessageArchiveDisplayActivity;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.util.ArrayList;

public class MessageArchiveAdapter extends RecyclerView.Adapter<MessageArchiveAdapter.ViewHolder>{

    private Context context;
    /**
     * getItemCount and each bind read this list directly. The caller must therefore notify the
     * adapter after changing it.
     */
    private ArrayList<Message> _messages;

    public MessageArchiveAdapter(Context context, ArrayList<Message> messages)
    {
        this._messages = messages;
        this.context = context;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_message_swipe, parent, false);
       final ViewHolder vh = new ViewHolder(view);

        return vh;

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The message is captured final by both click listeners set below. Each bind installs
        // fresh listeners, so a recycled row acts on the message it currently shows.
        final Message message = _messages.get(holder.getAdapterPosition());
        if (message == null) return;

        // Messages of type "WelraTro" always show the app icon instead of a sender picture or
        // initial. MessageType must be non-null here or equals throws.
        if( message.MessageType.equals( "WelraTro" ))
        {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            // Any pending Glide request on this view is cleared first. Otherwise a load started
            // for the row's previous message could finish later and replace the app icon.
            GlideApp.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.app_icon);
        }
        else
        {
            // Outside the app-icon case, the avatar is chosen in this order: sender image, then
            // the first letter of the sender name, then the generic user drawable. Every branch
            // sets both visibilities because a recycled row may still carry the other state.
            if( message.SenderImage !=null)
            {
                holder.profileText.setVisibility(View.GONE);
                holder.profileImage.setVisibility(View.VISIBLE);

                // Glide shows the user drawable until the image arrives, sizes it to 200 pixels
                // and crops it to a circle.
                GlideApp.with(context).load(message.SenderImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
            }
            else if( message.SenderName!=null && !message.SenderName.isEmpty())
            {
                holder.profileText.setVisibility(View.VISIBLE);
                holder.profileImage.setVisibility(View.GONE);
                holder.profileText.setBackgroundResource(R.drawable.circle_blue);
                // Only the first character is shown, so a sender name of "Teacher" gives "T". The
                // non-empty check above keeps subSequence from throwing.
                holder.profileText.setText(message.SenderName.subSequence(0,1));
            }
            else
            {
                holder.profileText.setVisibility(View.GONE);
                holder.profileImage.setVisibility(View.VISIBLE);
                GlideApp.with(context).clear(holder.profileImage);
                holder.profileImage.setImageResource(R.drawable.user);
            }
        }


        // A null ReadTime marks the message as unread, and its sender and date turn red. The else
        // branch restores theme colours, which a recycled unread row needs.
        if( message.ReadTime ==null)
        {
            holder.messageSender.setTextColor(ContextCompat.getColor(context,R.color.red));
            holder.days.setTextColor(ContextCompat.getColor(context,R.color.red));
        }
        else
        {
            holder.messageSender.setTextColor(ContextCompat.getColor(context,R.color.theme_text_primary));
            holder.days.setTextColor(ContextCompat.getColor(context,R.color.theme_text_secondary));
        }

        if( message.IsStarred )
        {
            holder.imgStar.setImageResource(R.drawable.ic_star_blue_24dp);
        }
        else
        {
            holder.imgStar.setImageResource(R.drawable.ic_star_border_blue_24dp);
        }

        holder.messageSender.setText(message.SenderName);
        holder.messageSubject.setText(message.Subject);

        holder.messageBody.setText(AppUtil.convertHtmlToString(message.Body));

        // CreatedAt is converted to the device's time zone before it is formatted for display.
        holder.days.setText(DateTimeFormatter.setFormattedDatTime( DateTimeFormatter.convertToCurrentTimeZone( message.CreatedAt)));

        // The attachment marker appears only when there is at least one attachment. A null list
        // and an empty list both hide it.
        if( message.Attachments == null || message.Attachments.size()==0)
        {
            holder.attachment.setVisibility(View.GONE);
        }
        else
        {
            holder.attachment.setVisibility(View.VISIBLE);
        }

        holder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while the list is null or empty.
                if ( _messages!=null  && _messages.size()>0)
                {
                    MainApplication.getInstance().trackEvent("Message","Click", "Open Archive Message");
                    Bundle bundle = new Bundle();
                    // The whole message travels to the display activity as a JSON string under the
                    // key "message".
                    bundle.putString("message",message.toJson());

                    Intent intent = new Intent(context, MessageArchiveDisplayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });


        holder.imgStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( _messages!=null  && _messages.size()>0)
                {
                    AppUtil.toggleStar(message.Id);

                    // The event label names the state after the flip below. A message that was
                    // starred logs "Unstar message marked" as it becomes unstarred.
                    MainApplication.getInstance().trackEvent("Star Message","Click",message.IsStarred ? "Unstar message marked" : "Star message marked");

                    // Flipping the local flag makes the row match the toggle requested through
                    // AppUtil.toggleStar without reloading the list.
                    message.IsStarred = !message.IsStarred;

                    // The position is read at click time, so the redraw targets the row's current
                    // place even if rows moved after binding.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor was null.
        return  _messages.size();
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
        @BindView(R.id.img_star)
        ImageView imgStar;


        /**
         * ButterKnife.bind must come first, because the font calls below use the fields it fills.
         * bind throws if the row lacks any bound view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            MainApplication.getInstance().setFontRegular(profileText);
            MainApplication.getInstance().setFontRegular(messageSender);
            MainApplication.getInstance().setFontRegular(days);
            MainApplication.getInstance().setFontRegular(messageBody);
            MainApplication.getInstance().setFontSemiBold(messageSubject);
            MainApplication.getInstance().setFontIconMoon(attachment);


       }
    }
}
