/*
 * Connects DialogShowChild's six view fields to the matching views in the inflated dialog layout,
 * and can clear them again once. The constructor finds each id under source and casts it to the
 * field's widget type. unbind nulls the fields and drops the target.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogShowChild_ViewBinding implements Unbinder {
    private DialogShowChild target;

    public DialogShowChild_ViewBinding(DialogShowChild target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source, and castView throws if the
        // view has another type; the quoted field name appears in that error message.
        target.txtChildName = Utils.castView(Utils.findRequiredView(source, R.id.childName,
                "field 'txtChildName'"), R.id.childName, "field 'txtChildName'", TextView.class);
        target.txtChildDob = Utils.castView(Utils.findRequiredView(source, R.id.childDob,
                "field 'txtChildDob'"), R.id.childDob, "field 'txtChildDob'", TextView.class);
        target.txtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.childSchool,
                "field 'txtSchoolName'"), R.id.childSchool, "field 'txtSchoolName'", TextView.class);
        target.imgDelete = Utils.castView(Utils.findRequiredView(source, R.id.img_delete,
                "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.imgEdit = Utils.castView(Utils.findRequiredView(source, R.id.img_edit,
                "field 'imgEdit'"), R.id.img_edit, "field 'imgEdit'", ImageView.class);
        target.txtOk = Utils.castView(Utils.findRequiredView(source, R.id.txt_ok,
                "field 'txtOk'"), R.id.txt_ok, "field 'txtOk'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogShowChild target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtChildName = null;
        target.txtChildDob = null;
        target.txtSchoolName = null;
        target.imgDelete = null;
        target.imgEdit = null;
        target.txtOk = null;
    }
}
