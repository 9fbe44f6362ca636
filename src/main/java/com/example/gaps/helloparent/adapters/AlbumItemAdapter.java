/*
 * Shows up to three thumbnails of one album in a RecyclerView row and forwards tile taps to an
 * AlbumItemClickListener. The caller passes the album's images, its id and the album's position.
 * onCreateViewHolder inflates each tile, and onBindViewHolder either loads the image with Glide or
 * paints a white background for Type 1 items. The third tile carries a "+N" overlay when the album
 * holds more images than fit. The listener must be set through setOnClickListener before any tile
 * is tapped, because each click goes straight to it.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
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
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.AlbumImage;
import com.example.gaps.helloparent.listener.AlbumItemClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemAdapter.ViewHolder> {

    private AlbumItemClickListener albumClickListerner;

    private ArrayList<AlbumImage> mDataList = null;
    private Context context;
    private String albumId;
    /**
     * Position of the whole album in its parent list, not of a tile; every tile reports this same
     * value when tapped.
     */
    private int POSITION = -1;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_album_item_show)  ImageView image;
        @BindView(R.id.txt_more_show)        TextView txtMoreShow;
        @BindView(R.id.txt_default_more)     TextView txtDefaultMore;
        @BindView(R.id.layout_more)          RelativeLayout layoutMore;
        @BindView(R.id.icon_video)           ImageView iconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontRegular(txtDefaultMore);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the album id and album position, so the receiver cannot tell which of the
            // three tiles was tapped.
            albumClickListerner.onItemClick(v, albumId, POSITION);
        }
    }

    AlbumItemAdapter(Context context, ArrayList<AlbumImage> albumImages, String albumId, int position) {
        this.context = context;
        this.mDataList = albumImages;
        this.albumId = albumId;
        this.POSITION = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Replaces the constructor's context with the parent's; the Glide and resource calls in
        // onBindViewHolder use whichever was set last.
        context = parent.getContext();

        View view = inflater.inflate(R.layout.item_album_recycle, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AlbumImage albumImage = mDataList.get(position);
        holder.itemView.setTag(position);

        // Only the third tile (index 2) of an album with more than three images shows the "more"
        // overlay. It never shows the video icon, whatever the item type.
        if(position == 2 && mDataList.size() > 3) {

            holder.layoutMore.setVisibility(View.VISIBLE);
            holder.iconVideo.setVisibility(View.GONE);

            if(albumImage.Type == 1) {
                holder.image.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                GlideApp.with(context)
                        .load(albumImage.Url)
                        .placeholder(R.drawable.placeholder_high)
                        .override(300, 250)
                        .centerCrop()
                        .into(holder.image);
            }
        } else {
            holder.layoutMore.setVisibility(View.GONE);
            holder.iconVideo.setVisibility(View.VISIBLE);

            // Type 1 items show the video icon on a white background and never load Url. Other
            // types hide the icon and load Url through Glide, resized to 300 by 250 and
            // center-cropped.
            if(albumImage.Type == 1) {
                holder.iconVideo.setVisibility(View.VISIBLE);
                holder.image.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.iconVideo.setVisibility(View.GONE);
                GlideApp.with(context)
                        .load(albumImage.Url)
                        .placeholder(R.drawable.placeholder_high)
                        .override(300, 250)
                        .centerCrop()
                        .into(holder.image);
            }
        }

        // For an album of 7 images this gives 7 - 3 = 4, shown as "+4". For 3 or fewer it equals
        // the list size, but the overlay holding the text is only made visible when the size
        // exceeds 3.
        int extraImage = mDataList.size() > 3 ? mDataList.size() - 3 : mDataList.size();
        holder.txtMoreShow.setText(MessageFormat.format("+{0}", extraImage));
    }

    @Override
    public int getItemCount() {
        // Caps the row at three tiles: a null list gives 0, 2 images give 2, and 5 images give 3.
        if(mDataList == null) {
            return 0;
        } else if (mDataList.size() <= 3) {
            return mDataList.size();
        } else {
            return 3;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnClickListener(AlbumItemClickListener albumClickListener) {
        this.albumClickListerner = albumClickListener;
    }
}
