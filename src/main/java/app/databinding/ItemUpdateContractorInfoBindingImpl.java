/*
 * Wires a contractor-info layout's views into the base binding and copies six strings from an
 * AmountModel into its six edit fields. The public constructor maps the view tree into 17 slots
 * and hands the six edit fields to the base. The private constructor clears their tags, registers
 * itself on the root and calls invalidateAll. setVariable and invalidateAll set bits in dirtyFlags
 * and request a rebind; executeBindings then snapshots and clears those bits and writes the
 * model's values, nulls included, to the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.AmountModel;

/**
 * Binds six edit fields from an AmountModel. It has no included layouts and no child bindings.
 */
public final class ItemUpdateContractorInfoBindingImpl extends ItemUpdateContractorInfoBinding {

    /**
     * Maps layout view ids to slots 7 to 16; slot 0, the root, and slots 1 to 6, the six bound
     * edit fields, have no entry here. Every slot must stay below 17, the count passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.barrierStartCont, 7);
        VIEW_INDEX_MAP.put(R.id.cardContractorInfoHeader, 8);
        VIEW_INDEX_MAP.put(R.id.txtCompany, 9);
        VIEW_INDEX_MAP.put(R.id.txtCompanyPhone, 10);
        VIEW_INDEX_MAP.put(R.id.etCompanyEmail, 11);
        VIEW_INDEX_MAP.put(R.id.txtCompanyEmail, 12);
        VIEW_INDEX_MAP.put(R.id.txtContactPerson, 13);
        VIEW_INDEX_MAP.put(R.id.txtContactPersonMobile, 14);
        VIEW_INDEX_MAP.put(R.id.txtCompanyAddress, 15);
        VIEW_INDEX_MAP.put(R.id.txtRemark, 16);
    }

    /**
     * Bits of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1L;

    public ItemUpdateContractorInfoBindingImpl(DataBindingComponent component, View view) {
        // 17 slots cover indices 0 through 16.
        this(component, view, mapBindings(component, view, 17, null, VIEW_INDEX_MAP));
    }

    private ItemUpdateContractorInfoBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Slot order decides which view becomes which field: firstEdit is slot 1, secondEdit slot
        // 5, thirdEdit slot 2, fourthEdit slot 3, fifthEdit slot 4 and sixthEdit slot 6. A view of
        // another class throws ClassCastException here.
        super(component, view, (EditText) os[1], (EditText) os[5], (EditText) os[2], (EditText) os[3], (EditText) os[4], (EditText) os[6]);
        Barrier barrierStart = (Barrier) os[7];
        CardView cardCompany = (CardView) os[8];
        EditText etAddress = (EditText) os[1];
        EditText etContactPerson = (EditText) os[5];
        EditText etEmail = (EditText) os[11];
        EditText etMobile = (EditText) os[2];
        EditText etName = (EditText) os[3];
        EditText etPAN = (EditText) os[4];
        EditText etRemark = (EditText) os[6];
        TextView txtAddress = (TextView) os[9];
        TextView txtCompany = (TextView) os[15];
        TextView txtEmail = (TextView) os[12];
        TextView txtMobile = (TextView) os[10];
        TextView txtPAN = (TextView) os[13];
        TextView txtPhone = (TextView) os[14];
        TextView txtRemark = (TextView) os[16];
        firstEdit.setTag(null);
        secondEdit.setTag(null);
        thirdEdit.setTag(null);
        fourthEdit.setTag(null);
        fifthEdit.setTag(null);
        sixthEdit.setTag(null);
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned; it replaces the initial -1 with 0x2 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVariable arriving mid-pass sets 0x1 again and
        // causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tVPAN = null;
        String tVFName = null;
        String tVMobile = null;
        String tVLName = null;
        String tVAddress = null;
        String etEmail = null;
        // Read once so the whole pass works on a single model.
        AmountModel viewModel = this.viewModel;
        // 3 is 0x1 (new model) | 0x2 (full invalidation).
        if ((3 & dirtyFlags) != 0) {
            // With a null model, all six fields receive null.
            if (viewModel != null) {
                tVPAN = viewModel.getPan();
                tVFName = viewModel.getFirstName();
                tVMobile = viewModel.getMobile();
                tVLName = viewModel.getLastName();
                tVAddress = viewModel.getAddress();
                etEmail = viewModel.getEmail();
            }
        }
        // Values go to the fields in this order: firstEdit gets the email, secondEdit the PAN,
        // thirdEdit the address, fourthEdit the last name, fifthEdit the mobile and sixthEdit the
        // first name.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, etEmail);
            TextViewBindingAdapter.setText(this.secondEdit, tVPAN);
            TextViewBindingAdapter.setText(this.thirdEdit, tVAddress);
            TextViewBindingAdapter.setText(this.fourthEdit, tVLName);
            TextViewBindingAdapter.setText(this.fifthEdit, tVMobile);
            TextViewBindingAdapter.setText(this.sixthEdit, tVFName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit remains, including from construction until the first pass clears 0x2.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The first pass runs the model bindings through bit 0x2, even before a model is set.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. The model is stored before bit 0x1 is set, so the next pass
        // reads the new value.
        if (13 == variableId) {
            // A value of another type throws ClassCastException before any flag is set; null is
            // stored and later writes null to all six fields.
            this.viewModel = (AmountModel) variable;
            synchronized (this) {
                // OR keeps a pending 0x2 bit instead of overwriting it.
                dirtyFlags |= 0x1;
            }
            notifyChange();
            requestRebind();
        } else {
            // Any other id returns false, so the caller knows this layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so no change is handled here.
        return false;
    }
}
