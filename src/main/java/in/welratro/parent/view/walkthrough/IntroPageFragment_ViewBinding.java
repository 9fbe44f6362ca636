/*
 * Links an IntroPageFragment to the views of its inflated page layout. The constructor finds four
 * views by id and assigns them to the fragment's public fields, and unbind sets them back to null.
 * ButterKnife.bind in the fragment's onCreateView finds this class by its name.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class IntroPageFragment_ViewBinding implements Unbinder {
  private IntroPageFragment target;

  public IntroPageFragment_ViewBinding(IntroPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the page layout or the view is not of the
    // expected class, so onCreateView fails at bind time rather than later.
    target.imgStudent = Utils.castView(Utils.findRequiredView(source, R.id.img_student, "field 'imgStudent'"), R.id.img_student, "field 'imgStudent'", ImageView.class);
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_description, "field 'txtDescription'"), R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.frameImageClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_image_click, "field 'frameImageClick'"), R.id.layout_image_click, "field 'frameImageClick'", FrameLayout.class);
    target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroPageFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudent = null;
    target.txtDescription = null;
    target.frameImageClick = null;
    target.txtName = null;
  }
}
