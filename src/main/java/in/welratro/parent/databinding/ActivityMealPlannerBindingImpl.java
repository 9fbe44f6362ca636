/*
 * Implements ActivityMealPlannerBinding for a layout that has views but no binding expressions.
 * The constructor asks mapBindings to fill an array of views, keyed by the ids in sViewsWithIds,
 * and passes those views up by array slot. After construction, the dirty-flag methods only track
 * whether a rebind is pending, because executeBindings has nothing to apply beyond clearing the
 * flag.
 */
package in.welratro.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import in.welratro.parent.R;

public class ActivityMealPlannerBindingImpl extends ActivityMealPlannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so these ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.rv_meal_type, 3);
        sViewsWithIds.put(R.id.calenderLayout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.forward, 7);
        sViewsWithIds.put(R.id.notFound, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    public ActivityMealPlannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above. A new id added here needs this count
        // raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMealPlannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, back comes from slot 5 because R.id.back was put at 5, and
        // overviewCoordinatorLayout comes from slot 0, the root. Zero local fields means nothing
        // observable is watched.
        super(bindingComponent, root, 0
            , (in.welratro.parent.view.customview.TextViewAwesomeSolid) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (in.welratro.parent.view.customview.TextViewAwesomeSolid) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag the layout put on the root for view lookup. setRootTag then stores this
        // binding on the root, so a later bind on the same view can find it.
        this.overviewCoordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class holds no variables, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever treated as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset to 0 so hasPendingBindings turns false. The flag starts as all ones, the
            // constructor's invalidateAll leaves it at 0x1 (pending), and the first
            // executeBindings brings it to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
