/*
 * Fills the seven view fields of a consent row holder from its item view, looking each one up by
 * id and casting it to the field's type, and sets them all to null on unbind. The holder's
 * constructor reaches this through ButterKnife.bind, so every field is set before bind runs. A
 * missing or mistyped view makes the lookup throw, so the holder is never built half-bound.
 */
package in.welratro.parent.view.consent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ConsentAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private ConsentAdapter.ViewHolderItem target;

  public ConsentAdapter$ViewHolderItem_ViewBinding(ConsentAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    // The description strings only name the field in the error raised if a view is missing or has
    // the wrong type.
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
    ConsentAdapter.ViewHolderItem target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are cleared.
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
