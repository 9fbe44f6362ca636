/*
 * Looks up the comment row's avatar, author, date and body views by id and stores them in an
 * AlbumCommentsAdapter.ViewHolder. Unbind clears those fields and may run only once.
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

public class AlbumCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumCommentsAdapter.ViewHolder target;

  @UiThread
  public AlbumCommentsAdapter$ViewHolder_ViewBinding(AlbumCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once with a message naming the field.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.createdBy = Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.findRequiredViewAsType(source, R.id.publishedAt, "field 'publishedAt'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.blogComment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumCommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail the check above.
    this.target = null;

    target.userImage = null;
    target.createdBy = null;
    target.publishedAt = null;
    target.comment = null;
  }
}
