/*
 * Lists fees as rows that show the amount due plus the cycle and session, on alternating white and
 * grey backgrounds. The adapter only reads the list passed in, keeps no per-row state and adds no
 * click handling.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Fee;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardFeeAdapter extends RecyclerView.Adapter<DashboardFeeAdapter.ViewHolder> {

    private ArrayList<Fee> mDataList;
    private Context context;

    public DashboardFeeAdapter(Context _context, ArrayList<Fee> mDataList) {
        this.context = _context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dashboard_fee, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Fee fee = mDataList.get(i);

        // A null entry leaves the row as it was, so a recycled holder keeps the text and
        // background set for its previous fee.
        if (fee == null) {
            return;
        }

        // MessageFormat fills {0} and {1} in order; values A and B give Cycle : A | Session : B.
        holder.txtFeeCycle.setText(MessageFormat.format(
                "Cycle : {0} | Session : {1}", fee.FeeCycle, fee.Session
        ));

        // If TotalPayable is a number, MessageFormat applies locale grouping, so 12500 prints as
        // 12,500 in an English locale.
        holder.txtFeeDue.setText(MessageFormat.format("\u20b9 {0}", fee.TotalPayable));

        // The parity of the position picks the shade: indices 0 and 2 are white, 1 and 3 grey.
        if (i % 2 == 0) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.grey));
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_back)
        RelativeLayout layout;
        @BindView(R.id.txt_fee_due)
        TextView txtFeeDue;
        @BindView(R.id.txt_cycle)
        TextView txtFeeCycle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtFeeDue);
            MainApplication.getInstance().setFontRegular(txtFeeCycle);
        }
    }
}
