/*
 * Binds the two notification switches of AppSettingActivity by ID and clears them on unbind. The
 * one-argument form searches the activity's decor view, so setContentView must have run first. A
 * missing ID, or a view that is not a SwitchCompat, throws.
 */
package in.welratro.parent.view.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // Uses the decor view as the search root; it holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
    this.target = target;

    target.switchMessageEvent = Utils.castView(Utils.findRequiredView(source, R.id.switch_message_event, "field 'switchMessageEvent'"),
        R.id.switch_message_event, "field 'switchMessageEvent'", SwitchCompat.class);
    target.switchDayCare = Utils.castView(Utils.findRequiredView(source, R.id.switch_daycare, "field 'switchDayCare'"),
        R.id.switch_daycare, "field 'switchDayCare'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check and throw.
    this.target = null;

    target.switchMessageEvent = null;
    target.switchDayCare = null;
  }
}
