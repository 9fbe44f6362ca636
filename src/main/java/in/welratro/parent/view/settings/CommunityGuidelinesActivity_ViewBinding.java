/*
 * Binds the single guideline text view of CommunityGuidelinesActivity by ID and clears it on
 * unbind. The lookup runs against the decor view, so the content view must be set first. A missing
 * view, or one that is not a TextView, throws, and a second unbind throws too.
 */
package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CommunityGuidelinesActivity_ViewBinding implements Unbinder {
  private CommunityGuidelinesActivity target;

  @UiThread
  public CommunityGuidelinesActivity_ViewBinding(CommunityGuidelinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityGuidelinesActivity_ViewBinding(CommunityGuidelinesActivity target, View source) {
    this.target = target;

    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text,
        "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityGuidelinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
