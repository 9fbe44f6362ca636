/*
 * Looks up the title, close button and list of a SchoolSelectDialog by id in the inflated dialog
 * view and casts each into its field. unbind sets them back to null.
 */
package in.welratro.parent.view.dashboard.kids;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SchoolSelectDialog_ViewBinding implements Unbinder {
  private SchoolSelectDialog target;

  /**
   * There is no one-argument constructor, so the caller must pass the inflated view that holds
   * these ids.
   */
  public SchoolSelectDialog_ViewBinding(SchoolSelectDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'", TextView.class);
    target.txtClose = Utils.castView(Utils.findRequiredView(source, R.id.btnDone, "field 'txtClose'"), R.id.btnDone, "field 'txtClose'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolSelectDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtClose = null;
    target.recyclerView = null;
  }
}
