/*
 * Binds the timeline's loading row: one required ProgressBar found by id and cleared again in
 * unbind.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Connects the spinner row's progress bar, and clears it in unbind.
 */
public class MyProfileTimelineAdapter$ViewHolderProgress_ViewBinding implements Unbinder {
  private MyProfileTimelineAdapter.ViewHolderProgress target;

  public MyProfileTimelineAdapter$ViewHolderProgress_ViewBinding(MyProfileTimelineAdapter.ViewHolderProgress target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the progress id is missing or its view is
    // not a ProgressBar.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyProfileTimelineAdapter.ViewHolderProgress target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
