/*
 * Binds the views of an expense entry form to typed fields and holds no data variables. The
 * constructor maps view ids to array slots through the static views map, casts the slots into the
 * base class fields, tags the root with this binding and calls invalidateAll. The dirtyFlags field
 * is the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero, each under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenvetro.worksschememonitoring.R;

/**
 * Expense form binding: number, date, amount and remark fields, a final UC checkbox, a document
 * picker with its list, a submit button and an item list. It declares no variables, so
 * executeBindings only clears flags.
 */
public final class ItemWmUcSubmittedBindingImpl extends ItemWmUcSubmittedBinding {
    /**
     * The static block below fills this map when the class loads, so it is complete before any
     * constructor passes it to mapBindings.
     */
    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemWmUcSubmittedBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Size 18 is one above the highest mapped slot, 17, and slot 0 is the root
        // ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, null, views));
    }

    private ItemWmUcSubmittedBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // A slot holding a different view type throws ClassCastException here; for example slot 9,
        // etAmount, must be an EditText.
        super(component, root, (MaterialButton) bindings[14], (MaterialButton) bindings[16], (CardView) bindings[1], (MaterialCheckBox) bindings[12], (EditText) bindings[9], (TextView) bindings[7],
                (EditText) bindings[5], (EditText) bindings[11], (RecyclerView) bindings[15], (RecyclerView) bindings[17]);
        Barrier barrierStart = (Barrier) bindings[2];
        MaterialButton btnSelectDocument = (MaterialButton) bindings[14];
        MaterialButton btnSubmit = (MaterialButton) bindings[16];
        CardView cardContainer = (CardView) bindings[1];
        MaterialCheckBox cbFinalUC = (MaterialCheckBox) bindings[12];
        EditText etAmount = (EditText) bindings[9];
        // The date slot is a TextView, matching the type the base constructor takes for it.
        TextView etDate = (TextView) bindings[7];
        EditText etNumber = (EditText) bindings[5];
        EditText etRemark = (EditText) bindings[11];
        RecyclerView rvDocuments = (RecyclerView) bindings[15];
        RecyclerView rvItem = (RecyclerView) bindings[17];
        TextView txtAmount = (TextView) bindings[8];
        TextView txtDate = (TextView) bindings[6];
        TextView txtDocument = (TextView) bindings[13];
        TextView txtNumber = (TextView) bindings[3];
        TextView txtRemark = (TextView) bindings[10];
        TextView txtTSNumberAsterisk = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll and the locked read
        // in hasPendingBindings.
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
            // Bit 1 is the only flag and is cleared by executeBindings.
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }


    // Static block to initialize views
    static {
        // Each number is the array index the constructor reads for that view; slot 0 is absent
        // here because it is the root.
        views.put(R.id.cardContainer, 1);
        views.put(R.id.barrierStart, 2);
        views.put(R.id.txtNumber, 3);
        views.put(R.id.txtTSNumberAsterisk, 4);
        views.put(R.id.etNumber, 5);
        views.put(R.id.txtDate, 6);
        views.put(R.id.etDate, 7);
        views.put(R.id.txtAmount, 8);
        views.put(R.id.etAmount, 9);
        views.put(R.id.txtRemark, 10);
        views.put(R.id.etRemark, 11);
        views.put(R.id.cbFinalUC, 12);
        views.put(R.id.txtDocument, 13);
        views.put(R.id.btnSelectDocument, 14);
        views.put(R.id.rvDocuments, 15);
        views.put(R.id.btnSubmit, 16);
        views.put(R.id.rvItem, 17);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
