/*
 * Shows inbox messages as RecyclerView rows, with optional highlighting of a search term.
 * onBindViewHolder fills each row from the Message at its adapter position. When the hosting
 * MessagesActivity has a long enough searchText, the subject and body pass through
 * setSelectedText, which paints each case-insensitive match yellow. A row tap opens
 * MessageDisplayActivity with the message id and JSON. A star tap toggles the star through
 * AppUtil, flips the local flag and redraws that row. The message list is shared by reference with
 * the caller.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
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
import com.example.gaps.helloparent.activities.MessageDisplayActivity;
import com.example.gaps.helloparent.activities.MessagesActivity;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder>{

    private Context context;
    /**
     * This is the caller's list, not a copy, and getItemCount reads its size on every call.
     */
    private ArrayList<Message> _messages;

    public MessagesAdapter(Context context, ArrayList<Message> messages)
    {
        this.context = context;
        this._messages = messages;
    }

    @NonNull
    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, so RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_message_swipe, parent, false);

         return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position) {

        // The final message is captured by the click listeners below. Because a rebind replaces
        // those listeners, a recycled row acts on the message it now shows.
        final Message message = _messages.get(holder.getAdapterPosition());
        if (message == null) return;

        // "WelraTro" messages always show the app icon. MessageType must be non-null.
        if( message.MessageType.equals( "WelraTro" ))
        {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);

            // Clearing pending Glide work stops a load from the row's previous message from later
            // overwriting the app icon.
            GlideApp.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.app_icon);
        }
        else
        {
            // The avatar falls back from sender image, to the first letter of the sender name on a
            // blue circle, to the generic user drawable. Visibility is set in each branch because
            // rows are recycled.
            if( message.SenderImage !=null)
            {
                holder.profileText.setVisibility(View.GONE);
                holder.profileImage.setVisibility(View.VISIBLE);

                GlideApp.with(context).load(message.SenderImage).placeholder(R.drawable.user).override(200).circleCrop().into(holder.profileImage);
            }
            else if( message.SenderName!=null && !message.SenderName.isEmpty())
            {
                holder.profileText.setVisibility(View.VISIBLE);
                holder.profileImage.setVisibility(View.GONE);
                holder.profileText.setBackgroundResource(R.drawable.circle_blue);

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

        // Unread messages, those with a null ReadTime, get a red sender and date. Read ones get
        // theme colours back, which a recycled row needs.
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

        // context must be a MessagesActivity with a non-null searchText, or the cast or the trim
        // throws. Highlighting needs searchText to be non-blank and longer than 2 characters
        // before trimming. For example, "ab" is shown plain, while "abc" and " ab" are
        // highlighted.
        if( !((MessagesActivity) context).searchText.trim().isEmpty() && ((MessagesActivity) context).searchText.length()>2)
        {
            setSelectedText(context, holder.messageSubject,message.Subject,((MessagesActivity) context).searchText);
            // The body is converted from HTML to plain text first, so matches and spans refer to
            // the displayed text.
            setSelectedText(context, holder.messageBody,AppUtil.convertHtmlToString(message.Body),((MessagesActivity) context).searchText);

        }
        else
        {
            holder.messageSubject.setText(message.Subject);
            holder.messageBody.setText(AppUtil.convertHtmlToString(message.Body));
        }



        // CreatedAt is moved to the device's time zone before it is formatted.
        holder.days.setText(DateTimeFormatter.setFormattedDatTime( DateTimeFormatter.convertToCurrentTimeZone( message.CreatedAt)));

        // The attachment marker appears only for at least one attachment; null and empty both hide
        // it.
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
                try {
                    if (_messages != null && _messages.size() > 0) {

                        Bundle bundle = new Bundle();
                        // messageId comes from the message captured at bind time. The JSON is read
                        // from the list at the click-time position.
                        bundle.putString("messageId", message.Id);
                        bundle.putString("message", _messages.get(holder.getAdapterPosition()).toJson());

                        Intent intent = new Intent(context, MessageDisplayActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }catch (ArrayIndexOutOfBoundsException e)
                {
                    // Only ArrayIndexOutOfBoundsException is caught. It is logged and the tap then
                    // has no effect.
                    Log.e("Error","ArrayIndexOutOfBoundsException");
                }
            }
        });

        holder.imgStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( _messages != null && _messages.size() > 0) {

                    AppUtil.toggleStar(message.Id);

                    // The label names the state after the flip below, read from the flag before it.
                    MainApplication.getInstance().trackEvent("Star Message","Click",message.IsStarred ? "Unstar message marked" : "Star message marked");

                    // The local flag follows the toggle requested through AppUtil.toggleStar, so
                    // the row can be redrawn without reloading.
                    message.IsStarred = !message.IsStarred;

                    // The position is read at click time, so the redraw hits the row's current
                    // place and re-reads IsStarred for the icon.
                    notifyItemChanged(holder.getAdapterPosition());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return  _messages.size();
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Does nothing when context or textView is null. searchText must be non-null, or the
     * toLowerCase calls throw.
     */
    private void setSelectedText(Context context, TextView textView, String htmlContent, String searchText)
    {
        if(context!=null && textView !=null) {
            // When there is no match in any case, the text is set plain. A null htmlContent goes
            // through MessageFormat and so appears as the text "null".
            if(htmlContent ==null || !htmlContent.toLowerCase().contains(searchText.toLowerCase())) {
                textView.setText(MessageFormat.format("{0}", htmlContent));
                return;
            }

            // The builder holds exactly htmlContent, so the matcher's offsets can be used directly
            // as span offsets.
            SpannableStringBuilder highlighted = new SpannableStringBuilder(htmlContent);

            // search text is matched literally, not as a regular expression
            Pattern p = Pattern.compile("(?ui)" + Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
            // With the case-insensitive flags, "exam" in "Exam on Monday, exam hall" matches
            // twice, giving spans 0 to 4 and 16 to 20.
            Matcher m = p.matcher(htmlContent);

            while (m.find()) {
                // Each match gets its own yellow background span. INCLUSIVE_INCLUSIVE matters only
                // if text is later inserted at a span edge.
                highlighted.setSpan(new BackgroundColorSpan(Color.YELLOW), m.start(), m.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(highlighted);
        }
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
         * bind has to run before the font calls because those calls use the fields it fills. It
         * throws if any bound view is absent from the row.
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
