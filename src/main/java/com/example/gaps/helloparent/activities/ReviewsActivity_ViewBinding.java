/*
 * Binds the RecyclerView with id recycler into ReviewsActivity's recyclerView field after the base
 * activity binding. On unbind it clears that field before the base unbind runs.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ReviewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewsActivity target;

  @UiThread
  public ReviewsActivity_ViewBinding(ReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsActivity_ViewBinding(ReviewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming recyclerView if the layout lacks the id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
