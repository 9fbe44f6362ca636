/*
 * Binds the six views of one day-care report row into a DayCareReportAdapter.ViewHolder and clears
 * them in unbind. ButterKnife.bind in the holder's constructor leads here once for each inflated
 * row.
 */
package in.welratro.parent.view.daycare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DayCareReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayCareReportAdapter.ViewHolder target;

  public DayCareReportAdapter$ViewHolder_ViewBinding(DayCareReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All six ids must exist in the row layout the adapter inflates; if one is missing, this
    // throws when the row is created.
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'txtTime'"), R.id.time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuantity = Utils.castView(Utils.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'"), R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'txtDescription'"), R.id.txt_description, "field 'txtDescription'", TextView.class);
    // img_attachment is cast to TextView to match the holder's field type, so a view of any other
    // type throws here.
    target.imgAttachment = Utils.castView(Utils.findRequiredView(source, R.id.img_attachment, "field 'imgAttachment'"), R.id.img_attachment, "field 'imgAttachment'", TextView.class);
    target.layoutClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'"), R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DayCareReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtTitle = null;
    target.txtQuantity = null;
    target.txtDescription = null;
    target.imgAttachment = null;
    target.layoutClick = null;
  }
}
