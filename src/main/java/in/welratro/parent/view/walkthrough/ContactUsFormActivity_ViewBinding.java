/*
 * Finds the eight form views of ContactUsFormActivity by id and stores each, cast to its widget
 * type, in the activity's public field; unbind sets them back to null.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ContactUsFormActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, and null once unbound.
   */
  private ContactUsFormActivity target;

  public ContactUsFormActivity_ViewBinding(ContactUsFormActivity target) {
    // With no source view given, the activity's decor view is searched, which is the same root the
    // activity passes to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsFormActivity_ViewBinding(ContactUsFormActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another
    // class, so a layout change shows up as soon as the form opens.
    target.edtChildName = Utils.castView(Utils.findRequiredView(source, R.id.edt_name, "field 'edtChildName'"), R.id.edt_name, "field 'edtChildName'", EditText.class);
    target.edtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.edt_school_name, "field 'edtSchoolName'"), R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
    target.edtClassName = Utils.castView(Utils.findRequiredView(source, R.id.edt_class_name, "field 'edtClassName'"), R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.edtSchoolMobile = Utils.castView(Utils.findRequiredView(source, R.id.edt_school_mobile, "field 'edtSchoolMobile'"), R.id.edt_school_mobile, "field 'edtSchoolMobile'", EditText.class);
    target.edtReason = Utils.castView(Utils.findRequiredView(source, R.id.edt_reason, "field 'edtReason'"), R.id.edt_reason, "field 'edtReason'", EditText.class);
    target.txtAddAttachment = Utils.castView(Utils.findRequiredView(source, R.id.txt_add_attachment, "field 'txtAddAttachment'"), R.id.txt_add_attachment, "field 'txtAddAttachment'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycle_attachment, "field 'recyclerView'"), R.id.recycle_attachment, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.castView(Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ContactUsFormActivity target = this.target;
    // target is nulled before the fields, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtChildName = null;
    target.edtSchoolName = null;
    target.edtClassName = null;
    target.edtSchoolMobile = null;
    target.edtReason = null;
    target.txtAddAttachment = null;
    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
