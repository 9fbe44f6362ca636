/*
 * Binds FormVacationActivity's four annotated views by id under a root view, after the parent
 * binding is set up. unbind nulls them, throws if already cleared, and then clears the parent.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FormVacationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormVacationActivity target;

  @UiThread
  public FormVacationActivity_ViewBinding(FormVacationActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormVacationActivity_ViewBinding(FormVacationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if any of these ids is missing or has a different view class.
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormVacationActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLocation = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.btnSave = null;

    super.unbind();
  }
}
