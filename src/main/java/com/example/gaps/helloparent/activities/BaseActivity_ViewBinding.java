package com.example.gaps.helloparent.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import in.welratro.parent.view.base.BaseActivity;

/**
 * The binding of the screens' base class, which the older screens' bindings extend. The current
 * BaseActivity finds its own views (initToolBar), so there is nothing here to bind or clear.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
