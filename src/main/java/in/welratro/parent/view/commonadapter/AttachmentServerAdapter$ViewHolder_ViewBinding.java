/*
 * Finds the one thumbnail ImageView of a server-attachment row by id, casts it and stores it on
 * the holder. Unbind nulls it and throws if the bindings were already cleared.
 */
package in.welratro.parent.view.commonadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AttachmentServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentServerAdapter.ViewHolder target;

  public AttachmentServerAdapter$ViewHolder_ViewBinding(AttachmentServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachmentServerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
