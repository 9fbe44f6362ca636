/*
 * Wires the icon, menu name, count and clickable layout of a dashboard menu row into the public
 * fields of DashboardMenuAdapter.ViewHolder, looking each one up by resource id and casting it to
 * its widget type. Binding happens entirely in the constructor, and unbind nulls every field so
 * the holder no longer holds the row's views.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardMenuAdapter.ViewHolder target;

  public DashboardMenuAdapter$ViewHolder_ViewBinding(DashboardMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtMenuName = Utils.castView(Utils.findRequiredView(source, R.id.txt_menu_name, "field 'txtMenuName'"), R.id.txt_menu_name, "field 'txtMenuName'", TextView.class);
    target.txtCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_count, "field 'txtCount'"), R.id.txt_count, "field 'txtCount'", TextView.class);
    target.layoutClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'"), R.id.layout_click, "field 'layoutClick'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DashboardMenuAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtMenuName = null;
    target.txtCount = null;
    target.layoutClick = null;
  }
}
