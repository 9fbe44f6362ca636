/*
 * Binds the single txtFilterName field of a BlogTeachTagAdapter.ViewHolder to its row view and
 * nulls it on unbind. A second unbind throws because the target is already gone.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class BlogTeachTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogTeachTagAdapter.ViewHolder target;

  @UiThread
  public BlogTeachTagAdapter$ViewHolder_ViewBinding(BlogTeachTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if txt_filter_name is missing under source or is not a TextView.
    target.txtFilterName = Utils.findRequiredViewAsType(source, R.id.txt_filter_name, "field 'txtFilterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogTeachTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilterName = null;
  }
}
