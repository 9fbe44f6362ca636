/*
 * Binds the ten TextViews of the privacy screen into PrivacyActivity and clears them on unbind,
 * layered on the base activity binding. The constructor runs the base binding first and then fills
 * its own fields. Unbind reverses this, clearing its own fields before handing over to the base
 * unbind, so each layer only nulls the fields it set.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class PrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Searches from the decor view so any view in the activity's window can be matched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.heading1 = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'heading1'", TextView.class);
    target.body1 = Utils.findRequiredViewAsType(source, R.id.body1, "field 'body1'", TextView.class);
    target.heading2 = Utils.findRequiredViewAsType(source, R.id.heading2, "field 'heading2'", TextView.class);
    target.body2 = Utils.findRequiredViewAsType(source, R.id.body2, "field 'body2'", TextView.class);
    target.heading3 = Utils.findRequiredViewAsType(source, R.id.heading3, "field 'heading3'", TextView.class);
    target.body3 = Utils.findRequiredViewAsType(source, R.id.body3, "field 'body3'", TextView.class);
    target.heading4 = Utils.findRequiredViewAsType(source, R.id.heading4, "field 'heading4'", TextView.class);
    target.body4 = Utils.findRequiredViewAsType(source, R.id.body4, "field 'body4'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.heading1 = null;
    target.body1 = null;
    target.heading2 = null;
    target.body2 = null;
    target.heading3 = null;
    target.body3 = null;
    target.heading4 = null;
    target.body4 = null;

    super.unbind();
  }
}
