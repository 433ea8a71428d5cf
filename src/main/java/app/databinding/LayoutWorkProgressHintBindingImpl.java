/*
 * Binds a legend of nine item_graph_hint includes, each given a color and a label from resources.
 * Nothing depends on a variable. invalidateAll sets the single full-rebind bit 0x200, and
 * executeBindings pushes the nine color and label pairs and then flushes each include.
 * Invalidation, pending checks and the lifecycle owner are forwarded to all nine includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutWorkProgressHintBindingImpl extends LayoutWorkProgressHintBinding  {

    /**
     * Ten slots: slot 0 is the root ConstraintLayout and slots 1 to 9 are the includes. This size
     * must match the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    static {
        // The includes sit directly in the root layout at slot 0. The three parallel arrays must
        // keep the same length and order, pairing each layout name with its slot and its layout
        // resource.
        sIncludes.setIncludes(0, 
            new String[] {"item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint", "item_graph_hint"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint,
                R.layout.item_graph_hint});
    }

    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll narrows it to 0x200. It
     * is read and written only while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    public LayoutWorkProgressHintBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, sIncludes, null));
    }

    private LayoutWorkProgressHintBindingImpl(DataBindingComponent component, View root,
                              Object[] bindings) {
        // Slots are passed out of numeric order. The position of each argument fixes which slot
        // the base class receives there, so reordering would bind the wrong hint.
        super(component, root, (app.databinding.ItemGraphHintBinding) bindings[1],
            (app.databinding.ItemGraphHintBinding) bindings[7],
            (app.databinding.ItemGraphHintBinding) bindings[3],
            (app.databinding.ItemGraphHintBinding) bindings[8],
            (app.databinding.ItemGraphHintBinding) bindings[2],
            (app.databinding.ItemGraphHintBinding) bindings[6],
            (app.databinding.ItemGraphHintBinding) bindings[4],
            (app.databinding.ItemGraphHintBinding) bindings[9],
            (app.databinding.ItemGraphHintBinding) bindings[5]);
        // link every included hint back to this binding
        ViewDataBinding binding = item1;
        // Each include is registered as a child so its rebinds run through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = item2;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = item3;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ViewDataBinding binding3 = item4;
        if (binding3 != null) {
            setContainedBinding(binding3);
        }
        ViewDataBinding binding4 = item5;
        if (binding4 != null) {
            setContainedBinding(binding4);
        }
        ViewDataBinding binding5 = item6;
        if (binding5 != null) {
            setContainedBinding(binding5);
        }
        ViewDataBinding binding6 = item7;
        if (binding6 != null) {
            setContainedBinding(binding6);
        }
        ViewDataBinding binding7 = item8;
        if (binding7 != null) {
            setContainedBinding(binding7);
        }
        ViewDataBinding binding8 = item9;
        if (binding8 != null) {
            setContainedBinding(binding8);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Setting the dataBinding tag lets this binding be retrieved from the root view. The
        // invalidateAll that follows schedules the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the only bit this class ever sets, so every pass triggered here is a
                // full one.
                mDirtyFlags = 512L;
        }
        // The includes keep their own dirty state and are invalidated separately.
        item1.invalidateAll();
        item5.invalidateAll();
        item3.invalidateAll();
        item7.invalidateAll();
        item9.invalidateAll();
        item6.invalidateAll();
        item2.invalidateAll();
        item4.invalidateAll();
        item8.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding's own bit is set or while any of the nine includes
            // still has pending work, and false only when neither holds.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item7.hasPendingBindings()) {
            return true;
        }
        if (item9.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so they observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item5.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
        item7.setLifecycleOwner(lifecycleOwner);
        item9.setLifecycleOwner(lifecycleOwner);
        item6.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item4.setLifecycleOwner(lifecycleOwner);
        item8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing it, and reports true for each.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets an invalidateAll during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each hint gets one color resource and one string resource, resolved against getRoot(). For
        // example, item1 gets blue_200 and as_issued. These run only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0L) {
            // getColorFromResource resolves the resource to a color int through the root view's
            // context, and that int is what setCount receives.
            this.item1.setCount(getColorFromResource(getRoot(), R.color.blue_200));
            this.item1.setLabel(getRoot().getResources().getString(R.string.as_issued));
            this.item2.setCount(getColorFromResource(getRoot(), R.color.indigo_200));
            this.item2.setLabel(getRoot().getResources().getString(R.string.cc_submitted));
            this.item3.setCount(getColorFromResource(getRoot(), R.color.lime_200));
            this.item3.setLabel(getRoot().getResources().getString(R.string.fs_issued));
            this.item4.setCount(getColorFromResource(getRoot(), R.color.teal_300));
            this.item4.setLabel(getRoot().getResources().getString(R.string.handover_completed));
            this.item5.setCount(getColorFromResource(getRoot(), R.color.pink_200));
            this.item5.setLabel(getRoot().getResources().getString(R.string.ts_issued));
            this.item6.setCount(getColorFromResource(getRoot(), R.color.green_200));
            this.item6.setLabel(getRoot().getResources().getString(R.string.uc_adjusted));
            this.item7.setCount(getColorFromResource(getRoot(), R.color.deep_purple_200));
            this.item7.setLabel(getRoot().getResources().getString(R.string.wo_issued));
            this.item8.setCount(getColorFromResource(getRoot(), R.color.brown_200));
            this.item8.setLabel(getRoot().getResources().getString(R.string.work_completed));
            this.item9.setCount(getColorFromResource(getRoot(), R.color.red_200));
            this.item9.setLabel(getRoot().getResources().getString(R.string.work_in_progress));
        }
        // Flushes each include after its count and label were set, so the hints render in this
        // same pass. In a pass without 0x200, each include runs only its own pending work.
        executeBindingsOn(item1);
        executeBindingsOn(item5);
        executeBindingsOn(item3);
        executeBindingsOn(item7);
        executeBindingsOn(item9);
        executeBindingsOn(item6);
        executeBindingsOn(item2);
        executeBindingsOn(item4);
        executeBindingsOn(item8);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never marks this binding dirty.
        return false;
    }
}
