/*
 * Stores the birthday message text view of a birthday row on TimelineBirthDayAdapter.ViewHolder,
 * and throws if the layout lacks txt_happy_birth or it is not a TextView. unbind clears that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimelineBirthDayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimelineBirthDayAdapter.ViewHolder target;

    public TimelineBirthDayAdapter$ViewHolder_ViewBinding(TimelineBirthDayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtBirthDay = Utils.castView(Utils.findRequiredView(source, R.id.txt_happy_birth, "field 'txtBirthDay'"), R.id.txt_happy_birth, "field 'txtBirthDay'", TextView.class);
    }

    @Override
    public void unbind() {
        TimelineBirthDayAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.txtBirthDay = null;
        }
    }
}
