/*
 * Connects the ten view fields of SubmitAssessmentActivity to the views of its layout and clears
 * them again. The constructor looks each one up by id in a source view, failing if it is missing,
 * and casts it to the field's type; the one-argument form uses the activity window's decor view as
 * the source. unbind nulls every field and may run only once.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.R;

public class SubmitAssessmentActivity_ViewBinding implements Unbinder {
  private SubmitAssessmentActivity target;

  public SubmitAssessmentActivity_ViewBinding(SubmitAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the content view is set, since every view is looked up in source at this point.
   */
  public SubmitAssessmentActivity_ViewBinding(SubmitAssessmentActivity target, View source) {
    this.target = target;

    // The field name in each description string appears in the error raised when the view is
    // absent or of the wrong type.
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
    target.txtHeader = Utils.castView(Utils.findRequiredView(source, R.id.txt_header, "field 'txtHeader'"), R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtTimerToolbar = Utils.castView(Utils.findRequiredView(source, R.id.txt_timer_toolbar, "field 'txtTimerToolbar'"), R.id.txt_timer_toolbar, "field 'txtTimerToolbar'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTotalQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_question, "field 'txtTotalQuestion'"), R.id.txt_total_question, "field 'txtTotalQuestion'", TextView.class);
    target.txtTotalMarks = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_marks, "field 'txtTotalMarks'"), R.id.txt_total_marks, "field 'txtTotalMarks'", TextView.class);
    target.iconInfo = Utils.castView(Utils.findRequiredView(source, R.id.icon_info, "field 'iconInfo'"), R.id.icon_info, "field 'iconInfo'", TextView.class);
    target.btnSubmit = Utils.castView(Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"), R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    SubmitAssessmentActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old views be collected while the activity object
    // remains.
    target.mAppBarLayout = null;
    target.txtHeader = null;
    target.txtTimerToolbar = null;
    target.recyclerView = null;
    target.txtTitle = null;
    target.txtTotalQuestion = null;
    target.txtTotalMarks = null;
    target.iconInfo = null;
    target.btnSubmit = null;
    target.btnSave = null;
  }
}
