/*
 * Wires the four views of one comment row into a TimelineCommentsAdapter.ViewHolder and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding" and runs the constructor, which looks up each view by id under the
 * row's root.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimelineCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so a second unbind can be detected.
   */
  private TimelineCommentsAdapter.ViewHolder target;

  @UiThread
  public TimelineCommentsAdapter$ViewHolder_ViewBinding(TimelineCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row layout, and castView throws if the
    // view is not the declared type, so a layout mismatch fails as soon as the holder is created.
    target.imgUserComment = Utils.castView(Utils.findRequiredView(source, R.id.img_user_comment, "field 'imgUserComment'"), R.id.img_user_comment, "field 'imgUserComment'", ImageView.class);
    target.txtUserNameComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_username_comment, "field 'txtUserNameComment'"), R.id.txt_username_comment, "field 'txtUserNameComment'", TextView.class);
    target.txtShowComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_show_comment, "field 'txtShowComment'"), R.id.txt_show_comment, "field 'txtShowComment'", TextView.class);
    target.txtDateTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineCommentsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserComment = null;
    target.txtUserNameComment = null;
    target.txtShowComment = null;
    target.txtDateTime = null;
  }
}
