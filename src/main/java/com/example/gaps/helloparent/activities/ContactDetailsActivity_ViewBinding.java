/*
 * Connects ContactDetailsActivity's six view fields to views found by id in a source view, and
 * sets those fields back to null on unbind. The one-argument constructor uses the window's decor
 * view as the source. The superclass binds its own fields first and unbinds last.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ContactDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContactDetailsActivity target;

    @UiThread
    public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted field name appears in the message.
        target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phoneIcon, "field 'phoneIcon'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailIcon, "field 'emailIcon'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
        target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContactDetailsActivity target = this.target;
        // target is cleared below, so a second unbind throws here instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneIcon = null;
        target.phone = null;
        target.emailIcon = null;
        target.email = null;
        target.btnNext = null;
        target.nextLayout = null;

        // The superclass clears its bindings only after this class's fields are null.
        super.unbind();
    }
}
