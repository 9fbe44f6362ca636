/*
 * Binds the title and description views of an AboutUsAdapter row holder by ID and clears them on
 * unbind. The constructor throws if either ID is missing or holds another view class. A second
 * unbind throws because the holder reference is already null.
 */
package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AboutUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind fail its null check.
   */
  private AboutUsAdapter.ViewHolder target;

  @UiThread
  public AboutUsAdapter$ViewHolder_ViewBinding(AboutUsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"),
        R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'txtDescription'"),
        R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
  }
}
