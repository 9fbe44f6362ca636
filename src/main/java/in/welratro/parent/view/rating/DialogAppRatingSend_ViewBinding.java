/*
 * Connects DialogAppRatingSend to its inflated layout. The constructor looks up each required view
 * by id, casts it into the matching dialog field and wires the close text to cancel; unbind
 * reverses all of that. A missing or wrongly typed view makes the lookup throw, so the layout must
 * contain every listed id.
 */
package in.welratro.parent.view.rating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAppRatingSend_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private DialogAppRatingSend target;

  /**
   * Kept so unbind can remove the close listener.
   */
  private View txtCloseView;

  public DialogAppRatingSend_ViewBinding(final DialogAppRatingSend target, View source) {
    this.target = target;

    View view;
    target.txtRating = Utils.castView(Utils.findRequiredView(source, R.id.text_rating, "field 'txtRating'"), R.id.text_rating, "field 'txtRating'", TextView.class);
    target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingValue, "field 'ratingBar'"), R.id.ratingValue, "field 'ratingBar'", AppCompatRatingBar.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edtFeedback = Utils.castView(Utils.findRequiredView(source, R.id.edt_feedback, "field 'edtFeedback'"), R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.btnSubmit = Utils.castView(Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'cancel'");
    txtCloseView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap calls
    // cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAppRatingSend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRating = null;
    target.ratingBar = null;
    target.radioGroup = null;
    target.edtFeedback = null;
    target.btnSubmit = null;

    // Clears the listener so the close view no longer holds the dialog through it.
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
