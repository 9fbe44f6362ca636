/*
 * Shows named options as radio-button rows for a one-of-many choice. Unlike the checkbox adapter,
 * a tap changes no model; it only hands the tapped item to the listener. Each radio button's state
 * comes only from its model's check flag when the row is bound. It moves only once the listener's
 * side updates those flags and the adapter rebinds.
 */
package in.welratro.parent.view.commonadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnlySelectListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.view.base.BaseViewHolder;

import java.util.ArrayList;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder> {

    private OnlySelectListener myClickListener;
    private ArrayList<AutoCompleteModel> mDataList;

    public SingleSelectAdapter(ArrayList<AutoCompleteModel> mDataList) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item at the holder's adapter position, and skips binding when that entry is
        // null.
        AutoCompleteModel item = mDataList.get(holder.getAdapterPosition());
        if (item == null) {
            return;
        }
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_select_dialog, parent, false);
        return new ViewHolder(v);
    }

    /*viewholder*/

    public class ViewHolder extends BaseViewHolder<AutoCompleteModel> {

        @BindView(R.id.radio_check)
        public RadioButton radioCheck;
        @BindView(R.id.layout_click)
        public View layoutClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final AutoCompleteModel item) {
            // Appends the position so each radio button gets its own accessibility label, for
            // example the constant followed by 0 for the first row.
            radioCheck.setContentDescription(AppConstants.CONTENT_DESCRIPTION + getAdapterPosition());
            radioCheck.setText(item.getName());
            // The checked state is set in both cases, so a recycled row does not keep the previous
            // row's selection.
            if (item.isCheck()) {
                radioCheck.setChecked(true);
            } else {
                radioCheck.setChecked(false);
            }
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are dropped silently.
                    if (mDataList == null || myClickListener == null) {
                        return;
                    }
                    // The item captured at bind time is reported. The list is left as it is, and
                    // the radio button is not toggled here.
                    myClickListener.onItemClick(item);
                }
            });
        }
    }
}
