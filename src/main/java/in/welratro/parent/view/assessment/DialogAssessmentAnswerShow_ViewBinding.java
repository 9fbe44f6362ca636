/*
 * Fills the dialog's three TextView fields from its inflated view and nulls them on unbind. Each
 * lookup throws if the id is missing or the view is not a TextView. Calling unbind a second time
 * throws.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAssessmentAnswerShow_ViewBinding implements Unbinder {
  private DialogAssessmentAnswerShow target;

  public DialogAssessmentAnswerShow_ViewBinding(DialogAssessmentAnswerShow target, View source) {
    this.target = target;

    target.txtCancelClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_cancel_click, "field 'txtCancelClick'"), R.id.txt_cancel_click, "field 'txtCancelClick'", TextView.class);
    target.txtQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_question, "field 'txtQuestion'"), R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.txt_answer, "field 'txtAnswer'"), R.id.txt_answer, "field 'txtAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAssessmentAnswerShow target = this.target;
    // A null target means unbind already ran, so the call fails instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancelClick = null;
    target.txtQuestion = null;
    target.txtAnswer = null;
  }
}
