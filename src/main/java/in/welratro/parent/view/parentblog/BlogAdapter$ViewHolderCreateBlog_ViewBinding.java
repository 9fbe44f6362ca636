/*
 * Binds and later clears the two views of a BlogAdapter.ViewHolderCreateBlog, the header row's
 * holder. The constructor finds txt_next_arrow and layout_click_own_blog under the source view,
 * checks their types and stores them on the holder. unbind nulls both fields and throws if it is
 * called a second time.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogAdapter$ViewHolderCreateBlog_ViewBinding implements Unbinder {
  private BlogAdapter.ViewHolderCreateBlog target;

  public BlogAdapter$ViewHolderCreateBlog_ViewBinding(BlogAdapter.ViewHolderCreateBlog target, View source) {
    this.target = target;

    target.txtArrow = Utils.castView(Utils.findRequiredView(source, R.id.txt_next_arrow, "field 'txtArrow'"), R.id.txt_next_arrow, "field 'txtArrow'", TextView.class);
    // The view with id layout_click_own_blog must be a FrameLayout in the header layout, or
    // castView throws.
    target.layoutCreateBlog = Utils.castView(Utils.findRequiredView(source, R.id.layout_click_own_blog, "field 'layoutCreateBlog'"), R.id.layout_click_own_blog, "field 'layoutCreateBlog'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BlogAdapter.ViewHolderCreateBlog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArrow = null;
    target.layoutCreateBlog = null;
  }
}
