/*
 * Binds the OK TextView of a DialogInfoWelraTro from the given view, by default the window's decor
 * view, and nulls it on unbind. A missing txt_ok_click id makes the constructor throw, and calling
 * unbind twice throws IllegalStateException.
 */
package in.welratro.parent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogInfoWelraTro_ViewBinding implements Unbinder {
    private DialogInfoWelraTro target;

    public DialogInfoWelraTro_ViewBinding(DialogInfoWelraTro target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogInfoWelraTro_ViewBinding(DialogInfoWelraTro target, View source) {
        this.target = target;

        target.txtOk = Utils.castView(Utils.findRequiredView(source, R.id.txt_ok_click, "field 'txtOk'"), R.id.txt_ok_click, "field 'txtOk'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogInfoWelraTro target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtOk = null;
    }
}
