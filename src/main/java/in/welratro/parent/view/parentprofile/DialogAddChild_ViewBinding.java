/*
 * Binds DialogAddChild's title, three input fields and two buttons from the inflated dialog view,
 * and wires the buttons to cancel() and add(). Each required id must exist under the source view
 * with the expected widget type, or the constructor throws an exception naming the field. The two
 * button views are kept privately so unbind() can remove their listeners after nulling the
 * dialog's fields.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogAddChild_ViewBinding implements Unbinder {
  private DialogAddChild target;

  /**
   * The cancel button view, held so unbind() can detach its listener.
   */
  private View view7f0a0179;

  /**
   * The add button view, held for the same reason.
   */
  private View view7f0a0159;

  public DialogAddChild_ViewBinding(final DialogAddChild target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtChildName = Utils.castView(Utils.findRequiredView(source, R.id.childName, "field 'edtChildName'"), R.id.childName, "field 'edtChildName'", EditText.class);
    target.edtChildDOB = Utils.castView(Utils.findRequiredView(source, R.id.childDob, "field 'edtChildDOB'"), R.id.childDob, "field 'edtChildDOB'", EditText.class);
    target.edtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.childSchool, "field 'edtSchoolName'"), R.id.childSchool, "field 'edtSchoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view7f0a0179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    view7f0a0159 = view;
    // Debounced, so a click that arrives before the listener re-enables itself is dropped; a rapid
    // double tap therefore does not call add() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAddChild target = this.target;
    // A second unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtChildName = null;
    target.edtChildDOB = null;
    target.edtSchoolName = null;
    target.btnCancel = null;
    target.btnAdd = null;

    view7f0a0179.setOnClickListener(null);
    view7f0a0179 = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}
