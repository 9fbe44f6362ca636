/*
 * Shows up to five dashboard messages as rows, each with an avatar, sender, subject, date and a
 * collapsible body. Rows are bound from a message list shared with the caller. Each message's
 * IsExpand flag records which row is open, so the expanded state survives view recycling. Tapping
 * a row toggles it; opening one row clears the flag on every other message, so at most one row is
 * expanded. The read-more and reply views both open MessageDisplayActivity with the message id and
 * its JSON. The archive icon removes the message from the shared list.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.MDToast;

import java.util.ArrayList;

public class DashboardMessageAdapter extends RecyclerView.Adapter<DashboardMessageAdapter.ViewHolder> {
    /**
     * Used for Glide loads, colour lookups and launching MessageDisplayActivity. It must be able
     * to start an activity, because startActivity is called on it with no extra flags.
     */
    private 
    Context context;

    /**
     * Its fields are filled by ButterKnife.bind and cleared again through the companion Unbinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.profileText)
        TextView profileText;
        @BindView(R.id.messageSender)
        TextView messageSender;
        @BindView(R.id.messageSubject)
        TextView messageSubject;

        @BindView(R.id.layout_show_hide)
        LinearLayout layoutShowHide;
        @BindView(R.id.messageBody)
        TextView messageBody;
        @BindView(R.id.attachment)
        TextView attachment;
        @BindView(R.id.days)
        TextView days;

        @BindView(R.id.layout_time)
        LinearLayout layoutTimeClickMore;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReplyClick;
        @BindView(R.id.icon_reply)
        TextView iconReply;
        @BindView(R.id.txt_read_more_next)
        TextView txtReadMoreNext;
        @BindView(R.id.layout_clickable)
        RelativeLayout layoutClickable;
        @BindView(R.id.img_archive)
        ImageView imgArchive;

        public ViewHolder(View view) {
            super(view);
            // Binding must come before the font calls below, since every field is null until this
            // line runs.
            ButterKnife.bind(this, view);
            // Fonts are set once per holder rather than on every bind, because they never change
            // between messages.
            MainApplication.getInstance().setFontRegular(profileText);
            MainApplication.getInstance().setFontRegular(messageSender);
            MainApplication.getInstance().setFontRegular(days);
            MainApplication.getInstance().setFontRegular(messageBody);
            MainApplication.getInstance().setFontSemiBold(messageSubject);
            // These two views use the icon font, so the text they hold is drawn as a glyph rather
            // than as letters.
            MainApplication.getInstance().setFontIconMoon(attachment);
            MainApplication.getInstance().setFontIconMoon(iconReply);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy. Archiving a row removes the message
     * from the caller's list too, and outside changes need a notify call to show.
     */
    public DashboardMessageAdapter(Context context, ArrayList<Message> messageArrayList) {
        this._messages = messageArrayList;
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_message, parent, false);
        return new ViewHolder(view);
    }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // Reads the message at the holder's current adapter position rather than the position
            // argument.
            final Message message = _messages.get(holder.getAdapterPosition());
            if (message == null) {
                return;
            } else {
                // Picks the avatar in this order: the app icon for this message type, then the
                // sender image through Glide, then the sender's initial on a blue circle, and
                // finally the default user image. For example, with no image and the sender "Maths
                // Dept", the circle shows "M".
                if (message.MessageType.equals("WelraTro")) {
                    holder.profileText.setVisibility(View.GONE);
                    holder.profileImage.setVisibility(View.VISIBLE);
                    holder.profileImage.setImageResource(R.drawable.app_icon);
                } else if (message.SenderImage != null) {
                    holder.profileText.setVisibility(View.GONE);
                    holder.profileImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context)
                            .load(message.SenderImage)
                            .placeholder(R.drawable.user)
                            .override(200, 200)
                            .circleCrop()
                            .into(holder.profileImage);
                } else if (message.SenderName != null && !message.SenderName.isEmpty()) {
                    holder.profileText.setVisibility(View.VISIBLE);
                    holder.profileImage.setVisibility(View.GONE);
                    holder.profileText.setBackgroundResource(R.drawable.circle_blue);
                    // The check above guarantees a non-empty name, so taking the first character
                    // is in range.
                    holder.profileText.setText(message.SenderName.subSequence(0, 1));
                } else {
                    holder.profileText.setVisibility(View.GONE);
                    holder.profileImage.setVisibility(View.VISIBLE);
                    // Cancels any earlier Glide load on this recycled view so a late image cannot
                    // replace the default one set next.
                    GlideApp.with(context).clear(holder.profileImage);
                    holder.profileImage.setImageResource(R.drawable.user);
                }

                // A null ReadTime marks the message unread and turns the sender and date red. Both
                // branches set colours because a recycled holder keeps whatever colours it had
                // last.
                if (message.ReadTime == null) {
                    holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.days.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.theme_text_primary));
                    holder.days.setTextColor(ContextCompat.getColor(context, R.color.theme_text_secondary));
                }
                holder.messageSender.setText(message.SenderName);
                holder.messageSubject.setText(message.Subject);
                // A body that is null or only whitespace hides the view. The text is also reset so
                // no old body lingers in a recycled row.
                if (message.Body != null && !message.Body.trim().isEmpty()) {
                    holder.messageBody.setVisibility(View.VISIBLE);
                    holder.messageBody.setText(AppUtil.convertHtmlToString(message.Body));
                } else {
                    holder.messageBody.setVisibility(View.GONE);
                    holder.messageBody.setText("");
                }
                // CreatedAt is first converted to the current time zone and then formatted for
                // display.
                holder.days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(message.CreatedAt)));
                if (message.Attachments != null && message.Attachments.size() > 0) {
                    holder.attachment.setVisibility(View.VISIBLE);
                } else {
                    holder.attachment.setVisibility(View.GONE);
                }
                // Expansion is reapplied from the message flag on every bind, because the views
                // themselves are reused for other messages.
                if (message.IsExpand)
                    AppUtil.expandView(holder.layoutShowHide);
                else
                    AppUtil.collapseView(holder.layoutShowHide);
                
                // Collapsing clears only this message's flag and rebinds this row. Expanding goes
                // through notifyExpandLayout, which closes all other rows. For example, with row 2
                // open, tapping row 4 sets every flag false, sets row 4's flag true and refreshes
                // the whole list.
                holder.layoutClickable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Dashboard Message","Click", "Tap to expand/Collapse Message.");
                        if (message.IsExpand){
                            message.IsExpand = false;
                            AppUtil.collapseView(holder.layoutShowHide);
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                        else
                            notifyExpandLayout(holder.getAdapterPosition());
                    }
                });
                // Passes the captured message's id together with the JSON of the list entry at the
                // holder's current position.
                holder.txtReadMoreNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (_messages != null && _messages.size() > 0) {
                                MainApplication.getInstance().trackEvent("Dashboard Message","Click", "Tap to open message details.");
                                Bundle bundle = new Bundle();
                                bundle.putString("messageId", message.Id);
                                bundle.putString("message", _messages.get(holder.getAdapterPosition()).toJson());
                                
                                Intent i = new Intent(context, MessageDisplayActivity.class);
                                i.putExtras(bundle);
                                context.startActivity(i);
                                
                            }
                        } catch (Exception ex) {
                            // Any failure while building or starting the intent is only logged, so
                            // the tap simply does nothing.
                            Log.e("Error","Exception");
                        }
                    }
                });
                // Opens the same screen with the same extras as the read-more tap; only the
                // tracked view differs.
                holder.layoutReplyClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (_messages != null && _messages.size() > 0) {
                                MainApplication.getInstance().trackEvent("Dashboard Message","Click", "Tap to open message details.");
                                Bundle bundle = new Bundle();
                                bundle.putString("messageId", message.Id);
                                bundle.putString("message", _messages.get(holder.getAdapterPosition()).toJson());
                                
                                Intent i = new Intent(context, MessageDisplayActivity.class);
                                i.putExtras(bundle);
                                context.startActivity(i);
                               
                            }
                        } catch (Exception ex) {
                            Log.e("Error","Exception");
                        }
                    }
                });
                holder.imgArchive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The position is read at click time. It is RecyclerView.NO_POSITION
                            // while the row is being removed, and that case is skipped.
                            final int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION && _messages != null && _messages.size() > 0) {
                                MainApplication.getInstance().trackEvent("Dashboard Message","Archive", "Tap to message archive.");
                                // The toast is shown before toggleArchive is called with true and
                                // the message id.
                                MDToast.makeText(context, "Archived successfully.",MDToast.LENGTH_SHORT, 1).show();
                                AppUtil.toggleArchive(true, message.Id);
                                // Removes the item from the shared list, then notifies that exact
                                // position so the row disappears with an animation rather than a
                                // full refresh.
                                _messages.remove(pos);
                                notifyItemRemoved(pos);
                            }
                        } catch (Exception ex) {
                            Log.e("Error","Exception");
                        }
                    }
                });
        }
    }


    /**
     * Caps the visible rows at five. With 8 messages the count is 5 and with 3 it is 3; messages
     * past the fifth are never bound.
     */
    @Override
    public int getItemCount() {
        return _messages.size() <=5 ? _messages.size(): 5;
    }

    /**
     * The backing list shared with the caller; it is set only in the constructor.
     */
    private ArrayList<Message> _messages;

    /**
     * Defers to RecyclerView, which returns NO_ID unless item ids are overridden elsewhere.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Clears IsExpand on every message in the list, including those past the five shown, then sets
     * it on the chosen one and redraws all rows. A position of -1 or an empty list does nothing,
     * and an out-of-range index is caught and logged.
     */
    private void notifyExpandLayout(int adapterPosition) {
        if (adapterPosition != -1 && _messages != null && _messages.size() > 0) {
            try {
                for (int i = 0; i < _messages.size(); i++)
                    _messages.get(i).IsExpand = false;
                _messages.get(adapterPosition).IsExpand = true;
                notifyDataSetChanged();
            } catch (IndexOutOfBoundsException ex) {
                Log.d("Error", "IndexOutOfBoundsException");
            }
        }
    }

}
