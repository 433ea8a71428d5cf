/*
 * Binds a table layout of ten rows identified by id, from a header row through handover complete,
 * without writing any data into them. mapBindings locates the root and all rows, but the
 * constructor reads only slot 0. The dirty-flag methods run the same invalidate, check and clear
 * cycle with a single bit, 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class LayoutWorkProgressTableBindingImpl extends app.databinding.BaseDataBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten row ids map to slots 1 to 10; with the root in slot 0, that gives the 11 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowHeader, 1);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowASIssued, 2);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowTSIssued, 3);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowFSIssued, 4);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowWOIssued, 5);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowWorkInProgress, 6);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowUCSubmitted, 7);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowCCSubmitted, 8);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowWorkCompleted, 9);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rowHandoverComplete, 10);
    }

    public LayoutWorkProgressTableBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LayoutWorkProgressTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts every id; no variable is stored.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does; the rows receive no values from this
            // binding.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
