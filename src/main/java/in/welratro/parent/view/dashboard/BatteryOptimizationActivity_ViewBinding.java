/*
 * Wires a BatteryOptimizationActivity to its layout: the constructor looks up the web view and
 * progress bar by id and stores them in the activity's fields, and unbind clears them again.
 * Either constructor must run after the activity's content view is set, because each lookup throws
 * when its view is absent.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BatteryOptimizationActivity_ViewBinding implements Unbinder {
  private BatteryOptimizationActivity target;

  public BatteryOptimizationActivity_ViewBinding(BatteryOptimizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatteryOptimizationActivity_ViewBinding(BatteryOptimizationActivity target, View source) {
    this.target = target;

    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BatteryOptimizationActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
