/*
 * Binds a layout of two cards and an extended floating action button to CardBaseBinding and
 * declares no variables, so its only work is mapping the views once and keeping the dirty-flag
 * bookkeeping. mapBindings fills four slots: slot 0 is the root FrameLayout, and slots 1 to 3 are
 * placed by the ids in sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class FragmentotherformBindingImpl extends CardBaseBinding {

    public final FrameLayout mboundView0;
    
    public FragmentotherformBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private FragmentotherformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 (cardEquipmentStatus) ahead of slot 1 (cardKalyanSamiti), in the order the
        // base constructor takes them.
        super(bindingComponent, root, (CardView) bindings[2], (CardView) bindings[1],
                (ExtendedFloatingActionButton) bindings[3]);
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0 = mboundView0;
        mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later, as
        // DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // With no variables, only the invalidate-all bit exists; executeBindings clears it
                // without touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind ();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id and reports it as set without storing anything.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardKalyanSamiti, 1);
        sViewsWithIds.put(R.id.cardEquipmentStatus, 2);
        sViewsWithIds.put(R.id.fab_history, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
