/*
 * Maps an alert layout with no bound variables into a two-slot array: the root at 0 and a card at
 * 1, which is located but not passed to the superclass. The dirty flag only records whether a
 * rebind is pending; executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutInspectionResponseAlertBindingImpl extends LayoutInspectionResponseAlertBinding {


    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cardUpdateWorkStatusHeader, 1);
    }

    public LayoutInspectionResponseAlertBindingImpl(DataBindingComponent bindings, View root) {
        // 2 slots: the root plus the single card id from the table.
        this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private LayoutInspectionResponseAlertBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, 0);
        // -1 marks every bit dirty until invalidateAll sets 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) traits[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value and reports true for each call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
