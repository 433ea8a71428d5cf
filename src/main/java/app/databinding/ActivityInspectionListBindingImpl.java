/*
 * Binds a list screen layout: a ConstraintLayout root holding a Toolbar, a RadioGroup with two
 * RadioButtons, and a RecyclerView. mapBindings fills a six-slot array from viewIdMap. The private
 * constructor hands the RecyclerView and Toolbar to the parent and keeps the radio views only as
 * locals. invalidateAll then schedules a first rebind, whose executeBindings just clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityInspectionListBindingImpl extends ActivityInspectionListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ActivityInspectionListBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private ActivityInspectionListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes the RecyclerView (slot 5) before the Toolbar (slot 1), so this argument
        // order, not the slot order, must match its constructor.
        super(component, root,
                ((RecyclerView) bindings[5]),
                ((Toolbar) bindings[1]));
        RadioButton agencyButton = (RadioButton) bindings[3];
        RadioButton departmentButton = (RadioButton) bindings[4];
        RadioGroup inspectionByGroup = (RadioGroup) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this object under the dataBinding tag so the binding can be fetched from the root
        // view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    /**
     * return true if the binding has pending updates.
     * It indicates that it needs to be rebound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id and stores nothing, so executeBindings never has
        // values to apply.
        return true;
    }


    // Static block to initialize viewIdMap
    static {
        viewIdMap.put(R.id.toolBar, 1);
        viewIdMap.put(R.id.rgInspectionBy, 2);
        viewIdMap.put(R.id.rbAgency, 3);
        viewIdMap.put(R.id.rbDepartment, 4);
        viewIdMap.put(R.id.rvList, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
