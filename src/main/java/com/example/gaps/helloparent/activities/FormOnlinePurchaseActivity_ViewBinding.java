/*
 * Binds FormOnlinePurchaseActivity's six input widgets into its fields from a view tree, and nulls
 * them on unbind. The base binding is created first and released last, so the superclass fields
 * stay valid around this class's work.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FormOnlinePurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  private FormOnlinePurchaseActivity target;

  @UiThread
  public FormOnlinePurchaseActivity_ViewBinding(FormOnlinePurchaseActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormOnlinePurchaseActivity_ViewBinding(FormOnlinePurchaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong class.
    target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edt_item_name, "field 'edtItemName'", EditText.class);
    target.edtCost = Utils.findRequiredViewAsType(source, R.id.edt_cost, "field 'edtCost'", EditText.class);
    target.edtPurchaseFrom = Utils.findRequiredViewAsType(source, R.id.edt_purchase_from, "field 'edtPurchaseFrom'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormOnlinePurchaseActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtItemName = null;
    target.edtCost = null;
    target.edtPurchaseFrom = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.btnSave = null;

    super.unbind();
  }
}
