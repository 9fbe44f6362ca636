/*
 * Binds the login screen's views into the fields of a LoginActivity through ButterKnife and routes
 * clicks on the login button to login. The constructor lets the base binding handle the parent
 * activity's views, then looks up each view by id under a source view. unbind nulls every field,
 * removes the click listener and then unbinds the base class. A binding can be unbound only once;
 * a second call throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the login button.
   */
  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.text_login = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'text_login'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.text_otp = Utils.findRequiredViewAsType(source, R.id.text_otp, "field 'text_otp'", TextView.class);
    target.btnOtp = Utils.findRequiredViewAsType(source, R.id.btnOtp, "field 'btnOtp'", TextView.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", EditText.class);
    // Fetched untyped first because the same view serves both the btnLogin field and the login
    // click handler.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so validation is
    // not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.text_country, "field 'txtCountry'", TextView.class);
    target.txtCountrySelect = Utils.findRequiredViewAsType(source, R.id.txt_country_select, "field 'txtCountrySelect'", TextView.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
    target.txtNeedSupport = Utils.findRequiredViewAsType(source, R.id.txt_need_support, "field 'txtNeedSupport'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.text_login = null;
    target.text_mobile = null;
    target.mobile = null;
    target.text_otp = null;
    target.btnOtp = null;
    target.otp = null;
    target.btnLogin = null;
    target.txtCountry = null;
    target.txtCountrySelect = null;
    target.spinnerCountry = null;
    target.txtNeedSupport = null;

    // Removing the listener releases its reference to the activity, along with the field
    // references cleared above.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
