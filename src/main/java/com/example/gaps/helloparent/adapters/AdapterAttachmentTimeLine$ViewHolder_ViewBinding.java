/*
 * Wires the three views of an attachment tile's ViewHolder from its inflated row and later
 * releases them. ButterKnife.bind in the ViewHolder constructor creates this binder. It looks each
 * id up in the source view and assigns the matching holder field, and unbind may run only once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AdapterAttachmentTimeLine$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAttachmentTimeLine.ViewHolder target;

  @UiThread
  public AdapterAttachmentTimeLine$ViewHolder_ViewBinding(AdapterAttachmentTimeLine.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has the wrong type, and
    // the quoted field name appears in the error.
    target.frameLayoutClick = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'frameLayoutClick'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAttachmentTimeLine.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutClick = null;
    target.imageView = null;
    target.viewSelected = null;
  }
}
