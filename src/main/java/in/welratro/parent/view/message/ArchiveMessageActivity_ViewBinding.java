/*
 * Connects ArchiveMessageActivity to its layout views. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor finds the recycler view, the
 * empty-state layout and the coordinator layout by id and assigns them to the activity's fields.
 * unbind clears those fields, once.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ArchiveMessageActivity_ViewBinding implements Unbinder {
    private ArchiveMessageActivity target;

    public ArchiveMessageActivity_ViewBinding(ArchiveMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArchiveMessageActivity_ViewBinding(ArchiveMessageActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view found has another type.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.archive_recycle, "field 'recyclerView'"), R.id.archive_recycle, "field 'recyclerView'", RecyclerView.class);
        target.layoutNotMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_not_message, "field 'layoutNotMessage'"), R.id.layout_not_message, "field 'layoutNotMessage'", LinearLayout.class);
        target.layoutCoordinate = Utils.castView(Utils.findRequiredView(source, R.id.overview_coordinator_layout, "field 'layoutCoordinate'"), R.id.overview_coordinator_layout, "field 'layoutCoordinate'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        ArchiveMessageActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutNotMessage = null;
        target.layoutCoordinate = null;
    }
}
