package in.welratro.parent.view.mealplanner;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.databinding.RowMealTypeBinding;
import in.welratro.parent.listener.RItemListener;
import in.welratro.parent.model.AutoCompleteModel;

import java.util.ArrayList;

/**
 * Single-choice row of meal types. It holds the caller's list itself rather than a copy, so the
 * activity's later edits show after a notify. A tap reports the item to the listener, then marks
 * only that item checked and redraws every row.
 */
public class AdapterMealPlannerFilter extends RecyclerView.Adapter<AdapterMealPlannerFilter.MealPlannerFilterViewHolder> {
    private RItemListener<AutoCompleteModel> listener;
    private ArrayList<AutoCompleteModel> mealTypeList;

    public AdapterMealPlannerFilter(ArrayList<AutoCompleteModel> mealTypeList, RItemListener<AutoCompleteModel> listener) {
        this.mealTypeList = mealTypeList;
        this.listener = listener;
    }

    /**
     * Sets the check flag true only where the index equals position. For example, tapping position
     * 2 in a five-item list clears items 0, 1, 3 and 4. A full notify is used because up to two
     * rows change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void validateViewItem(Integer position) {
        for (int i = 0; i < mealTypeList.size(); i++) {
            mealTypeList.get(i).setCheck(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public MealPlannerFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MealPlannerFilterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_meal_type, parent, false, null));
    }

    @Override
    public int getItemCount() {
        return mealTypeList.size();
    }

    @Override
    public void onBindViewHolder(MealPlannerFilterViewHolder holder, int position) {
        // The click handler reads the holder's position at tap time rather than capturing the
        // bind-time position, so it stays right if rows move.
        holder.bindData(mealTypeList.get(holder.getBindingAdapterPosition()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the check flags change; the flag argument is always 0.
                listener.onItemClick(mealTypeList.get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition(), 0);
                validateViewItem(holder.getBindingAdapterPosition());
            }
        });
    }

    public class MealPlannerFilterViewHolder extends RecyclerView.ViewHolder {
        public RowMealTypeBinding mItemView;

        public MealPlannerFilterViewHolder(RowMealTypeBinding mItemView) {
            super(mItemView.getRoot());
            this.mItemView = mItemView;
        }

        public void bindData(AutoCompleteModel model) {
            // A null model leaves whatever data the recycled row last showed.
            if (model != null) mItemView.setData(model);
        }
    }
}
