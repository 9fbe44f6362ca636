/*
 * Binds the seven view fields of a ChildrenAdapter.ViewHolder to their views in the row: three
 * text labels, three icon text views and the swipe icon. The constructor does the lookups, and
 * unbind nulls every field, throwing if called a second time.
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

public class ChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildrenAdapter.ViewHolder target;

  @UiThread
  public ChildrenAdapter$ViewHolder_ViewBinding(ChildrenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or is not of the given view class.
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
    target.childDob = Utils.findRequiredViewAsType(source, R.id.childDob, "field 'childDob'", TextView.class);
    target.childSchool = Utils.findRequiredViewAsType(source, R.id.childSchool, "field 'childSchool'", TextView.class);
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.nameImage, "field 'nameImage'", TextView.class);
    target.dobImage = Utils.findRequiredViewAsType(source, R.id.dobImage, "field 'dobImage'", TextView.class);
    target.schoolImage = Utils.findRequiredViewAsType(source, R.id.schoolImage, "field 'schoolImage'", TextView.class);
    target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.swipeIcon, "field 'swipeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
    target.childDob = null;
    target.childSchool = null;
    target.nameImage = null;
    target.dobImage = null;
    target.schoolImage = null;
    target.swipeIcon = null;
  }
}
