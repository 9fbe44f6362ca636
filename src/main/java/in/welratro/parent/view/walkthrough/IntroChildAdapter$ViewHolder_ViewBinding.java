/*
 * Connects an IntroChildAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up three views by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class IntroChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroChildAdapter.ViewHolder target;

  public IntroChildAdapter$ViewHolder_ViewBinding(IntroChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredView throws when an id is absent from the row, and castView throws when
    // the view found is not of the given class, so a layout mismatch fails as soon as the row is
    // bound.
    target.imgStudent = Utils.castView(Utils.findRequiredView(source, R.id.img_student, "field 'imgStudent'"), R.id.img_student, "field 'imgStudent'", ImageView.class);
    target.txtStudentName = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'txtStudentName'"), R.id.txt_name, "field 'txtStudentName'", TextView.class);
    target.txtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.txt_school_name, "field 'txtSchoolName'"), R.id.txt_school_name, "field 'txtSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroChildAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudent = null;
    target.txtStudentName = null;
    target.txtSchoolName = null;
  }
}
