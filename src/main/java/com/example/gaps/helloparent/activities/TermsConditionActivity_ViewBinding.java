/*
 * Looks up the title, body and nine heading/body text views of the terms screen's layout and
 * stores them in fields of TermsConditionActivity, then clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * first lets BaseActivity_ViewBinding bind the inherited fields, then resolves each id in the
 * given root. unbind clears these fields before the base class clears its own, and a second call
 * throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class TermsConditionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; its null value is what makes a repeated unbind fail.
   */
  private TermsConditionActivity target;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public TermsConditionActivity_ViewBinding(TermsConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsConditionActivity_ViewBinding(TermsConditionActivity target, View source) {
    // Runs first so the inherited fields are bound before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not a TextView; the
    // quoted field name appears in that error. So after construction none of these fields is null.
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
    target.heading5 = Utils.findRequiredViewAsType(source, R.id.heading5, "field 'heading5'", TextView.class);
    target.body5 = Utils.findRequiredViewAsType(source, R.id.body5, "field 'body5'", TextView.class);
    target.heading6 = Utils.findRequiredViewAsType(source, R.id.heading6, "field 'heading6'", TextView.class);
    target.body6 = Utils.findRequiredViewAsType(source, R.id.body6, "field 'body6'", TextView.class);
    target.heading7 = Utils.findRequiredViewAsType(source, R.id.heading7, "field 'heading7'", TextView.class);
    target.body7 = Utils.findRequiredViewAsType(source, R.id.body7, "field 'body7'", TextView.class);
    target.heading8 = Utils.findRequiredViewAsType(source, R.id.heading8, "field 'heading8'", TextView.class);
    target.body8 = Utils.findRequiredViewAsType(source, R.id.body8, "field 'body8'", TextView.class);
    target.heading9 = Utils.findRequiredViewAsType(source, R.id.heading9, "field 'heading9'", TextView.class);
    target.body9 = Utils.findRequiredViewAsType(source, R.id.body9, "field 'body9'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled; the fields are cleared through the
    // local copy.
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
    target.heading5 = null;
    target.body5 = null;
    target.heading6 = null;
    target.body6 = null;
    target.heading7 = null;
    target.body7 = null;
    target.heading8 = null;
    target.body8 = null;
    target.heading9 = null;
    target.body9 = null;

    // The base fields are cleared last, the reverse of the order used during construction.
    super.unbind();
  }
}
