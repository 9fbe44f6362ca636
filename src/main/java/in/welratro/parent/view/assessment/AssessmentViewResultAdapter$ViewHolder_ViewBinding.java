/*
 * Fills the ten view fields of one result-row ViewHolder from its inflated row and clears them
 * again on unbind. The constructor looks up each view by id under source and casts it to the
 * field's type. A missing id or a view of the wrong type throws, and the field name in the message
 * tells which one failed. Unbind nulls the same ten fields and may be called only once per binding
 * object.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AssessmentViewResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder until unbind; null here means the bindings were already cleared.
   */
  private AssessmentViewResultAdapter.ViewHolder target;

  public AssessmentViewResultAdapter$ViewHolder_ViewBinding(AssessmentViewResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the same id to both the find and the cast. The quoted field name appears
    // only in the exception text, so a wrong string there changes nothing but the error message.
    target.txtQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_question, "field 'txtQuestion'"), R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtQuestionMarks = Utils.castView(Utils.findRequiredView(source, R.id.txt_question_marks, "field 'txtQuestionMarks'"), R.id.txt_question_marks, "field 'txtQuestionMarks'", TextView.class);
    target.imgQuestion = Utils.castView(Utils.findRequiredView(source, R.id.img_question, "field 'imgQuestion'"), R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.txtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.txt_answer, "field 'txtAnswer'"), R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    target.imageAttachment = Utils.castView(Utils.findRequiredView(source, R.id.img_attachment, "field 'imageAttachment'"), R.id.img_attachment, "field 'imageAttachment'", ImageView.class);
    target.radioOption1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option1, "field 'radioOption1'"), R.id.radio_option1, "field 'radioOption1'", RadioButton.class);
    target.radioOption2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option2, "field 'radioOption2'"), R.id.radio_option2, "field 'radioOption2'", RadioButton.class);
    target.radioOption3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option3, "field 'radioOption3'"), R.id.radio_option3, "field 'radioOption3'", RadioButton.class);
    target.radioOption4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option4, "field 'radioOption4'"), R.id.radio_option4, "field 'radioOption4'", RadioButton.class);
    target.txtTeacherComments = Utils.castView(Utils.findRequiredView(source, R.id.txt_teacher_comments, "field 'txtTeacherComments'"), R.id.txt_teacher_comments, "field 'txtTeacherComments'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentViewResultAdapter.ViewHolder target = this.target;
    // A second unbind hits this check and throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.txtQuestion = null;
    target.txtQuestionMarks = null;
    target.imgQuestion = null;
    target.txtAnswer = null;
    target.imageAttachment = null;
    target.radioOption1 = null;
    target.radioOption2 = null;
    target.radioOption3 = null;
    target.radioOption4 = null;
    target.txtTeacherComments = null;
  }
}
