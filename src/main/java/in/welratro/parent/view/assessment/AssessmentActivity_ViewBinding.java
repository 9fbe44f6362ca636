/*
 * Looks up the five views of AssessmentActivity by id and assigns them to its public fields;
 * unbind sets those fields back to null. The one-argument constructor uses the window's decor view
 * as the lookup root.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as released.
   */
  private AssessmentActivity target;

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentActivity_ViewBinding(AssessmentActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type. The quoted field name is
    // used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'txtMonth'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", TextView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txt_not_found, "field 'txtNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.txtMonth = null;
    target.back = null;
    target.forward = null;
    target.txtNotFound = null;
  }
}
