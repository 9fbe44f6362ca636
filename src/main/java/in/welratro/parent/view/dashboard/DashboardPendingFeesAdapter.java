/*
 * Shows at most the first four pending fees on the dashboard, one row per Fee. onCreateViewHolder
 * inflates item_dashboard_pending_fees and ButterKnife binds its three TextViews. onBindViewHolder
 * passes the fee at that position to ViewHolder.bind, which writes the period, session, due date
 * and amount, and colours the period and amount based on the due date. The list is held by
 * reference and is not copied.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.res.ResourcesCompat;

import in.welratro.parent.R;
import in.welratro.parent.model.Fee;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardPendingFeesAdapter extends RecyclerView.Adapter<DashboardPendingFeesAdapter.ViewHolder> {

    private ArrayList<Fee> mDataList;
    private Context context;
    private final DecimalFormat decimalFormat;

    public DashboardPendingFeesAdapter(Context context, ArrayList<Fee> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        // The pattern groups thousands and always gives two decimals: 12500 formats as "12,500.00"
        // and 0.5 as "0.50".
        decimalFormat = new DecimalFormat("#,##0.00");
    }

    @Override
    public int getItemCount() {
        // A list of seven fees shows four rows; an empty list shows none.
        return Math.min(mDataList.size(), 4);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Fee fee = mDataList.get(position);
        // A null fee leaves the recycled row with the previous fee's text and colours.
        if (fee == null) return;
        holder.bind(fee);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_pending_fees, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<Fee> {
        @BindView(R.id.txt_fee_cycle)
        public TextView txtFeeCycle;

        @BindView(R.id.txt_session)
        public TextView txtSession;

        @BindView(R.id.txt_amount)
        public TextView txtAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Fee fee) {
            txtFeeCycle.setText(MessageFormat.format("{0}", fee.getFeePeriod()));
            // The due date is written as day, short month name and four-digit year; a missing due
            // date gives an empty string.
            String dueDate = fee.getDueDate() != null ? fee.getDueDate().toString("dd MMM yyyy") : "";
            // The session goes in parentheses before "Due:", and the date follows with no space
            // after the colon.
            txtSession.setText(MessageFormat.format("({0}) Due:{1}", fee.getSessionName(), dueDate));
            // The rupee sign and a space come before the formatted total payable amount.
            txtAmount.setText("\u20B9 " + decimalFormat.format(fee.getTotalPayable()));
            // AppUtil.compareDate decides the colour: true gives black, false gives the red colour
            // resource. Only the period and the amount change colour; the session text keeps its
            // layout colour.
            if (AppUtil.compareDate(fee.getDueDate())) {
                txtFeeCycle.setTextColor(Color.BLACK);
                txtAmount.setTextColor(Color.BLACK);
            } else {
                txtFeeCycle.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
                txtAmount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
            }
        }
    }
}
