/*
 * Fills the eleven TextView fields of an AssessmentAdapter.ViewHolder from one inflated row view,
 * and clears them again on unbind. The row layout must contain every id used here, or construction
 * fails.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AssessmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder being bound. It is set to null on the first unbind, which is how a repeat is
   * detected.
   */
  private AssessmentAdapter.ViewHolder target;

  @UiThread
  public AssessmentAdapter$ViewHolder_ViewBinding(AssessmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field is matched by view id, not by its name. findRequiredViewAsType throws when the id
    // is missing or the view is not a TextView.
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    // iconInfo is a TextView even though it acts as a tappable icon in the row.
    target.iconInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'iconInfo'", TextView.class);
    // The id spelling txt_hind_duration differs from the field name txtHintDuration; only the id
    // has to match the layout.
    target.txtHintDuration = Utils.findRequiredViewAsType(source, R.id.txt_hind_duration, "field 'txtHintDuration'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtHindMarks = Utils.findRequiredViewAsType(source, R.id.txt_hind_marks, "field 'txtHindMarks'", TextView.class);
    target.txtMarks = Utils.findRequiredViewAsType(source, R.id.txt_marks, "field 'txtMarks'", TextView.class);
    target.txtHintPercentage = Utils.findRequiredViewAsType(source, R.id.txt_hint_percentage, "field 'txtHintPercentage'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txtPercentage'", TextView.class);
    // btnStart is a TextView bound to the txt_start id. The adapter reads its text to decide what
    // a tap does.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'btnStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentAdapter.ViewHolder target = this.target;
    // Releasing twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any bind call on this holder would find null views.
    target.txtStartTime = null;
    target.txtTitle = null;
    target.txtType = null;
    target.iconInfo = null;
    target.txtHintDuration = null;
    target.txtDuration = null;
    target.txtHindMarks = null;
    target.txtMarks = null;
    target.txtHintPercentage = null;
    target.txtPercentage = null;
    target.btnStart = null;
  }
}
