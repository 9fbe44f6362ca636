/*
 * Shows at most the first five promotions on the dashboard, each as an image with an HTML caption.
 * The image gets a video badge when AppUtil classes its URL as a video. bind loads the URL with
 * Glide and sets a click listener. performClick passes video URLs to
 * DashboardActivity.checkPermission and opens all other URLs in a DialogAssessmentImageZoom.
 * Because of the cast in performClick, the adapter's context must be a DashboardActivity whenever
 * a video is tapped.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Promotion;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.assessment.DialogAssessmentImageZoom;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class DashboardPromotionAdapter extends RecyclerView.Adapter<DashboardPromotionAdapter.ViewHolder> {
    private ArrayList<Promotion> mDataList;
    private Context context;

    public DashboardPromotionAdapter(Context context, ArrayList<Promotion> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        // A list of eight promotions shows five rows; an empty list shows none.
        return Math.min(mDataList.size(), 5);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, and a null promotion leaves the
        // recycled row unchanged.
        Promotion promotion = mDataList.get(holder.getAdapterPosition());
        if (promotion == null)
            return;
        holder.bind(promotion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dahboard_promotion, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<Promotion> {
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.icon_video)
        public ImageView iconVideo;
        @BindView(R.id.txt_caption)
        public TextView txtCaption;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void performClick(String url) {
            // With a null context a tap does nothing.
            if (context != null) {
                if (AppUtil.attachmentType(url) == AttachmentType.VIDEO) {
                    ((DashboardActivity) context).checkPermission(null, url, false);
                } else {
                    // Any URL that AppUtil does not class as a video opens in the image zoom
                    // dialog.
                    new DialogAssessmentImageZoom(context, url).show();
                }
            }
        }

        @Override
        public void bind(Promotion promotion) {
            // The caption is parsed as HTML; a null body clears the text, so a recycled row keeps
            // no old caption.
            txtCaption.setText(promotion.getBody() != null ? AppUtil.fromHtml(promotion.getBody()) : "");
            iconVideo.setVisibility(AppUtil.attachmentType(promotion.getUrl()) == AttachmentType.VIDEO ? View.VISIBLE : View.GONE);
            // Above API level 23 the adapter's context is given to Glide, and on 23 or lower the
            // application context from MainApplication. A null or empty URL loads the placeholder
            // drawable itself, resized to 300 by 250.
            Glide.with(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? context : MainApplication.getAppContext())
                    .load(AppUtil.isObjectNotNullOrEmpty(promotion.getUrl()) ? promotion.getUrl() : R.drawable.placeholder_video)
                    .placeholder(R.drawable.placeholder_video)
                    .override(300, 250)
                    .into(imageView);
            // A null URL makes the tap do nothing, while an empty but non-null URL still reaches
            // performClick.
            imageView.setOnClickListener(v -> {
                if (promotion.getUrl() != null)
                    performClick(promotion.getUrl());
            });
        }

    }
}
