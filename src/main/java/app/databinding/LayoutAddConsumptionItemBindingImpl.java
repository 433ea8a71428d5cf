/*
 * Binds a consumption item card: category, subcategory and item spinners, balance and quantity
 * texts, an actual consumption input, a remark group, and add and close buttons. The constructor
 * maps the ids in VIEW_ID_MAP to slots, passes eight of them to the FormSpinnerBinding
 * constructor, tags the root with this binding and calls invalidateAll. The lock on this guards
 * dirtyFlags, which invalidateAll sets to 1, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

/**
 * Binding for the consumption item card. It declares no variables, so its dirty flags only ever
 * record the initial bind.
 */
public final class LayoutAddConsumptionItemBindingImpl extends FormSpinnerBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to 16
     * are the mapped views.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Zero means no bind is pending.
     */
    public long dirtyFlags;

    static {
        // Filled once when the class loads, before any constructor reads it.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.cardView, 1);
        VIEW_ID_MAP.put(R.id.spinnerCategory, 2);
        VIEW_ID_MAP.put(R.id.spinnerSubCategory, 3);
        VIEW_ID_MAP.put(R.id.spinnerConsumptionItem, 4);
        VIEW_ID_MAP.put(R.id.txtAvailableBalanceTitle, 5);
        VIEW_ID_MAP.put(R.id.txtAvailableBalance, 6);
        VIEW_ID_MAP.put(R.id.txtRQ, 7);
        VIEW_ID_MAP.put(R.id.txtRecommendedConsumption, 8);
        VIEW_ID_MAP.put(R.id.txtAQ, 9);
        VIEW_ID_MAP.put(R.id.etActualConsumption, 10);
        VIEW_ID_MAP.put(R.id.txtACUnit, 11);
        VIEW_ID_MAP.put(R.id.txtRemark, 12);
        VIEW_ID_MAP.put(R.id.etRemark, 13);
        VIEW_ID_MAP.put(R.id.groupRemark, 14);
        VIEW_ID_MAP.put(R.id.btnAddItem, 15);
        VIEW_ID_MAP.put(R.id.btnClose, 16);
    }

    public LayoutAddConsumptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 17 must stay one above the highest slot, because the constructor reads
        // bindings[16].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_ID_MAP));
    }
    private LayoutAddConsumptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order, not slot order: close button 16, group 14,
        // spinners 4 and 3, then texts 11, 6, 5 and 8.
        super(bindingComponent, root,
                (MaterialButton) bindings[16],
                (Group) bindings[14],
                (SmartMaterialSpinner) bindings[4],
                (SmartMaterialSpinner) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[8]
        );
        // These casts cover the remaining slots, 15, 1, 10, 13, 2, 9, 7 and 12, and a wrong view
        // type at any of them throws ClassCastException.
        MaterialButton addItemButton = (MaterialButton) bindings[15];
        CardView cardView = (CardView) bindings[1];
        AppCompatEditText actualConsumptionInput = (AppCompatEditText) bindings[10];
        AppCompatEditText remarkInput = (AppCompatEditText) bindings[13];
        SmartMaterialSpinner categorySpinner = (SmartMaterialSpinner) bindings[2];
        TextView actualQuantityLabel = (TextView) bindings[9];
        TextView recommendedQuantityLabel = (TextView) bindings[7];
        TextView remarkLabel = (TextView) bindings[12];
        // b0 narrows this all-bits value to 0x1 before the constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, so after construction a bind stays pending until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is read, since it holds no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, as nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
