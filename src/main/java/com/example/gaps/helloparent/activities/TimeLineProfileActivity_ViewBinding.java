/*
 * Binds the views of TimeLineProfileActivity by id on top of the fields bound by
 * BaseActivity_ViewBinding, and releases both sets on unbind. Binding runs the base class first
 * and then these lookups. Unbinding reverses that order, clearing these fields before handing over
 * to the base class.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class TimeLineProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TimeLineProfileActivity target;

  @UiThread
  public TimeLineProfileActivity_ViewBinding(TimeLineProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineProfileActivity_ViewBinding(TimeLineProfileActivity target, View source) {
    // The base bindings are made first, so they exist before this class's lookups; a missing view
    // in either one throws.
    super(target, source);

    this.target = target;

    // Several fields are bound to ids with other names, such as scrollView from scrollview and
    // progresbarBottom from progressbar_timeline_profile, so renaming a layout id means changing
    // the lookup here, not the field.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.progresbarBottom = Utils.findRequiredViewAsType(source, R.id.progressbar_timeline_profile, "field 'progresbarBottom'", FrameLayout.class);
    target.imgEditStatus = Utils.findRequiredViewAsType(source, R.id.img_status_edit, "field 'imgEditStatus'", ImageView.class);
    target.txtStatusShow = Utils.findRequiredViewAsType(source, R.id.txt_status_show, "field 'txtStatusShow'", TextView.class);
    target.txtUserSince = Utils.findRequiredViewAsType(source, R.id.txt_since, "field 'txtUserSince'", TextView.class);
    target.txtUserSinceShow = Utils.findRequiredViewAsType(source, R.id.txt_since_show, "field 'txtUserSinceShow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeLineProfileActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.scrollView = null;
    target.progresbarBottom = null;
    target.imgEditStatus = null;
    target.txtStatusShow = null;
    target.txtUserSince = null;
    target.txtUserSinceShow = null;
    target.recyclerView = null;

    // The base class clears its own fields last, after this class has finished with target.
    super.unbind();
  }
}
