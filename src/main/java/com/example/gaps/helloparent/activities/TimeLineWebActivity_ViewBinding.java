/*
 * Binds TimeLineWebActivity's web view and progress bar by id after the fields bound by
 * BaseActivity_ViewBinding, and on unbind clears them before the base class clears its own.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimeLineWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TimeLineWebActivity target;

  @UiThread
  public TimeLineWebActivity_ViewBinding(TimeLineWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineWebActivity_ViewBinding(TimeLineWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The progress bar's id differs from its field name, so a renamed id must be changed in this
    // lookup.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web_timeline, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimeLineWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;

    super.unbind();
  }
}
