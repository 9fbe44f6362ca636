/*
 * Binds the views of one dashboard message row to the public fields of
 * DashboardMessageAdapter.ViewHolder, and later clears them. The constructor finds each view by id
 * inside the row, casts it to the field's type and stores it on the holder. unbind sets every one
 * of those fields back to null. One binding object can be unbound once: a second unbind throws,
 * because the first one already dropped the target.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DashboardMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null afterwards marks this binding as
   * released, which is how a repeated unbind is detected.
   */
  private DashboardMessageAdapter.ViewHolder target;

  public DashboardMessageAdapter$ViewHolder_ViewBinding(DashboardMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the id is missing from the row layout, and
    // castView throws when the view has another class, so each layout view must match its field
    // type, for example img_star must be an ImageView.
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'profileText'"), R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSender = Utils.castView(Utils.findRequiredView(source, R.id.messageSender, "field 'messageSender'"), R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageSubject = Utils.castView(Utils.findRequiredView(source, R.id.messageSubject, "field 'messageSubject'"), R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageBody = Utils.castView(Utils.findRequiredView(source, R.id.messageBody, "field 'messageBody'"), R.id.messageBody, "field 'messageBody'", TextView.class);
    target.attachment = Utils.castView(Utils.findRequiredView(source, R.id.attachment, "field 'attachment'"), R.id.attachment, "field 'attachment'", TextView.class);
    target.days = Utils.castView(Utils.findRequiredView(source, R.id.days, "field 'days'"), R.id.days, "field 'days'", TextView.class);
    target.imgStar = Utils.castView(Utils.findRequiredView(source, R.id.img_star, "field 'imgStar'"), R.id.img_star, "field 'imgStar'", ImageView.class);
    // view_foreground is the layout that DashboardMessageAdapter.ViewHolder.bind gives the row
    // click listener to.
    target.viewForeground = Utils.castView(Utils.findRequiredView(source, R.id.view_foreground, "field 'viewForeground'"), R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
    target.layoutLeftSwipe = Utils.castView(Utils.findRequiredView(source, R.id.layout_left_swipe, "field 'layoutLeftSwipe'"), R.id.layout_left_swipe, "field 'layoutLeftSwipe'", LinearLayout.class);
    target.layoutRightSwipe = Utils.castView(Utils.findRequiredView(source, R.id.layout_right_swipe, "field 'layoutRightSwipe'"), R.id.layout_right_swipe, "field 'layoutRightSwipe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardMessageAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields on a holder that may already
    // be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this object holds no row views once
    // unbind returns.
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageSender = null;
    target.messageSubject = null;
    target.messageBody = null;
    target.attachment = null;
    target.days = null;
    target.imgStar = null;
    target.viewForeground = null;
    target.layoutLeftSwipe = null;
    target.layoutRightSwipe = null;
  }
}
