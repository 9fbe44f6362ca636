/*
 * Shows a preview strip of at most three thumbnails for an album, the third tile carrying a "+N"
 * overlay when more images exist. Each row holder binds itself, loading the video thumbnail or the
 * image URL through Glide, and reports taps with the adapter position through the TaskCallback
 * given to setOnClickListener.
 */
package in.welratro.parent.view.album;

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

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemAdapter.ViewHolder> {

    private ArrayList<AlbumImage> mDataList;
    private TaskCallback<Integer> callback;

    public AlbumItemAdapter(ArrayList<AlbumImage> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Must be set before any row is clicked, since onClick calls it without a null check.
     */
    public void setOnClickListener(TaskCallback<Integer> clickListener) {
        this.callback = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlbumImage album = mDataList.get(position);
        if (album == null) return;
        holder.bind(album);
    }

    @Override
    public int getItemCount() {
        // Caps the strip at three tiles; a null list shows none.
        return (mDataList == null) ? 0 : Math.min(mDataList.size(), 3);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends BaseViewHolder<AlbumImage> implements View.OnClickListener {
        @BindView(R.id.img_album_item_show)
        public ImageView image;
        @BindView(R.id.txt_more_show)
        public TextView txtMoreShow;
        @BindView(R.id.txt_default_more)
        public TextView txtDefaultMore;
        @BindView(R.id.layout_more)
        public RelativeLayout layoutMore;
        @BindView(R.id.icon_video)
        public ImageView iconVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            callback.onTaskDone(getAdapterPosition());
        }

        @Override
        public void bind(AlbumImage model) {
            // The video icon appears only on tiles 0 and 1; the more overlay only on tile 2, and
            // only when the list holds more than three images.
            iconVideo.setVisibility((model.isVideoImage() && getAdapterPosition() < 2) ? View.VISIBLE : View.GONE);
            layoutMore.setVisibility((getAdapterPosition() == 2 && mDataList.size() > 3) ? View.VISIBLE : View.GONE);
            // Thumbnails are requested at 300 by 250 and center-cropped; videos load their
            // thumbnail URL instead of the video URL.
            Glide.with(MainApplication.getAppContext())
                    .load((model.isVideoImage()) ? model.getThumbnailUrl() : model.getUrl())
                    .placeholder(R.drawable.placeholder_high)
                    .override(300, 250)
                    .centerCrop()
                    .into(image);
            // The count text is set on every tile but is seen only where the overlay is visible.
            txtMoreShow.setText(MessageFormat.format("+{0}", remainSize()));
        }
    }

    /**
     * Number of images beyond the three shown, e.g. 7 images give "+4". At three or fewer it
     * returns the full size, but then the overlay is hidden.
     */
    public int remainSize() {
        return (mDataList.size() > 3) ? mDataList.size() - 3 : mDataList.size();
    }
}
