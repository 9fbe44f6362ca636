/*
 * Connects TimeLineImageViewPager's view fields to the views in its layout by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root view it is given. A missing view or one of the wrong type
 * makes construction fail instead of leaving a field null, and unbind may be called only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.ExtendedViewPager;

public class TimeLineImageViewPager_ViewBinding implements Unbinder {
  private TimeLineImageViewPager target;

  @UiThread
  public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target) {
    // The decor view is the root of the whole window, so every id in the layout set on the
    // activity can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view cannot be
    // cast to the given class, so layout changes surface at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLikeClick'", LinearLayout.class);
    target.layoutCommentClick = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutCommentClick'", LinearLayout.class);
    target.layoutShareClick = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShareClick'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this one so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeLineImageViewPager target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.iconLike = null;
    target.txtLike = null;
    target.iconComment = null;
    target.txtComment = null;
    target.iconShare = null;
    target.txtShare = null;
    target.layoutLikeClick = null;
    target.layoutCommentClick = null;
    target.layoutShareClick = null;
    target.viewPager = null;
  }
}
