/*
 * Binds TimelinePostActivity's twelve view fields to views in its layout by id and sets them back
 * to null on unbind. The constructor that takes only the activity searches its decor view, and the
 * other one can be given any root. Each lookup fails at construction if the view is missing or of
 * another type. The target reference is cleared at unbind, so a second call throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.utility.ExtendedViewPager;

public class TimelinePostActivity_ViewBinding implements Unbinder {
  private TimelinePostActivity target;

  @UiThread
  public TimelinePostActivity_ViewBinding(TimelinePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimelinePostActivity_ViewBinding(TimelinePostActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids, for example layoutMain from layout and
    // recyclerViewFilter from recycle_filter; the string passed with each id names the field in
    // the failure message.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutMain'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.imgPick = Utils.findRequiredViewAsType(source, R.id.img_pick, "field 'imgPick'", ImageView.class);
    target.edtCaption = Utils.findRequiredViewAsType(source, R.id.edt_caption, "field 'edtCaption'", EditText.class);
    target.imgPostClick = Utils.findRequiredViewAsType(source, R.id.img_post_click, "field 'imgPostClick'", ImageView.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycle_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    // frameFilter and layoutFilterClick are both FrameLayouts; the class passed in decides the
    // cast, so changing either view's type in the layout makes binding fail here.
    target.frameFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'frameFilter'", FrameLayout.class);
    target.layoutFilterClick = Utils.findRequiredViewAsType(source, R.id.layout_filter_click, "field 'layoutFilterClick'", FrameLayout.class);
    target.txtFilterShow = Utils.findRequiredViewAsType(source, R.id.txt_filter_show, "field 'txtFilterShow'", TextView.class);
    target.txtFilterHide = Utils.findRequiredViewAsType(source, R.id.txt_filter_hide, "field 'txtFilterHide'", TextView.class);
  }

  /**
   * Implements Unbinder directly with no base bindings to release; subclasses that override it
   * must still call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimelinePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.viewPager = null;
    target.imgPick = null;
    target.edtCaption = null;
    target.imgPostClick = null;
    target.recyclerViewFilter = null;
    target.frameFilter = null;
    target.layoutFilterClick = null;
    target.txtFilterShow = null;
    target.txtFilterHide = null;
  }
}
