/*
 * Binds a legend of three graph hints, each an included item_graph_hint layout, and gives every
 * hint a fixed colour and label drawn from resources. The layout has no variables: setVariable
 * accepts any id and ignores it, and the only dirty bit used is 0x8, which invalidateAll sets. So
 * the colours and labels are written once per full invalidation, and later passes only forward to
 * the includes. Invalidation, pending checks and the lifecycle owner all go to the three includes
 * in the order C, B, A.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutFundTransferCountHintBindingImpl extends LayoutFundTransferCountHintBinding {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    public long dirtyFlags;
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Four slots: the root at slot 0 includes item_graph_hint three times, into slots 1, 2 and
        // 3.
        INCLUDES.setIncludes(0, new String[]{"item_graph_hint", "item_graph_hint", "item_graph_hint"}, new int[]{1, 2, 3}, new int[]{R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint});
    }
    
    public LayoutFundTransferCountHintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }
    
    private LayoutFundTransferCountHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in reverse order, 3 then 2 then 1; the superclass constructor
        // decides which field each one lands in.
        super(bindingComponent, root, (ItemGraphHintBinding) bindings[3], (ItemGraphHintBinding) bindings[2], (ItemGraphHintBinding) bindings[1]);
        this.dirtyFlags = -1L;
        // Each include is registered as a child binding, so rebinds it requests go through this
        // one.
        ViewDataBinding includeA = this.mIncludeA;
        if (includeA != null) {
            setContainedBinding(includeA);
        }
        ViewDataBinding includeB = this.mIncludeB;
        if (includeB != null) {
            setContainedBinding(includeB);
        }
        ViewDataBinding includeC = this.mIncludeC;
        if (includeC != null) {
            setContainedBinding(includeC);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        // Only invalidateAll sets 0x8, so these setters run on the first bind and after each full
        // invalidation, never on a plain rebind.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Colour and label of each of the three graph hints
            this.mIncludeA.setCount(getColorFromResource(getRoot(), R.color.lime_200));
            this.mIncludeA.setLabel(getRoot().getResources().getString(R.string.fund_not_transferred));
            this.mIncludeB.setCount(getColorFromResource(getRoot(), R.color.pink_200));
            this.mIncludeB.setLabel(getRoot().getResources().getString(R.string.fund_transferred));
            this.mIncludeC.setCount(getColorFromResource(getRoot(), R.color.blue_200));
            this.mIncludeC.setLabel(getRoot().getResources().getString(R.string.total_fs_issued));
        }
        // Flushes each include's own pending work after its values have been set above.
        executeBindingsOn(mIncludeC);
        executeBindingsOn(mIncludeB);
        executeBindingsOn(mIncludeA);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mIncludeC.hasPendingBindings()) {
            return true;
        }
        if (this.mIncludeB.hasPendingBindings()) {
            return true;
        }
        if (this.mIncludeA.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.mIncludeC.invalidateAll();
        this.mIncludeB.invalidateAll();
        this.mIncludeA.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludeC.setLifecycleOwner(lifecycleOwner);
        this.mIncludeB.setLifecycleOwner(lifecycleOwner);
        this.mIncludeA.setLifecycleOwner(lifecycleOwner);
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
