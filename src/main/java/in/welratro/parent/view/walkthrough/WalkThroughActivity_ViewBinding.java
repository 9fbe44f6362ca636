/*
 * Fills the pager, page indicator and sign-in button fields of a WalkThroughActivity from its view
 * tree and nulls them on unbind. Each id is required and cast to the field's type, so a missing or
 * mismatched view fails at bind time.
 */
package in.welratro.parent.view.walkthrough;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

import me.relex.circleindicator.CircleIndicator3;

public class WalkThroughActivity_ViewBinding implements Unbinder {
    private WalkThroughActivity target;

    @UiThread
    public WalkThroughActivity_ViewBinding(WalkThroughActivity target) {
        // With no source given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalkThroughActivity_ViewBinding(WalkThroughActivity target, View source) {
        this.target = target;

        target.viewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.page_indicator, "field 'indicator'"), R.id.page_indicator, "field 'indicator'", CircleIndicator3.class);
        target.btnSignIn = Utils.castView(Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn'"), R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalkThroughActivity target = this.target;
        // Unbinding twice throws, since the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.indicator = null;
        target.btnSignIn = null;
    }
}
