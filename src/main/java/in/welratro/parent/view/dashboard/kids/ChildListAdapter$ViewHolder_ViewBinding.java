/*
 * Connects the row views of a ChildListAdapter.ViewHolder to its public fields and clears them
 * again. The constructor looks up each view by id in the row and fails at once if one is missing
 * or has the wrong type. Unbind nulls the fields and may run only once.
 */
package in.welratro.parent.view.dashboard.kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildListAdapter.ViewHolder target;

  public ChildListAdapter$ViewHolder_ViewBinding(ChildListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgStudent = Utils.castView(Utils.findRequiredView(source, R.id.img_student, "field 'imgStudent'"), R.id.img_student, "field 'imgStudent'", ImageView.class);
    target.txtStudentName = Utils.castView(Utils.findRequiredView(source, R.id.txt_student_name, "field 'txtStudentName'"), R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.layoutClick = Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'");
  }

  @Override
  public void unbind() {
    ChildListAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudent = null;
    target.txtStudentName = null;
    target.layoutClick = null;
  }
}
