/*
 * Binds CalendarActivity's five view fields from a view tree and clears them on unbind, in the
 * ButterKnife binding pattern. Each lookup requires the view to exist and to have the declared
 * type.
 */
package in.welratro.parent.view.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the root, the same root CalendarActivity passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected class; the quoted field name is used in those error messages.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", TextView.class);
    target.forward = Utils.castView(Utils.findRequiredView(source, R.id.forward, "field 'forward'"), R.id.forward, "field 'forward'", TextView.class);
    target.month = Utils.castView(Utils.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'", TextView.class);
    target.noEvents = Utils.castView(Utils.findRequiredView(source, R.id.noEvents, "field 'noEvents'"), R.id.noEvents, "field 'noEvents'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer holds the activity.
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.forward = null;
    target.month = null;
    target.noEvents = null;
  }
}
