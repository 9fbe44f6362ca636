/*
 * RecyclerView adapter for a list of fees. Each row shows the cycle and session, the due date
 * converted to the current time zone, the total payable, and a check image chosen from the fee's
 * isCheck flag. A tap on the check image passes the row's adapter position to
 * FeesActivity.changeFees. A tap on breakdown asks the activity for that fee's breakdown dialog.
 * The adapter never changes isCheck itself, so the image changes only when the row is bound again.
 */
package com.example.gaps.helloparent.adapters;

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
import com.example.gaps.helloparent.activities.FeesActivity;
import com.example.gaps.helloparent.domain.Fee;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {
    /**
     * The list is kept as passed in; positions and counts are read from it on each call.
     */
    private ArrayList<Fee> _fees;
    private FeesActivity _feesActivity;
    private DecimalFormat decimalFormat;

    public FeeAdapter(FeesActivity feesActivity, ArrayList<Fee> fees) {
        _fees = fees;
        _feesActivity = feesActivity;
        // Always two decimals and at least one integer digit: 1500 becomes "1500.00" and 0.5
        // becomes "0.50".
        decimalFormat = new DecimalFormat("0.00");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fee, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Fee fee = getItem(position);
        holder.txtFeeCycle.setText(MessageFormat.format("Cycle : {0} | Session : {1}", fee.FeeCycle, fee.Session));
        holder.dueDate.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(fee.DueDate)));
        // Puts the rupee sign in front of the formatted amount: a TotalPayable of 1234.5 shows "₹
        // 1234.50".
        holder.feeDue.setText(String.valueOf("\u20b9 " + decimalFormat.format(fee.TotalPayable)));
        if (fee.isCheck) {
            holder.feesCheckbox.setImageResource(R.drawable.check_fee);
        } else {
            holder.feesCheckbox.setImageResource(R.drawable.uncheck_fee);
        }

        // Takes the position at click time rather than the bind-time one, so the index still
        // matches if rows moved after binding.
        holder.feesCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _feesActivity.changeFees(holder.getAdapterPosition());
            }
        });

        // Captures the fee bound here, so the dialog opens for this row's fee object.
        holder.breakdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _feesActivity.showDialogForFeeBreakdown(fee);
            }
        });
    }

    public Fee getItem(int i) {
        return _fees.get(i);
    }

    @Override
    public int getItemCount() {
        return _fees.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Inner class whose annotated fields are filled by the generated
     * FeeAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_icon_fee_due)
        TextView txtIconFeeDue;
        @BindView(R.id.txt_icon_fee_date)
        TextView txtIconFeeDate;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.feeCycle)
        TextView feeCycle;
        @BindView(R.id.feesCheckbox)
        ImageView feesCheckbox;
        @BindView(R.id.feeDue)
        TextView feeDue;
        @BindView(R.id.dueDate)
        TextView dueDate;
        @BindView(R.id.text_fees_due)
        TextView txtFeeDue;
        @BindView(R.id.text_due_date)
        TextView txtDueDate;
        @BindView(R.id.txt_cycle)
        TextView txtFeeCycle;
        @BindView(R.id.breakdown)
        TextView breakdown;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the font calls below, which would otherwise receive unset fields.
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontSemiBold(feeCycle);
            MainApplication.getInstance().setFontSemiBold(dueDate);
            MainApplication.getInstance().setFontSemiBold(feeDue);
            MainApplication.getInstance().setFontRegular(breakdown);
            MainApplication.getInstance().setFontRegular(txtFeeDue);
            MainApplication.getInstance().setFontRegular(txtDueDate);
            MainApplication.getInstance().setFontRegular(txtFeeCycle);
            MainApplication.getInstance().setFontIconMoon(txtIconFeeDate);
            MainApplication.getInstance().setFontIconMoon(txtIconFeeDue);
        }
    }
}
