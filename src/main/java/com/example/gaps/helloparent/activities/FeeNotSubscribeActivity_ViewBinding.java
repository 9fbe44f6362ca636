/*
 * Connects FeeNotSubscribeActivity's three text fields to views found by id. It uses the window's
 * decor view as the root unless one is passed. unbind nulls the fields before the base binding
 * releases its own.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeeNotSubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private FeeNotSubscribeActivity target;

    @UiThread
    public FeeNotSubscribeActivity_ViewBinding(FeeNotSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeNotSubscribeActivity_ViewBinding(FeeNotSubscribeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the quoted field if the view is missing or isn't
        // a TextView.
        target.txtSchoolSubscribe = Utils.findRequiredViewAsType(source, R.id.txt_school_subscribe, "field 'txtSchoolSubscribe'", TextView.class);
        target.txtTabBelow = Utils.findRequiredViewAsType(source, R.id.txt_tap_below, "field 'txtTabBelow'", TextView.class);
        target.txtSendRequest = Utils.findRequiredViewAsType(source, R.id.txt_send_request, "field 'txtSendRequest'", TextView.class);
    }

    @Override
    public void unbind() {

        FeeNotSubscribeActivity target = this.target;

        // Unbinding twice throws, since the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txtSchoolSubscribe = null;
        target.txtTabBelow = null;
        target.txtSendRequest = null;

        super.unbind();
    }
}
