/*
 * Shows a list of fee transactions as rows that open and close a details panel, and lets the user
 * request a receipt. The adapter inflates one holder per row. Bind fills the holder's text from a
 * transaction, hides optional rows that have no value, and resets the panel to closed. A tap on
 * the row calls the adapter's expand or collapse, which animate the panel's height through
 * slideAnimator. A tap on the receipt label hands the transaction id to the hosting activity, so
 * the context given to the constructor must be a FeeTransactionActivity.
 */
package in.welratro.parent.view.fee;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.FeesTransaction;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class FeeTransactionAdapter extends RecyclerView.Adapter<FeeTransactionAdapter.ViewHolder> {

    /**
     * The constructor stores this reference as given, and getItemCount and onBindViewHolder read
     * it directly, so changes to the list appear only after the adapter is notified.
     */
    public ArrayList<FeesTransaction> mDataList;
    /**
     * Supplies colours and toasts, and is cast to FeeTransactionActivity when a receipt is
     * requested.
     */
    private Context context;

    public FeeTransactionAdapter(Context context, ArrayList<FeesTransaction> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * Collapsing the view with animation
     *
     * @param v the view to collapse
     */
    private void collapse(final View v) {
        try {
            // Starts from the last laid-out height, so a panel caught mid-expansion collapses from
            // wherever it has reached.
            final int initialHeight = v.getHeight();

            ValueAnimator anim = slideAnimator(v, initialHeight, 0);

            // Only the end callback acts: it sets GONE once the height reaches 0, and GONE is the
            // state the row's click listener tests when choosing to expand next time.
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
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

            anim.start();
        } catch (Exception e) {
            // Any exception while measuring, building or starting the animation is logged and not
            // rethrown, so a tap cannot crash the list.
            Log.e("Error", "Animation");
        }
    }

    /**
     * Expanding the view with animation
     *
     * @param v the view to expand
     */
    private void expand(final View v) {
        try {
            // The panel is made visible before it is measured, and the animation then grows it
            // from 0 to the content height.
            v.setVisibility(View.VISIBLE);
            // The width is fixed to the parent's inner width so text wraps as it will be shown, and
            // the UNSPECIFIED height spec measures the content's natural height with no limit.
            final View parent = (View) v.getParent();
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, heightSpec);
            // Example: if the content measures 240 px, the animator steps the height from 0 up to
            // 240.
            final int targetHeight = v.getMeasuredHeight();

            ValueAnimator anim = slideAnimator(v, 0, targetHeight);
            anim.start();
        } catch (Exception e) {
            Log.e("Error", "Animation");
        }
    }

    /**
     * Slide animation on opening and closing of the view
     *
     * @param startValue start height
     * @param endValue   end height
     * @return animator that updates the view's height
     */
    private ValueAnimator slideAnimator(View view, int startValue, int endValue) {
        // No duration or interpolator is set, so ValueAnimator's defaults apply.
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                // Writing the height into the existing params and setting them back asks for a new
                // layout each frame, so the row is re-laid out at every intermediate height.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base value, RecyclerView.NO_ID, so no transaction has a stable id.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        // The entry is read at the holder's adapter position rather than at the index argument; a
        // null entry returns before bind, and none of the row's views are updated.
        final FeesTransaction feesTransaction = mDataList.get(holder.getAdapterPosition());
        if (feesTransaction == null) {
            return;
        }

        holder.bind(feesTransaction);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_receipts, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The holder is an inner class, not static, so it can reach its adapter's context and the
     * expand and collapse helpers.
     */
    public class ViewHolder extends BaseViewHolder<FeesTransaction> {
        @BindView(R.id.layout_click)
        public LinearLayout layoutClick;
        @BindView(R.id.txt_child_name)
        public TextView txtChildName;
        @BindView(R.id.txt_pdf)
        public TextView txtPDF;
        @BindView(R.id.txt_fee_Cycle)
        public TextView txtFeeCycle;
        @BindView(R.id.txt_date)
        public TextView txtDate;
        @BindView(R.id.txt_amount)
        public TextView txtAmount;
        @BindView(R.id.txt_payment_mode)
        public TextView txtPaymentMode;
        @BindView(R.id.txt_bank_name)
        public TextView txtBankName;
        @BindView(R.id.txt_cheque_no)
        public TextView txtChequeNo;
        @BindView(R.id.txt_transaction_no)
        public TextView txtTransactionNo;
        @BindView(R.id.txt_remark)
        public TextView txtRemark;
        @BindView(R.id.txt_status)
        public TextView txtStatus;
        @BindView(R.id.layout_expandable)
        public LinearLayout layoutExpandable;
        @BindView(R.id.layout_bank_name)
        public RelativeLayout layoutBankName;
        @BindView(R.id.layout_cheque_no)
        public RelativeLayout layoutChequeNo;
        @BindView(R.id.layout_transaction_no)
        public RelativeLayout layoutTransactionNo;
        @BindView(R.id.txt_onHold)
        public TextView txtOnHold;

        public ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields below stay null until this call binds them to views in this
            // row.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(FeesTransaction feesTransaction) {
            txtChildName.setText(MessageFormat.format("{0} ({1})", feesTransaction.getStudentName(), feesTransaction.getAdmissionId()));
            // The null checks turn a missing value into empty text instead of the word "null".
            txtFeeCycle.setText(MessageFormat.format("{0}", feesTransaction.getPeriod() != null ? feesTransaction.getPeriod() : ""));
            // The transaction date is shifted into the current time zone, then shown as a
            // two-digit day, an abbreviated month and a four-digit year.
            txtDate.setText(AppUtil.convertToCurrentTimeZone(feesTransaction.getDate()).toString("dd MMM yyyy"));
            txtAmount.setText(MessageFormat.format("\u20B9 {0}", feesTransaction.getAmount()));
            txtPaymentMode.setText(MessageFormat.format("{0}", feesTransaction.getMode() != null ? feesTransaction.getMode() : ""));
            txtBankName.setText(MessageFormat.format("{0}", feesTransaction.getBankName() != null ? feesTransaction.getBankName() : ""));
            txtChequeNo.setText(MessageFormat.format("{0}", feesTransaction.getChequeNumber() != null ? feesTransaction.getChequeNumber() : ""));
            txtTransactionNo.setText(MessageFormat.format("{0}", feesTransaction.getTransactionNumber() != null ? feesTransaction.getTransactionNumber() : ""));
            txtRemark.setText(MessageFormat.format("Remarks  :  {0}", feesTransaction.getRemark() != null ? feesTransaction.getRemark() : ""));
            txtStatus.setText(MessageFormat.format("Status  :  {0}", feesTransaction.getStatus() != null ? feesTransaction.getStatus() : ""));
            // Each optional row is shown only when its value passes
            // AppUtil.isObjectNotNullOrEmpty, so the bank, cheque or transaction text set above
            // stays hidden when that value is absent.
            layoutBankName.setVisibility(AppUtil.isObjectNotNullOrEmpty(feesTransaction.getBankName()) ? View.VISIBLE : View.GONE);
            layoutChequeNo.setVisibility(AppUtil.isObjectNotNullOrEmpty(feesTransaction.getChequeNumber()) ? View.VISIBLE : View.GONE);
            layoutTransactionNo.setVisibility(AppUtil.isObjectNotNullOrEmpty(feesTransaction.getTransactionNumber()) ? View.VISIBLE : View.GONE);
            txtRemark.setVisibility(AppUtil.isObjectNotNullOrEmpty(feesTransaction.getRemark()) ? View.VISIBLE : View.GONE);
            // Status is compared ignoring case: "Completed" or "COMPLETED" turns the receipt label
            // red, and any other or missing status leaves it gray. This matches the only case in
            // which the tap below requests the receipt.
            txtPDF.setTextColor(ContextCompat.getColor(context, feesTransaction.getStatus() != null && feesTransaction.getStatus().equalsIgnoreCase("Completed") ? R.color.red : R.color.gray));
            // "onHold" in any letter case shows the on-hold label; every other status hides it, so
            // a recycled row does not keep the label.
            txtOnHold.setVisibility(feesTransaction.getStatus() != null && feesTransaction.getStatus().equalsIgnoreCase("onHold") ? View
                    .VISIBLE : View.GONE);

            // Bind resets layoutExpandable to collapsed, so a recycled row does not keep its
            // previous expanded state.
            layoutExpandable.setVisibility(View.GONE);
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visibility is the only open or closed state. Because collapse sets GONE only
                    // when its animation ends, a tap during a collapse starts another collapse
                    // rather than an expand.
                    if (layoutExpandable.getVisibility() == View.GONE) {
                        getAdapter().expand(layoutExpandable);
                    } else {
                        getAdapter().collapse(layoutExpandable);
                    }
                }
            });

            txtPDF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged on every tap, before the checks below, so taps on rows
                    // without a status or transaction id are still counted.
                    MainApplication.getInstance().LogEvent("Fee Transactions","Click","Tab to show/download Fees Receipt");
                    if (feesTransaction.getStatus() == null || feesTransaction.getTransactionId() == null) {
                        return;
                    }
                    // Only a completed transaction reaches the activity, which receives the
                    // transaction id. Any other status shows a warning built from it, e.g. a
                    // status of Pending gives "Transaction Pending".
                    if (feesTransaction.getStatus().equalsIgnoreCase("Completed")) {
                        ((FeeTransactionActivity) context).askPermission(feesTransaction.getTransactionId());

                    } else {
                        AppUtil.showToastWarning(context, "Transaction " + feesTransaction.getStatus());
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter so the anonymous click listener can call its private
         * helpers.
         */
        final FeeTransactionAdapter getAdapter() {
            return FeeTransactionAdapter.this;
        }
    }
}
