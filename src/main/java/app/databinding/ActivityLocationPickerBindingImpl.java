/*
 * Builds the binding for the map screen. The public constructor calls mapBindings to collect the
 * root and three views by id into a four-slot array. The private constructor then casts slots 3, 2
 * and 1 into the base class's button, floating button and map fields. After that, mDirtyFlags,
 * guarded by the instance lock, is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sytenix.mapping.view.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for a layout with a map, a my-location button and a select button. It declares no
 * bindable variables, so one dirty bit is all it tracks.
 */
public final class ActivityLocationPickerBindingImpl extends ActivityLocationPickerBinding {

    /**
     * mapBindings reads this id-to-slot table, and the private constructor reads the same slot
     * numbers, so the two must change together.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.map, 1);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.fabMyLocation, 2);
        VIEW_ID_INDEX.put(com.fenvetro.worksschememonitoring.R.id.btnSelect, 3);
    }

    public long mDirtyFlags = -1L;

    private ActivityLocationPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (btnSelect) becomes actionButton and slot 2 (fabMyLocation) becomes
        // floatingButton, so the base class's field names differ from the layout ids.
        super(bindingComponent, root, (MaterialButton) bindings[3], (FloatingActionButton) bindings[2], (MapView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the root's plain tag. The binding is then stored under the separate
        // R.id.dataBinding key, which the plain tag does not touch.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Runs last, after every field is assigned, because requestRebind can lead to
        // executeBindings.
        invalidateAll();
    }

    public ActivityLocationPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: the root at 0 and the mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDEX));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit. executeBindings just clears it because nothing is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as invalidateAll and executeBindings means the answer
        // matches the last completed write.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means a field change never
        // triggers a rebind.
        return false;
    }
}
