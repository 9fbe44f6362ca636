/*
 * Wires FormSubscriptionActivity's five form widgets to its fields from a view tree, and releases
 * them on unbind. The base binding is constructed before these lookups and unbound after these
 * fields are cleared.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FormSubscriptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind clears it and uses that to detect a repeated call.
   */
  private FormSubscriptionActivity target;

  @UiThread
  public FormSubscriptionActivity_ViewBinding(FormSubscriptionActivity target) {
    // The decor view serves as the root, so the lookups cover the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormSubscriptionActivity_ViewBinding(FormSubscriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw an exception that names the
    // field.
    target.edtNameSubscription = Utils.findRequiredViewAsType(source, R.id.edt_name_subscription, "field 'edtNameSubscription'", EditText.class);
    target.edtCostSubscription = Utils.findRequiredViewAsType(source, R.id.edt_cost_subscription, "field 'edtCostSubscription'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormSubscriptionActivity target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameSubscription = null;
    target.edtCostSubscription = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.btnSave = null;

    super.unbind();
  }
}
