/*
 * Connects the nine view fields of a daily-report row holder to views found by id, and releases
 * them on unbind. These are the subject, the class-work and home-work texts, their attachment
 * markers and their containers. Each lookup is checked against the field's declared class, which
 * for both attachment markers is TextView.
 */
package in.welratro.parent.view.dailyreports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DailyReportsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyReportsAdapter.ViewHolder target;

  @UiThread
  public DailyReportsAdapter$ViewHolder_ViewBinding(DailyReportsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so the row
    // layout must provide all nine ids.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.txtClassWork = Utils.findRequiredViewAsType(source, R.id.txt_class_work, "field 'txtClassWork'", TextView.class);
    target.txtClassDes = Utils.findRequiredViewAsType(source, R.id.txt_class_des, "field 'txtClassDes'", TextView.class);
    target.txtHomeWork = Utils.findRequiredViewAsType(source, R.id.txt_home_work, "field 'txtHomeWork'", TextView.class);
    target.txtHomeDes = Utils.findRequiredViewAsType(source, R.id.txt_home_des, "field 'txtHomeDes'", TextView.class);
    target.imgAttachmentClass = Utils.findRequiredViewAsType(source, R.id.img_attachment_class, "field 'imgAttachmentClass'", TextView.class);
    target.imgAttachmentHome = Utils.findRequiredViewAsType(source, R.id.img_attachment_home, "field 'imgAttachmentHome'", TextView.class);
    target.layoutClassWork = Utils.findRequiredViewAsType(source, R.id.layout_class_work, "field 'layoutClassWork'", LinearLayout.class);
    target.layoutHomeWork = Utils.findRequiredViewAsType(source, R.id.layout_home_work, "field 'layoutHomeWork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so unbinding twice throws instead of silently
    // repeating.
    DailyReportsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.txtSubject = null;
    target.txtClassWork = null;
    target.txtClassDes = null;
    target.txtHomeWork = null;
    target.txtHomeDes = null;
    target.imgAttachmentClass = null;
    target.imgAttachmentHome = null;
    target.layoutClassWork = null;
    target.layoutHomeWork = null;
  }
}
