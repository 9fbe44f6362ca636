/*
 * Shows a list of attachment thumbnails, each loaded by Glide using the entry's Name as its path,
 * with a marker on entries whose isCheck is set. The adapter keeps the caller's list object itself
 * and reads it on every bind, so the caller has to notify the adapter after changing the list.
 * Taps and long presses go to the hosting TimelinePostActivity, through selectedPosition and
 * showPopupRemove, with the holder's current position.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.EntityPost;

import java.util.List;

public class AdapterAttachmentTimeLine extends RecyclerView.Adapter<AdapterAttachmentTimeLine.ViewHolder> {

    private Context context;
    private List<EntityPost> _attachments;

    public AdapterAttachmentTimeLine(Context context, List<EntityPost> data) {
        this.context = context;
        this._attachments = data;
    }

    @Override
    public int getItemCount() {
        return _attachments.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The entry is read at the holder's adapter position, not at the position parameter.
        final EntityPost data = _attachments.get(holder.getAdapterPosition());
        // A null entry returns before any view is touched, so the image, marker and listeners stay
        // as the holder last had them.
        if (data == null)
            return;


        String path = data.Name;
        // Each thumbnail is decoded at 300 by 300 and center-cropped, and the placeholder shows
        // until the load finishes.
        Glide.with(context).load(path).placeholder(R.drawable.placeholder).override(300, 300).centerCrop()
                .into(holder.imageView);

        // Visibility is set on both branches, so a recycled holder never keeps another entry's
        // marker.
        if (data.isCheck)
            holder.viewSelected.setVisibility(View.VISIBLE);
        else
            holder.viewSelected.setVisibility(View.GONE);


        // The context must be a TimelinePostActivity, or the cast fails when the row is tapped.
        // The position is read at click time, so it reflects moves made since binding.
        holder.frameLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TimelinePostActivity) context).selectedPosition(holder.getAdapterPosition());
            }
        });

        holder.frameLayoutClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((TimelinePostActivity) context).showPopupRemove(holder.frameLayoutClick, holder.getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_attachment_post_timeline, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.layout_click)
        public FrameLayout frameLayoutClick;

        @BindView(R.id.view_selected)
        public View viewSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
