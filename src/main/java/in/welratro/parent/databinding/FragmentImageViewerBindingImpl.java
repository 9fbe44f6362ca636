/*
 * Implements FragmentImageViewerBinding for a layout that has two mapped views, an upload button
 * and a ViewPager2, and no binding expressions. The constructor collects the views through
 * mapBindings and passes them up. The dirty flag only records whether a rebind is pending, and
 * executeBindings clears it.
 */
package in.welratro.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import in.welratro.parent.R;

public class FragmentImageViewerBindingImpl extends FragmentImageViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // vp_image takes slot 1 and btn_upload takes slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_image, 1);
        sViewsWithIds.put(R.id.btn_upload, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 2 and the pager from slot 1, in the parent constructor's
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root ConstraintLayout has no parent field, so it is kept here and its layout tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind, so hasPendingBindings is true until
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
        // No variables are held; any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset to 0, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
