/*
 * Connects OnlineClassActivity's annotated fields to the views of its layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type, so
 * every id must exist in the layout with that type. unbind nulls the same fields.
 * ButterKnife.bind(this, getWindow().getDecorView()) in the activity's onCreate reaches the
 * two-argument constructor.
 */
package in.welratro.parent.view.onlineclass;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import in.welratro.parent.R;

public class OnlineClassActivity_ViewBinding implements Unbinder {
    private OnlineClassActivity target;

    @UiThread
    public OnlineClassActivity_ViewBinding(OnlineClassActivity target) {
        // Uses the window's decor view as the root, the same root the activity passes itself.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineClassActivity_ViewBinding(OnlineClassActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.txtError = Utils.castView(Utils.findRequiredView(source, R.id.txt_error, "field 'txtError'"), R.id.txt_error, "field 'txtError'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtMonth = Utils.castView(Utils.findRequiredView(source, R.id.month, "field 'txtMonth'"), R.id.month, "field 'txtMonth'", TextView.class);
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", TextView.class);
        target.forward = Utils.castView(Utils.findRequiredView(source, R.id.forward, "field 'forward'"), R.id.forward, "field 'forward'", TextView.class);
        target.mAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdView'"), R.id.adView, "field 'mAdView'", AdManagerAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineClassActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding keeps no reference to the activity
        // afterwards.
        this.target = null;

        target.progressBar = null;
        target.txtError = null;
        target.recyclerView = null;
        target.txtMonth = null;
        target.back = null;
        target.forward = null;
        target.mAdView = null;
    }
}
