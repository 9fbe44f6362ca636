/*
 * Connects the four view fields of CreateDiscussionActivity, including the tags text view, to the
 * views with matching ids, and clears them on unbind. Lookups search the decor view by default or
 * a given root, and fail at once on a missing id or a view of the wrong type.
 */
package in.welratro.parent.view.discussion;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CreateDiscussionActivity_ViewBinding implements Unbinder {
  private CreateDiscussionActivity target;

  public CreateDiscussionActivity_ViewBinding(CreateDiscussionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateDiscussionActivity_ViewBinding(CreateDiscussionActivity target, View source) {
    this.target = target;

    target.forumSubject = Utils.castView(Utils.findRequiredView(source, R.id.forumSubject, "field 'forumSubject'"), R.id.forumSubject, "field 'forumSubject'", TextView.class);
    target.forumBody = Utils.castView(Utils.findRequiredView(source, R.id.forumBody, "field 'forumBody'"), R.id.forumBody, "field 'forumBody'", TextView.class);
    target.tagsSpinner = Utils.castView(Utils.findRequiredView(source, R.id.tagsSpinner, "field 'tagsSpinner'"), R.id.tagsSpinner, "field 'tagsSpinner'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateDiscussionActivity target = this.target;
    // A second unbind throws, because the first one nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forumSubject = null;
    target.forumBody = null;
    target.tagsSpinner = null;
    target.recyclerView = null;
  }
}
