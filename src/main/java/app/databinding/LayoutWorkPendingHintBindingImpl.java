/*
 * Binds a legend made of nine copies of the item_graph_hint layout. Each copy gets a color
 * resolved from resources and a label string. The constructor receives the nine child bindings,
 * makes each one contained, clears the root tag and schedules a first pass. Invalidation, pending
 * checks, the lifecycle owner and bind execution all fan out to the nine children. This binding's
 * own work happens only when its single dirty bit, 0x200, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutWorkPendingHintBindingImpl extends LayoutWorkPendingHintBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;

    static {
        // Ten slots: the root at 0 and the nine includes at 1 to 9. All of them are attached to
        // the layout at index 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint"},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint,
                        R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint, R.layout.item_graph_hint});
    }

    public LayoutWorkPendingHintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The id table is null because every slot comes from the root or from an include, so no id
        // lookup is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private LayoutWorkPendingHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: slot 8 comes second and slot 3 third, for example. The
        // superclass decides which field each position fills, so reordering here changes which
        // view gets which color and label.
        super(bindingComponent, root, (ItemGraphHintBinding) bindings[1]
                , (ItemGraphHintBinding) bindings[8]
                , (ItemGraphHintBinding) bindings[3]
                , (ItemGraphHintBinding) bindings[9]
                , (ItemGraphHintBinding) bindings[6]
                , (ItemGraphHintBinding) bindings[2]
                , (ItemGraphHintBinding) bindings[7]
                , (ItemGraphHintBinding) bindings[4]
                , (ItemGraphHintBinding) bindings[5]
        );
        // Each present child is made contained. Its rebind requests then reach this binding, whose
        // executeBindings drives the child's pass.
        if (this.itemOne != null) {
            setContainedBinding(this.itemOne);
        }
        if (this.itemTwo != null) {
            setContainedBinding(this.itemTwo);
        }
        if (this.itemThree != null) {
            setContainedBinding(this.itemThree);
        }
        if (this.itemFour != null) {
            setContainedBinding(this.itemFour);
        }
        if (this.itemFive != null) {
            setContainedBinding(this.itemFive);
        }
        if (this.itemSix != null) {
            setContainedBinding(this.itemSix);
        }
        if (this.itemSeven != null) {
            setContainedBinding(this.itemSeven);
        }
        if (this.itemEight != null) {
            setContainedBinding(this.itemEight);
        }
        if (this.itemNine != null) {
            setContainedBinding(this.itemNine);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is bit 9, the only bit executeBindings tests. The children are invalidated
            // next, then one requestRebind schedules a pass that covers them all.
            mDirtyFlags = 0x200L;
        }
        itemOne.invalidateAll();
        itemSix.invalidateAll();
        itemThree.invalidateAll();
        itemEight.invalidateAll();
        itemNine.invalidateAll();
        itemFive.invalidateAll();
        itemSeven.invalidateAll();
        itemTwo.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The children are checked after it is
        // released, in the same order as in invalidateAll, and the first one with pending work
        // returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemEight.setLifecycleOwner(lifecycleOwner);
        itemNine.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemSeven.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // the pass raises the bit again and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: on the first pass dirtyFlags is -1, and -1 & 0x200 is 0x200, so all nine
        // colors and labels are set. A pass where this binding's own flags are 0 leaves them
        // alone.
        if ((dirtyFlags & 0x200L) != 0) {
            // setCount is given a color int that getColorFromResource resolves against the root
            // view. Each item pairs one color with one label string.
            itemOne.setCount(getColorFromResource(getRoot(), R.color.blue_200));
            itemOne.setLabel(getRoot().getResources().getString(R.string.as_issued));
            itemTwo.setCount(getColorFromResource(getRoot(), R.color.teal_300));
            itemTwo.setLabel(getRoot().getResources().getString(R.string.cc_pending));
            itemThree.setCount(getColorFromResource(getRoot(), R.color.lime_200));
            itemThree.setLabel(getRoot().getResources().getString(R.string.fs_pending));
            itemFour.setCount(getColorFromResource(getRoot(), R.color.brown_200));
            itemFour.setLabel(getRoot().getResources().getString(R.string.handover_pending));
            itemFive.setCount(getColorFromResource(getRoot(), R.color.green_200));
            itemFive.setLabel(getRoot().getResources().getString(R.string.mpr_pending));
            itemSix.setCount(getColorFromResource(getRoot(), R.color.pink_200));
            itemSix.setLabel(getRoot().getResources().getString(R.string.ts_pending));
            itemSeven.setCount(getColorFromResource(getRoot(), R.color.indigo_200));
            itemSeven.setLabel(getRoot().getResources().getString(R.string.uc_adjusted_pending));
            itemEight.setCount(getColorFromResource(getRoot(), R.color.deep_purple_200));
            itemEight.setLabel(getRoot().getResources().getString(R.string.work_order_pending));
            itemNine.setCount(getColorFromResource(getRoot(), R.color.red_200));
            itemNine.setLabel(getRoot().getResources().getString(R.string.work_not_started));
        }
        // The children run after their values are set, so each one shows its new color and label
        // in this same pass.
        executeBindingsOn(itemOne);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemEight);
        executeBindingsOn(itemNine);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemSeven);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemFour);
    }
}
