/*
 * Implements BottomSheetOfflinePaymentBinding for a layout that has views but no binding
 * expressions. The constructor has mapBindings collect the views by the ids in sViewsWithIds,
 * casts each array slot to its field type and passes it up. The root ConstraintLayout has no
 * public field, so it is kept privately. The dirty-flag methods only record whether a rebind is
 * pending, because executeBindings has nothing to write to the views.
 */
package in.welratro.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import in.welratro.parent.R;

public class BottomSheetOfflinePaymentBindingImpl extends BottomSheetOfflinePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id a slot from 1 to 16 in the array that mapBindings fills; slot 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loader, 1);
        sViewsWithIds.put(R.id.pb_loader_image, 2);
        sViewsWithIds.put(R.id.guide_start, 3);
        sViewsWithIds.put(R.id.guide_end, 4);
        sViewsWithIds.put(R.id.lbl_amount, 5);
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.lbl_mode_of_payment, 7);
        sViewsWithIds.put(R.id.sp_mode_of_payment, 8);
        sViewsWithIds.put(R.id.lbl_transaction_no, 9);
        sViewsWithIds.put(R.id.et_transaction_no, 10);
        sViewsWithIds.put(R.id.lbl_transaction_date, 11);
        sViewsWithIds.put(R.id.et_transaction_date, 12);
        sViewsWithIds.put(R.id.btn_attachment, 13);
        sViewsWithIds.put(R.id.lbl_attachment, 14);
        sViewsWithIds.put(R.id.btn_update, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetOfflinePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen ids above. Adding an id without raising this
        // count would put its slot past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetOfflinePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnCancel comes from slot 16 and btnUpdate from slot 15, matching the ids put at 16 and
        // 15. Zero local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            );
        // Slot 0 is the root. The parent has no field for it, so it is stored here, and its layout
        // tag is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Moves the flag from all ones to 0x1 and schedules a rebind, so the binding reports
        // pending work until executeBindings runs.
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
        // No variables are held, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false: after construction the flag is 0x1
            // (pending), and after this call it is 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
