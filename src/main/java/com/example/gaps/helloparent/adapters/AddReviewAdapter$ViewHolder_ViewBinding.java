/*
 * Looks up the label and rating bar of an adapter_add_rating row, assigns them to
 * AddReviewAdapter.ViewHolder, and clears them on unbind. Each lookup throws if its id is missing
 * or the view has another type. unbind nulls the holder reference first, so a second call throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AddReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddReviewAdapter.ViewHolder target;

  @UiThread
  public AddReviewAdapter$ViewHolder_ViewBinding(AddReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_rating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'text_rating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingValue, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_rating = null;
    target.ratingBar = null;
  }
}
