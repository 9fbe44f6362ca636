/*
 * Binds the tag view holder's single text view to txt_filter_name and clears it again on unbind,
 * throwing IllegalStateException if unbind is called twice.
 */
package in.welratro.parent.view.childrenblog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BlogTeachTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogTeachTagAdapter.ViewHolder target;

    /**
     * findRequiredView and castView throw if the row layout lacks this id or it is not a TextView.
     */
    public BlogTeachTagAdapter$ViewHolder_ViewBinding(BlogTeachTagAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtFilterName = Utils.castView(Utils.findRequiredView(view, R.id.txt_filter_name, "field 'txtFilterName'"), R.id.txt_filter_name, "field 'txtFilterName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BlogTeachTagAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.txtFilterName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
