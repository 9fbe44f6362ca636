/*
 * Fills the five public view fields of an AdapterAuthorized.ViewHolder by looking up each id in
 * the given row view and casting it to its widget type. unbind clears the fields again and can run
 * only once, because it nulls target before clearing.
 */
package in.welratro.parent.view.childprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AdapterAuthorized$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAuthorized.ViewHolder target;

  public AdapterAuthorized$ViewHolder_ViewBinding(AdapterAuthorized.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the row layout, and castView fails when
    // the view is not the named class. The quoted field name goes into that error message.
    target.imgUser = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'imgUser'"), R.id.user_image, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRelation = Utils.castView(Utils.findRequiredView(source, R.id.txt_relation, "field 'txtRelation'"), R.id.txt_relation, "field 'txtRelation'", TextView.class);
    target.imgDelete = Utils.castView(Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.txtPending = Utils.castView(Utils.findRequiredView(source, R.id.txt_pending, "field 'txtPending'"), R.id.txt_pending, "field 'txtPending'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAuthorized.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtRelation = null;
    target.imgDelete = null;
    target.txtPending = null;
  }
}
