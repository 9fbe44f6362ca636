/*
 * Looks up the four views of one meal row by id in the source view and stores them on a
 * MealAdapter holder. unbind clears the same four fields and throws if called twice.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealAdapter.ViewHolder target;

  @UiThread
  public MealAdapter$ViewHolder_ViewBinding(MealAdapter.ViewHolder target, View source) {
    this.target = target;

    // eventDay, eventMonth, eventSubject and remarksIcon must all exist as TextViews in the row
    // layout, or construction throws with the field name in the message.
    target.eventDay = Utils.findRequiredViewAsType(source, R.id.eventDay, "field 'eventDay'", TextView.class);
    target.eventMonth = Utils.findRequiredViewAsType(source, R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.eventSubject = Utils.findRequiredViewAsType(source, R.id.eventSubject, "field 'eventSubject'", TextView.class);
    target.remarksIcon = Utils.findRequiredViewAsType(source, R.id.remarksIcon, "field 'remarksIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.eventDay = null;
    target.eventMonth = null;
    target.eventSubject = null;
    target.remarksIcon = null;
  }
}
