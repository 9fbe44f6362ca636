/*
 * Wires an attachment row's holder. Each of its three image views is found by id in the inflated
 * row, cast to ImageView and stored on the holder. Unbind clears them again.
 */
package in.welratro.parent.view.commonadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AddAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAttachmentAdapter.ViewHolder target;

  public AddAttachmentAdapter$ViewHolder_ViewBinding(AddAttachmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    target.delete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", ImageView.class);
    target.iconVideo = Utils.castView(Utils.findRequiredView(source, R.id.icon_video, "field 'iconVideo'"), R.id.icon_video, "field 'iconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddAttachmentAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.delete = null;
    target.iconVideo = null;
  }
}
