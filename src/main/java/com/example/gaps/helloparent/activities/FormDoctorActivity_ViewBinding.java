/*
 * Binds FormDoctorActivity's six form widgets from a view tree into the activity's fields, and
 * clears them again on unbind. It builds on BaseActivity_ViewBinding, which is constructed before
 * these fields are bound and unbound after they are cleared.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FormDoctorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind; a null value afterwards marks the binding
   * as cleared.
   */
  private FormDoctorActivity target;

  @UiThread
  public FormDoctorActivity_ViewBinding(FormDoctorActivity target) {
    // Uses the window's decor view as the root, so each id must exist somewhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormDoctorActivity_ViewBinding(FormDoctorActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class.
    target.edtDoctorName = Utils.findRequiredViewAsType(source, R.id.edt_name_doctor, "field 'edtDoctorName'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txt_recommended, "field 'txtRecommended'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormDoctorActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDoctorName = null;
    target.edtCity = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.txtRecommended = null;
    target.btnSave = null;

    super.unbind();
  }
}
