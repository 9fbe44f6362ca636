/*
 * Binds the four text views of AboutUsMainActivity by ID and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set. Each lookup throws if its ID is missing or holds a different view class, and unbind may be
 * called only once.
 */
package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AboutUsMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, so a repeat call is detected and fails.
   */
  private AboutUsMainActivity target;

  @UiThread
  public AboutUsMainActivity_ViewBinding(AboutUsMainActivity target) {
    // The decor view is the search root; it contains whatever setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsMainActivity_ViewBinding(AboutUsMainActivity target, View source) {
    this.target = target;

    target.txtVersion = Utils.castView(Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion'"),
        R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.txtTermCondition = Utils.castView(Utils.findRequiredView(source, R.id.txt_term_condition, "field 'txtTermCondition'"),
        R.id.txt_term_condition, "field 'txtTermCondition'", TextView.class);
    target.txtPrivacyPolicy = Utils.castView(Utils.findRequiredView(source, R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'"),
        R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'", TextView.class);
    target.txtAboutUs = Utils.castView(Utils.findRequiredView(source, R.id.txt_about_us, "field 'txtAboutUs'"),
        R.id.txt_about_us, "field 'txtAboutUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txtVersion = null;
    target.txtTermCondition = null;
    target.txtPrivacyPolicy = null;
    target.txtAboutUs = null;
  }
}
