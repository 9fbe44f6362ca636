/*
 * Shows named options as checkbox rows, any number of which can be ticked. A tap flips the tapped
 * model's check flag in place, redraws the list and then passes the model to the listener set
 * through setOnClickListener. Selection state therefore lives in the shared models, not in the
 * adapter.
 */
package in.welratro.parent.view.commonadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.model.AutoCompleteModel;

import java.util.ArrayList;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ViewHolder> {

    /**
     * The listener is held per instance, so each adapter reports its own taps.
     */
    private OnlySelectListener myClickListener;
    private Context context;
    private ArrayList<AutoCompleteModel> mDataList;

    public MultiSelectAdapter(Context context, ArrayList<AutoCompleteModel> mDataList) {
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

    public void setOnClickListener(OnlySelectListener listener) {
        this.myClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AutoCompleteModel item = mDataList.get(holder.getAdapterPosition());
        holder.txtName.setText(item.getName());
        // Both branches set an icon, so a recycled row never keeps the previous row's tick.
        if (item.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.checkbox_select);
        } else {
            holder.checkbox.setImageResource(R.drawable.checkbox_empty);
        }
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on a row that has no adapter position, such as one being removed.
                if (mDataList == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The flag flips before the listener runs, so the listener sees the new state. For
                // example, tapping an unchecked item reports it with isCheck true.
                item.setCheck(!item.isCheck());
                // Redraws every row, not just the tapped one.
                notifyDataSetChanged();
                myClickListener.onItemClick(item);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_list, parent, false);
        return new ViewHolder(v);
    }

    /*viewholder*/

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.selectAllCheckbox)
        public LinearLayout layoutClick;
        @BindView(R.id.img_check_click)
        public ImageView checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
