package com.example.gaps.helloparent.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;

/**
 * The binding of the screens' base class, which the older screens' bindings extend. The current
 * BaseActivity finds its toolbar itself (initToolBar); this binds the older screens' collapsing
 * title where the layout has one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
        target.collapsingToolbarLayout = source.findViewById(R.id.collapsing_toolbar);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.collapsingToolbarLayout = null;
            target = null;
        }
    }
}
