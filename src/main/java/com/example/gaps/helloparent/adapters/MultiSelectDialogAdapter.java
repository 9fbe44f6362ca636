/*
 * Lists AutoCompleteModel items as rows, each with a name and a check image for multi-selection.
 * onBindViewHolder draws the checked or empty image from each item's isCheck flag and never
 * changes that flag itself. A tap on a row's click area is handed, with the item and its position,
 * to the listener given to setOnClickListener. That listener owns the selection change, and the
 * image updates only when the row is rebound.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.AutoCompleteModel;

import java.util.ArrayList;

public class MultiSelectDialogAdapter extends RecyclerView.Adapter<MultiSelectDialogAdapter.ViewHolder>  {

    private Context context;
    /**
     * The caller's list, held by reference. Row count and check state are read from it on every
     * bind.
     */
    private ArrayList<AutoCompleteModel> mDataList;

    public MultiSelectDialogAdapter(Context context, ArrayList<AutoCompleteModel> mDataList) {

        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_list, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The item is read by adapter position. A null entry leaves the row showing whatever it
        // last displayed.
        final AutoCompleteModel autoCompleteModel = mDataList.get(holder.getAdapterPosition());
        if (autoCompleteModel == null) return;

        holder.txtName.setText(autoCompleteModel.Name);

        // The image is set in both branches, so a recycled row never keeps a stale check state.
        if( autoCompleteModel.isCheck) holder.checkbox.setImageResource(R.drawable.checkbox_select);
        else holder.checkbox.setImageResource(R.drawable.checkbox_empty);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.selectAllCheckbox)
        LinearLayout layoutClick;
        @BindView(R.id.img_check_click)
        ImageView checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtName);

            // Only the click area is wired, so taps elsewhere on the row do nothing. One holder
            // serves as the listener for its own row.
            layoutClick.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the holder has no current adapter position, for example
            // while it is being removed; such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // setOnClickListener must be called before the first tap, or this call throws
            // NullPointerException.
            myClickListener.onItemClick(mDataList.get(position), position);
        }
    }

    /**
     * Held per adapter instance. Setting it replaces the listener for this adapter only.
     */
    private MyClickListener myClickListener;

    public interface MyClickListener {

        void onItemClick(AutoCompleteModel autoCompleteModel, int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes later taps throw in onClick.
     */
    public void setOnClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
