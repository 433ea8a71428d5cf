/*
 * Binds a layout of one TextView, one MaterialButton and one RecyclerView. No variables or
 * expressions are bound, so the binding only takes its views from mapped slots. It marks itself
 * pending when built and clears that mark on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutInterimTimeExtensionBindingImpl extends CardBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 3 take the text view, button and list by id; slot 0 is the root.
        sparseIntArray.put(R.id.txtDocument, 1);
        sparseIntArray.put(R.id.btnSelectDocument, 2);
        sparseIntArray.put(R.id.rvDocuments, 3);
    }

    public LayoutInterimTimeExtensionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private LayoutInterimTimeExtensionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] componentRefs) {
        // The base class receives the button, list and text view in that order, which differs from
        // slot order 2, 3, 1.
        super(bindingComponent, view,
                (MaterialButton) componentRefs[2],
                (RecyclerView) componentRefs[3],
                (TextView) componentRefs[1]
        );

        ConstraintLayout constraintLayout = (ConstraintLayout) componentRefs[0];
        constraintLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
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
            // Bit 1 only marks a rebind as pending; executeBindings has nothing to apply and
            // resets it to zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
