/*
 * Binds the five view fields of an attachment-row holder to the views with matching ids under the
 * given root view, and clears them again on unbind. Each lookup goes through findRequiredView and
 * castView, which report the quoted field description if a view is absent or has the wrong type.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AttachmentMessageAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it stays set until unbind, and null here marks that the
   * bindings were already released.
   */
  private AttachmentMessageAdaptor.ViewHolder target;

  public AttachmentMessageAdaptor$ViewHolder_ViewBinding(AttachmentMessageAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.attachmentOne = Utils.castView(
        Utils.findRequiredView(source, R.id.attachment_one, "field 'attachmentOne'"), R.id.attachment_one, "field 'attachmentOne'", TextView.class);
    target.txtCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_count, "field 'txtCount'"), R.id.txt_count, "field 'txtCount'", TextView.class);
    target.attachmentImage1 = Utils.castView(
        Utils.findRequiredView(source, R.id.attachment_Image1, "field 'attachmentImage1'"), R.id.attachment_Image1, "field 'attachmentImage1'", ImageView.class);
    target.attachmentOneLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.attachment_One_Layout, "field 'attachmentOneLayout'"), R.id.attachment_One_Layout, "field 'attachmentOneLayout'", LinearLayout.class);
    target.layoutTop = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AttachmentMessageAdaptor.ViewHolder target = this.target;
    // A second unbind call throws, so each binding object can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.attachmentOne = null;
    target.txtCount = null;
    target.attachmentImage1 = null;
    target.attachmentOneLayout = null;
    target.layoutTop = null;
  }
}
