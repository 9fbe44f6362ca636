/*
 * Connects FormBooksActivity's annotated view fields to the views in its layout and releases them
 * again. Each field is looked up by id in a source view and checked against its expected widget
 * type. A missing or wrongly typed view fails at once with a message naming the field. unbind
 * clears the same fields and then passes control to the base binding, which handles the parent's
 * own bindings.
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

public class FormBooksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FormBooksActivity target;

  @UiThread
  public FormBooksActivity_ViewBinding(FormBooksActivity target) {
    // With no view given, the lookup root is the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormBooksActivity_ViewBinding(FormBooksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.txtShareBelow = Utils.findRequiredViewAsType(source, R.id.txt_share_below, "field 'txtShareBelow'", TextView.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txt_recommended, "field 'txtRecommended'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.imgUploadBook = Utils.findRequiredViewAsType(source, R.id.img_upload_book, "field 'imgUploadBook'", ImageView.class);
    target.imgCancelBook = Utils.findRequiredViewAsType(source, R.id.img_cancel_book, "field 'imgCancelBook'", ImageView.class);
    target.txtUploadBook = Utils.findRequiredViewAsType(source, R.id.txt_upload_book, "field 'txtUploadBook'", TextView.class);
    target.imgBookPick = Utils.findRequiredViewAsType(source, R.id.img_book_pick, "field 'imgBookPick'", ImageView.class);
    target.layoutImageShow = Utils.findRequiredViewAsType(source, R.id.layout_image_show, "field 'layoutImageShow'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    FormBooksActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShareBelow = null;
    target.edtReview = null;
    target.txtRecommended = null;
    target.radioGroup = null;
    target.imgUploadBook = null;
    target.imgCancelBook = null;
    target.txtUploadBook = null;
    target.imgBookPick = null;
    target.layoutImageShow = null;
    target.btnSave = null;

    // The base class is unbound last, after this class's fields.
    super.unbind();
  }
}
