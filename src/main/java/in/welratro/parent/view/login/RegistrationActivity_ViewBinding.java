/*
 * Binds RegistrationActivity's four view fields for ButterKnife. The one-argument constructor
 * searches the window's decor view. Each field is found by id, and the lookup fails if the view is
 * absent, before being cast to its declared widget type. unbind() nulls the fields and the stored
 * target; calling it a second time throws IllegalStateException.
 */
package in.welratro.parent.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    target.edtName = Utils.castView(Utils.findRequiredView(source, R.id.edt_name, "field 'edtName'"), R.id.edt_name, "field 'edtName'", EditText.class);
    target.txtMobile = Utils.castView(Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile'"), R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.btnContinue = Utils.castView(Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'"), R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.checkbox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.txtMobile = null;
    target.btnContinue = null;
    target.checkbox = null;
  }
}
