/*
 * Wires a single-choice row's holder. The radio button is found by id and cast. The clickable
 * container is kept as a plain View, so any view type can sit under that id. Unbind clears both
 * and refuses to run twice.
 */
package in.welratro.parent.view.commonadapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SingleSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleSelectAdapter.ViewHolder target;

  public SingleSelectAdapter$ViewHolder_ViewBinding(SingleSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radioCheck = Utils.castView(Utils.findRequiredView(source, R.id.radio_check, "field 'radioCheck'"), R.id.radio_check, "field 'radioCheck'", RadioButton.class);
    target.layoutClick = Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'");
  }

  @Override
  public void unbind() {
    SingleSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioCheck = null;
    target.layoutClick = null;
  }
}
