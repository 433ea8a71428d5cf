/*
 * Binds a legend of three item_graph_hint rows, and each included row has its own
 * ItemGraphHintBinding. The constructor links all three as contained bindings, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to item1, item2 and item3. On a full
 * invalidation, executeBindings gives each row a color from resources through setCount and a label
 * string through setLabel, then flushes each row's pending bindings. No variable is stored, so the
 * content comes only from resources.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class LayoutFundTransferPendingHintBindingImpl extends app.databinding.LayoutFundTransferPendingHintBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: the root at 0 and the three includes at 1, 2 and 3; no views are looked up
        // by id, hence the null id table passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"item_graph_hint", "item_graph_hint", "item_graph_hint"}
            , new int[] {1, 2, 3}
            , new int[] {com.fenvetro.worksschememonitoring.R.layout.item_graph_hint,
                com.fenvetro.worksschememonitoring.R.layout.item_graph_hint,
                com.fenvetro.worksschememonitoring.R.layout.item_graph_hint});
    }

    public LayoutFundTransferPendingHintBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private LayoutFundTransferPendingHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.ItemGraphHintBinding) bindings[3]
            , (app.databinding.ItemGraphHintBinding) bindings[2]
            , (app.databinding.ItemGraphHintBinding) bindings[1]
            );
        // mark this binding as the container of each included hint
        ViewDataBinding thirdBinding = item3;
        if (thirdBinding != null) {
            setContainedBinding(thirdBinding);
        }
        ViewDataBinding secondBinding = item2;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ViewDataBinding firstBinding = item1;
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit this class sets and the only one executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // Each row is invalidated too, so its own bindings for the count and label are redone on
        // the next pass.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts; the rows are checked in order item1, item2, item3,
        // stopping at the first hit.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // getColorFromResource resolves a color int through the root view, boxed into the
            // Integer setCount takes; item3 pairs lime_200 with total_expenditures, item2 pink_200
            // with fund_transferred, item1 blue_200 with total_fs_issued.
            item3.setCount(getColorFromResource(getRoot(), com.fenvetro.worksschememonitoring.R.color.lime_200));
            item3.setLabel(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.total_expenditures));
            item2.setCount(getColorFromResource(getRoot(), com.fenvetro.worksschememonitoring.R.color.pink_200));
            item2.setLabel(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.fund_transferred));
            item1.setCount(getColorFromResource(getRoot(), com.fenvetro.worksschememonitoring.R.color.blue_200));
            item1.setLabel(getRoot().getResources().getString(com.fenvetro.worksschememonitoring.R.string.total_fs_issued));
        }
        // These run after the rows receive their values, so the new color and label apply in this
        // same pass; they run on every pass, even with no bit set.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
