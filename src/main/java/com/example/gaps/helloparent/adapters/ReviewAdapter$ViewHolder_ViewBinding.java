/*
 * Connects a review row holder to its view. The constructor finds each of the seven views by id
 * and assigns it to the matching holder field. unbind clears them all, so the holder no longer
 * keeps the row's views.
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
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ViewHolder target;

  @UiThread
  public ReviewAdapter$ViewHolder_ViewBinding(ReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type, and a failure here stops the holder being built.
    target.parentImage = Utils.findRequiredViewAsType(source, R.id.parentImage, "field 'parentImage'", ImageView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.parentName, "field 'parentName'", TextView.class);
    target.ratingValue = Utils.findRequiredViewAsType(source, R.id.ratingValue, "field 'ratingValue'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ratinglayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout, "field 'ratinglayout'", LinearLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewAdapter.ViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentImage = null;
    target.parentName = null;
    target.ratingValue = null;
    target.studentName = null;
    target.date = null;
    target.ratinglayout = null;
    target.review = null;
  }
}
