/*
 * Wires an attachment thumbnail holder to its row views. The constructor finds the click frame,
 * the image and the selection marker under the given root and stores them in the holder, and
 * unbind sets them back to null.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AdapterAttachmentTimeLine$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAttachmentTimeLine.ViewHolder target;

  public AdapterAttachmentTimeLine$ViewHolder_ViewBinding(AdapterAttachmentTimeLine.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the id is missing from the row.
    // castView throws in the same way when the view is not a FrameLayout.
    target.frameLayoutClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_click, "field 'frameLayoutClick'"), R.id.layout_click, "field 'frameLayoutClick'", FrameLayout.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    AdapterAttachmentTimeLine.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutClick = null;
    target.imageView = null;
    target.viewSelected = null;
  }
}
