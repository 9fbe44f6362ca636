/*
 * Assigns each form view of ChildNotListedActivity, looked up by id under a root view, to the
 * matching public field, and nulls those fields again in unbind. The one-argument constructor uses
 * the window's decor view as that root, so it must run after the layout is set. Each lookup fails
 * at once if the id is absent or the view has the wrong type, and the quoted field name appears in
 * that error.
 */
package in.welratro.parent.view.dashboard.kids;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.welratro.parent.R;

public class ChildNotListedActivity_ViewBinding implements Unbinder {
    private ChildNotListedActivity target;

    /**
     * Marked for the UI thread, where view lookups must happen.
     */
    @UiThread
    public ChildNotListedActivity_ViewBinding(ChildNotListedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildNotListedActivity_ViewBinding(ChildNotListedActivity target, View source) {
        this.target = target;

        // The school drop-down is an EditText that the activity uses as a click target to open the
        // school dialog, not as a typing field.
        target.edtSchoolNameDropDown = Utils.castView(Utils.findRequiredView(source, R.id.edt_school_name_drop_down, "field 'edtSchoolNameDropDown'"), R.id.edt_school_name_drop_down, "field 'edtSchoolNameDropDown'", EditText.class);
        target.inputLayoutSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.inputLayout_school_name, "field 'inputLayoutSchoolName'"), R.id.inputLayout_school_name, "field 'inputLayoutSchoolName'", TextInputLayout.class);
        target.edtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.edt_school_name, "field 'edtSchoolName'"), R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
        target.edtName = Utils.castView(Utils.findRequiredView(source, R.id.edt_name, "field 'edtName'"), R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtClassSession = Utils.castView(Utils.findRequiredView(source, R.id.edt_class_session, "field 'edtClassSession'"), R.id.edt_class_session, "field 'edtClassSession'", EditText.class);
        target.edtFatherNo = Utils.castView(Utils.findRequiredView(source, R.id.edt_father_no, "field 'edtFatherNo'"), R.id.edt_father_no, "field 'edtFatherNo'", EditText.class);
        target.edtMotherNo = Utils.castView(Utils.findRequiredView(source, R.id.edt_mother_no, "field 'edtMotherNo'"), R.id.edt_mother_no, "field 'edtMotherNo'", EditText.class);
        target.btnSend = Utils.castView(Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'"), R.id.btn_send, "field 'btnSend'", Button.class);
    }

    @Override
    public void unbind() {
        ChildNotListedActivity target = this.target;
        // Unbinding twice is rejected, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the form views.
        target.edtSchoolNameDropDown = null;
        target.inputLayoutSchoolName = null;
        target.edtSchoolName = null;
        target.edtName = null;
        target.edtClassSession = null;
        target.edtFatherNo = null;
        target.edtMotherNo = null;
        target.btnSend = null;
    }
}
