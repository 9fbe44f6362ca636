/*
 * Connects IntroPageFragment's annotated view fields to views found in the inflated layout. The
 * constructor looks each one up by id and type. unbind clears them again.
 */
package com.example.gaps.helloparent.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntroPageFragment_ViewBinding implements Unbinder {
  private IntroPageFragment target;

  @UiThread
  public IntroPageFragment_ViewBinding(IntroPageFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing from source or the view is not of the expected type.
    // The quoted field name labels that error.
    target.imgStudent = Utils.findRequiredViewAsType(source, R.id.img_student, "field 'imgStudent'", CircleImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.frameImageClick = Utils.findRequiredViewAsType(source, R.id.layout_image_click, "field 'frameImageClick'", FrameLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroPageFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a later unbind call fails fast.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are gone.
    target.imgStudent = null;
    target.txtDescription = null;
    target.frameImageClick = null;
    target.txtName = null;
  }
}
