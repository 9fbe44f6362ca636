/*
 * Fills the drawer activity's view fields from a view tree and clears them again. The one-argument
 * constructor searches the activity window's decor view; the two-argument one takes any root view.
 * The four required views throw when absent. The bottom student photo may be missing, and its
 * field then stays null.
 */
package in.welratro.parent.view.base;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class BaseNavigationActivity_ViewBinding implements Unbinder {
    private BaseNavigationActivity target;

    public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseNavigationActivity_ViewBinding(BaseNavigationActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is not found or the
        // view has a different type.
        target.expandableListView = Utils.castView(Utils.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'"), R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.overview_coordinator_layout, "field 'coordinatorLayout'"), R.id.overview_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // Optional view: not every layout contains it
        target.imgStudentBottom = Utils.castView(source.findViewById(R.id.image_student_bottom), R.id.image_student_bottom, "field 'imgStudentBottom'", ImageView.class);
    }

    public void unbind() {
        BaseNavigationActivity target = this.target;
        // A second unbind throws, because the first call sets target to null. After unbinding,
        // every bound field on the activity is null, so any later use must check for null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableListView = null;
        target.drawerLayout = null;
        target.toolbar = null;
        target.coordinatorLayout = null;
        target.imgStudentBottom = null;
    }
}
