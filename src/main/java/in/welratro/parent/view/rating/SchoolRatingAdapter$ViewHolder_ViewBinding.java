/*
 * Binds the three rating views of a SchoolRatingAdapter row holder by ID and clears them again on
 * unbind. The constructor finds each view in the row, checks its class and stores it on the
 * holder. unbind may run only once.
 */
package in.welratro.parent.view.rating;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SchoolRatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is nulled by unbind, which is how a second unbind is
   * detected and rejected.
   */
  private SchoolRatingAdapter.ViewHolder target;

  @UiThread
  public SchoolRatingAdapter$ViewHolder_ViewBinding(SchoolRatingAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing ID, or a view of another class, fails here with an exception that names the field.
    // The layout and the holder fields must therefore stay in step.
    target.txtRating = Utils.castView(Utils.findRequiredView(source, R.id.txt_rating, "field 'txtRating'"),
        R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"),
        R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtRatingCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_rating_count, "field 'txtRatingCount'"),
        R.id.txt_rating_count, "field 'txtRatingCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolRatingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRating = null;
    target.ratingBar = null;
    target.txtRatingCount = null;
  }
}
