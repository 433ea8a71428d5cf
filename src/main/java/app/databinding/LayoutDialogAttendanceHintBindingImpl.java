/*
 * Binds a dialog card holding a title, present and absent markers with their labels, and a close
 * button, keeping no data variables. Only the close button and the two marker views are handed to
 * the superclass; the pass itself just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutDialogAttendanceHintBindingImpl extends LayoutDialogAttendanceHintBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Nonzero means a pass is pending; the constructor starts it at -1 and invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags;

    public LayoutDialogAttendanceHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the root MaterialCardView and 1 to 6 the views from VIEW_IDS; the views
        // in slots 1, 3 and 5 are not handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private LayoutDialogAttendanceHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (MaterialButton) components[6], (View) components[4], (View) components[2]);
        this.dirtyFlags = -1;
        ((MaterialCardView) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is reported as accepted.
        return true;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txtTitle, 1);
        VIEW_IDS.put(R.id.viewPresent, 2);
        VIEW_IDS.put(R.id.txtPresent, 3);
        VIEW_IDS.put(R.id.viewAbsent, 4);
        VIEW_IDS.put(R.id.txtAbsent, 5);
        VIEW_IDS.put(R.id.btnClose, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
