/*
 * Fills SchoolRatingActivity's five view fields from a source view and clears them in unbind.
 * Unlike the dialog bindings it wires no click listeners, because the activity sets its own in
 * onCreate.
 */
package in.welratro.parent.view.rating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SchoolRatingActivity_ViewBinding implements Unbinder {
  private SchoolRatingActivity target;

  /**
   * Uses the window's decor view as the source, matching the activity's own bind call in onCreate.
   */
  public SchoolRatingActivity_ViewBinding(SchoolRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolRatingActivity_ViewBinding(SchoolRatingActivity target, View source) {
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // activity would fail while binding.
    this.target = target;

    target.txtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.txt_school_name, "field 'txtSchoolName'"), R.id.txt_school_name, "field 'txtSchoolName'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycleView, "field 'recyclerView'"), R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.edtContent = Utils.castView(Utils.findRequiredView(source, R.id.edt_content, "field 'edtContent'"), R.id.edt_content, "field 'edtContent'", EditText.class);
    target.txtSkip = Utils.castView(Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip'"), R.id.txt_skip, "field 'txtSkip'", TextView.class);
    target.btnSendFeedback = Utils.castView(Utils.findRequiredView(source, R.id.btn_send_feedback, "field 'btnSendFeedback'"), R.id.btn_send_feedback, "field 'btnSendFeedback'", Button.class);
  }

  @Override
  public void unbind() {
    SchoolRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.txtSchoolName = null;
    target.recyclerView = null;
    target.edtContent = null;
    target.txtSkip = null;
    target.btnSendFeedback = null;
  }
}
