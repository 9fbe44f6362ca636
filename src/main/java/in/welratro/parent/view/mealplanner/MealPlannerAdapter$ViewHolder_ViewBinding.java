/*
 * Connects a MealPlannerAdapter.ViewHolder to its row views. The constructor finds four required
 * views by id in the inflated row and assigns them to the holder's fields, cast to their declared
 * types. unbind clears those fields again, and each binding object can be unbound once.
 */
package in.welratro.parent.view.mealplanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MealPlannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MealPlannerAdapter.ViewHolder target;

    public MealPlannerAdapter$ViewHolder_ViewBinding(MealPlannerAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails if the row layout lacks the id, and castView fails if the view
        // has another class, so layout ids and field types must match.
        target.eventDay = Utils.castView(Utils.findRequiredView(source, R.id.eventDay, "field 'eventDay'"), R.id.eventDay, "field 'eventDay'", TextView.class);
        target.eventMonth = Utils.castView(Utils.findRequiredView(source, R.id.eventMonth, "field 'eventMonth'"), R.id.eventMonth, "field 'eventMonth'", TextView.class);
        target.eventSubject = Utils.castView(Utils.findRequiredView(source, R.id.eventSubject, "field 'eventSubject'"), R.id.eventSubject, "field 'eventSubject'", TextView.class);
        target.imgRemark = Utils.castView(Utils.findRequiredView(source, R.id.img_remark, "field 'imgRemark'"), R.id.img_remark, "field 'imgRemark'", ImageView.class);
    }

    public void unbind() {
        MealPlannerAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventDay = null;
        target.eventMonth = null;
        target.eventSubject = null;
        target.imgRemark = null;
    }
}
