/*
 * Binds a reporting form made of an included hostel-info header, a category radio group, a
 * sub-category spinner, a recycler view and two extended buttons. It holds no data variables: its
 * own pass only clears the dirty flag and then runs the included binding's pass. Invalidation, the
 * lifecycle owner and pending checks are forwarded to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class FragmentDailyConsumptionReportingNewBindingImpl extends FragmentDailyConsumptionReportingNewBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS;

    /**
     * Only invalidateAll sets a bit here, bit 2; the constructor starts from -1 so the first pass
     * is pending.
     */
    public long dirtyFlags;

    public FragmentDailyConsumptionReportingNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root LinearLayout, 1 is the hostel-info binding included inside
        // slot 0, and 2 to 6 are the views listed in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private FragmentDailyConsumptionReportingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) components[5], (ExtendedFloatingActionButton) components[6], (ItemReportingHostelInfoBinding) components[1], (RadioGroup) components[2], (RecyclerView) components[4], (SmartMaterialSpinner) components[3]);
        this.dirtyFlags = -1;
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        ((LinearLayout) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included header is run on every pass, so its own pending changes are applied even
        // though this binding sets nothing itself.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here.
        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is reported as accepted.
        return true;
    }

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"item_reporting_hostel_info"}, new int[]{1}, new int[]{R.layout.item_reporting_hostel_info});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.radioGroupCategories, 2);
        VIEW_IDS.put(R.id.spinnerSubCategory, 3);
        VIEW_IDS.put(R.id.recyclerViewRationItems, 4);
        VIEW_IDS.put(R.id.btnSubmit, 5);
        VIEW_IDS.put(R.id.btnView, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
