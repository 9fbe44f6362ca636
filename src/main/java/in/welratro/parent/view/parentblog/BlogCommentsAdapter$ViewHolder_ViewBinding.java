/*
 * Binds the four views of a BlogCommentsAdapter.ViewHolder to a comment row's views and later
 * clears them. The constructor looks up each id under the source view, checks its type and stores
 * it on the holder. unbind nulls the same fields and throws IllegalStateException if the bindings
 * were already cleared.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCommentsAdapter.ViewHolder target;

  public BlogCommentsAdapter$ViewHolder_ViewBinding(BlogCommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", ImageView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
    // The comment field is filled from the view whose id is blogComment, so the field name and the
    // layout id differ.
    target.comment = Utils.castView(Utils.findRequiredView(source, R.id.blogComment, "field 'comment'"), R.id.blogComment, "field 'comment'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogCommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.createdBy = null;
    target.publishedAt = null;
    target.comment = null;
  }
}
