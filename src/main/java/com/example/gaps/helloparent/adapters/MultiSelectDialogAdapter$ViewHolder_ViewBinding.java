/*
 * Connects the name text, click area and check image fields of a
 * MultiSelectDialogAdapter.ViewHolder to the row's views, and nulls them again on unbind. A
 * missing or mistyped view makes the constructor throw. unbind works once per instance.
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

public class MultiSelectDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiSelectDialogAdapter.ViewHolder target;

  @UiThread
  public MultiSelectDialogAdapter$ViewHolder_ViewBinding(MultiSelectDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // layoutClick is found under the selectAllCheckbox ID, and the check image under
    // img_check_click.
    target.layoutClick = Utils.findRequiredViewAsType(source, R.id.selectAllCheckbox, "field 'layoutClick'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.img_check_click, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectDialogAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.layoutClick = null;
    target.checkbox = null;
  }
}
