/*
 * Each walkthrough page is one inflated item layout, bound with the WalkThroughBean at its adapter
 * position. The adapter keeps the caller's list without copying it, so the caller must call a
 * notify method after changing that list, or getItemCount and the pages fall out of step.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.model.WalkThroughBean;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * ViewPager2 pages of the walkthrough: one picture and its caption per WalkThroughBean. The list
 * is held by reference.
 */
public class WalkThroughAdapter extends RecyclerView.Adapter<WalkThroughAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for the pages.
     */
    private Context context;
    private ArrayList<WalkThroughBean> mDataList;

    public WalkThroughAdapter(Context context, ArrayList<WalkThroughBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the item through the holder's adapter position instead of the position argument. A
        // null entry returns early, leaving a recycled page showing whatever it last bound.
        WalkThroughBean item = mDataList.get(holder.getAdapterPosition());
        if (item == null) return;
        holder.bind(item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 needs each page to fill the pager, so the page layout is match_parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_walk_through, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<WalkThroughBean> {
        public ImageView imgWalk;
        public TextView txtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            imgWalk = itemView.findViewById(R.id.img_walk);
            txtTitle = itemView.findViewById(R.id.txt_title);
        }

        @Override
        public void bind(WalkThroughBean item) {
            // getImage is passed straight to setImageResource, so it has to be a drawable resource
            // id.
            imgWalk.setImageResource(item.getImage());
            // A null title is shown as an empty string, so a recycled page does not keep the
            // previous caption.
            txtTitle.setText(item.getTitle() != null ? item.getTitle() : "");
        }
    }
}
