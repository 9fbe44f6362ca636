/*
 * Connects FeesActivity's view fields to the views of a layout, and clears them again on unbind.
 * The constructors look up each id under the source view, which defaults to the window's decor
 * view, and fail with an error naming the field when a view is missing or has the wrong type. The
 * parent binding handles BaseActivity's fields first, and unbind nulls every field and may run
 * only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind, and null afterwards to mark the binding as cleared.
     */
    private FeesActivity target;

    @UiThread
    public FeesActivity_ViewBinding(FeesActivity target) {
        // Searching from the decor view covers the whole content set by setContentView, so this
        // binding must be created after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeesActivity_ViewBinding(FeesActivity target, View source) {
        // The parent binds BaseActivity's fields before the ones below.
        super(target, source);

        this.target = target;

        // A view that is absent or of another type makes this throw, with the quoted field name in
        // the message.
        target.layoutRefreshClick = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefreshClick'", LinearLayout.class);
        target.studentImage = Utils.findRequiredViewAsType(source, R.id.studentImage, "field 'studentImage'", ImageView.class);
        target.txtProfileCaps = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'txtProfileCaps'", TextView.class);
        target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
        target.studentMother = Utils.findRequiredViewAsType(source, R.id.studentMother, "field 'studentMother'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'txtTotal'", TextView.class);
        target.txtNoDue = Utils.findRequiredViewAsType(source, R.id.txt_no_due, "field 'txtNoDue'", TextView.class);
        target.txtNoOnline = Utils.findRequiredViewAsType(source, R.id.txt_no_online, "field 'txtNoOnline'", TextView.class);
        target.layout_subscribe = Utils.findRequiredViewAsType(source, R.id.layout_subscribe, "field 'layout_subscribe'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestextscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.btnSelectPayment = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnSelectPayment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FeesActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRefreshClick = null;
        target.studentImage = null;
        target.txtProfileCaps = null;
        target.studentName = null;
        target.studentMother = null;
        target.recyclerView = null;
        target.total = null;
        target.txtTotal = null;
        target.txtNoDue = null;
        target.txtNoOnline = null;
        target.layout_subscribe = null;
        target.nestedScrollView = null;
        target.btnSelectPayment = null;

        // The base fields are cleared only after this class's fields.
        super.unbind();
    }
}
