/*
 * Binds FeeAdapter.ViewHolder to its row for ButterKnife: the constructor finds each required view
 * by id and stores it in the matching holder field, and unbind clears those fields.
 * FeeAdapter.ViewHolder starts this through ButterKnife.bind.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeAdapter.ViewHolder target;

  @UiThread
  public FeeAdapter$ViewHolder_ViewBinding(FeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.feeCycle = Utils.findRequiredViewAsType(source, R.id.feeCycle, "field 'feeCycle'", TextView.class);
    target.feesCheckbox = Utils.findRequiredViewAsType(source, R.id.feesCheckbox, "field 'feesCheckbox'", ImageView.class);
    target.feeDue = Utils.findRequiredViewAsType(source, R.id.feeDue, "field 'feeDue'", TextView.class);
    target.dueDate = Utils.findRequiredViewAsType(source, R.id.dueDate, "field 'dueDate'", TextView.class);
    target.breakdown = Utils.findRequiredViewAsType(source, R.id.breakdown, "field 'breakdown'", TextView.class);
    target.txtIconFeeDue = Utils.findRequiredViewAsType(source, R.id.txt_icon_fee_due, "field 'txtIconFeeDue'", TextView.class);
    target.txtIconFeeDate = Utils.findRequiredViewAsType(source, R.id.txt_icon_fee_date, "field 'txtIconFeeDate'", TextView.class);
    target.txtFeeDue = Utils.findRequiredViewAsType(source, R.id.text_fees_due, "field 'txtFeeDue'", TextView.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.text_due_date, "field 'txtDueDate'", TextView.class);
    target.txtFeeCycle = Utils.findRequiredViewAsType(source, R.id.txt_cycle, "field 'txtFeeCycle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.layout = null;
    target.feeCycle = null;
    target.feesCheckbox = null;
    target.feeDue = null;
    target.dueDate = null;
    target.breakdown = null;
    target.txtIconFeeDue = null;
    target.txtIconFeeDate = null;
    target.txtFeeDue = null;
    target.txtDueDate = null;
    target.txtFeeCycle = null;
  }
}
