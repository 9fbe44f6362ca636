/*
 * Wires a checkbox row's holder: the name text, the clickable container and the check image. Each
 * is found by id in the row and cast to its widget type.
 */
package in.welratro.parent.view.commonadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MultiSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiSelectAdapter.ViewHolder target;

  public MultiSelectAdapter$ViewHolder_ViewBinding(MultiSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'", TextView.class);
    // The clickable container sits under the selectAllCheckbox id and is cast to LinearLayout. A
    // different view type under that id makes binding fail at this cast.
    target.layoutClick = Utils.castView(Utils.findRequiredView(source, R.id.selectAllCheckbox, "field 'layoutClick'"), R.id.selectAllCheckbox, "field 'layoutClick'", LinearLayout.class);
    target.checkbox = Utils.castView(Utils.findRequiredView(source, R.id.img_check_click, "field 'checkbox'"), R.id.img_check_click, "field 'checkbox'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiSelectAdapter.ViewHolder target = this.target;
    // The target is nulled here, so any later unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.layoutClick = null;
    target.checkbox = null;
  }
}
