/*
 * Binds the two text views of a ChildAdapter row into its ViewHolder and clears them on unbind.
 * Each id must exist under the row view and be a TextView, otherwise the constructor throws.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildAdapter.ViewHolder target;

  public ChildAdapter$ViewHolder_ViewBinding(ChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtAdd = Utils.castView(Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd'"), R.id.txt_add, "field 'txtAdd'", TextView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw instead of clearing twice.
    this.target = null;

    target.txtAdd = null;
    target.txtTitle = null;
  }
}
