/*
 * Connects the image, name, comment text, date, clock icon and time row fields of a
 * TimelineCommentsAdapter.ViewHolder to their views by id, and sets them all to null on unbind.
 * Every id must be present in the inflated layout, or the lookup throws with the field name.
 */
package com.example.gaps.helloparent.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class TimelineCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineCommentsAdapter.ViewHolder target;

  @UiThread
  public TimelineCommentsAdapter$ViewHolder_ViewBinding(TimelineCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgUserComment = Utils.findRequiredViewAsType(source, R.id.img_user_comment, "field 'imgUserComment'", ImageView.class);
    target.txtUserNameComment = Utils.findRequiredViewAsType(source, R.id.txt_username_comment, "field 'txtUserNameComment'", TextView.class);
    target.txtShowComment = Utils.findRequiredViewAsType(source, R.id.txt_show_comment, "field 'txtShowComment'", TextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    // The icon and the row around it use ids that differ from the field names, so a rename has to
    // keep this lookup and the holder's @BindView annotation the same.
    target.txtIconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'txtIconTime'", TextView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineCommentsAdapter.ViewHolder target = this.target;
    // Unbind is allowed once. The target is cleared before the fields, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserComment = null;
    target.txtUserNameComment = null;
    target.txtShowComment = null;
    target.txtDateTime = null;
    target.txtIconTime = null;
    target.layoutTime = null;
  }
}
