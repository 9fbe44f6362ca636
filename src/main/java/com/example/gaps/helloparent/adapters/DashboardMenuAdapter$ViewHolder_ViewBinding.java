/*
 * Connects the icon, label and click area of a DashboardMenuAdapter.ViewHolder to the row's views
 * by id and releases them on unbind. Each lookup checks that the view exists and has the expected
 * type, and throws at construction otherwise.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class DashboardMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardMenuAdapter.ViewHolder target;

  @UiThread
  public DashboardMenuAdapter$ViewHolder_ViewBinding(DashboardMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconMenu = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconMenu'", ImageView.class);
    target.txtMenuName = Utils.findRequiredViewAsType(source, R.id.txt_menu_name, "field 'txtMenuName'", TextView.class);
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local lets the method null the field first. A repeat call then
    // throws, while this call still clears all three views.
    DashboardMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconMenu = null;
    target.txtMenuName = null;
    target.layoutClick = null;
  }
}
