/*
 * Shows a list of MealPlanner entries in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates the item_meal_planner row and wraps it in a ViewHolder whose views ButterKnife fills
 * in. onBindViewHolder takes the entry at the holder's adapter position and passes it to the
 * holder's bind method, which sets the texts and the remarks icon. The list is held by reference,
 * so callers change it and then notify the adapter. The remarks click casts the stored context to
 * MealPlannerActivity, so the adapter must be created with that activity.
 */
package in.welratro.parent.view.mealplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.MealPlanner;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.List;

import org.joda.time.base.AbstractDateTime;

public class MealPlannerAdapter extends RecyclerView.Adapter<MealPlannerAdapter.ViewHolder> {
    private Context context;
    private List<MealPlanner> mDataList;

    public class ViewHolder extends BaseViewHolder<MealPlanner> {
        @BindView(R.id.eventDay)
        public TextView eventDay;
        @BindView(R.id.eventMonth)
        public TextView eventMonth;
        @BindView(R.id.eventSubject)
        public TextView eventSubject;
        @BindView(R.id.img_remark)
        public ImageView imgRemark;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(MealPlanner mealPlanner) {
            // A missing date blanks both the day and the weekday text; otherwise the Joda patterns
            // give, for example, "05" and "Mon" for Monday the fifth.
            AbstractDateTime mealDate = mealPlanner.getDate();
            eventDay.setText(mealDate != null ? mealDate.toString("dd") : "");
            eventMonth.setText(mealDate != null ? mealDate.toString("EEE") : "");
            eventSubject.setText(AppUtil.isObjectNotNullOrEmpty(mealPlanner.getMeal()) ? mealPlanner.getMeal() : "");

            // The icon shows only for non-empty remarks; the click handler reads the remarks again
            // when clicked and skips the dialog if they are null.
            imgRemark.setVisibility(AppUtil.isObjectNotNullOrEmpty(mealPlanner.getRemarks()) ? View.VISIBLE : View.GONE);
            imgRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mealPlanner.getRemarks() != null) {
                        ((MealPlannerActivity)context).showDialogForRemarks(mealPlanner.getRemarks());
                    }
                }
            });

        }
    }

    public MealPlannerAdapter(Context context,List<MealPlanner> mDataList) {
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The entry is looked up by the holder's adapter position rather than by the position
        // argument.
        MealPlanner mealPlanner =  mDataList.get(holder.getAdapterPosition());
        // A null entry leaves the row's views as they were.
        if (mealPlanner == null) return;
        holder.bind(mealPlanner);
    }

    @Override
    public MealPlannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_planner, parent, false);
        return new MealPlannerAdapter.ViewHolder(view);
    }
}
