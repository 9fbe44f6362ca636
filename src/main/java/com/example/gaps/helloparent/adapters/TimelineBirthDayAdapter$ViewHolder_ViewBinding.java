/*
 * Fills the single txtBirthDay field of a TimelineBirthDayAdapter.ViewHolder from the
 * txt_happy_birth view and nulls it on unbind. A second unbind throws IllegalStateException
 * because the first call clears the target reference.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class TimelineBirthDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineBirthDayAdapter.ViewHolder target;

  @UiThread
  public TimelineBirthDayAdapter$ViewHolder_ViewBinding(TimelineBirthDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtBirthDay = Utils.findRequiredViewAsType(source, R.id.txt_happy_birth, "field 'txtBirthDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineBirthDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBirthDay = null;
  }
}
