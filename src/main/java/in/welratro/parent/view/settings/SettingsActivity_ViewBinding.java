/*
 * Binds SettingsActivity's five setting labels and wires the four bottom-bar layouts to their
 * click methods, on top of what BaseNavigationActivity_ViewBinding binds. The constructor calls
 * super first, so base bindings exist before this class's own. unbind works in reverse: it clears
 * this class's fields and listeners, then calls super.unbind. The four view fields exist only so
 * unbind can detach the listeners attached here.
 */
package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Held apart from the superclass's reference and nulled by unbind as the marker that bindings
   * are cleared.
   */
  private SettingsActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners and drop the
   * views.
   */
  private View homeMenuView;
  private View messageMenuView;
  private View childProfileView;
  private View helpView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its click methods.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtAbout = Utils.castView(Utils.findRequiredView(source, R.id.txt_about, "field 'txtAbout'"), R.id.txt_about, "field 'txtAbout'", TextView.class);
    target.txtRateUs = Utils.castView(Utils.findRequiredView(source, R.id.txt_rate_us, "field 'txtRateUs'"), R.id.txt_rate_us, "field 'txtRateUs'", TextView.class);
    target.txtAppSetting = Utils.castView(Utils.findRequiredView(source, R.id.txt_app_setting, "field 'txtAppSetting'"), R.id.txt_app_setting, "field 'txtAppSetting'", TextView.class);
    target.txtLanguage = Utils.castView(Utils.findRequiredView(source, R.id.txt_language, "field 'txtLanguage'"), R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.txtLogout = Utils.castView(Utils.findRequiredView(source, R.id.txt_logout, "field 'txtLogout'"), R.id.txt_logout, "field 'txtLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    homeMenuView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap on a bottom-bar item triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    messageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.menuMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    childProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.menuHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws even if a later step
    // failed the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAbout = null;
    target.txtRateUs = null;
    target.txtAppSetting = null;
    target.txtLanguage = null;
    target.txtLogout = null;

    // Removing each listener stops the views from keeping a reference to the activity through the
    // anonymous listener.
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
    messageMenuView.setOnClickListener(null);
    messageMenuView = null;
    childProfileView.setOnClickListener(null);
    childProfileView = null;
    helpView.setOnClickListener(null);
    helpView = null;

    // Base navigation bindings are cleared last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
