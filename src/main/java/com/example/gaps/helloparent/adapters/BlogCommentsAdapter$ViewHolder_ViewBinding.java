/*
 * Looks up the four views of one BlogCommentsAdapter row by resource id and stores them in the
 * holder's fields, then nulls them on unbind. Each lookup fails when the id is absent or the view
 * has another type. unbind clears its holder reference first, so calling it twice throws
 * IllegalStateException.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class BlogCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCommentsAdapter.ViewHolder target;

  @UiThread
  public BlogCommentsAdapter$ViewHolder_ViewBinding(BlogCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.findRequiredViewAsType(source, R.id.publishedAt, "field 'publishedAt'", TextView.class);
    // The comment field is read from the blogComment id.
    target.comment = Utils.findRequiredViewAsType(source, R.id.blogComment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogCommentsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.createdBy = null;
    target.publishedAt = null;
    target.comment = null;
  }
}
