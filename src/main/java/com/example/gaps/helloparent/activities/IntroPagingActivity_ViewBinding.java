/*
 * Binds IntroPagingActivity's seven view fields to views found by id under a root view, and sets
 * them back to null on unbind.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.utility.ExtendedViewPager;

public class IntroPagingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroPagingActivity target;

  @UiThread
  public IntroPagingActivity_ViewBinding(IntroPagingActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroPagingActivity_ViewBinding(IntroPagingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    target.txtSkip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.txtGuidelines = Utils.findRequiredViewAsType(source, R.id.txt_guidelines, "field 'txtGuidelines'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroPagingActivity target = this.target;
    // Unbinding works only once. The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtNext = null;
    target.txtSkip = null;
    target.layoutProgress = null;
    target.layoutMain = null;
    target.layoutTop = null;
    target.txtGuidelines = null;

    // The base binding is cleared after this class's own fields.
    super.unbind();
  }
}
