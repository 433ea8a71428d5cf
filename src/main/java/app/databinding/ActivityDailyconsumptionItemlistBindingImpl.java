/*
 * Binds a layout that holds a toolbar, a list view and an extended floating action button, handing
 * them to the superclass fields and keeping no data variables. The constructor maps the view tree
 * once, clears the root LinearLayout's tag, tags the root view with this binding so it can be
 * found from the view, and schedules a first pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityDailyconsumptionItemlistBindingImpl extends ActivityDailyconsumptionItemlistBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Nonzero means a pass is pending; -1 marks everything dirty until the first executeBindings
     * runs, and invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public ActivityDailyconsumptionItemlistBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout and slots 1 to 3
        // are the toolbar, list and button listed in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ActivityDailyconsumptionItemlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) components[3], (ListView) components[2], (Toolbar) components[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables to hold, every id is reported as accepted and nothing is stored.
        return true;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolBar, 1);
        VIEW_IDS.put(R.id.listViewRationItems, 2);
        VIEW_IDS.put(R.id.btnSubmit, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
