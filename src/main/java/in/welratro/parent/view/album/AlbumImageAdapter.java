/*
 * Feeds a paged RecyclerView of album items. Each AlbumImage carries its own view type, so one
 * list holds both image rows and a trailing loading row: addLoadingView appends an empty
 * ItemLoader item, and removeLoadingView drops the last item. Image rows show the picture or the
 * video thumbnail at its stored size and pass clicks back to the hosting AlbumImagesActivity,
 * either to open the zoom page or to share. The list is held by reference, so items the caller
 * adds need a notify call before they appear.
 */
package in.welratro.parent.view.album;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.util.ArrayList;

public class AlbumImageAdapter extends RecycleViewPagingAdapter {

    private ArrayList<AlbumImage> mDataList;
    private Context context;
    private static String TAG = "AlbumImageAdapter";

    public AlbumImageAdapter(Context context, ArrayList<AlbumImage> list) {
        this.context = context;
        this.mDataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, which is how a loader entry gets the progress
        // layout.
        return this.mDataList.get(position).getViewType();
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument; a null entry leaves the row as it was.
        AlbumImage albumImage = mDataList.get(holder.getAdapterPosition());
        if (albumImage == null) {
            return;
        }
        // Loader rows carry no data, so their holder is bound with null.
        if (holder instanceof ViewHolderProgress) {
            ((ViewHolderProgress) holder).bind(null);
        } else {
            ((ViewHolderItem) holder).bind(albumImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ViewType.ItemLoader: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                holder = new ViewHolderProgress(view);
                break;
            }
            case ViewType.ItemView: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false);
                holder = new ViewHolderItem(view);
                break;
            }
            default:
                // Only ItemLoader and ItemView are handled and any other type yields no holder, so
                // every item must carry one of these two types.
                holder = null;
        }
        return holder;
    }

    @Override
    public void addLoadingView() {
        try {
            // Appends a loading row only to a non-empty list. The row is an empty AlbumImage with
            // type ItemLoader. With 10 items it lands at index 10, and the new size minus one equals 10.
            if (this.mDataList != null && this.mDataList.size() > 0) {
                AlbumImage empty = new AlbumImage();
                empty.setViewType(ViewType.ItemLoader);
                this.mDataList.add(empty);
                this.notifyItemInserted(this.mDataList.size() - 1);
            }
        } catch (Exception e) {
            // Failures are only logged, so the list and its display stay wherever the try block
            // stopped.
            Log.d(TAG, "Exception");
        }
    }

    @Override
    public void removeLoadingView() {
        try {
            if (this.mDataList != null && this.mDataList.size() > 0) {
                // Removes whatever item is last, so this must only follow addLoadingView. With 11
                // items, the one at index 10 is removed, the size drops to 10, and index 10 is
                // reported as removed.
                this.mDataList.remove(this.mDataList.size() - 1);
                this.notifyItemRemoved(this.mDataList.size());
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Row holder for image and video items; bind sets the picture, its size and the click actions
     * for one AlbumImage.
     */
    public class ViewHolderItem extends BaseViewHolder<AlbumImage> {

        @BindView(R.id.galleryImage)
        public ImageView galleryImage;

        @BindView(R.id.layout_share_click)
        public LinearLayout layoutShare;

        @BindView(R.id.icon_video)
        public ImageView iconVideo;

        @BindView(R.id.layout_share_what_app_click)
        public LinearLayout layoutShareWhatsApp;

        public ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(AlbumImage albumImage) {
            // Video items show the video icon and load their thumbnail URL; all other items load
            // their main URL.
            iconVideo.setVisibility(albumImage.isVideoImage()?View.VISIBLE :View.GONE);
            Glide.with(MainApplication.getAppContext()).load(albumImage.isVideoImage()?albumImage.getThumbnailUrl(): albumImage.getUrl()).into(galleryImage);
            // The initial MATCH_PARENT and WRAP_CONTENT values are overwritten below, so the image
            // takes exactly the width and height, in pixels, from the item's dimensions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = albumImage.getDimensions().getWidth();
            params.height = albumImage.getDimensions().getHeight();
            galleryImage.setLayoutParams(params);

            // Listeners are set again on every bind and capture the item being bound, so a
            // recycled row always acts on its current item.
            galleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainApplication.getInstance()
                            .LogEvent("Albums Image",
                                    "Click",
                                    "open zoomable Image by Id - " + albumImage.getId());
                    ((AlbumImagesActivity) context).openZoomImagePage(albumImage, getAdapterPosition());
                }
            });

            layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainApplication.getInstance()
                            .LogEvent("Albums Image",
                                    "Share",
                                    "click share " + albumImage.getId());
                    ((AlbumImagesActivity) context).shareFile(galleryImage, albumImage, false);
                }
            });

            // Logs the same event as the plain share; only the true flag passed to shareFile
            // differs.
            layoutShareWhatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainApplication.getInstance()
                            .LogEvent("Albums Image",
                                    "Share",
                                    "click share " + albumImage.getId());
                    ((AlbumImagesActivity) context).shareFile(galleryImage, albumImage, true);
                }
            });

        }
    }
}
