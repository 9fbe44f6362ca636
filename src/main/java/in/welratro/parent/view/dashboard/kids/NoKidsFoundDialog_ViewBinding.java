/*
 * Wires the views of a NoKidsFoundDialog into its fields and clears them again. The constructor
 * looks up each view by id in a source view and casts it to its field type, and unbind nulls those
 * same fields.
 */
package in.welratro.parent.view.dashboard.kids;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class NoKidsFoundDialog_ViewBinding implements Unbinder {
  private NoKidsFoundDialog target;

  /**
   * Uses the dialog window's decor view as the source, so the dialog's content must already be set
   * or the required lookups throw.
   */
  public NoKidsFoundDialog_ViewBinding(NoKidsFoundDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoKidsFoundDialog_ViewBinding(NoKidsFoundDialog target, View source) {
    this.target = target;

    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycleView, "field 'recyclerView'"), R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.txtChildNotListedClick = Utils.castView(Utils.findRequiredView(source, R.id.txt_child_not_listed, "field 'txtChildNotListedClick'"), R.id.txt_child_not_listed, "field 'txtChildNotListedClick'", TextView.class);
    // layoutClick is a plain View field, so it is stored without a cast.
    target.layoutClick = Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'");
  }

  @Override
  public void unbind() {
    NoKidsFoundDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.recyclerView = null;
    target.txtChildNotListedClick = null;
    target.layoutClick = null;
  }
}
