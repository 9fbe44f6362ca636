/*
 * Shows each fee of a caller-supplied list as a selectable row, so the user can pick which fees to
 * pay. The adapter and its holders read and write that same list, so a tap changes the Fee objects
 * themselves. After every toggle the row is redrawn and the hosting FeeActivity recomputes the
 * amount. Taps on the breakdown icon also go to that activity, so the context passed in must be a
 * FeeActivity or the casts fail.
 */
package in.welratro.parent.view.fee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Fee;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Fee> mDataList;
    private final DecimalFormat decimalFormat;


    public FeeAdapter(Context context, ArrayList<Fee> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        // Amounts always show two decimals with thousand grouping, e.g. 12500.5 becomes
        // "12,500.50".
        decimalFormat = new DecimalFormat("#,##0.00");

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
        // The fee is picked by the holder's current adapter position rather than the position
        // argument; a null entry leaves the row showing its earlier content.
        final int adapterPosition = holder.getAdapterPosition();
        final Fee fee = mDataList.get(adapterPosition);
        if (fee == null) return;
        holder.bind(fee);
    }

    @NonNull
    @Override
    public FeeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends BaseViewHolder<Fee> {


        @BindView(R.id.checkbox)
        public ImageView checkBox;
        @BindView(R.id.txt_fees_due)
        public TextView txtFeeDue;
        @BindView(R.id.txt_due_date)
        public TextView txtDueDate;
        @BindView(R.id.icon_break_down)
        public TextView iconBreakDown;
        @BindView(R.id.txt_fee_cycle)
        public TextView txtFeeCycle;
        @BindView(R.id.txt_session)
        public TextView txtSession;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Counts checked fees across the whole list, including the one being tapped, so the result
         * is the number selected before the toggle.
         */
        private int checkAtLeastOne() {
            int check = 0;
            for (Fee fee : mDataList) {
                if (fee.isCheck())
                    check = check + 1;
            }
            return check;
        }

        @Override
        public void bind(final Fee fee) {
            // MessageFormat renders a null value as the text null and applies grouping to numeric
            // values.
            txtFeeCycle.setText(MessageFormat.format("{0}", fee.getFeePeriod()));
            txtSession.setText(MessageFormat.format("{0}", fee.getSessionName()));
            // A missing due date clears the field, so a recycled row does not keep an earlier
            // fee's date; otherwise it shows day, short month and four-digit year.
            txtDueDate.setText(fee.getDueDate()!=null?fee.getDueDate().toString("dd MMM yyyy"):"");
            txtFeeDue.setText(String.valueOf("\u20b9 " + decimalFormat.format(fee.getTotalPayable())));
            // Image and selected state are both reset from the model on every bind, because
            // recycled rows carry the previous fee's look.
            checkBox.setImageResource(fee.isCheck() ? R.drawable.checkbox_select : R.drawable.checkbox_empty);
            checkBox.setSelected(fee.isCheck());

            // A new listener is set on each bind and closes over the fee now shown, not over a
            // position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked fee can only be unchecked while at least one other stays checked
                    if (fee.isCheck()) {
                        // With two fees checked, tapping one gives a count of 2 and it is
                        // unchecked; with only this one checked the count is 1 and the tap does
                        // nothing.
                        if (2 <= checkAtLeastOne()) {
                            fee.setCheck(!fee.isCheck());
                            notifyItemChanged(getAdapterPosition());
                            ((FeeActivity) context).bindAmount();
                        }
                        return;
                    }
                    // An unchecked fee is always checked on tap, with no upper limit on
                    // selections.
                    fee.setCheck(!fee.isCheck());
                    notifyItemChanged(getAdapterPosition());
                    ((FeeActivity) context).bindAmount();
                }
            });

            iconBreakDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FeeActivity)context).showDialogForFeeBreakdown(fee);
                }
            });
        }
    }
}
