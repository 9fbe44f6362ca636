/*
 * Binds AssessmentViewResultActivity's ten @BindView fields to the views under a given root and
 * clears them again on unbind. The constructor looks up each id in the root view and casts it to
 * the field's type. unbind sets the same fields back to null, so both lists must stay in step with
 * the activity's annotations.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.R;

public class AssessmentViewResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private AssessmentViewResultActivity target;

    public AssessmentViewResultActivity_ViewBinding(AssessmentViewResultActivity target) {
        // Uses the window's decor view as the root, the same root onCreate passes to
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentViewResultActivity_ViewBinding(AssessmentViewResultActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view is not of the given class; the quoted field text names the field in those errors.
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
        target.txtHeader = Utils.castView(Utils.findRequiredView(source, R.id.txt_header, "field 'txtHeader'"), R.id.txt_header, "field 'txtHeader'", TextView.class);
        target.txtPercentageToolbar = Utils.castView(Utils.findRequiredView(source, R.id.txt_percentage_toolbar, "field 'txtPercentageToolbar'"), R.id.txt_percentage_toolbar, "field 'txtPercentageToolbar'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.iconInfo = Utils.castView(Utils.findRequiredView(source, R.id.icon_info, "field 'iconInfo'"), R.id.icon_info, "field 'iconInfo'", TextView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtTotalQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_question, "field 'txtTotalQuestion'"), R.id.txt_total_question, "field 'txtTotalQuestion'", TextView.class);
        target.txtTotalMarks = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_marks, "field 'txtTotalMarks'"), R.id.txt_total_marks, "field 'txtTotalMarks'", TextView.class);
        target.imgStudent = Utils.castView(Utils.findRequiredView(source, R.id.image_student, "field 'imgStudent'"), R.id.image_student, "field 'imgStudent'", ImageView.class);
        target.txtStudentName = Utils.castView(Utils.findRequiredView(source, R.id.txt_student_name, "field 'txtStudentName'"), R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        AssessmentViewResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mAppBarLayout = null;
        target.txtHeader = null;
        target.txtPercentageToolbar = null;
        target.recyclerView = null;
        target.iconInfo = null;
        target.txtTitle = null;
        target.txtTotalQuestion = null;
        target.txtTotalMarks = null;
        target.imgStudent = null;
        target.txtStudentName = null;
    }
}
