package in.welratro.parent.view.message;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

/**
 * Binds the four views of ComposeMessageActivity from a view tree and clears them again in unbind.
 */
public class ComposeMessageActivity_ViewBinding implements Unbinder {
  private ComposeMessageActivity target;

  public ComposeMessageActivity_ViewBinding(ComposeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComposeMessageActivity_ViewBinding(ComposeMessageActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws on a wrong
    // view type, so a mismatched layout fails here.
    target.edtRecipient = Utils.castView(Utils.findRequiredView(source, R.id.edt_recipient, "field 'edtRecipient'"), R.id.edt_recipient, "field 'edtRecipient'", EditText.class);
    target.edtSubject = Utils.castView(Utils.findRequiredView(source, R.id.edt_subject, "field 'edtSubject'"), R.id.edt_subject, "field 'edtSubject'", EditText.class);
    target.edtBody = Utils.castView(Utils.findRequiredView(source, R.id.edt_body, "field 'edtBody'"), R.id.edt_body, "field 'edtBody'", EditText.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComposeMessageActivity target = this.target;
    // A second unbind throws; target is cleared first so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRecipient = null;
    target.edtSubject = null;
    target.edtBody = null;
    target.recyclerView = null;
  }
}
