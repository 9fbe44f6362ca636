/*
 * Binds the seven views of a ChildrenAdapter row into its ViewHolder: six TextViews and the swipe
 * ImageView. Each id is looked up under the row view. A missing id, or a view of another type,
 * makes the constructor throw with the field's name in the message. unbind() clears all seven
 * fields and marks the binding as used.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * View binding of the children list view holder
 */
public class ChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildrenAdapter.ViewHolder target;

  public ChildrenAdapter$ViewHolder_ViewBinding(ChildrenAdapter.ViewHolder target, View source) {
    this.target = target;

    // The descriptive string passed with each lookup appears only in the exception message when
    // the lookup or cast fails.
    target.childName = Utils.castView(Utils.findRequiredView(source, R.id.childName, "field 'childName'"), R.id.childName, "field 'childName'", TextView.class);
    target.childDob = Utils.castView(Utils.findRequiredView(source, R.id.childDob, "field 'childDob'"), R.id.childDob, "field 'childDob'", TextView.class);
    target.childSchool = Utils.castView(Utils.findRequiredView(source, R.id.childSchool, "field 'childSchool'"), R.id.childSchool, "field 'childSchool'", TextView.class);
    target.nameImage = Utils.castView(Utils.findRequiredView(source, R.id.nameImage, "field 'nameImage'"), R.id.nameImage, "field 'nameImage'", TextView.class);
    target.dobImage = Utils.castView(Utils.findRequiredView(source, R.id.dobImage, "field 'dobImage'"), R.id.dobImage, "field 'dobImage'", TextView.class);
    target.schoolImage = Utils.castView(Utils.findRequiredView(source, R.id.schoolImage, "field 'schoolImage'"), R.id.schoolImage, "field 'schoolImage'", TextView.class);
    target.swipeIcon = Utils.castView(Utils.findRequiredView(source, R.id.swipeIcon, "field 'swipeIcon'"), R.id.swipeIcon, "field 'swipeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildrenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a repeated unbind() throws rather than
    // running twice.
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
