/*
 * Binds the title TextView of an AppProgressDialog, looked up in its window's decor view by
 * default, and clears that reference on unbind. The one-argument constructor delegates to the
 * two-argument one.
 */
package in.welratro.parent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AppProgressDialog_ViewBinding implements Unbinder {
    private AppProgressDialog target;

    public AppProgressDialog_ViewBinding(AppProgressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppProgressDialog_ViewBinding(AppProgressDialog target, View source) {
        this.target = target;

        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AppProgressDialog target = this.target;
        // The target is nulled on the first unbind, so any second call fails here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTitle = null;
    }
}
