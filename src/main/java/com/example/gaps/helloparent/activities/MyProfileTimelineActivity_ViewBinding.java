/*
 * Binds MyProfileTimelineActivity's two tab labels, list and progress bar from the source view
 * onto the activity's fields, after the base binding has attached its own views. unbind nulls
 * those four fields and throws if the binding was already cleared.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MyProfileTimelineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProfileTimelineActivity target;

  @UiThread
  public MyProfileTimelineActivity_ViewBinding(MyProfileTimelineActivity target) {
    // With no explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileTimelineActivity_ViewBinding(MyProfileTimelineActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.txtMyPost = Utils.findRequiredViewAsType(source, R.id.txt_my_post, "field 'txtMyPost'", TextView.class);
    target.txtLikeComment = Utils.findRequiredViewAsType(source, R.id.txt_like_comment, "field 'txtLikeComment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyProfileTimelineActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyPost = null;
    target.txtLikeComment = null;
    target.recyclerView = null;
    target.progressBar = null;

    super.unbind();
  }
}
