/*
 * Looks up the filter row's text view in the item layout, stores it on the holder, and clears it
 * again on unbind.
 */
package in.welratro.parent.view.parentblog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class AdapterFilter$ViewHolder_ViewBinding implements Unbinder {
    private AdapterFilter.ViewHolder target;

    public AdapterFilter$ViewHolder_ViewBinding(AdapterFilter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView checks that the view is a TextView.
        target.txtFilterName = Utils.castView(Utils.findRequiredView(source, R.id.txt_filter_name, "field 'txtFilterName'"), R.id.txt_filter_name, "field 'txtFilterName'", TextView.class);
    }

    public void unbind() {
        AdapterFilter.ViewHolder target = this.target;
        // target is nulled before the field is cleared, so a second unbind throws instead of
        // silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.txtFilterName = null;
        }
    }
}
