/*
 * Connects ContactUsFormActivity to its layout: the constructor looks up each bound view by id,
 * stores it in the matching activity field and makes the submit button call submitForm. unbind
 * clears those fields and the click listener, and may run only once per binding.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ContactUsFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactUsFormActivity target;

  private View btnSubmitviewSource;

  @UiThread
  public ContactUsFormActivity_ViewBinding(ContactUsFormActivity target) {
    // With no root view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsFormActivity_ViewBinding(final ContactUsFormActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", EditText.class);
    target.childSchool = Utils.findRequiredViewAsType(source, R.id.childSchool, "field 'childSchool'", EditText.class);
    target.childClass = Utils.findRequiredViewAsType(source, R.id.childClass, "field 'childClass'", EditText.class);
    target.teacherPhone = Utils.findRequiredViewAsType(source, R.id.teacherPhone, "field 'teacherPhone'", EditText.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_school = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'text_school'", TextView.class);
    target.text_class = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'text_class'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_reason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'text_reason'", TextView.class);
    target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.reasonEdit, "field 'reasonEdit'", EditText.class);
    // The button is looked up once and used both for the field and for the click; it is kept in
    // btnSubmitviewSource so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitForm'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitviewSource = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap runs submitForm and validation
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitForm();
      }
    });
    target.recyclerViewAttachment = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'recyclerViewAttachment'", RecyclerView.class);
    target.imgAttachmentClick = Utils.findRequiredViewAsType(source, R.id.addAttachment, "field 'imgAttachmentClick'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactUsFormActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
    target.childSchool = null;
    target.childClass = null;
    target.teacherPhone = null;
    target.text_name = null;
    target.text_school = null;
    target.text_class = null;
    target.text_phone = null;
    target.text_reason = null;
    target.reasonEdit = null;
    target.btnSubmit = null;
    target.recyclerViewAttachment = null;
    target.imgAttachmentClick = null;

    btnSubmitviewSource.setOnClickListener(null);
    btnSubmitviewSource = null;

    // The superclass then clears the bindings it made for BaseActivity.
    super.unbind();
  }
}
