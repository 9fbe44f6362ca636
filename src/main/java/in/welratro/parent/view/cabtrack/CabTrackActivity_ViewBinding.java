/*
 * Binds CabTrackActivity's three required views by id and casts each to its declared type; Utils
 * throws with the quoted field name if a view is missing or has another type. unbind clears those
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package in.welratro.parent.view.cabtrack;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CabTrackActivity_ViewBinding implements Unbinder {
  private CabTrackActivity target;

  public CabTrackActivity_ViewBinding(CabTrackActivity target) {
    // The one-argument form binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CabTrackActivity_ViewBinding(CabTrackActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMinutesInfo = Utils.castView(Utils.findRequiredView(source, R.id.txt_minutes_info, "field 'txtMinutesInfo'"), R.id.txt_minutes_info, "field 'txtMinutesInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CabTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtTime = null;
    target.txtMinutesInfo = null;
  }
}
