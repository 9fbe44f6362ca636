/*
 * Binds ConsentActivity's recycler and empty-message views from a source view and clears them
 * again on unbind; the one-argument constructor uses the window's decor view, the same root
 * onCreate binds with.
 */
package in.welratro.parent.view.consent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ConsentActivity_ViewBinding implements Unbinder {
  private ConsentActivity target;

  public ConsentActivity_ViewBinding(ConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsentActivity_ViewBinding(ConsentActivity target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to its type; the description string names the field
    // in the error message if the lookup or cast fails.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noConsents = Utils.castView(Utils.findRequiredView(source, R.id.noConsents, "field 'noConsents'"), R.id.noConsents, "field 'noConsents'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsentActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noConsents = null;
  }
}
