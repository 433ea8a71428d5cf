/*
 * Connects a layout's four SmartMaterialSpinner widgets to typed fields, while their title text
 * views and the barrier get slots but no fields. No data is bound. The constructor maps ten slots,
 * clears the root tag and schedules one rebind, whose pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutDashboardFilterBindingImpl extends app.databinding.LayoutDashboardFilterBinding {

    /**
     * Slots 1 to 9 by id, plus the root in slot 0, give the 10 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtFYTitle, 1);
        sViewsWithIds.put(R.id.spinnerFY, 2);
        sViewsWithIds.put(R.id.txtSectorTitle, 3);
        sViewsWithIds.put(R.id.spinnerSector, 4);
        sViewsWithIds.put(R.id.txtDistrict, 5);
        sViewsWithIds.put(R.id.spinnerDistrict, 6);
        sViewsWithIds.put(R.id.txtAgency, 7);
        sViewsWithIds.put(R.id.spinnerAgency, 8);
        sViewsWithIds.put(R.id.barrierStart, 9);
    }

    public LayoutDashboardFilterBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LayoutDashboardFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the spinners in slots 2, 4, 6 and 8 reach the superclass. The title text views and
        // the barrier are located but not kept.
        super(bindingComponent, root
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[8]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[6]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[2]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 after the -1L start leaves a single bit, which executeBindings
                // clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
