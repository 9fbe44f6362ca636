/*
 * Binds one consent list row. The constructor finds the sender image, the clickable container, the
 * sender name, the attachment marker, the subject, the date text and the response icon inside the
 * item view, and stores them in the holder's fields. unbind nulls the same seven fields. Every
 * lookup is required, so the row layout must contain each id with the declared widget type, or
 * binding throws. The holder is passed in with its item view, which is the search root.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardConsentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardConsentAdapter.ViewHolder target;

  public DashboardConsentAdapter$ViewHolder_ViewBinding(DashboardConsentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSender = Utils.castView(Utils.findRequiredView(source, R.id.img_sender, "field 'imgSender'"), R.id.img_sender, "field 'imgSender'", ImageView.class);
    target.layoutClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'layoutClick'"), R.id.layout_click, "field 'layoutClick'", LinearLayout.class);
    target.txtSenderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_sender_name, "field 'txtSenderName'"), R.id.txt_sender_name, "field 'txtSenderName'", TextView.class);
    target.attachment = Utils.castView(Utils.findRequiredView(source, R.id.attachment, "field 'attachment'"), R.id.attachment, "field 'attachment'", TextView.class);
    target.txtSubject = Utils.castView(Utils.findRequiredView(source, R.id.txt_subject, "field 'txtSubject'"), R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.days = Utils.castView(Utils.findRequiredView(source, R.id.days, "field 'days'"), R.id.days, "field 'days'", TextView.class);
    target.response = Utils.castView(Utils.findRequiredView(source, R.id.response, "field 'response'"), R.id.response, "field 'response'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardConsentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSender = null;
    target.layoutClick = null;
    target.txtSenderName = null;
    target.attachment = null;
    target.txtSubject = null;
    target.days = null;
    target.response = null;
  }
}
