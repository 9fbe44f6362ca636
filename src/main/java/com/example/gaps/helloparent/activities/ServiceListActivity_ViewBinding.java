/*
 * Links ServiceListActivity's ViewPager, CircleIndicator and RecyclerView fields to their views by
 * ID, after the base class binds its own views. The one-argument constructor looks them up in the
 * activity's decor view. unbind clears target and the three fields, then calls the base class; a
 * second call throws IllegalStateException.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import in.welratro.parent.R;

import me.relex.circleindicator.CircleIndicator;

public class ServiceListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ServiceListActivity target;

    @UiThread
    public ServiceListActivity_ViewBinding(ServiceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup checks that the view has the expected type, and the description string names
        // the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_service_list, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ServiceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.recyclerView = null;

        super.unbind();
    }
}
