/*
 * Shows at most three attachment tiles for one message in a RecyclerView. The first two tiles show
 * a name and an icon chosen from the URL's attachment type. The third tile shows only a "+N" count
 * of the attachments from index 2 onward. Tapping either of the first two tiles marks the message
 * read unless the screen is the sent-message activity. An image tap then opens the zoom screen
 * with every image attachment of the message. Any other tap passes the attachment and the stored
 * position to the click listener, if one is set.
 */
package in.welratro.parent.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import in.welratro.parent.R;
import in.welratro.parent.listener.AttachmentItemClickListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.Message;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.commonpage.ImageZoomActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AttachmentMessageAdaptor extends RecyclerView.Adapter<AttachmentMessageAdaptor.ViewHolder> {

    private Context context;
    private ArrayList<Attachment> _attachment;
    private Message message;
    private AttachmentItemClickListener attachmentItemClickListener;
    /**
     * Position given to the constructor, which replaces this -1 default; it is forwarded unchanged
     * to the listener and is not a tile index.
     */
    private int POSITION = -1;

    public void setOnClickListener(AttachmentItemClickListener itemClickListener) {
        this.attachmentItemClickListener = itemClickListener;
    }

    public AttachmentMessageAdaptor(Context context, ArrayList<Attachment> attachment, Message message, int position) {
        this.context = context;
        this._attachment = attachment;
        this.message = message;
        this.POSITION = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_attachment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The attachment is read at the holder's adapter position, not at the position argument,
        // and is captured for the click handler below.
        final Attachment attachment = _attachment.get(holder.getAdapterPosition());

        holder.attachmentOne.setText("File");
        holder.txtCount.setText("2");
        holder.attachmentOneLayout.setVisibility(View.VISIBLE);

        holder.attachmentOne.setText(attachment.getName() != null ? attachment.getName() : "file");
        // The count covers attachments from index 2 onward: with 5 attachments it reads "+3", and
        // with exactly 3 it reads "+1".
        holder.txtCount.setText(MessageFormat.format("+{0}", _attachment.size() - 2));


        // The icon follows AppUtil.attachmentType of the URL, and any type not listed here gets
        // the generic file icon.
        switch (AppUtil.attachmentType(attachment.getUrl())) {
            case IMAGE:
                holder.attachmentImage1.setImageResource(R.drawable.ic_image_red_24dp);
                break;
            case VIDEO:
                holder.attachmentImage1.setImageResource(R.drawable.ic_video_red_24dp);
                break;
            case WORD:
                holder.attachmentImage1.setImageResource(R.drawable.ic_word_blue);
                break;
            case PDF:
                holder.attachmentImage1.setImageResource(R.drawable.ic_pdf_red_24dp);
                break;
            default:
                holder.attachmentImage1.setImageResource(R.drawable.ic_file_blue_24dp);
                break;
        }


        // Position 2 is the last tile, because getItemCount caps the list at 3. On that tile the
        // name-and-icon layout is hidden and only the count shows. The other tiles reverse this,
        // which resets recycled holders.
        if (position == 2) {
            holder.txtCount.setVisibility(View.VISIBLE);
            holder.attachmentOneLayout.setVisibility(View.GONE);
        } else {
            holder.txtCount.setVisibility(View.GONE);
            holder.attachmentOneLayout.setVisibility(View.VISIBLE);
        }


        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only tiles 0 and 1 react to a tap; the count tile at position 2 does nothing.
                if (context != null && holder.getAdapterPosition() < 2) {
                    findClick(context, attachment);
                }
            }
        });
    }


    @Override
    public int getItemCount() {

        // The list is capped at three tiles: 2 attachments give 2 tiles, and 7 attachments give 3.
        return _attachment.size() <= 3 ? _attachment.size() : 3;

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private void findClick(Context context, Attachment attachment) {

        // An empty or null list ends the tap with no read call and no navigation.
        if (_attachment != null && _attachment.size() > 0) {
            if (!(context instanceof SentMessageActivity)) {
                StaticAPI.readAndReadAllMessage(message.getMessageId());
            }

            // The zoom screen gets every image attachment of the message as JSON, not just the
            // tapped one. It always starts at index 0, whichever image was tapped.
            if (AppUtil.attachmentType(attachment.getUrl()) == AttachmentType.IMAGE) {
                ArrayList<Attachment> list = new ArrayList<>();
                for (Attachment a : _attachment) {
                    if (AppUtil.attachmentType(a.getUrl()) == AttachmentType.IMAGE) {
                        list.add(a);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.ATTACHMENT_LIST, new Gson().toJson(list));
                bundle.putInt(AppConstants.POSITION, 0);

                Intent intent = new Intent(context, ImageZoomActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                // Non-image attachments go only to the listener. With no listener set, the tap
                // does nothing after the read call.
                if (attachmentItemClickListener != null)
                    attachmentItemClickListener.onClick(attachment, POSITION);
            }
        }
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so they are usable as soon as onCreateViewHolder returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attachment_one)
        public TextView attachmentOne;
        @BindView(R.id.txt_count)
        public TextView txtCount;
        @BindView(R.id.attachment_Image1)
        public ImageView attachmentImage1;
        @BindView(R.id.attachment_One_Layout)
        public LinearLayout attachmentOneLayout;
        @BindView(R.id.layout_top)
        public FrameLayout layoutTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
