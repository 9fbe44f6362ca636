/*
 * Fills IntroFinishActivity's finish button, progress layout and main layout fields by id after
 * the parent binding, and nulls them on unbind; a second unbind throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class IntroFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroFinishActivity target;

  @UiThread
  public IntroFinishActivity_ViewBinding(IntroFinishActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's full view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroFinishActivity_ViewBinding(IntroFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup stops with an error naming the field if the id is absent or the view has another
    // type.
    target.txtFinish = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'txtFinish'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntroFinishActivity target = this.target;
    // Clearing the target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFinish = null;
    target.layoutProgress = null;
    target.layoutMain = null;

    super.unbind();
  }
}
