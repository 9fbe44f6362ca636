/*
 * Connects the four view fields of AddCommentActivity to their views in the layout and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup fails at once if an id is missing or its view has another
 * type.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
    this.target = target;

    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.comment = Utils.castView(Utils.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    // unbind works once: it drops the target before nulling the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumSubject = null;
    target.comment = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
