/*
 * Lists attachments picked on the device, one file path per row. Image and video paths get a Glide
 * preview, PDFs a fixed icon and any other file a generic icon. Each row's delete button calls
 * removeAttachment on whichever of six known screens is the adapter's context. The adapter never
 * edits mDataList itself, so the removal and the refresh happen in that screen.
 */
package in.welratro.parent.view.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.discussion.AddCommentActivity;
import in.welratro.parent.view.helpline.HelpLineActivity;
import in.welratro.parent.view.message.ComposeMessageActivity;
import in.welratro.parent.view.message.MessageDisplayActivity;
import in.welratro.parent.view.suggestions.SuggestionsActivity;
import in.welratro.parent.view.walkthrough.ContactUsFormActivity;

import java.util.ArrayList;

public class AddAttachmentAdapter extends RecyclerView.Adapter<AddAttachmentAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference. Item count and binding read it live, so after the
     * caller edits it the adapter has to be notified.
     */
    private ArrayList<String> mDataList;

    public AddAttachmentAdapter(Context context, ArrayList<String> mDataList) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = mDataList.get(position);
        // A null entry is skipped, so a recycled holder keeps whatever it showed before.
        if (item == null) {
            return;
        }
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_attachments, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.image)
        public ImageView imageView;
        @BindView(R.id.delete)
        public ImageView delete;
        @BindView(R.id.icon_video)
        public ImageView iconVideo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final String filePath) {
            // The current position is appended so each thumbnail gets its own accessibility label;
            // for example, the third row gets the constant followed by 2.
            imageView.setContentDescription(AppConstants.CONTENT_DESCRIPTION + getAdapterPosition());
            // Images and videos share one branch: the path goes straight to Glide, which makes a
            // 200x200 center-cropped preview and shows the placeholder until it loads.
            if ((AppUtil.attachmentType(filePath) == AttachmentType.IMAGE) || (AppUtil.attachmentType(filePath) == AttachmentType.VIDEO)) {
                // the local file path is the request model
                Glide.with(context).asDrawable().load(filePath).override(200, 200).centerCrop()
                        .placeholder(R.drawable.placeholder).into(imageView);
            } else if (AppUtil.attachmentType(filePath) == AttachmentType.PDF) {
                imageView.setImageResource(R.drawable.img_pdf);
            } else {
                imageView.setImageResource(R.drawable.img_file);
            }
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is passed, not the position, so the screen removes the file by
                    // value. A context that is none of these six activity types makes the tap do
                    // nothing.
                    if (context instanceof MessageDisplayActivity) {
                        ((MessageDisplayActivity) context).removeAttachment(filePath);
                    } else if (context instanceof AddCommentActivity) {
                        ((AddCommentActivity) context).removeAttachment(filePath);
                    } else if (context instanceof HelpLineActivity) {
                        ((HelpLineActivity) context).removeAttachment(filePath);
                    } else if (context instanceof SuggestionsActivity) {
                        ((SuggestionsActivity) context).removeAttachment(filePath);
                    } else if (context instanceof ContactUsFormActivity) {
                        ((ContactUsFormActivity) context).removeAttachment(filePath);
                    } else if (context instanceof ComposeMessageActivity) {
                        ((ComposeMessageActivity) context).removeAttachment(filePath);
                    }
                }
            });
            // Set on every bind, so a recycled holder that last showed a video loses its badge.
            iconVideo.setVisibility((AppUtil.attachmentType(filePath) == AttachmentType.VIDEO) ? View.VISIBLE : View.GONE);

        }

    }
}
