/*
 * Binds the helpline screen's seven views from a root view into HelpLineActivity's fields and
 * nulls them on unbind. The one-argument constructor takes the window's decor view as root and
 * delegates to the two-argument one. Each field is looked up as required and type-checked, so a
 * layout missing one of these ids, or holding an unrelated view class for it, fails construction
 * with an exception that names the field.
 */
package in.welratro.parent.view.helpline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class HelpLineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private HelpLineActivity target;

  public HelpLineActivity_ViewBinding(HelpLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpLineActivity_ViewBinding(HelpLineActivity target, View source) {
    this.target = target;

    target.edtFeedback = Utils.castView(Utils.findRequiredView(source, R.id.edt_feedback, "field 'edtFeedback'"),
        R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'"),
        R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.btnAttachment = Utils.castView(Utils.findRequiredView(source, R.id.btn_attachment, "field 'btnAttachment'"),
        R.id.btn_attachment, "field 'btnAttachment'", ImageView.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"),
        R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // recycler_view must be an androidx RecyclerView, since castView checks the found view against
    // that class.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
        R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtNoActive = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_active, "field 'txtNoActive'"),
        R.id.txt_not_active, "field 'txtNoActive'", TextView.class);
    target.layoutSend = Utils.castView(Utils.findRequiredView(source, R.id.layoutSend, "field 'layoutSend'"),
        R.id.layoutSend, "field 'layoutSend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing; after the first, all seven fields are null.
    HelpLineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edtFeedback = null;
    target.btnSend = null;
    target.btnAttachment = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.txtNoActive = null;
    target.layoutSend = null;
  }
}
