/*
 * Shows a post's attachments as square thumbnail tiles, marks the selected ones and passes taps to
 * the hosting screen. The list is kept by reference, so the caller's later changes show after a
 * RecyclerView notify call. Each bind loads the attachment's Name through Glide and sets the
 * selection overlay from isCheck. It also routes click and long-click to TimelinePostActivity's
 * selectedPosition and showPopupRemove, so the context must be that activity or the casts fail.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.TimelinePostActivity;
import com.example.gaps.helloparent.domain.EntityPost;

import java.util.List;

public class AdapterAttachmentTimeLine extends RecyclerView.Adapter<AdapterAttachmentTimeLine.ViewHolder> {
    private Context context;

    private List<EntityPost> _attachments;

    public AdapterAttachmentTimeLine(Context context, List<EntityPost> attachments) {
        this.context = context;
        this._attachments = attachments;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_add_attachment_post_timeline;
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is read at the holder's adapter position, not at the bind argument. A null
        // entry returns early, leaving the row's previous image, overlay and listeners in place.
        final EntityPost attachment = _attachments.get(holder.getAdapterPosition());
        if (attachment == null) {
            return;
        }
        // Glide decodes at 300x300 and center-crops into the tile, with the placeholder shown
        // until loading ends.
        GlideApp.with(context)
                .load(attachment.Name)
                .placeholder(R.drawable.placeholder)
                .override(300, 300)
                .centerCrop()
                .into(holder.imageView);



        // Both branches set visibility because recycled rows keep the previous item's overlay
        // state.
        if(attachment.isCheck){
            holder.viewSelected.setVisibility(View.VISIBLE);
        }else{
            holder.viewSelected.setVisibility(View.GONE);
        }

        // The position is read when the click happens, so it follows items moved by inserts or
        // removals. It can be NO_POSITION (-1) while a layout update is pending.
        holder.frameLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TimelinePostActivity)context).selectedPosition(holder.getAdapterPosition());
            }
        });

        holder.frameLayoutClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long press offers removing the attachment
                ((TimelinePostActivity)context).showPopupRemove(holder.frameLayoutClick, holder.getAdapterPosition());
                // Returning true consumes the long press, so the click listener above does not
                // also fire.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return _attachments.size();
    }



    /**
     * The fields are package-private so the ViewBinding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.layout_click)
        FrameLayout frameLayoutClick;
        @BindView(R.id.view_selected)
        View viewSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default id, NO_ID, so this adapter gives its rows no stable ids.
        return super.getItemId(position);

    }


}
