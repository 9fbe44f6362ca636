/*
 * Binds one AutoCompleteModel to the row's single TextView through a dirty-flag field. setData
 * stores the model, sets bit 0 and asks for a rebind, and executeBindings later copies name and
 * check into the view. Every read and write of the flags is synchronized, because the setter and
 * the binding pass can run at different times. The constructor's invalidateAll leaves bit 1 set,
 * so the first pass writes the view even if setData was never called.
 */
package in.welratro.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import in.welratro.parent.BR;
import in.welratro.parent.model.AutoCompleteModel;

/**
 * The layout's root is the meal type's TextView (tag "layout/row_meal_type_0"). Its text is
 * data.name and it is selected while data.check is true.
 */
public class RowMealTypeBindingImpl extends RowMealTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view with an id is exposed; the only bound view is the root in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;

    public RowMealTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one tagged view, the root, into slot 0 of the array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowMealTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to find the view; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the view is written once even before any data is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the data variable, bit 1 forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed: 0x2 right after construction, 0x1 after
            // setData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((AutoCompleteModel) variable);
        }
        else {
            // Any other variable id is not held by this layout; returning false tells the caller
            // it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AutoCompleteModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending bit 1 from invalidateAll, so an early setData cannot drop the
            // full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a setData that arrives during the pass
            // sets bit 0 again and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AutoCompleteModel data = mData;
        String dataName = null;
        boolean dataCheck = false;

        // 0x3 tests bit 0 or bit 1: 0x1 after setData and 0x2 after invalidateAll both pass, and 0
        // skips the work.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, name stays null and check stays false, so the view gets null
                // text and is deselected.
                if (data != null) {
                    // read data.name and data.check
                    dataName = data.getName();
                    dataCheck = data.isCheck();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView0, dataName);
            this.mboundView0.setSelected(dataCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
