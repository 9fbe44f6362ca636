/*
 * Connects MyProfileDiscussionActivity's four annotated view fields to views looked up by id under
 * a root view, by default the window's decor view, after the base binding runs. ButterKnife's
 * findRequiredViewAsType throws when a view is absent or has another type. unbind nulls those
 * fields, then calls the base unbind; a second call throws because target is already null.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MyProfileDiscussionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProfileDiscussionActivity target;

  @UiThread
  public MyProfileDiscussionActivity_ViewBinding(MyProfileDiscussionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileDiscussionActivity_ViewBinding(MyProfileDiscussionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txtMyPost = Utils.findRequiredViewAsType(source, R.id.txt_my_post, "field 'txtMyPost'", TextView.class);
    target.txtLikeComment = Utils.findRequiredViewAsType(source, R.id.txt_like_comment, "field 'txtLikeComment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyProfileDiscussionActivity target = this.target;
    // Guards against a double unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyPost = null;
    target.txtLikeComment = null;
    target.recyclerView = null;
    target.progressBar = null;

    super.unbind();
  }
}
