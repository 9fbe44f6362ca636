/*
 * Attaches the two views of the create-blog header row to a BlogAdapter.ViewHolderCreateBlog and
 * detaches them in unbind(). Both lookups throw if their id is absent or of the wrong type.
 * unbind() may run only once, since the second call sees a null target and throws.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class BlogAdapter$ViewHolderCreateBlog_ViewBinding implements Unbinder {
  private BlogAdapter.ViewHolderCreateBlog target;

  @UiThread
  public BlogAdapter$ViewHolderCreateBlog_ViewBinding(BlogAdapter.ViewHolderCreateBlog target,
      View source) {
    this.target = target;

    target.txtArrow = Utils.findRequiredViewAsType(source, R.id.txt_next_arrow, "field 'txtArrow'", TextView.class);
    target.layoutCreateBlog = Utils.findRequiredViewAsType(source, R.id.layout_click_own_blog, "field 'layoutCreateBlog'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapter.ViewHolderCreateBlog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArrow = null;
    target.layoutCreateBlog = null;
  }
}
