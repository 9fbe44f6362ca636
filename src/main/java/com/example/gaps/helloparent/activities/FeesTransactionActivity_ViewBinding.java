/*
 * Binds FeesTransactionActivity in ButterKnife's binding form. The constructor looks up the
 * required RecyclerView in the window's decor view, or in a given root, and assigns it to the
 * activity field. unbind clears that field once and then hands over to the base binding.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeesTransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeesTransactionActivity target;

  @UiThread
  public FeesTransactionActivity_ViewBinding(FeesTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeesTransactionActivity_ViewBinding(FeesTransactionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_feesTransaction, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeesTransactionActivity target = this.target;
    // A second unbind call fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
