/*
 * Wires the views of one comment row into an AdapterCommentTimelineShow.ViewHolder and later
 * releases them. The constructor looks each view up by id under the row's root view and assigns it
 * to the matching holder field. unbind clears those fields and drops the holder reference, and it
 * may run only once per binding, because a second call finds the reference already null and
 * throws.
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
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class AdapterCommentTimelineShow$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCommentTimelineShow.ViewHolder target;

  @UiThread
  public AdapterCommentTimelineShow$ViewHolder_ViewBinding(
      AdapterCommentTimelineShow.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws if the id is absent or the view has
    // another type, and puts the quoted field description in its message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'userImage'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time_date, "field 'txtTime'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'txtLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCommentTimelineShow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the null check above
    // and fails at once.
    this.target = null;

    target.userImage = null;
    target.txtUserName = null;
    target.txtTime = null;
    target.txtBody = null;
    target.iconLike = null;
    target.txtLike = null;
  }
}
