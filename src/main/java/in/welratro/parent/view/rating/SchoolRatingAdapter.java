/*
 * Shows a list of RatingModel entries as rows with a rating bar, the rating as text and the rating
 * again in brackets. onCreateViewHolder inflates the row layout, and onBindViewHolder feeds each
 * model to ViewHolder.bind. bind also gives the model to a RatingChangeListener, which handles the
 * user's edits. The list is held by reference, so changes to it appear only after the adapter is
 * notified.
 */
package in.welratro.parent.view.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.RatingModel;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.listener.RatingChangeListener;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SchoolRatingAdapter extends RecyclerView.Adapter<SchoolRatingAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller. Its size is the row count, and a null entry leaves its
     * row unbound.
     */
    private ArrayList<RatingModel> mDataList;
    private Context context;

    public SchoolRatingAdapter(Context context, ArrayList<RatingModel> mDataList) {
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
    public void onBindViewHolder(@NonNull SchoolRatingAdapter.ViewHolder holder, int position) {
        RatingModel model = mDataList.get(holder.getAdapterPosition());
        // A null entry returns early, so a recycled holder keeps showing the item it last
        // displayed.
        if (model == null) return;
        holder.bind(model);
    }

    @NonNull
    @Override
    public SchoolRatingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_school, parent, false);
        return new SchoolRatingAdapter.ViewHolder(view);
    }

    /**
     * Row holder whose views are looked up once by ButterKnife.bind in the constructor. The same
     * views are reused for every item the row shows after recycling.
     */
    public class ViewHolder extends BaseViewHolder<RatingModel> {

        @BindView(R.id.ratingBar)
        public RatingBar ratingBar;

        @BindView(R.id.txt_rating_count)
        public TextView txtRatingCount;

        @BindView(R.id.txt_rating)
        public TextView txtRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(RatingModel item) {
            txtRating.setText(item.getText() != null ? item.getText() : "");
            ratingBar.setOnRatingBarChangeListener(null);
            ratingBar.setRating(item.getRating());
            // MessageFormat formats the number with the locale's number format. A rating of 4.5
            // shows as (4.5), and 4.0 shows as (4).
            txtRatingCount.setText(MessageFormat.format("({0})", item.getRating()));
            // Set after setRating, and the previous item's listener is removed before it, so that
            // programmatic change is reported to no item.
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, item));
        }
    }
}
