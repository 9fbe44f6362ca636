/*
 * Stores a ViewHolderProgress row's progress bar on the holder and clears it again.
 * ButterKnife.bind(this, itemView) in the holder's constructor leads here, with the item view as
 * the search root. A missing R.id.progress, or a view that is not a ProgressBar, throws with the
 * field name.
 */
package in.welratro.parent.view.commonpage;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ViewHolderProgress_ViewBinding implements Unbinder {
  private ViewHolderProgress target;

  public ViewHolderProgress_ViewBinding(ViewHolderProgress target, View source) {
    this.target = target;

    target.progressBar = Utils.castView(
        Utils.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewHolderProgress target = this.target;
    // One binding allows only one unbind. A second call finds the target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
