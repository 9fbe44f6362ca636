/*
 * Binds the three view fields of ShowImageDialog by id when constructed and clears them on unbind;
 * a missing view or a view of the wrong type fails in the constructor.
 */
package in.welratro.parent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  public ShowImageDialog_ViewBinding(ShowImageDialog target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or cannot
    // be cast.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtSave = Utils.castView(Utils.findRequiredView(source, R.id.btnSave, "field 'txtSave'"), R.id.btnSave, "field 'txtSave'", TextView.class);
    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'"), R.id.btnCancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImageDialog target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtSave = null;
    target.btnCancel = null;
  }
}
