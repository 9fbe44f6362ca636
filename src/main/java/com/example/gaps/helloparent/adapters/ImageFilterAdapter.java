/*
 * Shows a row of image filters, each with a preview, a name and a marker on the selected one, and
 * reports a tap on an unselected filter to a listener. The selection lives in each item's
 * isSelected flag. A tap first calls onFilterSelected with the item, then setSelectedPosition
 * clears every flag, sets the tapped one and rebinds all rows. setData swaps in a whole new list.
 */
package com.example.gaps.helloparent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import in.welratro.parent.filter.ImageFilterItem;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ImageFilterAdapter extends RecyclerView.Adapter<ImageFilterAdapter.ViewHolder> {

    /**
     * Must be non-null, because the tap handler calls it directly.
     */
    private final FilterImageAdapterListener mListener;
    private ArrayList<ImageFilterItem> mDataList;

    public ImageFilterAdapter(ArrayList<ImageFilterItem> mDataList, FilterImageAdapterListener listener) {
        this.mDataList = mDataList;
        this.mListener = listener;
    }

    public void setData(ArrayList<ImageFilterItem> mDataList) {
        this.mDataList = mDataList;
        // Full refresh: every visible row rebinds, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_filter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        int adapterPosition = holder.getAdapterPosition();
        final ImageFilterItem data = mDataList.get(adapterPosition);

        if (data == null) {
            return;
        }

        holder.txtFilterName.setText(MessageFormat.format("{0}", data.Name));

        // Loads through the application context, so the request follows the application's
        // lifecycle rather than a screen's.
        GlideApp.with(MainApplication.getAppContext()).load(data.image).into(holder.imageView);

        // The marker is shown or hidden on every bind because holders are reused across items.
        if (data.isSelected) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelected.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // case: if current item is not selected. Then take action
                if (!data.isSelected) {

                    mListener.onFilterSelected(data);
                    // Uses the holder's position at tap time, which is NO_POSITION if the row is
                    // being removed, and setSelectedPosition then changes nothing.
                    setSelectedPosition(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Example: with three filters and the first selected, tapping the third clears all three
     * flags, sets the third's and redraws every row. Only the third then shows the marker.
     */
    private void setSelectedPosition(int currentSelectedPosition) {

        // case: if list is not null or empty and the position is valid
        if (mDataList != null && mDataList.size() > 0 && currentSelectedPosition != RecyclerView.NO_POSITION) {

            // clear the previous selection
            for (ImageFilterItem data : mDataList) {
                data.isSelected = false;
            }

            // mark the current selection
            mDataList.get(currentSelectedPosition).isSelected = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // interface to handle the callbacks
    public interface FilterImageAdapterListener {
        /**
         * Receives the tapped item before any flags change, so inside the callback that item's
         * isSelected is still false.
         */
        void onFilterSelected(ImageFilterItem item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        @BindView(R.id.txt_filter_name)
        TextView txtFilterName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three fields from the cell view. They stay null until this returns.
            ButterKnife.bind(this, itemView);
        }


    }
}
