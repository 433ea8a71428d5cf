/*
 * Keeps references to the views of a terms-acceptance layout that has no bound variables.
 * mapBindings fills an eight-slot array: the root at 0 and the seven table ids at 1 to 7. Of
 * these, the button, checkbox, toolbar and instruction text go to the superclass. The dirty flag
 * only records whether a rebind is pending; executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class ApplicationTermsAcceptanceBindingImpl extends ApplicationTermsAcceptanceBinding {

    /**
     * Maps each view id to its slot; slot 0 is not listed and holds the ConstraintLayout root
     * whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.toolBar, 2);
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.tv_instructions, 4);
        viewsWithIds.put(R.id.bottomContainer, 5);
        viewsWithIds.put(R.id.checkbox_accept, 6);
        viewsWithIds.put(R.id.btn_proceed, 7);
    }

    public ApplicationTermsAcceptanceBindingImpl(DataBindingComponent bindings, View root) {
        // 8 is the slot count, the root plus the seven ids listed in the static table.
        this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private ApplicationTermsAcceptanceBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, (ExtendedFloatingActionButton) traits[7], (CheckBox) traits[6], (Toolbar) traits[2], (TextView) traits[4]);
        // -1 marks every bit dirty until invalidateAll sets 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) traits[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; in this class the flag is only -1 during
            // construction, 1 after invalidateAll, or 0 after a pass.
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id without storing the value and reports true each time.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
