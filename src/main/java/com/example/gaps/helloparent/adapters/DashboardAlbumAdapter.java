/*
 * Lists albums on the dashboard as tiles with a title and a cover picture, and asks the hosting
 * activity to open an album when a tile is tapped. Each bind picks a cover through getCoverImage
 * and loads it with Glide, falling back to a placeholder.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.DashboardActivity;
import com.example.gaps.helloparent.domain.Album;
import com.example.gaps.helloparent.domain.AlbumImage;

import java.text.MessageFormat;
import java.util.List;

public class DashboardAlbumAdapter extends RecyclerView.Adapter<DashboardAlbumAdapter.ViewHolder> {

    /**
     * Must be a DashboardActivity, because tapping a tile casts it to one to call getAlbumById.
     */
    private Context context;
    private List<Album> mDataList;

    public DashboardAlbumAdapter(Context context, List<Album> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.layout_ripple)
        FrameLayout layoutRipple;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The title font is set once per holder at creation, not on each bind, since recycled
            // holders keep it.
            MainApplication.getInstance().setFontSemiBold(txtTitle);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_album, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Album album = mDataList.get(position);
        if (album == null)
            return;
        // Formatting with "{0}" turns a null Title into the text "null" rather than failing.
        holder.txtTitle.setText(MessageFormat.format("{0}", album.Title));
        if (album.Images != null && album.Images.size() > 0) {
            AlbumImage coverImage = getCoverImage(album.Images);
            // Only a cover of Type 0 is loaded from its Url; a cover of any other type shows the
            // placeholder, the same as an album without images.
            if (coverImage != null && coverImage.Type == 0) {
                GlideApp.with(context)
                        .load(coverImage.Url)
                        .placeholder(R.drawable.placeholder_high)
                        .override(300, 250)
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.placeholder_high);
            }
        } else {
            holder.imageView.setImageResource(R.drawable.placeholder_high);
        }

        // The listener captures this bind's album, so each rebind replaces it with one for the new
        // album.
        holder.layoutRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).getAlbumById(album.Id);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's default, RecyclerView.NO_ID, so tiles have no stable ids.
        return super.getItemId(position);
    }

    /**
     * Returns the first image flagged as cover, or else the first image; images must be non-empty,
     * which onBindViewHolder checks. For [A, B(cover), C(cover)] it returns B.
     */
    private AlbumImage getCoverImage(List<AlbumImage> images) {
        for (AlbumImage item : images) {
            if (item.IsCoverImage)
                return item;
        }
        return images.get(0);
    }

}
