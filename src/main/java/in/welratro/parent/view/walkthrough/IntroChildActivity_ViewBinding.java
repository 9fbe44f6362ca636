/*
 * Binds txtProceed and recyclerView of IntroChildActivity by id and clears them on unbind. A
 * missing id or a wrong view type throws while binding.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class IntroChildActivity_ViewBinding implements Unbinder {
  private IntroChildActivity target;

  /**
   * Uses the activity window's decor view as the search root, so it must be called after the
   * content view is set.
   */
  public IntroChildActivity_ViewBinding(IntroChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroChildActivity_ViewBinding(IntroChildActivity target, View source) {
    this.target = target;

    target.txtProceed = Utils.castView(Utils.findRequiredView(source, R.id.txt_proceed, "field 'txtProceed'"), R.id.txt_proceed, "field 'txtProceed'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_child, "field 'recyclerView'"), R.id.recycler_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntroChildActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProceed = null;
    target.recyclerView = null;
  }
}
