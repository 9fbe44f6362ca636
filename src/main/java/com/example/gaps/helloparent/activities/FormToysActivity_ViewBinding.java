/*
 * Binds FormToysActivity's annotated views using ButterKnife's generated binding pattern. The
 * constructor looks up each view by id under a root view, casts it to its declared type and
 * assigns it to the activity field. unbind nulls those fields. The parent binding is set up first
 * and torn down last.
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

public class FormToysActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private FormToysActivity target;

  @UiThread
  public FormToysActivity_ViewBinding(FormToysActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormToysActivity_ViewBinding(FormToysActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class, so a layout missing any of these ids fails at bind time.
    target.txtShareBelow = Utils.findRequiredViewAsType(source, R.id.txt_share_below, "field 'txtShareBelow'", TextView.class);
    target.edtCost = Utils.findRequiredViewAsType(source, R.id.edt_cost, "field 'edtCost'", EditText.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txt_recommended, "field 'txtRecommended'", TextView.class);
    target.imgUploadToy = Utils.findRequiredViewAsType(source, R.id.img_upload_toy, "field 'imgUploadToy'", ImageView.class);
    target.imgCancelToy = Utils.findRequiredViewAsType(source, R.id.img_cancel_toy, "field 'imgCancelToy'", ImageView.class);
    target.txtUploadToy = Utils.findRequiredViewAsType(source, R.id.txt_upload_toy, "field 'txtUploadToy'", TextView.class);
    target.imgToyPick = Utils.findRequiredViewAsType(source, R.id.img_toy_pick, "field 'imgToyPick'", ImageView.class);
    target.layoutImageShow = Utils.findRequiredViewAsType(source, R.id.layout_image_show, "field 'layoutImageShow'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormToysActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShareBelow = null;
    target.edtCost = null;
    target.edtReview = null;
    target.radioGroup = null;
    target.txtRecommended = null;
    target.imgUploadToy = null;
    target.imgCancelToy = null;
    target.txtUploadToy = null;
    target.imgToyPick = null;
    target.layoutImageShow = null;
    target.btnSave = null;

    // The parent's views are cleared only after this class's fields.
    super.unbind();
  }
}
