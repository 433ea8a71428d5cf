/*
 * Binds a list dialog layout with a title, a list and positive and negative buttons, which are
 * found by id and passed to the superclass. It defines no variables or expressions, so binding
 * only clears the dirty mask, and setVariable reports any id as handled without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutListDailogFragmentBindingImpl extends ContainerBinding {
    
    /**
     * Maps the title, list, positive button and negative button ids to slots 1 to 4; slot 0 is the
     * root, which gives the array size of 5.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray())
                .put(R.id.txtTitle, 1);
        LayoutListDailogFragmentBindingImpl.VIEW_IDS.put(R.id.rvItem, 2);
        LayoutListDailogFragmentBindingImpl.VIEW_IDS.put(R.id.btnPositive, 3);
        LayoutListDailogFragmentBindingImpl.VIEW_IDS.put(R.id.btnNegative, 4);
    }
    
    public LayoutListDailogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, LayoutListDailogFragmentBindingImpl.VIEW_IDS));
    }
    
    private LayoutListDailogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 4, 3, 2, 1, that is the negative button, positive button,
        // list and title, matching its parameter order.
        super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3], (RecyclerView) bindings[2], (MaterialTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind; that pass only clears the mask, after which
        // hasPendingBindings reports false.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
