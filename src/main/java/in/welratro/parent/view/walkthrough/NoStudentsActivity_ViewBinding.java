/*
 * Fills the five TextView fields of a NoStudentsActivity from a view tree and clears them again on
 * unbind. Each lookup uses Utils.findRequiredView and casts to TextView, so a layout missing any
 * of these ids fails at bind time instead of leaving a field null.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class NoStudentsActivity_ViewBinding implements Unbinder {
    private NoStudentsActivity target;

    @UiThread
    public NoStudentsActivity_ViewBinding(NoStudentsActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoStudentsActivity_ViewBinding(NoStudentsActivity target, View source) {
        this.target = target;

        target.noKids1 = Utils.castView(Utils.findRequiredView(source, R.id.noKids1, "field 'noKids1'"), R.id.noKids1, "field 'noKids1'", TextView.class);
        target.noKids2 = Utils.castView(Utils.findRequiredView(source, R.id.noKids2, "field 'noKids2'"), R.id.noKids2, "field 'noKids2'", TextView.class);
        target.text_oops = Utils.castView(Utils.findRequiredView(source, R.id.text_oops, "field 'text_oops'"), R.id.text_oops, "field 'text_oops'", TextView.class);
        target.updateProfile = Utils.castView(Utils.findRequiredView(source, R.id.update_profile, "field 'updateProfile'"), R.id.update_profile, "field 'updateProfile'", TextView.class);
        target.contact = Utils.castView(Utils.findRequiredView(source, R.id.contact, "field 'contact'"), R.id.contact, "field 'contact'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoStudentsActivity target = this.target;
        // unbind may run only once per binding; a second call throws because the target reference
        // was already dropped by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noKids1 = null;
        target.noKids2 = null;
        target.text_oops = null;
        target.updateProfile = null;
        target.contact = null;
    }
}
