/*
 * Wires the daily consumption reporting fragment's add and submit buttons, floating add button and
 * RecyclerView, and drives one included layout as a child binding; no data of its own is bound.
 * The constructor registers the include through the inherited extraLabel field. Invalidation,
 * pending checks, the lifecycle owner and each pass are then forwarded to that include after the
 * parent's own work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentDailyConsumptionReportingBindingImpl extends app.databinding.ButtonTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root in slot 0 declares one include, placed in slot 1, and the ids below
        // take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts( 6 );
        sIncludes.setIncludes(0, new String[] {"item_reporting_hostel_info"},
            new int[] {1},
            new int[] {R.layout.item_reporting_hostel_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddItem, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.fabAddItems, 5);
    }

    public FragmentDailyConsumptionReportingBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDailyConsumptionReportingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is passed through to the superclass constructor. The views follow in
        // that constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (app.databinding.ItemReportingHostelInfoBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // extraLabel serves as the included layout's binding and is cast to ViewDataBinding at
        // every use.
        setContainedBinding((ViewDataBinding) this.extraLabel);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
        }
        ((ViewDataBinding) this.extraLabel).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include makes the whole fragment binding report pending.
        if(((ViewDataBinding) this.extraLabel).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) extraLabel).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is accepted and ignored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the include has bindings to execute, so the pass clears the local flag and runs the
        // include directly.
        executeBindingsOn((ViewDataBinding) extraLabel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
