/*
 * Connects the add-child dialog's fields to views found under a root view, and wires its Cancel
 * and Add buttons to the dialog's cancel() and add() through debouncing click listeners. unbind()
 * undoes all of this. Every lookup is required and fails when an id is missing, so binding must
 * happen after the dialog's content view is set. The two button views are kept in fields so
 * unbind() can detach their listeners later. unbind() works once; a second call throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MyProfileActivity$CustomDialog_ViewBinding implements Unbinder {
  private MyProfileActivity.CustomDialog target;

  private View view7f09006d;

  private View view7f090068;

  @UiThread
  public MyProfileActivity$CustomDialog_ViewBinding(MyProfileActivity.CustomDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set;
    // CustomDialog.onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity$CustomDialog_ViewBinding(final MyProfileActivity.CustomDialog target,
      View source) {
    this.target = target;

    View view;
    target.text_add_child = Utils.findRequiredViewAsType(source, R.id.text_add_child, "field 'text_add_child'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", EditText.class);
    target.text_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.text_dateOfBirth, "field 'text_dateOfBirth'", TextView.class);
    target.childDob = Utils.findRequiredViewAsType(source, R.id.childDob, "field 'childDob'", EditText.class);
    target.text_school = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'text_school'", TextView.class);
    target.childSchool = Utils.findRequiredViewAsType(source, R.id.childSchool, "field 'childSchool'", EditText.class);
    target.calendarImage = Utils.findRequiredViewAsType(source, R.id.calendarImage, "field 'calendarImage'", TextView.class);
    // The button is found once as a plain View, then cast and stored on the dialog. The
    // description names both the field and the handler, for the error text if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f09006d = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // cancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'add'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    // Kept so unbind() can still reach this view after the dialog's btnAdd field has been nulled.
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity.CustomDialog target = this.target;
    // target is cleared before the fields, so any later unbind() fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_add_child = null;
    target.text_name = null;
    target.childName = null;
    target.text_dateOfBirth = null;
    target.childDob = null;
    target.text_school = null;
    target.childSchool = null;
    target.calendarImage = null;
    target.btnCancel = null;
    target.btnAdd = null;

    // Listeners are removed through the stored views because the dialog's button fields were
    // already nulled above.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
