/*
 * Connects the three view fields of a DashboardFeeAdapter.ViewHolder to the row's child views by
 * id and clears them on unbind. Field and id names differ; for example, layout comes from
 * layout_back. A missing or mistyped view throws in the constructor.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DashboardFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardFeeAdapter.ViewHolder target;

  @UiThread
  public DashboardFeeAdapter$ViewHolder_ViewBinding(DashboardFeeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout'", RelativeLayout.class);
    target.txtFeeDue = Utils.findRequiredViewAsType(source, R.id.txt_fee_due, "field 'txtFeeDue'", TextView.class);
    target.txtFeeCycle = Utils.findRequiredViewAsType(source, R.id.txt_cycle, "field 'txtFeeCycle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFeeAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.txtFeeDue = null;
    target.txtFeeCycle = null;
  }
}
