/*
 * Attaches a comment row holder to its views. The constructor finds the user image, name, time,
 * body, like icon and like count under the row root and casts each one to its widget type. unbind
 * sets them all back to null, and only once.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AdapterCommentTimelineShow$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCommentTimelineShow.ViewHolder target;

  public AdapterCommentTimelineShow$ViewHolder_ViewBinding(AdapterCommentTimelineShow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view has
    // another type, so a layout mismatch shows up as soon as the holder is built.
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.img_user, "field 'userImage'"), R.id.img_user, "field 'userImage'", ImageView.class);
    target.txtUserName = Utils.castView(Utils.findRequiredView(source, R.id.txt_username, "field 'txtUserName'"), R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_date, "field 'txtTime'"), R.id.txt_time_date, "field 'txtTime'", TextView.class);
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", TextView.class);
    target.iconLike = Utils.castView(Utils.findRequiredView(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextView.class);
    target.txtLike = Utils.castView(Utils.findRequiredView(source, R.id.txt_like_count, "field 'txtLike'"), R.id.txt_like_count, "field 'txtLike'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCommentTimelineShow.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.txtUserName = null;
    target.txtTime = null;
    target.txtBody = null;
    target.iconLike = null;
    target.txtLike = null;
  }
}
