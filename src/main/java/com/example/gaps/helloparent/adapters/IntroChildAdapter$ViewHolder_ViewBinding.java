/*
 * Looks up the three views of one intro-child row in the given source view and stores them on the
 * holder's fields, then clears them again on request. The constructor does the lookups, and unbind
 * nulls the same fields and may be called only once.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class IntroChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroChildAdapter.ViewHolder target;

  @UiThread
  public IntroChildAdapter$ViewHolder_ViewBinding(IntroChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is absent from
    // source or the view is not of the requested type, so a layout change shows up as soon as a
    // holder is built.
    target.imgStudent = Utils.findRequiredViewAsType(source, R.id.img_student, "field 'imgStudent'", ImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtStudentName'", TextView.class);
    target.txtSchoolName = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'txtSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroChildAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudent = null;
    target.txtStudentName = null;
    target.txtSchoolName = null;
  }
}
