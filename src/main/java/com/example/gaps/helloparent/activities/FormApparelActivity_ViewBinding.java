/*
 * Binds FormApparelActivity in ButterKnife's binding form. The constructor finds each of the
 * eleven annotated views in the decor view, or in a given root, and writes them into the
 * activity's package-visible fields; it throws if an id is missing or has the wrong type. unbind
 * sets all eleven fields to null once, then lets the base binding release its own views.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class FormApparelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormApparelActivity target;

  @UiThread
  public FormApparelActivity_ViewBinding(FormApparelActivity target) {
    // The one-argument form binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormApparelActivity_ViewBinding(FormApparelActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.txtShareBelow = Utils.findRequiredViewAsType(source, R.id.txt_share_below, "field 'txtShareBelow'", TextView.class);
    target.edtCost = Utils.findRequiredViewAsType(source, R.id.edt_cost, "field 'edtCost'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txt_recommended, "field 'txtRecommended'", TextView.class);
    target.imgUploadApparel = Utils.findRequiredViewAsType(source, R.id.img_upload_apparel, "field 'imgUploadApparel'", ImageView.class);
    target.imgCancelApparel = Utils.findRequiredViewAsType(source, R.id.img_cancel_apparel, "field 'imgCancelApparel'", ImageView.class);
    target.txtUploadApparel = Utils.findRequiredViewAsType(source, R.id.txt_upload_apparel, "field 'txtUploadApparel'", TextView.class);
    target.imgApparelPick = Utils.findRequiredViewAsType(source, R.id.img_apparel_pick, "field 'imgApparelPick'", ImageView.class);
    target.layoutImageShow = Utils.findRequiredViewAsType(source, R.id.layout_image_show, "field 'layoutImageShow'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormApparelActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the bindings as already
    // released.
    this.target = null;

    target.txtShareBelow = null;
    target.edtCost = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.txtRecommended = null;
    target.imgUploadApparel = null;
    target.imgCancelApparel = null;
    target.txtUploadApparel = null;
    target.imgApparelPick = null;
    target.layoutImageShow = null;
    target.btnSave = null;

    // The base fields are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
