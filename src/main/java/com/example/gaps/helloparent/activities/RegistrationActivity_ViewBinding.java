/*
 * Binds the registration screen's views into RegistrationActivity and routes clicks on the
 * register button to signUp, on top of the base activity binding. The button view is kept in a
 * field so unbind can detach its click listener. Unbind clears this layer's fields and listener
 * before calling the base unbind.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationActivity target;

  private View btnRegisterView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'signUp'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener suppresses repeated clicks that come close together, so a double tap
    // does not start two validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signUp();
      }
    });
    target.checkTnC = Utils.findRequiredViewAsType(source, R.id.checkTnC, "field 'checkTnC'", CheckBox.class);
    target.linkTnC = Utils.findRequiredViewAsType(source, R.id.linkTnC, "field 'linkTnC'", TextView.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.text_signup, "field 'txtSignUp'", TextView.class);
    target.text_fName = Utils.findRequiredViewAsType(source, R.id.text_fName, "field 'text_fName'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Unbinding twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.firstName = null;
    target.mobile = null;
    target.btnRegister = null;
    target.checkTnC = null;
    target.linkTnC = null;
    target.txtSignUp = null;
    target.text_fName = null;
    target.text_mobile = null;

    // Removing the listener stops a click after unbind from calling signUp on the released
    // activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    super.unbind();
  }
}
