/*
 * Connects SubmitAssignmentActivity's view fields to the views in its layout and clears them
 * again. The constructor looks up each ID under the given root view, stops if one is missing, and
 * casts it to the field's type. unbind sets every field back to null and works only once per
 * binding.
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

public class SubmitAssignmentActivity_ViewBinding implements Unbinder {
  private SubmitAssignmentActivity target;

  /**
   * Uses the window's decor view as the root, the same view passed to ButterKnife.bind in
   * onCreate.
   */
  public SubmitAssignmentActivity_ViewBinding(SubmitAssignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAssignmentActivity_ViewBinding(SubmitAssignmentActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if the ID is absent, and castView throws if the
    // view has another type.
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
    target.txtHeader = Utils.castView(Utils.findRequiredView(source, R.id.txt_header, "field 'txtHeader'"), R.id.txt_header, "field 'txtHeader'", TextView.class);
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
    SubmitAssignmentActivity target = this.target;
    // Because target is cleared below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so later code that uses them would throw.
    target.mAppBarLayout = null;
    target.txtHeader = null;
    target.recyclerView = null;
    target.txtTitle = null;
    target.txtTotalQuestion = null;
    target.txtTotalMarks = null;
    target.iconInfo = null;
    target.btnSubmit = null;
    target.btnSave = null;
  }
}
