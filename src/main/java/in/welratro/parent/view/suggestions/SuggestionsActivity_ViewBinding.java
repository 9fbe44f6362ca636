/*
 * Binds SuggestionsActivity's eight annotated view fields by looking up each id in a source view,
 * checking its type and assigning it. The superclass binding runs first for the navigation base
 * class. unbind nulls the same fields, then calls the superclass. A second unbind call throws.
 */
package in.welratro.parent.view.suggestions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

public class SuggestionsActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SuggestionsActivity target;

  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    // Uses the window's decor view as the search root, the same view SuggestionsActivity passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsActivity_ViewBinding(SuggestionsActivity target, View source) {
    // Base navigation views are bound before this class's fields.
    super(target, source);
    this.target = target;

    // findRequiredView fails if the id is missing, and castView fails if the view is not of the
    // given type; the quoted field name is used in those error messages.
    target.txtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.schoolName, "field 'txtSchoolName'"), R.id.schoolName, "field 'txtSchoolName'", TextView.class);
    target.edtFeedback = Utils.castView(Utils.findRequiredView(source, R.id.edt_feedback, "field 'edtFeedback'"), R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'"), R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.btnAttachment = Utils.castView(Utils.findRequiredView(source, R.id.btn_attachment, "field 'btnAttachment'"), R.id.btn_attachment, "field 'btnAttachment'", ImageView.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtNoActive = Utils.castView(Utils.findRequiredView(source, R.id.txt_not_active, "field 'txtNoActive'"), R.id.txt_not_active, "field 'txtNoActive'", TextView.class);
    target.layoutSend = Utils.castView(Utils.findRequiredView(source, R.id.layoutSend, "field 'layoutSend'"), R.id.layoutSend, "field 'layoutSend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuggestionsActivity target = this.target;
    // Calling unbind twice throws here, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSchoolName = null;
    target.edtFeedback = null;
    target.btnSend = null;
    target.btnAttachment = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.txtNoActive = null;
    target.layoutSend = null;

    // The superclass fields are cleared only after this class's fields.
    super.unbind();
  }
}
