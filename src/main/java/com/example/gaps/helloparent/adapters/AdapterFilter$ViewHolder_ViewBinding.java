/*
 * Looks up the single label of an item_filter row, assigns it to
 * AdapterFilter.ViewHolder.txtFilterName, and clears it again on unbind. The lookup throws if the
 * id is missing or the view is not a TextView. unbind may run only once, since it nulls the holder
 * reference before clearing the field.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AdapterFilter$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFilter.ViewHolder target;

  @UiThread
  public AdapterFilter$ViewHolder_ViewBinding(AdapterFilter.ViewHolder target, View source) {
    this.target = target;

    target.txtFilterName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'txtFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFilter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilterName = null;
  }
}
