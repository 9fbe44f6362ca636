/*
 * Binds the discussion list's loading row, whose only field is one required ProgressBar looked up
 * by id.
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
public class MyProfileDiscussionAdapter$ViewHolderProgress_ViewBinding implements Unbinder {
  private MyProfileDiscussionAdapter.ViewHolderProgress target;

  public MyProfileDiscussionAdapter$ViewHolderProgress_ViewBinding(MyProfileDiscussionAdapter.ViewHolderProgress target, View source) {
    this.target = target;

    // Throws IllegalStateException naming progressBar when the row has no progress id, or when
    // that view is not a ProgressBar.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyProfileDiscussionAdapter.ViewHolderProgress target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
