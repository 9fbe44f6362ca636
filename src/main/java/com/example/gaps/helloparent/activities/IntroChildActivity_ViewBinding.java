/*
 * Binds IntroChildActivity's proceed button and child list by id after the parent binding, and
 * clears both fields again on unbind, which may run only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class IntroChildActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroChildActivity target;

  @UiThread
  public IntroChildActivity_ViewBinding(IntroChildActivity target) {
    // Searches the whole window's decor view for the two views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroChildActivity_ViewBinding(IntroChildActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txt_proceed, "field 'txtProceed'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntroChildActivity target = this.target;
    // Rejects a second unbind before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProceed = null;
    target.recyclerView = null;

    super.unbind();
  }
}
