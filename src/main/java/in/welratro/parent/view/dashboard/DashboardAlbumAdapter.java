/*
 * Shows a list of albums on the dashboard, each as a resized cover image with its title, and opens
 * the album's image screen on tap. onCreateViewHolder inflates the item layout and the holder
 * binds its views. onBindViewHolder hands each non-null album to the holder, which picks a cover
 * through getCoverImage, loads it with Glide and sets the click listener. The adapter keeps the
 * caller's list and context, so list changes appear once the adapter is notified.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.album.AlbumImagesActivity;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DashboardAlbumAdapter extends RecyclerView.Adapter<DashboardAlbumAdapter.ViewHolder>{

    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<Album> mDataList;
    private Context context;


    public DashboardAlbumAdapter(Context context, ArrayList<Album> dataList) {
        this.context=context;
        this.mDataList = dataList;

    }

    /**
     * Picks the first image flagged as cover, using its thumbnail for a video and its URL
     * otherwise. With no cover it falls back to the first image's URL, and a null or empty list
     * gives null. Example: [A, B(cover, video)] gives B's thumbnail; [A, B] with no cover gives
     * A's URL.
     */
    private String getCoverImage(List<AlbumImage> imageList) {

        if(imageList!=null && imageList.size()>0) {
            for (AlbumImage image: imageList) {
                if(image.isCoverImage()) {
                    if(image.isVideoImage()) {
                        return image.getThumbnailUrl();
                    }
                    return image.getUrl();
                }
            }
            return imageList.get(0).getUrl();
        }
        return null;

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
        final Album album = mDataList.get(position);

        // A null entry leaves the holder as it was.
        if (album == null) {
            return;
        }

        holder.bind(album);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_dashboard_album, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner class, not a static one, so bind can use the adapter's context for Glide and for
     * starting the album screen.
     */
    public class ViewHolder extends BaseViewHolder<Album> {

        @BindView(R.id.imageView)
        public ImageView imageView;


        @BindView(R.id.view_click)
        public View viewClick;

        @BindView(R.id.txt_title)
        public TextView txtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final Album album) {
            // A null title is formatted by MessageFormat as the text null.
            txtTitle.setText(MessageFormat.format("{0}", album.getTitle()));

                // When there is no usable cover, the placeholder is used as the load source as
                // well as the in-progress image.
                Object image=getCoverImage(album.getImages());
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(AppUtil.isObjectNotNullOrEmpty(image) ?
                                image :R.drawable.placeholder_high)
                        .placeholder(R.drawable.placeholder_high);
                // Decodes at 300 by 250 pixels instead of the image's full size.
                requestBuilder.override(300, 250).into(imageView);


            // Set again on each bind so a reused holder opens the album it now shows. The whole
            // album is passed as JSON under AppConstants.DATA.
            viewClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConstants.DATA, album.toJson());
                    Intent intent = new Intent(context, AlbumImagesActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
