/*
 * Wires an option row holder to its row view: the constructor looks up the button by id and stores
 * it on the holder, and unbind later drops that reference.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class OptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionsAdapter.ViewHolder target;

  @UiThread
  public OptionsAdapter$ViewHolder_ViewBinding(OptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the row has no view with this id, or
    // if that view is not a Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.image, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
