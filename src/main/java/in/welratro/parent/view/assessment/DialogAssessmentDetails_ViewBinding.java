/*
 * Connects the twelve TextView fields of DialogAssessmentDetails to the views in a given root, and
 * releases them again. The constructor looks up each view by id and assigns it straight into the
 * target's public fields. unbind sets those same fields back to null. One instance binds once and
 * can be unbound once.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAssessmentDetails_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private DialogAssessmentDetails target;

    /**
     * source must be the inflated root that contains every listed id.
     */
    public DialogAssessmentDetails_ViewBinding(DialogAssessmentDetails target, View source) {
        this.target = target;

        // findRequiredView throws, naming the field, when the id is missing from source, and
        // castView throws when the view found is not a TextView. A layout change without a
        // matching field change therefore fails here, at bind time.
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtStartDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'"), R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
        target.txtHintEndDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_hint_end_date, "field 'txtHintEndDate'"), R.id.txt_hint_end_date, "field 'txtHintEndDate'", TextView.class);
        target.txtEndDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'"), R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
        target.txtHintDuration = Utils.castView(Utils.findRequiredView(source, R.id.txt_hint_duration, "field 'txtHintDuration'"), R.id.txt_hint_duration, "field 'txtHintDuration'", TextView.class);
        target.txtDuration = Utils.castView(Utils.findRequiredView(source, R.id.txt_duration, "field 'txtDuration'"), R.id.txt_duration, "field 'txtDuration'", TextView.class);
        target.txtHintMarkObtain = Utils.castView(Utils.findRequiredView(source, R.id.txt_hint_marks_obtain, "field 'txtHintMarkObtain'"), R.id.txt_hint_marks_obtain, "field 'txtHintMarkObtain'", TextView.class);
        target.txtMarkObtain = Utils.castView(Utils.findRequiredView(source, R.id.txt_marks_obtain, "field 'txtMarkObtain'"), R.id.txt_marks_obtain, "field 'txtMarkObtain'", TextView.class);
        target.txtTotalMarks = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_marks, "field 'txtTotalMarks'"), R.id.txt_total_marks, "field 'txtTotalMarks'", TextView.class);
        target.txtHintPercentage = Utils.castView(Utils.findRequiredView(source, R.id.txt_hint_percentage, "field 'txtHintPercentage'"), R.id.txt_hint_percentage, "field 'txtHintPercentage'", TextView.class);
        target.txtPercentage = Utils.castView(Utils.findRequiredView(source, R.id.txt_percentage, "field 'txtPercentage'"), R.id.txt_percentage, "field 'txtPercentage'", TextView.class);
        target.txtTotalQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_question, "field 'txtTotalQuestion'"), R.id.txt_total_question, "field 'txtTotalQuestion'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogAssessmentDetails target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes the check above fail on every later call.
        this.target = null;

        // From here on the dialog's fields are null, so any later setText on them throws a
        // NullPointerException.
        target.txtTitle = null;
        target.txtStartDate = null;
        target.txtHintEndDate = null;
        target.txtEndDate = null;
        target.txtHintDuration = null;
        target.txtDuration = null;
        target.txtHintMarkObtain = null;
        target.txtMarkObtain = null;
        target.txtTotalMarks = null;
        target.txtHintPercentage = null;
        target.txtPercentage = null;
        target.txtTotalQuestion = null;
    }
}
