package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Binds helpContent from the activity's view tree. unbind sets it back to null and throws if
 * called twice.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.helpContent = Utils.castView(Utils.findRequiredView(source, R.id.helpContent, "field 'helpContent'"), R.id.helpContent, "field 'helpContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpContent = null;
  }
}
