/*
 * Binds the two Buttons, the question TextView and the answer EditText of DialogEnterAnswer to
 * views in a given root, and sets those four fields back to null on unbind.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogEnterAnswer_ViewBinding implements Unbinder {
    private DialogEnterAnswer target;

    public DialogEnterAnswer_ViewBinding(DialogEnterAnswer target, View source) {
        this.target = target;

        // Each id must be present in source and be of the named widget type, or binding throws.
        // Here btn_save and btn_cancel must be Buttons, not plain TextViews.
        target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", Button.class);
        target.btnCancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.txtQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_question, "field 'txtQuestion'"), R.id.txt_question, "field 'txtQuestion'", TextView.class);
        target.edtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.edt_answer, "field 'edtAnswer'"), R.id.edt_answer, "field 'edtAnswer'", EditText.class);
    }

    @Override
    public void unbind() {
        DialogEnterAnswer target = this.target;
        // Unbinding twice throws; the first call clears target so this check catches every later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.btnCancel = null;
        target.txtQuestion = null;
        target.edtAnswer = null;
    }
}
