/*
 * Binds the ImageView with id imageView into RotateScreen after the base activity binding. On
 * unbind it clears that field before the base layer clears its own fields.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class RotateScreen_ViewBinding extends BaseActivity_ViewBinding {
  private RotateScreen target;

  @UiThread
  public RotateScreen_ViewBinding(RotateScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotateScreen_ViewBinding(RotateScreen target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RotateScreen target = this.target;
    // A null target shows that unbind already ran, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
