/*
 * Binds an expenditure entry form whose only bound value is a SanctionDetail. setVariable accepts
 * it under id 13, marks bit 1 and schedules a rebind. executeBindings then formats its total
 * expenditure with a string resource into txtClass, the one view this class writes. Nine other
 * mapped views go to the superclass without being written here.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;

import app.model.SanctionDetail;

import com.fenvetro.worksschememonitoring.R;

/**
 * Expenditure entry form binding. Bit 1 means sanctionDetail changed and bit 2 means full invalidation;
 * mask 0x3 catches either.
 */
public final class ItemAddExpenditureBindingImpl extends ItemAddExpenditureBinding {

    /**
     * Slot 1 is not listed; it holds txtClass, which the constructor casts from traits[1].
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cardContainer, 2);
        viewsWithIds.put(R.id.txtMPRHint, 3);
        viewsWithIds.put(R.id.barrierStart, 4);
        viewsWithIds.put(R.id.txtYear, 5);
        viewsWithIds.put(R.id.spinnerYear, 6);
        viewsWithIds.put(R.id.txtMonth, 7);
        viewsWithIds.put(R.id.spinnerMonth, 8);
        viewsWithIds.put(R.id.txtBookedAmount, 9);
        viewsWithIds.put(R.id.etAmount, 10);
        viewsWithIds.put(R.id.txtActualPayMade, 11);
        viewsWithIds.put(R.id.etActualPayment, 12);
        viewsWithIds.put(R.id.txtTotalExpTitle, 13);
        viewsWithIds.put(R.id.txtRemark, 14);
        viewsWithIds.put(R.id.etRemark, 15);
        viewsWithIds.put(R.id.txtDocument, 16);
        viewsWithIds.put(R.id.btnSelectDocument, 17);
        viewsWithIds.put(R.id.rvDocuments, 18);
        viewsWithIds.put(R.id.btnSubmit, 19);
        viewsWithIds.put(R.id.rvItem, 20);
    }

    public ItemAddExpenditureBindingImpl(DataBindingComponent bindings, View root) {
        // 21 slots: the root at 0, txtClass at 1 and the nineteen table ids at 2 to 20.
        this(bindings, root, mapBindings(bindings, root, 21, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private ItemAddExpenditureBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        super(bindings, root, (MaterialButton) traits[17], (MaterialButton) traits[19], (CardView) traits[2], (EditText) traits[10], (EditText) traits[15], (RecyclerView) traits[18], (RecyclerView) traits[20], (SmartMaterialSpinner) traits[8], (SmartMaterialSpinner) traits[6], (TextView) traits[1]);
        // -1 marks every bit dirty until invalidateAll sets 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) traits[0]).setTag(null);
        // Its tag is cleared like the root's once mapping has found it.
        this.txtClass.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; the next pass still reads
            // sanctionDetail because mask 0x3 accepts bit 2 alone.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Any other id leaves the field and flags as they were and returns false; a value that is
        // neither a SanctionDetail nor null throws ClassCastException.
        if (13 == variableId) {
            this.sanctionDetail = (SanctionDetail) variable;
            synchronized (this) {
                // OR keeps a pending bit 2 while adding bit 1.
                mDirtyFlags |= 0x1L;
            }
            // notifyChange alerts this binding's observers, and requestRebind schedules the
            // executeBindings pass that redraws the text.
            notifyChange();
            requestRebind();
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable during the pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one value even if setVariable replaces it meanwhile.
        SanctionDetail sanctionDetail = this.sanctionDetail;
        // Defaults to 0.0, so a null sanctionDetail still shows the expenditure text with a zero
        // amount.
        double viewModelAmount = 0.0;
        String viewModelAmountViewsGetResourcesGetStringR_String_ExpenditureAmountJavaLangObjectJavaLangDoubleViewModelAmountViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (sanctionDetail != null) {
                // read sanctionDetail.totalExpenditure
                viewModelAmount = sanctionDetail.getTotalExpenditure();
            }


            // The amount goes to R.string.expenditure_amount as its format argument: a total of
            // 1500.0 passes 1500.0, and a null sanctionDetail passes 0.0.
            viewModelAmountViewsGetResourcesGetStringR_String_ExpenditureAmountJavaLangObjectJavaLangDoubleViewModelAmountViewModel = this.txtClass.getResources().getString(R.string.expenditure_amount, viewModelAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask as above, so the text is written only on a pass that built it; with flags
            // 0 nothing changes.
            TextViewBindingAdapter.setText(this.txtClass, viewModelAmountViewsGetResourcesGetStringR_String_ExpenditureAmountJavaLangObjectJavaLangDoubleViewModelAmountViewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
