/*
 * Binds LoginActivity's annotated view fields. The constructor looks up each view by id under a
 * root view and casts it to the field's type, and unbind clears the fields again. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the content view is
 * set.
 */
package in.welratro.parent.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent,
        // and castView throws when the view has another type, so a layout mismatch fails here
        // rather than later.
        target.edtMobile = Utils.castView(Utils.findRequiredView(source, R.id.mobile, "field 'edtMobile'"), R.id.mobile, "field 'edtMobile'",EditText.class);
        target.btnOtp = Utils.castView(Utils.findRequiredView(source, R.id.btnOtp, "field 'btnOtp'"), R.id.btnOtp, "field 'btnOtp'", TextView.class);
        target.edtOTP = Utils.castView(Utils.findRequiredView(source, R.id.otp, "field 'edtOTP'"), R.id.otp, "field 'edtOTP'", EditText.class);
        target.btnLogin = Utils.castView(Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'"), R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.txtCountrySelect = Utils.castView(Utils.findRequiredView(source, R.id.txt_country_select, "field 'txtCountrySelect'"), R.id.txt_country_select, "field 'txtCountrySelect'", TextView.class);
        target.spinnerCountry = Utils.castView(Utils.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry'"), R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
        target.txtNeedSupport = Utils.castView(Utils.findRequiredView(source, R.id.txt_need_support, "field 'txtNeedSupport'"), R.id.txt_need_support, "field 'txtNeedSupport'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw, since this.target is then null.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobile = null;
        target.btnOtp = null;
        target.edtOTP = null;
        target.btnLogin = null;
        target.txtCountrySelect = null;
        target.spinnerCountry = null;
        target.txtNeedSupport = null;
    }
}
