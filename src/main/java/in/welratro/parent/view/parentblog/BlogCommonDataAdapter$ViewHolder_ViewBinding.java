/*
 * Binds the four views of a BlogCommonDataAdapter.ViewHolder, namely coverImage, blogTitle,
 * createdBy and publishedAt, to the matching ids under the source view, and clears them again. The
 * constructor looks up, type-checks and stores each view on the holder. unbind nulls the same
 * fields and throws IllegalStateException if it is called once the bindings are already cleared.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogCommonDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogCommonDataAdapter.ViewHolder target;

  public BlogCommonDataAdapter$ViewHolder_ViewBinding(BlogCommonDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.coverImage = Utils.castView(Utils.findRequiredView(source, R.id.coverImage, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.blogTitle = Utils.castView(Utils.findRequiredView(source, R.id.blogTitle, "field 'blogTitle'"), R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.createdBy = Utils.castView(Utils.findRequiredView(source, R.id.createdBy, "field 'createdBy'"), R.id.createdBy, "field 'createdBy'", TextView.class);
    target.publishedAt = Utils.castView(Utils.findRequiredView(source, R.id.publishedAt, "field 'publishedAt'"), R.id.publishedAt, "field 'publishedAt'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogCommonDataAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran on this binding, so a repeat call fails here rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.blogTitle = null;
    target.createdBy = null;
    target.publishedAt = null;
  }
}
