/*
 * Binds DialogAppRating's rating bar and rate button from the inflated view and hooks the close
 * text to cancel through a debouncing listener. unbind undoes all of it, and a second unbind
 * throws because the target is cleared first.
 */
package in.welratro.parent.view.rating;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAppRating_ViewBinding implements Unbinder {
  private DialogAppRating target;

  private View txtCloseView;

  public DialogAppRating_ViewBinding(final DialogAppRating target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingValue, "field 'ratingBar'"), R.id.ratingValue, "field 'ratingBar'", AppCompatRatingBar.class);
    target.btnRateUs = Utils.castView(Utils.findRequiredView(source, R.id.btn_rate_us, "field 'btnRateUs'"), R.id.btn_rate_us, "field 'btnRateUs'", Button.class);
    // Only the close text gets a listener here; the rate button's click and the bar's changes are
    // set in onCreateDialog.
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'cancel'");
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAppRating target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.btnRateUs = null;

    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
