/*
 * Each attachment becomes one square ImageView built in code, with no layout file. Glide fills the
 * view from the attachment's URL, and the RecyclerView reuses holders as the row scrolls.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.Attachment;

import java.util.ArrayList;

/**
 * A row of picture attachments, each loaded from its URL. It shows the list it was given.
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Attachment> attachments;

    public AttachmentsAdapter(Context context, ArrayList<Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // The side of the square in pixels is 120 density-independent pixels times the screen
        // density, so a density of 2.0 gives 240 px.
        int size = (int) (120 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL also serves as the content description. A recycled holder shows the placeholder
        // until Glide has loaded the new picture into the same view.
        Attachment attachment = attachments.get(holder.getAdapterPosition());
        holder.image.setContentDescription(attachment.getUrl());
        Glide.with(context).load(attachment.getUrl()).placeholder(R.drawable.placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // This reads the shared list on every call, so a caller that changes the list must then
        // notify the adapter.
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
