/*
 * Shows a list of fee transactions as rows, each with a summary that can be tapped to slide a
 * detail section open or shut, plus a link that opens the transaction's PDF. onBindViewHolder
 * fills a row from the FeesTransaction at the holder's position and hides detail lines whose
 * values are blank. It also resets the detail section to collapsed and installs click listeners
 * that capture that row's holder and data. expand and collapse share slideAnimator, which changes
 * the detail section's layout height frame by frame.
 */
package com.example.gaps.helloparent.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.FeesTransaction;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class FeeTransactionsAdapter extends RecyclerView.Adapter<FeeTransactionsAdapter.ViewHolder> {

    /**
     * Held by reference exactly as passed in. Any change to this list must be followed by a notify
     * call on the adapter so the rows and the count stay in step.
     */
    public
    ArrayList<FeesTransaction> mDataList;
    /**
     * Used to open the PDF viewer from the tap handler.
     */
    private Context context;

    public FeeTransactionsAdapter(Context context, ArrayList<FeesTransaction> mFeesTransactionsList) {
        this.context = context;
        this.mDataList = mFeesTransactionsList;
    }

    // Create new views (invoked by the layout manager)
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_transactions, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        int adapterPosition = holder.getAdapterPosition();
        // Reads through the holder's current adapter position rather than the position argument.
        final FeesTransaction data = mDataList.get(adapterPosition);

        // A null entry leaves the row as it was last bound, with its old texts and listeners.
        if (data == null) {
            return;
        }

        // MessageFormat writes a null argument as the text "null" and formats numeric arguments
        // with locale grouping. So a null StudentName shows as "null", and a numeric AdmissionID
        // of 12500 shows as 12,500 in an English locale. The fields below are replaced with ""
        // when null to avoid this.
        holder.txtChildName.setText(MessageFormat.format("{0} ({1})", data.StudentName, data.AdmissionID));
        holder.txtFeeCycle.setText(MessageFormat.format("{0}", (data.FeeCycle != null) ? data.FeeCycle : ""));
        holder.txtDate.setText(AppUtil.convertToCurrentTimeZone(data.Date).toString("dd MMM yyyy"));
        // Puts a fixed symbol and a space before the amount. A numeric TotalPaid gets grouping and
        // at most three decimals, so 1500.5 shows as 1,500.5.
        holder.txtAmount.setText(MessageFormat.format("\u20b9 {0}", data.TotalPaid));
        holder.txtPaymentMode.setText(MessageFormat.format("{0}", (data.AmountMode != null) ? data.AmountMode : ""));
        holder.txtBankName.setText(MessageFormat.format("{0}", (data.BankName != null) ? data.BankName : ""));
        holder.txtChequeNo.setText(MessageFormat.format("{0}", (data.ChequeNumber != null) ? data.ChequeNumber : ""));
        holder.txtTransactionNo.setText(MessageFormat.format("{0}", (data.TransactionNumber != null) ? data.TransactionNumber : ""));
        holder.txtRemark.setText(MessageFormat.format("{0}", (data.Remarks != null) ? data.Remarks : ""));


        // Blank means null or only whitespace, and such a line is hidden. Non-blank lines are set
        // VISIBLE explicitly because a reused holder may still have the line hidden from an
        // earlier row.
        if (data.BankName == null || data.BankName.trim().isEmpty()) {
            holder.layoutBankName.setVisibility(View.GONE);
        } else {
            holder.layoutBankName.setVisibility(View.VISIBLE);
        }

        if (data.ChequeNumber == null || data.ChequeNumber.trim().isEmpty()) {
            holder.layoutChequeNo.setVisibility(View.GONE);
        } else {
            holder.layoutChequeNo.setVisibility(View.VISIBLE);
        }

        if (data.TransactionNumber == null || data.TransactionNumber.trim().isEmpty()) {
            holder.layoutTransactionNo.setVisibility(View.GONE);
        } else {
            holder.layoutTransactionNo.setVisibility(View.VISIBLE);
        }

        if (data.Remarks == null || data.Remarks.trim().isEmpty()) {
            holder.layoutRemark.setVisibility(View.GONE);
        } else {
            holder.layoutRemark.setVisibility(View.VISIBLE);
        }

        // Each bind starts with the detail section collapsed, so a reused holder never keeps the
        // previous row's state.
        holder.layoutExpandable.setVisibility(View.GONE);

        // Replaces any listener from an earlier bind, so the captured holder and data always
        // belong to the row now shown. The current visibility decides the direction: GONE expands,
        // and anything else collapses.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expand when hidden, otherwise collapse
                if (holder.layoutExpandable.getVisibility() == View.GONE) {
                    expand(holder.layoutExpandable);
                } else {
                    collapse(holder.layoutExpandable);
                }
            }
        });

        holder.txtPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-null link whose lowercase form ends in ".pdf" reacts, so ".PDF" also
                // qualifies. Any other value ignores the tap.
                if (data.pdf != null && data.pdf.toLowerCase().endsWith(".pdf")) {
                    MainApplication.getInstance().trackEvent("Fee Transactions", "Click", "Tab to show/download Invoice");
                    // Appending "?time=" and the current millisecond count makes each tap request
                    // a distinct URL.
                    String pdfUrl = data.pdf + "?time=" + System.currentTimeMillis();
                    String filename = "Invoice.pdf";
                    AppUtil.openVideoPlayer(context, pdfUrl, filename);
                }
            }
        });
    }

    // Returns the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly on every call.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Base behaviour returns RecyclerView.NO_ID for every row, so rows have no stable ids.
        return super.getItemId(position);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_click)
        LinearLayout layoutClick;

        @BindView(R.id.txt_child_name)
        TextView txtChildName;

        @BindView(R.id.txt_pdf)
        TextView txtPDF;

        @BindView(R.id.txt_fee_Cycle)
        TextView txtFeeCycle;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_amount)
        TextView txtAmount;

        @BindView(R.id.txt_payment_mode)
        TextView txtPaymentMode;

        @BindView(R.id.txt_bank_name)
        TextView txtBankName;

        @BindView(R.id.txt_cheque_no)
        TextView txtChequeNo;

        @BindView(R.id.txt_transaction_no)
        TextView txtTransactionNo;

        @BindView(R.id.txt_remark)
        TextView txtRemark;

        @BindView(R.id.layout_remark)
        LinearLayout layoutRemark;

        @BindView(R.id.layout_expandable)
        LinearLayout layoutExpandable;

        @BindView(R.id.layout_bank_name)
        RelativeLayout layoutBankName;

        @BindView(R.id.layout_cheque_no)
        RelativeLayout layoutChequeNo;

        @BindView(R.id.layout_transaction_no)
        RelativeLayout layoutTransactionNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view. The fields stay null until this
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the view first, then measures it at its parent's inner width with no height limit to
     * get its full content height.
     * It then animates the height from 0 up to that value. Any exception is logged and the view
     * stays visible.
     */
    private void expand(final View v) {
        try {
            v.setVisibility(View.VISIBLE);
            final View parent = (View) v.getParent();
            // Example: a parent 1080 pixels wide with 32 pixels of padding on each side measures
            // the section at exactly 1016 pixels wide.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, heightSpec);
            // Runs from 0 to the measured pixel height, so the section ends with a fixed pixel
            // height rather than a wrapping one.
            ValueAnimator mAnimator = slideAnimator(v, 0, v.getMeasuredHeight());
            mAnimator.start();
        } catch (Exception e) {
            Log.e("Error", "Animation");
        }
    }

    /**
     * Animates from the view's current laid-out height down to 0, then sets it GONE when the
     * animation ends, so the next tap in the row expands it again. A view already 0 high still
     * runs from 0 to 0 and is hidden at the end. Exceptions are logged and skip the animation.
     */
    private void collapse(final View v) {
        try {
            int finalHeight = v.getHeight();
            ValueAnimator mAnimator = slideAnimator(v, finalHeight, 0);
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Height=0, but it set visibility to GONE
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            mAnimator.start();
        } catch (Exception e) {
            Log.e("Error", "Animation");
        }
    }

    /**
     * Returns an animator that has not been started, counting integers from start to end. Each
     * value is written into the view's layout height, and the params are reapplied so the layout
     * updates. No duration or interpolator is set, so ValueAnimator's defaults apply, and the
     * caller adds listeners and starts it.
     */
    private ValueAnimator slideAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
