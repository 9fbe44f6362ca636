/*
 * Attaches a service review row holder to its view. The constructor finds the user image and the
 * name, review and rating text views by id and stores them on the holder. unbind clears them after
 * checking that it has not already run.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ServiceDetailsReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceDetailsReviewAdapter.ViewHolder target;

  @UiThread
  public ServiceDetailsReviewAdapter$ViewHolder_ViewBinding(
      ServiceDetailsReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the quoted
    // field.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtReview = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'txtReview'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailsReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so a repeated unbind throws instead of clearing fields again.
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtReview = null;
    target.txtRating = null;
  }
}
