/*
 * Binds four views of a PlayerActivity's layout to its fields and clears them again on unbind.
 * Each view is looked up by id under a source view, cast to the field's type and assigned. Unbind
 * nulls the same fields and drops the target, so a second unbind fails.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.fabDownload = Utils.findRequiredViewAsType(source, R.id.fab_download, "field 'fabDownload'", FloatingActionButton.class);
    target.relLay = Utils.findRequiredViewAsType(source, R.id.relLay, "field 'relLay'", RelativeLayout.class);
    target.aspectRatioFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'aspectRatioFrameLayout'", AspectRatioFrameLayout.class);
    target.progressBarStart = Utils.findRequiredViewAsType(source, R.id.progress_start, "field 'progressBarStart'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabDownload = null;
    target.relLay = null;
    target.aspectRatioFrameLayout = null;
    target.progressBarStart = null;
  }
}
