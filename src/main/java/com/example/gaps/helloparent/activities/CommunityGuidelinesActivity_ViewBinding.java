/*
 * Binds CommunityGuidelinesActivity's single text field to the view with id R.id.text, after the
 * base class binds its own fields, and clears it again in unbind. The one-argument constructor
 * looks the view up from the window's decor view; unbind throws if called a second time.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class CommunityGuidelinesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommunityGuidelinesActivity target;

    @UiThread
    public CommunityGuidelinesActivity_ViewBinding(CommunityGuidelinesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityGuidelinesActivity_ViewBinding(CommunityGuidelinesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityGuidelinesActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;

        super.unbind();
    }
}
