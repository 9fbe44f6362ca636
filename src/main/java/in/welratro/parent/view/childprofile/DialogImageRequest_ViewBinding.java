/*
 * Connects a DialogImageRequest's four TextView fields to views found under a given root, and
 * clears them again. The constructor looks up and casts each required id, and unbind nulls the
 * fields once; a second unbind throws.
 */
package in.welratro.parent.view.childprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogImageRequest_ViewBinding implements Unbinder {
  private DialogImageRequest target;

  public DialogImageRequest_ViewBinding(DialogImageRequest target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing under source, and castView throws if that view
    // is not a TextView; the quoted strings name the field in those errors.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'", TextView.class);
    target.btnOk = Utils.castView(Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogImageRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
